/*
 * Outcome of a coverage hook: success starts false, and either succResponse holds the result or
 * error holds a message. The bean does not enforce that only one of them is set.
 */
package com.baidu.agile.server.job.bean.hook.cov;

import com.baidu.agile.server.job.bean.hook.ShellHookResponse;

public class ShellCoverageHookResponse extends ShellHookResponse {

	private static final long serialVersionUID = -631124345020259776L;
	
	/**
	 * Because it defaults to false, a response on which setSuccess is never called reads as
	 * failed.
	 */
	private boolean success = false;
	
	private CoverageSuccResponse succResponse;
	
	private String error;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public CoverageSuccResponse getSuccResponse() {
		return succResponse;
	}

	public void setSuccResponse(CoverageSuccResponse succResponse) {
		this.succResponse = succResponse;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
	
}
