/*
 * Adds start and end lifecycle calls to a buffering job logger.
 */
package com.baidu.agile.agent.log;

/**
 * Job 异步缓存日志接口
 */
public interface IJobAsyncLogger extends IJobBufferLogger {

  void start();

  void end();
}
