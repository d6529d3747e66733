/*
 * Key-value store for plugin data, with set views of its keys and values.
 */
package com.baidu.agile.server.agent.plugin;

import java.util.Set;

public interface ILocalDataManager {
    void put(String key, Object value);

    Object get(String key);

    Set<String> getKeySet();

    Set<Object> getValueSet();
}
