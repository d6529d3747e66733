package com.baidu.agile.server;

/**
 * CI Job Server自定义异常。
 */
public class AgileJobServerException extends Exception {
    /**
     * A checked exception, so callers must catch or declare it.
     */
    private static final long serialVersionUID = 1587029358884137791L;

    /**
     * 构造器。
     * 
     * @param message 异常错误信息
     */
    public AgileJobServerException(String message) {
        // No cause is attached; getCause returns null.
        super(message);
    }

    /**
     * 构造器。
     * 
     * @param message 异常错误信息
     * @param cause 异常原因
     */
    @Deprecated
    public AgileJobServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
