/*
 * Mutable result model for an agent upgrade with two independent boolean flags; the no-argument
 * constructor leaves both false, and the other constructor sets both in one call.
 */
package com.baidu.agile.agent.upgrade;

/**
 * 升级Agent结果Model。
 */
public class UpgradeStatus{
    /**
     * 踢下线
     */
    private boolean online;

    /**
     * 已是最新版本
     */    
    private boolean newestVersion;
    


    /**
     * Both flags start false; the setters may change them afterwards.
     */
    public UpgradeStatus(){        
    }

    public UpgradeStatus(boolean online, boolean newestVersion){
        this.online=online;
        this.newestVersion=newestVersion;
    }
    
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isNewestVersion() {
        return newestVersion;
    }

    public void setNewestVersion(boolean newestVersion) {
        this.newestVersion = newestVersion;
    }

}
