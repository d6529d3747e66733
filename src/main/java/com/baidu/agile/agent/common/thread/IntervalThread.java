package com.baidu.agile.agent.common.thread;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定时线程: 执行execute, 然后等待interval, 直到end
 */
public abstract class IntervalThread extends Thread {

  private static final Logger LOGGER = LoggerFactory.getLogger(IntervalThread.class);

  private final long interval;

  private final Object lock = new Object();

  private volatile boolean running = true;

  protected IntervalThread(long interval) {
    this.interval = interval;
  }

  public abstract void execute();

  /**
   * An exception from execute is logged and the loop goes on.
   */
  @Override
  public void run() {
    // running is checked before each execute, so end() stops the loop before the next run.
    while (running) {
      try {
        execute();
      } catch (Exception e) {
        LOGGER.error("Interval thread execute exception!", e);
      }
      // Checking running under the lock means an end() that lands between the loop test and the
      // wait cannot leave the thread sleeping a full interval.
      synchronized (lock) {
        if (running) {
          try {
            // With an interval of 0 this waits until end(), so execute runs once. A negative
            // interval throws IllegalArgumentException.
            lock.wait(interval);
          } catch (InterruptedException e) {
            // An interrupt ends the thread without clearing running.
            return;
          }
        }
      }
    }
  }

  /**
   * Stops the loop and wakes the thread from its wait.
   */
  public void end() {
    synchronized (lock) {
      running = false;
      lock.notifyAll();
    }
  }
}
