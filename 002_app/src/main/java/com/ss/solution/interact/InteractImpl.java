/*
 * Wraps one native interaction core object, created in the constructor and reached through the
 * handle field, behind the IInteract interface. A static initializer loads the native libraries
 * once per process before any instance can be built. It uses a pluggable loader when the adapter
 * supplies one and Librarian otherwise. Nearly every public method forwards its arguments, with
 * the handle first, to a matching native method and returns that result unchanged; a few reject
 * null or empty identifiers in Java first. The native object is released by destroy or stop, by
 * the registered cleaner, or on older API levels by finalize, and the video module wrapper is
 * cached lazily between creation and release.
 */
package com.ss.solution.interact;

import app.ui.LoadSoTracer;
import util.StringBuilderUtils;

import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.librarian.Librarian;
import com.bytedance.realx.base.Logging;
import com.ss.avframework.livestreamv2.core.interact.DisposableParams;
import com.ss.bytertc.engine.loader.LyraxPluginConfig;
import com.ss.lyrax.ILyraxVideo;
import com.ss.lyrax.engine.LyraxEngineOption;
import com.ss.lyrax.stream.LyraxForwardStreamInfo;
import com.ss.lyrax.transcoder.LyraxTranscoderFeature;
import com.ss.lyrax.transcoder.LyraxTranscoderLayoutRegionConfig;
import com.ss.lyrax.transcoder.LyraxTranscoderServerControlConfig;
import com.ss.lyrax.transcoder.MixStreamCommonConfig;
import com.ss.lyrax.transcoder.MixStreamVideoConfig;
import com.ss.lyrax.utils.LyraxNativeCleaner;
import com.ss.lyrax.utils.loader.LyraxNativeLibraryLoader;
import com.ss.lyrax.utils.loader.LyraxNativeLibraryLoaderAdapter;
import com.ss.lyrax.video.ILyraxVideoPlatformWrapper;
import com.ss.lyrax.video.ILyraxVideoRenderer;
import com.ss.lyrax.video.LyraxVideoEncoderConfig;
import com.ss.lyrax.video.LyraxVideoImpl;

import java.util.List;

public class InteractImpl
        implements IInteract {
    /**
     * Set only inside the class lock but read first without it; volatile makes a true value
     * written inside the synchronized block visible to the unlocked fast-path check in loadSoFile.
     * It stays false after a failed load, so a later call to loadSoFile tries again.
     */
    public static volatile boolean mLibraryLoaded = false;

    /**
     * Cached wrapper around the native video module, filled lazily by getVideoModule and reset to
     * null by destroy and stop, all three under the instance lock.
     */
    public ILyraxVideo videoModule;
    /**
     * Native pointer from nativeCreate. The constructor throws when it is 0, so every constructed
     * instance holds a non-zero value, which each native call receives as its first argument; it
     * is final and never cleared, even after the native object is freed.
     */
    public final long handle;

    static {
        // Runs when the class is first initialized, so the library holding the native methods
        // below is loaded before the constructor can reach nativeCreate.
        loadSoFile();
    }

    /**
     * Loads "bytenn" and then the configured library, in that order, and records success in
     * mLibraryLoaded. The log line comes before the loaded check, so every call logs, including
     * calls made after a successful load.
     */
    public static void loadSoFile() {
        String soName = LyraxPluginConfig.getSoLibraryName();
        LyraxPluginConfig.safeLogW("InteractImpl", StringBuilderUtils.release(StringBuilderUtils.acquire()
                .append("[LYRAX_SO_LOAD] InteractImpl.loadSoFile: soName=").append(soName)
                .append(", pluginState=").append(LyraxPluginConfig.getPluginState())));
        // Lock-free fast path once a load has succeeded.
        if (mLibraryLoaded) {
            return;
        }

        synchronized (InteractImpl.class) {
            // Checked again under the lock because another thread may have finished loading
            // between the first check and entering the block.
            if (mLibraryLoaded) {
                return;
            }

            // When the adapter supplies a loader it is used for both libraries; when it returns
            // null, the Librarian path below runs instead.
            LyraxNativeLibraryLoader lyraxNativeLibraryLoader =
                    LyraxNativeLibraryLoaderAdapter.getLyraxNativeLibraryLoader();
            if (lyraxNativeLibraryLoader != null) {
                // Starts at true and is ANDed with each load result, so it ends true only when
                // both loads report success. For example, bytenn returning true and the named
                // library returning false gives true & true & false = false. Both loads run even
                // if the first fails, because &= on booleans does not short-circuit.
                mLibraryLoaded = true;
                mLibraryLoaded &= lyraxNativeLibraryLoader.load("bytenn");
                mLibraryLoaded &= lyraxNativeLibraryLoader.load(soName);
            } else {
                // use Librarian by default
                try {
                    // If either call throws, the flag assignment below is skipped and the flag
                    // stays false. When the bytenn load throws, the named library is not attempted
                    // at all.
                    loadLibrary("bytenn");
                    loadLibrary(soName);
                    mLibraryLoaded = true;
                } catch (UnsatisfiedLinkError e) {
                    // Only UnsatisfiedLinkError is caught. It is logged with the library name and
                    // swallowed, so class initialization still completes while the native methods
                    // stay unbound; other throwables propagate out of the static initializer.
                    Logging.e("InteractImpl", StringBuilderUtils.release(StringBuilderUtils.acquire()
                            .append("Failed to load native library: ").append(soName)), e);
                }
            }
        }
    }

    // Loads a library through Librarian and reports the load start, duration and end.
    public static void loadLibrary(String libraryName) {
        LoadSoTracer.onLoadStart(libraryName);
        // uptimeMillis is a monotonic clock unaffected by wall-clock changes. The same begin time
        // feeds both the report and the log call, so they describe the same interval.
        long beginTime = SystemClock.uptimeMillis();
        // An UnsatisfiedLinkError thrown here skips the three tracer calls after it and propagates
        // to loadSoFile.
        Librarian.LJFF(libraryName);
        LoadSoTracer.reportLoadTime(beginTime, libraryName);
        LoadSoTracer.logLoadTime(beginTime, libraryName);
        LoadSoTracer.onLoadEnd(libraryName);
    }

    /**
     * Static and independent of any handle, so it can be called without an instance once the class
     * is initialized.
     */
    public static native String nativeGetSDKVersion();

    public static native String nativeGetSDKDeviceID();

    /**
     * Clears the cached wrapper under the instance lock shared with getVideoModule, then frees the
     * native object through the handle; the handle itself is final and keeps its value afterwards.
     */
    public synchronized void destroy() {
        videoModule = null;
        nativeDestroy(handle);
    }

    /**
     * Like most int-returning methods here, it returns the native status code unchanged, with no
     * interpretation in Java.
     */
    @Override
    public int disableAudio() {
        return nativeDisableAudio(handle);
    }

    @Override
    public void disableDownlinkAudioSelection() {
        nativeDisableDownlinkAudioSelection(handle);
    }

    @Override
    public int enableAudio() {
        return nativeEnableAudio(handle);
    }

    /**
     * Below API level 33 this applies the same free function and handle that the constructor
     * registered with the cleaner. On 33 and above it only delegates to super.finalize, which the
     * finally block runs even if freeing throws.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            // On API levels below 33 the native object is freed here.
            if (Build.VERSION.SDK_INT < 33) {
                LyraxNativeCleaner.nativeApplyFreeFunction(nativeGetDestroy(), handle);
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public String getBusinessId() {
        return nativeGetBusinessId(handle);
    }

    @Override
    public String getLivePusherTaskId() {
        return nativeGetLivePusherTaskId(handle);
    }

    /**
     * Creates the wrapper on the first successful call and returns that same instance on later
     * calls until destroy or stop clears it. When the native side reports 0, the method returns
     * null without caching anything, so the next call asks native code again.
     */
    public synchronized ILyraxVideo getVideoModule() {
        if (videoModule == null) {
            long videoHandle = nativeGetVideoModule(handle);
            if (videoHandle == 0) {
                return null;
            }
            videoModule = new LyraxVideoImpl(videoHandle);
        }
        return videoModule;
    }

    @Override
    public int initialize() {
        return nativeInitialize(handle);
    }

    @Override
    public boolean isJoined() {
        return nativeIsJoined(handle);
    }

    @Override
    public int joinChannel() {
        return nativeJoinChannel(handle);
    }

    @Override
    public int leaveChannel() {
        return nativeLeaveChannel(handle);
    }

    @Override
    public void publishBlackFrameIfNeeded() {
        nativePublishBlackFrameIfNeeded(handle);
    }

    @Override
    public void recoverVideoStreamStatus() {
        nativeRecoverVideoStreamStatus(handle);
    }

    @Override
    public int resetVideoPerformanceConfig() {
        return nativeResetVideoPerformanceConfig(handle);
    }

    @Override
    public void setLinkmicStateForAnchorNet() {
        nativeSetLinkmicStateForAnchorNet(handle);
    }

    @Override
    public int startMixStream() {
        return nativeStartMixStream(handle);
    }

    /**
     * Performs the same two steps as destroy, under the same instance lock.
     */
    public synchronized void stop() {
        videoModule = null;
        nativeDestroy(handle);
    }

    @Override
    public int stopForwardStreamToRooms() {
        return nativeStopForwardStreamToRooms(handle);
    }

    @Override
    public int stopMixStream() {
        return nativeStopMixStream(handle);
    }

    @Override
    public boolean videoStreamPublished() {
        return nativeVideoStreamPublished(handle);
    }

    public void setAudioScene(int audioScene) {
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        return nativeAdjustPlaybackSignalVolume(handle, volume);
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        return nativeAdjustRecordingSignalVolume(handle, volume);
    }

    @Override
    public int applyMixStream(DisposableParams params) {
        return nativeApplyMixStream(handle, params);
    }

    /**
     * The AuxStreamInfo object is built by native code and returned as is.
     */
    @Override
    public AuxStreamInfo createAuxStream(String domain) {
        return nativeCreateAuxStream(handle, domain);
    }

    @Override
    public void enableDownlinkAudioSelection(int maxSelectNum) {
        nativeEnableDownlinkAudioSelection(handle, maxSelectNum);
    }

    public int createOutStreamExtraFilter(String aux_room_id) {
        return 0;
    }

    public int releaseOutStreamExtraFilter(String aux_room_id) {
        return 0;
    }

    /**
     * Two instances are equal when they are the same object, or when nativeEquals reports their
     * handles equal. The comparison of handles is left to native code rather than done on the long
     * values in Java.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof InteractImpl)) {
            return false;
        }
        InteractImpl right = (InteractImpl) o;
        return nativeEquals(handle, right.handle);
    }

    /**
     * Supplies the native free function pointer used both by the cleaner registration in the
     * constructor and by finalize.
     */
    public static native long nativeGetDestroy();

    @Override
    public int muteAllRemoteAudioStreams(boolean mute) {
        return nativeMuteAllRemoteAudioStreams(handle, mute);
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean mute) {
        return nativeMuteAllRemoteVideoStreams(handle, mute);
    }

    @Override
    public int muteLocalAudioStream(boolean mute) {
        return nativeMuteLocalAudioStream(handle, mute);
    }

    @Override
    public int muteLocalVideoStream(boolean mute) {
        return nativeMuteLocalVideoStream(handle, mute);
    }

    @Override
    public void parseSDKParams(String sdkParams) {
        nativeParseSDKParams(handle, sdkParams);
    }

    @Override
    public int publishVideoStream(boolean enable) {
        return nativePublishVideoStream(handle, enable);
    }

    /**
     * A null or empty stream id returns at once without reaching native code; any other id is
     * passed through unchanged.
     */
    @Override
    public void removeVideoRenderer(String streamId) {
        if (streamId == null || streamId.isEmpty()) {
            return;
        }
        nativeRemoveVideoRenderer(handle, streamId);
    }

    @Override
    public int sendRoomBinaryMessage(byte[] msg) {
        return nativeSendRoomBinaryMessage(handle, msg);
    }

    @Override
    public int sendRoomMessage(String msg) {
        return nativeSendRoomMessage(handle, msg);
    }

    @Override
    public void setBizSessionId(String sessionId) {
        nativeSetBizSessionId(handle, sessionId);
    }

    @Override
    public int setBusinessId(String businessId) {
        return nativeSetBusinessId(handle, businessId);
    }

    @Override
    public int setBusinessLabel(String businessLabel) {
        return nativeSetBusinessLabel(handle, businessLabel);
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        return nativeSetDefaultMuteAllRemoteAudioStreams(handle, mute);
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        return nativeSetDefaultMuteAllRemoteVideoStreams(handle, mute);
    }

    @Override
    public int setEnableSpeakerphone(boolean enable) {
        return nativeSetEnableSpeakerphone(handle, enable);
    }

    @Override
    public int setGroupChannelId(String groupChannelId) {
        return nativeSetGroupChannelId(handle, groupChannelId);
    }

    @Override
    public void setLinkMicType(int value) {
        nativeSetLinkMicType(handle, value);
    }

    @Override
    public int setMixStreamAppDataSEI(String value) {
        return nativeSetMixStreamAppDataSEI(handle, value);
    }

    @Override
    public int setMixStreamFeatures(LyraxTranscoderFeature[] features) {
        return nativeSetMixStreamFeatures(handle, features);
    }

    @Override
    public int setMixStreamRegions(LyraxTranscoderLayoutRegionConfig[] config) {
        return nativeSetMixStreamRegions(handle, config);
    }

    /**
     * No Java field keeps the listener; only native code receives the reference.
     */
    @Override
    public void setNativeListener(IInteractNativeListener listener) {
        nativeSetNativeListener(handle, listener);
    }

    @Override
    public void setPlaybackVolume(int volume) {
        nativeSetPlaybackVolume(handle, volume);
    }

    @Override
    public int setRemoteRoomAudioPlaybackVolume(int volume) {
        return nativeSetRemoteRoomAudioPlaybackVolume(handle, volume);
    }

    @Override
    public void setRemoteSessionNeedRender(boolean render) {
        nativeSetRemoteSessionNeedRender(handle, render);
    }

    @Override
    public void setRtcScene(int scene) {
        nativeSetRtcScene(handle, scene);
    }

    @Override
    public int setSEICurrentShiftDiffTimeMs(long diffTimeMs) {
        return nativeSetSEICurrentShiftDiffTimeMs(handle, diffTimeMs);
    }

    /**
     * As with the listener, the wrapper is not stored in this class and is only handed to native
     * code.
     */
    @Override
    public int setVideoSource(ILyraxVideoPlatformWrapper platformWrapper) {
        return nativeSetVideoSource(handle, platformWrapper);
    }

    @Override
    public int startAuxStream(String domain) {
        return nativeStartAuxStream(handle, domain);
    }

    /**
     * The list reference is passed to native code as given, with no null or size check in Java;
     * the update method below works the same way.
     */
    @Override
    public int startForwardStreamToRooms(List<LyraxForwardStreamInfo> forwardStreamInfos) {
        return nativeStartForwardStreamToRooms(handle, forwardStreamInfos);
    }

    @Override
    public int stopAuxStream(String domain) {
        return nativeStopAuxStream(handle, domain);
    }

    @Override
    public int subscribeAuxStream(String domain) {
        return nativeSubscribeAuxStream(handle, domain);
    }

    @Override
    public int unsubscribeAuxStream(String domain) {
        return nativeUnsubscribeAuxStream(handle, domain);
    }

    @Override
    public int updateAuthInfo(String authInfo) {
        return nativeUpdateAuthInfo(handle, authInfo);
    }

    @Override
    public int updateForwardStreamToRooms(List<LyraxForwardStreamInfo> forwardStreamInfos) {
        return nativeUpdateForwardStreamToRooms(handle, forwardStreamInfos);
    }

    @Override
    public void updateInteractVideoSourceType(int type) {
        nativeUpdateInteractVideoSourceType(handle, type);
    }

    @Override
    public int updateMixStreamAuthInfo(String authInfo) {
        return nativeUpdateMixStreamAuthInfo(handle, authInfo);
    }

    @Override
    public int updateMixStreamCommonConfig(MixStreamCommonConfig config) {
        return nativeUpdateMixStreamCommonConfig(handle, config);
    }

    @Override
    public int updateMixStreamVideoConfig(MixStreamVideoConfig config) {
        return nativeUpdateMixStreamVideoConfig(handle, config);
    }

    @Override
    public void updateRtcExtInfo(String extInfo) {
        nativeUpdateRtcExtInfo(handle, extInfo);
    }

    @Override
    public int updateServerControlConfig(LyraxTranscoderServerControlConfig config) {
        return nativeUpdateServerControlConfig(handle, config);
    }

    @Override
    public void updateSingleViewModeFlag(boolean singleViewModeFlag) {
        nativeUpdateSingleViewModeFlag(handle, singleViewModeFlag);
    }

    /**
     * Returns false without a native call when the stream id is null or empty or the renderer is
     * null; otherwise the native result decides.
     */
    @Override
    public boolean detachVideoRendererIfMatch(String streamId, ILyraxVideoRenderer renderer) {
        if (streamId == null || streamId.isEmpty() || renderer == null) {
            return false;
        }
        return nativeDetachVideoRendererIfMatch(handle, streamId, renderer);
    }

    @Override
    public int enableAudioVolumeIndication(int enable, int smooth) {
        return nativeEnableAudioVolumeIndication(handle, enable, smooth);
    }

    @Override
    public int muteAuxStreamAudio(String domain, boolean mute) {
        return nativeMuteAuxStreamAudio(handle, domain, mute);
    }

    @Override
    public int muteRemoteAudioStream(String userId, boolean mute) {
        return nativeMuteRemoteAudioStream(handle, userId, mute);
    }

    @Override
    public int muteRemoteVideoStream(String userId, boolean mute) {
        return nativeMuteRemoteVideoStream(handle, userId, mute);
    }

    @Override
    public void reportAPICall(String type, String api) {
        nativeReportAPICall(handle, type, api);
    }

    /**
     * Returns a long from native code, unlike the int status codes of the other senders here.
     */
    @Override
    public long sendUserMessage(String seq, String msg) {
        return nativeSendUserMessage(handle, seq, msg);
    }

    /**
     * The view is typed Object and forwarded without any type or null check in Java.
     */
    @Override
    public int setAuxStreamRenderView(String uid, Object view) {
        return nativeSetAuxStreamRenderView(handle, uid, view);
    }

    @Override
    public int setDownLinkAudioSelectionPriority(int mode, int priority) {
        return nativeSetDownLinkAudioSelectionPriority(handle, mode, priority);
    }

    @Override
    public void setInteractParams(int mode, boolean enable) {
        nativeSetInteractParams(handle, mode, enable);
    }

    @Override
    public void setRemoteAudioPlaybackVolume(String uid, int volume) {
        nativeSetRemoteAudioPlaybackVolume(handle, uid, volume);
    }

    /**
     * Only the user id is checked here; a null view is still forwarded to native code.
     */
    @Override
    public void setRemoteVideoRenderTargetView(String userID, View view) {
        if (userID == null || userID.isEmpty()) {
            return;
        }
        nativeSetRemoteVideoRenderTargetView(handle, userID, view);
    }

    @Override
    public int setVideoEncoderConfig(int streamType, LyraxVideoEncoderConfig configuration) {
        return nativeSetVideoEncoderConfig(handle, streamType, configuration);
    }

    @Override
    public void subscribeRemoteStream(int mediaType, int privateType) {
        nativeSubscribeRemoteStream(handle, mediaType, privateType);
    }

    @Override
    public int updateAuxStreamSourceConfig(String domain, Object configuration) {
        return nativeUpdateAuxStreamSourceConfig(handle, domain, configuration);
    }

    /**
     * The result object is created by native code from the key and parameter and returned
     * unchanged.
     */
    @Override
    public ChannelBaseApplyResult updateChannelBaseConfiguration(String key, String param) {
        return nativeUpdateChannelBaseConfiguration(handle, key, param);
    }

    /**
     * The String form goes to nativeSendSEIV1, and the byte[] overload below goes to
     * nativeSendSEIV1Bytes. Both pass the same repeat and useAudio arguments.
     */
    @Override
    public int sendSEIV1(String data, int repeat, boolean useAudio) {
        return nativeSendSEIV1(handle, data, repeat, useAudio);
    }

    @Override
    public int subscribeAuxStreamWithMediaType(String streamId, boolean audio, boolean video) {
        return nativeSubscribeAuxStreamWithMediaType(handle, streamId, audio, video);
    }

    @Override
    public int sendSEIV1(byte[] data, int repeat, boolean useAudio) {
        return nativeSendSEIV1Bytes(handle, data, repeat, useAudio);
    }

    /**
     * Unlike the V1 forms, this one carries an extra useDelay flag to native code.
     */
    @Override
    public int sendSEIV2(String data, int repeat, boolean useAudio, boolean useDelay) {
        return nativeSendSEIV2(handle, data, repeat, useAudio, useDelay);
    }

    /**
     * The four values are passed straight through in the same order as the native method's
     * parameters, with no range checks in Java; setVideoPerformanceConfig below does the same.
     */
    @Override
    public int setRtcVideoSize(int width, int height, int frameRate, int bitRate) {
        return nativeSetRtcVideoSize(handle, width, height, frameRate, bitRate);
    }

    @Override
    public int setVideoPerformanceConfig(int width, int height, int frameRate, int bitRate) {
        return nativeSetVideoPerformanceConfig(handle, width, height, frameRate, bitRate);
    }

    /**
     * Seven values follow the handle in the native call in exactly this order; swapping parameters
     * here would silently misconfigure the stream, since all but the domain are ints.
     */
    @Override
    public int updateAuxStreamEncodeConfig(String domain, int width, int height, int frameRate, int bitRate,
            int keyframeRate, int complexity) {
        return nativeUpdateAuxStreamEncodeConfig(handle, domain, width, height, frameRate, bitRate, keyframeRate,
                complexity);
    }

    /**
     * Creates the native object from both option sets. A 0 handle raises IllegalStateException, so
     * no instance with an unusable handle is ever returned. The instance is then registered with
     * the cleaner together with the native free function, tying release of the native object to
     * this instance becoming unreachable.
     */
    public InteractImpl(InteractCoreOption interactCoreOption, LyraxEngineOption lyraxEngineOption) {
        handle = nativeCreate(interactCoreOption, lyraxEngineOption);

        if (handle == 0) {
            throw new IllegalStateException("Failed to create native InteractCore");
        }

        LyraxNativeCleaner.register(this, handle, nativeGetDestroy());
    }

    /**
     * Static because it runs before any handle exists; the constructor treats a return of 0 as
     * failure.
     */
    public static native long nativeCreate(InteractCoreOption interactCoreOption, LyraxEngineOption lyraxEngineOption);

    /**
     * Takes the pointer as an argument; destroy and stop pass handle.
     */
    private native void nativeDestroy(long nativePtr);

    private native boolean nativeDetachVideoRendererIfMatch(long nativePtr, String streamId, ILyraxVideoRenderer renderer);

    private native int nativeDisableAudio(long nativePtr);

    private native void nativeDisableDownlinkAudioSelection(long nativePtr);

    private native int nativeEnableAudio(long nativePtr);

    private native void nativeEnableDownlinkAudioSelection(long nativePtr, int maxSelectNum);

    /**
     * Static comparison of two native pointers, which equals calls with this instance's handle and
     * the other instance's handle.
     */
    public static native boolean nativeEquals(long nativePtr, long right);

    private native String nativeGetBusinessId(long nativePtr);

    private native String nativeGetLivePusherTaskId(long nativePtr);

    /**
     * A return of 0 is turned into a null result by getVideoModule, and any other value is wrapped
     * in LyraxVideoImpl.
     */
    private native long nativeGetVideoModule(long nativePtr);

    private native int nativeInitialize(long nativePtr);

    private native boolean nativeIsJoined(long nativePtr);

    private native int nativeJoinChannel(long nativePtr);

    private native int nativeLeaveChannel(long nativePtr);

    private native int nativeMuteAllRemoteAudioStreams(long nativePtr, boolean mute);

    private native int nativeMuteAllRemoteVideoStreams(long nativePtr, boolean mute);

    private native int nativeMuteLocalAudioStream(long nativePtr, boolean mute);

    private native int nativeMuteLocalVideoStream(long nativePtr, boolean mute);

    private native void nativeParseSDKParams(long nativePtr, String sdkParams);

    private native void nativePublishBlackFrameIfNeeded(long nativePtr);

    private native int nativePublishVideoStream(long nativePtr, boolean enable);

    private native void nativeRecoverVideoStreamStatus(long nativePtr);

    private native void nativeRemoveVideoRenderer(long nativePtr, String streamId);

    private native int nativeResetVideoPerformanceConfig(long nativePtr);

    private native int nativeSendRoomBinaryMessage(long nativePtr, byte[] msg);

    private native int nativeSendRoomMessage(long nativePtr, String msg);

    private native void nativeSetBizSessionId(long nativePtr, String sessionId);

    private native int nativeSetBusinessId(long nativePtr, String businessId);

    private native int nativeSetBusinessLabel(long nativePtr, String businessLabel);

    private native int nativeSetDefaultMuteAllRemoteAudioStreams(long nativePtr, boolean mute);

    private native int nativeSetDefaultMuteAllRemoteVideoStreams(long nativePtr, boolean mute);

    private native int nativeSetEnableSpeakerphone(long nativePtr, boolean enable);

    private native int nativeSetGroupChannelId(long nativePtr, String groupChannelId);

    private native void nativeSetLinkMicType(long nativePtr, int value);

    private native void nativeSetLinkmicStateForAnchorNet(long nativePtr);

    private native int nativeSetMixStreamAppDataSEI(long nativePtr, String value);

    private native int nativeSetMixStreamFeatures(long nativePtr, LyraxTranscoderFeature[] features);

    private native int nativeSetMixStreamRegions(long nativePtr, LyraxTranscoderLayoutRegionConfig[] config);

    private native void nativeSetNativeListener(long nativePtr, IInteractNativeListener listener);

    private native void nativeSetPlaybackVolume(long nativePtr, int volume);

    private native int nativeSetRemoteRoomAudioPlaybackVolume(long nativePtr, int volume);

    private native void nativeSetRemoteSessionNeedRender(long nativePtr, boolean render);

    private native void nativeSetRtcScene(long nativePtr, int scene);

    private native int nativeSetSEICurrentShiftDiffTimeMs(long nativePtr, long diffTimeMs);

    private native int nativeSetVideoSource(long nativePtr, ILyraxVideoPlatformWrapper platformWrapper);

    private native int nativeStartAuxStream(long nativePtr, String domain);

    private native int nativeStartForwardStreamToRooms(long nativePtr, List<LyraxForwardStreamInfo> forwardStreamInfos);

    private native int nativeStartMixStream(long nativePtr);

    private native int nativeStopAuxStream(long nativePtr, String domain);

    private native int nativeStopForwardStreamToRooms(long nativePtr);

    private native int nativeStopMixStream(long nativePtr);

    private native int nativeSubscribeAuxStream(long nativePtr, String domain);

    private native int nativeUnsubscribeAuxStream(long nativePtr, String domain);

    private native boolean nativeVideoStreamPublished(long nativePtr);

    private native int nativeUpdateAuthInfo(long nativePtr, String authInfo);

    private native int nativeUpdateForwardStreamToRooms(long nativePtr, List<LyraxForwardStreamInfo> forwardStreamInfos);

    private native void nativeUpdateInteractVideoSourceType(long nativePtr, int type);

    private native int nativeUpdateMixStreamAuthInfo(long nativePtr, String authInfo);

    private native int nativeUpdateMixStreamCommonConfig(long nativePtr, MixStreamCommonConfig config);

    private native int nativeUpdateMixStreamVideoConfig(long nativePtr, MixStreamVideoConfig config);

    private native void nativeUpdateRtcExtInfo(long nativePtr, String extInfo);

    private native int nativeUpdateServerControlConfig(long nativePtr, LyraxTranscoderServerControlConfig config);

    private native void nativeUpdateSingleViewModeFlag(long nativePtr, boolean singleViewModeFlag);

    private native int nativeAdjustPlaybackSignalVolume(long nativePtr, int volume);

    private native int nativeAdjustRecordingSignalVolume(long nativePtr, int volume);

    private native int nativeApplyMixStream(long nativePtr, DisposableParams mixParams);

    /**
     * Returns a Java object built on the native side, passed back unchanged by createAuxStream.
     */
    private native AuxStreamInfo nativeCreateAuxStream(long nativePtr, String domain);

    private native int nativeMuteRemoteAudioStream(long nativePtr, String userId, boolean mute);

    private native int nativeMuteRemoteVideoStream(long nativePtr, String userId, boolean mute);

    private native void nativeSetRemoteVideoRenderTargetView(long nativePtr, String userID, View view);

    private native int nativeSetAuxStreamRenderView(long nativePtr, String uid, Object view);

    private native int nativeSetDownLinkAudioSelectionPriority(long nativePtr, int mode, int priority);

    private native int nativeEnableAudioVolumeIndication(long nativePtr, int enable, int smooth);

    private native int nativeMuteAuxStreamAudio(long nativePtr, String domain, boolean mute);

    private native void nativeReportAPICall(long nativePtr, String type, String api);

    private native long nativeSendUserMessage(long nativePtr, String seq, String msg);

    private native void nativeSetInteractParams(long nativePtr, int mode, boolean enable);

    private native void nativeSetRemoteAudioPlaybackVolume(long nativePtr, String uid, int volume);

    private native int nativeSetVideoEncoderConfig(long nativePtr, int streamType, LyraxVideoEncoderConfig configuration);

    private native void nativeSubscribeRemoteStream(long nativePtr, int mediaType, int privateType);

    private native int nativeUpdateAuxStreamSourceConfig(long nativePtr, String domain, Object configuration);

    /**
     * Like nativeCreateAuxStream, it returns a Java result object built by native code.
     */
    private native ChannelBaseApplyResult nativeUpdateChannelBaseConfiguration(long nativePtr, String key, String param);

    private native int nativeSendSEIV1(long nativePtr, String data, int repeat, boolean useAudio);

    private native int nativeSubscribeAuxStreamWithMediaType(long nativePtr, String streamId, boolean audio,
            boolean video);

    /**
     * Separate native entry point for the byte[] payload, so the two sendSEIV1 overloads never
     * share a native signature.
     */
    private native int nativeSendSEIV1Bytes(long nativePtr, byte[] data, int repeat, boolean useAudio);

    private native int nativeSendSEIV2(long nativePtr, String data, int repeat, boolean useAudio, boolean useDelay);

    private native int nativeSetRtcVideoSize(long nativePtr, int width, int height, int frameRate, int bitRate);

    private native int nativeSetVideoPerformanceConfig(long nativePtr, int width, int height, int frameRate,
            int bitRate);

    /**
     * Parameter order must match the call in updateAuxStreamEncodeConfig, since the native side
     * binds them by position.
     */
    private native int nativeUpdateAuxStreamEncodeConfig(long nativePtr, String domain, int width, int height,
            int frameRate, int bitRate, int keyframeRate, int complexity);

}
