/*
 * Runs one image preload request as a suspendable task. The task takes a single preload event,
 * checks the remote config flags that gate that kind of event, works out which images are worth
 * fetching, and hands them to the service's preloadBatch. There are eight event kinds. Product
 * header events cover data ready, scroll end, a product list and a single image with URLs. SKU
 * item events cover props shown, scroll range and prop value click. Description events cover data
 * ready and scroll. Each kind picks its own window around an anchor, a selected entry, a clicked
 * entry or a scroll position. Every early return closes the trace section that invokeSuspend
 * opened.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.PdpImagePreloadServiceImpl
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomProductDescriptionImagePreloadConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuItemImagePreloadConfig
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import coroutines.ResumableContinuation
import java.util.Collections
import java.util.concurrent.CancellationException

/**
 * A coroutine body of arity 2 that holds the event to handle and the service that performs the
 * preload; both are fixed at construction and copied into every new instance made by create.
 */
class PdpImagePreloadTask(
    val event: PreloadEvent,
    val service: PdpImagePreloadServiceImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Builds a fresh task bound to the given completion and carrying the same event and service;
     * the first argument is ignored, so each run depends only on the constructor fields.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PdpImagePreloadTask(event, service, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Creates a new instance for the given completion and runs its body at once with Unit as the
     * resume value, so a call does all of its work synchronously unless preloadBatch suspends or
     * throws.
     */
    override fun invoke(value: Any?, value1: Any?): Any? {
        return (create(value, value1 as Continuation<*>) as ResumableContinuation).invokeSuspend(Unit)
    }

    /**
     * Dispatches on the runtime type of event and always returns Unit; the result of the preload
     * is never passed back to the caller. The trace section opened here is closed on every normal
     * exit, either by an early return or by the shared end call after the dispatch.
     */
    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.start("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
        CoroutineMarkers.suspendedMarker()
        ResultUtils.throwOnFailure(result)
        val current = event
        // Header data ready: when the network is good enough, every header image is preloaded;
        // otherwise only the anchor and its direct neighbours are.
        if (current is DataReadyEvent) {
            val service = service
            val pageKey = current.pageKey
            val anchorKey = current.anchorKey
            val items = current.items
            val preloadConfig = PdpHeaderPreloadConfigProvider.getPreloadConfig()
            // Only the exact value 1 enables this path; any other value, including 2, disables it.
            if (preloadConfig.enablePreloadWhenDataReady != 1) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            var isCacheNet: Boolean = current.fromCache
            // True only when the data came from cache and the network flag holder is enabled; this
            // case forces the narrow window whatever the network quality is.
            val isCacheNet2 = isCacheNet && NetworkFlagHolder.enabled.value
            // From here on the variable means "preload everything" and starts as true; the check
            // below can only clear it.
            isCacheNet = true
            val networkInfo: NetworkInfo? = NetworkMonitor2.currentInfo
            // A missing network info counts as level 0, so with a positive threshold an unknown
            // network always gets the narrow window.
            if ((if (networkInfo != null) networkInfo.level else 0) < PdpHeaderPreloadConfigProvider.getPreloadConfig().preloadAllNetworkThreshold || isCacheNet2) {
                isCacheNet = false
            }
            // Any failure inside the selection or the batch call ends the task quietly, but
            // CancellationException is rethrown so that coroutine cancellation still reaches the
            // caller.
            try {
                val anchorId = PdpImagePreloadServiceImpl.resolveAnchorId(anchorKey, items)
                // Keeps only items that have a main image or a video cover; items with neither are
                // dropped before the anchor lookup, so anchor positions refer to this filtered
                // list.
                val filtered = ArrayList<PreloadItem>()
                for (item in items) {
                    if (item.image != null) {
                        filtered.add(item)
                    } else if (item.videoCover != null) {
                        filtered.add(item)
                    }
                }
                if (filtered.isEmpty()) {
                    TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                    return Unit
                }
                // An anchor that is missing or not found falls back to index 0, which makes the
                // window start at the first image.
                val anchorIndex = filtered.indexOfFirst { it.elementId == anchorId }
                val preloadIndex = if (anchorIndex >= 0) anchorIndex else 0
                val imageUrls = ArrayList<Image>()
                for (item2 in filtered) {
                    // The main image takes priority over the video cover. Each filtered item has
                    // at least one of the two, so imageUrls lines up one to one with filtered and
                    // preloadIndex is valid for it.
                    val img = item2.image ?: item2.videoCover
                    if (img != null) {
                        imageUrls.add(img)
                    }
                }
                if (imageUrls.isEmpty()) {
                    TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                    return Unit
                }
                // On a good enough network everything is preloaded, otherwise only the neighbours of the anchor
                val start: Int
                val end: Int
                if (isCacheNet) {
                    start = 0
                    end = imageUrls.size
                } else {
                    // Narrow window: one before the anchor through one after it, clamped to the
                    // list. With 5 images and the anchor at 3, start = 2 and end = min(5, 5) = 5,
                    // giving indices 2, 3 and 4; with the anchor at 0 it gives 0 and 1.
                    start = maxOf(preloadIndex - 1, 0)
                    end = minOf(preloadIndex + 2, imageUrls.size)
                }
                // The disk flag is on for any non-zero config value.
                service.preloadBatch(
                    pageKey,
                    imageUrls.subList(start, end),
                    false,
                    (PdpHeaderPreloadConfigProvider.getPreloadConfig().preloadImageToDisk != 0)
                )
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            } catch (th: Throwable) {
                if (th is CancellationException) {
                    throw th
                }
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
        } else if (current is ScrollEndEvent2) {
            val service2 = service
            val pageKey = current.pageKey
            val anchorKey = current.anchorKey
            val items = current.items
            val preloadConfig2 = PdpHeaderPreloadConfigProvider.getPreloadConfig()
            // As with data ready, only the exact value 1 enables this path.
            if (preloadConfig2.enablePreloadWhenScrollEnd != 1) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            try {
                val anchorId = PdpImagePreloadServiceImpl.resolveAnchorId(anchorKey, items)
                val filtered2 = ArrayList<PreloadItem>()
                for (item3 in items) {
                    if (item3.image != null) {
                        filtered2.add(item3)
                    } else if (item3.videoCover != null) {
                        filtered2.add(item3)
                    }
                }
                if (filtered2.isEmpty()) {
                    TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                    return Unit
                }
                val anchorIndex2 = filtered2.indexOfFirst { it.elementId == anchorId }
                val preloadIndex2 = if (anchorIndex2 >= 0) anchorIndex2 else 0
                val imageUrls2 = ArrayList<Image>()
                for (item4 in filtered2) {
                    val img = item4.image ?: item4.videoCover
                    if (img != null) {
                        imageUrls2.add(img)
                    }
                }
                if (imageUrls2.isEmpty()) {
                    TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                    return Unit
                }
                // The window runs from two before the anchor up to one after it. With 10 images
                // and the anchor at 3, subList(1, 5) preloads indices 1 through 4; with the anchor
                // at 0 it preloads indices 0 and 1.
                service2.preloadBatch(
                    pageKey,
                    imageUrls2.subList(maxOf(preloadIndex2 - 2, 0), minOf(preloadIndex2 + 2, imageUrls2.size)),
                    false,
                    (PdpHeaderPreloadConfigProvider.getPreloadConfig().preloadImageToDisk != 0)
                )
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            } catch (th2: Throwable) {
                if (th2 is CancellationException) {
                    throw th2
                }
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
        } else if (current is ProductListEvent) {
            val service3 = service
            val pageKey = current.pageKey
            val items = current.items
            val images = ArrayList<Image>()
            for (item in items) {
                val img = item.image
                if (img != null) {
                    images.add(img)
                }
            }
            service3.preloadBatch(
                pageKey,
                images,
                false,
                (PdpHeaderPreloadConfigProvider.getPreloadConfig().preloadImageToDisk != 0)
            )
        } else if (current is ImageUrlsEvent) {
            var urls: ArrayList<String>? = null
            // When the source has no URL list, urls stays null and the copy carries null URLs.
            val imgUrls = current.image.urls
            if (imgUrls != null) {
                urls = ArrayList<String>()
                for (imgUrl in imgUrls) {
                    // Each URL is resolved against the event's cache key, and URLs that resolve to
                    // null are dropped, so the copy may end up with fewer URLs than the source or
                    // with an empty list.
                    val url: String? = HeaderImageCache.resolveUrl(current.cacheKey, imgUrl)
                    if (url != null) {
                        urls.add(url)
                    }
                }
            }
            val sourceImage = current.image
            // Every field except urls is copied from the source; two further fields are passed
            // explicitly as null.
            val image = sourceImage.copy(
                sourceImage.width,
                sourceImage.height,
                sourceImage.mimetype,
                sourceImage.uri,
                urls,
                sourceImage.thumbUri,
                sourceImage.thumbUrls,
                sourceImage.removeGap,
                null,
                null,
                sourceImage.sourceType,
                sourceImage.viewHeight,
                sourceImage.viewWidth
            )
            // The exposure event is recorded with the rebuilt image before the preload is
            // requested.
            ExposureTracker2.exposedEventTrack(image, PdpTrackEnum.PDP_HEADER, null, "batch_preload")
            service.preloadBatch(
                current.pageKey,
                Collections.singletonList(image),
                false,
                (PdpHeaderPreloadConfigProvider.getPreloadConfig().preloadImageToDisk != 0)
            )
        } else if (current is PropsShownEvent) {
            val preloadWhenDataReady = EcomSkuItemImagePreloadConfig.getConfig().preloadWhenDataReady
            if (preloadWhenDataReady != true) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            // Page key gating: "sku", "sku_enriched" and "sku_exchange" need preloadImageOnSku,
            // and "product_detail" needs preloadImageOnPdp. A null key or any other key skips this
            // gate. Null config values count as off.
            val propsShownEvent = current.pageKey
            if (propsShownEvent != null) {
                when (propsShownEvent) {
                    "sku" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "product_detail" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnPdp != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "sku_enriched" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "sku_exchange" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                }
            }
            if (current.items.isEmpty()) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            // With no selected item the window centres on index 0.
            val selectedIndex = current.items.indexOfFirst { it.isSelected() }
            val selectedIndex2 = if (selectedIndex != -1) selectedIndex else 0
            val networkInfo = NetworkMonitor2.currentInfo
            var start = 0
            // Here the network branch is the reverse of the header one: a level at or above the
            // threshold preloads every item, and a missing network info counts as level 0.
            val end = if ((if (networkInfo != null) networkInfo.level else 0) >= EcomSkuItemImagePreloadConfig.getConfig().preloadAllNetworkThreshold) {
                current.items.size
            } else {
                // Window of preloadRadius items on each side of the selection, clamped to the
                // list. With 10 items, selection 4 and radius 2, start = 2 and end = 7, which
                // covers items 2 through 6.
                start = selectedIndex2 - current.preloadRadius
                if (start < 0) {
                    start = 0
                }
                val end = selectedIndex2 + current.preloadRadius + 1
                val itemsSize = current.items.size
                if (end > itemsSize) itemsSize else end
            }
            val displayItems = current.items.subList(start, end)
            val images2 = ArrayList<Image>()
            for (item5 in displayItems) {
                val image2 = item5.image
                if (image2 != null) {
                    images2.add(image2)
                }
            }
            // Items in the window that have no image are skipped; if none remain, nothing is
            // preloaded.
            if (images2.isEmpty()) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            // The range is only logged, not preloaded, when start is not below end.
            if (start < end) {
                service.preloadBatch(
                    current.pageKey,
                    images2,
                    true,
                    EcomSkuItemImagePreloadConfig.getConfig().preloadImageIntoDisk == true
                )
            } else {
                ErrorLogger.log("Invalid preload range: start=" + start + ", end=" + end + ", imagesSize=" + images2.size)
            }
        } else if (current is ScrollRangeEvent) {
            val preloadWhenScrollEnd = EcomSkuItemImagePreloadConfig.getConfig().preloadWhenScrollEnd
            if (preloadWhenScrollEnd != true) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            val scrollRangeEvent = current.pageKey
            if (scrollRangeEvent != null) {
                when (scrollRangeEvent) {
                    "sku" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "product_detail" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnPdp != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "sku_enriched" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "sku_exchange" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                }
            }
            // An unknown direction leaves the range at -1..-1, which is reported as invalid
            var start2 = -1
            var end2 = -1
            // Leftward scroll: the window ends at position and reaches back span items. With
            // position 6 and span 3 it covers items 3, 4 and 5; with position 2 the start is
            // clamped to 0.
            if (current.direction == ScrollDirection.LEFT) {
                end2 = current.position
                start2 = end2 - current.span
                if (start2 < 0) {
                    start2 = 0
                }
                // The end is capped at the item count so that subList stays in bounds.
                end2 = if (end2 <= current.items.size) end2 else current.items.size
            } else if (current.direction == ScrollDirection.RIGHT) {
                // Rightward scroll: the window starts at position and runs forward span items.
                // With position 6, span 3 and 8 items it covers items 6 and 7.
                start2 = current.position
                if (start2 < 0) {
                    start2 = 0
                }
                end2 = current.position + current.span
                end2 = if (end2 <= current.items.size) end2 else current.items.size
            }
            // A window that is empty or inverted, including the -1..-1 case, is logged instead of
            // preloaded; unlike the props shown path, an in-range window with no images still
            // calls preloadBatch, with an empty list.
            if (start2 < end2) {
                val displayItems2 = current.items.subList(start2, end2)
                val images3 = ArrayList<Image>()
                for (item6 in displayItems2) {
                    val image3 = item6.image
                    if (image3 != null) {
                        images3.add(image3)
                    }
                }
                service.preloadBatch(
                    current.pageKey,
                    images3,
                    true,
                    EcomSkuItemImagePreloadConfig.getConfig().preloadImageIntoDisk == true
                )
            } else {
                ErrorLogger.log("Invalid preload range: start=" + start2 + ", end=" + end2 + ", imagesSize=" + current.items.size)
            }
        } else if (current is PropValueClickEvent) {
            if (EcomSkuItemImagePreloadConfig.getConfig().preloadWhenSkuTouch != true) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            val propValueClickEvent = current.pageKey
            if (propValueClickEvent != null) {
                when (propValueClickEvent) {
                    "sku" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "product_detail" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnPdp != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "sku_enriched" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "sku_exchange" -> {
                        if (EcomSkuItemImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                }
            }
            if (current.props.isEmpty()) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            // clickedIndex is used as given, with no fallback; only the computed start is clamped
            // at 0.
            val clickedIndex = current.clickedIndex
            val networkInfo2 = NetworkMonitor2.currentInfo
            var start3 = 0
            val end3 = if ((if (networkInfo2 != null) networkInfo2.level else 0) >= EcomSkuItemImagePreloadConfig.getConfig().preloadAllNetworkThreshold) {
                current.props.size
            } else {
                // With 6 props, click at 5 and radius 1, start = 4 and end = min(7, 6) = 6,
                // covering props 4 and 5.
                start3 = clickedIndex - current.preloadRadius
                if (start3 < 0) {
                    start3 = 0
                }
                val end42 = clickedIndex + current.preloadRadius + 1
                val propsSize = current.props.size
                if (end42 > propsSize) propsSize else end42
            }
            val displayProps = current.props.subList(start3, end3)
            val images4 = ArrayList<Image>()
            for (prop in displayProps) {
                val image4 = prop.image
                if (image4 != null) {
                    images4.add(image4)
                }
            }
            if (images4.isEmpty()) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            if (start3 < end3) {
                val service5 = service
                service5.preloadBatch(
                    current.pageKey,
                    images4,
                    true,
                    EcomSkuItemImagePreloadConfig.getConfig().preloadImageIntoDisk == true
                )
            } else {
                ErrorLogger.log("Invalid preload range: start=" + start3 + ", end=" + end3 + ", imagesSize=" + images4.size)
            }
        } else if (current is DescriptionDataEvent) {
            val descriptionDataEvent = EcomProductDescriptionImagePreloadConfig.getConfig().preloadWhenDataReady
            if (descriptionDataEvent != true) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            val pageKey4 = current.pageKey
            if (pageKey4 != null) {
                when (pageKey4) {
                    "sku" -> {
                        if (EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "product_detail" -> {
                        if (EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageOnPdp != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "sku_enriched" -> {
                        if (EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "sku_exchange" -> {
                        if (EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                }
            }
            if (current.images.isEmpty()) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            val numberPreload = EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageNumber
            // A null count means 0, which gives subList(0, 0), so preloadBatch receives an empty
            // list.
            val preloadCount = if (numberPreload != null) numberPreload else 0
            // The count is capped at the list size. With 5 images and a count of 3, images 0, 1
            // and 2 are preloaded.
            val size2 = if (current.images.size <= preloadCount) current.images.size else preloadCount
            service.preloadBatch(
                current.pageKey,
                current.images.subList(0, size2),
                false,
                EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageIntoDisk == true
            )
        } else if (current is DescriptionScrollEvent) {
            val descriptionScrollEvent = EcomProductDescriptionImagePreloadConfig.getConfig().preloadWhenScrollEnd
            if (descriptionScrollEvent != true) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            val pageKey5 = current.pageKey
            if (pageKey5 != null) {
                when (pageKey5) {
                    "sku" -> {
                        if (EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "product_detail" -> {
                        if (EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageOnPdp != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "sku_enriched" -> {
                        if (EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                    "sku_exchange" -> {
                        if (EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageOnSku != true) {
                            TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                            return Unit
                        }
                    }
                }
            }
            // Scanning starts one past the current item, so the item now on screen is never part
            // of the batch.
            var index = current.index + 1
            val numberPreload2 = EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageNumber
            // A null count means 0, so the loop never runs and the empty check below ends the
            // task.
            val limit = if (numberPreload2 != null) numberPreload2 else 0
            val images5 = ArrayList<Image>()
            // Only image items count towards the limit; other items are skipped
            var i = 0
            while (i < limit) {
                // The provider returning null marks the end of the content and stops the scan
                // early, even if the limit has not been reached.
                val item2 = current.itemProvider.invoke(index) ?: break
                if (item2 is ImageItem3) {
                    images5.add(item2.image)
                    i++
                }
                // The index moves forward on every item, image or not, so non-image items widen
                // the scanned range without using up the limit.
                index++
            }
            if (images5.isEmpty()) {
                TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
                return Unit
            }
            service.preloadBatch(
                current.pageKey,
                images5,
                false,
                EcomProductDescriptionImagePreloadConfig.getConfig().preloadImageIntoDisk == true
            )
        } else {
            // Any event type outside the eight handled here throws, and the trace section is left
            // open.
            throw NoWhenBranchError()
        }
        // Closes the trace section for every branch that falls through here instead of returning
        // early.
        TraceLogger.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
        return Unit
    }


}
