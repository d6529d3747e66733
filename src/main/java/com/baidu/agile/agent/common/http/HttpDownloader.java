/*
 * Downloads a remote URL into a local file through a fluent setup: from() and to() store the two
 * targets and return this for chaining, then download() issues a GET with a 60-second timeout and
 * log upload enabled.
 */
package com.baidu.agile.agent.common.http;

import com.baidu.agile.agent.AgentException;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * http下载器
 */
public class HttpDownloader {

  private static final Logger LOGGER = LoggerFactory.getLogger(HttpDownloader.class);

  String remoteUrl;

  String localFile;

  public HttpDownloader from(String remoteUrl) {
    this.remoteUrl = remoteUrl;
    return this;
  }

  public HttpDownloader to(String localFile) {
    this.localFile = localFile;
    return this;
  }

  public void download() {
    File file = null;
    try {
      file = new HttpClient(remoteUrl).outFile(localFile).timeout(60 * 1000).uploadLog(true)
          .get(File.class);
    } catch (Exception e) {
      LOGGER.error("Http download exception.", e);
      throw new AgentException("Http download exception.", e);
    }
    // The GET can return without throwing and still leave no file, so success is decided only by a
    // non-null File that exists on disk; anything else ends in an AgentException.
    if (null != file && file.exists()) {
      return;
    }
    throw new AgentException("Http download file fail!");
  }
}
