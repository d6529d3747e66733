package com.baidu.agile.agent.run.artifact;

import java.io.File;

/**
 * 文件上传器
 */
public interface FileUploader {
    /**
     * 上传文件
     * 
     * @param file 文件
     * @param artifactName 制品名称
     */
    void upload(File file, String artifactName);
}
