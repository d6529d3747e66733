/*
 * Tests HttpDownloader against a local HttpServer that serves a fixed byte array at /agent.tar.gz
 * and 404 for every other path. Each test gets a fresh server on a free port, which is stopped
 * afterward. The tests check that the downloaded file matches the served bytes exactly, and that
 * both a 404 and a stopped server surface as AgentException.
 */
package com.baidu.agile.agent.common.http;

import static org.junit.Assert.assertArrayEquals;

import com.baidu.agile.agent.AgentException;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The download against a file server that the test starts on 127.0.0.1.
 */
public class HttpDownloaderTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Filled from a Random seeded with 7, so every run serves the same 70000 bytes.
   */
  private final byte[] served = new byte[70000];

  private HttpServer server;

  private String base;

  @Before
  public void setUp() throws IOException {
    new Random(7).nextBytes(served);
    // Port 0 lets the system choose a free port; base reads the chosen port back below.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      boolean found = "/agent.tar.gz".equals(exchange.getRequestURI().getPath());
      // A length of -1 tells HttpServer that no body follows, which is how the 404 is sent.
      exchange.sendResponseHeaders(found ? 200 : 404, found ? served.length : -1);
      try (OutputStream out = exchange.getResponseBody()) {
        if (found) {
          out.write(served);
        }
      }
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  @Test
  public void writesTheServedBytes() throws IOException {
    File local = new File(folder.getRoot(), "agent.tar.gz");
    new HttpDownloader().from(base + "/agent.tar.gz").to(local.getPath()).download();
    assertArrayEquals(served, Files.readAllBytes(local.toPath()));
  }

  @Test(expected = AgentException.class)
  public void missingFileIsAnAgentException() {
    new HttpDownloader().from(base + "/none").to(new File(folder.getRoot(), "none").getPath())
        .download();
  }

  @Test(expected = AgentException.class)
  public void unreachableServerIsAnAgentException() {
    // The server is stopped before the download, so the connection is refused rather than
    // answered.
    server.stop(0);
    new HttpDownloader().from(base + "/agent.tar.gz")
        .to(new File(folder.getRoot(), "agent.tar.gz").getPath()).download();
  }
}
