/*
 * Periodic heartbeat: once a minute, while the agent is online, it posts a monitoring snapshot to
 * the server's /agent/v1/monitor endpoint. Each failed report (an exception, a null reply or a
 * non-OK status) is counted. The second consecutive failure fires the OFFLINE event, and any fully
 * successful report resets the count. doStart and doStop create and end the single thread held in
 * the static THREAD field.
 */
package com.baidu.agile.agent.monitor;

import com.baidu.agile.agent.AgentEvent;
import com.baidu.agile.agent.AgentStatus;
import com.baidu.agile.agent.common.http.HttpClient;
import com.baidu.agile.agent.common.thread.IntervalThread;
import com.baidu.agile.agent.context.Context;
import com.baidu.agile.agent.monitor.bean.AgentMonitor;
import com.baidu.agile.server.common.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * monitor
 */
public class AgentMonitorThread extends IntervalThread {

  private static final Logger LOGGER = LoggerFactory.getLogger(AgentMonitorThread.class);

  private static final int INTERVAL = 60 * 1000;

  private static IntervalThread THREAD;

  private static final String THREAD_NAME = "monitor-thread";

  /**
   * Consecutive failures needed before going offline; with 2, a single failed report is tolerated.
   */
  private static final int TTL = 2;

  /**
   * Consecutive-failure counter; reset to 0 after an OK response and again right after the OFFLINE
   * event fires.
   */
  private int fail = 0;

  protected AgentMonitorThread() {
    super(INTERVAL);
  }

  @Override
  public void execute() {
    //判断自身状态
    if (!AgentStatus.ONLINE.equals(AgentStatus.current())) {
      return;
    }
    CommonResponse response;
    try {
      AgentMonitor agentMonitor = Context.agentMonitorRequest();
      LOGGER.info("agentMonitor=: " + agentMonitor);
      // The request timeout equals the one-minute interval, so a hung call can take up to one full
      // period before it counts as a failure.
      response = new HttpClient(Context.getAgentArgs().getServer()).path("/agent/v1/monitor")
          .jsonBody(agentMonitor).timeout(INTERVAL).post(CommonResponse.class);
    } catch (Exception e) {
      LOGGER.error("Monitor exception!", e);
      Context.log("[AGENT_MONITOR_ERROR]", e);
      fail();
      return;
    }
    if (null == response) {
      LOGGER.error("Heart return null!");
      Context.log("[AGENT_MONITOR_ERROR]:null response!");
      fail();
      return;
    }
    // The success log is written as soon as any response arrives, even when the status check below
    // then counts it as a failure.
    Context.log("[AGENT_MONITOR_SUCCESS]");
    if (!CommonResponse.STATUS_OK.equals(response.getStatus())) {
      LOGGER.error("Monitor error return status:{}, message:{}!", response.getStatus(),
          response.getMessage());
      fail();
      return;
    }
    fail = 0;
  }

  private void fail() {
    fail++;
    if (fail >= TTL) {
      AgentStatus.maintain(AgentEvent.OFFLINE);
      fail = 0;
    }
  }

  public static void doStart() {
    THREAD = new AgentMonitorThread();
    THREAD.setName(THREAD_NAME);
    THREAD.start();
  }


  public static void doStop() {
    if (null == THREAD) {
      return;
    }
    THREAD.end();
    THREAD = null;
  }



}
