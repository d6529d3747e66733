/*
 * Reduced coverage view that keeps only the line, branch and function ratios from a
 * ShellCovHookResponse. The counts, the report URL and the hookId are dropped. assembleDayunheCov
 * builds it by copying the three ratios one by one.
 */
package com.baidu.agile.server.job.bean.hook.cov;

import java.io.Serializable;

public class DayunheCovBean implements Serializable {

	private static final long serialVersionUID = 4890869432883400160L;
	
	private Double totalIncLineCov;
	
	private Double totalBranchCov;
	
	private Double funcCov;
	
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
	
	public Double getFuncCov() {
		return funcCov;
	}

	public void setFuncCov(Double funcCov) {
		this.funcCov = funcCov;
	}

	
	/**
	 * 组装自动接入的覆盖率结果
	 * 
	 * @param covHookResponse
	 * @return
	 */
	public static DayunheCovBean assembleDayunheCov (ShellCovHookResponse covHookResponse) {
		
		// Each ratio is copied as the same Double reference, so a null in the response stays null
		// here; a null covHookResponse throws NullPointerException at the first getter call.
		DayunheCovBean dayunheCovBean = new DayunheCovBean();
		dayunheCovBean.setTotalBranchCov(covHookResponse.getTotalBranchCov());
		dayunheCovBean.setTotalIncLineCov(covHookResponse.getTotalIncLineCov());
		dayunheCovBean.setFuncCov(covHookResponse.getFuncCov());
		
		return dayunheCovBean;
	}

}
