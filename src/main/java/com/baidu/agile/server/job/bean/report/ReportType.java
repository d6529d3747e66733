/*
 * Declares three report types as constants: HTML, JUnit XML and Cobertura XML.
 */
package com.baidu.agile.server.job.bean.report;

public enum ReportType {

    HTML,

    JUNIT_XML, COBERTURA_XML,

}
