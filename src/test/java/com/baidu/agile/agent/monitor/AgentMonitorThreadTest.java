/*
 * Tests AgentMonitorThread.execute against a local HttpServer on /agent/v1/monitor. The server
 * records each request body and replies with whatever JSON the field answer holds at that moment.
 * Each test points Context at the server and sets the status ONLINE, then calls execute directly
 * on the test thread, without starting the thread. The tests expect a status of 200 to reset the
 * failure count, two non-OK replies or two failed posts in a row to take the agent OFFLINE, and no
 * posts while the agent is offline.
 */
package com.baidu.agile.agent.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.agile.agent.AgentEvent;
import com.baidu.agile.agent.AgentStatus;
import com.baidu.agile.agent.context.AgentArgs;
import com.baidu.agile.agent.context.Context;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The monitor report against a job server that the test starts on 127.0.0.1.
 */
public class AgentMonitorThreadTest {

  /**
   * The handler adds to this on a server thread while the test reads it, hence a thread-safe list.
   */
  private final List<String> reports = new CopyOnWriteArrayList<String>();

  /**
   * volatile because the test changes the answer between calls and the handler thread reads it.
   */
  private volatile String answer = "{\"status\":200,\"message\":\"OK.\"}";

  private HttpServer server;

  @Before
  public void setUp() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/agent/v1/monitor", exchange -> {
      // The \A delimiter makes the Scanner return the whole request body as one token.
      reports.add(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
      byte[] body = answer.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    Context.setAgentArgs(new AgentArgs("http://127.0.0.1:" + server.getAddress().getPort(),
        "agent-1", "key-1"));
    // AgentStatus is static, so a test that left the agent OFFLINE would otherwise leak into the
    // next one.
    AgentStatus.maintain(AgentEvent.ONLINE);
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  @Test
  public void okReportCarriesTheHostAndClearsTheFailureStreak() {
    AgentMonitorThread thread = new AgentMonitorThread();
    // Sequence: fail (902), OK with an unknown field, fail again. The OK resets the count, so the
    // final failure is only one in a row and the agent stays ONLINE.
    answer = "{\"status\":902,\"message\":\"Unknown error.\"}";
    thread.execute();
    answer = "{\"status\":200,\"message\":\"OK.\",\"extra\":1}";
    thread.execute();
    answer = "{\"status\":902}";
    thread.execute();
    assertEquals(AgentStatus.ONLINE, AgentStatus.current());
    assertEquals(3, reports.size());
    String report = reports.get(0);
    assertTrue(report, report.contains("\"uuid\":\"agent-1\""));
    assertTrue(report, report.contains("\"secureKey\":\"key-1\""));
    // The CPU count is sent as a quoted JSON string, not a number.
    assertTrue(report, report.contains("\"cpuCount\":\""
        + Runtime.getRuntime().availableProcessors() + "\""));
    assertTrue(report, report.contains("\"memory\":\""));
    String logged = Context.agentMonitorRequest().toString();
    // toString leaves out the secure key, although the posted JSON includes it.
    assertFalse("the logged report keeps the secure key out: " + logged, logged.contains("key-1"));
  }

  @Test
  public void twoNonOkStatusesInARowTakeTheAgentOffline() {
    // 101 is non-OK: after the first reply the agent stays ONLINE, and after the second it goes
    // OFFLINE.
    answer = "{\"status\":101}";
    AgentMonitorThread thread = new AgentMonitorThread();
    thread.execute();
    assertEquals(AgentStatus.ONLINE, AgentStatus.current());
    thread.execute();
    assertEquals(AgentStatus.OFFLINE, AgentStatus.current());
    thread.execute();
    // The third execute runs while the agent is OFFLINE and posts nothing, so only two requests
    // were recorded.
    assertEquals("nothing is posted while offline", 2, reports.size());
  }

  @Test
  public void twoReportsWithNoServerTakeTheAgentOffline() {
    // With the server gone, each post fails; two failures count the same as two non-OK replies.
    server.stop(0);
    AgentMonitorThread thread = new AgentMonitorThread();
    thread.execute();
    thread.execute();
    assertEquals(AgentStatus.OFFLINE, AgentStatus.current());
  }
}
