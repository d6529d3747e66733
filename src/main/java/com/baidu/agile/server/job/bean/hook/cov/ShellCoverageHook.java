/*
 * Request-side bean describing one coverage hook. It records where to fetch results (requestUrl,
 * and callbackUrl for the asynchronous case) and how long to wait. It also holds the code context:
 * module path and branch, revisions, change id, author, commit time and language, plus the
 * coverage file and report directory. hookId is inherited from ShellHook. Every field is plain
 * mutable state with no validation, and only timeoutSecond starts with a non-default value.
 */
package com.baidu.agile.server.job.bean.hook.cov;

import com.baidu.agile.server.job.bean.hook.ShellHook;

import java.util.Map;

public class ShellCoverageHook extends ShellHook {

	private static final long serialVersionUID = 2155038555993897554L;
	
	// 查询结果的对接地址
	private String requestUrl;
	
	// 超时时间(单位s)
	private int timeoutSecond = 60;
	
	// 自定义扩充参数
	private Map<String, String> params; 

	// 模块路径
	private String modulePath;
	
	// 模块分支
	private String moduleBranch;
	
	// 本次构建Revision
	private String revision;
	
	// Revision
	private String baseRevision;
	
	// changeId
	private String changeId;
	
	// engmapKey
	private String engmapKey;
	
	// 本次构建提交人
	private String checkinAuthor;
	
	// 本次构建提交时间：精确到秒 1463038985
	private String commitTimeSecond;
	
	// 语言
	private String language;
	
	// 异步获取覆盖率的CallbackUrl
	private String callbackUrl;	
	
	// 覆盖率文件路径
	private String covFile;
	
	/**
	 * Like covFile, this is a path string stored as given, with no check that it exists.
	 */
	private String reportDir;
	
	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public int getTimeoutSecond() {
		return timeoutSecond;
	}

	public void setTimeoutSecond(int timeoutSecond) {
		this.timeoutSecond = timeoutSecond;
	}

	/**
	 * Returns the stored map itself, so changes made through it alter this hook's state.
	 */
	public Map<String, String> getParams() {
		return params;
	}

	/**
	 * Keeps the caller's map reference without copying it.
	 */
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public String getModulePath() {
		return modulePath;
	}

	public void setModulePath(String modulePath) {
		this.modulePath = modulePath;
	}
	
	public String getModuleBranch() {
		return moduleBranch;
	}

	public void setModuleBranch(String moduleBranch) {
		this.moduleBranch = moduleBranch;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}
	

	public String getBaseRevision() {
		return baseRevision;
	}

	public void setBaseRevision(String baseRevision) {
		this.baseRevision = baseRevision;
	}

	public String getChangeId() {
		return changeId;
	}

	public void setChangeId(String changeId) {
		this.changeId = changeId;
	}

	public String getEngmapKey() {
		return engmapKey;
	}

	public void setEngmapKey(String engmapKey) {
		this.engmapKey = engmapKey;
	}

	public String getCheckinAuthor() {
		return checkinAuthor;
	}

	public void setCheckinAuthor(String checkinAuthor) {
		this.checkinAuthor = checkinAuthor;
	}

	public String getCommitTimeSecond() {
		return commitTimeSecond;
	}

	public void setCommitTimeSecond(String commitTimeSecond) {
		this.commitTimeSecond = commitTimeSecond;
	}
	
	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}
	
	public String getCovFile() {
		return covFile;
	}

	public void setCovFile(String covFile) {
		this.covFile = covFile;
	}

	public String getReportDir() {
		return reportDir;
	}

	public void setReportDir(String reportDir) {
		this.reportDir = reportDir;
	}
}
