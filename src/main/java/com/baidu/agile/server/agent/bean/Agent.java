/*
 * Serializable agent bean with no fields besides its fixed serial id.
 */
package com.baidu.agile.server.agent.bean;

import java.io.Serializable;

/**
 * Agent信息
 */
public class Agent implements Serializable {

    private static final long serialVersionUID = -6480298217937582307L;

}
