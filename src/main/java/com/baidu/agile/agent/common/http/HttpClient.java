/*
 * Builds a single GET or POST through chained setters. The URL, optional JSON body, timeout,
 * output file and logging flag stay on the instance and are read only when get or post runs.
 * request wraps send with optional log lines and rethrows any IOException after logging it. send
 * opens a new connection for each call, writes the body as JSON when one is set, rejects any
 * status outside 2xx, and then either maps the response body onto the requested type or copies it
 * into outFile.
 */
package com.baidu.agile.agent.common.http;

import com.baidu.agile.agent.context.Context;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * http客户端: a 2xx answer is read as JSON into the asked type, or for File written to outFile;
 * any other answer, no answer or a timeout throws.
 */
public class HttpClient {

  /**
   * Shared by all instances; unknown JSON properties are skipped, so a reply with extra fields
   * still maps onto the requested type.
   */
  private static final ObjectMapper MAPPER =
      new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  private String url;

  private Object jsonBody;

  /**
   * Zero unless set, which HttpURLConnection treats as no time limit for either the connect or the
   * read.
   */
  private int timeout;

  /**
   * Read only when the requested type is File; it must be set first, because send builds new
   * File(outFile) from it.
   */
  private String outFile;

  private boolean uploadLog;

  public HttpClient(String url) {
    this.url = url;
  }

  public HttpClient path(String path) {
    this.url = url + path;
    return this;
  }

  public HttpClient jsonBody(Object jsonBody) {
    this.jsonBody = jsonBody;
    return this;
  }

  /**
   * Connect and read timeout in ms.
   */
  public HttpClient timeout(int timeout) {
    this.timeout = timeout;
    return this;
  }

  public HttpClient outFile(String outFile) {
    this.outFile = outFile;
    return this;
  }

  /**
   * When true, the request and its outcome go to the agent log.
   */
  public HttpClient uploadLog(boolean uploadLog) {
    this.uploadLog = uploadLog;
    return this;
  }

  public <T> T get(Class<T> type) throws IOException {
    return request("GET", type);
  }

  public <T> T post(Class<T> type) throws IOException {
    return request("POST", type);
  }

  private <T> T request(String method, Class<T> type) throws IOException {
    if (uploadLog) {
      Context.log("[HTTP_REQUEST]" + method + " " + url);
    }
    try {
      T result = send(method, type);
      if (uploadLog) {
        Context.log("[HTTP_SUCCESS]" + method + " " + url);
      }
      return result;
    } catch (IOException e) {
      if (uploadLog) {
        Context.log("[HTTP_ERROR]" + method + " " + url, e);
      }
      throw e;
    }
  }

  private <T> T send(String method, Class<T> type) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      connection.setRequestMethod(method);
      connection.setConnectTimeout(timeout);
      connection.setReadTimeout(timeout);
      // With no body the request goes out bare; with one, the object is serialized straight into
      // the request stream as UTF-8 JSON.
      if (null != jsonBody) {
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        MAPPER.writeValue(out, jsonBody);
      }
      // Connection failures and timeouts throw here as IOException, and request logs and rethrows
      // them like a bad status.
      int status = connection.getResponseCode();
      // Only 200 through 299 pass; a 404, for example, throws "GET <url> answered status 404".
      if (status < 200 || status >= 300) {
        throw new IOException(method + " " + url + " answered status " + status);
      }
      InputStream in = connection.getInputStream();
      try {
        if (File.class.equals(type)) {
          File file = new File(outFile);
          // An existing file at outFile is overwritten.
          Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
          return type.cast(file);
        }
        return MAPPER.readValue(in, type);
      } finally {
        in.close();
      }
    } finally {
      // Runs whether the read succeeds or throws, so each call releases its connection.
      connection.disconnect();
    }
  }
}
