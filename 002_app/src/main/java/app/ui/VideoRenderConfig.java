/*
 * Copies the video-rendering settings out of a ClientState into final fields, so code that reads
 * the config sees the values as they were at construction. Reference fields keep pointing at the
 * same objects as the ClientState, so changes inside those objects stay visible, but later
 * reassignments on the ClientState do not. toString renders a subset of the fields for logging.
 */
package app.ui;

import android.os.Handler;

public final class VideoRenderConfig {

    public final ColorRangeReporter colorRangeReporter;
    public final boolean enableFixedSize;
    public final FixedSizeHelper fixedSizeHelper;
    public final boolean enableMirror;
    public final boolean joined;
    public final boolean optimizeSwDecodeProcess;
    public final InteractEngine interactEngine;
    public final VideoSinkFactory videoSinkFactory;
    public final RemoteRenderEventHandler remoteRenderEventHandler;
    public final boolean singleViewMode;
    /**
     * Holds the client's SessionHolder.
     */
    public final SessionHolder interactStatics;
    public final int rtcDeliverType;
    public final boolean useHwDecode;
    public final boolean useSurfaceRender;
    public final Handler workHandler;
    /**
     * Holds the client's InteractMixManager.
     */
    public final InteractMixManager mixerConfig;
    public final InteractLogService interactLogService;
    public final VideoViewType viewType;
    public final String interactId;
    public final String renderId;
    public final InteractConfig interactConfig;

    /**
     * clientState must not be null. Each field is read once here, and all fields are final, so
     * nothing changes after construction.
     */
    public VideoRenderConfig(ClientState clientState) {
        interactId = clientState.interactId;
        renderId = clientState.renderId;
        joined = clientState.joined;
        interactEngine = clientState.interactEngine;
        videoSinkFactory = clientState.videoSinkFactory;
        singleViewMode = clientState.singleViewMode;
        interactLogService = clientState.interactLogService;
        colorRangeReporter = clientState.colorRangeReporter;
        viewType = clientState.viewType;
        rtcDeliverType = clientState.rtcDeliverType;
        workHandler = clientState.workHandler;
        interactStatics = clientState.interactStatics;
        remoteRenderEventHandler = clientState.remoteRenderEventHandler;
        fixedSizeHelper = clientState.fixedSizeHelper;
        enableFixedSize = clientState.enableFixedSize;
        interactConfig = clientState.interactConfig;
        optimizeSwDecodeProcess = clientState.optimizeSwDecodeProcess;
        useHwDecode = clientState.useHwDecode;
        useSurfaceRender = clientState.useSurfaceRender;
        enableMirror = clientState.enableMirror;
        mixerConfig = clientState.mixerConfig;
    }

    /**
     * Not every field is printed: renderId, joined, fixedSizeHelper, interactConfig, useHwDecode,
     * useSurfaceRender, enableMirror and mixerConfig are left out. The mVideoFrameCallback entry
     * always prints "null".
     */
    @Override
    public final String toString() {
        StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append("VideoRenderConfig{mInteractId='");
        acquire.append(interactId);
        acquire.append('\'');
        acquire.append(", mInteractEngine=");
        acquire.append(interactEngine);
        acquire.append(", mVideoSinkFactory=");
        acquire.append(videoSinkFactory);
        acquire.append(", mSingleViewMode=");
        acquire.append(singleViewMode);
        acquire.append(", mInteractLogService=");
        acquire.append(interactLogService);
        acquire.append(", mColorRangeReporter=");
        acquire.append(colorRangeReporter);
        acquire.append(", mViewType=");
        acquire.append(viewType);
        acquire.append(", mRtcDeliverType=");
        acquire.append(rtcDeliverType);
        acquire.append(", mWorkHandler=");
        acquire.append(workHandler);
        acquire.append(", mInteractStatics=");
        acquire.append(interactStatics);
        acquire.append(", mRemoteRenderEventHandler=");
        acquire.append(remoteRenderEventHandler);
        acquire.append(", mVideoFrameCallback=");
        acquire.append((Object) null);
        acquire.append(", mEnableFixedSize=");
        acquire.append(enableFixedSize);
        acquire.append(", mOptimizeSwDecodeProcess=");
        acquire.append(optimizeSwDecodeProcess);
        acquire.append('}');
        return StringBuilderUtils.build(acquire);
    }
}
