/*
 * Handles String payloads the same way. A Spring service bean, tied to the delay-queue receiver
 * type and String through its generic base class, logs each message and returns it in a Result.
 */
package com.pelnerel.rabbitmq.demo.handler;

import com.pelnerel.rabbitmq.entity.Result;
import com.pelnerel.rabbitmq.receiver.RabbitmqCommonQueueReceiverHandler;
import com.pelnerel.rabbitmq.receiver.impl.RabbitmqCommonDelayQueueReceiver;
import com.pelnerel.rabbitmq.receiver.impl.RabbitmqCommonQueueReceiverHandlerRegister;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * rabbitmq - 消息处理器
 */
@Slf4j
@Service
public class RabbitmqTestDelayQueueReceiverHandlerString extends RabbitmqCommonQueueReceiverHandlerRegister<RabbitmqCommonDelayQueueReceiver, String> implements RabbitmqCommonQueueReceiverHandler<String> {

  @Override
  public Result process(String data) {
    // The String is logged as it is, with no JSON conversion, because it is already text.
    log.info("RabbitmqTestDelayQueueReceiverHandlerString:\n    String: {}", data);
    // Both flags are constants, so every message yields the same outcome, and the Result carries
    // the unchanged input.
    return new Result(Boolean.TRUE, Boolean.FALSE, data);
  }
}
