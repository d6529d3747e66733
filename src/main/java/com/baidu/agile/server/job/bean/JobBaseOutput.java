/*
 * Abstract serializable base for job outputs, with no fields of its own.
 */
package com.baidu.agile.server.job.bean;

import java.io.Serializable;

/**
 * 所有Job输出的基类
 */
public abstract class JobBaseOutput implements Serializable {

    private static final long serialVersionUID = 2785307637474394541L;

}
