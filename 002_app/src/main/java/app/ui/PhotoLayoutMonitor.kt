/*
 * Measures how much of a view an image leaves uncovered when it is fitted into that view, and
 * reports the result as a sampled analytics event. computeBlackEdge takes the view size, the image
 * size, the scale type and a partial-crop cap. From these it works out the on-screen image size,
 * which sides the bars fall on, and what fraction of the view area stays empty. logPhotoLayout
 * first decides whether the call is sampled. It then runs computeBlackEdge twice: once as plain
 * fit-center with no cap to give a baseline, and once with the real settings. Both results are
 * sent along with render and config flags. A caller that passes back the previously returned key
 * avoids sending a duplicate event for an unchanged layout.
 */
package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import org.json.JSONObject
import kotlin.math.max
import kotlin.random.Random

// Photo layout monitor (black edge ratio)
object PhotoLayoutMonitor {

    /**
     * The ratio is (view area − displayed area) / view area. For example, a 1080x1920 view with a
     * 1080x1080 image has an image ratio of 1.0, above the view's 0.5625, so the result is
     * top_bottom with display 1080x1080 and ratio (2073600 − 1166400) / 2073600 = 0.4375.
     */
    fun computeBlackEdge(
        viewWidth: Int, viewHeight: Int,
        imageWidth: Int, imageHeight: Int,
        scaleType: ScaleType,
        partialCapLimit: Int,
    ): BlackEdgeResult {
        if (viewWidth <= 0 || viewHeight <= 0 ||
            imageWidth <= 0 || imageHeight <= 0) {
            // Any non-positive dimension gives an invalid result with ratio -1 and orientation
            // "unknown". This check runs before the scale-type check, so a cropping scale type
            // with missing image size is also invalid.
            return BlackEdgeResult(-1f, 0, 0, "unknown", false)
        }
        if (scaleType != ScaleType.FIT_CENTER) {
            // Every scale type other than FIT_CENTER is treated as filling the view, so it gets
            // ratio 0 and is valid.
            return BlackEdgeResult(0f, viewWidth, viewHeight, "none", true)
        }
        val viewRatio = viewWidth.toFloat() / viewHeight
        val imgRatio = imageWidth.toFloat() / imageHeight
        // A cap of zero or less skips partial cropping. A null size from computePartialCropSize
        // falls through to the plain fit-center branches below.
        val partial = if (partialCapLimit > 0)
            ImageSizeUtils.computePartialCropSize(
                viewWidth, viewHeight, imageWidth, imageHeight, partialCapLimit,
            ) else null
        val displayWidth: Int
        val displayHeight: Int
        val orientation: String
        when {
            partial != null -> {
                displayWidth = partial.first
                displayHeight = partial.second
                orientation = when {
                    // A partial size that covers the view in both dimensions has no bars, and its
                    // ratio is clamped to 0 further down.
                    displayHeight >= viewHeight && displayWidth >= viewWidth -> "none"
                    imgRatio > viewRatio -> "top_bottom"
                    else -> "left_right"
                }
            }
            imgRatio > viewRatio -> {
                // The floor of 1 keeps an extremely wide image from collapsing to zero height. For
                // example, a view 100 wide with an image ratio of 250 gives 0.4, which becomes 0
                // as an Int and is then raised to 1.
                displayHeight = max(1, (viewWidth / imgRatio).toInt())
                displayWidth = viewWidth
                orientation = "top_bottom"
            }
            imgRatio < viewRatio -> {
                displayWidth = max(1, (viewHeight * imgRatio).toInt())
                displayHeight = viewHeight
                orientation = "left_right"
            }
            else -> {
                displayWidth = viewWidth
                displayHeight = viewHeight
                orientation = "none"
            }
        }
        // The areas are multiplied as Long so that large dimensions cannot overflow Int.
        val totalArea = viewWidth.toLong() * viewHeight
        val displayArea = displayWidth.toLong() * displayHeight
        if (totalArea <= 0L) {
            return BlackEdgeResult(
                -1f, displayWidth, displayHeight, "unknown", false,
            )
        }
        // The clamp is needed because a partial crop can display more area than the view, which
        // would otherwise make the ratio negative.
        val ratio =
            (((totalArea - displayArea).coerceAtLeast(0L)).toFloat() / totalArea)
        return BlackEdgeResult(ratio, displayWidth, displayHeight, orientation, true)
    }

    fun logPhotoLayout(
        awemeId: String?,
        searchId: String?,
        enterFrom: String?,
        rank: Int,
        scaleType: ScaleType,
        imageUrl: UrlModel?,
        viewWidth: Int,
        viewHeight: Int,
        renderType: RenderType,
        backgroundStyle: BackgroundStyle,
        backdropTier: String,
        backdropOpacity: Int,
        hasPrimaryColor: Boolean,
        hasBlurHash: Boolean,
        lastKey: String?,
        partialCapLimit: Int,
        partialApplied: Boolean,
    ): String? {
        val sampleMode = LayoutMonitorConfig.samplingMode
        // Mode 0 samples only the first image; other modes sample by rate
        val passed = when (sampleMode.value) {
            0 -> rank == 0
            else -> {
                // The rate is clamped to 0..1. A rate of 0 never samples, 1 always samples, and
                // anything in between samples with that probability.
                val rate = MathUtils.clamp(LayoutMonitorConfig.sampleRate(), 0f, 1f)
                when {
                    rate <= 0f -> false
                    rate >= 1f -> true
                    else -> Random.nextFloat() < rate
                }
            }
        }
        if (!passed) return null
        // Missing metadata becomes 0x0. That makes both computeBlackEdge calls invalid, so the
        // reduction becomes -1 and ratio_source becomes "default".
        val imgW = imageUrl?.width ?: 0
        val imgH = imageUrl?.height ?: 0
        // The cap only counts when it was actually applied; otherwise the effective measurement is
        // plain fit-center, the same as the baseline.
        val appliedCap = if (partialApplied) partialCapLimit else 0
        val baseline = computeBlackEdge(
            viewWidth, viewHeight, imgW, imgH, ScaleType.FIT_CENTER, 0,
        )
        val effective = computeBlackEdge(
            viewWidth, viewHeight, imgW, imgH, scaleType, appliedCap,
        )
        val scaleMode = when {
            scaleType != ScaleType.FIT_CENTER -> "crop"
            appliedCap > 0 -> "partial"
            else -> "fit"
        }
        // A null awemeId is appended as the text "null". The key changes whenever the scale, mode,
        // view size or image size changes.
        val uploadKey = buildString {
            append(awemeId)
            append('_')
            append(rank)
            append('_')
            append(scaleType)
            append('_')
            append(scaleMode)
            append('_')
            append(viewWidth)
            append('x')
            append(viewHeight)
            append('_')
            append(imgW)
            append('x')
            append(imgH)
        }
        // Null is returned both when the call is not sampled and when the layout repeats the
        // caller's last key.
        if (uploadKey == lastKey) return null
        val params = JSONObject().apply {
            put("aweme_id", awemeId ?: "")
            put("search_id", searchId ?: "")
            put("enter_from", enterFrom)
            put("rank", rank)
            put("scale_type", scaleType.toString())
            put("view_width", viewWidth)
            put("view_height", viewHeight)
            put("image_width", imgW)
            put("image_height", imgH)
            put("display_width", effective.width)
            put("display_height", effective.height)
            put("black_edge_ratio", effective.ratio)
            put("black_edge_orientation", effective.orientation)
            put("is_black_edge_valid", if (effective.valid) 1 else 0)
            put("black_edge_ratio_fit_center_baseline", baseline.ratio)
            // The reduction is only computed when both results are valid. For example, a crop
            // scale type gives an effective ratio of 0, so a baseline of 0.4375 is reported as a
            // reduction of 0.4375.
            val reduction = if (effective.valid && baseline.valid)
                baseline.ratio - effective.ratio else -1f
            put("black_edge_reduction_ratio", reduction)
            put("search_card_source", renderType.name)
            put("background_style", backgroundStyle.name)
            put("backdrop_tier", backdropTier)
            put("backdrop_opacity", backdropOpacity)
            put("has_primary_color", if (hasPrimaryColor) 1 else 0)
            put("has_blur_hash", if (hasBlurHash) 1 else 0)
            put("ratio_source", if (imgW > 0 && imgH > 0) "metadata" else "default")
            put("resize_exp_enable", if (ResizeConfig.isExpEnabled()) 1 else 0)
            put("resize_opt_mode", ResizeConfig.optMode())
            put("black_edge_opt_main_color_fill_enable",
                if (BlackEdgeConfig.isMainColorFillEnabled()) 1 else 0)
            put("black_edge_opt_adaptive_crop_enable",
                if (BlackEdgeConfig.isAdaptiveCropEnabled()) 1 else 0)
            put("black_edge_crop_mode",
                if (BlackEdgeConfig.isFocusCropMode()) "focus_crop" else "center_crop")
            put("layout_monitor_sampling_mode", sampleMode.value)
            put("layout_monitor_sample_rate", LayoutMonitorConfig.sampleRate())
            put("layout_monitor_first_image_only",
                if (sampleMode.value == 0) 1 else 0)
            put("partial_crop_cap", partialCapLimit)
            put("partial_crop_applied", if (partialApplied) 1 else 0)
            put("scale_mode", scaleMode)
            // Content loss is passed 100 for crop mode and the applied cap otherwise, which is 0
            // for plain fit.
            put("applied_content_loss", ImageSizeUtils.computeContentLoss(
                viewWidth, viewHeight, imgW, imgH,
                if (scaleMode == "crop") 100
                else appliedCap,
            ))
        }
        AppLogNewUtils.onEventV3(
            "search_photo_layout_monitor",
            params,
        )
        return uploadKey
    }
}
