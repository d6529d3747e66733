package com.baidu.agile.server.agent.bean.job;

import com.baidu.agile.server.job.bean.JobBaseParameter;
import com.baidu.agile.server.utils.RawObject;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * This class holds a single job information, including the job uuid and the job parameter.
 * 
 * <pre>
 *     jobUuid: the job unique id, which can be used to identify the job.
 *     jobParameter: the parameter of the job.
 * </pre>
 * 
 */
public class AgentJob<T extends JobBaseParameter> implements Serializable {

	/**
	 * Changing this value makes previously serialized AgentJob instances unreadable through Java
	 * serialization.
	 */
	private static final long serialVersionUID = -5361934758739737445L;

	/**
	 * The unique id of the job.
	 */
	private String jobUuid;

	/**
	 * @see JobBaseParameter
	 */
	@JsonSerialize(using = RawObject.Serializer.class)
	@JsonDeserialize(using = RawObject.Deserializer.class)
	private T jobParameter;

	/**
	 * The no-argument constructor leaves both fields null; deserializers fill them in through the
	 * setters.
	 */
	public AgentJob() {

	}

	public AgentJob(String jobUuid, T jobParameter) {
		this.jobUuid = jobUuid;
		this.jobParameter = jobParameter;
	}

	public String getJobUuid() {
		return jobUuid;
	}

	public void setJobUuid(String jobUuid) {
		this.jobUuid = jobUuid;
	}

	public T getJobParameter() {
		return jobParameter;
	}

	public void setJobParameter(T jobParameter) {
		this.jobParameter = jobParameter;
	}

	@Override
	public String toString() {
		// toString includes the full parameter, so anything the parameter prints appears in logs.
		final StringBuffer sb = new StringBuffer("AgentJob{");
		sb.append("jobUuid='").append(jobUuid).append('\'');
		sb.append(", jobParameter=").append(jobParameter);
		sb.append('}');
		return sb.toString();
	}
}
