/*
 * Two constants, DIR and ANT; no behaviour is attached to either here.
 */
package com.baidu.agile.server.job.bean.artifact;

public enum PatternType {
    DIR, ANT;
}
