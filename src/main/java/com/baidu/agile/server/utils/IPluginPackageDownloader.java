/*
 * Turns a fully qualified class name into a local plugin package path; callers treat a null or
 * blank result as no package.
 */
package com.baidu.agile.server.utils;

import com.baidu.agile.server.exception.PluginClassLoadException;

public interface IPluginPackageDownloader {

    public String tryToDownloadPluginPackage(String fullClassName) throws PluginClassLoadException;
}
