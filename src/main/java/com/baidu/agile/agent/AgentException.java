/*
 * Unchecked exception for agent failures, thrown with or without an underlying cause.
 */
package com.baidu.agile.agent;

/**
 * Agent异常类
 */
public class AgentException extends RuntimeException {

  public AgentException(String message) {
    super(message);
  }

  public AgentException(String message, Throwable e) {
    super(message, e);
  }

}
