/*
 * Job parameter that holds the uuid of the job to kill and makes KillJobOutput the default output
 * type.
 */
package com.baidu.agile.server.job.bean.concrete;

import com.baidu.agile.server.job.bean.JobBaseParameter;

public class KillJobParameter extends JobBaseParameter {

    private static final long serialVersionUID = 8360133567363025799L;

    /**
     * 需要kill的job的uuid.
     */
    private String targetJobUuid;

    public String getTargetJobUuid() {
        return targetJobUuid;
    }

    public void setTargetJobUuid(String targetJobUuid) {
        this.targetJobUuid = targetJobUuid;
    }

    /**
     * The inherited type wins only if it has non-blank text. For example, null or "  " (which
     * trims to "") gives KillJobOutput's fully qualified class name.
     */
    @Override
    public String getOutputType() {
        if (null != super.getOutputType() && !super.getOutputType().trim().equals("")) {
            return super.getOutputType();
        } else {
            return "com.baidu.agile.server.job.bean.concrete.KillJobOutput";
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("KillJobParameter{");
        // Only targetJobUuid is printed; fields from JobBaseParameter are left out.
        sb.append("targetJobUuid='").append(targetJobUuid).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
