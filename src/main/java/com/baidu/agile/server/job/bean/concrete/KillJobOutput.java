package com.baidu.agile.server.job.bean.concrete;

import com.baidu.agile.server.job.bean.JobBaseOutput;

/**
 * Adds no fields beyond JobBaseOutput. KillJobParameter and KillAgentParameter use this class's
 * name as their default output type.
 */
public class KillJobOutput extends JobBaseOutput {

    private static final long serialVersionUID = 1156813908343730286L;

}
