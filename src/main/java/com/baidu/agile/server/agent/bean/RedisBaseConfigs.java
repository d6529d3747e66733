/*
 * Serializable Redis configuration bean carrying only its fixed serial id.
 */
package com.baidu.agile.server.agent.bean;

import java.io.Serializable;

/**
 * Redis配置
 */
public class RedisBaseConfigs implements Serializable {

    private static final long serialVersionUID = 3105296740285719064L;

}
