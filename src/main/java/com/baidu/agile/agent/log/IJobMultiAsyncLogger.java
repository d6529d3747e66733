/*
 * Step-scoped job logging of plain text, key-value pairs or streams, bracketed by start and end
 * calls; it does not extend IJobLogger.
 */
package com.baidu.agile.agent.log;

import java.io.InputStream;

/**
 * Job 同时支持缓存与实时上报日志接口
 */
public interface IJobMultiAsyncLogger {

  void log(String step, String log);

  void log(String step, String key, String value);

  void log(String step, InputStream inputStream);

  void start();

  void end();
}
