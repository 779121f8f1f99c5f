/*
 * Takes over the "next" step after an editor-pro or retake recording when music is off and MP4
 * recording is on. It wraps the recorded MP4 as one full-length segment in a
 * MultiEditVideoStatusRecordData and hands that, with the edit segments and retake info, to an
 * EditorProRecordTask. It then hides the recording UI and navigates with that task. A false result
 * means the request was not handled here, so other handlers can act; true means navigation has
 * started.
 */
package com.ss.android.ugc.aweme.shortvideo.editorpro

import app.ui.AdapterHolder
import app.ui.AlbumDockerBarApi
import app.ui.AudioSession2
import app.ui.ChooseMediaRouteTargetG
import app.ui.ComponentRegistry4
import app.ui.ControlProgressChecker
import app.ui.ControlProgressConfig
import app.ui.DiContainer
import app.ui.EditorProRecordTask
import app.ui.FilterPanel
import app.ui.HostActivity
import app.ui.CameraApiComponent
import app.ui.LifecycleHost
import app.ui.Logger11
import app.ui.NextRequest
import app.ui.NextStepAction
import app.ui.NextStepHandler
import app.ui.RecordAdapterApi
import app.ui.SlotUtils
import app.ui.ViewUtils
import app.ui.VideoMetaDataUtils

import android.app.Activity
import android.view.View

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import record.RecordPreviewComponent

        class EditorProRecordGoNextHandler(
    val shortVideoContext: ShortVideoContext,
    hostActivity: HostActivity,
    val chooseMediaRouteTarget: ChooseMediaRouteTargetG,
    val recordAdapter: RecordAdapterApi,
    previewComponent: RecordPreviewComponent,
    val componentRegistry: DiContainer,
) : NextStepHandler {

    val activity: Activity = hostActivity

    val previewHost: CameraApiComponent = previewComponent

    /**
     * Looked up by name once, at construction, and may be null; handle() uses it to choose how
     * LifecycleHost is hidden.
     */
    val lazyControlConfig = componentRegistry.getNamed(
        "lazyControlProgressConfig",
        ControlProgressConfig::class.java,
    ) as ControlProgressConfig?

    override fun handle(request: NextRequest): Boolean {
        // Either editor-pro record mode or retake mode is enough to go on; with neither, the
        // request is declined.
        if (!shortVideoContext.cameraComponentModel.isEditorProRecordMode
            && !shortVideoContext.isRetakeMode()
        ) return false
        // Recordings with music enabled are left to another handler.
        if (shortVideoContext.cameraComponentModel.editorProRecordEnableMusic) return false
        if (!shortVideoContext.cameraComponentModel.enableRecordingMp4) return false

        val mp4File = shortVideoContext.cameraComponentModel
            .mWorkspace?.getRecordingMp4File()
        // A missing workspace, a null file or a file not on disk are all logged and declined.
        if (mp4File == null || !mp4File.exists()) {
            Logger11.log(
                "EditorProRecordGoNextHandler: mp4 ${mp4File?.absolutePath} not exists!"
            )
            return false
        }

        val videoMetaData = VideoMetaDataUtils.buildMetaData(shortVideoContext)
        val mp4Path = mp4File.absolutePath
        NLEResType.VIDEO.swigValue()
        val mp4SizeInfo = SlotUtils.readMediaInfo(mp4Path)
        val mp4Duration = mp4SizeInfo.duration
        // A zero or negative duration is logged and declined, so no empty segment reaches the
        // task.
        if (mp4Duration <= 0) {
            Logger11.log(
                "EditorProRecordGoNextHandler: mp4 ${mp4File.absolutePath} duration less than 0!"
            )
            return false
        }

        val statusData = MultiEditVideoStatusRecordData()
        val multiEditVideoRecordData = MultiEditVideoRecordData()
        multiEditVideoRecordData.setThreadSafeSegmentDataList(ArrayList())
        val segments = multiEditVideoRecordData.segmentDataList
        val segment = MultiEditVideoSegmentRecordData()
        segment.videoPath = mp4File.absolutePath
        segment.audioPath = ""
        // The duration is treated as milliseconds and stored in microseconds: 2500 ms becomes
        // 2,500,000. The same value is used as the end time, so the segment spans the whole file
        // from 0. There is no separate audio track, so the audio path is empty and its length is
        // 0.
        segment.videoLength = TimeUnit.MILLISECONDS.toMicros(mp4Duration)
        segment.audioLength = 0L
        segment.width = mp4SizeInfo.width
        segment.height = mp4SizeInfo.height
        segment.setStartTime(0)
        segment.setEndTime(TimeUnit.MILLISECONDS.toMicros(mp4Duration))
        segments.add(segment)
        statusData.curMultiEditVideoRecordData = multiEditVideoRecordData
        val editSegmentList = shortVideoContext.cameraComponentModel.getEditSegments()
        statusData.editSegments = editSegmentList
        statusData.videoMetaData = videoMetaData

        // A retake keeps the PiP setting of the clip being retaken when there is one
        val isRetake = shortVideoContext.isRetakeMode()
        // Without a retake context the index is -1.
        val retakeIndex = shortVideoContext.getRetakeVideoContext()?.retakeIndex ?: -1
        // If the retake context is missing, or its isPip is null, the camera model's
        // editorProRecordUsedForPip flag is used instead.
        val isPip = if (isRetake) {
            shortVideoContext.getRetakeVideoContext()?.isPip
                ?: shortVideoContext.cameraComponentModel.editorProRecordUsedForPip
        } else {
            shortVideoContext.cameraComponentModel.editorProRecordUsedForPip
        }
        if (isRetake) {
            shortVideoContext.getRetakeVideoContext()
        }
        // The task carries the status data, edit segments, retake flag, retake index and PiP
        // choice into the next step.
        val mCameraLogicHelper = EditorProRecordTask(
            shortVideoContext,
            false,
            statusData,
            editSegmentList,
            isRetake,
            retakeIndex,
            isPip
        )

        // With lazy control enabled, LifecycleHost is reached through the registry's runOn.
        // Otherwise it comes from the adapter slot, and a null instance is skipped.
        if (ControlProgressChecker.isLazyEnabled(lazyControlConfig)) {
            componentRegistry.getComponent(ComponentRegistry4::class.java, null)
                .runOn(LifecycleHost::class.java) { it.setVisibility(View.GONE) }
        } else {
            (recordAdapter.lifecycleHostSlot().getInstance() as LifecycleHost?)
                ?.setVisibility(View.GONE)
        }
        (recordAdapter.adapterHolderSlot().getInstance() as AdapterHolder?)
            ?.dismiss()
        (recordAdapter.audioSessionSlot().getInstance() as AudioSession2?)?.updateStates(
            false, false, false
        )
        (recordAdapter.albumDockerBarSlot().getInstance() as AlbumDockerBarApi?)
            ?.showDockBar(false)
        (recordAdapter.filterPanelSlot().getInstance() as FilterPanel?)
            ?.setPanelVisible(false)
        // The camera preview view is hidden as well.
        ViewUtils.setVisibility(View.GONE, previewHost.getPreviewView())
        // Navigation gets the host activity and the task built above.
        chooseMediaRouteTarget.navigate(
            NextStepAction(
                activity,
                mCameraLogicHelper
            )
        )
        // Reaching here means the request was consumed.
        return true
    }
}
