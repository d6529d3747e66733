package com.baidu.agile.agent.log;

/**
 * job 日志接口
 */
public interface IJobLogger {

  /**
   * 获取上报日志的uuid
   */
  String uuid();

  /**
   * 上报日志
   */
  void log(String log);

  /**
   * 上报指定环节的日志
   */
  void log(String step, String log);
}
