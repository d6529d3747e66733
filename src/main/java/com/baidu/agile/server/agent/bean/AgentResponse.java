/*
 * Serializable response bean grouping an Agent record, two Redis configurations held apart
 * (redisConfigs and jobQueueRedisConfigs), and the log and report server URLs. Accessors are plain
 * and there are no defaults, so any part is null until it is set.
 */
package com.baidu.agile.server.agent.bean;

import java.io.Serializable;

public class AgentResponse implements Serializable {

    private static final long serialVersionUID = -250504468608186611L;

    private Agent agent;

    private RedisBaseConfigs redisConfigs;
    
    private RedisBaseConfigs jobQueueRedisConfigs;

    private String logServerUrl;

    private String reportServerUrl;
    
    public Agent getAgent() {
        return agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    /**
     * Static accessor for the serialization id; its result does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public RedisBaseConfigs getRedisConfigs() {
        return redisConfigs;
    }

    public void setRedisConfigs(RedisBaseConfigs redisConfigs) {
        this.redisConfigs = redisConfigs;
    }

    public String getLogServerUrl() {
        return logServerUrl;
    }

    public void setLogServerUrl(String logServerUrl) {
        this.logServerUrl = logServerUrl;
    }

    public String getReportServerUrl() {
        return reportServerUrl;
    }

    public void setReportServerUrl(String reportServerUrl) {
        this.reportServerUrl = reportServerUrl;
    }

    public RedisBaseConfigs getJobQueueRedisConfigs() {
        return jobQueueRedisConfigs;
    }

    public void setJobQueueRedisConfigs(RedisBaseConfigs jobQueueRedisConfigs) {
        this.jobQueueRedisConfigs = jobQueueRedisConfigs;
    }
}
