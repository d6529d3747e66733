package com.baidu.agile.server.job.bean.concrete;

import com.baidu.agile.server.job.bean.JobBaseParameter;

/**
 * Names the agent to kill by uuid and adds nothing else to the base parameter.
 */
public class KillAgentParameter extends JobBaseParameter {

    private static final long serialVersionUID = 8360133567363025799L;

    /**
     * 需要kill的agent的uuid.
     */
    private String targetAgentUuid;

    public String getTargetAgentUuid() {
        return targetAgentUuid;
    }

    public void setTargetAgentUuid(String targetAgentUuid) {
        this.targetAgentUuid = targetAgentUuid;
    }

    /**
     * Keeps the inherited output type when it has non-blank text. A null, empty or whitespace-only
     * value falls back to KillJobOutput's class name.
     */
    @Override
    public String getOutputType() {
        if (null != super.getOutputType() && !super.getOutputType().trim().equals("")) {
            return super.getOutputType();
        }
        return "com.baidu.agile.server.job.bean.concrete.KillJobOutput";
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("KillAgentParameter{");
        sb.append("targetJobUuid='").append(targetAgentUuid).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
