/*
 * Keeps the auxiliary streams of one interaction in a concurrent map keyed by stream id. Callers
 * look streams up by id, destroy them, or push a new RTC scene to all of them. Destroying a stream
 * stops it, removes it from the map, drops its entry from the session's stats map and logs the
 * result. A scene change writes each differing stream's rtcScene and, for LinkMic, posts work to
 * that stream's own handler thread. Stream ids have the form "<controllerStreamId>_<index>".
 */
package app.ui;

import Y.ARunnableS115S0100000_19_I1;

import android.text.TextUtils;

import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AuxStreamManager {
    /**
     * ConcurrentHashMap rejects null keys, so each lookup below checks TextUtils.isEmpty first;
     * that short-circuits before containsKey could throw on a null id.
     */
    public final Map<String, AuxStream> streams = new ConcurrentHashMap<>();
    public final String interactId;
    public final InteractLogService interactLogService;
    public final InteractContext interactStatics;
    public final VPassInteractCfg interactCfg;
    public final RTCEngineWrapper engineWrapper;
    public final SessionHolder sessionHolder;

    /**
     * Half-open range: STREAM_INDEX_3RD is included and STREAM_INDEX_MAX is excluded.
     */
    public static boolean isAuxIndex(int streamIndex) {
        return streamIndex >= StreamIndex.STREAM_INDEX_3RD.value() && streamIndex < StreamIndex.STREAM_INDEX_MAX.value();
    }

    /**
     * For example, index 4 and controller id "abc" give "abc_4".
     */
    public static String makeStreamId(int streamIndex, String controllerStreamId) {
        StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append(controllerStreamId);
        acquire.append("_");
        acquire.append(streamIndex);
        return StringBuilderUtils.build(acquire);
    }

    public AuxStreamManager(String interactId, RTCEngineWrapper engineWrapper, SessionHolder sessionHolder, InteractLogService interactLogService, VPassInteractCfg interactCfg, InteractContext interactStatics) {
        new ArrayList<>();
        this.interactId = interactId;
        this.engineWrapper = engineWrapper;
        this.sessionHolder = sessionHolder;
        this.interactLogService = interactLogService;
        this.interactCfg = interactCfg;
        this.interactStatics = interactStatics;
    }

    /**
     * containsKey and get are two separate steps, so a concurrent destroy between them can still
     * make this return null. Callers must handle null.
     */
    public final AuxStream getAuxStream(String streamId) {
        if (TextUtils.isEmpty(streamId) || !this.streams.containsKey(streamId)) {
            return null;
        }
        return this.streams.get(streamId);
    }

    /**
     * Returns 0 on success, and -1 when the id is empty or unknown; both outcomes are reported
     * through interactLogService with the interaction id.
     */
    public final int destroyAuxStream(final String streamId) {
        StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append("destroyAuxStream:");
        acquire.append(streamId);
        AVLog.logKibana(4, "AuxStreamManager", StringBuilderUtils.build(acquire), null);
        if (TextUtils.isEmpty(streamId) || !this.streams.containsKey(streamId)) {
            StringBuilder failMessage = StringBuilderUtils.acquire();
            failMessage.append("mInteractId:");
            failMessage.append(this.interactId);
            failMessage.append(" ,streamId:");
            failMessage.append(streamId);
            failMessage.append(" ,result:");
            failMessage.append(-1);
            this.interactLogService.logEvent("destroyAuxStream", StringBuilderUtils.build(failMessage));
            return -1;
        }
        // stop() only posts the teardown, so the stream leaves the map while its stop task may
        // still be queued on its own thread.
        this.streams.get(streamId).stop();
        this.streams.remove(streamId);
        // sessionHolder must be a SessionHolderImpl, or this cast throws.
        StatsMap statsMap = ((SessionHolderImpl) this.sessionHolder).statsMap;
        if (statsMap != null) {
            // The check and the removal run under the stats map's own monitor, so they form one
            // step for other code that locks the same object.
            synchronized (statsMap) {
                if (statsMap.entries.containsKey(streamId)) {
                    statsMap.entries.remove(streamId);
                }
            }
        }
        StringBuilder successMessage = StringBuilderUtils.acquire();
        successMessage.append("mInteractId:");
        successMessage.append(this.interactId);
        successMessage.append(" ,streamId:");
        successMessage.append(streamId);
        successMessage.append(" ,result:");
        successMessage.append(0);
        this.interactLogService.logEvent("destroyAuxStream", StringBuilderUtils.build(successMessage));
        return 0;
    }


    /**
     * A null scene is ignored. Streams already in the requested scene are skipped, so nothing is
     * logged or posted for them. For example, a stream in None set to LinkMic gets its field
     * updated and a task posted. Setting it back to None later only updates the field.
     */
    public final void setRtcScene(StreamMode rtcScene) {
        if (rtcScene == null) {
            return;
        }
        StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append("setAnchorNetRtcScene: ");
        acquire.append(rtcScene);
        AVLog.logKibana(4, "AuxStreamManager", StringBuilderUtils.build(acquire), null);
        for (AuxStream next : this.streams.values()) {
            if (rtcScene != next.rtcScene) {
                StringBuilder acquire2 = StringBuilderUtils.acquire();
                acquire2.append("setRtcScene: ");
                acquire2.append(next.rtcScene);
                acquire2.append(" -> ");
                acquire2.append(rtcScene);
                AVLog.logKibana(4, "AuxStream", StringBuilderUtils.build(acquire2), null);
                // Written on the caller's thread, not the stream's worker thread.
                next.rtcScene = rtcScene;
                if (rtcScene == StreamMode.LinkMic) {
                    ViewUtils.postTo(next.threadHandler, new ARunnableS115S0100000_19_I1(next, 218));
                }
            }
        }
    }
}
