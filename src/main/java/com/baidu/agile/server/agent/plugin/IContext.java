/*
 * Read-only view a plugin extension gets of its job: parameter, uuid, workspace, local data store,
 * plugin install path and run mode.
 */
package com.baidu.agile.server.agent.plugin;

import com.baidu.agile.server.job.bean.JobBaseParameter;

/**
* 插件扩展上下文, 供插件扩展获取任务相关信息
*/
public interface IContext {

	public JobBaseParameter getJobParameter();
	
	public String getJobUuid();
	
	public String getWorkspace(); 
	
	public ILocalDataManager getLocalDataMannager();
	
	public String getPluginInstallPath();
	
	public String runMode();
	
}
