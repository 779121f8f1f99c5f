/*
 * Responds to image-load events for a photo-mode holder and chooses the container background
 * around the image. When a fetch starts it applies the holder's placeholder and clears the
 * background unless a primary color or blur hash will be used. When loading completes without a
 * ready color, it picks a background from the black-edge ratio and the holder's background style.
 * Completion and failure both write into the reporter's per-position status map and send a report
 * on the background executor. They also set holder.loaded, which tracks the most recent outcome.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import online.lihon.tiktok.R

class PhotoModeImageListener(
    val holder: PhotoModeImageHolder,
    val searchSource: String
) : ImageCallback {

    override fun onRelease(uri: Uri?) {
        // Debug message; built but not emitted
        "PhotoMode Image is released uri: $uri"
    }

    override fun onIntermediateImageSet(uri: Uri?, info: ImageInfo?) {
        "PhotoMode Intermediate image set uri: $uri "
    }

    override fun onFetchStarted(uri: Uri?, container: View?) {
        "PhotoMode Image fetch started uri: $uri "
        holder.placeholder?.let { config ->
            ImageSizeUtils.applyToHierarchy(
                holder.draweeView.hierarchy, config,
            )
        }
        // General search with this config enabled returns before the background reset, so the
        // container keeps whatever background it already had.
        if (searchSource == "general_search" && PhotoModeSearchConfig.isEnabled()) {
            return
        }
        // Without a photo model there is nothing to draw a color or blur hash from, so the
        // background is cleared.
        val model = holder.photoModel ?: run {
            container?.setBackgroundColor(Color.TRANSPARENT)
            return
        }
        val hasColor = holder.preferPrimaryColor && model.primaryColorInt != null
        val hasBlurHash = holder.useBlurHash && !model.blurHash.isNullOrEmpty()
        // The background is cleared only when neither a primary color nor a blur hash will be
        // used, so that either one can show behind the image.
        if (!hasColor && !hasBlurHash) {
            container?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onIntermediateImageFailed(
        uri: Uri?, throwable: Throwable?,
    ) {
        "PhotoMode Intermediate image failed uri: $uri "
    }

    override fun onFailure(uri: Uri?, container: View?, throwable: Throwable?) {
        holder.loaded = false
        "PhotoMode image onFailed: $uri, $throwable"
        val reporter = holder.statusReporter
        val position = holder.position
        val preCal = holder.primaryFlag
        // The status code is -1 when no throwable is given.
        val statusCode = throwable?.let { ErrorCodeMapper.getStatusCodeOf(it) } ?: -1
        // Each position's load result is reported only once
        if (ImageLoadStatusConfig.isEnabled()) {
            // Success and failure share this map, so whichever outcome is recorded first for a
            // position blocks the later one.
            if (!reporter.statusByPosition.containsKey(position)) {
                val status = ImageLoadStatus(ResultCode.FAIL.code, position, false, false, preCal, statusCode)
                reporter.statusByPosition[position] = status
                // The map entry is written on the callback's thread before the report task is
                // queued.
                ThreadPoolHelper.getBackgroundExecutor().execute(ImageStatusReportTask(reporter, status))
            }
        }
    }

    override fun onComplete(
        uri: Uri?,
        container: View?,
        info: ImageInfo?,
        animatable: Animatable?
    ) {
        holder.loaded = true

        "PhotoMode image onComplete ${info != null} uri: $uri"

        if (container != null) {
            val model = holder.photoModel
            // The fallback background below is only chosen when there is no model or when
            // isColorReady rejects the resolved color.
            val hasAnyColor = model != null && PhotoModeImageHolder.isColorReady(
                holder.resolveColor(container, model)
            )
            if (!hasAnyColor) {
                val size = holder.getSize()
                val measuredWidth = size.first
                val measuredHeight = size.second
                val isGeneralSearch = searchSource == "general_search"
                val imgWidth = holder.imageUrl?.width ?: 0
                val imgHeight = holder.imageUrl?.height ?: 0
                // The measurement uses the holder's measured size and no cap. Any scale type other
                // than FIT_CENTER yields "none", which keeps the main-color branch from being
                // taken.
                val blackEdge = PhotoLayoutMonitor.computeBlackEdge(
                    measuredWidth, measuredHeight, imgWidth, imgHeight,
                    holder.scaleType, 0,
                )
                // Main-color fill needs at least 20% of the area left empty. For example, a square
                // image in a 1080x1920 view leaves 0.4375, which passes.
                val allowMainColor = isGeneralSearch &&
                        BlackEdgeConfig.isMainColorFillEnabled() &&
                        blackEdge.valid &&
                        blackEdge.orientation != "none" &&
                        blackEdge.ratio >= 0.2f

                if (allowMainColor) {
                    holder.applyDarkMainColor(container, searchSource)
                } else {
                    when (holder.backgroundStyle) {
                        BackgroundStyle.BLACK -> {
                            container.setBackgroundColor(Color.BLACK)
                        }
                        BackgroundStyle.AUTO -> {
                            // If the theme attribute cannot be resolved, the background is left
                            // unchanged.
                            val attrColor = AttrResolver.resolveColorAttr(
                                R.attr.a04,
                                holder.view.context
                            )
                            if (attrColor != null) {
                                container.setBackgroundColor(attrColor)
                            }
                        }
                        BackgroundStyle.MAIN_COLOR_DARK -> {
                            holder.applyDarkMainColor(container, searchSource)
                        }
                        else -> {
                            container.setBackgroundColor(Color.BLACK)
                        }
                    }
                }
            }
        }
        val reporter = holder.statusReporter
        val position = holder.position
        // A load that did not come from the cache is flagged as middle source.
        val middleSource = !holder.isCached
        val preCal = holder.primaryFlag
        if (ImageLoadStatusConfig.isEnabled()) {
            if (!reporter.statusByPosition.containsKey(position)) {
                val status = ImageLoadStatus(ResultCode.SUCCESS.code, position, middleSource, true, preCal, null)
                reporter.statusByPosition[position] = status
                ThreadPoolHelper.getBackgroundExecutor().execute(ImageStatusReportTask(reporter, status))
            }
        }
    }
}
