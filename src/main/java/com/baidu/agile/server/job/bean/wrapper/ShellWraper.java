/*
 * Marker type with no members that only requires implementations to be Java-serializable.
 */
package com.baidu.agile.server.job.bean.wrapper;

import java.io.Serializable;

public interface ShellWraper extends Serializable {

}
