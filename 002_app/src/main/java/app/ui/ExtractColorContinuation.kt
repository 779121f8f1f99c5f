/*
 * Works out a top-to-bottom two-color gradient for the photo at a position and the photo after it,
 * then turns it into a drawable for the background host. Colors come from the extractor's cache
 * when it has them; otherwise they are extracted from the two holders' bitmaps. On a cache hit at
 * ratio 0, a factory-made drawable is tried first and returns early if one is built. It writes
 * currentTopColor, currentBottomColor and blackBackground on the component, and may store a new
 * DrawableFactory on the host's AbilityProvider. Any exception is logged and not rethrown.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoDynamicBgColorComponent
import common.AbilityProvider
import app.ui.ColorConstants
import common.DrawableFactory
import common.DynamicColorFlags
import app.ui.DynamicColorPalette
import common.ErrorLogger
import common.ExtractColorAbConfig
import common.ExtractColorReporter
import common.PhotoBgColorSettings
import common.StringBuilderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body for [PhotoDynamicBgColorComponent.updateExtractColor]: resolves the gradient colors of the
 * photo at [position] and applies them as background. The time spent is reported only when the colors had
 * to be extracted from the bitmaps.
 */
internal suspend fun PhotoDynamicBgColorComponent.extractColor(
    isNewUiStyle: Boolean,
    position: Int,
    ratio: Float,
    aweme: Aweme,
    isCachedDrawable: Boolean
) {
    // Taken before the try so the reported cost in finally covers lookup, extraction and drawable
    // building.
    val start = SystemClock.elapsedRealtime()
    var reportCost = false
    try {
        // ColorConstants is chosen if any one of the three conditions holds; DynamicColorPalette
        // only when all three are false.
        val colorStrategy = if (isNewUiStyle || PhotoBgColorSettings.useDefaultBackground() || ExtractColorAbConfig.isEnabled()) {
            ColorConstants
        } else {
            DynamicColorPalette
        }
        // With no adapter or no holder, the lookup gets null URLs and false preview flags.
        val lastImageHolder = photoAdapter?.getViewHolder(position)
        val nextImageHolder = photoAdapter?.getViewHolder(position + 1)
        // Colors already known for these images, if any
        val cachedPalette = colorExtractor()!!.getCachedGradient(
            lastImageHolder?.getImageUrl(),
            nextImageHolder?.getImageUrl(),
            lastImageHolder?.isPreviewImage() ?: false,
            ratio,
            nextImageHolder?.isPreviewImage() ?: false
        )
        // The key exists only at ratio 0; for example aid "123" at position 2 gives "123-2". At
        // any other ratio, null is passed to factory.create.
        val cacheKey = if (ratio == 0f) {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append(aweme.aid).append('-').append(position))
        } else null

        // static color path: ratio == 0f && palette != null → drawable from a factory, if one is available
        if (ratio == 0f && cachedPalette != null) {
            // If either cached color is dark in the new style, this branch is skipped, and the
            // dark check further down returns without applying anything.
            if (isNewUiStyle && !DynamicColorFlags.isDark(cachedPalette.topColor) && !DynamicColorFlags.isDark(cachedPalette.bottomColor)) {
                val provider = hostProvider() as? AbilityProvider
                val drawable = if (provider != null) {
                    // The factory is created once and stored on the provider, so later calls read
                    // the same instance back.
                    val factory = provider.drawableFactory ?: DrawableFactory()
                    provider.drawableFactory = factory
                    factory.create(cachedPalette.topColor, cachedPalette.bottomColor, cacheKey)
                } else null
                // A missing provider or a null drawable falls through to the general path below,
                // which reuses cachedPalette.
                if (drawable != null) {
                    backgroundHost()?.applyBackground(drawable, aweme.aid)
                    return
                }
            } else if (isCachedDrawable) {
                // This uses the component's own factory; if it is null, the general path runs.
                val drawable = drawableFactory?.create(cachedPalette.topColor, cachedPalette.bottomColor, cacheKey)
                if (drawable != null) {
                    backgroundHost()?.applyBackground(drawable, aweme.aid)
                    return
                }
            }
        }

        val gradient = if (cachedPalette != null) {
            cachedPalette
        } else {
            // Set before extraction so that a failed extraction still reports its cost.
            reportCost = true
            val lastBitmap = lastImageHolder?.getBitmap()
            val nextBitmap = nextImageHolder?.getBitmap()
            // The blocking variant is moved to the IO dispatcher. The other variant runs on the
            // caller's context and also takes URLs and preview bitmaps.
            if ((isNewUiStyle && PhotoBgColorSettings.config().extractColorOpt) || isCachedDrawable) {
                withContext(Dispatchers.IO) {
                    colorExtractor()!!.extractGradientBlocking(
                        lastImageHolder,
                        lastBitmap,
                        nextImageHolder,
                        nextBitmap,
                        ratio,
                        colorStrategy
                    )
                }
            } else {
                colorExtractor()!!.extractGradient(
                    lastImageHolder?.getImageUrl(),
                    lastBitmap,
                    lastImageHolder?.getPreviewBitmap(),
                    nextImageHolder?.getImageUrl(),
                    nextBitmap,
                    nextImageHolder?.getPreviewBitmap(),
                    ratio,
                    colorStrategy
                )
            }
        }

        // The new UI style keeps its background for dark colors
        if (isNewUiStyle && (DynamicColorFlags.isDark(gradient.topColor) || DynamicColorFlags.isDark(gradient.bottomColor))) {
            // Leaving here still reports the cost if extraction ran.
            return
        }
        // In the new style without an AbilityProvider, a plain GradientDrawable is built instead.
        val themeDrawable = if (isNewUiStyle) {
            val provider = hostProvider() as? AbilityProvider
            if (provider != null) {
                val factory = provider.drawableFactory ?: DrawableFactory()
                provider.drawableFactory = factory
                factory.create(gradient.topColor, gradient.bottomColor, cacheKey)
            } else {
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradient.topColor, gradient.bottomColor))
            }
        } else if (isCachedDrawable) {
            val factory = drawableFactory
            if (factory != null) {
                factory.create(gradient.topColor, gradient.bottomColor, cacheKey)
            } else {
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradient.topColor, gradient.bottomColor))
            }
        } else {
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradient.topColor, gradient.bottomColor))
        }
        // This setting overrides the computed gradient. A negative backgroundStyle selects
        // defaultBackground; otherwise an opaque black ColorDrawable is created once and cached.
        if (PhotoBgColorSettings.useDefaultBackground()) {
            photoAdapter?.getViewHolder(position)?.setBackgroundDrawable(
                if (backgroundStyle < 0) {
                    defaultBackground.value
                } else {
                    blackBackground ?: ColorDrawable(-0x1000000).also { blackBackground = it }
                }
            )
            // Returning here leaves currentTopColor and currentBottomColor unchanged.
            return
        }
        // Only the old style also puts the drawable on the holder itself.
        if (!isNewUiStyle) {
            lastImageHolder?.setBackgroundDrawable(themeDrawable)
        }
        // These are updated only when the gradient is actually applied.
        currentTopColor = gradient.topColor
        currentBottomColor = gradient.bottomColor
        backgroundHost()?.applyBackground(themeDrawable, aweme.aid)
        // Only the first page gets the colors pushed into its holder.
        if (position == 0) {
            lastImageHolder?.updateGradientColors(gradient.topColor, gradient.bottomColor)
        }
    } catch (e: Exception) {
        ErrorLogger.log(e)
    } finally {
        // The elapsed time uses the monotonic clock, so wall-clock changes do not affect it.
        if (reportCost) {
            val end = SystemClock.elapsedRealtime()
            ExtractColorReporter.costLogger.log(end - start, aweme.aid, position)
        }
    }
}
