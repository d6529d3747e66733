/*
 * Serializable resource and image settings for a dynamically created machine: CPU, memory and disk
 * sizes, a resource pool id, and image server, space, name and tag. Every field starts non-null (0
 * or the empty string). Each setter except setResourcePoolId turns a null argument into that same
 * default, so values set through those setters read back non-null.
 */
package com.baidu.agile.server.agent.bean;

import java.io.Serializable;

/**
 * 动态机配置
 */
public class DynamicShellConfBean implements Serializable {

    private static final long serialVersionUID = 3926741423367756926L;

    /**
     * cpu，核心数，对应k8s的 cpu
     */
    private Float cpu = 0f;

    /**
     * 单位为 M
     */
    private Integer memory = 0;

    /**
     * 单位为 M
     */
    private Integer disk = 0;

    /**
     * 资源池id，用来获取kubernetes信息
     */
    private Long resourcePoolId = 0l;

    /**
     * 镜像服务器
     */
    private String imageServer = "";

    /**
     * 镜像空间
     */
    private String imageSpace = "";

    /**
     * 镜像名称
     */
    private String imageName = "";

    /**
     * 镜像tag名称
     */
    private String tagName = "";

    public Float getCpu() {
        return cpu;
    }

    /**
     * A null cpu becomes 0f, e.g. setCpu(null) then getCpu() gives 0.0; fractional core counts
     * such as 0.5 are kept as given.
     */
    public void setCpu(Float cpu) {
        if (null == cpu) {
            cpu = 0f;
        }
        this.cpu = cpu;
    }

    public Integer getMemory() {
        return memory;
    }

    public void setMemory(Integer memory) {
        if (null == memory) {
            memory = 0;
        }
        this.memory = memory;
    }

    public Integer getDisk() {
        return disk;
    }

    public void setDisk(Integer disk) {
        if (null == disk) {
            disk = 0;
        }
        this.disk = disk;
    }

    public Long getResourcePoolId() {
        return resourcePoolId;
    }

    /**
     * Stores the argument as is with no null default, so after setResourcePoolId(null)
     * getResourcePoolId() returns null, although the field starts at 0.
     */
    public void setResourcePoolId(Long resourcePoolId) {
        this.resourcePoolId = resourcePoolId;
    }

    public String getImageServer() {
        return imageServer;
    }

    /**
     * Null becomes the empty string, matching the field's initial value.
     */
    public void setImageServer(String imageServer) {
        if (null == imageServer) {
            imageServer = "";
        }
        this.imageServer = imageServer;
    }

    public String getImageSpace() {
        return imageSpace;
    }

    public void setImageSpace(String imageSpace) {
        if (null == imageSpace) {
            imageSpace = "";
        }
        this.imageSpace = imageSpace;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        if (null == imageName) {
            imageName = "";
        }
        this.imageName = imageName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        if (null == tagName) {
            tagName = "";
        }
        this.tagName = tagName;
    }
}
