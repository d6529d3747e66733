/*
 * Tests PluginClasspathLoader with plug-in jars that PluginJars compiles at run time. The tests
 * load plug-ins from a jar, a folder holding a zip, a zip path, and through the downloader. Each
 * load maps a parameter class name to a wrapper of the plug-in's name and executor class, with an
 * executor instance only when classOnly is off. reset restores the loader's static switches after
 * each test.
 */
package com.baidu.agile.server.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.agile.server.agent.plugin.PluginExecutorWrapper;
import com.baidu.agile.server.exception.PluginClassLoadException;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Plug-in loading from jars, zips and the downloader. The loader is static, so each test builds
 * plug-ins of its own names.
 */
public class PluginClasspathLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void reset() {
        // Restores the defaults these tests rely on: classes only, with no downloader.
        PluginClasspathLoader.setClassOnly(true);
        PluginClasspathLoader.setPluginPackageDownloader(null);
    }

    @Test
    public void jarMapsItsParameterToItsExecutorOnce() throws Exception {
        File jar = PluginJars.build(folder.getRoot(), "pluga");
        Map<String, PluginExecutorWrapper> plugins = PluginClasspathLoader.loadPlugin(jar.getPath());
        // The map key is the parameter's full class name, and the wrapper's name is the plug-in
        // package.
        PluginExecutorWrapper wrapper = plugins.get("pluga.Parameter");
        assertEquals("pluga", wrapper.getName());
        assertEquals("pluga.Executor", wrapper.getExecutorClazz().getName());
        // No executor is instantiated while classOnly is true.
        assertNull(wrapper.getExecutorInstance());
        try {
            // Loading the same jar a second time must throw PluginClassLoadException with the
            // duplicate-load message.
            PluginClasspathLoader.loadPlugin(jar.getPath());
            throw new AssertionError("a jar loaded twice must be refused");
        } catch (PluginClassLoadException expected) {
            assertEquals("重复加载插件", expected.getMessage());
        }
    }

    @Test
    public void executorInstanceIsMadeWhenNotClassOnly() throws Exception {
        File jar = PluginJars.build(folder.getRoot(), "plugb");
        // With classOnly off, loading also instantiates the executor.
        PluginClasspathLoader.setClassOnly(false);
        PluginExecutorWrapper wrapper = PluginClasspathLoader.loadPlugin(jar.getPath()).get("plugb.Parameter");
        assertEquals("plugb.Executor", wrapper.getExecutorInstance().getClass().getName());
    }

    @Test
    public void zipIsUnpackedBesideItselfAndItsJarsLoaded() throws Exception {
        File jar = PluginJars.build(folder.newFolder("build"), "plugc");
        File plugins = folder.newFolder("plugins");
        // The zip holds the jar under p/, and loading the plugins folder unpacks it to
        // plugins/p/plugc.jar.
        zip(new File(plugins, "p.zip"), "p/plugc.jar", jar);
        assertEquals("plugc", PluginClasspathLoader.loadPlugin(plugins.getPath()).get("plugc.Parameter").getName());
        assertTrue(new File(plugins, "p/plugc.jar").isFile());
    }

    @Test
    public void zipUnpackedBeforeARestartIsLoadedOnceFromItsFolder() throws Exception {
        // For each name, both the zip and an already-unpacked copy of its folder exist, the state
        // after an earlier run.
        for (String name : new String[] {"plugf", "plugg"}) {
            File jar = PluginJars.build(folder.getRoot(), name);
            zip(new File(folder.newFolder(name + "-plugins"), name + ".zip"), name + "/" + name + ".jar", jar);
            Files.copy(jar.toPath(), new File(folder.newFolder(name + "-plugins", name), name + ".jar").toPath());
        }
        // plugf is loaded by its zip path and plugg by its folder path; each must load once,
        // without a duplicate-load error.
        assertEquals("plugf", PluginClasspathLoader.loadPlugin(folder.getRoot() + "/plugf-plugins/plugf.zip")
                .get("plugf.Parameter").getName());
        assertEquals("plugg", PluginClasspathLoader.loadPlugin(folder.getRoot() + "/plugg-plugins")
                .get("plugg.Parameter").getName());
    }

    @Test
    public void absentPluginIsAskedOfTheDownloader() throws Exception {
        File jar = PluginJars.build(folder.getRoot(), "plugd");
        List<String> asked = new ArrayList<String>();
        // The downloader records every class name it is asked for and always answers with the
        // plugd jar.
        PluginClasspathLoader.setPluginPackageDownloader(PluginJars.downloader(jar, asked));
        assertFalse(PluginClasspathLoader.hasClassLoaded("plugd.Parameter"));
        // The first call finds the class absent and asks the downloader; the second finds it
        // loaded and asks nothing.
        PluginClasspathLoader.tryLoadPluginIfAbsent("plugd.Parameter");
        PluginClasspathLoader.tryLoadPluginIfAbsent("plugd.Parameter");
        assertEquals("asked once, then loaded", 1, asked.size());
        assertEquals("plugd.Parameter", asked.get(0));
        assertNotNull(PluginClasspathLoader.getPluginExecutorByParamTypeName("plugd.Parameter"));
    }

    /**
     * Writes a single entry holding the jar's bytes; closing the stream completes the zip.
     */
    private static void zip(File zipFile, String entry, File jar) throws Exception {
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
        zip.putNextEntry(new ZipEntry(entry));
        zip.write(Files.readAllBytes(jar.toPath()));
        zip.close();
    }
}
