/*
 * Script kinds, each tied to a file extension. SH and BASH share ".sh", so the extension alone
 * cannot tell them apart.
 */
package com.baidu.agile.server.job.bean.concrete;

public enum ScriptType {
    SH(".sh"), BASH(".sh"), BAT(".bat");

    private String fileExtension;

    ScriptType(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getFileExtension() {
        return fileExtension;
    }
}
