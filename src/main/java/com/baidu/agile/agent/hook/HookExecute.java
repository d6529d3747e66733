/*
 * Runs a shell hook with a workspace and an environment string, writing its output to the given
 * job logger, and returns the hook's response.
 */
package com.baidu.agile.agent.hook;

import com.baidu.agile.agent.log.IJobLogger;
import com.baidu.agile.server.job.bean.hook.ShellHook;
import com.baidu.agile.server.job.bean.hook.ShellHookResponse;

/**
 * hook执行接口
 */
public interface HookExecute {

  ShellHookResponse triggerHook(ShellHook shellHook, String workspace, String env,
      IJobLogger iJobLogger);
}
