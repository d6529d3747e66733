/*
 * Plugin entry point that runs or kills a job, given its context and an agent proxy.
 */
package com.baidu.agile.server.agent.plugin;

import com.baidu.agile.server.job.bean.JobBaseOutput;

public interface IExecutor{
	
	public JobBaseOutput execute(IContext context, IAgentProxy agentProxy);
	
	public boolean kill(IContext context, IAgentProxy agentProxy);
	
}
