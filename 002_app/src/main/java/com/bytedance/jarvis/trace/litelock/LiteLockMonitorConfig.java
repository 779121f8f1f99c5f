/*
 * Mutable settings holder for the lite lock monitor, layered on MonitorConfig, with public fields
 * plus matching getters and setters. Defaults are a 30 ms block threshold, stack capture on and a
 * buffer size of 1024. Every other flag starts false, and the three thread-name lists start null.
 * setFullIoHooks is the only setter with a side effect: it ties full IO hooking to basic IO
 * hooking.
 */
package com.bytedance.jarvis.trace.litelock;

import com.bytedance.jarvis.base.monitor.MonitorConfig;

import java.util.List;

public class LiteLockMonitorConfig extends MonitorConfig {

  public int blockTimeMsThreshold = 30;
  public boolean withStackTrace = true;
  /**
   * The three extra thread-name lists have no default, so readers of the getters must handle null
   * as well as an empty list.
   */
  public List<String> extraWatchIoThreadNames;
  public List<String> extraWatchBinderThreadNames;
  public List<String> extraWatchLockThreadNames;
  public boolean enableIoHooks;
  public boolean fullIoHooks;
  public boolean enableIoBackgroundThreads;
  public boolean captureOwnerStack;
  /**
   * setBufferSize stores any int as given, including zero or a negative value, because this class
   * applies no range check.
   */
  public int bufferSize = 1024;
  public boolean openForDiagnosis;

  public int getBlockTimeMsThreshold() {
    return blockTimeMsThreshold;
  }

  public List<String> getExtraWatchBinderThreadNames() {
    return extraWatchBinderThreadNames;
  }

  public List<String> getExtraWatchIoThreadNames() {
    return extraWatchIoThreadNames;
  }

  public List<String> getExtraWatchLockThreadNames() {
    return extraWatchLockThreadNames;
  }

  public boolean isCaptureOwnerStack() {
    return captureOwnerStack;
  }

  public boolean isEnableIoBackgroundThreads() {
    return enableIoBackgroundThreads;
  }

  public boolean isEnableIoHooks() {
    return enableIoHooks;
  }

  public boolean isWithStackTrace() {
    return withStackTrace;
  }

  public boolean isFullIoHooks() {
    return fullIoHooks;
  }

  public int getBufferSize() {
    return bufferSize;
  }

  public boolean isOpenForDiagnosis() {
    return openForDiagnosis;
  }

  /**
   * The threshold is kept in milliseconds, as its name says, and is stored unchanged with no lower
   * bound.
   */
  public void setBlockTimeMsThreshold(int blockTimeMsThreshold) {
    this.blockTimeMsThreshold = blockTimeMsThreshold;
  }

  public void setBufferSize(int bufferSize) {
    this.bufferSize = bufferSize;
  }

  public void setCaptureOwnerStack(boolean captureOwnerStack) {
    this.captureOwnerStack = captureOwnerStack;
  }

  public void setEnableIoBackgroundThreads(boolean enableIoBackgroundThreads) {
    this.enableIoBackgroundThreads = enableIoBackgroundThreads;
  }

  public void setEnableIoHooks(boolean enableIoHooks) {
    this.enableIoHooks = enableIoHooks;
  }

  public void setExtraWatchBinderThreadNames(
      List<String> extraWatchBinderThreadNames
  ) {
    this.extraWatchBinderThreadNames = extraWatchBinderThreadNames;
  }

  public void setExtraWatchIoThreadNames(List<String> extraWatchIoThreadNames) {
    this.extraWatchIoThreadNames = extraWatchIoThreadNames;
  }

  public void setExtraWatchLockThreadNames(
      List<String> extraWatchLockThreadNames
  ) {
    this.extraWatchLockThreadNames = extraWatchLockThreadNames;
  }

  /**
   * Turning full hooks on also forces enableIoHooks to true, but turning them off leaves
   * enableIoHooks as it was. A later setEnableIoHooks(false) can still clear it while fullIoHooks
   * stays true, so the order of calls matters. Assigning the public field fullIoHooks directly
   * skips this coupling entirely.
   */
  public void setFullIoHooks(boolean fullIoHooks) {
    this.fullIoHooks = fullIoHooks;
    if (fullIoHooks) {
      enableIoHooks = true;
    }
  }

  public void setOpenForDiagnosis(boolean openForDiagnosis) {
    this.openForDiagnosis = openForDiagnosis;
  }

  public void setWithStackTrace(boolean withStackTrace) {
    this.withStackTrace = withStackTrace;
  }
}
