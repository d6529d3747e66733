/*
 * Serializable report bean carrying only its fixed serial id.
 */
package com.baidu.agile.server.job.bean.report;

import java.io.Serializable;

/**
 * 报告
 */
public class Report implements Serializable {

    private static final long serialVersionUID = 5836414117286357261L;

}
