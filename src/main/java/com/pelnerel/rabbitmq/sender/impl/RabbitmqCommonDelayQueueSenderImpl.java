/*
 * Sends a payload to one fixed exchange and routing key, setting the message expiration from the
 * caller's millisecond delay, and logs the payload as JSON before publishing.
 */
package com.pelnerel.rabbitmq.sender.impl;

import com.alibaba.fastjson.JSONObject;
import com.pelnerel.rabbitmq.sender.RabbitmqCommonDelayQueueSender;

import lombok.extern.slf4j.Slf4j;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.stereotype.Service;

/**
 * Rabbitmq公共延迟队列消息发送
 */
@Slf4j
@Service
public class RabbitmqCommonDelayQueueSenderImpl implements RabbitmqCommonDelayQueueSender {

    private RabbitTemplate rabbitTemplate;

    public RabbitmqCommonDelayQueueSenderImpl(RabbitTemplate rabbitTemplate) {
        this.rabbitTemplate = rabbitTemplate;
    }

    @Override
    public void send(Object data, Long millis) {
        log.info("发送延迟消息:\n      data: {}\n    millis: {}", JSONObject.toJSONString(data), millis);
        // The lambda post-processes each converted message before publishing, so the expiration
        // applies only to this send.
        rabbitTemplate.convertAndSend("sender.common.delay.exchange", "sender.common.delay.routing.key", data, message -> {
            // AMQP expiration is a string of milliseconds, so 5000L becomes "5000".
            message.getMessageProperties().setExpiration(String.valueOf(millis));
            return message;
        });
    }
}
