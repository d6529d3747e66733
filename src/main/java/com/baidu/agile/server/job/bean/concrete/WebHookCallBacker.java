/*
 * Webhook callback settings: a target URL and a map from header names to values, both kept as
 * serializable bean fields with no checks.
 */
package com.baidu.agile.server.job.bean.concrete;

import com.baidu.agile.server.job.bean.JobBaseCallBacker;

import java.util.Map;

public class WebHookCallBacker extends JobBaseCallBacker {

    private static final long serialVersionUID = 6466335818254954154L;

    private String webHookUrl;

    private Map<String, String> webHookHeaders;

    public String getWebHookUrl() {
        return webHookUrl;
    }

    public void setWebHookUrl(String webHookUrl) {
        this.webHookUrl = webHookUrl;
    }

    /**
     * Returns the stored map itself, null when unset; nothing here validates header names or
     * values.
     */
    public Map<String, String> getWebHookHeaders() {
        return webHookHeaders;
    }

    public void setWebHookHeaders(Map<String, String> webHookHeaders) {
        this.webHookHeaders = webHookHeaders;
    }

    @Override
    public String toString() {
        // Prints only the URL and leaves the headers map out.
        final StringBuilder sb = new StringBuilder("WebHookCallBacker{");
        sb.append("webHookUrl='").append(webHookUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
