/*
 * Job-server exception with two constructors: one takes a caller's message, and the other wraps a
 * cause under a fixed message.
 */
package com.baidu.agile.server.exception;

import com.baidu.agile.server.AgileJobServerException;

public class PluginClassLoadException extends AgileJobServerException {

    private static final long serialVersionUID = -1423410536527159064L;

    public PluginClassLoadException(String message) {
        super(message);
    }

    public PluginClassLoadException(Throwable cause) {
        super("加载插件依赖包失败", cause);
    }

}
