package com.pelnerel.rabbitmq.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** A handler's answer: handled, requeue if not, and the data. */
@Getter
@AllArgsConstructor
public class Result {
  /**
   * Unboxed by the receiver, so success must not be null.
   */
  private Boolean success;
  /**
   * Read only when success is false; it must then not be null.
   */
  private Boolean requeue;
  private Object data;
}
