/*
 * Holds the agent's three start arguments: the server URL, the agent's uuid and its secure key,
 * fixed at construction and read through getters.
 */
package com.baidu.agile.agent.context;

/**
 * Agent启动参数
 */
public class AgentArgs {

  private final String server;

  private final String uuid;

  private final String secureKey;

  public AgentArgs(String server, String uuid, String secureKey) {
    this.server = server;
    this.uuid = uuid;
    this.secureKey = secureKey;
  }

  public String getServer() {
    return server;
  }

  public String getUuid() {
    return uuid;
  }

  public String getSecureKey() {
    return secureKey;
  }
}
