/*
 * Jackson-mapped hook response carrying a full coverage result: line, function and branch totals,
 * covered counts, ratios and a report URL. It uses the same snake_case keys as
 * CoverageSuccResponse and adds the hookId inherited from ShellHookResponse.
 * DayunheCovBean.assembleDayunheCov reads only its three ratio fields. Unlike
 * ShellCoverageHookResponse, it has no success flag or error text.
 */
package com.baidu.agile.server.job.bean.hook.cov;

import com.baidu.agile.server.job.bean.hook.ShellHookResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ShellCovHookResponse extends ShellHookResponse {

	private static final long serialVersionUID = -8563158737770071475L;

	// total line
	@JsonProperty("total_line")
	private Long lineTotalNum;
	
	// covered line
	@JsonProperty("cov_line")
	private Long lineCovNum;
	
	/**
	 * line_cov is the value that assembleDayunheCov copies into DayunheCovBean.totalIncLineCov.
	 */
	@JsonProperty("line_cov")
	private Double totalIncLineCov;
	
	/**
	 * Counts are Long, so a key absent from the JSON leaves null instead of 0, and callers
	 * unboxing them must handle that.
	 */
	@JsonProperty("total_func")
	private Long funcTotalNum;	
	
	@JsonProperty("cov_func")
	private Long funcCovNum;
	
	/**
	 * func_cov is copied to DayunheCovBean.funcCov, while the total_func and cov_func counts are
	 * not carried over.
	 */
	@JsonProperty("func_cov")
	private Double funcCov;
	
	// total branch
	@JsonProperty("total_br")
	private Long branchTotalNum;
	
	// covered branch
	@JsonProperty("cov_br")
	private Long branchCovNum;
	
	/**
	 * br_cov is copied to DayunheCovBean.totalBranchCov; the branch counts and report_url are left
	 * behind.
	 */
	@JsonProperty("br_cov")
	private Double totalBranchCov;
	
	// 覆盖率报告URL
	@JsonProperty("report_url")
	private String reportUrl;

	public Long getLineTotalNum() {
		return lineTotalNum;
	}

	public void setLineTotalNum(Long lineTotalNum) {
		this.lineTotalNum = lineTotalNum;
	}

	public Long getLineCovNum() {
		return lineCovNum;
	}

	public void setLineCovNum(Long lineCovNum) {
		this.lineCovNum = lineCovNum;
	}
	

	public Long getFuncTotalNum() {
		return funcTotalNum;
	}

	public void setFuncTotalNum(Long funcTotalNum) {
		this.funcTotalNum = funcTotalNum;
	}

	public Long getFuncCovNum() {
		return funcCovNum;
	}

	public void setFuncCovNum(Long funcCovNum) {
		this.funcCovNum = funcCovNum;
	}
	
	public Double getFuncCov() {
		return funcCov;
	}

	public void setFuncCov(Double funcCov) {
		this.funcCov = funcCov;
	}

	public Long getBranchTotalNum() {
		return branchTotalNum;
	}

	public void setBranchTotalNum(Long branchTotalNum) {
		this.branchTotalNum = branchTotalNum;
	}

	public Long getBranchCovNum() {
		return branchCovNum;
	}
	
	public void setBranchCovNum(Long branchCovNum) {
		this.branchCovNum = branchCovNum;
	}
	
	public String getReportUrl() {
		return reportUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	public Double getTotalIncLineCov() {
		return totalIncLineCov;
	}

	public void setTotalIncLineCov(Double totalIncLineCov) {
		this.totalIncLineCov = totalIncLineCov;
	}

	public Double getTotalBranchCov() {
		return totalBranchCov;
	}

	public void setTotalBranchCov(Double totalBranchCov) {
		this.totalBranchCov = totalBranchCov;
	}
	

}
