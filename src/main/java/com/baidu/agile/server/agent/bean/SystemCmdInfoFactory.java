/*
 * Builds the extra payload object for a system command through one static, process-wide generator.
 * Until setGenerator supplies a generator, instance returns a fresh EmptyCmdInfo for any command;
 * afterwards it forwards each non-null command to that generator. The nested classes are the
 * payload types: an update-info carrier for download details, and an empty carrier with an
 * optional message.
 */
package com.baidu.agile.server.agent.bean;

import java.io.Serializable;

public class SystemCmdInfoFactory {

    /**
     * Shared by all callers; setGenerator replaces it for every later instance call, and passing
     * null restores the empty-payload behaviour.
     */
    private static InfoGenerator generator;

    public static ICmdInfo instance(SystemCmd cmd) {
        // A null cmd also yields an EmptyCmdInfo instead of reaching the generator, so generators
        // never receive null from here.
        if (null == generator || null == cmd) {
            return new EmptyCmdInfo();
        }

        return generator.generate(cmd);
    }

    public static void setGenerator(InfoGenerator realGenerator) {
        SystemCmdInfoFactory.generator = realGenerator;

    }

    /**
     * @see SystemCmd#AGENT_UPDATE
     *
     */
    public static class AgentUpdateInfo implements ICmdInfo, Serializable {

        private static final long serialVersionUID = 2016690366262992349L;

        private String downloadUrl;

        private String user;

        /**
         * Held as plain text and returned by getPassword unchanged.
         */
        private String password;

        private String startUpArgs;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getStartUpArgs() {
            return startUpArgs;
        }

        public void setStartUpArgs(String startUpArgs) {
            this.startUpArgs = startUpArgs;
        }

    }

    /**
     * 空的命令信息，对于一些不需要传递任何信息的命令设为此类型
     *
     * @see SystemCmd#CONFIG_UPDATE
     */
    public static class EmptyCmdInfo implements ICmdInfo, Serializable {

        private static final long serialVersionUID = 2551397485111602496L;

        private String msg;

        public EmptyCmdInfo(String msg) {
            super();
            this.msg = msg;
        }

        public EmptyCmdInfo() {
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }

    /**
     * 用于传递命令的额外信息
     */
    public static interface ICmdInfo {
    }

    /**
     * 用于传递命令的额外信息的生成
     */
    public static interface InfoGenerator {

        ICmdInfo generate(SystemCmd cmd);
    }
}
