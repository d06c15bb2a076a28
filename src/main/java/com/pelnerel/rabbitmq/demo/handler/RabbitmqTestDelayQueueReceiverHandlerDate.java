/*
 * Handles Date payloads. A Spring service bean, tied to the delay-queue receiver type and Date
 * through its generic base class, logs each value and hands it back in a Result.
 */
package com.pelnerel.rabbitmq.demo.handler;

import com.alibaba.fastjson.JSONObject;
import com.pelnerel.rabbitmq.entity.Result;
import com.pelnerel.rabbitmq.receiver.RabbitmqCommonQueueReceiverHandler;
import com.pelnerel.rabbitmq.receiver.impl.RabbitmqCommonDelayQueueReceiver;
import com.pelnerel.rabbitmq.receiver.impl.RabbitmqCommonQueueReceiverHandlerRegister;

import java.util.Date;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * rabbitmq - 消息处理器
 */
@Slf4j
@Service
public class RabbitmqTestDelayQueueReceiverHandlerDate extends RabbitmqCommonQueueReceiverHandlerRegister<RabbitmqCommonDelayQueueReceiver, Date> implements RabbitmqCommonQueueReceiverHandler<Date> {

  @Override
  public Result process(Date data) {
    // The Date is turned into JSON text with fastjson before logging, so the log shows its
    // serialized form.
    log.info("RabbitmqTestDelayQueueReceiverHandlerDate:\n    Date: {}", JSONObject.toJSONString(data));
    // Returns the same Date object in a Result whose two flags are the constants TRUE and FALSE,
    // so every call reports the same outcome.
    return new Result(Boolean.TRUE, Boolean.FALSE, data);
  }
}
