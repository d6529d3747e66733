/*
 * Result of a shell job: a boxed exit code plus a list of hook responses whose element type is T.
 */
package com.baidu.agile.server.job.bean.concrete;

import com.baidu.agile.server.job.bean.JobBaseOutput;
import com.baidu.agile.server.job.bean.hook.ShellHookResponse;
import com.baidu.agile.server.utils.RawObject;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

/**
 * T is bounded by ShellHookResponse. Jackson serializes and deserializes each element of
 * hookResponse separately through RawObject's Serializer and Deserializer, as set by contentUsing.
 */
public class ShellJobOutput<T extends ShellHookResponse> extends JobBaseOutput {
    private static final long serialVersionUID = -3501328062763188322L;

    /**
     * Shell命令的退出码
     */
    private Integer exitCode;

    /**
     * bash返回的shell hook的响应列表
     */
    @JsonDeserialize(contentUsing = RawObject.Deserializer.class)
    @JsonSerialize(contentUsing = RawObject.Serializer.class)
    private List<T> hookResponse;

    /**
     * Null until set, because the field is a boxed Integer with no default.
     */
    public Integer getExitCode() {
        return exitCode;
    }

    public void setExitCode(Integer exitCode) {
        this.exitCode = exitCode;
    }

    /**
     * Returns the stored list itself, so changes made by the caller appear in this output.
     */
    public List<T> getHookResponse() {
        return hookResponse;
    }

    public void setHookResponse(List<T> hookResponse) {
        this.hookResponse = hookResponse;
    }

    @Override
    public String toString() {
        // Prints only exitCode; hook responses and inherited fields are left out.
        final StringBuffer sb = new StringBuffer("ShellJobOutput{");
        sb.append("exitCode=").append(exitCode);
        sb.append('}');
        return sb.toString();
    }

}
