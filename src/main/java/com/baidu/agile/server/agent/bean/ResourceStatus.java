/*
 * Two resource statuses, each carrying a Chinese display label returned by getZhLabel.
 */
package com.baidu.agile.server.agent.bean;

public enum ResourceStatus {

    /**
     * Normal agent status.
     */
    ENABLE("启用"),

    /**
     * Disable agent status.
     */
    DISABLE("禁用");

    /**
     * Set once by the constructor; there is no setter.
     */
    private String zhLabel;

    private ResourceStatus(String zhLabel) {
        this.zhLabel = zhLabel;
    }

    public String getZhLabel() {
        return zhLabel;
    }
}
