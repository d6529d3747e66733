/*
 * Enumerates where a resource comes from, with three constants.
 */
package com.baidu.agile.server.agent.bean;

public enum Origin {
    
    /**
     * 自己创建的资源
     */
    SELF,
    
    /**
     * Agent共享的资源
     */
    AGENT_SHARE,
    
    /**
     * 标签共享的资源
     */
    LABEL_SHARE
}
