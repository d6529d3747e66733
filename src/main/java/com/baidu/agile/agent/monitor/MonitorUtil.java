/*
 * Collects a host snapshot for the monitor report: OS type, a site-local IPv4 address with its MAC
 * and interface name, the logical CPU count and load, memory size and usage, total and used disk
 * over all file-system roots, plus working directory, user name and a timestamp. Each collector
 * called by getAgentMonitorInfo writes its own fields of the passed AgentMonitor and catches
 * Exception itself, so one failing probe leaves the rest intact. The static SystemOS and Radix
 * fields are shared state. getLocalHost must run before getDiskVolumeInfo, because it switches
 * Radix to 1024 on Windows.
 */
package com.baidu.agile.agent.monitor;

import com.baidu.agile.agent.monitor.bean.AgentMonitor;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import oshi.SystemInfo;
import oshi.hardware.CentralProcessor;
import oshi.hardware.GlobalMemory;
import oshi.hardware.HardwareAbstractionLayer;

/**
 * monitor工具类
 */
public class MonitorUtil {

  private static final Logger LOGGER = LoggerFactory.getLogger(MonitorUtil.class);

  //系统类型
  public static String SystemOS = "Linux";

  //进制数
  public static int Radix = 1000;

  /**
   * Returns null only when an exception escapes the individual collectors. Otherwise any missing
   * value shows up as judgeStr's placeholder text. The CPU step sleeps one second, so each call
   * blocks for at least that long.
   */
  public static AgentMonitor getAgentMonitorInfo() {
    LOGGER.info("=== start getAgentMonitorInfo ===");
    AgentMonitor agentMonitor = new AgentMonitor();
    try {
      //ip,mac,网卡
      getLocalHost(agentMonitor);
      //cpu数量及使用率
      getCpuInfo(agentMonitor);
      //总内存及内存使用率
      getMemoryInfo(agentMonitor);
      //总磁盘大小及磁盘使用量
      getDiskVolumeInfo(agentMonitor);
      //agent的用户名，agent所在路径
      agentMonitor.setAgentPath(judgeStr(getAgentpath()));
      agentMonitor.setAgentUser(judgeStr(getAgentUser()));
      //监控时间
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // A new SimpleDateFormat is built on every call, because that class is not safe to share
      // between threads; the time is local.
      agentMonitor.setMonitoringTime(sdf.format(new Date()));
      LOGGER.info("=== end getAgentMonitorInfo ===");
      return agentMonitor;
    } catch (Exception e) {
      LOGGER.error("Monitor getAgentMonitorInfo exception!", e);
      return null;
    }
  }

  /**
   * 获取操作系统类型及ip、mac、网卡
   */
  public static void getLocalHost(AgentMonitor agentMonitor) {
    try {
      //获取操作系统类型
      String osName = System.getProperty("os.name");
      if (StringUtils.isNotBlank(osName)) {
        //Java折分，不同系统可能有差异
        int index = osName.indexOf(" ");
        if (index <= 0) {
          SystemOS = osName;
        } else {
          SystemOS = osName.substring(0, index);
        }
      }
      //获取ip及mac
      if (SystemOS.toLowerCase().contains("windows")) {
        getWindowsIpAndMac(agentMonitor);
        Radix = 1024;
      } else {
        getLinuxIpAndMac(agentMonitor);
      }
      //返回系统
      agentMonitor.setSystemType(judgeStr(SystemOS));
    } catch (Exception e) {
      LOGGER.error("Monitor getLocalHost exception!", e);
      // The system type is still reported after an IP lookup failure, using whatever SystemOS
      // holds at that point.
      agentMonitor.setSystemType(judgeStr(SystemOS));
    }
  }

  /**
   * 获取操作系统用户名称
   * 
   * @return String 操作系统用户名称
   */
  public static String getAgentUser() {
    try {
      return System.getProperty("user.name");
    } catch (Exception e) {
      LOGGER.error("Monitor getAgentUser exception!", e);
      return null;
    }
  }

  /**
   * 获取用户路径
   * 
   * @return String 用户路径
   */
  public static String getAgentpath() {
    try {
      return System.getProperty("user.dir");
    } catch (Exception e) {
      LOGGER.error("Monitor getAgentpath exception!", e);
      return null;
    }
  }

  /**
   * 获取CPU核数及使用率
   */
  public static void getCpuInfo(AgentMonitor agentMonitor) {
    int cpuCount = 0;
    double cpuUsedRate = 0.0d;
    try {
      // 创建操作系统
      SystemInfo si = new SystemInfo();
      // 硬件抽象层
      HardwareAbstractionLayer hal = si.getHardware();
      CentralProcessor processor = hal.getProcessor();
      // The tick counters are read twice, one second apart, before the load is requested.
      processor.getSystemCpuLoadTicks();
      TimeUnit.SECONDS.sleep(1);
      processor.getSystemCpuLoadTicks();
      cpuCount = processor.getLogicalProcessorCount();
      // The load is a fraction, so percentage(rate, 1.0) turns 0.42 into "42%"; a zero or negative
      // value yields empty text and then the placeholder.
      cpuUsedRate = processor.getSystemCpuLoad();
      // judgeInt maps a zero or negative count to empty text, which judgeStr then replaces with
      // the placeholder.
      agentMonitor.setCpuCount(judgeStr(judgeInt(cpuCount)));
      agentMonitor.setCpuUsedRate(judgeStr(percentage(cpuUsedRate, 1.0)));//百分比
    } catch (Exception e) {
      LOGGER.error("Monitor getCpuinfo exception!", e);
      agentMonitor.setCpuCount(judgeStr(judgeInt(cpuCount)));
      agentMonitor.setCpuUsedRate(judgeStr(percentage(cpuUsedRate, 1.0)));
    }
  }

  /**
   * 获取内存----------------------------------------------------------------
   */
  public static void getMemoryInfo(AgentMonitor agentMonitor) {
    try {
      // 创建操作系统
      SystemInfo si = new SystemInfo();
      // 硬件抽象层
      HardwareAbstractionLayer hal = si.getHardware();
      // 内存
      GlobalMemory memory = hal.getMemory();
      // Memory always uses base 1024, independent of Radix; for example, 17179869184 bytes /
      // 1024^3 = 16 gives "16G".
      agentMonitor.setMemory(judgeStr(computeDisk(memory.getTotal(), 1024)));
      // The used share is total minus available over total; for example, 12 GiB used of 16 GiB
      // gives 0.75, shown as "75%".
      String memoryUsedRate = percentage((memory.getTotal() - memory.getAvailable()),
          memory.getTotal());
      agentMonitor.setMemoryUsedRate(judgeStr(memoryUsedRate));
    } catch (Exception e) {
      LOGGER.error("Monitor getMemoryInfo exception!", e);
      agentMonitor.setMemory(judgeStr(null));
      agentMonitor.setMemoryUsedRate(judgeStr(null));
    }
  }

  /**
   * 获取磁盘---------------------------------------------------------------- Linux和windows系统不同
   */
  public static void getDiskVolumeInfo(AgentMonitor agentMonitor) {
    long totalDisk = 0L;
    long usedDisk = 0L;
    try {
      // Sums over every root listed; on Unix-like systems that is the single root "/", while on
      // Windows it covers each drive. Used space is total minus free, taken per root.
      File[] disks = File.listRoots();
      for (File file : disks) {

        totalDisk += file.getTotalSpace();
        usedDisk += (file.getTotalSpace() - file.getFreeSpace());
      }
      // With Radix 1000, 500000000000 bytes gives 500 → "500G"; on Windows (Radix 1024), the same
      // bytes give 465.66, which rounds to "466G".
      agentMonitor.setDiskVolume(judgeStr(computeDisk(totalDisk, Radix)));
      agentMonitor.setDiskUsed(judgeStr(computeDisk(usedDisk, Radix)));
    } catch (Exception e) {
      LOGGER.error("Monitor getDiskVolumeInfo exception!", e);
      agentMonitor.setDiskVolume(judgeStr(computeDisk(totalDisk, Radix)));
      agentMonitor.setDiskUsed(judgeStr(computeDisk(usedDisk, Radix)));
    }
  }

  /**
   * 获取Linux下的IP地址
   */
  public static void getLinuxIpAndMac(AgentMonitor agentMonitor) {
    String ip = "";
    String mac = "";
    String niName = "";
    try {
      Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface.getNetworkInterfaces();
      while (allNetInterfaces.hasMoreElements()) {
        NetworkInterface netInterface = allNetInterfaces.nextElement();
        // Only interfaces that are up, not loopback and not virtual are searched, and within them
        // only site-local (private-range) IPv4 addresses qualify.
        if (!netInterface.isLoopback() && !netInterface.isVirtual() && netInterface.isUp()) {
          Enumeration<InetAddress> addresses = netInterface.getInetAddresses();
          while (addresses.hasMoreElements()) {
            InetAddress ia = addresses.nextElement();
            if (ia != null && !ia.isLoopbackAddress() && ia.isSiteLocalAddress()
                && !ia.isAnyLocalAddress() && ia instanceof Inet4Address) {
              ip = ia.getHostAddress();
              mac = getMac(ia);
              niName = netInterface.getName();
              if (StringUtils.isNotBlank(ip) && StringUtils.isNotBlank(mac)
                  && StringUtils.isNotBlank(niName)) {
                // This break leaves only the inner address loop. The outer loop goes on scanning
                // interfaces, so a later qualifying interface overwrites ip, mac and niName, and
                // the last match wins.
                break;
              }
            }
          }
        }
      }
      agentMonitor.setAgentIp(judgeStr(ip));
      agentMonitor.setAgentMac(judgeStr(mac));
      agentMonitor.setNetworkInterfaceName(judgeStr(niName));
    } catch (Exception e) {
      LOGGER.error("Monitor getLinuxIpAndMac exception!", e);
      agentMonitor.setAgentIp(judgeStr(ip));
      agentMonitor.setAgentMac(judgeStr(mac));
      agentMonitor.setNetworkInterfaceName(judgeStr(niName));
    }
  }

  /**
   * 获取windows下的IP地址
   */
  public static void getWindowsIpAndMac(AgentMonitor agentMonitor) {
    String ip = "";
    String mac = "";
    String niName = "";
    try {
      Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface.getNetworkInterfaces();
      while (allNetInterfaces.hasMoreElements()) {
        NetworkInterface netInterface = allNetInterfaces.nextElement();
        // On Windows, an adapter is also skipped unless its display name contains one of three
        // fixed substrings.
        if ((!netInterface.isLoopback() && !netInterface.isVirtual() && netInterface.isUp())
            && (netInterface.getDisplayName().contains("Intel")
                || netInterface.getDisplayName().contains("Realtek")
                || netInterface.getDisplayName().contains("Ethernet"))) {
          Enumeration<InetAddress> addresses = netInterface.getInetAddresses();
          while (addresses.hasMoreElements()) {
            InetAddress ia = addresses.nextElement();
            if (ia != null && !ia.isLoopbackAddress() && ia.isSiteLocalAddress()
                && !ia.isAnyLocalAddress() && ia instanceof Inet4Address) {
              ip = ia.getHostAddress();
              mac = getMac(ia);
              niName = netInterface.getName();
              if (StringUtils.isNotBlank(ip) && StringUtils.isNotBlank(mac)
                  && StringUtils.isNotBlank(niName)) {
                break;
              }
            }
          }
        }
      }
      agentMonitor.setAgentIp(judgeStr(ip));
      agentMonitor.setAgentMac(judgeStr(mac));
      agentMonitor.setNetworkInterfaceName(judgeStr(niName));
    } catch (SocketException e) {
      LOGGER.error("Monitor getWindowsIpAndMac exception!", e);
      agentMonitor.setAgentIp(judgeStr(ip));
      agentMonitor.setAgentMac(judgeStr(mac));
      agentMonitor.setNetworkInterfaceName(judgeStr(niName));
    }
  }

  /**
   * 获取MAC地址(Windows和Linux通用)
   * 
   * @return Mac
   */
  public static String getMac(InetAddress ia) {
    try {
      // 获取网卡，获取地址
      byte[] mac = NetworkInterface.getByInetAddress(ia).getHardwareAddress();
      StringBuffer sb = new StringBuffer();
      if (mac != null && mac.length > 0) {
        for (int i = 0; i < mac.length; i++) {
          if (i != 0) {
            sb.append("-");
          }
          // 字节转换为整数
          String str = Integer.toHexString(mac[i] & 0xFF);
          if (str.length() == 1) {
            sb.append("0").append(str);
          } else {
            sb.append(str);
          }
        }
      }
      return sb.toString().toUpperCase();
    } catch (SocketException e) {
      LOGGER.error("Monitor getMac exception!", e);
      return null;
    }
  }

  /**
   * 百分比
   * 
   * @param denominator
   *          分母
   * @param numerator
   *          分子
   * @return 百分比
   */
  public static String percentage(double numerator, double denominator) {
    String res = "";
    // Returns empty text when either value is zero or the ratio is not positive; judgeStr later
    // shows that as the placeholder.
    if (denominator == 0 || numerator == 0) {
      return res;
    } else {
      double result = numerator / denominator;
      if (result <= 0)
        return res;
      // Any ratio below 1% is raised to 0.01, so a small nonzero usage prints "1%" rather than
      // "0%".
      if (result > 0 && result < 0.01) {
        result = 0.01;
      }
      // The "#%" pattern multiplies by 100 and prints no decimals, so 0.42 becomes "42%".
      DecimalFormat df = new DecimalFormat("#%");
      res = df.format(result);
      return res;
    }
  }

  /**
   * 磁盘容量换算
   *
   * @return 字符串
   */
  public static String computeDisk(Long diskLong, int x) {
    // A null or non-positive size, or a zero base, gives empty text.
    if (null == diskLong || diskLong <= 0 || x == 0) {
      return "";
    } else {
      // Dividing by x cubed converts bytes to gigabytes in base x. A result under 1 is raised to
      // 1, so a small nonzero size prints "1G". The "#G" pattern then prints a whole number.
      double d = (diskLong * 1.0) / (Math.pow(x, 3));
      if (d < 1) {
        d = 1;
      }
      DecimalFormat df = new DecimalFormat("#G");
      return df.format(d);
    }
  }

  /**
   * 判断string不能为空
   * 
   * @param str
   * @return "暂无信息" or str
   */
  public static String judgeStr(String str) {
    String errorMsg = "暂无信息";
    // isBlank covers null, empty and whitespace-only strings; each of them becomes the fixed
    // placeholder text.
    if (StringUtils.isBlank(str)) {
      return errorMsg;
    }
    return str;
  }

  /**
   * 判断int不能为空
   */
  public static String judgeInt(Integer n) {
    // A null, zero or negative count gives empty text, so that judgeStr then substitutes the
    // placeholder.
    if (null == n || n <= 0) {
      return "";
    }
    return String.valueOf(n);
  }

}
