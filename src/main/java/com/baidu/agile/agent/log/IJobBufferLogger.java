/*
 * Job logger that also accepts whole input streams and can flush buffered output.
 */
package com.baidu.agile.agent.log;

import java.io.InputStream;

/**
 * Job 缓冲日志接口
 */
public interface IJobBufferLogger extends IJobLogger {

  void log(InputStream inputStream);

  void flush();
}
