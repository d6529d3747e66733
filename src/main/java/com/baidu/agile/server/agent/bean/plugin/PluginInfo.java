/*
 * Serializable plug-in information bean carrying only its fixed serial id.
 */
package com.baidu.agile.server.agent.bean.plugin;

import java.io.Serializable;

/**
 * 插件信息
 */
public class PluginInfo implements Serializable {

    private static final long serialVersionUID = -1290427313040512553L;

}
