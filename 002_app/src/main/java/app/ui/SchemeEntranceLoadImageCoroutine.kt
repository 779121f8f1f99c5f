/*
 * Runs one icon load inside a labelled trace section, giving the loader a callback object built
 * from the caller's started flag.
 */
package app.ui

import kotlin.jvm.internal.AwS556S0100000_22_I1

// Hands the first icon URL (or null) to the image loader.
public suspend fun schemeEntranceLoadImageCoroutine(item: GiftItem2<out GiftContent>, started: LoadFlag) {
    TraceLogger.beginSection("LiveGiftSchemeEntranceViewHolder@52a.loadImage$2")
    val model = item.iconImageModel
    val urls = model?.urls
    // Both the model and its urls must be present; otherwise no lookup happens and null is loaded.
    val resource = if (model == null || urls == null) null else ListUtils3.getOrNull(0, urls) as String?
    ImageLoader3.loadUrl(resource, AwS556S0100000_22_I1(started, 626))
    TraceLogger.endSection("LiveGiftSchemeEntranceViewHolder@52a.loadImage$2")
}
