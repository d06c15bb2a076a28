package com.pelnerel.rabbitmq.sender;

/** Sends a payload delivered after millis. */
public interface RabbitmqCommonDelayQueueSender {
  /**
   * millis is the per-message delay in milliseconds.
   */
  void send(Object data, Long millis);
}
