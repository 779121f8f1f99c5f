/*
 * Runnable that carries one owner object, a boolean and a string, and on run() dispatches by kind
 * to one of six tasks: a keyboard-hide notice or an effect change on a filter or effect manager,
 * start-metric capture, remote audio mute or unmute, live-stream stop, and push start. Each task
 * casts owner to the type it expects, so the kind given to the constructor must match the owner's
 * type or the cast throws ClassCastException. Each task wraps its work in TraceLogger.begin and
 * end under a fixed label. Kinds 0, 2, 3 and 4 also catch any Throwable and rethrow it unless
 * ExceptionFilter.shouldSuppress accepts it.
 */
package Y;

import X.CaptureConfig;
import X.EffectManager3;
import X.ExceptionFilter;
import X.FilterManager;
import X.InteractClient;
import X.LivePusher;
import X.LivePusherImpl;
import X.MetricHolder;
import X.PerfRecorder;
import X.RTCEngineWrapper;
import X.StatsReporter;
import X.StreamConfigHolder;
import X.StreamState2;
import X.StringBuilderUtils;
import X.TimedValue;
import X.TraceLogger;
import X.VideoEffectNode;

import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.HashMap;

public class ARunnableS2S1110000_19_I1 implements Runnable {
  // Selects which task run() performs.
  public final int kind;

  /**
   * General constructor; what flag and interactId mean depends on kind, e.g. the mute switch for
   * kind 3, stop-all versus remove-one-URL for kind 4, and the push URL for kind 5.
   */
  public ARunnableS2S1110000_19_I1(Object owner, boolean flag, String interactId, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.flag = flag;
    this.interactId = interactId;
  }

  /**
   * Shortcut for FilterManager tasks that fixes flag to true, so kind 0 built this way always
   * passes true to notifyKeyboardHide.
   */
  public ARunnableS2S1110000_19_I1(FilterManager t2, String str, int i) {
    this.kind = i;
    this.owner = t2;
    this.flag = true;
    this.interactId = str;
  }

  public Object owner;
  public boolean flag;
  public String interactId;

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ARunnableS2S1110000_19_I1.runKeyboardHide(this);
        return;
      case 1:
        ARunnableS2S1110000_19_I1.runSetEffect(this);
        return;
      case 2:
        ARunnableS2S1110000_19_I1.runStartMetric(this);
        return;
      case 3:
        ARunnableS2S1110000_19_I1.runMuteRemoteAudio(this);
        return;
      case 4:
        ARunnableS2S1110000_19_I1.runStopLiveStream(this);
        return;
      case 5:
        ARunnableS2S1110000_19_I1.runStartPush(this);
        return;
      default:
        return;
    }
  }

  @Override
  public String toString() {
    // Gives the kind, an underscore and Object's default class@hash text, e.g. kind 3 yields "3_"
    // followed by that text; muteRemoteAudio puts this string into its log line.
    return this.kind + "_" + super.toString();
  }

  public static final void runKeyboardHide(ARunnableS2S1110000_19_I1 t) {
    TraceLogger.begin("FilterManager@d45d.notifyKeyboardHide$1");
    try {
      // An invalid manager skips the composer call entirely; a nonzero composer result goes to
      // errorListener with interactId as its context string.
      if (((FilterManager) t.owner).isValid()) {
        int ret = ((FilterManager) t.owner).composer.notifyKeyboardHide(t.flag);
        if (ret != 0) {
          ((FilterManager) t.owner).errorListener.onError(ret, t.interactId);
        }
      }
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldSuppress(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("FilterManager@d45d.notifyKeyboardHide$1");
  }

  public static final void runSetEffect(final ARunnableS2S1110000_19_I1 t) {
    EffectManager3 manager = (EffectManager3) t.owner;
    boolean flag = t.flag;
    String effect = t.interactId;
    TraceLogger.begin("EffectManager@a3e3.setEffect$1L");
    if (manager.isValid()) {
      // The node's effectFlag is written only when config does not mark the effect node as shared
      // and a node exists; setEffect runs either way, using interactId as the effect string.
      if (!manager.settings.config.sharedEffectNode) {
        VideoEffectNode node = manager.videoEffectNode;
        if (node != null) {
          node.effectFlag = flag;
        }
      }
      int ret = manager.effectHandle.setEffect(effect);
      if (ret != 0) {
        manager.effectErrorListener.onError(ret, "setEffect");
      }
    }
    TraceLogger.end("EffectManager@a3e3.setEffect$1L");
  }

  public static final void runStartMetric(ARunnableS2S1110000_19_I1 t) {
    TraceLogger.begin("MainProcessCollector@ccfe.startMetric$1");
    try {
      t.recordStartMetric();
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldSuppress(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("MainProcessCollector@ccfe.startMetric$1");
  }

  public static final void runMuteRemoteAudio(ARunnableS2S1110000_19_I1 t) {
    TraceLogger.begin("ClientImpl@5fd5.muteRemoteAudioStream$1");
    try {
      t.muteRemoteAudio();
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldSuppress(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("ClientImpl@5fd5.muteRemoteAudioStream$1");
  }

  public static final void runStopLiveStream(ARunnableS2S1110000_19_I1 t) {
    TraceLogger.begin("LiveStream@24e7.stop$1");
    try {
      t.stopLiveStream();
    } catch (Throwable e) {
      if (!ExceptionFilter.shouldSuppress(e)) {
        throw e;
      }
    }
    TraceLogger.end("LiveStream@24e7.stop$1");
  }

  public static final void runStartPush(final ARunnableS2S1110000_19_I1 t) {
    // The single URL from interactId is wrapped in a one-element array for startPush; this task
    // has no exception filter.
    LivePusherImpl pusher = (LivePusherImpl) t.owner;
    String url = t.interactId;
    boolean flag = t.flag;
    TraceLogger.begin("VeLivePusherWrapper@9eaa.startPush$1L");
    pusher.startPush(new String[]{url}, flag);
    TraceLogger.end("VeLivePusherWrapper@9eaa.startPush$1L");
  }

  public final void recordStartMetric() {
    // PerfRecorder is started only when the holder has no recorder yet.
    if (((MetricHolder) this.owner).recorder == null) {
      PerfRecorder.start();
    }
    // One timestamp is shared by the three samples so they line up; each map is created lazily and
    // keyed by interactId, so a repeat call with the same id overwrites the earlier entries.
    long now = System.currentTimeMillis();
    if (((MetricHolder) this.owner).startTimes == null) ((MetricHolder) this.owner).startTimes = new HashMap();
    ((MetricHolder) this.owner).startTimes.put(this.interactId, new TimedValue(now, ((MetricHolder) this.owner).sampler.read()));
    if (((MetricHolder) this.owner).cpuTimes == null) ((MetricHolder) this.owner).cpuTimes = new HashMap();
    ((MetricHolder) this.owner).cpuTimes.put(this.interactId, new TimedValue(now, ((MetricHolder) this.owner).sampler.source.readCpu()));
    if (((MetricHolder) this.owner).memoryTimes == null) ((MetricHolder) this.owner).memoryTimes = new HashMap();
    ((MetricHolder) this.owner).memoryTimes.put(this.interactId, new TimedValue(now, ((MetricHolder) this.owner).sampler.source.readMemory()));
    // The id is sent to StatsReporter only when flag is set.
    if (this.flag) {
      StatsReporter.INSTANCE.report(this.interactId);
    }
  }

  public final void stopLiveStream() {
    AVLog.ioi("LiveStream", "final dostop live stream!");
    StreamConfigHolder streamConfigHolder = ((CaptureConfig) this.owner).streamConfig;
    // The global stopped marker is set only when a stream config exists and streaming is enabled
    // in its options; resetState runs in every case.
    if (streamConfigHolder != null && streamConfigHolder.settings.options.streaming.enabled) {
      StreamState2.INSTANCE.stopped = true;
    }
    ((CaptureConfig) this.owner).resetState();
    AVLog.ioi("LiveStream", "final dostop live stream end!");
    final LivePusher pusher = ((CaptureConfig) this.owner).livePusher;
    if (pusher != null) {
      // flag true stops the whole push; false only removes the URL held in interactId and turns
      // off audio-loudness calculation, leaving the push running.
      if (this.flag) {
        pusher.stopPush(true);
      } else {
        pusher.removePushUrl(this.interactId);
        pusher.enableCalculateAudioLoudness(false);
      }
    }
  }

  public final void muteRemoteAudio() {
    AVLog.debugTrace(this.interactId, this.flag);
    ((InteractClient) this.owner).debugLogger.log("muteRemoteAudioStream", StringBuilderUtils.finish(StringBuilderUtils.create().append("").append(this).append(", interactId ").append(this.interactId).append(", mute ").append(this.flag)));
    RTCEngineWrapper rtcEngine = ((InteractClient) this.owner).engineHolder;
    if (rtcEngine != null) {
      // flag is the mute switch: true unsubscribes the remote audio of interactId, false
      // subscribes it again. With no engine neither call happens, but requestMixStream still runs.
      if (this.flag) {
        rtcEngine.unsubscribeStream(this.interactId, MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
      } else {
        rtcEngine.subscribeStream(this.interactId, MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
      }
    }
    ((InteractClient) this.owner).requestMixStream(false, false);
  }
}
