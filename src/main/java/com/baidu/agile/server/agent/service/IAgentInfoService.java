/*
 * Lookups of agent labels and resource briefs by group, and of the dynamic shell configuration for
 * an app id and group id pair.
 */
package com.baidu.agile.server.agent.service;

import com.baidu.agile.server.AgileJobServerException;
import com.baidu.agile.server.agent.bean.DynamicShellConfBean;
import com.baidu.agile.server.agent.bean.ResourceBrief;

import java.util.List;

/**
* 提供agent的基本信息
*/
public interface IAgentInfoService {
    List<String> loadAllAgentLabelByGroup(String group) throws AgileJobServerException;

    List<ResourceBrief> loadAllAgentByGroup(String group) throws AgileJobServerException;
    
    /**
     * Marked deprecated; getDynamicShellConfBean takes the same arguments and returns the same
     * type.
     */
    @Deprecated
    DynamicShellConfBean getDynamicShellConf(Long appId, Long groupId);
    
    DynamicShellConfBean getDynamicShellConfBean(Long appId, Long groupId);
}
