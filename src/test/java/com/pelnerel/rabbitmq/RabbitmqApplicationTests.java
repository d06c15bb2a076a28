/*
 * Sends three delayed payloads through a live broker and checks captured standard output before
 * and after the 1500 ms delay.
 */
package com.pelnerel.rabbitmq;

import static org.assertj.core.api.Assertions.assertThat;

import com.pelnerel.rabbitmq.sender.RabbitmqCommonDelayQueueSender;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/** Delayed delivery through the real broker. */
@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class RabbitmqApplicationTests {

  @Autowired
  private RabbitmqCommonDelayQueueSender sender;

  @Test
  void deliversAfterDelay(CapturedOutput output) throws Exception {
    sender.send("hello", 1500L);
    sender.send(new Date(42L), 1500L);
    sender.send(7, 1500L);
    // At 500 ms nothing should have arrived yet.
    Thread.sleep(500);
    assertThat(output.getOut()).doesNotContain("String: hello");
    // 500 + 3500 = 4000 ms, which leaves 2500 ms past the delay.
    Thread.sleep(3500);
    // The warning prints Class.toString, hence "class java.lang.Integer", since no handler takes
    // Integer.
    assertThat(output.getOut()).contains("String: hello", "Date: 42", "No handler for class java.lang.Integer: 7");
  }
}
