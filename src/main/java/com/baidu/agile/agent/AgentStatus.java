package com.baidu.agile.agent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Agent状态
 */
public enum AgentStatus {
  ONLINE, OFFLINE;

  private static final Logger LOGGER = LoggerFactory.getLogger(AgentStatus.class);

  /**
   * OFFLINE until the first event arrives.
   */
  private static volatile AgentStatus current = OFFLINE;

  public static AgentStatus current() {
    return current;
  }

  /**
   * Moves to the status that the event names and logs the change.
   */
  public static synchronized void maintain(AgentEvent event) {
    // Throws IllegalArgumentException for an event without a status of the same name.
    AgentStatus next = valueOf(event.name());
    LOGGER.info("Agent status {} -> {} on event {}", current, next, event);
    // current() reads without the lock and relies on the field being volatile.
    current = next;
  }
}
