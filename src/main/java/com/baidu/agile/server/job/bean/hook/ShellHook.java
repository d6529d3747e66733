/*
 * Abstract serializable base for shell hook beans, carrying only a nullable hookId that subclasses
 * such as ShellCoverageHook inherit.
 */
package com.baidu.agile.server.job.bean.hook;

import java.io.Serializable;

/**
 * shell hook
 *
 */
public abstract class ShellHook implements Serializable  {

	private static final long serialVersionUID = -5153611609647011586L;

	private Long hookId;  // 查询结果hook ID

	public Long getHookId() {
		return hookId;
	}

	public void setHookId(Long hookId) {
		this.hookId = hookId;
	}

}
