/*
 * Chooses which image of a photo-mode post to display and which ones to prefetch. getImageSource
 * ranks the sources. The outflow display image wins when its first URL is non-empty. The post
 * cover comes next, but only when the cover config is on. The image list is used otherwise, and
 * always for translation docs when translation is enabled. The display methods read from the
 * chosen source, and image-list entries go through resolveUrl, which prefers a translated image
 * over the watermark-free one. getPrefetchUrls combines the lead image with the image-list URLs
 * that follow it, removing duplicates and keeping their order.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.isSearchAiTranslationDoc

object PhotoModeImageUrls {

    const val START_INDEX = 0

    fun getImageSource(aweme: Aweme?): ImageSource {
        if (aweme == null) return ImageSource.IMAGE_LIST
        val photoModeImageInfo = aweme.photoModeImageInfo ?: return ImageSource.IMAGE_LIST
        // Translation docs are kept on the image list so that their translated images, chosen in
        // resolveUrl, are the ones shown.
        if (SearchAiTranslationConfig.isEnabled() && isSearchAiTranslationDoc(aweme)) {
            return ImageSource.IMAGE_LIST
        }
        // Only the first URL is checked, and an empty string counts as missing.
        val outflow = photoModeImageInfo.searchOutflowDisplayImage
        val outflowUrl = outflow?.displayImageNoWatermark?.urlList?.firstOrNull()
        if (!outflowUrl.isNullOrEmpty()) {
            return ImageSource.OUTFLOW
        }
        if (SearchPhotoCoverHolder.config.value.enable) {
            val cover = photoModeImageInfo.imagePostCover
            val coverUrl = cover?.displayImageNoWatermark?.urlList?.firstOrNull()
            if (!coverUrl.isNullOrEmpty()) {
                return ImageSource.COVER
            }
        }
        return ImageSource.IMAGE_LIST
    }

    fun isCoverSource(aweme: Aweme?): Boolean = getImageSource(aweme) == ImageSource.COVER

    fun getDisplayUrl(aweme: Aweme?): String? {
        val awm = aweme ?: return null
        val photoModeImageInfo = awm.photoModeImageInfo ?: return null
        return when (getImageSource(awm)) {
            // getImageSource has already confirmed that this first URL is non-empty.
            ImageSource.OUTFLOW -> {
                val model = photoModeImageInfo.searchOutflowDisplayImage?.displayImageNoWatermark
                model?.urlList?.firstOrNull()
            }

            ImageSource.COVER -> {
                val model = photoModeImageInfo.imagePostCover?.displayImageNoWatermark
                model?.urlList?.firstOrNull()
            }

            ImageSource.IMAGE_LIST -> {
                val list = photoModeImageInfo.imageList
                val first = list?.firstOrNull()
                resolveUrl(awm, first)
            }
        }
    }

    /**
     * The whole URL list of the chosen image is returned. Null is returned when the image list is
     * empty or its first entry has neither a translated nor a watermark-free image.
     */
    fun getDisplayUrlList(aweme: Aweme?): List<String>? {
        val awm = aweme ?: return null
        val photoModeImageInfo = awm.photoModeImageInfo ?: return null
        return when (getImageSource(awm)) {
            ImageSource.OUTFLOW -> {
                val model = photoModeImageInfo.searchOutflowDisplayImage?.displayImageNoWatermark
                model?.urlList
            }

            ImageSource.COVER -> {
                val model = photoModeImageInfo.imagePostCover?.displayImageNoWatermark
                model?.urlList
            }

            ImageSource.IMAGE_LIST -> {
                val list = photoModeImageInfo.imageList
                val first = list?.firstOrNull() ?: return null
                val translated = getTranslatedImage(awm, first)
                val selected = translated ?: first.displayImageNoWatermark ?: return null
                selected.urlList
            }
        }
    }

    /**
     * A translated image is used only when getTranslatedImage allows it. A null model, a missing
     * image or an empty first URL all give null.
     */
    fun resolveUrl(awm: Aweme, model: PhotoModeImageUrlModel?): String? {
        val translated = getTranslatedImage(awm, model)
        val selected = translated ?: model?.displayImageNoWatermark ?: return null
        return selected.urlList?.firstOrNull()?.takeIf { it.isNotEmpty() }
    }

    /**
     * An empty or missing image list returns an empty list even when an outflow or cover image
     * exists.
     */
    fun getPrefetchUrls(count: Int, aweme: Aweme): List<String> {
        val photoModeImageInfo = aweme.photoModeImageInfo ?: return emptyList()
        val rawList = photoModeImageInfo.imageList
        if (rawList.isNullOrEmpty()) return emptyList()

        val source = getImageSource(aweme)
        val list = rawList.toList()
        val totalSize = list.size
        // The capacity is only a sizing hint: count, capped at the list size plus one lead image.
        val capacity = if (count < totalSize + 1) count else totalSize + 1
        val urls = LinkedHashSet<String>(capacity)

        var gifStart: Int? = null

        when (source) {
            ImageSource.OUTFLOW -> {
                val outflow = photoModeImageInfo.searchOutflowDisplayImage
                val outflowUrl = outflow?.displayImageNoWatermark?.urlList?.firstOrNull()
                if (!outflowUrl.isNullOrEmpty()) {
                    urls.add(outflowUrl)
                    // The match compares raw first URLs, not translated ones. Prefetching resumes
                    // after the matching entry so that the outflow image is not fetched twice;
                    // with no match it starts at index 0.
                    val matchIndex = rawList.indexOfFirst { imageUrlModel ->
                        imageUrlModel?.displayImageNoWatermark?.urlList?.firstOrNull() == outflowUrl
                    }
                    if (matchIndex >= 0) {
                        gifStart = matchIndex + 1
                    }
                }
            }
            ImageSource.COVER -> {
                val cover = photoModeImageInfo.imagePostCover
                val coverUrl = cover?.displayImageNoWatermark?.urlList?.firstOrNull()
                if (!coverUrl.isNullOrEmpty()) {
                    urls.add(coverUrl)
                }
            }
            else -> {}
        }

        val start = if (source == ImageSource.OUTFLOW) kotlin.math.max(0, gifStart ?: 0) else 0
        // Outflow and cover keep one slot for their lead image; the plain image list uses all of them
        val extraCount = if (source == ImageSource.IMAGE_LIST) count else kotlin.math.max(0, count - 1)
        val endExclusive = kotlin.math.min(start + extraCount, totalSize)

        // A match at the last index makes start equal totalSize, so nothing follows the lead
        // image. Cover URLs that repeat an item's URL are dropped by the set, so the result can be
        // shorter than count.
        if (start < totalSize) {
            for (i in start until endExclusive) {
                val url = resolveUrl(aweme, list.getOrNull(i))
                if (url != null) {
                    urls.add(url)
                }
            }
        }

        if (urls.isEmpty()) return emptyList()
        return urls.toList()
    }

    /**
     * Null is returned unless translation is enabled, the post is a translation doc, and the
     * model's translated image has a non-empty URL list.
     */
    fun getTranslatedImage(
        awm: Aweme,
        model: PhotoModeImageUrlModel?
    ): com.ss.android.ugc.aweme.base.model.UrlModel? {
        if (!SearchAiTranslationConfig.isEnabled() || !isSearchAiTranslationDoc(awm)) {
            return null
        }
        val translated = model?.translatedDisplayImage ?: return null
        return translated.takeIf { !it.urlList.isNullOrEmpty() }
    }
}
