/*
 * Turns callbacks from the native interact engine into effects on one LiveInteractClient. Most
 * callbacks check their arguments with checkNotNull and then raise a numbered event on
 * room.listener, and nothing is sent when no listener is set. A few callbacks hand off to
 * ListenerBridge, and several only check their arguments. Renderer callbacks read
 * room.renderGeneration and update the remote count and renderer maps under room.rendererLock,
 * then post tasks through postToHandler or call updateRemoteRenderers. Other callbacks change
 * stats objects, the published auxiliary stream list, the SEI output, monitor reports or the
 * engine wrapper's live mode.
 */
package app.ui;

import static app.ui.LiveInteractClient.buildStreamKey;
import static app.ui.LiveInteractClient.checkNotNull;
import static app.ui.LiveInteractClient.isSameInteract;
import static app.ui.LiveInteractClient.postToHandler;
import static app.ui.LiveInteractClient.toIndexKey;

import Y.ARunnableS0S1203000_19_I1;
import Y.ARunnableS0S2102000_19_I1;
import Y.ARunnableS10S1100000_19_I1;

import android.text.TextUtils;

import com.ss.bytertc.engine.type.PerformanceAlarmReason;
import com.ss.bytertc.engine.type.RemoteStreamStats;
import com.ss.lyrax.audio.LyraxAudioPropertiesInfo;
import com.ss.lyrax.engine.LyraxScene;
import com.ss.lyrax.stream.LyraxFirstFramePlayState;
import com.ss.lyrax.stream.LyraxStreamIndex;
import com.ss.lyrax.stream.LyraxStreamKey;
import com.ss.lyrax.transcoder.LyraxTranscoderFeatureEvent;
import com.ss.lyrax.transcoder.LyraxTranscoderFeatureEventType;
import com.ss.lyrax.video.LyraxVideoExtraData;
import com.ss.lyrax.video.LyraxVideoSEIStreamEvent;
import com.ss.solution.interact.IInteractNativeListener;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.buffer.FrameBuffer;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every callback works through the room field alone, so the adapter keeps no state of its own and
 * depends on the client given at construction.
 */
public final class InteractListenerAdapter implements IInteractNativeListener {
    /**
     * The client whose listener, renderer maps, config and engine wrapper the callbacks read and
     * change; it is set once in the constructor.
     */
    public final LiveInteractClient room;

    public InteractListenerAdapter(LiveInteractClient room) {
        this.room = room;
    }

    @Override
    public final void onWillLeaveChannel() {
        // Hands the callback to ListenerBridge together with this adapter; the other one-line
        // callbacks follow the same pattern.
        ListenerBridge.notifyWillLeaveChannel(this);
    }

    @Override
    public final void onAudioEnabled(boolean enabled, String userId) {
        ListenerBridge.notifyAudioEnabled(this, enabled, userId);
    }

    @Override
    public final void onVideoEnabled(boolean enabled, String userId) {
        ListenerBridge.notifyVideoEnabled(this, enabled, userId);
    }

    @Override
    public final void onLocalAudioEnabled(boolean enabled, String userId) {
        ListenerBridge.notifyLocalAudioEnabled(this, enabled, userId);
    }

    @Override
    public final void onLocalVideoEnabled(boolean enabled, String userId) {
        ListenerBridge.notifyLocalVideoEnabled(this, enabled, userId);
    }

    @Override
    public final void onAudioMuted(boolean muted, String roomId) {
        checkNotNull(muted, "muted");
        checkNotNull(roomId, "uid");
        // The listener is read once into a local, so the null check and the call use the same
        // reference; the callbacks below repeat this pattern.
        ClientCallback callback = room.listener;
        if (callback != null) {
            // Raises event 16 with both numeric slots zero and the id and muted flag as extra
            // values.
            callback.notify(room, 16, 0L, 0L, roomId, muted);
        }
    }

    @Override
    public final void onVideoMuted(boolean muted, String roomId) {
        checkNotNull(muted, "muted");
        checkNotNull(roomId, "uid");
        ClientCallback callback = room.listener;
        if (callback != null) {
            callback.notify(room, 15, 0L, 0L, roomId, muted);
        }
    }

    @Override
    public final void onPublishStreamSucceed(String liveUrl) {
        checkNotNull(liveUrl, "streamId");
        ClientCallback callback = room.listener;
        if (callback != null) {
            callback.notify(room, 101, 0L, 0L, liveUrl);
        }
    }

    @Override
    public final void onPublishVideoStats(int txVideoKBitRate, int txAudioKBitRate) {
        checkNotNull(txVideoKBitRate, "txVideoKBitRate");
        checkNotNull(txAudioKBitRate, "txAudioKBitRate");
        ClientCallback callback = room.listener;
        if (callback != null) {
            // The video rate goes in the first numeric slot and the audio rate in the extras; for
            // example, 800 and 64 arrive as the argument 800 and the extra value 64.
            callback.notify(room, 2, txVideoKBitRate, 0L, txAudioKBitRate);
        }
    }

    @Override
    public final void onPublishRtmpStreamSucceed() {
        ListenerBridge.notifyPublishRtmpStreamSucceed(this);
    }

    @Override
    public final void onDidRejoinChannel(String uid, String srcIp, int srcPort) {
        ListenerBridge.notifyDidRejoinChannel(this, uid, srcIp, srcPort);
    }

    @Override
    public final void onAuxStreamRenderFrame(String roomId, int method) {
        checkNotNull(roomId, "streamId");
        checkNotNull(method, "streamIndex");
        // Returning on a null id keeps the map lookup below from running with a null key.
        if (roomId == null) {
            return;
        }
        // A frame is delivered only when a holder is registered for the id and holds a native
        // sink; the frame is dropped when the holder or its sink is missing.
        VideoFrameHolder2 holder = room.auxRenderMap.get(roomId);
        if (holder == null || holder.nativeObject == null) {
            return;
        }

        FrameBuffer buffer = holder.frameBuffer;
        if (buffer == null) {
            return;
        }

        // Wraps the holder's current frame buffer in a new VideoFrame stamped with
        // System.nanoTime(), so each callback passes on whatever the buffer holds at that moment.
        VideoFrame videoFrame = new VideoFrame(buffer, 0, System.nanoTime());
        holder.nativeObject.onFrame(videoFrame);
    }

    @Override
    public final void onError(int errorCode, String msg) {
        checkNotNull(errorCode, "errorCode");
        checkNotNull(msg, "errorMessage");
        ClientCallback callback = room.listener;
        if (callback != null) {
            // Errors go through notifyError, wrapped in an Exception that carries the engine's
            // message, not through notify.
            callback.notifyError(room, errorCode, 0L, 0L, new Exception(msg));
        }
    }

    @Override
    public final void onWarning(int warnCode, String warnMessage) {
        checkNotNull(warnCode, "warnCode");
        checkNotNull(warnMessage, "warnMessage");
        ClientCallback callback = room.listener;
        if (callback != null) {
            // The warning code goes in the first numeric slot and the message in the extras.
            callback.notify(room, 6, warnCode, 0L, warnMessage);
        }
    }

    @Override
    public final void onFirstLocalAudioFrame(int elapsed) {
        // No event is raised for the first local audio frame; only the argument is checked.
        checkNotNull(elapsed, "elapsed");
    }

    @Override
    public final void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        checkNotNull(width, "width");
        checkNotNull(height, "height");
        checkNotNull(elapsed, "elapsed");
    }

    @Override
    public final void onFirstRemoteAudioFrameDecoded(String userId, int elapsed) {
        ListenerBridge.notifyFirstRemoteAudioFrameDecoded(this, userId, elapsed);
    }

    @Override
    public final void onVideoFramePlayStateChanged(LyraxStreamKey key, LyraxFirstFramePlayState playState) {
        // Only a non-main stream that has just entered PLAYING and has a user id goes on; a
        // main-stream change, a missing index, any other play state or an empty id is ignored.
        if (key == null || key.streamIndex == null
                || key.streamIndex == LyraxStreamIndex.kMain
                || playState != LyraxFirstFramePlayState.PLAYING
                || TextUtils.isEmpty(key.userID)) {
            return;
        }
        String userId = key.userID;
        // The key joins the stream index key with the user id, so the same user's streams at
        // different indexes get different keys.
        String interactId = buildStreamKey(toIndexKey(key.streamIndex), userId);
        // The remaining work is posted through postToHandler as a task built from this adapter,
        // the key and 18.
        postToHandler(new ARunnableS10S1100000_19_I1(this, interactId, 18));
    }

    @Override
    public final void onNetworkDetectionStopped(int errorCode) {
        checkNotNull(errorCode, "errorCode");
    }

    @Override
    public final void onFirstRemoteAuxStreamVideoRendered(String streamId) {
        checkNotNull(streamId, "streamId");
    }

    @Override
    public final void onFirstRemoteVideoDecoded(LyraxStreamKey key, int width, int height, int elapsed) {
        checkNotNull(key, "streamKey");
        checkNotNull(width, "width");
        checkNotNull(height, "height");
        checkNotNull(elapsed, "elapsed");

        // A null key or an empty user id ends the call before any stream key is built.
        if (key == null || TextUtils.isEmpty(key.userID)) {
            return;
        }

        String userId = key.userID;
        String interactId = buildStreamKey(toIndexKey(key.streamIndex), userId);
        // The key, frame size and elapsed time are carried inside the posted task, so the handler
        // side works with the values from this callback.
        postToHandler(new ARunnableS0S1203000_19_I1(this, interactId, key, width, height, elapsed, 1));
    }

    @Override
    public final void onFirstRemoteAudioFrame(LyraxStreamKey key, int elapsed) {
        checkNotNull(key, "streamKey");
        checkNotNull(elapsed, "elapsed");
        ClientCallback callback = room.listener;
        if (callback != null) {
            // A null key is still reported, with an empty user id.
            String userId = key != null ? key.userID : "";
            callback.notify(room, 10, 0L, 0L, userId, ClientConstants.DEFAULT_SOURCE);
        }
    }

    @Override
    public final void onFirstRemoteVideoFrameRendered(String userId, int width, int height) {
        checkNotNull(userId, "uid");
        checkNotNull(width, "width");
        checkNotNull(height, "height");
        // An empty user id is recorded through reportApiCall with its reason, and no task is
        // posted.
        if (TextUtils.isEmpty(userId)) {
            room.reportApiCall("MSG_INFO_FIRST_REMOTE_VIDEO_RENDER.skipped", "reason=empty_uid");
            return;
        }
        // This callback carries no stream index, so the key is always built with the main index.
        String interactId = buildStreamKey(toIndexKey(LyraxStreamIndex.kMain), userId);
        postToHandler(new ARunnableS0S2102000_19_I1(this, userId, width, height, interactId, 1));
    }

    @Override
    public final void onForwardStreamStateChanged(String roomId, int state, int errorCode) {
        checkNotNull(roomId, "roomId");
        checkNotNull(state, "state");
        checkNotNull(errorCode, "error");
        ClientCallback callback = room.listener;
        if (callback != null) {
            int outEventType;
            // States 0, 1 and 2 map to events 301, 302 and 303; any other state, such as 3,
            // returns without notifying.
            switch (state) {
                case 0:
                    outEventType = 301;
                    break;
                case 1:
                    outEventType = 302;
                    break;
                case 2:
                    outEventType = 303;
                    break;
                default:
                    return;
            }
            // The error code comes before the room id in the extra values.
            callback.notify(room, outEventType, 0L, 0L, errorCode, roomId);
        }
    }

    @Override
    public final void onInfoCallback(int infoCode, String message) {
        ListenerBridge.notifyInfoCallback(this, infoCode, message);
    }

    @Override
    public final void onAuxStreamPublished(String streamId) {
        checkNotNull(streamId, "streamId");
        // An empty id is not recorded, but the publish event is still raised below.
        if (!TextUtils.isEmpty(streamId)) {
            List<String> auxStreams = room.publishedAuxStreams;
            // Locking the shared list makes the contains-then-add step atomic for code that locks
            // the same list, so publishing "s1" twice leaves one entry.
            synchronized (auxStreams) {
                if (!auxStreams.contains(streamId)) {
                    auxStreams.add(streamId);
                }
            }
        }
        ClientCallback callback = room.listener;
        if (callback != null) {
            // The event carries the room id resolved for the stream, followed by the stream id.
            callback.notify(room, 29, 0L, 0L, room.getRoomIdForStream(streamId), streamId);
        }
    }

    @Override
    public final void onAuxStreamUnpublished(String streamId) {
        checkNotNull(streamId, "streamId");
        // The room id is looked up before removeAuxStream runs, and that value is what the event
        // carries.
        String roomId = room.getRoomIdForStream(streamId);
        room.removeAuxStream(streamId);
        ClientCallback callback = room.listener;
        if (callback != null) {
            callback.notify(room, 30, 0L, 0L, roomId, streamId);
        }
    }

    @Override
    public final void onConnectionStateChanged(boolean isError) {
        checkNotNull(isError, "isError");
        ClientCallback callback = room.listener;
        if (callback != null) {
            // The flag is sent both as the numeric argument 1 or 0 and inside the message, with
            // the reason fixed at -1; an error gives "onConnectionStateChanged: state 1, reason
            // -1".
            callback.notify(room, 37, isError ? 1 : 0, 0L, "onConnectionStateChanged: state " + (isError ? 1 : 0) + ", reason -1");
        }
    }

    @Override
    public final void onConnectionDidInterrupted() {
        ClientCallback callback = room.listener;
        if (callback != null) {
            callback.notify(room, 38, 0L, 0L);
        }
    }

    @Override
    public final void onConnectionDidLost() {
        ClientCallback callback = room.listener;
        if (callback != null) {
            callback.notify(room, 18, 0L, 0L);
        }
    }

    @Override
    public final void onDidLeaveChannel(int txBytes, int rxBytes, int duration, int txKBitRate, int rxKBitRate, int txAudioKBitRate, int rxAudioKBitRate, int txVideoKBitRate, int rxVideoKBitRate) {
        checkNotNull(txBytes, "txBytes");
        checkNotNull(rxBytes, "rxBytes");
        checkNotNull(duration, "duration");
        checkNotNull(txKBitRate, "txKBitRate");
        checkNotNull(rxKBitRate, "rxKBitRate");
        checkNotNull(txAudioKBitRate, "txAudioKBitRate");
        checkNotNull(rxAudioKBitRate, "rxAudioKBitRate");
        checkNotNull(txVideoKBitRate, "txVideoKBitRate");
        checkNotNull(rxVideoKBitRate, "rxVideoKBitRate");
        ClientCallback callback = room.listener;
        if (callback != null) {
            // Only the event goes out; the traffic and rate totals are checked but not passed on.
            callback.notify(room, 5, 0L, 0L);
        }
    }

    @Override
    public final void onStreamAdd(String uid, String streamInfo) {
        checkNotNull(uid, "uid");
        checkNotNull(streamInfo, "streamInfo");
    }

    @Override
    public final void onStreamRemoved(String uid, String streamInfo) {
        checkNotNull(uid, "uid");
        checkNotNull(streamInfo, "streamInfo");
    }

    @Override
    public final void onUserBizSessionId(String roomId, String bizSessionId) {
        checkNotNull(roomId, "uid");
        checkNotNull(bizSessionId, "bizSessionId");
        ClientCallback callback = room.listener;
        if (callback != null) {
            callback.notify(room, 27, 0L, 0L, roomId, bizSessionId);
        }
    }

    @Override
    public final void onUserJoined(String roomId, String retainExtraInfo, int elapsed) {
        checkNotNull(roomId, "userId");
        checkNotNull(retainExtraInfo, "extraInfo");
        checkNotNull(elapsed, "elapsed");
        // An empty id skips the count update, but the pending entry is still cleared and the join
        // event still raised.
        if (!TextUtils.isEmpty(roomId)) {
            synchronized (room.rendererLock) {
                // merge starts a user that has no count at 1 and adds 1 after that; rendererLock
                // guards this count map together with the renderer maps.
                Integer count = room.remoteCountMap.merge(roomId, 1, (a, b) -> a + b);
                if (count != null) {
                    count.intValue();
                }
            }
        }
        // Clears the user's pending entry with true, where onUserOffline passes false.
        room.removeUserFromPending(roomId, true);
        ClientCallback callback = room.listener;
        if (callback != null) {
            callback.notify(room, 7, 0L, 0L, roomId);
        }
    }

    @Override
    public final void onUserOffline(String roomId, int reason) {
        checkNotNull(roomId, "uid");
        checkNotNull(reason, "reason");

        if (!TextUtils.isEmpty(roomId)) {
            // Matching renderers are collected here so they can be passed on after the lock is
            // released.
            Map<String, LyraxVideoRendererWrapper> snapshot = new HashMap<>();
            // The render generation is read before any change, so updateRemoteRenderers gets the
            // value from when this callback began.
            int expectedVersion = room.renderGeneration.get();

            int count;

            synchronized (room.rendererLock) {
                Integer merged = room.remoteCountMap.merge(roomId, 1, (a, b) -> a + b);
                // The merged count is what updateRemoteRenderers receives; the fallback of 1 is
                // used only when merge returns null.
                count = merged != null ? merged.intValue() : 1;

                // Looping over a copy of the keys lets matching entries be removed from the map
                // inside the loop without disturbing the loop.
                List<String> rendererKeys = new ArrayList<>(room.buildRendererFromRenderer.keySet());

                for (String key : rendererKeys) {
                    // Every key that isSameInteract matches with this user id is dropped from
                    // buildRendererFromRenderer.
                    if (isSameInteract(key, roomId)) {
                        room.buildRendererFromRenderer.remove(key);
                    }
                }

                // Entries of remoteRendererMap are only gathered into the snapshot here, not
                // removed, and the copy gives the loop a fixed list to walk.
                List<Map.Entry<String, LyraxVideoRendererWrapper>> entries = new ArrayList<>(room.remoteRendererMap.entrySet());

                for (Map.Entry<String, LyraxVideoRendererWrapper> entry : entries) {
                    if (isSameInteract(entry.getKey(), roomId)) {
                        snapshot.put(entry.getKey(), entry.getValue());
                    }
                }
            }

            // Runs outside rendererLock with the generation, count and snapshot taken above, plus
            // true and 0.
            room.updateRemoteRenderers(roomId, expectedVersion, count, snapshot, true, 0);

            // Logs the user id and both sizes; two matching renderers among five give
            // snapshot_count=2 and renderer_count=5, where the second size is read after the
            // update and without the lock.
            room.reportApiCall("removeRemoteRendererStateForUser",
                    "user_id=" + roomId
                            + ", snapshot_count=" + snapshot.size()
                            + ", renderer_count=" + room.remoteRendererMap.size());
        }

        // Runs for an empty id too; the offline event carries the reason in the first numeric
        // slot.
        room.removeUserFromPending(roomId, false);
        ClientCallback callback = room.listener;
        if (callback != null) {
            callback.notify(room, 8, reason, 0L, roomId);
        }
    }

    @Override
    public final void onVideoSEIReceived(LyraxStreamKey streamKey, LyraxVideoExtraData extraData) {
        checkNotNull(streamKey, "streamKey");
        // The channel id is checked, or 0 when no extra data came.
        checkNotNull(extraData != null ? extraData.getChannelId() : 0, "channelId");

        // Sending SEI needs the stream key, the extra data and the engine wrapper.
        if (streamKey == null || extraData == null || room.liveStreamWrapper == null) {
            return;
        }

        ByteBuffer seiData = extraData.getSeiData();
        // A null or empty payload is dropped.
        if (seiData == null || !seiData.hasRemaining()) {
            return;
        }

        String uid = streamKey.userID;
        // The timestamp is the wall-clock time in milliseconds when the payload arrived, not a
        // value taken from the payload.
        long ts = System.currentTimeMillis();

        if (!seiData.hasRemaining()) {
            return;
        }

        // Working on a duplicate means the copy below moves only the duplicate's position, so the
        // engine's buffer keeps its own position and limit.
        ByteBuffer original = seiData.duplicate();
        boolean direct = original.isDirect();
        // The SEI payload is handed on as a zero-terminated direct buffer.
        boolean needsFix = original.get(original.limit() - 1) != 0;

        // A direct buffer whose last byte before the limit is already 0 is sent without copying;
        // the slice starts at the current position and shares its bytes with the payload.
        if (!needsFix && direct) {
            ByteBuffer slice = original.slice();
            slice.position(0);
            room.liveStreamWrapper.sendSei(room.getStreamSlot(uid), uid, 0, 0, 0, ts, slice);
            return;
        }

        // Otherwise the bytes are copied into a new direct buffer, one byte longer when the
        // terminator is missing; 5 bytes ending in 0x41 become 6 bytes ending in 0, and a heap
        // buffer that already ends in 0 is copied at its 5 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(original.remaining() + (needsFix ? 1 : 0));
        buffer.put(original);

        if (needsFix) {
            buffer.put((byte) 0);
        }

        // Rewinds to 0 so the receiver reads from the start; the limit stays at the capacity,
        // which equals the number of bytes written.
        buffer.position(0);
        room.liveStreamWrapper.sendSei(room.getStreamSlot(uid), uid, 0, 0, 0, ts, buffer);
    }

    @Override
    public final void onVideoSEIStreamChanged(LyraxStreamKey key, LyraxVideoSEIStreamEvent event) {
        checkNotNull(key, "streamKey");
        checkNotNull(event, "event");

        if (key == null || TextUtils.isEmpty(key.userID)) {
            return;
        }

        LyraxStreamIndex streamIndex = key.streamIndex;

        // Only main-stream changes are handled; auxiliary streams and a null event stop here.
        if (streamIndex != LyraxStreamIndex.kMain || event == null) {
            return;
        }

        String userId = key.userID;
        String interactId = buildStreamKey(toIndexKey(streamIndex), userId);
        // Any event other than STREAM_ADD is treated as the stream being lost.
        boolean isStreamGain = event == LyraxVideoSEIStreamEvent.STREAM_ADD;

        // The generation is read first and the render count is read under rendererLock, so the
        // posted task holds both values as they stood in this callback.
        int expectedVersion = room.renderGeneration.get();

        int renderCount;
        synchronized (room.rendererLock) {
            renderCount = room.getRemoteRenderCount(userId);
        }

        postToHandler(new SeiStreamTask(this, expectedVersion, userId, renderCount, isStreamGain, interactId));
    }

    @Override
    public final void onStreamMixingEvent(int event, String taskId, int error, int subErrorCode, String errorMsg, int mixType) {
        checkNotNull(event, "event");
        checkNotNull(taskId, "taskId");
        checkNotNull(error, "error");
        checkNotNull(subErrorCode, "subErrorCode");
        checkNotNull(errorMsg, "errorMsg");
        checkNotNull(mixType, "mixType");
        ClientCallback callback = room.listener;
        if (callback != null) {
            // The mixing event goes in the first numeric slot, and the task id, error, sub-error,
            // message and mix type follow as extras in that order.
            callback.notify(room, 404, event, 0L, taskId, error, subErrorCode, errorMsg, mixType);
        }
    }

    @Override
    public final void onReportToTTMonitorData(String dataJson, String eventKey) {
        checkNotNull(dataJson, "dataJson");
        checkNotNull(eventKey, "eventKey");
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            callback.notify(this.room, 3, 0L, 0L, dataJson, eventKey);
        }
    }

    @Override
    public final void onReportPushStreamEvent(String eventType, String dataJson) {
        checkNotNull(eventType, "event");
        checkNotNull(dataJson, "dataJson");
        // A report needs the monitor service and a non-empty JSON string.
        MonitorService3 createVideoModule = this.room.createVideoModule;
        if (createVideoModule != null && !TextUtils.isEmpty(dataJson)) {
            try {
                JSONObject json = new JSONObject(dataJson);

                // Extra fields are added when either the event type argument or the JSON's own
                // event_key is "rtc_push_stream"; any other event is reported with its fields
                // unchanged.
                if ("rtc_push_stream".equals(eventType) || "rtc_push_stream".equals(json.optString("event_key"))) {
                    this.room.fillBaseReportFields(json);
                    this.room.fillPerfReport(json);

                    // Engine stats are added only for the anchor role, and any exception while
                    // fetching or appending them is swallowed so the report still goes out.
                    if (this.room.interactConfig.userRole == UserRole.ANCHOR) {
                        try {
                            MonitorUtils2.appendEngineStats(json, this.room.interactSession.getStatsJson());
                        } catch (Exception ignore) {
                        }
                    }
                    this.room.fillNetworkQuality(json);
                }

                // Malformed JSON throws in the constructor above, so nothing is reported for it.
                createVideoModule.reportEvent("live_client_monitor_log", json);
            } catch (JSONException ignore) {
            }
        }
    }

    @Override
    public final void onRoomMessageSendResult(long msgId, int error) {
        checkNotNull(msgId, "msgId");
        checkNotNull(error, "error");
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            // The message id and error go in as extras with a trailing 0; the other three message
            // callbacks use the same layout with events 201, 202 and 204.
            callback.notify(this.room, 203, 0L, 0L, msgId, error, 0);
        }
    }

    @Override
    public final void onRoomMessageReceived(String uid, String message) {
        checkNotNull(uid, "uid");
        checkNotNull(message, "message");
        ClientCallback callback = room.listener;
        if (callback != null) {
            callback.notify(room, 204, 0L, 0L, uid, message, 0);
        }
    }

    @Override
    public final void onUserMessageSendResult(long msgId, int error) {
        checkNotNull(msgId, "msgId");
        checkNotNull(error, "error");
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            callback.notify(this.room, 201, 0L, 0L, msgId, error, 0);
        }
    }

    @Override
    public final void onUserMessageReceived(String uid, String message) {
        checkNotNull(uid, "uid");
        checkNotNull(message, "message");
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            callback.notify(this.room, 202, 0L, 0L, uid, message, 0);
        }
    }

    @Override
    public final void onLocalVideoStats(int sentKBitRate, int sentFrameRate, int encoderOutputFrameRate, int encodedFrameWidth, int encodedFrameHeight) {
        checkNotNull(sentKBitRate, "sentKBitRate");
        checkNotNull(sentFrameRate, "sentFrameRate");
        checkNotNull(encoderOutputFrameRate, "encoderOutputFrameRate");
        checkNotNull(encodedFrameWidth, "encodedFrameWidth");
        checkNotNull(encodedFrameHeight, "encodedFrameHeight");
        ClientCallback callback = room.listener;
        if (callback != null) {
            callback.notify(room, 23, 0L, 0L, sentKBitRate, sentFrameRate, encoderOutputFrameRate, encodedFrameWidth, encodedFrameHeight);
        }
    }

    @Override
    public final void onLocalAuxStreamStarted(String roomId, int streamSrcId) {
        ListenerBridge.notifyLocalAuxStreamStarted(this, roomId, streamSrcId);
    }

    @Override
    public final void onLocalAuxStreamStopped(String roomId, int streamSrcId) {
        ListenerBridge.notifyLocalAuxStreamStopped(this, roomId, streamSrcId);
    }

    @Override
    public final void onLocalAudioStats(int outputStat) {
        ListenerBridge.notifyLocalAudioStats(this, outputStat);
    }

    @Override
    public final void onRemoteAudioStats(LyraxStreamKey key, int inputStat) {
        checkNotNull(key, "streamKey");
        checkNotNull(inputStat, "receivedKBitRate");
        if (this.room.listener != null) {
            // Only stores the received audio rate into the stats object returned for the key, and
            // only while a listener is set; no event is raised here.
            RemoteStreamStats stats = this.room.getRemoteStreamStats(key);
            stats.audioStats.receivedKBitrate = inputStat;
        }
    }

    @Override
    public final void onLocalAudioVadState(int state) {
        ListenerBridge.notifyLocalAudioVadState(this, state);
    }

    @Override
    public final void onFeatureEvent(LyraxTranscoderFeatureEvent event) {
        checkNotNull(event, "event");
        // The trace is logged only when the stream builder and its interact config are present.
        if (event != null && this.room.liveStreamBuilder != null && this.room.liveStreamBuilder.config.mVPassInteractCfg != null) {
            JSONObject trace = new JSONObject();
            try {
                LyraxTranscoderFeatureEventType eventType = event.eventType;
                // A missing event type is logged as -1.
                trace.put("eventType", eventType != null ? eventType.value() : -1);
                trace.put("featureName", event.featureName);
                trace.put("errorCode", event.errorCode);
                trace.put("message", event.message);
            } catch (JSONException ignore) {
            }
            AVLog.logApiCall("rtc_engine_api_callback", "onFeatureEvent", trace);
        }
        // dispatch runs on every call, even for a null event or when no trace was logged.
        this.room.muteLocalAudio.dispatch(this.room, event);
    }

    @Override
    public final void onRemoteAudioPropertiesReport(LyraxAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume) {
        checkNotNull(audioPropertiesInfos != null ? audioPropertiesInfos.length : 0, "count");
        checkNotNull(totalRemoteVolume, "totalRemoteVolume");
        // A null or empty report ends the call without an event.
        if (audioPropertiesInfos == null || audioPropertiesInfos.length == 0) {
            return;
        }
        // Uses the configured threshold when it is above 0 and 30 otherwise, so a configured 0 or
        // -5 acts as 30.
        int volumeThreshold = this.room.interactConfig.volumeThreshold > 0 ? this.room.interactConfig.volumeThreshold : 30;
        int count = audioPropertiesInfos.length;
        String[] remoteNames = new String[count];
        boolean[] speakings = new boolean[count];
        int[] volumeArray = new int[count];
        int index = 0;
        for (LyraxAudioPropertiesInfo info : audioPropertiesInfos) {
            // A null entry is reported with an empty id and volume 0, which is never at or above a
            // threshold of 1 or more.
            String rawUid = info == null || info.userId == null ? "" : info.userId;
            int volume = info == null ? 0 : info.linearVolume;
            // Entries above the main stream index with a non-empty id get an id built by
            // buildInteractId from the index value and the user id, so they are told apart from
            // the same user's main stream.
            if (info != null && info.index != null && info.index.value() > LyraxStreamIndex.kMain.value() && !TextUtils.isEmpty(rawUid)) {
                rawUid = LiveInteractClient.buildInteractId(info.index.value(), rawUid);
            }
            remoteNames[index] = rawUid;
            // A remote user counts as speaking at or above the threshold; with 30, a volume of 30
            // counts and 29 does not.
            speakings[index] = volume >= volumeThreshold;
            volumeArray[index++] = volume;
        }
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            // The three arrays line up by position, so names[i], speakings[i] and volumes[i]
            // describe the same entry.
            callback.notify(this.room, 9, 0L, 0L, remoteNames, speakings, volumeArray);
        }
    }

    @Override
    public final void onLocalAudioPropertiesReport(LyraxAudioPropertiesInfo[] audioPropertiesInfos, int totalLocalVolume) {
        checkNotNull(audioPropertiesInfos != null ? audioPropertiesInfos.length : 0, "count");
        checkNotNull(totalLocalVolume, "totalLocalVolume");
        if (audioPropertiesInfos == null) {
            return;
        }
        int volumeThreshold = this.room.interactConfig.volumeThreshold > 0 ? this.room.interactConfig.volumeThreshold : 30;
        for (LyraxAudioPropertiesInfo info : audioPropertiesInfos) {
            // Only main-index entries are reported, each as its own event credited to the local
            // user id.
            if (info != null && info.index == LyraxStreamIndex.kMain) {
                int volume = info.linearVolume;
                // The local check is strict; with a threshold of 30, a volume of 30 is not
                // speaking and 31 is.
                boolean isSpeaking = volume > volumeThreshold;
                String[] userIds = new String[]{this.room.rtcExtInfoOption.localUserId};
                ClientCallback callback = this.room.listener;
                if (callback != null) {
                    callback.notify(this.room, 9, 0L, 0L, userIds, new boolean[]{isSpeaking}, new int[]{volume});
                }
            }
        }
    }

    @Override
    public final void onRemoteVideoStats(LyraxStreamKey streamKey, int receivedKBitRate, int decoderOutputFrameRate, int rendererOutputFrameRate, int width, int height) {
        checkNotNull(streamKey, "streamKey");
        checkNotNull(receivedKBitRate, "receivedKBitRate");
        checkNotNull(decoderOutputFrameRate, "decoderOutputFrameRate");
        checkNotNull(rendererOutputFrameRate, "rendererOutputFrameRate");
        checkNotNull(width, "width");
        checkNotNull(height, "height");
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            // The stats object is updated in place before either event, so the object sent below
            // already holds the new video figures.
            RemoteStreamStats remoteStats = this.room.getRemoteStreamStats(streamKey);

            remoteStats.videoStats.receivedKBitrate = receivedKBitRate;
            remoteStats.videoStats.decoderOutputFrameRate = decoderOutputFrameRate;
            remoteStats.videoStats.rendererOutputFrameRate = rendererOutputFrameRate;
            remoteStats.videoStats.width = width;
            remoteStats.videoStats.height = height;

            // The first event carries the audio jitter buffer delay from the same object, and the
            // second carries the whole stats object.
            callback.notify(this.room, 1, remoteStats.audioStats.jitterBufferDelay, 0L);
            callback.notify(this.room, 24, 0L, 0L, 0, remoteStats);
        }
    }

    @Override
    public final void onVideoSizeChanged(LyraxStreamKey key, int width, int height, int rotation) {
        checkNotNull(key, "streamKey");
        checkNotNull(width, "width");
        checkNotNull(height, "height");
        checkNotNull(rotation, "rotation");
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            // A null key is reported with an empty user id, and the rotation is not passed on.
            String userId = key != null ? key.userID : "";
            callback.notify(this.room, 19, 0L, 0L, userId, width, height);
        }
    }

    @Override
    public final void onMediaDeviceStateChanged(String deviceId, int deviceType, int deviceState, int deviceError) {
        checkNotNull(deviceId, "deviceId");
        checkNotNull(deviceType, "deviceType");
        checkNotNull(deviceState, "deviceState");
        checkNotNull(deviceError, "deviceError");
    }

    @Override
    public final void onPerformanceAlarms(int mode, int reason, int wantedWidth, int wantedHeight, int wantedFrameRate) {
        checkNotNull(mode, "mode");
        checkNotNull(reason, "reason");
        checkNotNull(wantedWidth, "wantedWidth");
        checkNotNull(wantedHeight, "wantedHeight");
        checkNotNull(wantedFrameRate, "wantedFrameRate");
        BaseLiveEngine liveEngine = this.room.liveStreamWrapper;
        // Bandwidth alarms reach the manager only in link-mic mode and only when a manager exists.
        if (liveEngine != null && liveEngine.isLinkMicMode() && this.room.linkMicVideoParamsManager != null) {
            PerformanceAlarmReason fallbackReason = PerformanceAlarmReason.BANDWIDTH_FALLBACKED;
            // Only bandwidth fallback and resume alarms are forwarded; the flag tells which one it was.
            if (reason == fallbackReason.value() || reason == PerformanceAlarmReason.BANDWIDTH_RESUMED.value()) {
                // A fallback alarm passes true and a resume alarm passes false, each with the
                // wanted width, height and frame rate.
                this.room.linkMicVideoParamsManager.onBandwidthAlarm(wantedWidth, wantedHeight, wantedFrameRate, reason == fallbackReason.value());
            }
        }
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            // This event is raised for every alarm, whatever the reason or mode.
            callback.notify(this.room, 13, 0L, 0L, wantedWidth, wantedHeight, wantedFrameRate);
        }
    }

    @Override
    public final void onUpdateLayoutOfSessionViews(boolean animated) {
        checkNotNull(animated, "animated");
    }

    @Override
    public final void onPushExternalVideoFrameSizeChanged(int width, int height) {
        checkNotNull(width, "width");
        checkNotNull(height, "height");
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            callback.notify(this.room, 22, 0L, 0L, width, height);
        }
    }

    @Override
    public final void onUpdateLinkmicInfo(String pkRoomId, String infoJson) {
        checkNotNull(pkRoomId, "remoteLinkMicId");
        checkNotNull(infoJson, "infoJson");
    }

    @Override
    public final void onSceneSet(LyraxScene scene) {
        checkNotNull(scene, "scene");
        // Without a stream builder the scene change is ignored entirely, including the final
        // event.
        CameraConfig liveStreamBuilder = this.room.liveStreamBuilder;
        if (liveStreamBuilder == null) {
            return;
        }
        LivePusher pusher = liveStreamBuilder.pusher;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("onSceneSet() called with: scene = [");
        sb2.append(scene);
        sb2.append("], configScene = [");
        sb2.append(this.room.interactConfig == null ? null : this.room.interactConfig.colorRange);
        sb2.append(" pusher：");
        sb2.append(pusher);
        // The description is still assembled, but nothing logs it.
        sb2.toString();
        // Only LIVE and LINKMIC change the engine; any other scene just reaches the event below.
        switch (scene) {
            case LIVE:
                // When the client is disposed and isGuestWithStage holds, the LIVE teardown is
                // skipped but the event is still raised.
                if (this.room.disposed && this.room.isGuestWithStage()) {
                    break;
                }
                // Game dual-device mode drops back to game live; every other mode becomes normal
                // live.
                if (this.room.liveStreamWrapper.getLiveMode() == LiveMode2.GAME_DUAL_DEVICE) {
                    this.room.liveStreamWrapper.setLiveMode(LiveMode2.GAME_LIVE);
                } else {
                    this.room.liveStreamWrapper.setLiveMode(LiveMode2.NORMAL_LIVE);
                }
                if (this.room.liveStreamRuntime != null && this.room.liveStreamRuntime.state.multiView) {
                    this.room.liveStreamWrapper.setMuted(false);
                    this.room.applyViewMode(ViewMode2.MULTI_VIEW);
                }
                // The pusher's join state is cached first, then publishing stops and the pusher is
                // unbound from the room id.
                if (pusher != null) {
                    pusher.cacheJoinRoomState();
                    pusher.stopPublish();
                    pusher.unbindFromRoom(this.room.rtcExtInfoOption.roomId);
                }
                if (this.room.linkMicVideoParamsManager != null) {
                    this.room.linkMicVideoParamsManager.reset();
                }
                // Views, surface and video callback are cleared last, after the pusher has been
                // detached.
                this.room.liveStreamWrapper.clearViews();
                this.room.liveStreamWrapper.setSurface(null);
                this.room.liveStreamWrapper.setVideoCallback(null);
                break;
            case LINKMIC:
                // The wrapper is bound to the publisher before the pusher is bound to the room
                // again.
                this.room.bindWrapperToPublisher(this.room.liveStreamWrapper);
                if (pusher != null) {
                    // The pusher is unbound and then bound again for the same room id.
                    pusher.unbindRoom(this.room.rtcExtInfoOption.roomId);
                    pusher.bindToRoom(this.room.rtcExtInfoOption.roomId);
                }
                // The mode is set only when the wrapper, its session state and the config are all
                // present; a config value outside the four listed cases gives normal live.
                if (this.room.liveStreamWrapper != null && this.room.liveStreamWrapper.getSessionState() != null && this.room.interactConfig != null) {
                    switch (this.room.interactConfig.colorRange) {
                        case MULTI_GUEST:
                            this.room.liveStreamWrapper.setLiveMode(LiveMode2.LINKMIC_MULTI_GUEST);
                            break;
                        case UNKNOWN:
                            this.room.liveStreamWrapper.setLiveMode(LiveMode2.LINKMIC_UNKNOWN);
                            break;
                        case CO_HOST:
                            this.room.liveStreamWrapper.setLiveMode(LiveMode2.LINKMIC_CO_HOST);
                            break;
                        case GAME_DUAL_DEVICE:
                            this.room.liveStreamWrapper.setLiveMode(LiveMode2.GAME_DUAL_DEVICE);
                            break;
                        default:
                            this.room.liveStreamWrapper.setLiveMode(LiveMode2.NORMAL_LIVE);
                            break;
                    }
                }
                break;
            default:
                break;
        }
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            LiveInteractClient liveInteractClient = this.room;
            Object[] objArr = new Object[2];
            objArr[0] = 0;
            checkNotNull(scene, "scene");
            // LINKMIC maps to StreamMode.LinkMic, LIVE to StreamMode.Live, and any other scene to
            // StreamMode.None, sent after a leading 0.
            objArr[1] = scene == LyraxScene.LINKMIC ? StreamMode.LinkMic : scene == LyraxScene.LIVE ? StreamMode.Live : StreamMode.None;
            callback.notify(liveInteractClient, 31, 0L, 0L, objArr);
        }
    }

    @Override
    public final void onNetworkQuality(String roomId, int txQuality, int rxQuality) {
        checkNotNull(roomId, "uid");
        checkNotNull(txQuality, "txQuality");
        checkNotNull(rxQuality, "rxQuality");
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            callback.notify(this.room, 12, 0L, 0L, roomId, txQuality, rxQuality);
        }
        // Only the local user's quality reaches the reporter, as the transmit value with the
        // reporter's configured interval; the receive quality is not used there.
        if (TextUtils.equals(roomId, this.room.rtcExtInfoOption.localUserId)) {
            BaseLiveEngine liveEngine = this.room.liveStreamWrapper;
            if (liveEngine != null) {
                CameraConfig sessionState = liveEngine.getSessionState();
                if (sessionState != null) {
                    NetworkQualityReporter networkQualityReporter = sessionState.getNetworkQualityReporter();
                    if (networkQualityReporter != null) {
                        networkQualityReporter.reportQuality(txQuality, networkQualityReporter.settings.intervalMs);
                    }
                }
            }
        }
    }

    @Override
    public final void onJoinRoomResult(String rtcRoomId, String rtcUid, int joinType, int elapsed) {
        checkNotNull(rtcRoomId, "rtcRoomId");
        checkNotNull(rtcUid, "rtcUid");
        checkNotNull(joinType, "joinType");
        checkNotNull(elapsed, "elapsed");
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            // Only the event goes out; the room id, user id, join type and timing are checked but
            // not passed on.
            callback.notify(this.room, 4, 0L, 0L);
        }
    }

    @Override
    public final void onNetworkDetectionResult(int linkType, int quality, int rtt, double lostRate, int bitrate, int jitter) {
        checkNotNull(linkType, "linkType");
        checkNotNull(quality, "quality");
        checkNotNull(rtt, "rtt");
        checkNotNull(lostRate, "lostRate");
        checkNotNull(bitrate, "bitrate");
        checkNotNull(jitter, "jitter");
        ClientCallback callback = this.room.listener;
        if (callback != null) {
            // All six detection values go in as extras, in the order received.
            callback.notify(this.room, 25, 0L, 0L, linkType, quality, rtt, lostRate, bitrate, jitter);
        }
    }
}
