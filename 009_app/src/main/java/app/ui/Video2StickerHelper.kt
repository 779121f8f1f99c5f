/*
 * Turns an edited video clip and its text stickers into a sticker image. Sticker texts go through
 * a review service first. Only if they pass, or if there are none, is a fresh editor session
 * rebuilt from the saved NLE data. That session crops and trims the main video slot and adds each
 * rendered text sticker as its own image track. It then either extracts one frame to a PNG or
 * exports a GIF, and the suspended call returns null when review fails.
 */
package app.ui

import android.app.Activity
import android.graphics.PointF
import com.bytedance.ies.nle.editor_jni.NLEPoint
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentImageSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyClip
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.creativeInfo
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEVideoEncodeSettings
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns true only when the review response passes; a rejection and any thrown error both report
 * through callback.onResult and return false, with the UI notice shown on the main dispatcher.
 */
suspend fun reviewTexts(
    texts: List<String>,
    callback: TextReviewCallback,
    activity: Activity
): Boolean {
    // startTime is stamped before the request, so durationMillis below covers the whole review
    // round trip.
    callback.startTime = System.currentTimeMillis()
    try {
        val response = TextReviewApi.review(texts)
        if (!response.isPass()) {
            // A rejection reports an empty message and code 0, while the catch branch reports the
            // exception's own code, or -1 for any throwable that is not an ApiException2.
            callback.onResult(texts, "", 0)
            withContext(Dispatchers.Main) {
                reportRejected(response, activity)
            }
            return false
        }
        // result and durationMillis are set only on the passing path; a failed or rejected review
        // leaves them untouched.
        callback.result = texts
        callback.durationMillis = System.currentTimeMillis() - callback.startTime
        return true
    } catch (throwable: Throwable) {
        val errorCode =
            if (throwable is ApiException2) throwable.errorCode else -1
        val message =
            if (throwable is ApiException2) throwable.errorMsg else null
        withContext(Dispatchers.Main) {
            reportError(activity)
        }
        // A missing error message becomes an empty string, so onResult always receives a non-null
        // message.
        callback.onResult(texts, message ?: "", errorCode)
        return false
    }
}

/**
 * A failed review yields null; otherwise the result is whatever value the frame or GIF export
 * callback resumes the coroutine with.
 */
suspend fun generateStickers(
    activity: HostActivity,
    publishModel: VideoPublishEditModel,
    editorSession: EditorSession3,
    panel: TextStickerPanel4,
    callback: TextReviewCallback
): Any? {
    val originModel = publishModel.creativeModel.video2StickerModel
        ?: throw IllegalArgumentException("Required value was null.")
    // The output directory is resolved and created before review; the same path call is repeated
    // inside the coroutine to build the final file name.
    val outputDir = ServiceLocator5.get().services.pathService.getPath(
        publishModel.creativeInfo,
        PathType.VIDEO_2_STICKER,
        "",
        true
    )
    FileNameHelper.ensureLocalFile(LocalFile(outputDir))

    var reviewPassed = true
    // Sticker texts are read from the panel on the main dispatcher; with no texts the review is
    // skipped and counts as passed.
    val texts = withContext(Dispatchers.Main) {
        collectStickerTexts(panel)
    }
    if (texts.isNotEmpty()) {
        reviewPassed = reviewTexts(texts, callback, activity)
    }

    val originInfo = originModel.originVideoInfo
    // Tracking runs for both outcomes, before the early return, so rejected attempts are recorded
    // too.
    ReviewTracker.trackReview(
        texts.isNotEmpty(),
        Video2StickerUtils.getDurationMillis(originModel),
        Video2StickerUtils.hasTimeTrim(originModel),
        originInfo.awemeId,
        originInfo.userId,
        reviewPassed
    )
    if (!reviewPassed) {
        return null
    }

    // endTime is stamped only after a passing review.
    callback.endTime = System.currentTimeMillis()
    // With no texts the path map stays empty, so the sticker loop below adds no tracks and only
    // the cropped video is rendered.
    val stickerPaths = if (texts.isEmpty()) {
        emptyMap<String, String>()
    } else {
        StickerMapLoader.load(panel)
    }

    val nleData = editorSession.nleData
    // An absent or empty draft aborts with code -2 before any editor is built.
    if (nleData.isNullOrEmpty()) {
        throw Video2StickerException(-2, "nle data is empty")
    }

    val stickerModels = panel.stickers
    val context = StickerRenderContext2(activity, publishModel, stickerPaths, stickerModels)

    // Resumed by the frame or GIF export callback once the output file is written.
    return suspendCoroutine<Any?> { cont ->
        val model = publishModel.creativeModel
        val video2StickerModel = model.video2StickerModel
            ?: throw IllegalArgumentException("Required value was null.")

        // A separate session is built here and restored from nleData, so the crop and sticker
        // changes below go to this new session, not to editorSession.
        val config = EditorTrackConfig()
        val pipeline = EditorTrackCache(config)
        pipeline.setup(
            activity,
            MediaMetaExtractor.buildEditParams(publishModel, 0, 0, 7),
            null,
            LifecycleResolver.resolve(activity)
        )

        val session = pipeline.build() as EditorSession3
        session.wrapper.editor.restore(nleData)
        // Canvas ratio and size both come from CropLayoutMetrics, so the relative sticker
        // positions and sizes below are fractions of viewWidth and viewHeight.
        session.nleModel.setCanvasRatio(
            CropLayoutMetrics.viewWidth.toFloat() / CropLayoutMetrics.viewHeight
        )
        session.setCanvasSize(CropLayoutMetrics.viewWidth, CropLayoutMetrics.viewHeight)

        val wrapper = session.wrapper
            ?: throw IllegalArgumentException("Required value was null.")
        val videoSlot = wrapper.editor.model.mainTrack
            .getSlotByIndex(0)
        val segmentVideo = NLESegmentVideo.dynamicCast(videoSlot.mainSegment)
        val editor = session.wrapper.editor
            ?: throw IllegalArgumentException("Required value was null.")
        val baseRect = PreviewRectUtils.getTrackSlotRect(
            editor,
            video2StickerModel.editVideoInfo.initializeVideoWidth,
            video2StickerModel.editVideoInfo.initializeVideoHeight
        )
        val targetRect = PreviewRectUtils.getPreviewRect(
            Video2StickerUtils.getVideoScale(video2StickerModel)
        )
        // baseRect is where the video sits and targetRect the area to keep; each crop corner is an
        // offset from baseRect's centre divided by its half width or half height.
        val offsetX = baseRect.centerX()
        val offsetY = baseRect.centerY()
        val baseHalfWidth = baseRect.width() / 2f
        val baseHalfHeight = baseRect.height() / 2f

        // Crop corners expressed relative to the video centre, in half-size units.
        segmentVideo.clip = NLEStyClip().apply {
            // Example: centre x 500, half width 400 and targetRect.left 200 give x = -(500 - 200)
            // / 400 = -0.75 before clampToUnit; y is positive above the centre, so upper corners
            // use offsetY - top and lower corners are negated.
            leftUpper = NLEPoint().also { point ->
                point.x = Video2StickerUtils.clampToUnit(
                    -(offsetX - targetRect.left) / baseHalfWidth
                )
                point.y = Video2StickerUtils.clampToUnit(
                    (offsetY - targetRect.top) / baseHalfHeight
                )
            }
            rightUpper = NLEPoint().also { point ->
                point.x = Video2StickerUtils.clampToUnit(
                    (targetRect.right - offsetX) / baseHalfWidth
                )
                point.y = Video2StickerUtils.clampToUnit(
                    (offsetY - targetRect.top) / baseHalfHeight
                )
            }
            leftLower = NLEPoint().also { point ->
                point.x = Video2StickerUtils.clampToUnit(
                    -(offsetX - targetRect.left) / baseHalfWidth
                )
                point.y = Video2StickerUtils.clampToUnit(
                    -(targetRect.bottom - offsetY) / baseHalfHeight
                )
            }
            rightLower = NLEPoint().also { point ->
                point.x = Video2StickerUtils.clampToUnit(
                    (targetRect.right - offsetX) / baseHalfWidth
                )
                point.y = Video2StickerUtils.clampToUnit(
                    -(targetRect.bottom - offsetY) / baseHalfHeight
                )
            }
        }

        // Trim times are multiplied by 1000 for the segment; a single-frame trim sets only the
        // start and leaves timeClipEnd as it was.
        segmentVideo.timeClipStart =
            video2StickerModel.videoTimeTrimData.startTime * 1000L
        if (!video2StickerModel.videoTimeTrimData.isSingleFrame) {
            segmentVideo.timeClipEnd =
                video2StickerModel.videoTimeTrimData.endTime * 1000L
        }

        // The slot is reset to start at 0, last exactly the clip length, and sit centred and
        // unscaled, so the cropped clip fills the canvas.
        videoSlot.startTime = 0L
        videoSlot.endTime = segmentVideo.timeClipEnd - segmentVideo.timeClipStart
        videoSlot.transformY = 0f
        videoSlot.transformX = 0f
        videoSlot.scale = 1f

        session.commit()
        session.commit()

        // Stickers are added in StickerOrderComparator order; any sticker whose id has no path, or
        // an empty path, in stickerPaths is skipped.
        ListMapper.sorted(StickerOrderComparator(), stickerModels).forEach { stickerModel ->
            val stickerPath = context.stickerPaths[StickerIdUtils.getId(stickerModel)]
            if (!stickerPath.isNullOrEmpty()) {
                val slot = NLETrackSlot()
                // Each new slot takes a layer one above the model's current maximum.
                slot.layer = session.nleModel.layerMax + 1

                // scaleX converts preview pixels to canvas pixels; e.g. viewWidth 1080 and preview
                // width 540 give 2, so a translateX of 100 becomes 200.
                val scaleX = CropLayoutMetrics.viewWidth /
                    PreviewRectUtils.getPreviewWidth(
                        Video2StickerUtils.getVideoScale(context.videoModel)
                    )
                val translateX = stickerModel.baseStickerModel.translateX * scaleX
                // translateY is negated to match the upward-positive y used for the crop corners.
                val translateY = -stickerModel.baseStickerModel.translateY * scaleX
                val previewHeight =
                    (CropLayoutMetrics.viewWidth /
                        Video2StickerUtils.getVideoScale(context.videoModel)).toInt()
                // Offsets become fractions of half the canvas, e.g. 200 / 540 is about 0.37;
                // previewHeight / 2 is integer division, so an odd height is rounded down first.
                val relativePoint = PointF(
                    translateX / (CropLayoutMetrics.viewWidth / 2f),
                    translateY / (previewHeight / 2)
                )

                slot.transformX = relativePoint.x
                slot.transformY = relativePoint.y
                // Sticker scale is multiplied by the same preview-to-canvas ratio as the offsets.
                slot.scale = stickerModel.baseStickerModel.scale *
                    (CropLayoutMetrics.viewWidth /
                        PreviewRectUtils.getPreviewWidth(
                            Video2StickerUtils.getVideoScale(context.videoModel)
                        ))

                // Relative size is bitmap size over the canvas; e.g. viewWidth 1080 and video
                // scale 0.5625 give a height base of 1920, so a 540x480 bitmap is 0.5 wide and
                // 0.25 tall.
                val bitmapSize = BitmapCompressor.decodeImageSize(stickerPath)
                val widthBase = CropLayoutMetrics.viewWidth
                val heightBase = (CropLayoutMetrics.viewWidth /
                    Video2StickerUtils.getVideoScale(context.videoModel)).toInt()
                slot.relativeWidth = bitmapSize[0].toFloat() / widthBase
                slot.relativeHeight = bitmapSize[1].toFloat() / heightBase
                slot.rotation = -stickerModel.baseStickerModel.rotation
                slot.startTime = 0L

                // Like the video slot, a single-frame sticker keeps its default end time;
                // otherwise it spans the trimmed duration.
                if (!context.videoModel.videoTimeTrimData.isSingleFrame) {
                    slot.endTime =
                        (context.videoModel.videoTimeTrimData.endTime -
                            context.videoModel.videoTimeTrimData.startTime) * 1000L
                }

                slot.mainSegment = NLESegmentImageSticker().apply {
                    imageFile = NLEResourceNode().apply {
                        resourceFile = stickerPath
                        resourceType = NLEResType.IMAGE
                    }
                }

                // Each sticker gets its own track, layered by its zIndex and marked as a sticker
                // both by the extra tag and by the track type.
                val track = NLETrack()
                track.layer = stickerModel.baseStickerModel.zIndex
                track.setExtra("track_type", "sticker")
                track.extraTrackType = NLETrackType.STICKER
                track.addSlot(slot)
                session.nleModel.addTrack(track)
            }
        }

        // This commit applies all sticker tracks before the frame extraction or export reads the
        // model.
        session.commit()

        // The file name is the current time in milliseconds with .png for a single frame or .gif
        // otherwise, inside the video-to-sticker directory.
        val outputPath = StringBuilder().append(
            ServiceLocator5.get().services.pathService.getPath(
                context.model.creativeInfo,
                PathType.VIDEO_2_STICKER,
                "",
                true
            )
        ).append(System.currentTimeMillis())
            .append(
                if (video2StickerModel.videoTimeTrimData.isSingleFrame) "." + "png" else "." + "gif"
            )
            .toString()

        // A single frame is taken at index 0 at the context's frame size, and the callback gets
        // outputPath and cont; the early return keeps the GIF branch from also running.
        if (video2StickerModel.videoTimeTrimData.isSingleFrame) {
            session.extractFrames(
                intArrayOf(0),
                context.frameSize().first.toInt(),
                context.frameSize().second.toInt(),
                VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL,
                FrameExtractCallback(session, context, outputPath, cont)
            )
            return@suspendCoroutine
        }

        model.video2StickerModel?.let { origin ->
            val quality = Video2StickerQualityProvider.get()
            val width = quality.resWidth
            // Height follows the video's scale: e.g. width 480 and scale 0.5625 give 853.33,
            // truncated to 853.
            val height = (width / Video2StickerUtils.getVideoScale(origin)).toInt()
            // The encode settings ask for GIF output at the quality's frame rate and size, with
            // hardware encoding switched by AVSettingsWrapper.
            val callbackBuilder = EncodeSettingsCallback(2)
            callbackBuilder.options.compileType = VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_GIF
            callbackBuilder.setFrameRate(quality.fps)
            callbackBuilder.setSize(width, height)
            callbackBuilder.options.resizeMode = 2
            callbackBuilder.options.isSupportHWEncoder =
                AVSettingsWrapper.enableHardEncodeForSynthetic()
            session.exportFile(
                outputPath,
                null,
                callbackBuilder.build(),
                GifExportCallback(session, context, outputPath, cont)
            )
        }
    }
}
