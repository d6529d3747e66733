/*
 * Response body for the job server. It holds a status code whose default text comes from a static
 * map, an optional system command with an info object built from it, and optional agent monitoring
 * data. setStatus always replaces the message with the map's text, so a custom message has to be
 * set after the status; an unmapped code leaves the message null. systemCmdInfo has no setter and
 * is only derived from systemCmd.
 */
package com.baidu.agile.server.common;

import com.baidu.agile.server.agent.bean.AgentMonitor;
import com.baidu.agile.server.agent.bean.SystemCmd;
import com.baidu.agile.server.agent.bean.SystemCmdInfoFactory;
import com.baidu.agile.server.utils.RawObject;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

/**
 * AgileJobServer 通用响应bean
 */
public class CommonResponse {

    /**
     * 用户名密码错误
     */
    public static final Integer STATUS_USERNAME_OR_PASSWORD_ERROR = 100;

    /**
     * 权限错误
     */
    public static final Integer STATUS_NO_PERMISSION = 101;

    /**
     * 请求成功
     */
    public static final Integer STATUS_OK = 200;

    /**
     * json解析错误
     */
    public static final Integer STATUS_JSON_SYNTAX_ERROR = 900;

    /**
     * 未知错误
     */
    public static final Integer UNKNOWN_ERROR = 902;

    /**
     * 过多请求
     */
    public static final Integer TOO_MANY_REQUEST = 903;

    /**
     * 默认消息
     */
    private static final Map<Integer, String> STATUS_DEFAULT_MESSAGE;

    static {
        // Maps each status constant to its default message; a code not put here, such as 404,
        // makes setStatus leave message null.
        STATUS_DEFAULT_MESSAGE = new HashMap<Integer, String>();
        STATUS_DEFAULT_MESSAGE.put(STATUS_USERNAME_OR_PASSWORD_ERROR, "Username or password is incorrect.");
        STATUS_DEFAULT_MESSAGE.put(STATUS_NO_PERMISSION, "Permission denied. ");
        STATUS_DEFAULT_MESSAGE.put(STATUS_OK, "OK.");
        STATUS_DEFAULT_MESSAGE.put(STATUS_JSON_SYNTAX_ERROR, "Json syntax error.");
        STATUS_DEFAULT_MESSAGE.put(UNKNOWN_ERROR, "Unknown error.");
        STATUS_DEFAULT_MESSAGE.put(TOO_MANY_REQUEST, "Too may request.");
    }

    /**
     * 状态
     */
    private Integer status = STATUS_OK;

    /**
     * 消息
     */
    private String message;

    /**
     * 命令
     */
    private SystemCmd systemCmd;

    /**
     * systemCmd 对应的pojo
     */
    @JsonSerialize(using = RawObject.Serializer.class)
    @JsonDeserialize(using = RawObject.Deserializer.class)
    private SystemCmdInfoFactory.ICmdInfo systemCmdInfo;

    /**
     * agent 监控
     */
    private AgentMonitor agentMonitor;

    /**
     * Status is 200 from the field initializer, but message stays null because setStatus is not
     * called.
     */
    public CommonResponse() {
    }

    /**
     * @param systemCmd
     */
    public CommonResponse(SystemCmd systemCmd) {
        // Derives systemCmdInfo from the command; status stays 200 and message stays null.
        this.systemCmd = systemCmd;
        this.systemCmdInfo = SystemCmdInfoFactory.instance(systemCmd);
    }

    /**
     * @param agentMonitor
     */
    public CommonResponse(final AgentMonitor agentMonitor) {
        // Sets status directly and looks up its text, giving status 200 and message "OK.".
        this.status = STATUS_OK;
        this.message = STATUS_DEFAULT_MESSAGE.get(status);
        this.agentMonitor = agentMonitor;
    }

    /**
     * @param status
     * 
     * @param message
     */
    public CommonResponse(final Integer status, final String message) {
        super();
        // setStatus runs first and fills in the default message, which the next line overwrites
        // with the given one, even when that is null.
        setStatus(status);
        this.message = message;
    }

    /**
     * @param status
     */
    public CommonResponse(final Integer status) {
        super();
        // Message becomes the default for the code, so 101 yields "Permission denied. " and an
        // unmapped code yields null.
        setStatus(status);
    }

    /**
     * @return the status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(final Integer status) {
        // Replaces any earlier message with the default for the new status, so call setMessage
        // after this to keep custom text.
        this.status = status;
        this.message = STATUS_DEFAULT_MESSAGE.get(status);
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message
     *            the message to set
     */
    public void setMessage(final String message) {
        this.message = message;
    }

    public SystemCmd getSystemCmd() {
        return systemCmd;
    }

    public void setSystemCmd(SystemCmd systemCmd) {
        // Keeps systemCmdInfo in step with systemCmd by rebuilding it on every set.
        this.systemCmd = systemCmd;
        this.systemCmdInfo = SystemCmdInfoFactory.instance(systemCmd);
    }

    public SystemCmdInfoFactory.ICmdInfo getSystemCmdInfo() {
        return systemCmdInfo;
    }

    @Override
    public String toString() {
        // agentMonitor is not included in the text.
        final StringBuilder sb = new StringBuilder("CommonResponse{");
        sb.append("status=").append(status);
        sb.append(", message='").append(message).append('\'');
        sb.append(", systemCmd=").append(systemCmd);
        sb.append(", systemCmdInfo=").append(systemCmdInfo);
        sb.append('}');
        return sb.toString();
    }
}
