/*
 * Three resource types, each with a Chinese display label; DEFAULT is an alias of EXACT, not a
 * fourth constant, so values() still returns three.
 */
package com.baidu.agile.server.agent.bean;

/**
 * 资源类型。
 * EXACT 机器 POOL 标签
 */
public enum ResourceType {

    /**
     * 机器
     */
    EXACT("机器"),

    /**
     * 标签
     */
    POOL("标签"),

    /**
     * 动态资源
     */
    DYNAMIC("动态资源");

    public static final ResourceType DEFAULT = EXACT;

    private String zhLabel;

    private ResourceType(String zhLabel) {
        this.zhLabel = zhLabel;
    }

    public String getZhLabel() {
        return zhLabel;
    }
}
