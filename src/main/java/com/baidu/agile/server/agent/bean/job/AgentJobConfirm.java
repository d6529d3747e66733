package com.baidu.agile.server.agent.bean.job;

import java.io.Serializable;
import java.util.List;

/**
 * jobUuids are the unique ids of the confirmed jobs.
 * 
 * agentUuid is the uuid of the agent.
 * 
 */
public class AgentJobConfirm implements Serializable {

	/**
	 * Changing this value breaks Java deserialization of previously stored confirmations.
	 */
	private static final long serialVersionUID = 2260607983197730786L;

	/**
	 * @see AgentJob#jobUuid
	 */
	private List<String> jobUuids;

	/**
	 * The uuid of the agent.
	 * 
	 */
	@Deprecated
	private String agentUuid;

	/**
	 * The secure key of the caller; when it is blank, the agent uuid is used instead.
	 */
	private String secureKey;

	public String getAgentUuid() {
		return agentUuid;
	}

	public void setAgentUuid(String agentUuid) {
		this.agentUuid = agentUuid;
	}

	public String getSecureKey() {
		// A null, empty or whitespace-only secure key falls back to the agent uuid, which may
		// itself be null.
		if (null == secureKey || secureKey.trim().equals("")) {
			return agentUuid;
		}
		return secureKey;
	}

	public void setSecureKey(String secureKey) {
		this.secureKey = secureKey;
	}

	public List<String> getJobUuids() {
		return jobUuids;
	}

	public void setJobUuids(List<String> jobUuids) {
		this.jobUuids = jobUuids;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("AgentJobConfirm{");
		// The secure key is left out of toString, so logging this object does not print it.
		sb.append("agentUuid='").append(agentUuid).append('\'');
		sb.append(", jobUuids=").append(jobUuids);
		sb.append('}');
		return sb.toString();
	}
}
