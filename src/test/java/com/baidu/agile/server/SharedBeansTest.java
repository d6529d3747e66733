/*
 * Pins down the rules of the beans that the agent shares with the job server: job status grouping,
 * output-type and secure-key fallbacks, CommonResponse messages, the pluggable command-info
 * generator, the coverage bean's copy of ratios, and null-to-default mapping in the shell and
 * resource beans. SystemCmdInfoFactory keeps its generator in static state, so each test ends by
 * clearing it.
 */
package com.baidu.agile.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.agile.server.agent.bean.AgentMonitor;
import com.baidu.agile.server.agent.bean.DynamicShellConfBean;
import com.baidu.agile.server.agent.bean.SystemCmd;
import com.baidu.agile.server.agent.bean.SystemCmdInfoFactory;
import com.baidu.agile.server.agent.bean.job.AgentJobConfirm;
import com.baidu.agile.server.agent.bean.job.AgentJobResult;
import com.baidu.agile.server.common.CommonResponse;
import com.baidu.agile.server.job.bean.JobStatus;
import com.baidu.agile.server.job.bean.concrete.KillAgentParameter;
import com.baidu.agile.server.job.bean.concrete.KillJobParameter;
import com.baidu.agile.server.job.bean.concrete.ShellJobParameter;
import com.baidu.agile.server.job.bean.hook.cov.DayunheCovBean;
import com.baidu.agile.server.job.bean.hook.cov.ShellCovHookResponse;
import com.baidu.agile.server.resource.bean.ToosResource;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/**
 * The rules of the beans that the agent shares with its job server.
 */
public class SharedBeansTest {

    @After
    public void resetGenerator() {
        // Clears the static generator, so the custom one set in systemCmdInfoComesFromTheGenerator
        // does not reach later tests.
        SystemCmdInfoFactory.setGenerator(null);
    }

    @Test
    public void jobStatusRules() {
        // Only WAITING and RUNNING are named, yet DISPATCHED is expected first, so asking for
        // WAITING brings DISPATCHED along.
        assertEquals(Arrays.asList(JobStatus.DISPATCHED, JobStatus.WAITING, JobStatus.RUNNING),
                JobStatus.getStatus(new String[] {"WAITING", "RUNNING"}));
        // The failed group is exactly FAILED, KILL_FAILED and KILLED, in that order; TIMEOUT and
        // UNSTABLE are not in it.
        assertEquals(Arrays.asList(JobStatus.FAILED, JobStatus.KILL_FAILED, JobStatus.KILLED),
                JobStatus.getAllFailedStatus());
        // The three in-flight statuses are not finished, while UNSTABLE and TIMEOUT count as
        // finished.
        assertFalse(JobStatus.isFinish(JobStatus.WAITING));
        assertFalse(JobStatus.isFinish(JobStatus.DISPATCHED));
        assertFalse(JobStatus.isFinish(JobStatus.RUNNING));
        assertTrue(JobStatus.isFinish(JobStatus.UNSTABLE));
        assertTrue(JobStatus.isFinish(JobStatus.TIMEOUT));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownJobStatusNameIsRejected() {
        // A name that matches no status, such as DONE, throws IllegalArgumentException instead of
        // being skipped.
        JobStatus.getStatus(new String[] {"DONE"});
    }

    @Test
    public void jobParametersFallBackToTheirOutputType() {
        // With no outputType set, each parameter returns its own output class name;
        // KillAgentParameter shares KillJobOutput.
        assertEquals("com.baidu.agile.server.job.bean.concrete.ShellJobOutput",
                new ShellJobParameter().getOutputType());
        assertEquals("com.baidu.agile.server.job.bean.concrete.KillJobOutput",
                new KillJobParameter().getOutputType());
        assertEquals("com.baidu.agile.server.job.bean.concrete.KillJobOutput",
                new KillAgentParameter().getOutputType());
        KillJobParameter blank = new KillJobParameter();
        // A blank outputType counts as unset, so the default comes back.
        blank.setOutputType("  ");
        assertEquals("com.baidu.agile.server.job.bean.concrete.KillJobOutput", blank.getOutputType());
        ShellJobParameter set = new ShellJobParameter();
        set.setOutputType("my.Output");
        assertEquals("my.Output", set.getOutputType());
    }

    @Test
    public void blankSecureKeyFallsBackToAgentUuid() {
        // A blank secure key falls back to the agent uuid, and a real one is returned as given.
        AgentJobConfirm confirm = new AgentJobConfirm();
        confirm.setAgentUuid("agent-1");
        confirm.setSecureKey(" ");
        assertEquals("agent-1", confirm.getSecureKey());
        confirm.setSecureKey("key-1");
        assertEquals("key-1", confirm.getSecureKey());

        AgentJobResult result = new AgentJobResult();
        result.setAgentUuid("agent-2");
        // A key that was never set falls back to the uuid in the same way.
        assertEquals("agent-2", result.getSecureKey());
        result.setSecureKey("key-2");
        assertEquals("key-2", result.getSecureKey());
    }

    @Test
    public void monitorBeanLeavesTheSecureKeyOutOfItsText() {
        AgentMonitor monitor = new AgentMonitor();
        monitor.setUuid("agent-3");
        monitor.setSecureKey("key-3");
        // toString includes the uuid but never the secure key.
        assertTrue(monitor.toString(), monitor.toString().contains("agent-3"));
        assertFalse(monitor.toString(), monitor.toString().contains("key-3"));
    }

    @Test
    public void commonResponseMessages() {
        // The default constructor gives STATUS_OK with a null message, not OK's standard text.
        assertEquals(CommonResponse.STATUS_OK, new CommonResponse().getStatus());
        assertNull(new CommonResponse().getMessage());
        // A known status with no explicit message gets its standard text; an unknown code such as
        // 555 gets null.
        assertEquals("Json syntax error.", new CommonResponse(CommonResponse.STATUS_JSON_SYNTAX_ERROR).getMessage());
        assertNull(new CommonResponse(555).getMessage());
        // An explicit message wins over the standard one.
        assertEquals("mine", new CommonResponse(CommonResponse.UNKNOWN_ERROR, "mine").getMessage());
        CommonResponse response = new CommonResponse(CommonResponse.STATUS_OK, "mine");
        // setStatus replaces the message with the new status's standard text, trailing space
        // included, and drops "mine".
        response.setStatus(CommonResponse.STATUS_NO_PERMISSION);
        assertEquals("Permission denied. ", response.getMessage());
    }

    @Test
    public void systemCmdInfoComesFromTheGenerator() {
        // With no generator set, a command still yields an EmptyCmdInfo rather than null.
        assertTrue(new CommonResponse(SystemCmd.AGENT_UPDATE).getSystemCmdInfo()
                instanceof SystemCmdInfoFactory.EmptyCmdInfo);
        final SystemCmdInfoFactory.AgentUpdateInfo info = new SystemCmdInfoFactory.AgentUpdateInfo();
        // This generator answers only AGENT_UPDATE and returns null for every other command.
        SystemCmdInfoFactory.setGenerator(new SystemCmdInfoFactory.InfoGenerator() {
            @Override
            public SystemCmdInfoFactory.ICmdInfo generate(SystemCmd cmd) {
                return SystemCmd.AGENT_UPDATE == cmd ? info : null;
            }
        });
        assertSame(info, new CommonResponse(SystemCmd.AGENT_UPDATE).getSystemCmdInfo());
        // The generator's null is passed through unchanged for REJECT.
        assertNull(SystemCmdInfoFactory.instance(SystemCmd.REJECT));
        // A null command yields EmptyCmdInfo even while a generator is set.
        assertTrue(SystemCmdInfoFactory.instance(null) instanceof SystemCmdInfoFactory.EmptyCmdInfo);
    }

    @Test
    public void dayunheCovKeepsTheThreeRatios() {
        ShellCovHookResponse response = new ShellCovHookResponse();
        response.setTotalIncLineCov(0.5);
        response.setTotalBranchCov(0.25);
        response.setLineTotalNum(10L);
        // The line and branch ratios are copied over; funcCov, never set on the response, stays
        // null.
        DayunheCovBean bean = DayunheCovBean.assembleDayunheCov(response);
        assertEquals(Double.valueOf(0.5), bean.getTotalIncLineCov());
        assertEquals(Double.valueOf(0.25), bean.getTotalBranchCov());
        assertNull(bean.getFuncCov());
    }

    @Test
    public void dynamicShellConfMapsNullToDefaults() {
        // Every setter is given null; the numeric getters then return 0, the image strings return
        // "", and resourcePoolId stays null.
        DynamicShellConfBean bean = new DynamicShellConfBean();
        bean.setCpu(null);
        bean.setMemory(null);
        bean.setDisk(null);
        bean.setImageServer(null);
        bean.setImageSpace(null);
        bean.setImageName(null);
        bean.setTagName(null);
        bean.setResourcePoolId(null);
        assertEquals(Float.valueOf(0f), bean.getCpu());
        assertEquals(Integer.valueOf(0), bean.getMemory());
        assertEquals(Integer.valueOf(0), bean.getDisk());
        assertArrayEquals(new String[] {"", "", "", ""}, new String[] {bean.getImageServer(),
            bean.getImageSpace(), bean.getImageName(), bean.getTagName()});
        assertNull(bean.getResourcePoolId());
    }

    @Test
    public void toosResourceFallsBackToTheDefaultRequirement() {
        ToosResource resource = new ToosResource();
        // With nothing set, the getter supplies a default of 1000 MB disk, 1000 MB memory and 1
        // CPU.
        ToosResource.ResourceRequirement requirement = resource.getResourceRequirement();
        assertEquals(1000, requirement.getDiskMb());
        assertEquals(1000, requirement.getMemMb());
        assertEquals(1f, requirement.getCpuNum(), 0f);
        ToosResource.ResourceRequirement own = new ToosResource.ResourceRequirement();
        resource.setResourceRequirement(own);
        // Once set, the same requirement instance is returned, not a copy or the default.
        assertSame(own, resource.getResourceRequirement());
    }
}
