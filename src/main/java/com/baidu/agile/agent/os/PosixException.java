/*
 * Unchecked exception pairing a message with a POSIX error value; toString appends that value
 * after the usual throwable text, so a log line shows both, and a null value prints as null.
 */
package com.baidu.agile.agent.os;

import org.jruby.ext.posix.POSIX;

/**
 * POSIX操作异常
 */
public class PosixException extends RuntimeException {
    /**
     * POSIX error code
     */
    private final POSIX.ERRORS errors;

    public PosixException(String message, POSIX.ERRORS errors) {
        super(message);
        this.errors = errors;
    }

    /**
     * 获取POSIX error code
     * @return POSIX error
     */
    @Deprecated
    public POSIX.ERRORS getErrorCode() {
        return errors;
    }

    @Override
    public String toString() {
        return super.toString() + " " + errors;
    }
}
