package com.baidu.agile.agent.process;

/**
 * Job进程匹配器。
 */
public interface ProcessMatcher {
    /**
     * 判断是否匹配指定进程。
     * 
     * @param process 进程
     * @return 如果匹配则返回true；否则返回false
     */
    boolean match(Process process);
}
