/*
 * Parameter for a shell job: the script and its ScriptType, wrappers and hooks around it, reports
 * to collect, where the workspace goes and when it is kept, whether descendant processes are
 * killed, and the agent to run on. All fields are plain bean properties with no defaults or
 * cross-checks, apart from getOutputType, which falls back to ShellJobOutput. Jackson serializes
 * and deserializes the wrapers and shellHook lists one element at a time through RawObject's
 * Serializer and Deserializer. Two nested enums hold the retention condition and the workspace
 * directory kind.
 */
package com.baidu.agile.server.job.bean.concrete;

import com.baidu.agile.server.job.bean.JobBaseParameter;
import com.baidu.agile.server.job.bean.hook.ShellHook;
import com.baidu.agile.server.job.bean.report.Report;
import com.baidu.agile.server.job.bean.wrapper.ShellWraper;
import com.baidu.agile.server.utils.RawObject;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

/**
 * T is bounded by ShellHook; ShellJobOutput bounds its responses by ShellHookResponse in the same
 * way.
 */
public class ShellJobParameter<T extends ShellHook> extends JobBaseParameter {
    private static final long serialVersionUID = 2859722773814305816L;
    /**
     * 包装器列表
     * 用于标记需要由bash进行包装的shell命令
     */
    @JsonDeserialize(contentUsing = RawObject.Deserializer.class)
    @JsonSerialize(contentUsing = RawObject.Serializer.class)
    private List<ShellWraper> wrapers;
    /**
     * 脚本类型
     */
    private ScriptType scriptType;

    /**
     * Null unless set; no script type is assumed here, so a caller that needs a file extension
     * must handle null.
     */
    public ScriptType getScriptType() {
        return scriptType;
    }

    public void setScriptType(ScriptType scriptType) {
        this.scriptType = scriptType;
    }

    /**
     * shell命令
     * 可以是执行文件, 也可以是单行命令
     */
    private String shellScript;

    /**
     * bash任务的hook
     */
    @JsonDeserialize(contentUsing = RawObject.Deserializer.class)
    @JsonSerialize(contentUsing = RawObject.Serializer.class)
    private List<T> shellHook;
    /**
     * 表示需要获取的报告结果的列表
     */
    private List<Report> reports;
    /**
     * 表示保留workspace的条件, 为 任务失败 或者 全部(不论任务失败还是任务成功)
     */
    private RetainWorkspaceCondition retainWorkspaceCondition;
    /**
     * 表示workspace放置在机器上目录的类型
     * JOB_UUID 指的是以当前任务的uuid为名称 的目录
     * FIXED 指的是 固定的目录名称, 可以是单层或者多层目录
     */
    private WsDirType wsDirType;
    /**
     * 在JOB_UUID 的目录种, 这个字段表示workspace父级目录名称, 也可以一级或者多级目录
     */
    private String wsParentDir;
    /**
     * 在FIXED 的目录种, 这个字段表示workspace目录名称, 可以一级或者多级目录
     */
    private String wsDir;

    /**
     * 是否同步删除当前shell命令的所有派生进程
     */
    private boolean killDescendant;

    /**
     * bash任务需要显示指定所要执行的agent名字
     */
    private String agentName;

    /**
     * killDescendant is a primitive boolean, so it reads false unless it is set.
     */
    public boolean isKillDescendant() {
        return killDescendant;
    }

    public void setKillDescendant(boolean killDescendant) {
        this.killDescendant = killDescendant;
    }

    /**
     * Returned as stored, with no trimming or blank check; it may be a file to run or a single
     * command line.
     */
    public String getShellScript() {
        return shellScript;
    }

    public void setShellScript(String shellScript) {
        this.shellScript = shellScript;
    }

    public List<Report> getReports() {
        return reports;
    }

    public void setReports(List<Report> reports) {
        this.reports = reports;
    }

    /**
     * Returns the stored list itself; any change the caller makes shows up in this parameter and
     * in what is serialized later.
     */
    public List<T> getShellHook() {
        return shellHook;
    }

    public void setShellHook(List<T> shellHook) {
        this.shellHook = shellHook;
    }

    public List<ShellWraper> getWrapers() {
        return wrapers;
    }

    public void setWrapers(List<ShellWraper> wrapers) {
        this.wrapers = wrapers;
    }

    /**
     * Null when unset, because this class sets no default between JOB_FAIL and ALL.
     */
    public RetainWorkspaceCondition getRetainWorkspaceCondition() {
        return retainWorkspaceCondition;
    }

    public void setRetainWorkspaceCondition(RetainWorkspaceCondition retainWorkspaceCondition) {
        this.retainWorkspaceCondition = retainWorkspaceCondition;
    }

    /**
     * Null when unset. Neither wsParentDir nor wsDir is checked against the chosen type, so both
     * may be set whatever the type is.
     */
    public WsDirType getWsDirType() {
        return wsDirType;
    }

    public void setWsDirType(WsDirType wsDirType) {
        this.wsDirType = wsDirType;
    }

    public String getWsParentDir() {
        return wsParentDir;
    }

    public void setWsParentDir(String wsParentDir) {
        this.wsParentDir = wsParentDir;
    }

    public String getWsDir() {
        return wsDir;
    }

    public void setWsDir(String wsDir) {
        this.wsDir = wsDir;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * Uses the same blank test as the kill parameters. An inherited value of null, "" or "   "
     * (trimmed to "") yields ShellJobOutput's fully qualified class name; any other value is
     * returned untrimmed.
     */
    @Override
    public String getOutputType() {
        if (null != super.getOutputType() && !super.getOutputType().trim().equals("")) {
            return super.getOutputType();
        } else {
            return "com.baidu.agile.server.job.bean.concrete.ShellJobOutput";
        }
    }

    @Override
    public String toString() {
        // Prints scriptType through killDescendant but leaves out shellScript, agentName and
        // inherited fields. Enum fields print by their constant names.
        final StringBuilder sb = new StringBuilder("ShellJobParameter{");
        sb.append("scriptType=").append(scriptType);
        sb.append(", wrapers=").append(wrapers);
        sb.append(", shellHook=").append(shellHook);
        sb.append(", reports=").append(reports);
        sb.append(", retainWorkspaceCondition=").append(retainWorkspaceCondition);
        sb.append(", wsDirType=").append(wsDirType);
        sb.append(", wsParentDir='").append(wsParentDir).append('\'');
        sb.append(", wsDir='").append(wsDir).append('\'');
        sb.append(", killDescendant=").append(killDescendant);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 保留工作空间的条件
     */
    public enum RetainWorkspaceCondition {
        //任务失败时保留
        JOB_FAIL,
        //全部
        ALL
    }

    /**
     * 工作空间目录名称的类型
     */
    public enum WsDirType {
        /**
         * 当前任务uuid作为workspace的目录
         */
        JOB_UUID,
        /**
         * 固定工作目录
         */
        FIXED
    }

}
