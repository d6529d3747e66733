/*
 * Job-server exception with no arguments, whose fixed message is about updating a job that already
 * has an end status such as SUCC or FAILED.
 */
package com.baidu.agile.server.exception;

import com.baidu.agile.server.AgileJobServerException;

public class PluginUpdateEndStatusException extends AgileJobServerException {

    private static final long serialVersionUID = -3727241517489618105L;

    public PluginUpdateEndStatusException() {
        super("update job with END (SUCC or FAILED ...) status!");
    }

}
