/*
 * Builds a throwaway plug-in jar for the loader tests. build writes the sources of Parameter and
 * Executor under the package name, compiles them against the directory or jar that holds
 * JobBaseParameter, and packs the two class files into <name>.jar. downloader returns a fake
 * package downloader that records each class it is asked for and always answers with the given
 * jar.
 */
package com.baidu.agile.server.utils;

import com.baidu.agile.server.job.bean.JobBaseParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * Builds a plug-in jar that is not on the class path: package {@code name} holds a public
 * {@code Parameter} (a JobBaseParameter with a {@code target}) and a public {@code Executor}.
 */
final class PluginJars {

    private PluginJars() {
    }

    static File build(File dir, String name) throws IOException {
        // Sources go under <name>-src/<name>, so each folder matches its package and the names
        // never clash between plug-ins.
        File src = new File(dir, name + "-src/" + name);
        File classes = new File(dir, name + "-classes");
        src.mkdirs();
        classes.mkdirs();
        File parameter = write(new File(src, "Parameter.java"), "package " + name + ";\n"
                + "public class Parameter extends com.baidu.agile.server.job.bean.JobBaseParameter {\n"
                + "  private String target;\n"
                + "  public String getTarget() { return target; }\n"
                + "  public void setTarget(String target) { this.target = target; }\n"
                + "}\n");
        File executor = write(new File(src, "Executor.java"), "package " + name + ";\n"
                + "import com.baidu.agile.server.agent.plugin.*;\n"
                + "public class Executor implements IExecutor {\n"
                + "  public com.baidu.agile.server.job.bean.JobBaseOutput execute(IContext c, IAgentProxy p) { return null; }\n"
                + "  public boolean kill(IContext c, IAgentProxy p) { return true; }\n"
                + "}\n");
        // Where JobBaseParameter was loaded from, a class folder or a jar, becomes the compile
        // class path for the plug-in sources.
        String classPath = new File(JobBaseParameter.class.getProtectionDomain().getCodeSource()
                .getLocation().getPath()).getPath();
        // getSystemJavaCompiler returns null on a runtime without a compiler, so these tests need
        // a JDK.
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        // Null streams send compiler output to the console; any nonzero result means a compile
        // error.
        if (0 != compiler.run(null, null, null, "-cp", classPath, "-d", classes.getPath(),
                parameter.getPath(), executor.getPath())) {
            throw new IOException("plug-in " + name + " does not compile");
        }
        File jar = new File(dir, name + ".jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        try {
            // Only the two class files go in, at <name>/<Class>.class, with no manifest.
            for (String cls : Arrays.asList("Parameter", "Executor")) {
                out.putNextEntry(new JarEntry(name + "/" + cls + ".class"));
                out.write(Files.readAllBytes(new File(classes, name + "/" + cls + ".class").toPath()));
                out.closeEntry();
            }
        } finally {
            out.close();
        }
        return jar;
    }

    /**
     * A downloader that notes each class name asked for and answers with the jar.
     */
    static IPluginPackageDownloader downloader(final File jar, final List<String> asked) {
        // Returns the same jar path whatever class name it is asked for.
        return new IPluginPackageDownloader() {
            @Override
            public String tryToDownloadPluginPackage(String fullClassName) {
                asked.add(fullClassName);
                return jar.getPath();
            }
        };
    }

    private static File write(File file, String text) throws IOException {
        // Writes the text as UTF-8 and overwrites any earlier file.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
