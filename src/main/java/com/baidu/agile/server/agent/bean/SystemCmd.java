package com.baidu.agile.server.agent.bean;

/**
 * Constants are identified by name. RE_REGISTOR is spelled as shown, and renaming it changes the
 * name used in Java serialization.
 */
public enum SystemCmd {
    /**
     * 配置升级
     */
    CONFIG_UPDATE,

    /**
     * agent 升级
     */
    AGENT_UPDATE,

    /**
     * 预留, 拒绝agent的消息请求
     */
    REJECT,

    /**
     * 预留， 需要重新注册
     */
    RE_REGISTOR
}
