package com.baidu.agile.agent.run.artifact;

import java.util.List;

/**
 * 文件扫描器。
 */
public interface FileScanner {
    /**
     * 扫描指定文件夹下的所有文件。
     * 
     * @param dir 文件夹
     * @return 所有文件
     */
    List<String> scan(String dir);
}
