/*
 * Mutable holder that pairs a plugin name with an executor class and an executor instance. The
 * setters are independent, so nothing here checks that the instance belongs to the stored class.
 */
package com.baidu.agile.server.agent.plugin;

public class PluginExecutorWrapper {

    private String name;
    /**
     * Typed as Class<?> rather than Class<? extends IExecutor>, so any class can be stored.
     */
    private Class<?> executorClazz;
    private IExecutor executorInstance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class<?> getExecutorClazz() {
        return executorClazz;
    }

    public void setExecutorClazz(Class<?> executorClazz) {
        this.executorClazz = executorClazz;
    }

    public IExecutor getExecutorInstance() {
        return executorInstance;
    }

    public void setExecutorInstance(IExecutor executorInstance) {
        this.executorInstance = executorInstance;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PluginExecutorWrapper{");
        sb.append("name='").append(name).append('\'');
        sb.append(", executorClazz=").append(executorClazz);
        sb.append(", executorInstance=").append(executorInstance);
        sb.append('}');
        return sb.toString();
    }
}
