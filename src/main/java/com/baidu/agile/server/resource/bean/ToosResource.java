/*
 * Describes what a job asks for on an agent: a resource pool id (0 unless set), a container image,
 * and disk, memory and CPU needs. When no requirement has been set, the getter falls back to one
 * shared default of 1000 MB disk, 1000 MB memory and one CPU.
 */
package com.baidu.agile.server.resource.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ToosResource implements AgentResource {

    private static final long serialVersionUID = -2311280608232454808L;

    /**
     * 作为默认值
     */
    private static final ResourceRequirement DEFAULT = new ResourceRequirement();

    /**
     * 此类资源对应的资源池Id
     */
    private Long resourcePoolId = 0L;

    /**
     * 在对应的容器环境下，所使用的镜像
     */
    private String image;

    /**
     * 申请的资源需求
     */
    private ResourceRequirement resourceRequirement;

    /**
     * 资源需求，包含申请的资源内存、磁盘、CPU等资源
     */
    public static class ResourceRequirement implements Serializable {

        private static final long serialVersionUID = 6364966070860751789L;

        /**
         * Jackson maps this to the JSON key "disk", so JSON uses the short name while the Java
         * field carries the MB unit; the same holds for "memory" and "cpu" below.
         */
        @JsonProperty("disk")
        private int diskMb = 1000;

        @JsonProperty("memory")
        private int memMb = 1000;

        /**
         * A float, so a fractional value such as 0.5 can be stored.
         */
        @JsonProperty("cpu")
        private float cpuNum = 1;

        public int getDiskMb() {
            return diskMb;
        }

        public void setDiskMb(int diskMb) {
            this.diskMb = diskMb;
        }

        public int getMemMb() {
            return memMb;
        }

        public void setMemMb(int memMb) {
            this.memMb = memMb;
        }

        public float getCpuNum() {
            return cpuNum;
        }

        public void setCpuNum(float cpuNum) {
            this.cpuNum = cpuNum;
        }
    }

    public Long getResourcePoolId() {
        return resourcePoolId;
    }

    public void setResourcePoolId(Long resourcePoolId) {
        this.resourcePoolId = resourcePoolId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ResourceRequirement getResourceRequirement() {
        // Never returns null: when unset, it returns the shared static DEFAULT instance, so
        // calling its setters changes the requirement seen by every ToosResource that has none of
        // its own.
        return null == resourceRequirement ? DEFAULT : resourceRequirement;
    }

    public void setResourceRequirement(ResourceRequirement resourceRequirement) {
        this.resourceRequirement = resourceRequirement;
    }
}
