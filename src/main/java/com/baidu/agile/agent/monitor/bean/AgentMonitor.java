/*
 * Serializable message-body bean holding one snapshot of an agent host. It carries identity data
 * (uuid, secure key, user, install path, IP, MAC) and resource readings (CPU, memory, disk, system
 * type, network interface, time). Every value, numeric readings included, is kept as a String with
 * no parsing, checks or defaults, so format and unit conventions belong to whoever fills and reads
 * it. Setters and getters only store and return the reference, and toString renders all fields
 * except the secure key.
 */
package com.baidu.agile.agent.monitor.bean;

import java.io.Serializable;

/**
 * 消息体对象
 */

public class AgentMonitor implements Serializable {

    /**
     * Fixed serialization id; keep it unchanged while older serialized forms must still be read,
     * since a different value makes Java deserialization of those streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3641563034005812055L;

    //agent uuid
    private String uuid;

    /**
     * Stored and returned as given; toString leaves it out, so a log of this object does not show it.
     */
    private String secureKey;

    private String agentUser;

    private String agentPath;

    private String agentIp;

    private String agentMac;

    /**
     * Held as text, not a number; nothing here checks that it is numeric, so readers must parse it
     * and handle bad input themselves.
     */
    private String cpuCount;

    /**
     * Stored exactly as the sender wrote it; this class fixes no scale such as 0 to 1 or percent,
     * and no unit.
     */
    private String cpuUsedRate;

    private String memory;

    private String memoryUsedRate;

    /**
     * Disk volume and used amount are separate strings with no unit given here, so any usage ratio
     * must be computed by the reader after parsing both.
     */
    private String diskVolume;

    private String diskUsed;

    private String systemType;

    private String networkInterfaceName;

    /**
     * Timestamp kept as plain text; its format is set by whoever fills the bean, not by this
     * class.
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
        // Prints every field but the secure key in declaration order with quotes. A null field
        // prints as 'null', e.g. uuid='null', which looks the same as the literal text "null".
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
