/*
 * Consumes the receiver queue with manual acknowledgement. It looks up a handler by the pair of
 * this class and the payload's exact class, then acks or nacks each delivery according to the
 * handler's Result.
 */
package com.pelnerel.rabbitmq.receiver.impl;

import com.pelnerel.rabbitmq.entity.Result;
import com.pelnerel.rabbitmq.receiver.RabbitmqCommonQueueReceiverHandler;
import com.rabbitmq.client.Channel;

import java.util.Arrays;

import lombok.extern.slf4j.Slf4j;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.support.AmqpHeaders;
import org.springframework.messaging.Message;
import org.springframework.stereotype.Component;

/** Hands each delayed message to the handler for its type. */
@Slf4j
@Component
public class RabbitmqCommonDelayQueueReceiver {

  @RabbitListener(queues = "receiver.common.delay.queue", ackMode = "MANUAL")
  public void receive(Message<?> message, Channel channel) throws Exception {
    Object data = message.getPayload();
    long tag = message.getHeaders().get(AmqpHeaders.DELIVERY_TAG, Long.class);
    // The match is on the exact class: a Date payload finds a handler registered with T = Date,
    // while an Integer, with none registered, gets null.
    RabbitmqCommonQueueReceiverHandler handler = RabbitmqCommonQueueReceiverHandlerRegister.HANDLERS.get(Arrays.asList(getClass(), data.getClass()));
    if (handler == null) {
      log.warn("No handler for {}: {}", data.getClass(), data);
      // The message is not requeued, so an unhandled payload is dropped instead of being
      // redelivered forever.
      channel.basicNack(tag, false, false);
      return;
    }
    Result result = handler.process(data);
    if (result.getSuccess()) {
      channel.basicAck(tag, false);
    } else {
      channel.basicNack(tag, false, result.getRequeue());
    }
  }
}
