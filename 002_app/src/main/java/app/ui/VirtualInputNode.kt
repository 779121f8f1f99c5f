/*
 * Receives input frames, prepares per-frame extras for the effect and crop stages when
 * effectEnabled is set, then emits the frame downstream and counts it. It reads and writes sizes
 * and skip state on the effect node's mixer, so mixer.effectWidth/effectHeight and lastSkipEffect
 * carry over between frames. If the mode is GAME_LIVE, only the size keys are written.
 */
package app.ui

import android.os.Bundle
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.opengl.UVRange
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics

class VirtualInputNode : BaseMixManager() {

    var inputStats: VideoFrameStatics? = VideoFrameStatics(1000)

    var statsDisabled = false

    var effectEnabled = false
    var effect: EffectNode? = null


    override fun describe(): String {
        return "VirtualInputNode_$name"
    }

    override fun release() {
        // After release, getStats reports 0 and frames are no longer counted.
        inputStats = null
    }

    override fun onData(frame: VideoFrame?, extras: Bundle?) {
        // The incoming extras pass through untouched unless effects are enabled. In that case a
        // copy is edited so the caller's bundle is left unchanged.
        var dataPrepared = extras
        if (effectEnabled) {
            val newExtras = Bundle(extras)
            effect?.let {
                val mixer = it.mixer
                var width = newExtras.getInt("key_effect_width", mixer.effectWidth)
                var height = newExtras.getInt("key_effect_height", mixer.effectHeight)
                // 未指定特效尺寸时使用编码配置的尺寸
                if (width <= 0 || height <= 0) {
                    val encodeConfig = mixer.params.encodeConfig
                    width = encodeConfig.width
                    height = encodeConfig.height
                }
                // The aligned size is written back to the mixer, so it becomes the default for the
                // next frame that carries no size keys.
                val size = SizeUtils.alignSize(width, height, mixer.sizeMode())
                mixer.effectWidth = size[0]
                mixer.effectHeight = size[1]
                newExtras.putInt("key_effect_width", size[0])
                newExtras.putInt("key_effect_height", size[1])
                newExtras.putInt("key_encode_width", size[0])
                newExtras.putInt("key_encode_height", size[1])
                newExtras.putInt("crop_and_scale_target_width", size[0])
                newExtras.putInt("crop_and_scale_target_height", size[1])
                if (mixer.liveMode != LiveMode.GAME_LIVE) {
                    val effectFilter = mixer.effectFilter
                    val settings = mixer.effectSettings
                    val skipEffect: Boolean
                    // If there is no filter or settings, or validation is off, the effect is
                    // always skipped and lastSkipEffect is left as it was.
                    if (effectFilter != null && settings != null && settings.validateResources) {
                        val resourceValid = effectFilter.getStats("key_effect_resource_validation_query")
                            .getBoolean("key_effect_resource_validation_query", true)
                        val skipNow: Boolean
                        if (effectFilter.effectActive && resourceValid) {
                            skipNow = false
                            skipEffect = false
                        } else {
                            // 资源不可用时，仅当上一帧也跳过特效才跳过
                            skipNow = true
                            // The skip needs two bad frames in a row. For example, with good, bad,
                            // bad frames, skipEffect is false, false, true, because the first bad
                            // frame still sees lastSkipEffect false.
                            skipEffect = mixer.lastSkipEffect
                        }
                        mixer.lastSkipEffect = skipNow
                    } else {
                        skipEffect = true
                    }
                    newExtras.putBoolean("skip_effect", skipEffect)
                    newExtras.putBoolean("skip_crop_and_scale", false)
                    // If the effect runs, flipping happens in crop-and-scale. If the effect is
                    // skipped, flipping happens in both stages when flipEnabled is set, and in
                    // neither stage otherwise.
                    newExtras.putBoolean("flip_in_crop_and_scale", !skipEffect || mixer.config.flipEnabled)
                    newExtras.putBoolean("flip_after_copr_and_scale", skipEffect && mixer.config.flipEnabled)
                    val targetWidth = size[0]
                    val targetHeight = size[1]
                    // The UV range is only recomputed when an upstream stage already supplied one.
                    if (newExtras.containsKey("camera_texture_uv_range")) {
                        val cameraConfig = mixer.config.cameraConfig
                        if (cameraConfig != null && targetWidth > 0 && targetHeight > 0) {
                            var srcWidth = newExtras.getInt("src_width", 0)
                            var srcHeight = newExtras.getInt("src_height", 0)
                            // Falls back to the capture size when no source size is given. If both
                            // sizes are missing, the existing range is kept.
                            if (srcWidth <= 0 || srcHeight <= 0) {
                                srcWidth = newExtras.getInt("key_capture_width", 0)
                                srcHeight = newExtras.getInt("key_capture_height", 0)
                            }
                            if (srcWidth > 0 && srcHeight > 0) {
                                // For example, a 720x1280 target gives 0.5625, the same ratio as
                                // the portrait crop.
                                val aspect = targetWidth.toFloat() / targetHeight
                                // 小尺寸输出时先按 9:16 裁剪，再按目标宽高比裁剪
                                val baseRange = if (targetWidth.toLong() * targetHeight <= cameraConfig.smallSizeThreshold && cameraConfig.portraitCropEnabled) {
                                    UVRangeUtils.cropToAspect(UVRange(), srcWidth, srcHeight, 0.5625f)
                                } else {
                                    UVRange()
                                }
                                ViewUtils.putParcelable(
                                    newExtras,
                                    "camera_texture_uv_range",
                                    UVRangeUtils.cropToAspect(baseRange, srcWidth, srcHeight, aspect)
                                )
                            }
                        }
                    }
                }
            }
            dataPrepared = newExtras
        }
        // The frame is emitted even when the effect node is null, with the copied extras
        // unchanged, and it is counted only after emit returns.
        emit(frame, dataPrepared)
        if (!statsDisabled) {
            inputStats?.add()
        }
    }

    // region stats

    override fun getStats(key: String?): Bundle {
        // Any key other than "key_in_cap_fps" yields an empty bundle.
        return Bundle().apply {
            when (key) {
                "key_in_cap_fps" -> {
                    putFloat("key_in_cap_fps", inputStats?.realRatePerSecond ?: 0f)
                }
            }
        }
    }

    // endregion
}
