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
        PluginClasspathLoader.setClassOnly(true);
        PluginClasspathLoader.setPluginPackageDownloader(null);
    }

    @Test
    public void jarMapsItsParameterToItsExecutorOnce() throws Exception {
        File jar = PluginJars.build(folder.getRoot(), "pluga");
        Map<String, PluginExecutorWrapper> plugins = PluginClasspathLoader.loadPlugin(jar.getPath());
        PluginExecutorWrapper wrapper = plugins.get("pluga.Parameter");
        assertEquals("pluga", wrapper.getName());
        assertEquals("pluga.Executor", wrapper.getExecutorClazz().getName());
        assertNull(wrapper.getExecutorInstance());
        try {
            PluginClasspathLoader.loadPlugin(jar.getPath());
            throw new AssertionError("a jar loaded twice must be refused");
        } catch (PluginClassLoadException expected) {
            assertEquals("重复加载插件", expected.getMessage());
        }
    }

    @Test
    public void executorInstanceIsMadeWhenNotClassOnly() throws Exception {
        File jar = PluginJars.build(folder.getRoot(), "plugb");
        PluginClasspathLoader.setClassOnly(false);
        PluginExecutorWrapper wrapper = PluginClasspathLoader.loadPlugin(jar.getPath()).get("plugb.Parameter");
        assertEquals("plugb.Executor", wrapper.getExecutorInstance().getClass().getName());
    }

    @Test
    public void zipIsUnpackedBesideItselfAndItsJarsLoaded() throws Exception {
        File jar = PluginJars.build(folder.newFolder("build"), "plugc");
        File plugins = folder.newFolder("plugins");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(plugins, "p.zip")));
        zip.putNextEntry(new ZipEntry("p/plugc.jar"));
        zip.write(Files.readAllBytes(jar.toPath()));
        zip.close();
        assertEquals("plugc", PluginClasspathLoader.loadPlugin(plugins.getPath()).get("plugc.Parameter").getName());
        assertTrue(new File(plugins, "p/plugc.jar").isFile());
    }

    @Test
    public void absentPluginIsAskedOfTheDownloader() throws Exception {
        File jar = PluginJars.build(folder.getRoot(), "plugd");
        List<String> asked = new ArrayList<String>();
        PluginClasspathLoader.setPluginPackageDownloader(PluginJars.downloader(jar, asked));
        assertFalse(PluginClasspathLoader.hasClassLoaded("plugd.Parameter"));
        PluginClasspathLoader.tryLoadPluginIfAbsent("plugd.Parameter");
        PluginClasspathLoader.tryLoadPluginIfAbsent("plugd.Parameter");
        assertEquals("asked once, then loaded", 1, asked.size());
        assertEquals("plugd.Parameter", asked.get(0));
        assertNotNull(PluginClasspathLoader.getPluginExecutorByParamTypeName("plugd.Parameter"));
    }
}
