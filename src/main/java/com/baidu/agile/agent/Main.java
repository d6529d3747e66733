/*
 * Starts the agent from three command-line arguments: it stores them in Context, marks the agent
 * ONLINE, then starts the monitor thread.
 */
package com.baidu.agile.agent;

import com.baidu.agile.agent.context.AgentArgs;
import com.baidu.agile.agent.context.Context;
import com.baidu.agile.agent.monitor.AgentMonitorThread;

/**
 * Agent启动入口
 */
public class Main {

  public static void main(String[] args) {
    // Fewer than three arguments prints the usage and exits with code 1; any extra arguments are
    // ignored.
    if (args.length < 3) {
      System.err.println("Usage: java -jar <agent-jar> <server-url> <uuid> <secure-key>");
      System.exit(1);
    }
    // Context must hold the arguments before monitoring starts, because the monitor report reads
    // the uuid and secure key from them.
    Context.setAgentArgs(new AgentArgs(args[0], args[1], args[2]));
    AgentStatus.maintain(AgentEvent.ONLINE);
    AgentMonitorThread.doStart();
  }
}
