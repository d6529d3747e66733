/*
 * Operations an agent offers to plugin extensions: per-job logging and output, environment
 * variable reading and export, interruption checks, job output updates and command runs.
 */
package com.baidu.agile.server.agent.plugin;

import com.baidu.agile.server.exception.PluginUpdateEndStatusException;
import com.baidu.agile.server.job.bean.JobBaseOutput;

/**
* 插件代理，供插件扩展调用和获取agent基本信息
*/
public interface IAgentProxy {

    public void log(String jobUuid, String logInfo);

    public String readEnvVar(String name);
    
    public void exportEnvVar(String name, String value);

    public void writeOutput(String jobUuid, String logInfo);

    public boolean isInterrupted();
    
    /**
     * Callers must catch or declare PluginUpdateEndStatusException.
     */
    public void updateJobOutputWithRunningStatus(JobBaseOutput jobOutput) throws PluginUpdateEndStatusException;
    
    /**
     * Both overloads return an int; this one also takes an output redirect mode and a user name.
     */
    public int runCommand(String jobUuid, String outputRedirectMode, String command, String userName);
    
    public int runCommand(String jobUuid, String command);
}
