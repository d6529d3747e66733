package com.baidu.agile.server.job.service;

import com.baidu.agile.server.AgileJobServerException;
import com.baidu.agile.server.job.bean.JobBaseCallBacker;
import com.baidu.agile.server.job.bean.JobBaseParameter;
import com.baidu.agile.server.resource.bean.AgentResource;

import java.util.Map;

/**
 * 功能描述: 类似于一个Job控制器, 负责Job的增,删,查等功能. 具体的可参考接口中的注释说明<br>
 */
public interface JobManager {

    /**
     * 使用默认的空白资源类及其资源需求量来注册Job到Master上.
     */
    public String registerJob(JobBaseParameter parameter, JobBaseCallBacker callBacker) throws AgileJobServerException;

    /**
     * @deprecated
     * 
     *             由第三方自行指定资源类. 若指定的Job默认资源类非此类, 可能会导致分发到Slave上时不可执行. 可参考
     *             com.baidu.agile.toos.job.spi.TestSpi
     *             .getResourceClazz()得到此JobCode默认的资源类.
     */
    @Deprecated
    public <ResourceT extends AgentResource> String registerJob(JobBaseParameter parameter, JobBaseCallBacker callBacker, ResourceT resource)
            throws AgileJobServerException;

    /**
     * 由第三方自行指定资源类及其资源需求.
     * 
     * 若指定的Job默认资源类非此类, 可能会导致分发到Slave上时不可执行.
     * 
     */
    public <ResourceT extends AgentResource> String registerJob(JobBaseParameter parameter, JobBaseCallBacker callBacker, ResourceT resource, Map<String, String> jobAttributes)
            throws AgileJobServerException;

    /**
     * 根据JobId来强制删除未执行, 正在执行或者以执行完要被清理掉的Job.
     * 
     * @param jobId
     * @throws AgileJobServerException
     */
    public void killJob(String jobId) throws AgileJobServerException;

    /**
     * 注册新任务时, 由这个方法做预检查, 通过参数中的某些信息, 检查是否可以正常执行.
     * 
     * @param jobParameter
     *            待检测的Job参数信息
     * @throws AgileJobServerException
     *             多种可能的失败都会抛出异常. 此时如果继续调用注册新任务接口, 可能会无法正常执行
     */
    public void preCheck4RegisterJob(JobBaseParameter jobParameter) throws AgileJobServerException;



}
