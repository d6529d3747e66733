/*
 * Fixed set of coverage failure kinds, each carrying a human-readable Chinese message that
 * getError returns.
 */
package com.baidu.agile.server.job.bean.hook.cov;

public enum CovResponseError {

	COVER_FILE_NOT_FOUND("覆盖率文件不存在"),
	COV_MODULE_CREATE_FAILED("自动接入cov平台失败"),
	TOOL_AND_COVFILE_NOT_MATCH("工具和覆盖率文件不匹配"),
	COVER_FILE_CONTENT_ERROR("覆盖率文件内容错误"),
	PARSE_COVFILE_FAILED("内容格式正确，但是解析失败"),
	UNKOWN_ERROR("未知异常");


	/**
	 * Each constant passes a string literal to the constructor and the field is final, so getError
	 * never returns null.
	 */
	private final String error;
	
	private CovResponseError(String error) {
		this.error = error;
	}

	public String getError() {
		return error;
	}
	
}
