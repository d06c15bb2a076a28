/*
 * Once Spring initializes a concrete subclass, it puts itself in a static map under its resolved
 * type arguments [H, T]. The subclass must also implement the handler interface, or the cast
 * fails.
 */
package com.pelnerel.rabbitmq.receiver.impl;

import com.pelnerel.rabbitmq.receiver.RabbitmqCommonQueueReceiverHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.PostConstruct;

import org.springframework.core.GenericTypeResolver;

/** Registers a handler for receiver H and payload type T. */
public abstract class RabbitmqCommonQueueReceiverHandlerRegister<H, T> {

  static final Map<List<?>, RabbitmqCommonQueueReceiverHandler> HANDLERS = new HashMap<>();

  @PostConstruct
  void register() {
    HANDLERS.put(Arrays.asList(GenericTypeResolver.resolveTypeArguments(getClass(), RabbitmqCommonQueueReceiverHandlerRegister.class)), (RabbitmqCommonQueueReceiverHandler) this);
  }
}
