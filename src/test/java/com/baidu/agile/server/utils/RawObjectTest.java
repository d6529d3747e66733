/*
 * Checks that agent job messages survive JSON round trips with their concrete classes intact,
 * using a plain ObjectMapper. Each polymorphic value travels as an object whose "clazz" names its
 * class and whose "object" holds its fields. Two static hooks are shared process-wide state: the
 * command-info generator in SystemCmdInfoFactory and the plugin package downloader in
 * PluginClasspathLoader. Tests install them before reading or writing, and the class clears them
 * afterwards.
 */
package com.baidu.agile.server.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.agile.server.agent.bean.SystemCmd;
import com.baidu.agile.server.agent.bean.SystemCmdInfoFactory;
import com.baidu.agile.server.agent.bean.job.AgentJob;
import com.baidu.agile.server.agent.bean.job.AgentJobResult;
import com.baidu.agile.server.common.CommonResponse;
import com.baidu.agile.server.job.bean.concrete.ScriptType;
import com.baidu.agile.server.job.bean.concrete.ShellJobOutput;
import com.baidu.agile.server.job.bean.concrete.ShellJobParameter;
import com.baidu.agile.server.job.bean.hook.cov.ShellCovHookResponse;
import com.baidu.agile.server.job.bean.hook.cov.ShellCoverageHook;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job messages as JSON, each object carried with its class name.
 */
public class RawObjectTest {

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Gives each test a fresh directory that is deleted after the test; only the plugin test
     * writes a jar into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both hooks are static, so without this reset a generator or downloader left by one test
     * would still be active in later tests in the same JVM.
     */
    @After
    public void reset() {
        SystemCmdInfoFactory.setGenerator(null);
        PluginClasspathLoader.setPluginPackageDownloader(null);
    }

    @Test
    public void agentJobKeepsItsParameterAndHookClasses() throws Exception {
        ShellCoverageHook hook = new ShellCoverageHook();
        hook.setHookId(3L);
        hook.setCovFile("cov.out");
        ShellJobParameter<ShellCoverageHook> parameter = new ShellJobParameter<ShellCoverageHook>();
        parameter.setShellScript("make test");
        parameter.setScriptType(ScriptType.BASH);
        parameter.setShellHook(Collections.singletonList(hook));
        // The value is written with a typed AgentJob but read back below as raw AgentJob.class, so
        // the parameter and hook classes can only come from the JSON itself.
        String json = mapper.writeValueAsString(new AgentJob<ShellJobParameter>("job-1", parameter));

        AgentJob<?> job = mapper.readValue(json, AgentJob.class);
        assertEquals("job-1", job.getJobUuid());
        ShellJobParameter<?> back = (ShellJobParameter<?>) job.getJobParameter();
        assertEquals("make test", back.getShellScript());
        assertEquals(ScriptType.BASH, back.getScriptType());
        // This cast throws ClassCastException if the hook list element comes back as anything
        // other than ShellCoverageHook.
        ShellCoverageHook hookBack = (ShellCoverageHook) back.getShellHook().get(0);
        assertEquals(Long.valueOf(3L), hookBack.getHookId());
        assertEquals("cov.out", hookBack.getCovFile());
    }

    @Test
    public void agentJobResultKeepsItsOutputAndCoverageKeys() throws Exception {
        // The JSON is written by hand to pin the wire format: output and each hook-list element
        // are wrapped separately in clazz/object pairs, and the coverage keys are snake_case.
        String json = "{\"secureKey\":\"key-1\",\"output\":{\"clazz\":\"" + ShellJobOutput.class.getName()
                + "\",\"object\":{\"exitCode\":0,\"hookResponse\":[{\"clazz\":\""
                + ShellCovHookResponse.class.getName()
                + "\",\"object\":{\"hookId\":3,\"line_cov\":0.5,\"br_cov\":0.25,\"func_cov\":0.75}}]}}}";
        AgentJobResult<?> result = mapper.readValue(json, AgentJobResult.class);
        ShellCovHookResponse cov = (ShellCovHookResponse) ((ShellJobOutput<?>) result.getOutput())
                .getHookResponse().get(0);
        // The keys map to the getters as line_cov to getTotalIncLineCov, br_cov to
        // getTotalBranchCov and func_cov to getFuncCov, so 0.5, 0.25 and 0.75 come back unchanged.
        assertEquals(Double.valueOf(0.5), cov.getTotalIncLineCov());
        assertEquals(Double.valueOf(0.25), cov.getTotalBranchCov());
        assertEquals(Double.valueOf(0.75), cov.getFuncCov());

        // A second pass checks that what the mapper writes can be read again, keeping secureKey,
        // exit code 0 and the nested hook response.
        String again = mapper.writeValueAsString(result);
        AgentJobResult<?> back = mapper.readValue(again, AgentJobResult.class);
        assertEquals("key-1", back.getSecureKey());
        ShellJobOutput<?> output = (ShellJobOutput<?>) back.getOutput();
        assertEquals(Integer.valueOf(0), output.getExitCode());
        assertEquals(Double.valueOf(0.75), ((ShellCovHookResponse) output.getHookResponse().get(0)).getFuncCov());
    }

    @Test
    public void commonResponseKeepsItsCommandInfo() throws Exception {
        SystemCmdInfoFactory.setGenerator(new SystemCmdInfoFactory.InfoGenerator() {
            @Override
            public SystemCmdInfoFactory.ICmdInfo generate(SystemCmd cmd) {
                SystemCmdInfoFactory.AgentUpdateInfo info = new SystemCmdInfoFactory.AgentUpdateInfo();
                info.setDownloadUrl("http://127.0.0.1/agent.tar.gz");
                return info;
            }
        });
        String json = mapper.writeValueAsString(new CommonResponse(SystemCmd.AGENT_UPDATE));
        // The generator is cleared before reading, so the download URL checked below must come
        // from the JSON rather than from the generator.
        SystemCmdInfoFactory.setGenerator(null);

        CommonResponse back = mapper.readValue(json, CommonResponse.class);
        assertEquals(SystemCmd.AGENT_UPDATE, back.getSystemCmd());
        SystemCmdInfoFactory.AgentUpdateInfo info = (SystemCmdInfoFactory.AgentUpdateInfo) back.getSystemCmdInfo();
        assertEquals("http://127.0.0.1/agent.tar.gz", info.getDownloadUrl());
    }

    @Test
    public void unknownClassMakesTheDeserializerLoadItsPlugin() throws Exception {
        File jar = PluginJars.build(folder.getRoot(), "plugmsg");
        List<String> asked = new ArrayList<String>();
        // The downloader records each class name it is asked for in the asked list.
        PluginClasspathLoader.setPluginPackageDownloader(PluginJars.downloader(jar, asked));
        String json = "{\"jobUuid\":\"job-2\",\"jobParameter\":{\"clazz\":\"plugmsg.Parameter\","
                + "\"object\":{\"target\":\"job-1\"}}}";
        // Reading the unknown "plugmsg.Parameter" must ask the downloader exactly once and then
        // yield an object of that exact class.
        AgentJob<?> job = mapper.readValue(json, AgentJob.class);
        assertEquals(Collections.singletonList("plugmsg.Parameter"), asked);
        assertEquals("plugmsg.Parameter", job.getJobParameter().getClass().getName());
        // Writing the plugin object back must still carry its own "target" field.
        assertTrue(mapper.writeValueAsString(job).contains("\"target\":\"job-1\""));
    }
}
