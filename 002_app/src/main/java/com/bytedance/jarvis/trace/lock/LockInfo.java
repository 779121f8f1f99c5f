/*
 * Carries a detailed lock-contention record: owner and blocked thread identities, stacks and
 * method names, timing in both ns and ms, a waiter count and an atrace body. fromNative builds one
 * from native values and fills both thread names by looking up each stored id through
 * ExecutorHolder8.getThreadName. The remaining fields are filled afterwards through the setters.
 * toJSON writes the reportable subset, leaving out the two transient ns timestamps and sceneId,
 * and takes processId from ProcessInfo.processId.
 */
package com.bytedance.jarvis.trace.lock;

import app.ui.ExecutorHolder8;
import app.ProcessInfo;

import android.os.Process;

import org.json.JSONException;
import org.json.JSONObject;

public class LockInfo {

  public String ownerJavaStack;
  public String ownerNativeStack;
  public int ownerThreadId;
  public String ownerThreadName;
  public String ownerMethodName;
  public String blockJavaStack;
  public String blockNativeStack;
  public int blockThreadId;
  public String blockThreadName;
  public String blockMethodName;
  public long blockTimeNs;
  public int waitersCounter;
  /**
   * fromNative never sets this field, so it stays null until setAtraceBody is called. If it is
   * still null, toJSON drops the key.
   */
  public String atraceBody;

  //starttime unit is ms
  public int processId;
  public long startTimeMs;
  public long costTimeMs;
  /**
   * sceneId lives only in memory: fromNative does not set it, and toJSON does not write it.
   */
  public String sceneId;

  /**
   * The transient modifier keeps these two ns values out of Java serialization, and toJSON also
   * skips them. They are therefore only available to code holding the object.
   */
  public transient long startTimeNs;
  public transient long notifyTimeNs;

  public String getAtraceBody() {
    return atraceBody;
  }

  public String getBlockJavaStack() {
    return blockJavaStack;
  }

  public String getBlockMethodName() {
    return blockMethodName;
  }

  public String getBlockNativeStack() {
    return blockNativeStack;
  }

  public int getBlockThreadId() {
    return blockThreadId;
  }

  public String getBlockThreadName() {
    return blockThreadName;
  }

  public long getBlockTimeNs() {
    return blockTimeNs;
  }

  public long getCostTimeMs() {
    return costTimeMs;
  }

  public long getNotifyTimeNs() {
    return notifyTimeNs;
  }

  public String getOwnerJavaStack() {
    return ownerJavaStack;
  }

  public String getOwnerMethodName() {
    return ownerMethodName;
  }

  public String getOwnerNativeStack() {
    return ownerNativeStack;
  }

  public int getOwnerThreadId() {
    return ownerThreadId;
  }

  public String getOwnerThreadName() {
    return ownerThreadName;
  }

  public int getProcessId() {
    return processId;
  }

  public String getSceneId() {
    return sceneId;
  }

  public long getStartTimeMs() {
    return startTimeMs;
  }

  public long getStartTimeNs() {
    return startTimeNs;
  }

  public int getWaitersCounter() {
    return waitersCounter;
  }

  /**
   * Unset string fields, such as the native stacks, the method names and atraceBody, are removed
   * by put instead of being written as null. Int and long fields always appear, as 0 when unset.
   */
  public JSONObject toJSON() throws JSONException {
    JSONObject object = new JSONObject();
    object.put("ownerJavaStack", ownerJavaStack);
    object.put("ownerNativeStack", ownerNativeStack);
    object.put("ownerThreadId", ownerThreadId);
    object.put("ownerThreadName", ownerThreadName);
    object.put("ownerMethodName", ownerMethodName);

    object.put("blockJavaStack", blockJavaStack);
    object.put("blockNativeStack", blockNativeStack);
    object.put("blockThreadId", blockThreadId);
    object.put("blockThreadName", blockThreadName);
    object.put("blockMethodName", blockMethodName);
    object.put("blockTimeNs", blockTimeNs);
    object.put("waitersCounter", waitersCounter);
    object.put("atraceBody", atraceBody);

    // This key is read from ProcessInfo.processId, so a value stored through setProcessId does not
    // reach the JSON.
    object.put("processId", ProcessInfo.processId);
    object.put("startTimeMs", startTimeMs);
    object.put("costTimeMs", costTimeMs);
    return object;
  }

  public void setAtraceBody(
      String atraceBody
  ) {
    this.atraceBody = atraceBody;
  }

  public void setBlockJavaStack(String blockJavaStack) {
    this.blockJavaStack = blockJavaStack;
  }

  public void setBlockMethodName(String blockMethodName) {
    this.blockMethodName = blockMethodName;
  }

  public void setBlockNativeStack(String blockNativeStack) {
    this.blockNativeStack = blockNativeStack;
  }

  public void setBlockThreadId(int blockedThreadId) {
    this.blockThreadId = blockedThreadId;
  }

  public void setBlockThreadName(String blockThreadName) {
    this.blockThreadName = blockThreadName;
  }

  public void setBlockTimeNs(long blockTimeNs) {
    this.blockTimeNs = blockTimeNs;
  }

  public void setCostTimeMs(long costTimeMs) {
    this.costTimeMs = costTimeMs;
  }

  public void setNotifyTimeNs(long notifyTimeNs) {
    this.notifyTimeNs = notifyTimeNs;
  }

  public void setOwnerJavaStack(String ownerJavaStack) {
    this.ownerJavaStack = ownerJavaStack;
  }

  public void setOwnerMethodName(String ownerMethodName) {
    this.ownerMethodName = ownerMethodName;
  }

  public void setOwnerNativeStack(String ownerNativeStack) {
    this.ownerNativeStack = ownerNativeStack;
  }

  public void setOwnerThreadId(int ownerThreadId) {
    this.ownerThreadId = ownerThreadId;
  }

  public void setOwnerThreadName(String ownerThreadName) {
    this.ownerThreadName = ownerThreadName;
  }

  public void setProcessId(int processId) {
    this.processId = processId;
  }

  public void setSceneId(String sceneId) {
    this.sceneId = sceneId;
  }

  public void setStartTimeMs(long startTimeMs) {
    this.startTimeMs = startTimeMs;
  }

  public void setStartTimeNs(long startTimeNs) {
    this.startTimeNs = startTimeNs;
  }

  public void setWaitersCounter(int waitersCounter) {
    this.waitersCounter = waitersCounter;
  }

  /**
   * Only the two Java stacks, the four timing values and the owner id come from the arguments. The
   * native stacks, method names, waiter count, atrace body, processId and sceneId keep their
   * defaults until their setters are called.
   */
  public static LockInfo fromNative(
      long startTimeNs,
      long startTimeMs,
      long blockTimeNs,
      long costTimeMs,
      int ownerThreadId,
      String blockJavaStack,
      String ownerJavaStack
  ) {
    LockInfo instance = new LockInfo();
    instance.setBlockJavaStack(blockJavaStack);
    instance.setOwnerJavaStack(ownerJavaStack);

    instance.setStartTimeNs(startTimeNs);
    instance.setStartTimeMs(startTimeMs);

    instance.setBlockTimeNs(blockTimeNs);
    instance.setCostTimeMs(costTimeMs);

    instance.setOwnerThreadId(ownerThreadId);

    instance.setBlockThreadId(Process.myPid());

    // Both ids must be stored before these lookups, because the lookups read
    // instance.ownerThreadId and instance.blockThreadId rather than the method parameters.
    instance.setOwnerThreadName(ExecutorHolder8.getThreadName(instance.ownerThreadId));
    instance.setBlockThreadName(ExecutorHolder8.getThreadName(instance.blockThreadId));
    return instance;
  }

}
