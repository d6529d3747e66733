/*
 * Unchecked exception for agent Redis module failures; its four constructors pass a message, a
 * cause, both or neither straight to RuntimeException.
 */
package com.baidu.agile.agent;

import java.io.Serializable;

/**
 * Agent Redis模块异常类
 */
public class AgentRedisException extends RuntimeException implements Serializable {

  public AgentRedisException(String message) {
    super(message);
  }

  public AgentRedisException(String message, Throwable e) {
    super(message, e);
  }

  public AgentRedisException(Throwable e) {
    super(e);
  }

  public AgentRedisException() {
    super();
  }

}
