/*
 * Loads plugin jars at runtime into a shared URLClassLoader and keeps a static registry of the
 * plugins found. A path may be a jar, a zip or a folder: folders are walked recursively, and zips
 * are extracted next to themselves and then walked. In each jar it looks for a public concrete
 * JobBaseParameter implementation and an IExecutor implementation, and registers a
 * PluginExecutorWrapper under the parameter class name. Lookups go by that name, and
 * tryLoadPluginIfAbsent asks the configured downloader for a path before loading. Jars are added
 * to whichever loader is current, so setClassLoader must be called before any loading.
 */
package com.baidu.agile.server.utils;

import com.baidu.agile.server.agent.plugin.IExecutor;
import com.baidu.agile.server.agent.plugin.PluginExecutorWrapper;
import com.baidu.agile.server.exception.PluginClassLoadException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * used for loading jar and get class name
 */
public final class PluginClasspathLoader {

    /**
     * Key type: the fully qualified name of a jar's concrete implementation becomes the registry
     * key.
     */
    private static final String JOB_PARAMETER_CLASS = "com.baidu.agile.server.job.bean.JobBaseParameter";

    /**
     * Value type: a jar's concrete implementation of this becomes the wrapper's executor class.
     */
    private static final String JOB_EXECUTOR_CLASS = "com.baidu.agile.server.agent.plugin.IExecutor";

    /**
     * Class加载器对象 
     */
    private static URLClassLoader classLoader;

    /**
     * Stays null until it is set, and while it is null tryLoadPluginIfAbsent does nothing.
     */
    private static IPluginPackageDownloader pluginPackageDownloader;

    /**
     * classOnly用于决定是否将Jar中的实现指定Interface类的对象直接New出来. 传true时只加载Class不new对象
     * 传false时, 提前new出来
     */
    private static boolean classOnly = true;

    /**
     * Maps a parameter class name to its plugin wrapper; hasClassLoaded and the getters read it
     * without synchronization while the synchronized loads write to it.
     */
    private static ConcurrentHashMap<String, PluginExecutorWrapper> pluginMapper =
            new ConcurrentHashMap<String, PluginExecutorWrapper>();

    /**
     * Holds jar file names, not paths, so a second jar with the same name in another folder is
     * rejected as a duplicate.
     */
    private static Set<String> loadedJars = new HashSet<String>();

    /**
     * Resolved during class initialization; if the reflective lookup fails, initAddMethod throws
     * and initialization of this class fails.
     */
    private static Method addURL = initAddMethod();

    static {
        // Reuses this class's own loader when it is a URLClassLoader so plugin jars join it;
        // otherwise it wraps that loader as the parent of an empty URLClassLoader, so plugin
        // classes can still see application classes.
        ClassLoader classLoader = PluginClasspathLoader.class.getClassLoader();
        if (classLoader instanceof URLClassLoader) {
            PluginClasspathLoader.classLoader = (URLClassLoader) classLoader;
        } else {
            PluginClasspathLoader.classLoader = new URLClassLoader(new URL[0], classLoader);
        }
    }

    public static void setClassLoader(URLClassLoader clazzLoader) {
        // Null is ignored and the current loader is kept; jars already added stay on the previous
        // loader.
        if (null != clazzLoader) {
            PluginClasspathLoader.classLoader = clazzLoader;
        }
    }

    public static URLClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Read on every loadPlugin call; passing false makes later loads create one executor instance
     * per plugin.
     */
    public static void setClassOnly(boolean classOnly) {
        PluginClasspathLoader.classOnly = classOnly;
    }

    public static synchronized void setPluginPackageDownloader(IPluginPackageDownloader downloader) {
        PluginClasspathLoader.pluginPackageDownloader = downloader;
    }

    /**
     * True only once a plugin for this parameter class has been registered; a class that is merely
     * on the classpath does not count.
     */
    public static boolean hasClassLoaded(String paramTypeName) {
        return pluginMapper.containsKey(paramTypeName);
    }

    /**
     * @param paramTypeName
     *            JobParameter里参数对象的具体class名称
     * @return 找不到时返回null;
     */
    public static PluginExecutorWrapper getPluginExecutorByParamTypeName(String paramTypeName) {
        // Guarded because ConcurrentHashMap throws NullPointerException on a null key.
        if (null == paramTypeName) {
            return null;
        }
        return pluginMapper.get(paramTypeName);
    }

    /**
     * Synchronized on the class, so concurrent callers asking for the same name download and load
     * it only once; loadPlugin re-enters the same lock.
     */
    public static synchronized void tryLoadPluginIfAbsent(String paramTypeName) {
        if (pluginMapper.containsKey(paramTypeName)) {
            return;
        }

        if (null == pluginPackageDownloader) {
            return;
        }

        try {
            String pluginFilePath = pluginPackageDownloader.tryToDownloadPluginPackage(paramTypeName);
            // A null or blank path means the downloader has no package for this name.
            if (null == pluginFilePath || "".equals(pluginFilePath.trim())) {
                return;
            }

            // The returned path may be a jar, a zip or a folder, and loading it can register other
            // plugins too; every failure, including a duplicate jar name, is swallowed, so callers
            // must check the registry afterwards.
            loadPlugin(pluginFilePath);
        } catch (Exception ignore) {
        }
    }

    public static Map<String, PluginExecutorWrapper> loadAllPluginInstalled() {
        // Returns a copy, so callers can iterate or change it without touching the registry.
        return new HashMap<String, PluginExecutorWrapper>(pluginMapper);
    }

    /**
     * @param pluginPath
     *            插件路径，可以是文件夹或具体文件
     * @return Map<JobParameterClazz, IExecutor> 其中IExecutor可能为null
     * @throws PluginClassLoadException
     *             异常
     */
    public static synchronized Map<String, PluginExecutorWrapper> loadPlugin(String pluginPath) throws PluginClassLoadException {
        // With the default classOnly=true, only executor classes are recorded and no instance is
        // created.
        return loadJarFiles(pluginPath, JOB_PARAMETER_CLASS, JOB_EXECUTOR_CLASS, !classOnly);
    }

    /**
     * 加载Job对应的JobParameter类第一个参数是Jar路径， 第二个参数 由Jar包中提取JobBaseParameter对应的实现Class.
     * 第三个参数 由Jar包中提取JobExecutor对应的实现Class.
     */
    private static Map<String, PluginExecutorWrapper> loadJarFiles(String filePath, String keyClassName,
                                                                   String valueClassName, boolean withExecutorIns) throws PluginClassLoadException {
        // A null or blank path loads nothing and returns the live registry, not a copy.
        if (null == filePath || filePath.trim().equals("")) {
            return pluginMapper;
        }

        File file = new File(filePath);
        loopFiles(file, keyClassName, valueClassName, withExecutorIns);

        return pluginMapper;
    }

    private static Method initAddMethod() {
        try {
            // URLClassLoader.addURL is protected; making it accessible lets jars be appended to an
            // existing loader at runtime.
            Method add = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
            add.setAccessible(true);
            return add;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    /**
     * 遍历插件文件夹里的所有文件， 如果是jar插件包，则解析出里面需要的类 如果是zip插件包则解压缩。
     * 
     * @param file
     * @param keyInterfaceName
     * @param valueInterfaceName
     * @throws PluginClassLoadException
     */
    private static void loopFiles(File file, String keyInterfaceName, String valueInterfaceName,
                                  boolean withExecutorIns) throws PluginClassLoadException {

        // Recurses through folders, so nested folders and the folders extracted from zips are
        // scanned to any depth.
        if (file.isDirectory()) {
            File[] tmps = file.listFiles();
            for (File tmp : tmps) {
                // Example: with both plugins/foo/ and plugins/foo.zip present, the folder is
                // skipped and reached later through the zip, so its jars are not loaded twice.
                if (tmp.isDirectory() && new File(tmp.getPath() + ".zip").isFile()) {
                    continue; // 由同名zip包加载
                }
                loopFiles(tmp, keyInterfaceName, valueInterfaceName, withExecutorIns);
            }
        } else {
            // Only names ending in .jar or .zip are handled; any other file is ignored.
            if (file.getAbsolutePath().endsWith(".jar")) {
                if (loadedJars.contains(file.getName())) {
                    throw new PluginClassLoadException("重复加载插件");
                }
                // The jar must be on the class loader before scanning, because extractPluginType
                // loads its classes through that loader.
                addURL(file);
                loadedJars.add(file.getName());

                try {
                    extractPluginType(file, keyInterfaceName, valueInterfaceName, withExecutorIns);
                } catch (Exception ex) {
                    // Removing the name allows a retry, but the URL added above stays on the class
                    // loader and the error is not rethrown.
                    loadedJars.remove(file.getName()); // 未加载成功, 可再次加载
                }
            } else {

                if (file.getAbsolutePath().endsWith(".zip")) {
                    // Example: /p/tool.zip gives the folder /p/tool.
                    String pluginFolder =
                            file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf(".zip"));

                    // An existing folder counts as already extracted, so the archive is not
                    // unpacked again. Entries go under the zip's parent, so jars turn up at
                    // pluginFolder only when the zip's contents sit in a top-level folder named
                    // after the zip.
                    boolean unzipOK = new File(pluginFolder).exists() // 已经解压过
                            || unZip(file.getAbsolutePath(), file.getParent());

                    if (!unzipOK) {
                        return;
                    }

                    loopFiles(new File(pluginFolder), keyInterfaceName, valueInterfaceName, withExecutorIns);
                }
            }
        }
    }


    /**
     * @param file
     *            Jar文件对象
     * @param keyInterfaceName
     *            要加载的实现该接口的类名(用来作为Map的Key)
     * @param valueInterfaceName
     *            要加载的实现该接口的类名(用来作为Map的value)
     * @throws ClassNotFoundException
     *             类没找到异常
     */
    private static void extractPluginType(File file, String keyInterfaceName, String valueInterfaceName,
                                          boolean withExecutorIns) throws ClassNotFoundException, IllegalAccessException, InstantiationException {

        // Throws unchecked on a read failure, which loopFiles catches like any other failure.
        Set<String> clazzNames = getClassNamesFromJar(file);

        String keyClassImplName = null;
        Class<?> valueClassImpl = null;

        // Class.forName resolves these through this class's own loader, not through classLoader.
        Class<?> keyInterface = Class.forName(keyInterfaceName);
        Class<?> valueInterface = Class.forName(valueInterfaceName);

        // Every class in the jar is loaded, so one class with a missing dependency aborts the
        // whole jar. Names come in sorted order and later matches overwrite earlier ones: if a.B
        // and a.C both qualify, a.C wins.
        for (String clNameInJar : clazzNames) {
            Class<?> clInJar = classLoader.loadClass(clNameInJar);
            if (isImplementedClass(keyInterface, clInJar)) {
                keyClassImplName = clNameInJar;
            }
            if (isImplementedClass(valueInterface, clInJar)) {
                valueClassImpl = clInJar;
            }
        }
        
        // A jar that lacks either implementation registers nothing but stays in loadedJars.
        if (null == valueClassImpl || null == keyClassImplName) {
            return;
        }

        PluginExecutorWrapper plugin = new PluginExecutorWrapper();
        plugin.setExecutorClazz(valueClassImpl);

        // Example: tool-1.0.jar gives the name tool-1.0.
        String pluginName = file.getName().substring(0, file.getName().lastIndexOf(".jar"));
        plugin.setName(pluginName);

        if (withExecutorIns) { // 选择直接Load的情况下（可能存在依赖问题，需要外部环境正推依赖完整）
            // Needs an accessible no-argument constructor; any instantiation error propagates, and
            // loopFiles then frees the jar name.
            plugin.setExecutorInstance((IExecutor) valueClassImpl.newInstance());
        }
        // Replaces any earlier plugin registered for the same parameter class.
        pluginMapper.put(keyClassImplName, plugin);
    }


    private static void addURL(File file) throws PluginClassLoadException {
        try {
            // Invoked on whichever loader is current, so a later setClassLoader does not carry
            // these jars over.
            addURL.invoke(classLoader, file.toURI().toURL());
        } catch (Exception ex) {
            throw new PluginClassLoadException(ex);
        }
    }

    /**
     * 
     * @param jarFile
     * @return set of names of classes in jar package
     */
    private static Set<String> getClassNamesFromJar(File jarFile) {
        // TreeSet keeps the names sorted, which fixes the scan order in extractPluginType.
        Set<String> result = new TreeSet<String>();
        JarFile jar = null;
        try {
            jar = new JarFile(jarFile);
            Enumeration<JarEntry> jarEntries = jar.entries();
            while (jarEntries.hasMoreElements()) {
                JarEntry jarEntry = jarEntries.nextElement();
                String className = getClassNameFromFileName(jarEntry.getName());
                if (className != null) {
                    result.add(className);
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            try {
                if (null != jar) {
                    jar.close();
                }
            } catch (IOException ignore) {
            }
        }
        return result;
    }

    private static String getClassNameFromFileName(String fileName) {
        String className = null;
        if (fileName.endsWith(".class")) {
            // Strips the six characters of ".class": com/x/Job$1.class gives com.x.Job$1. Nested
            // and anonymous classes are included, and backslashes are treated as separators too.
            String tmpClassName = fileName.substring(0, fileName.length() - 6).replace('\\', '.');
            className = tmpClassName.replace('/', '.');
        }
        return className;
    }


    /**
     * 判断clazz是否是interfaceClazz的子类(或实现类)
     * 
     * @param implementedClazz
     * @param clazz
     * @return
     */
    private static boolean isImplementedClass(Class<?> implementedClazz, Class<?> clazz) {
        if (implementedClazz == null || null == clazz) {
            return false;
        }

        if (implementedClazz.isAssignableFrom(clazz)) {
            int mod = clazz.getModifiers();
            // Requires a public, concrete class that is not an interface; the type itself passes
            // when it meets these tests.
            if (!Modifier.isAbstract(mod) && !Modifier.isInterface(mod) && Modifier.isPublic(mod)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将zip文件解压缩至目标路径（已存在则覆盖）
     * 
     * @param zip
     *            ：zip文件完整路径
     * @param outputPath
     *            ：解压目标根路径
     * @return true or false
     */
    private static boolean unZip(String zip, String outputPath) {
        boolean isUnzipOk = true;
        FileInputStream zipFileIn = null;
        try {
            zipFileIn = new FileInputStream(zip);

            ZipInputStream zipInputStream = new ZipInputStream(zipFileIn);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(zipInputStream);
            // The trailing separator stops the prefix test from matching a sibling: with root
            // /p/a, the path /p/ab/x does not pass.
            String outputRoot = new File(outputPath).getCanonicalPath() + File.separator;
            ZipEntry entry = null;
            while ((entry = zipInputStream.getNextEntry()) != null) {

                File outputFile = new File(outputPath, entry.getName());

                // Directory entries are skipped because each file's parent folders are created
                // below; empty folders in the zip are not recreated.
                if (entry.isDirectory()) {
                    continue;
                }

                // skip entries that would be written outside the target directory
                if (!outputFile.getCanonicalPath().startsWith(outputRoot)) {
                    // Entries whose canonical path escapes the root (for example ../x) are
                    // skipped, and extraction continues.
                    continue;
                }

                File parent = new File(outputFile.getParent());
                if (!parent.exists()) {
                    if (!parent.mkdirs()) {
                        // Returns false at once and leaves the entries already written in place.
                        return false;
                    }
                }
                FileOutputStream out = null;
                BufferedOutputStream bOut = null;
                try {
                    out = new FileOutputStream(outputFile);
                    bOut = new BufferedOutputStream(out);
                    int b;
                    // Copies byte by byte through the buffer over zipInputStream, which reports
                    // end of stream at the end of the current entry.
                    while ((b = bufferedInputStream.read()) != -1) {
                        bOut.write(b);
                    }
                } catch (Exception ex) {
                    // Any write error ends the extraction with false; the finally block still
                    // closes this entry's streams.
                    return false;
                } finally {
                    if (null != bOut) {
                        bOut.close();
                    }
                    if (null != out) {
                        out.close();
                    }
                }
            }
            bufferedInputStream.close();
            zipInputStream.close();
        } catch (Exception ex1) {
            // Any other I/O error, such as an unreadable archive, yields false.
            isUnzipOk = false;
        } finally {
            if (null != zipFileIn) {
                try {
                    zipFileIn.close();
                } catch (IOException ignore) {
                }
            }
        }
        return isUnzipOk;
    }

}
