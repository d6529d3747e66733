/*
 * Abstract serializable base for hook response beans, holding the nullable hookId that the
 * coverage response subclasses inherit.
 */
package com.baidu.agile.server.job.bean.hook;

import java.io.Serializable;

public abstract class ShellHookResponse implements Serializable {

	private static final long serialVersionUID = -5339982142857434215L;
	
	private Long hookId;  // 查询结果hook ID

	public Long getHookId() {
		return hookId;
	}

	public void setHookId(Long hookId) {
		this.hookId = hookId;
	}

}
