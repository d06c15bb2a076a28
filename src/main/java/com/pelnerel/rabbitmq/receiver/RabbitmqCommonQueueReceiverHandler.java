package com.pelnerel.rabbitmq.receiver;

import com.pelnerel.rabbitmq.entity.Result;

/** Handles a payload of type T. */
public interface RabbitmqCommonQueueReceiverHandler<T> {
  /**
   * Must return a non-null Result. A failure with requeue redelivers at once, without a new delay.
   */
  Result process(T data);
}
