/*
 * Holds process-wide agent state in static fields: the start arguments, set once by Main, and
 * logging helpers. agentMonitorRequest combines fresh host metrics with the agent's identity to
 * build the report body.
 */
package com.baidu.agile.agent.context;

import com.baidu.agile.agent.monitor.MonitorUtil;
import com.baidu.agile.agent.monitor.bean.AgentMonitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Agent上下文
 */
public class Context {

  private static final Logger LOGGER = LoggerFactory.getLogger(Context.class);

  /**
   * Null until setAgentArgs runs; agentMonitorRequest throws NullPointerException before that.
   */
  private static AgentArgs agentArgs;

  public static AgentArgs getAgentArgs() {
    return agentArgs;
  }

  public static void setAgentArgs(AgentArgs agentArgs) {
    Context.agentArgs = agentArgs;
  }

  /**
   * The host's metrics, signed with the agent's uuid and secure key.
   */
  public static AgentMonitor agentMonitorRequest() {
    // Metrics are gathered anew on each call, then stamped with the uuid and secure key.
    AgentMonitor agentMonitor = MonitorUtil.getAgentMonitorInfo();
    agentMonitor.setUuid(agentArgs.getUuid());
    agentMonitor.setSecureKey(agentArgs.getSecureKey());
    return agentMonitor;
  }

  public static void log(String log) {
    LOGGER.info(log);
  }

  /**
   * Logged at error level, with the stack trace of e.
   */
  public static void log(String log, Throwable e) {
    LOGGER.error(log, e);
  }
}
