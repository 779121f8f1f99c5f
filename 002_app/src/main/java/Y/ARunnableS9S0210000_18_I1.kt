/*
 * Deferred live-room tasks chosen by type, with p1 as a flag and p0 and p2 as untyped inputs whose
 * meaning depends on the type. Type 0 builds floating-window rectangles and a corner radius and
 * publishes them on the global data channel as PublicScreenClipInfo. Type 1 reports a noticeboard
 * action and may finish the entity, and type 2 may request a voice-chat link. Type 3 places a
 * camera SurfaceView into a fragment's preview container. Types 0 to 2 run inside a companion
 * wrapper that opens a TraceLogger section and rethrows only throwables ExceptionFilter does not
 * ignore, while type 3 manages its own section.
 */
package Y

import app.ui.ComposerManager
import app.ui.ExceptionFilter
import app.ui.FloatingLinkListener
import app.ui.InputReason
import app.ui.InputStateEvent
import app.ui.LayoutMode
import app.ui.LiveFeatureManager
import app.ui.Logger13
import app.ui.OptimizedCornerDrawing
import app.ui.OutlineWidthHelper
import app.ui.PlaybookTask
import app.ui.PreviewBinder
import app.ui.PreviewTextKey
import app.ui.PreviewTraceInfo
import app.ui.PublicScreenClipInfo
import app.ui.RoomIdProvider
import app.ui.RoomInfoUtil
import app.ui.ServiceLocator18
import app.ui.SettingsHolder3
import app.ui.TraceLogger
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.graphics.Rect
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.android.live.LinkMicReasonInputStateChannel
import com.bytedance.android.live.linkmic.LivePublicScreenClipChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.GuestMediaManageFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestSyncEffectRealtimeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicFloatWindowOptimizeSetting
import com.bytedance.android.livesdk.util.finishPlayEntity
import com.bytedance.android.livesdk.util.reportPlayEntityAction
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class ARunnableS9S0210000_18_I1(
    var p0: Any?,
    var p1: Boolean,
    var p2: Any?,
    val type: Int
) : Runnable {
    override fun toString(): String = "" + type + "_" + super.toString()

    /**
     * Any type outside 0 to 3 makes run() a no-op.
     */
    override fun run() {
        when (type) {
            0 -> runSendClipEvent(this)
            1 -> runNoticeboardDismiss(this)
            2 -> runUpdateVoiceChatWatch(this)
            3 -> runCreateAndAddSurfaceView(this)
        }
    }

    /**
     * When p1 is true no windows are read, and an empty list with radius 0 is published. Otherwise
     * windows are collected only for the FLOAT and FLOAT_FIX layout modes; any other layout
     * publishes an empty list, though the radius can still come from p0 or the mask below.
     */
    fun sendClipEvent() {
        val clipInfoList = mutableListOf<Rect>()
        var trianglesCornerRadius = 0f
        if (!p1) {
            val layoutState = LiveFeatureManager.getLinkMicController(ServiceLocator18.current())?.layoutState
            val businessType = layoutState?.layoutBusinessType
            val layoutWindows = if (businessType == LayoutMode.FLOAT.businessType || businessType == LayoutMode.FLOAT_FIX.businessType) {
                LiveFeatureManager.getLinkMicController(ServiceLocator18.current())?.layoutState?.allLayoutWindows
            } else {
                null
            }
            if (layoutWindows != null) {
                val maskAssem = p2 as WindowMaskAssem
                for (window in layoutWindows) {
                    // Hidden windows and windows whose container has no children add no rectangle.
                    if (window.isHidden() || window.getContainer().childCount == 0) {
                        continue
                    }
                    if (OptimizedCornerDrawing.isEnabled()) {
                        if (ViewUtils4.hasOutline(window.getKey())) {
                            // grow the clip rect by the outline width on every side
                            val clipRect = window.getRect()
                            val outlineWidth = FloatingLinkListener.outlineWidth
                            // Example: a window rect of (10, 20, 110, 220) with an outline width
                            // of 4 gives (6, 16, 114, 224).
                            val outlineRect = OutlineWidthHelper.getWidth()
                            clipInfoList.add(
                                Rect(
                                    clipRect.left - outlineRect,
                                    clipRect.top - outlineRect,
                                    clipRect.right + outlineRect,
                                    clipRect.bottom + outlineRect
                                )
                            )
                        } else {
                            clipInfoList.add(window.getRect())
                        }
                    } else {
                        clipInfoList.add(window.getRect())
                    }
                    // With optimized corner drawing the radius comes from the windows: the first
                    // window whose getCornerRadius is non-zero sets it, because a zero result
                    // leaves the check open for the next window.
                    if (OptimizedCornerDrawing.isEnabled() && trianglesCornerRadius == 0f) {
                        trianglesCornerRadius = window.getCornerRadius()
                    }
                }
            }
            // Without optimized drawing, the radius is taken from p0 when it holds a non-null
            // Float. Otherwise the default mask supplies one only when its outline is on, its
            // optimize setting is not V0 and RoomInfoUtil.isRestricted() is false, and in every
            // other case it stays 0.
            if (!OptimizedCornerDrawing.isEnabled()) {
                val trianglesCorner = p0 as Float?
                if (trianglesCorner != null) {
                    trianglesCornerRadius = trianglesCorner
                } else {
                    val currentMaskInfo = (p2 as WindowMaskAssem).defaultMask
                    if (currentMaskInfo.outlineEnabled && !LivesdkLinkmicFloatWindowOptimizeSetting.isV0(currentMaskInfo.optimizeEnabled) && !RoomInfoUtil.isRestricted()) {
                        trianglesCornerRadius = currentMaskInfo.computeCornerRadius()
                    }
                }
            }
        }
        val intentEvent = DataChannelGlobal.instance
        // If DataChannelGlobal.instance is null nothing is published, but the log line below is
        // still written.
        intentEvent?.put(LivePublicScreenClipChannel::class.java, PublicScreenClipInfo(clipInfoList, trianglesCornerRadius))
        Logger13.info("maskhollow", "sendclipevent => $clipInfoList , size = ${clipInfoList.size}")
    }

    /**
     * When p1 is true, the request is gated on the input-state event in the widget's data channel:
     * it must exist, be enabled and carry a reason that is the same object as p2, compared with
     * !== rather than equals.
     */
    fun updateVoiceChatWatch() {
        if (p1) {
            val isCameraPs = (p0 as VoiceChatWatchWidget).dataChannel.get(LinkMicReasonInputStateChannel::class.java) as InputStateEvent?
            if (isCameraPs == null || !isCameraPs.enabled || isCameraPs.reason !== p2 as InputReason?) {
                return
            }
        }
        val settingValue = SettingsHolder3.getInstance().value
        // The link is only requested when SettingsHolder3's value is exactly 1 and the widget has
        // no request pending, so repeated runs do not stack requests.
        if (settingValue != null && settingValue == 1 && !(p0 as VoiceChatWatchWidget).isRequestPending()) {
            (p0 as VoiceChatWatchWidget).requestLink(false, null, null)
        }
    }

    /**
     * Reports the action to the playbook for the entity in p0 with the task in p2, then finishes
     * the entity only when p1 is true.
     */
    fun runNoticeboardDismiss() {
        reportPlayEntityAction(p0 as NoticeboardEntity, 2, p2 as PlaybookTask, (p0 as NoticeboardEntity).playbookInfo)
        if (p1) {
            finishPlayEntity(p0 as NoticeboardEntity)
        }
    }

    /**
     * Opens its own trace section and closes it on each of its three exit paths, so its companion
     * wrapper adds none. With attachVoiceChat set, it first tries the session's own camera view; a
     * missing session, or a view that is not a SurfaceView, only logs a warning and falls back to
     * adding videoClient.
     */
    fun createAndAddSurfaceView() {
        val thisObj = p0 as GuestMediaManageFragment
        val attachVoiceChat = p1
        val composeInfo = p2 as ComposerManager
        TraceLogger.beginSection("GuestMediaManageFragment@1513.createAndAddSurfaceView\$1L")
        // Without a preview container there is nowhere to attach a view, so the task ends after
        // closing the section.
        if (thisObj.previewContainer == null) {
            TraceLogger.endSection("GuestMediaManageFragment@1513.createAndAddSurfaceView\$1L")
            return
        }
        if (attachVoiceChat) {
            val sessionManagerWithToken = ServiceLocator18.current().getSession()
            if (sessionManagerWithToken == null) {
                Logger13.warn("GuestMediaManageFragment", "attachSelfCameraViewWithToken: session is null, fallback to plain path")
            } else {
                val selfCameraView = sessionManagerWithToken.getViewManager().getUserView("guestMediaManageSurfaceView")
                if (selfCameraView is SurfaceView) {
                    RoomIdProvider.detach(selfCameraView)
                    selfCameraView.holder?.setFormat(-1)
                    selfCameraView.setZOrderMediaOverlay(true)
                    ViewUtils.setVisibility(selfCameraView, 0)
                    ViewUtils.setLayoutParams(
                        selfCameraView,
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    )
                    // Index 0 places the camera view below the container's existing children,
                    // while the plain path below appends videoClient on top.
                    thisObj.previewContainer.addView(selfCameraView, 0)
                    thisObj.selfSurfaceView = selfCameraView
                    // This trace is taken after addView, so its parent text shows the preview
                    // container.
                    PreviewBinder.appendDebugInfo(
                        thisObj.dataChannel,
                        thisObj.dataChannel.get(PreviewTextKey::class.java) as TextView?,
                        PreviewTraceInfo(
                            "addToPreview[token]",
                            "surfaceView:${selfCameraView.hashCode()}",
                            "parent:${selfCameraView.parent}"
                        )
                    )
                    // Returning here keeps videoClient from also being added to the container.
                    thisObj.bindComposer(composeInfo)
                    TraceLogger.endSection("GuestMediaManageFragment@1513.createAndAddSurfaceView\$1L")
                    return
                } else {
                    Logger13.warn("GuestMediaManageFragment", "attachSelfCameraViewWithToken: self camera view null or not a SurfaceView, fallback to plain path")
                }
            }
        }
        val videoClient = thisObj.videoClient as View
        // In this path the trace is built before RoomIdProvider.detach and addView, so it records
        // the parent videoClient had before being moved.
        PreviewBinder.appendDebugInfo(
            thisObj.dataChannel,
            thisObj.dataChannel.get(PreviewTextKey::class.java) as TextView?,
            PreviewTraceInfo(
                "addToPreview",
                "surfaceView:${videoClient.hashCode()}",
                "parent:${videoClient.parent}"
            )
        )
        RoomIdProvider.detach(videoClient)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        ViewUtils.setLayoutParams(thisObj.videoClient as SurfaceView, lp)
        // The surface format is only changed when the multi-guest realtime effect sync setting is
        // on; the safe cast skips a videoClient that is not a SurfaceView.
        if (LiveSdkMultiGuestSyncEffectRealtimeSetting.isEnable()) {
            (thisObj.videoClient as? SurfaceView)?.holder?.setFormat(-1)
        }
        thisObj.previewContainer.addView(videoClient)
        // bindComposer runs only after a view has been added to the container, on both paths.
        thisObj.bindComposer(composeInfo)
        TraceLogger.endSection("GuestMediaManageFragment@1513.createAndAddSurfaceView\$1L")
    }

    companion object {
        /**
         * Types 0, 1 and 2 share this wrapper shape: the section begins, the member method runs,
         * ignorable throwables are dropped and the section ends.
         */
        @JvmStatic
        fun runSendClipEvent(task: ARunnableS9S0210000_18_I1) {
            TraceLogger.beginSection("WindowMaskAssem@cbd6.sendClipEvent\$1")
            try {
                task.sendClipEvent()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("WindowMaskAssem@cbd6.sendClipEvent\$1")
        }

        @JvmStatic
        fun runUpdateVoiceChatWatch(task: ARunnableS9S0210000_18_I1) {
            TraceLogger.beginSection("VoiceChatWatchWidget@d91a.onCreate\$14\$1")
            try {
                task.updateVoiceChatWatch()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("VoiceChatWatchWidget@d91a.onCreate\$14\$1")
        }

        @JvmStatic
        fun runCreateAndAddSurfaceView(task: ARunnableS9S0210000_18_I1) {
            // No trace section or ExceptionFilter is used here, since createAndAddSurfaceView
            // opens its own section; any throwable it raises reaches the caller unfiltered.
            task.createAndAddSurfaceView()
        }

        @JvmStatic
        fun runNoticeboardDismiss(task: ARunnableS9S0210000_18_I1) {
            TraceLogger.beginSection("NoticeboardEntity@cd1e.noticeboardDialogCallback\$1\$onDialogDismiss\$1\$1")
            try {
                task.runNoticeboardDismiss()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("NoticeboardEntity@cd1e.noticeboardDialogCallback\$1\$onDialogDismiss\$1\$1")
        }
    }
}
