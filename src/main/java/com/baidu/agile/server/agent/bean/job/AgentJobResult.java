/*
 * Carries a job's output back from an agent, together with the caller's identity. The output field
 * is written and read through RawObject's Jackson serializer and deserializer. getSecureKey falls
 * back to the deprecated agentUuid when no key is set.
 */
package com.baidu.agile.server.agent.bean.job;

import com.baidu.agile.server.job.bean.JobBaseOutput;
import com.baidu.agile.server.utils.RawObject;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * agentUuid is the uuid of the agent.
 * 
 * <pre>
 *     output: the output of the job. See details in {@link JobBaseOutput}
 * </pre>
 * 
 */
public class AgentJobResult<T extends JobBaseOutput> implements Serializable {

	private static final long serialVersionUID = -1498425123886870057L;

	/**
	 * The uuid of the agent.
	 */
	@Deprecated
	private String agentUuid;

	/**
	 * @see AgentJobConfirm#secureKey
	 */
	private String secureKey;

	/**
	 * @see JobBaseOutput
	 */
	@JsonSerialize(using = RawObject.Serializer.class)
	@JsonDeserialize(using = RawObject.Deserializer.class)
	private T output;

	public String getAgentUuid() {
		return agentUuid;
	}

	public void setAgentUuid(String agentUuid) {
		this.agentUuid = agentUuid;
	}

	/**
	 * Returns agentUuid when secureKey is null or only whitespace, so secureKey "  " with
	 * agentUuid "a1" yields "a1". Otherwise it returns secureKey unchanged and untrimmed.
	 */
	public String getSecureKey() {
		if (null == secureKey || secureKey.trim().equals("")) {
			return agentUuid;
		}
		return secureKey;
	}

	public void setSecureKey(String secureKey) {
		this.secureKey = secureKey;
	}

	public T getOutput() {
		return output;
	}

	public void setOutput(T output) {
		this.output = output;
	}

	@Override
	public String toString() {
		// Prints agentUuid and output only; secureKey is left out of the text.
		final StringBuffer sb = new StringBuffer("AgentJobResult{");
		sb.append("agentUuid='").append(agentUuid).append('\'');
		sb.append(", output=").append(output);
		sb.append('}');
		return sb.toString();
	}
}
