/*
 * Serializable base class with no fields; WebHookCallBacker extends it.
 */
package com.baidu.agile.server.job.bean;

import java.io.Serializable;

public abstract class JobBaseCallBacker implements Serializable {

    private static final long serialVersionUID = 6462339047236505742L;

}
