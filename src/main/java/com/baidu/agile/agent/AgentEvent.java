/*
 * Events that drive the agent's status; each event name matches an AgentStatus constant.
 */
package com.baidu.agile.agent;

/**
 * Agent事件, 每个事件把agent带到同名的状态
 */
public enum AgentEvent {
  ONLINE, OFFLINE
}
