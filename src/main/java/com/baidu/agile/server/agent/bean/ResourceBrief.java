/*
 * Serializable summary of one resource: id, name, type, status, a has-resource flag, a deprecated
 * count and an optional nested pool summary of total and enabled counts. The constructors fill
 * growing subsets of these. Any field a constructor skips keeps its initializer, so hasResource
 * stays true and resourceCount stays 1 unless set, while status and poolResourceBrief stay null.
 * toString joins all fields and renders the nested summary through its own toString.
 */
package com.baidu.agile.server.agent.bean;

import java.io.Serializable;

/**
 * 资源简要信息类。
 */
public class ResourceBrief implements Serializable {

    private static final long serialVersionUID = -1573431785108712383L;

    private String resourceId;

    private String resourceName;

    private ResourceType type;

    /**
     * 主机数量，默认为1。
     */
    @Deprecated
    private Integer resourceCount = 1;

    /**
     * Starts true; only the six-argument constructor or the setter changes it, and either may set
     * it to null since it is a Boolean.
     */
    private Boolean hasResource = true;

    private ResourceStatus status;

    private PoolResourceBrief poolResourceBrief;

    public ResourceBrief() {
    }

    /**
     * Leaves status and poolResourceBrief null and keeps the defaults hasResource=true and
     * resourceCount=1.
     */
    public ResourceBrief(String resourceId, String resourceName, ResourceType type) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.type = type;
    }

    public ResourceBrief(String resourceId, String resourceName, ResourceType type, ResourceStatus status) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.type = type;
        this.status = status;
    }

    /**
     * Only constructor that sets hasResource and the pool summary; resourceCount is still left at
     * its default of 1.
     */
    public ResourceBrief(String resourceId, String resourceName, Boolean hasResource, ResourceType type,
            ResourceStatus status, PoolResourceBrief poolResourceBrief) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.hasResource = hasResource;
        this.type = type;
        this.status = status;
        this.poolResourceBrief = poolResourceBrief;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * Deprecated field, still returned; it is 1 unless changed through setResourceCount.
     */
    public Integer getResourceCount() {
        return resourceCount;
    }

    public void setResourceCount(Integer resourceCount) {
        this.resourceCount = resourceCount;
    }

    public Boolean getHasResource() {
        return hasResource;
    }

    public void setHasResource(Boolean hasResource) {
        this.hasResource = hasResource;
    }

    public ResourceStatus getStatus() {
        return status;
    }

    public void setStatus(ResourceStatus status) {
        this.status = status;
    }

    public ResourceType getType() {
        return type;
    }

    public void setType(ResourceType type) {
        this.type = type;
    }

    public PoolResourceBrief getPoolResourceBrief() {
        return poolResourceBrief;
    }

    public void setPoolResourceBrief(PoolResourceBrief poolResourceBrief) {
        this.poolResourceBrief = poolResourceBrief;
    }

    @Override
    public String toString() {
        return "ResourceBrief{" + "resourceId='" + resourceId + ", resourceName='" + resourceName + ", type=" + type
                + ", resourceCount=" + resourceCount + ", hasResource=" + hasResource + ", status=" + status
                + ", poolResourceBrief=" + poolResourceBrief + '}';
    }

    /**
     * Both counts start at 0; the two-argument constructor stores them as given, with no check
     * between them, e.g. new PoolResourceBrief(5, 3) reports 3 enabled out of 5.
     */
    public static class PoolResourceBrief implements Serializable {

        private Integer allResourceCount = 0;

        private Integer enableResourceCount = 0;

        public PoolResourceBrief() {
        }

        public PoolResourceBrief(Integer allResourceCount, Integer enableResourceCount) {
            this.allResourceCount = allResourceCount;
            this.enableResourceCount = enableResourceCount;
        }

        public Integer getAllResourceCount() {
            return allResourceCount;
        }

        public void setAllResourceCount(Integer allResourceCount) {
            this.allResourceCount = allResourceCount;
        }

        public Integer getEnableResourceCount() {
            return enableResourceCount;
        }

        public void setEnableResourceCount(Integer enableResourceCount) {
            this.enableResourceCount = enableResourceCount;
        }

        /**
         * For counts 5 and 3 this renders as PoolResourceBrief{allResourceCount=5,
         * enableResourceCount=3}.
         */
        @Override
        public String toString() {
            return "PoolResourceBrief{" + "allResourceCount=" + allResourceCount + ", enableResourceCount="
                    + enableResourceCount + '}';
        }
    }
}
