/*
 * Abstract serializable base for job parameters; it carries the class name of the job's output.
 */
package com.baidu.agile.server.job.bean;

import java.io.Serializable;

/**
 * 所有Job参数的基类, outputType是此Job输出的class名称
 */
public abstract class JobBaseParameter implements Serializable {

    private static final long serialVersionUID = -4204406785371307426L;

    /**
     * Null until set, and this base getter returns it unchanged.
     */
    private String outputType;

    public String getOutputType() {
        return outputType;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }
}
