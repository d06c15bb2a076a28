/*
 * Starts the Spring application, declares the delayed-delivery topology, and sends each
 * command-line argument and then the current time, each with a 3000 ms delay. The delay queue is
 * bound to the direct exchange. Messages that dead-letter out of it go through the default
 * exchange to the receiver queue, where the delay listener consumes them.
 */
package com.pelnerel.rabbitmq;

import com.pelnerel.rabbitmq.sender.RabbitmqCommonDelayQueueSender;

import java.util.Date;

import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Declarables;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.QueueBuilder;
import org.springframework.amqp.support.converter.SimpleMessageConverter;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/** Declares the delay queues and sends the arguments and the time. */
@SpringBootApplication
public class RabbitmqApplication {

  public static void main(String[] args) {
    RabbitmqCommonDelayQueueSender sender = SpringApplication.run(RabbitmqApplication.class, args).getBean(RabbitmqCommonDelayQueueSender.class);
    for (String arg : args) {
      sender.send(arg, 3000L);
    }
    // A Date travels Java-serialized, so it needs the converter's allowed pattern.
    sender.send(new Date(), 3000L);
  }

  @Bean
  public Declarables delayQueues() {
    DirectExchange exchange = new DirectExchange("sender.common.delay.exchange");
    // An empty dead-letter exchange means the default exchange, which routes by queue name, so
    // this key must equal the receiver queue's name.
    Queue delay = QueueBuilder.durable("sender.common.delay.queue").deadLetterExchange("").deadLetterRoutingKey("receiver.common.delay.queue").build();
    return new Declarables(exchange, delay, BindingBuilder.bind(delay).to(exchange).with("sender.common.delay.routing.key"), new Queue("receiver.common.delay.queue"));
  }

  @Bean
  public SimpleMessageConverter messageConverter() {
    SimpleMessageConverter converter = new SimpleMessageConverter();
    converter.addAllowedListPatterns("java.*");
    return converter;
  }
}
