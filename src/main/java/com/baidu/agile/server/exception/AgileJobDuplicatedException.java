/*
 * Exception type for the job server that carries a message and, optionally, a cause. Both are
 * passed unchanged to the AgileJobServerException constructors.
 */
package com.baidu.agile.server.exception;

import com.baidu.agile.server.AgileJobServerException;

public class AgileJobDuplicatedException extends AgileJobServerException {

    private static final long serialVersionUID = 1587029358884137791L;

    public AgileJobDuplicatedException(String message) {
        super(message);
    }

    public AgileJobDuplicatedException(String message, Throwable cause) {
        super(message, cause);
    }
}
