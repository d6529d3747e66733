/*
 * Tests MonitorUtil's host metrics and the helpers that format them. The first test compares the
 * report with system properties and Runtime, and checks the formats of memory, disk and time. The
 * others pin down the edge cases: zero, negative and null inputs become an empty string or a
 * placeholder, and tiny positive values still round up to 1.
 */
package com.baidu.agile.agent.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.agile.agent.monitor.bean.AgentMonitor;

import org.junit.Test;

/**
 * The host metrics and the rules that format them.
 */
public class MonitorUtilTest {

  @Test
  public void reportsThisHostsMetrics() {
    AgentMonitor monitor = MonitorUtil.getAgentMonitorInfo();
    assertNotNull(monitor);
    // The reported system type is a prefix of os.name, not necessarily all of it.
    assertTrue(System.getProperty("os.name").startsWith(monitor.getSystemType()));
    assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), monitor.getCpuCount());
    assertEquals(System.getProperty("user.name"), monitor.getAgentUser());
    assertEquals(System.getProperty("user.dir"), monitor.getAgentPath());
    // Memory and disk are whole gigabytes followed by G, such as "16G".
    assertTrue(monitor.getMemory(), monitor.getMemory().matches("\\d+G"));
    assertTrue(monitor.getDiskVolume(), monitor.getDiskVolume().matches("\\d+G"));
    assertTrue(monitor.getMonitoringTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    assertNotNull(monitor.getAgentIp());
    assertNotNull(monitor.getAgentMac());
  }

  @Test
  public void percentageRoundsAndKeepsTinyUsageVisible() {
    // A zero or negative value, or a zero total, gives an empty string instead of a percentage.
    assertEquals("", MonitorUtil.percentage(0, 10));
    assertEquals("", MonitorUtil.percentage(5, 0));
    assertEquals("", MonitorUtil.percentage(-1, 10));
    // 0.0001 / 1.0 is 0.01%, yet the expected result is 1%, so any nonzero usage shows at least 1.
    assertEquals("1%", MonitorUtil.percentage(0.0001, 1.0));
    // 0.756 gives 75.6%, which rounds to 76%; 12 / 16 is exactly 75%.
    assertEquals("76%", MonitorUtil.percentage(0.756, 1.0));
    assertEquals("75%", MonitorUtil.percentage(12, 16));
  }

  @Test
  public void computeDiskDividesByTheCubeOfTheRadix() {
    // The size is divided by radix cubed and rounded: 500107862016 / 1000^3 ≈ 500.1 gives 500G,
    // and / 1024^3 ≈ 465.76 gives 466G.
    assertEquals("500G", MonitorUtil.computeDisk(500107862016L, 1000));
    assertEquals("466G", MonitorUtil.computeDisk(500107862016L, 1024));
    // 1000 / 1000^3 is far below one, yet the expected result is 1G, so a tiny positive size does
    // not show as 0G.
    assertEquals("1G", MonitorUtil.computeDisk(1000L, 1000));
    // A null or zero size, or a zero radix, gives an empty string.
    assertEquals("", MonitorUtil.computeDisk(null, 1000));
    assertEquals("", MonitorUtil.computeDisk(0L, 1000));
    assertEquals("", MonitorUtil.computeDisk(1000L, 0));
  }

  @Test
  public void blankValuesBecomeThePlaceholder() {
    // Null and blank strings become the fixed placeholder; other strings pass through unchanged.
    assertEquals("暂无信息", MonitorUtil.judgeStr(null));
    assertEquals("暂无信息", MonitorUtil.judgeStr(" "));
    assertEquals("x", MonitorUtil.judgeStr("x"));
    // judgeInt treats null and 0 alike, as an empty string.
    assertEquals("", MonitorUtil.judgeInt(null));
    assertEquals("", MonitorUtil.judgeInt(0));
    assertEquals("8", MonitorUtil.judgeInt(8));
  }
}
