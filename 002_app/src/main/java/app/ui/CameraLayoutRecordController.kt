/*
 * Drives recording in the camera grid layout. It gets camera, record-control and sticker
 * components from the supplied providers, requests a full-effect frame sized to the video
 * resolution, and saves the grid segments when recording stops. Each resolver uses a LazyValue
 * when mode is negative; otherwise it caches the first provider result in a nullable field.
 * stopRecording does nothing unless isVideoRecording is true. cleanupDirtyLayoutSegment trims the
 * segment list when it holds more entries than the layout has items.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia
import panel.core.StickerApiComponent

class CameraLayoutRecordController(
    val segments: GridTaskResult,
    val layoutApi: CameraLayoutApi,
    val cameraApiProvider: () -> CameraApiComponent,
    val recordControlProvider: () -> RecordControlApi,
    val stickerApiProvider: () -> StickerApiComponent,
    val audioSessionProvider: () -> AudioSessionApi
) {
    /**
     * Only stopRecording reads this flag in this class, and it clears it. It must be true for a
     * stop to save segments.
     */
    var isVideoRecording: Boolean = false
    var layoutSegment: StickerApiComponent? = null
    var cameraApi: CameraApiComponent? = null
    var recordControl: RecordControlApi? = null
    var isPrepared: Boolean = false
    var isRecordingPaused: Boolean = false
    /**
     * Read once at construction. A negative value selects the LazyValue resolvers below; any other
     * value selects the cached-field resolvers, and the lazy fields are then null.
     */
    val mode: Int = FeatureFlags52.initMode

    val mediaSubject: StateSubject<LayoutItemMedia> = StateSubject()
    val mediaObservable: ObservableWrapper<LayoutItemMedia> = ObservableWrapper(mediaSubject)
    
    val cleanupSubject: EventSubject<Unit> = EventSubject()
    val cleanupObservable: ObservableWrapper<Unit> = ObservableWrapper(cleanupSubject)

    val selectedMediaSubject: StateSubject<LayoutItemMedia> = StateSubject()
    val selectedMediaObservable: ObservableWrapper<LayoutItemMedia> = ObservableWrapper(selectedMediaSubject)

    val bitmapSubject: EventSubject<Bitmap> = EventSubject()
    
    /**
     * Built only when mode is negative, which is exactly when resolveCameraApi dereferences it
     * with !!, so the null value is never read there.
     */
    val lazyCameraApi: LazyValue<CameraApiComponent>? = if (mode < 0) {
        LazyFactory.create {
            cameraApiProvider()
        }
    } else null
    
    val lazyRecordControl: LazyValue<RecordControlApi>? = if (mode < 0) {
        LazyFactory.create {
            recordControlProvider()
        }
    } else null
    
    val lazyStickerApi: LazyValue<StickerApiComponent>? = if (mode < 0) {
        LazyFactory.create {
            stickerApiProvider()
        }
    } else null

    // 清理可能存在的脏的LayoutSegment
    fun cleanupDirtyLayoutSegment() {
        val currentItemCount = layoutApi.itemCount()
        val task = segments.items()
        // At most one entry is removed per call, and only the last one; for example, 5 segments
        // against 3 layout items leaves 4 segments.
        if (task.size > currentItemCount) {
            Logger40.warn(
                "CameraLayoutRecordController",
                "cleanupDirtyLayoutSegmentIfNecessary currentItemCount=$currentItemCount, layoutSegments.size=${task.size}"
            )
            task.removeAt(task.size - 1)
        }
    }

    fun applyRecordEffect() {
        val cameraApi2 = resolveCameraApi()

        val captureCallback = cameraApi2.getCaptureCallback()
        val previewInfo = captureCallback.getMediaController().getPreviewInfo()
        val renderSize = previewInfo.getRenderSize()
        val requestTaskInfo = captureCallback.getMediaController().getVideoInfo().getVideoRes()
        val width = requestTaskInfo.width
        val height = requestTaskInfo.height

        // The preview render size is fitted against the requested video width and height, and the
        // result becomes the frame size in the effect request below.
        val size = Logger40.fitSize(renderSize, width, height)

        val layoutSegment = resolveStickerApi()
        val stickerModel = layoutSegment.getPanelPresenter()
        // The last effect is retained under the record_video key only when sticker resources are
        // loaded and the experiment flag equals 2; a null last effect is skipped.
        if (stickerModel.getResourceLoader().isLoaded && ExperimentFlag10.value() == 2) {
            val currentEffect = stickerModel.getLastEffect()
            if (currentEffect != null) {
                EffectSessionHolder.retainEffect(currentEffect, "record_video")
            }
        }
        
        val effectParams = EffectRequestBuilder()
        effectParams.item.effectType = EffectType.FULL_EFFECT
        effectParams.item.frameMode = FrameMode.NORMAL_GET_FRAME_MODE
        effectParams.item.cropMode = CropMode.CENTER_CROP
        effectParams.item.size = size
        // The frame callback is constructed with this controller, and the request asks for a full
        // effect with normal frame mode, center crop and the fitted size.
        effectParams.item.callback = FrameCallback(this)

        captureCallback.getEffectController().requestEffect(effectParams.item)
    }

    // 停止录制视频
    fun stopRecording() {
        // The flag is cleared before saving, so a repeated stop only logs a warning and returns
        // without saving twice.
        if (!isVideoRecording) {
            Logger40.warn("CameraLayoutRecordController", "stop recording but isVideoRecording is false")
            return
        }
        isVideoRecording = false
        val recordControlApi = resolveRecordControl()
        val windsAudioSession = StickerSaveParams("record end")
        windsAudioSession.saveFlag = true

        // set save type
        windsAudioSession.saveType = 7

        // 设置要保存的段落
        windsAudioSession.segments = segments.items()

        // 保存片段
        recordControlApi.save(windsAudioSession)
        // On the non-lazy path resolveRecordControl returns the cached field, so notifyStop goes
        // to the same instance that received save.
        resolveRecordControl().notifyStop(true)
    }

    // 获取CameraApi实例
    fun resolveCameraApi(): CameraApiComponent {
        // On the non-lazy path the provider is invoked on the first call and stored in cameraApi;
        // later calls reuse that field.
        return if (mode < 0) {
            lazyCameraApi!!.getValue()
        } else {
            val cachedApi = this.cameraApi
            cachedApi ?: run {
                val apiProvider = cameraApiProvider()
                cameraApi = apiProvider
                apiProvider
            }
        }
    }
    
    // 获取RecordControlApi实例
    fun resolveRecordControl(): RecordControlApi {
        // Same pattern as resolveCameraApi: a lazy value for negative mode, otherwise the provider
        // result cached in recordControl.
        return if (mode < 0) {
            lazyRecordControl!!.getValue()
        } else {
            val cachedControl = this.recordControl
            cachedControl ?: run {
                val controlProvider = recordControlProvider()
                recordControl = controlProvider
                controlProvider
            }
        }
    }
    
    // 获取StickerApiComponent实例
    private fun resolveStickerApi(): StickerApiComponent {
        // Same pattern for the sticker component, cached in layoutSegment on the non-lazy path.
        return if (mode < 0) {
            lazyStickerApi!!.getValue()
        } else {
            val cachedSticker = this.layoutSegment
            cachedSticker ?: run {
                val stickerProvider = stickerApiProvider()
                layoutSegment = stickerProvider
                stickerProvider
            }
        }
    }
}
