/*
 * Adds picture-size metrics and two editing flags for a published video to an event parameter set.
 * The video file's info is read first, and the method returns without writing anything unless the
 * report gate passes, the model is present and both file dimensions are non-zero. The editor draft
 * is then restored from the model, and every track and slot is scanned to set the animation flag.
 * The first slot of the main track decides the coordinate flag. When that slot is rotated, scaled,
 * clipped or transformed, the reported size is the transformed video's bounding box clipped to the
 * output canvas; otherwise it is the file's own size.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.RectF

import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishHelper
import com.ss.android.vesdk.VEUtils

import java.util.ArrayList

class VideoPictureHelper {
    companion object {
        @JvmStatic
        fun applyPictureInfo(
            model: VideoPublishEditModel?,
            params: EventParams6
        ) {
            val videoInfo: VEUtils.VEVideoFileInfo? = VideoFileInfoReader.getVideoFileInfo(model?.videoPath())
            // The gate runs before the null check, so it receives the model exactly as passed in.
            if (!VideoPublishHelper.shouldReport(model)) {
                return
            }
            if (model == null) {
                return
            }
            // Zero dimensions are rejected here because every later branch divides width by height
            // for the aspect ratio.
            if (videoInfo == null || videoInfo.width == 0 || videoInfo.height == 0) {
                return
            }
            VideoPublishHelper.appendVideoInfo(params, videoInfo, model)
            ServiceLocator.getInstance().prepare()
            EditorStats.record(2)
            val editor = NleEditorFactory.create()
            // The draft is restored from the model's nleData, and every later model query reads
            // that restored state.
            editor.restore(model.nleData)
            // For an unsupported draft, the raw file size is reported and both flags are forced to
            // "0". The put methods take the value before the key.
            if (!EditorModelCheck.isSupported(editor.getModel()) || editor.getModel() == null) {
                params.putString("is_use_video_animation", "0")
                params.putString("is_modify_coordinates", "0")
                params.putInt(videoInfo.height, "video_picture_height")
                params.putInt(videoInfo.width, "video_picture_width")
                params.putFloat(
                    (videoInfo.width).toFloat() / videoInfo.height,
                    "video_picture_aspect_ratio"
                )
                return
            }
            var hasAnimatedSlot = false
            var hasAnimatedTrack = false
            // Slots are gathered from every track in sorted order so they can be scanned in one
            // pass. Track-level animation is tracked separately by hasAnimatedTrack.
            val allSlots = ArrayList<NLETrackSlot>()
            val sortedTracks = editor.getModel().getSortedTracks()
            if (sortedTracks != null) {
                for (track in sortedTracks) {
                    allSlots.addAll(track.getSlots())
                    if (TrackUtils.hasVideoAnimation(track)) {
                        hasAnimatedTrack = true
                    }
                }
            }
            if (!allSlots.isEmpty()) {
                val iterator = allSlots.iterator()
                // The loop stops at the first slot whose main segment casts to a video animation
                // or which carries video animations.
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val slot = iterator.next() as NLETrackSlot
                    if ((slot != null && NLESegmentVideoAnimation.dynamicCast(
                            slot.getMainSegment()
                        ) != null) || !slot.getVideoAnims().isEmpty()
                    ) {
                        hasAnimatedSlot = true
                        break
                    }
                }
            }
            // The flag is "1" if either the track-level check or the slot-level check found
            // animation.
            params.putString(
                "is_use_video_animation",
                if (!hasAnimatedSlot && !hasAnimatedTrack) "0" else "1"
            )
            var mainTrack = editor.getModel().getMainTrack()
            var slots: List<*>? = mainTrack?.getSlots()
            // Only the first slot of the main track is examined. The slot is null when there is no
            // main track or its slot list is empty.
            var mainSlot: NLETrackSlot? = if (mainTrack != null && slots != null) {
                ListUtils2.firstOrNull(slots as VecNLETrackSlotSPtr)
            } else {
                null
            }
            // The crop state is evaluated but does not affect the reported values.
            val isCropVideo =
                if (editor.getModel().hasExtra("is_editorpro_crop_video") && java.lang.Boolean.parseBoolean(
                        editor.getModel().getExtra("is_editorpro_crop_video")
                    )
                ) {
                    true
                } else if (allSlots.isEmpty()) {
                    false
                } else {
                    val iterator = allSlots.iterator()
                    var hasCropNode = false
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        } else {
                            val node = iterator.next() as NLENode
                            if (node.hasExtra("is_editorpro_crop_video")) {
                                if (node.getExtra("is_editorpro_crop_video") == "1") {
                                    hasCropNode = true
                                    break
                                }
                            } else {
                                hasCropNode = false
                            }
                        }
                    }
                    hasCropNode
                }
            // Without a main slot there is nothing to transform, so the raw file size is reported
            // as unmodified.
            if (mainSlot == null) {
                params.putString("is_modify_coordinates", "0")
                params.putInt(videoInfo.height, "video_picture_height")
                params.putInt(videoInfo.width, "video_picture_width")
                params.putFloat(
                    (videoInfo.width).toFloat() / videoInfo.height,
                    "video_picture_aspect_ratio"
                )
                return
            }
            val hasTransform =
                if (!(mainSlot.hasTransformX() || mainSlot.hasTransformY() || mainSlot.hasTransformZ())) {
                    false
                } else {
                    true
                }
            var isSegmentModified = false
            val videoSegment = NLESegmentVideo.dynamicCast(mainSlot.mainSegment)
            // A video segment counts as modified if its rotation is not 0, its scale is not 1, or
            // it has a clip. For example, scale 1.0, rotation 0 and no clip leave it unmodified.
            if (!(videoSegment == null || TrackUtils.getRotation(
                    mainSlot
                ) == 0.0f && mainSlot.scale == 1.0f && NLESegmentVideo.dynamicCast(
                    mainSlot.mainSegment
                ).clip == null)
            ) {
                isSegmentModified = true
            }
            if (isSegmentModified || hasTransform) {
                params.putString("is_modify_coordinates", "1")
            } else {
                params.putString("is_modify_coordinates", "0")
            }
            if (isSegmentModified || hasTransform) {
                val publishModel = model.creativeModel.publishModel
                // The canvas is the output video size from the publish model. The fitted pair is
                // used as the width and height of a video rectangle centred in it.
                val outputRect = RectF(
                    0.0f,
                    0.0f,
                    publishModel.outVideoWidth.toFloat(),
                    publishModel.outVideoHeight.toFloat()
                )
                val pair = AspectRatioCalc.fitSize(
                    (videoInfo.width).toFloat() / videoInfo.height,
                    outputRect.width(),
                    outputRect.height()
                )
                // Scale and rotation pivot on the video's centre and translation comes last, so
                // translation moves the box without resizing it.
                val matrix = Matrix()
                val videoRect = RectF(
                    (outputRect.width() / 2.0f) - ((pair.first as Number).toFloat() / 2.0f),
                    (outputRect.height() / 2.0f) - ((pair.second as Number).toFloat() / 2.0f),
                    (outputRect.width() / 2.0f) + ((pair.first as Number).toFloat() / 2.0f),
                    (outputRect.height() / 2.0f) + ((pair.second as Number).toFloat() / 2.0f)
                )
                matrix.postScale(
                    mainSlot.scale,
                    mainSlot.scale,
                    videoRect.centerX(),
                    videoRect.centerY()
                )
                matrix.postRotate(
                    TrackUtils.getRotation(mainSlot),
                    videoRect.centerX(),
                    videoRect.centerY()
                )
                matrix.postTranslate(mainSlot.transformX, mainSlot.transformY)
                val mappedRect = RectF()
                // mapRect yields the axis-aligned bounding box of the transformed rectangle, so a
                // 90 degree rotation swaps its width and height.
                matrix.mapRect(mappedRect, videoRect)
                // The box is clipped to the canvas. For example, on a 720x1280 canvas with a
                // fitted pair of 720x405 and scale 2, the box is 1440x810; this reports 720x810
                // and an aspect ratio of about 0.89.
                val visibleWidth = Math.min(mappedRect.width(), outputRect.width())
                val visibleHeight = Math.min(mappedRect.height(), outputRect.height())
                params.putInt((visibleHeight).toInt(), "video_picture_height")
                params.putInt(visibleWidth.toInt(), "video_picture_width")
                params.putFloat(visibleWidth / visibleHeight, "video_picture_aspect_ratio")
                return
            }
            // The main slot exists but is untransformed, so the file's own size and ratio are
            // reported.
            params.putInt(videoInfo.height, "video_picture_height")
            params.putInt(videoInfo.width, "video_picture_width")
            params.putFloat(
                (videoInfo.width).toFloat() / videoInfo.height,
                "video_picture_aspect_ratio"
            )
        }
    }
}
