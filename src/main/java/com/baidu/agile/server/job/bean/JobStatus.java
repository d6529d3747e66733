/*
 * Lists the job states and gives static helpers that group the failure states, parse status names
 * into constants, and split finished states from unfinished ones.
 */
package com.baidu.agile.server.job.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务的状态
 */

public enum JobStatus {
    WAITING, DISPATCHED, RUNNING, SUCC, FAILED, UNSTABLE, KILL_FAILED, KILLED, TIMEOUT;

    /**
     * Builds a new list on each call, so callers may change it. UNSTABLE and TIMEOUT are not in
     * it.
     */
    public static List<JobStatus> getAllFailedStatus() {
        List<JobStatus> failedStatus = new ArrayList<>();
        failedStatus.add(FAILED);
        failedStatus.add(KILL_FAILED);
        failedStatus.add(KILLED);
        return failedStatus;
    }

    /**
     * Each name goes through valueOf, so an unknown name makes the call throw. "WAITING" also adds
     * DISPATCHED just before it: ["WAITING","SUCC"] gives [DISPATCHED, WAITING, SUCC].
     */
    public static List<JobStatus> getStatus(String[] statusArray) {
        List<JobStatus> statusList = new ArrayList<>();
        for (String status : statusArray) {
            if ("WAITING".equals(status)) {
                statusList.add(DISPATCHED);
            }
            statusList.add(valueOf(status));
        }
        return statusList;
    }

    /**
     * Any status other than WAITING, DISPATCHED or RUNNING counts as finished. Because equals is
     * called on the constants, a null status also returns true.
     */
    public static boolean isFinish(JobStatus status) {
        if (!WAITING.equals(status) && !DISPATCHED.equals(status) && !RUNNING.equals(status)) {
            return true;
        }
        return false;
    }
}
