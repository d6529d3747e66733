/*
 * Server-side serializable bean for one agent host's monitoring report, with the same field set as
 * the agent's message body: identity data plus CPU, memory, disk, system type, network interface
 * and time, all held as Strings. Swagger annotations label most fields for the generated API
 * model; agentMac, networkInterfaceName and monitoringTime carry no label, so they appear there
 * without a description. Accessors store and return values unchanged, and toString leaves out the
 * secure key.
 */
package com.baidu.agile.server.agent.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 主机监控Bean类
 */
@ApiModel(value = "主机监控信息Bean", description = "主机监控信息Bean")
public class AgentMonitor implements Serializable {

    /**
     * Java serialization ties streams to this class name and id; changing the id stops streams
     * written with the old one from being read back.
     */
    private static final long serialVersionUID = -8633823473431141834L;

    @ApiModelProperty(value = "主机UUID")
    private String uuid;

    /**
     * Documented in the API model and returned by getSecureKey, but left out of toString, so logs
     * of this bean do not show it.
     */
    @ApiModelProperty(value = "主机SecureKey")
    private String secureKey;

    @ApiModelProperty(value = "主机用户")
    private String agentUser;

    @ApiModelProperty(value = "agent安装路径")
    private String agentPath;

    @ApiModelProperty(value = "agent所在主机IP")
    private String agentIp;

    /**
     * No ApiModelProperty here, so the Swagger model lists this field without a description.
     */
    private String agentMac;

    /**
     * Count kept as text; no numeric check is done when it is set.
     */
    @ApiModelProperty(value = "cpu数")
    private String cpuCount;

    /**
     * Rate stored as sent, with no scale or unit fixed by this class.
     */
    @ApiModelProperty(value = "cpu利用率")
    private String cpuUsedRate;

    @ApiModelProperty(value = "内存容量")
    private String memory;

    @ApiModelProperty(value = "内存利用率")
    private String memoryUsedRate;

    @ApiModelProperty(value = "磁盘容量")
    private String diskVolume;

    /**
     * Used disk amount that pairs with diskVolume; a usage ratio needs both parsed by the reader.
     */
    @ApiModelProperty(value = "磁盘已用容量")
    private String diskUsed;

    @ApiModelProperty(value = "系统类型")
    private String systemType;

    /**
     * Also unlabelled in the Swagger model, like agentMac and monitoringTime.
     */
    private String networkInterfaceName;

    /**
     * Time kept as text in whatever format the sender used.
     */
    private String monitoringTime;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSecureKey() {
        return secureKey;
    }

    public void setSecureKey(String secureKey) {
        this.secureKey = secureKey;
    }

    public String getAgentUser() {
        return agentUser;
    }

    public void setAgentUser(String agentUser) {
        this.agentUser = agentUser;
    }

    public String getAgentPath() {
        return agentPath;
    }

    public void setAgentPath(String agentPath) {
        this.agentPath = agentPath;
    }

    public String getAgentIp() {
        return agentIp;
    }

    public void setAgentIp(String agentIp) {
        this.agentIp = agentIp;
    }

    public String getAgentMac() {
        return agentMac;
    }

    public void setAgentMac(String agentMac) {
        this.agentMac = agentMac;
    }

    public String getCpuCount() {
        return cpuCount;
    }

    public void setCpuCount(String cpuCount) {
        this.cpuCount = cpuCount;
    }

    public String getCpuUsedRate() {
        return cpuUsedRate;
    }

    public void setCpuUsedRate(String cpuUsedRate) {
        this.cpuUsedRate = cpuUsedRate;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public String getMemoryUsedRate() {
        return memoryUsedRate;
    }

    public void setMemoryUsedRate(String memoryUsedRate) {
        this.memoryUsedRate = memoryUsedRate;
    }

    public String getDiskVolume() {
        return diskVolume;
    }

    public void setDiskVolume(String diskVolume) {
        this.diskVolume = diskVolume;
    }

    public String getDiskUsed() {
        return diskUsed;
    }

    public void setDiskUsed(String diskUsed) {
        this.diskUsed = diskUsed;
    }

    /**
     * Returned as stored; the system type text is not normalised.
     */
    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getNetworkInterfaceName() {
        return networkInterfaceName;
    }

    public void setNetworkInterfaceName(String networkInterfaceName) {
        this.networkInterfaceName = networkInterfaceName;
    }

    public String getMonitoringTime() {
        return monitoringTime;
    }

    public void setMonitoringTime(String monitoringTime) {
        this.monitoringTime = monitoringTime;
    }

    @Override
    public String toString() {
        // Prints every field but the secure key in declaration order. A null prints as 'null',
        // which reads the same as the literal text "null".
        return "AgentMonitor{" + "uuid='" + uuid + '\''
                + ", agentUser='" + agentUser + '\'' + ", agentPath='" + agentPath + '\''
                + ", agentIp='" + agentIp + '\'' + ", agentMac='" + agentMac + '\''
                + ", cpuCount='" + cpuCount + '\'' + ", cpuUsedRate='" + cpuUsedRate + '\''
                + ", memory='" + memory + '\'' + ", memoryUsedRate='" + memoryUsedRate + '\''
                + ", diskVolume='" + diskVolume + '\'' + ", diskUsed='" + diskUsed + '\''
                + ", systemType='" + systemType + '\'' + ", networkInterfaceName='"
                + networkInterfaceName + '\'' + ", monitoringTime='" + monitoringTime + '\'' + '}';
    }
}
