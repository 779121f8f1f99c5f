/*
 * Holds one lock-contention record built from native values by fromNative, exposed through getters
 * and turned into a JSONObject by toJSON. fromNative copies its arguments into the fields and
 * substitutes defaults for missing thread names. toJSON writes nine keys, taking processId from
 * ProcessInfo.processId.
 */
package com.bytedance.jarvis.trace.litelock;

import app.ProcessInfo;

import android.os.Process;

import org.json.JSONException;
import org.json.JSONObject;

public class LiteLockInfo {

  public int lockType;
  // blocked thread stack info
  public String blockThreadName;
  public int blockThreadId;
  public String blockJavaStack;
  public long blockTimeNs;
  // block lock stack info
  public long startTimeNs;
  public String ownerThreadName;
  public String ownerJavaStack;

  public String getBlockJavaStack() {
    return blockJavaStack;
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

  public int getLockType() {
    return lockType;
  }

  public String getOwnerJavaStack() {
    return ownerJavaStack;
  }

  public String getOwnerThreadName() {
    return ownerThreadName;
  }

  public long getStartTimeNs() {
    return startTimeNs;
  }

  /**
   * With org.json, put with a null value removes the key, so a null stack string is left out
   * instead of being written as null. The two thread names never hit this case for instances built
   * by fromNative, because it replaces null names.
   */
  public JSONObject toJSON() throws JSONException {
    JSONObject object = new JSONObject();
    object.put("ownerJavaStack", ownerJavaStack);
    object.put("ownerThreadName", ownerThreadName);

    object.put("blockJavaStack", blockJavaStack);
    object.put("blockThreadId", blockThreadId);
    object.put("blockThreadName", blockThreadName);
    object.put("blockTimeNs", blockTimeNs);
    object.put("startTimeNs", startTimeNs);
    object.put("processId", ProcessInfo.processId);
    object.put("lockType", lockType);
    return object;
  }

  /**
   * Copies the native arguments directly into a new instance; only the two thread names are
   * normalized.
   */
  public static LiteLockInfo fromNative(
      long startTimeNs,
      long blockTimeNs,
      int lockType,
      String ownerThreadName,
      String blockThreadName,
      String blockJavaStack,
      String ownerJavaStack
  ) {
    LiteLockInfo instance = new LiteLockInfo();
    instance.blockJavaStack = blockJavaStack;
    instance.ownerJavaStack = ownerJavaStack;
    instance.startTimeNs = startTimeNs;
    instance.blockTimeNs = blockTimeNs;
    instance.lockType = lockType;
    // A null owner name becomes the empty string, so the ownerThreadName key survives toJSON.
    instance.ownerThreadName = ownerThreadName == null ? ""
        : ownerThreadName;
    instance.blockThreadId = Process.myPid();
    // A null or empty blocked-thread name falls back to "main": null gives "main", "" gives
    // "main", and "worker-1" stays "worker-1".
    instance.blockThreadName = blockThreadName == null || blockThreadName.isEmpty() ? "main"
        : blockThreadName;
    return instance;
  }

}
