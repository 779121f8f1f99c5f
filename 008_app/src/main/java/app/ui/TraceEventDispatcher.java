/*
 * Routes each kind of trace payload to reporters or writers built fresh on the shared core for
 * every call, and builds the JSON info header those reporters receive. Except for dispatchAll,
 * each dispatch method reads its payload from the data field of TraceDataHolder and does nothing
 * when the event or its data is null. Array payloads are either reported element by element with
 * one handler, or handed whole to a primary and a secondary writer along with the tag.
 */
package app.ui;

import android.os.Process;

import com.bytedance.jarvis.common.JarvisClock;
import com.bytedance.jarvis.trace.binder.BinderCodeResolver;
import com.bytedance.jarvis.trace.binder.BinderGroup;
import com.bytedance.jarvis.trace.binder.BinderTransactionStat;
import com.bytedance.jarvis.trace.lock.LockInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// 追踪事件分发器
public final class TraceEventDispatcher implements DeliveryDispatcher {
  public final JarvisCore core;

  public TraceEventDispatcher(JarvisCore core, boolean writeToFile) {
    this.core = core;
    // Each construction with writeToFile wraps whatever sink the core holds at that moment, so two
    // such constructions on one core would nest two file writers.
    if (writeToFile) {
      core.eventSink = new EventFileWriter(core.eventSink);
    }
  }

  public final JSONObject buildInfo(int sceneId, long timeMs, String tag) {
    try {
    JSONObject info = new JSONObject();
    JarvisCore jarvisCore = this.core;
    info.put("currentTimeMs", timeMs);
    info.put("sceneId", String.valueOf(sceneId));
    info.put("processId", Process.myPid());
    info.put("processName", ProcessNameHelper.getProcessName(ContextProvider8.getContext()));
    // A null core is allowed here, because the constructor only dereferences it when writeToFile
    // is true; the core-derived keys are then left out.
    if (jarvisCore != null) {
      if (jarvisCore.extras != null) {
        info.put("buildTime", jarvisCore.extras.get("buildTime"));
      }
      info.put("appBootTimeMs", jarvisCore.appBootTimeMs);
      info.put("updateVersionCode", jarvisCore.updateVersionCode);
    }
    // Only the sampling tag adds the thread, clock anchor, version and process start fields, plus
    // boot details from extras.
    if ("cprf_jarvis_sampling".equals(tag)) {
      info.put("threadId", Process.myPid());
      info.put("threadName", ProcessNameHelper.getProcessName(ContextProvider8.getContext()));
      info.put("localDiffTimeMs", JarvisClock.nativeGetAnchorTime());
      info.put("version", 2);
      info.put("procStartTimeMs", JarvisClock.getProcStartUptimeMillis());
      if (jarvisCore != null) {
          if (jarvisCore.extras != null) {
              info.put("bootType", jarvisCore.extras.get("bootType"));
              info.put("scene", jarvisCore.extras.get("scene"));
              info.put("session", jarvisCore.extras.get("session"));
              info.put("launch_time", jarvisCore.extras.get("launch_time"));
          }
          info.put("bootSource", null);
          // For example, apkBits 64 gives "1", and 32 or any other value gives "0".
          info.put("is64Apk", jarvisCore.apkBits == 64 ? "1" : "0");
      }
  }
    return info;
    } catch (Throwable t) {
      // JSONObject.put declares JSONException; it leaves here unchanged, without being wrapped.
      throw rethrow(t);
    }
  }

  public final void dispatchAll(List<StatEvent> list) {
    // Null and empty lists are skipped; the reporter gets scene 0, time 0 and no info.
    if (list != null) {
      if (!list.isEmpty()) {
        new StatEventReporter(this.core).report(0, 0L, (List) list, null);
      }
    }
  }

  public final void dispatchBinderStats(int sceneId, long timeMs, BinderEvent binderEvent,
      JSONObject info) {
    BinderTransactionStat[] binderTransactionStatArr;
    if (!(binderEvent == null || (binderTransactionStatArr =
        (BinderTransactionStat[]) ((TraceDataHolder) (Object) binderEvent).data) == null)) {
      // The stats are grouped first, and each group is reported with the same scene, time and
      // info.
      ArrayList<BinderGroup> btrs = BinderGroup.group(binderTransactionStatArr);
      if (btrs != null) {
        BinderGroupReporter reporter = new BinderGroupReporter(this.core);
        for (BinderGroup btr : btrs) {
          reporter.report(sceneId, timeMs, btr, info);
        }
        // Runs only after all groups are reported, and is skipped entirely when grouping returns
        // null.
        BinderCodeResolver.clear();
      }
    }
  }

  public final void dispatchEvents(int sceneId, long timeMs, SamplingSample sample,
      JSONObject info) {
    if (sample != null) {
      if (((TraceDataHolder) (Object) sample).data != null) {
        // The whole sample goes to one reporter rather than being reported element by element.
        new SamplingSampleReporter(this.core).report(sceneId, timeMs, sample, info);
      }
    }
  }

  public final void dispatchLocks(int sceneId, long timeMs, LockEvent lockEvent, JSONObject info) {
    LockInfo[] lockInfoArr;
    if (!(lockEvent == null
        || (lockInfoArr = (LockInfo[]) ((TraceDataHolder) (Object) lockEvent).data) == null)) {
      TraceRecordHandler<LockInfo> handler = new LockInfoReporter(this.core);
      for (LockInfo lockInfo : lockInfoArr) {
        handler.report(sceneId, timeMs, lockInfo, info);
      }
    }
  }

  public final void dispatchNamedSamples(int sceneId, long timeMs, MemoryDumpSink memoryDump, String tag,
      JSONObject info) {
    Object[] samples;
    if (memoryDump != null
        && (samples = (Object[]) ((TraceDataHolder) (Object) memoryDump).data) != null) {
      // Both writers get the same array and tag, in this order; the info header is not passed to
      // them.
      new MemoryDumpPrimaryWriter(this.core).write(sceneId, timeMs, samples, tag);
      new MemoryDumpSecondaryWriter(this.core).write(sceneId, timeMs, samples, tag);
    }
  }

  public final void dispatchNamedThreads(int sceneId, long timeMs, CpuDumpSink cpuDump, String tag,
      JSONObject info) {
    Object[] samples;
    if (cpuDump != null
        && (samples = (Object[]) ((TraceDataHolder) (Object) cpuDump).data) != null) {
      // Uses the same writer pairing as dispatchNamedSamples, with the CPU dump writers.
      new CpuDumpPrimaryWriter(this.core).write(sceneId, timeMs, samples, tag);
      new CpuDumpSecondaryWriter(this.core).write(sceneId, timeMs, samples, tag);
    }
  }

  public final void dispatchSamples(int sceneId, long timeMs, MemoryDumpSink memoryDump, JSONObject info) {
    MemorySample[] samples;
    if (memoryDump != null
        && (samples = (MemorySample[]) ((TraceDataHolder) (Object) memoryDump).data) != null) {
      // One handler instance reports every element, each with the same scene, time and info.
      TraceRecordHandler<MemorySample> handler = new MemorySampleReporter(this.core);
      for (MemorySample sample : samples) {
        handler.report(sceneId, timeMs, sample, info);
      }
    }
  }

  public final void dispatchStacks(int sceneId, long timeMs, MessageEvent4 messageEvent,
      JSONObject info) {
    if (messageEvent != null) {
      if (((TraceDataHolder) (Object) messageEvent).data != null) {
        // As in dispatchEvents, the whole event goes to one reporter once its data is present.
        new MessageEventReporter(this.core).report(sceneId, timeMs, messageEvent, info);
      }
    }
  }

  public final void dispatchThreads(int sceneId, long timeMs, CpuDumpSink cpuDump, JSONObject info) {
    CpuSample[] samples;
    if (cpuDump != null
        && (samples = (CpuSample[]) ((TraceDataHolder) (Object) cpuDump).data) != null) {
      TraceRecordHandler<CpuSample> handler = new CpuSampleReporter(this.core);
      for (CpuSample sample : samples) {
        handler.report(sceneId, timeMs, sample, info);
      }
    }
  }

  // 不声明受检异常地抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the caught throwable is thrown unchanged; the return type
    // only lets buildInfo write throw rethrow(t).
    throw (T) thrown;
  }
}
