/*
 * Reports the outcome of one cover load started by updateBgCover, carrying the holder, status,
 * blur flag, URL and start time. LJ turns the holder's postprocessed placeholderDrawable into a
 * bitmap sized to the loaded image and sets it as coverView's placeholder. LIZLLL clears that
 * drawable, both of them report the result with a fail stage and elapsed time, and LJFF only logs.
 */
package app.ui

import X._04mh
import X._0Afb
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap

class CoverLoadListener(
    val holder: AiRemixDraftBoxEntranceViewHolder,
    val status: RemixStatus,
    val needBlur: Boolean,
    val url: String,
    val startTime: Long,
) : _04mh<_0Afb>() {
    /**
     * Stages are checked in order: missing image info, then a missing drawable. Otherwise the
     * drawable is rendered at the image size (for example 720x1280), wrapped as a BitmapDrawable,
     * stored back on the holder and installed.
     */
    override fun LJ(
        id: String?,
        imageInfo: _0Afb?,
        anim: Animatable?,
    ) {
        val failStage =
            when {
                imageInfo == null -> "missing_image_info"
                holder.placeholderDrawable == null -> "postprocess_cache_missing"
                else -> {
                    val bitmap =
                        (holder.placeholderDrawable ?: return).toBitmap(
                            imageInfo.width,
                            imageInfo.height,
                        )
                    holder.placeholderDrawable = BitmapDrawable(holder.itemView.context.resources, bitmap)
                    holder.coverView.placeholderImage = holder.placeholderDrawable
                    if (holder.placeholderDrawable != null) "none" else "postprocess_cache_missing"
                }
            }
        val result = if (failStage == "none") "success" else "failed"
        // Counts from updateBgCover's start; for example, start 5000 ms and now 5320 ms gives 320.
        val durationMs = System.currentTimeMillis() - startTime
        holder.log(
            "updateBgCover: onFinalImageSet status = $status, result = $result, " +
                "failStage = $failStage, duration = $durationMs, " +
                "width=${imageInfo?.width}, height=${imageInfo?.height}, url=$url",
        )
        DraftBoxReporter.reportRemixEntranceCoverResult(
            status = status,
            hasUrl = imageInfo != null,
            needBlur = needBlur,
            result = result,
            durationMs = durationMs,
            failStage = failStage,
        )
    }

    override fun LJFF(
        callerContext: Any?,
        id: String?,
    ) {
        holder.log("updateBgCover: onSubmit id=$id, status=$status, needBlur=$needBlur, url=$url")
    }

    override fun LIZLLL(
        id: String?,
        throwable: Throwable?,
    ) {
        // Cleared on the shared holder, so a later LJ call finds no drawable and reports
        // postprocess_cache_missing instead of reusing this one.
        holder.placeholderDrawable = null
        val durationMs = System.currentTimeMillis() - startTime
        holder.log(
            "updateBgCover: onFailure status = $status, duration = $durationMs, " +
                "error = ${throwable?.message}",
        )
        DraftBoxReporter.reportRemixEntranceCoverResult(
            status = status,
            hasUrl = false,
            needBlur = needBlur,
            result = "failed",
            durationMs = durationMs,
            failStage = "fresco_failure",
        )
    }
}
