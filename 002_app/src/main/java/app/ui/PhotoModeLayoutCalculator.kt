/*
 * Computes how a photo-mode item is laid out: view height, scale type, image rectangles, content
 * bottom and height ratio. The inputs are the item size, the top and tab bar heights, the video
 * size and the height of the content block below. computeLayout hands off to a secondary
 * calculator when params ask for one, and to a plain PhotoModeLayoutBase when params are null or
 * not photo mode. Otherwise it picks a container with resolveContainerMode and derives the view
 * height. It then builds the rectangles inline when the image's own ratio is used, or through
 * chooseScaleType and resolveFinalRect when it is not. Helpers and the local-test flag are created
 * on first use: through lazy delegates when lazyMode is negative, through nullable cache fields
 * otherwise.
 */
package app.ui

import android.graphics.Rect
import android.widget.ImageView
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.feed.model.isSizeInfoValid
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo

/**
 * 图集布局计算器
 * <p>
 * 根据内容区高度、视频比例和图片比例计算图集的展示高度、缩放模式和图片区域。
 * 参数要求使用备用布局时交给 [SecondaryPhotoModeLayoutCalculator]，非图集时交给 [PhotoModeLayoutBase]。
 */
class PhotoModeLayoutCalculator : PhotoModeLayoutBase() {

    /**
     * Cache used only when lazyMode is not negative. It is filled on the first secondary-layout
     * request.
     */
    @JvmField
    var secondaryCalculator: SecondaryPhotoModeLayoutCalculator? = null

    /**
     * Cache for isLocalTest when lazyMode is not negative. Null means not yet computed.
     */
    @JvmField
    var isLocalTestCache: Boolean? = null

    /**
     * Cache for the fallback calculator when lazyMode is not negative.
     */
    @JvmField
    var fallbackCalculator: PhotoModeLayoutBase? = null

    /** 小于 0 时通过 lazy 委托取值，否则使用上面的缓存字段 */
    @JvmField
    val lazyMode: Int = LazyOptConfig.mode

    /**
     * Non-null only when lazyMode is negative, which is the only case in which isLocalTest
     * dereferences it with !!.
     */
    @JvmField
    val isLocalTestMode: Lazy<Boolean>? =
        if (lazyMode < 0) lazy { AppBuildInfo.channel == "local_test" } else null

    /**
     * Same rule as above: it exists only when lazyMode is negative, and only then is it read with
     * !!.
     */
    @JvmField
    val fallbackLayout: Lazy<PhotoModeLayoutBase>? =
        if (lazyMode < 0) lazy { PhotoModeLayoutBase() } else null

    /**
     * Lazily created secondary calculator. It is used with !! only when lazyMode is negative.
     */
    @JvmField
    val secondaryLayout: Lazy<SecondaryPhotoModeLayoutCalculator>? =
        if (lazyMode < 0) lazy { SecondaryPhotoModeLayoutCalculator() } else null

    /** 从容器 A 高度中扣除的间距 */
    @JvmField
    val topPadding: Int = PixelUtils.round(UnitUtils.dpToPx(10))

    /** 从容器 B 高度中扣除的间距 */
    @JvmField
    val bottomPadding: Int = topPadding

    /** 与 [postBottomPadding] 一起从容器 C 高度中扣除的间距 */
    @JvmField
    val tabBarHeight: Int = PixelUtils.round(UnitUtils.dpToPx(4))

    /** 与 [tabBarHeight] 一起从容器 C 高度中扣除的间距 */
    @JvmField
    val postBottomPadding: Int = PixelUtils.round(UnitUtils.dpToPx(10))

    /** 重叠判定阈值 */
    @JvmField
    val overlapThreshold: Int = PixelUtils.round(UnitUtils.dpToPx(20))

    /**
     * On both paths the channel comparison runs once. Later calls return the stored answer without
     * reading the channel again.
     */
    fun isLocalTest(): Boolean {
        if (lazyMode < 0) {
            return isLocalTestMode!!.value
        }
        var cached = isLocalTestCache
        if (cached == null) {
            cached = AppBuildInfo.channel == "local_test"
            isLocalTestCache = cached
        }
        return cached
    }

    /**
     * Collects string values for reporting in insertion order. Mode 2 reports container B minus
     * bottomPadding, and any other mode reports C minus tabBarHeight and postBottomPadding. Every
     * width reported is screenWidth().
     */
    fun buildReportParams(
        containerMode: Int,
        containerA: Int,
        containerB: Int,
        containerC: Int,
        videoContainerHeight: Int,
        videoViewHeight: Int
    ): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        if (containerMode == 2) {
            map["container_view_type"] = "B"
            map["target_container_height"] = (containerB - bottomPadding).toString()
            map["target_container_width"] = screenWidth().toString()
        } else {
            map["container_view_type"] = "C"
            map["target_container_height"] = (containerC - tabBarHeight - postBottomPadding).toString()
            map["target_container_width"] = screenWidth().toString()
        }
        map["container_height"] = containerA.toString()
        map["container_width"] = screenWidth().toString()
        map["video_container_height"] = videoContainerHeight.toString()
        map["video_container_width"] = screenWidth().toString()
        map["video_view_height"] = videoViewHeight.toString()
        map["video_view_width"] = screenWidth().toString()
        return map
    }

    /**
     * 判断图片应放在哪个容器中：3 表示放得下容器 C，2 表示使用容器 B。
     */
    fun resolveContainerMode(
        fitHeight: Float,
        ratio: Float,
        contentHeight: Int,
        containerB: Int,
        containerC: Int,
        minViewHeight: Int
    ): Int {
        // Returns only 2 or 3. Example: fitHeight 900 plus contentHeight 300 gives 1200, which
        // fits under a containerC of 1300 and so gives 3.
        val bottom = fitHeight + contentHeight
        val limit = containerC.toFloat()
        if (bottom <= limit) {
            return 3
        }
        // A bottom between C and B gives 2 when it lies within overlapThreshold of containerB.
        if (bottom > limit && bottom < containerB) {
            if (bottom >= containerB - overlapThreshold) {
                return 2
            }
            // Otherwise, if a minimum view height was passed (0.75 × itemWidth, e.g. 810 for
            // 1080), mode 3 is still chosen when content plus that minimum fits C and ratio /
            // minViewHeight is below 1.3.
            if (minViewHeight > 0 && contentHeight + minViewHeight <= containerC && ratio / minViewHeight < 1.3f) {
                return 3
            }
            return 2
        }
        // A bottom at or beyond containerB also gives 2.
        return 2
    }

    /**
     * useSecondaryLayout is checked before isPhotoMode, so a secondary request wins even for
     * photo-mode items.
     */
    override fun computeLayout(
        layoutInfo: FeedContentLayoutInfo,
        videoWidth: Int,
        videoHeight: Int,
        itemWidth: Int,
        itemHeight: Int,
        tabHeight: Int,
        topHeight: Int,
        adaptImageRatio: Boolean,
        params: PhotoLayoutParams?
    ): PhotoLayoutResult {
        if (params != null) {
            if (params.useSecondaryLayout) {
                val calculator: PhotoModeLayoutBase
                if (lazyMode < 0) {
                    calculator = secondaryLayout!!.value
                } else {
                    var cached = secondaryCalculator
                    if (cached == null) {
                        cached = SecondaryPhotoModeLayoutCalculator()
                        secondaryCalculator = cached
                    }
                    calculator = cached
                }
                return calculator.computeLayout(
                    layoutInfo, videoWidth, videoHeight, itemWidth, itemHeight,
                    tabHeight, topHeight, adaptImageRatio, params
                )
            }
            if (params.isPhotoMode) {
                val image: PhotoModeImage? = params.currentImage
                val images: List<PhotoModeImage>? = params.images
                // A is the full item height, B removes the top bar, and C also removes the tab.
                // The post values subtract the paddings. Example: itemHeight 2000, topHeight 150,
                // tabHeight 100 gives A 2000, B 1850, C 1750.
                val heightWithoutTop = itemHeight - topHeight
                val heightWithoutTab = heightWithoutTop - tabHeight
                val (containerA, containerB, containerC) = Triple(itemHeight, heightWithoutTop, heightWithoutTab)
                val reportMode = params.reportMode
                val (postA, postB, postC) = Triple(
                    containerA - topPadding,
                    containerB - bottomPadding,
                    containerC - (postBottomPadding + tabBarHeight)
                )
                val contentHeight = layoutInfo.totalHeight
                val videoRatio = AspectRatioUtils.aspectRatio(videoWidth, videoHeight)
                val itemWidthF = itemWidth.toFloat()
                // Height the video takes at full item width. Example: width 1080 and ratio 0.75
                // give 1440.
                val videoFitHeight = itemWidthF / videoRatio
                // With no current image the image ratio equals the video ratio, so useImageRatio
                // stays false.
                val imageRatio: Float = image?.aspectRatio ?: videoRatio
                val imageFitHeight = itemWidthF / imageRatio
                // 图片尺寸有效且比例与视频不同时，按图片自身比例布局
                val useImageRatio = adaptImageRatio && image != null && image.isSizeInfoValid() && imageRatio != videoRatio
                // For ratios up to 0.75 a minimum view height of 0.75 × itemWidth is passed.
                // Otherwise -1 turns that rule off.
                val containerMode = if (useImageRatio) {
                    resolveContainerMode(
                        imageFitHeight, imageRatio, contentHeight, postB, postC,
                        if (imageRatio <= 0.75) (itemWidth * 0.75).toInt() else -1
                    )
                } else {
                    resolveContainerMode(
                        videoFitHeight, videoRatio, contentHeight, postB, postC,
                        if (videoRatio <= 0.75) (itemWidth * 0.75).toInt() else -1
                    )
                }
                // Space left after the content block. Modes other than 1 also lose the top bar,
                // and mode 3 loses the tab as well. Example: 2000 − 300 − 150 − 100 = 1450 in mode
                // 3.
                var availableHeight = itemHeight - contentHeight
                if (containerMode != 1) {
                    availableHeight -= topHeight
                    if (containerMode != 2) {
                        availableHeight -= tabHeight
                    }
                }
                // 容器 C 以外时，窄图至少保留 3:4 的高度
                val viewHeight: Int = if (containerMode == 3) {
                    availableHeight
                } else if (videoRatio < 0.75) {
                    // Outside mode 3, a video narrower than 0.75 gets at least itemWidth / 0.75
                    // (1440 for 1080), even when that exceeds the available height.
                    val minHeight = (itemWidth / 0.75).toInt()
                    if (availableHeight >= minHeight) availableHeight else minHeight
                } else {
                    availableHeight
                }
                val viewHeightF = viewHeight.toFloat()
                // spare is the room left beyond the video's fit height. centerOffset halves it to
                // centre the media and is negative when the media is taller than the view.
                val spare = viewHeightF - videoFitHeight
                val centerOffset = spare / 2f
                // heightRatio is measured against the whole item height, not against a container.
                val heightRatio = viewHeightF / itemHeight
                var imageOffset = 0.0f
                // In this branch, imageRect is built from the video fit height, while
                // fullImageRect is built from the image's own fit height.
                if (useImageRatio) {
                    val topOffset: Float = if (containerMode != 1) {
                        if (containerMode != 2) {
                            (topHeight + tabHeight).toFloat()
                        } else {
                            topHeight.toFloat()
                        }
                    } else {
                        0.0f
                    }
                    var scaleType = AspectRatioUtils.scaleTypeFor(viewHeight, videoHeight, videoWidth, itemWidth)
                    // Mode 2 keeps the helper's scale type only if spare covers the tab height,
                    // and then shifts the image by half the tab; otherwise it crops. Mode 1 does
                    // the same with top plus tab, with a middle case that shifts by topHeight −
                    // spare.
                    if (containerMode != 1) {
                        if (containerMode == 2) {
                            val tab = tabHeight.toFloat()
                            if (spare >= tab) {
                                imageOffset = tab / 2f
                            } else {
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                        }
                    } else {
                        val bars = (topHeight + tabHeight).toFloat()
                        if (spare >= bars) {
                            imageOffset = bars / 2f
                        } else {
                            val top = topHeight.toFloat()
                            if (spare > top) {
                                imageOffset = top - spare
                            } else {
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                        }
                    }
                    // In mode 3 the bottom sits below both bars, raised by centerOffset unless
                    // cropped. Example: viewHeight 1450, bars 250 and video fit 1440 give
                    // centerOffset 5, bottom 1695 and a rect top of 255.
                    val rectBottom: Int = if (containerMode != 1) {
                        if (containerMode != 2) {
                            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                                viewHeight + topHeight + tabHeight
                            } else {
                                (viewHeight + topHeight + tabHeight - centerOffset).toInt()
                            }
                        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                            viewHeight + topHeight
                        } else {
                            (viewHeight + topHeight - (viewHeight - tabHeight - videoFitHeight) / 2f).toInt()
                        }
                    } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                        viewHeight
                    } else {
                        (viewHeightF - (viewHeight - topHeight - tabHeight - videoFitHeight) / 2f).toInt()
                    }
                    val rect = if (containerMode != 1 && containerMode != 2 && scaleType != ImageView.ScaleType.CENTER_CROP) {
                        Rect(0, (topOffset + centerOffset).toInt(), itemWidth, rectBottom)
                    } else if (containerMode == 2 && scaleType != ImageView.ScaleType.CENTER_CROP) {
                        Rect(0, ((viewHeight - tabHeight - videoFitHeight) / 2f + imageOffset).toInt(), itemWidth, rectBottom)
                    } else {
                        Rect(0, imageOffset.toInt(), itemWidth, rectBottom)
                    }
                    // contentBottom adds topOffset so that it is measured from the item's top
                    // edge.
                    val contentBottom = (viewHeightF + topOffset).toInt()
                    // fullOffset centres the image's own fit height. In mode 2, chooseScaleType
                    // crops whenever it is positive.
                    val fullOffset = (viewHeightF - imageFitHeight) / 2f
                    val imageHeight: Int
                    val imageWidth: Int
                    if (image != null) {
                        imageHeight = image.height
                        imageWidth = image.width
                    } else {
                        imageHeight = 0
                        imageWidth = 0
                    }
                    val fullImageRect = resolveFinalRect(
                        containerMode, itemWidth, viewHeight, imageFitHeight, fullOffset, tabHeight, topHeight,
                        chooseScaleType(containerMode, imageHeight, imageWidth, itemWidth, viewHeight, fullOffset)
                    )
                    // Each ratio is appended with a leading '|', e.g. "|0.75|1.0".
                    var allRatio = ""
                    if (images != null) {
                        for (item in images) {
                            allRatio = "$allRatio|${item.aspectRatio}"
                        }
                    }
                    val debugText = "screen:${screenWidth()}-${screenHeight()} item:$itemWidth-$itemHeight" +
                        "\ncontainA:$containerA containB:$containerB containC:$containerC" +
                        "\npostA:$postA postB:$postB postC:$postC uiRect:l${rect.left} t${rect.top} r${rect.right} b${rect.bottom}" +
                        "\ntabH:$tabHeight topH:$topHeight conH:${layoutInfo.totalHeight} viewH:$viewHeight" +
                        "\nallRatio:$allRatio"
                    // The debug text is always built but is kept only for the local_test channel.
                    // Otherwise it is an empty string.
                    val debugInfo = if (!isLocalTest()) "" else debugText
                    // Report parameters are produced only when reportMode is 0, and null
                    // otherwise.
                    val report = if (reportMode == 0) {
                        buildReportParams(containerMode, containerA, containerB, containerC, viewHeight, videoFitHeight.toInt())
                    } else {
                        null
                    }
                    return PhotoLayoutResult(
                        scaleType = scaleType,
                        heightRatio = heightRatio,
                        viewHeight = viewHeight,
                        contentBottom = contentBottom,
                        imageRect = rect,
                        fullImageRect = fullImageRect,
                        imageOffset = imageOffset,
                        topOffset = topOffset,
                        containerMode = containerMode,
                        debugInfo = debugInfo,
                        reportParams = report
                    )
                }
                // Video-ratio path: the top offsets are the same, but the scale type and rectangle
                // come from the shared helpers using the video size and centerOffset. No
                // fullImageRect is passed.
                val topOffset: Float = if (containerMode != 1) {
                    if (containerMode != 2) {
                        (topHeight + tabHeight).toFloat()
                    } else {
                        topHeight.toFloat()
                    }
                } else {
                    0.0f
                }
                val scaleType = chooseScaleType(containerMode, videoHeight, videoWidth, itemWidth, viewHeight, centerOffset)
                val rect = resolveFinalRect(
                    containerMode, itemWidth, viewHeight, videoFitHeight, centerOffset, tabHeight, topHeight, scaleType
                )
                val contentBottom = (viewHeightF + topOffset).toInt()
                var allRatio = ""
                if (images != null) {
                    for (item in images) {
                        allRatio = "$allRatio|${item.aspectRatio}"
                    }
                }
                val debugText = "screen:${screenWidth()}-${screenHeight()} item:$itemWidth-$itemHeight" +
                    "\ncontainA:$containerA containB:$containerB containC:$containerC" +
                    "\npostA:$postA postB:$postB postC:$postC uiRect:l${rect.left} t${rect.top} r${rect.right} b${rect.bottom}" +
                    "\ntabH:$tabHeight topH:$topHeight conH:${layoutInfo.totalHeight} viewH:$viewHeight" +
                    "\nallRatio:$allRatio"
                val debugInfo = if (!isLocalTest()) "" else debugText
                val report = if (reportMode == 0) {
                    buildReportParams(containerMode, containerA, containerB, containerC, viewHeight, videoFitHeight.toInt())
                } else {
                    null
                }
                return PhotoLayoutResult(
                    scaleType = scaleType,
                    heightRatio = heightRatio,
                    viewHeight = viewHeight,
                    contentBottom = contentBottom,
                    imageRect = rect,
                    topOffset = topOffset,
                    containerMode = containerMode,
                    debugInfo = debugInfo,
                    reportParams = report
                )
            }
        }
        // Reached when params is null or is not photo mode.
        val fallback: PhotoModeLayoutBase
        if (lazyMode < 0) {
            fallback = fallbackLayout!!.value
        } else {
            var cached = fallbackCalculator
            if (cached == null) {
                cached = PhotoModeLayoutBase()
                fallbackCalculator = cached
            }
            fallback = cached
        }
        return fallback.computeLayout(
            layoutInfo, videoWidth, videoHeight, itemWidth, itemHeight,
            tabHeight, topHeight, adaptImageRatio, params
        )
    }

    companion object {

        /**
         * Mode 1 always crops. Mode 2 crops when offset is positive, meaning the view is taller
         * than the media, and otherwise defers to AspectRatioUtils. Any other mode defers
         * directly.
         */
        @JvmStatic
        fun chooseScaleType(
            containerMode: Int,
            mediaHeight: Int,
            mediaWidth: Int,
            viewWidth: Int,
            viewHeight: Int,
            offset: Float
        ): ImageView.ScaleType {
            if (containerMode != 1) {
                if (containerMode != 2) {
                    return AspectRatioUtils.scaleTypeFor(viewHeight, mediaHeight, mediaWidth, viewWidth)
                }
                if (offset > 0.0f) {
                    return ImageView.ScaleType.CENTER_CROP
                }
                return AspectRatioUtils.scaleTypeFor(viewHeight, mediaHeight, mediaWidth, viewWidth)
            }
            return ImageView.ScaleType.CENTER_CROP
        }

        /**
         * 计算图片在容器中的展示区域，顶部让出顶栏/Tab 高度，非裁剪模式时再按偏移居中。
         */
        @JvmStatic
        fun resolveFinalRect(
            containerMode: Int,
            width: Int,
            viewHeight: Int,
            fitHeight: Float,
            offset: Float,
            tabHeight: Int,
            topHeight: Int,
            scaleType: ImageView.ScaleType
        ): Rect {
            // A negative offset, meaning the media is taller than the view, is treated like
            // CENTER_CROP and fills the view. Example, mode 3: viewHeight 1450, top 150, tab 100
            // and offset 5 give Rect(0, 255, width, 1695).
            val bottom: Int = if (containerMode != 1) {
                if (containerMode != 2) {
                    if (scaleType == ImageView.ScaleType.CENTER_CROP || offset < 0.0f) {
                        viewHeight + topHeight + tabHeight
                    } else {
                        (viewHeight + topHeight + tabHeight - offset).toInt()
                    }
                } else if (scaleType == ImageView.ScaleType.CENTER_CROP || offset < 0.0f) {
                    viewHeight + topHeight
                } else if (scaleType == ImageView.ScaleType.FIT_START) {
                    (fitHeight + topHeight).toInt()
                } else {
                    (viewHeight + topHeight - offset).toInt()
                }
            } else {
                viewHeight
            }
            if (containerMode != 1) {
                if (containerMode != 2) {
                    if (scaleType != ImageView.ScaleType.CENTER_CROP && !(offset < 0.0f)) {
                        return Rect(0, (topHeight + tabHeight + offset).toInt(), width, bottom)
                    }
                    return Rect(0, topHeight + tabHeight, width, bottom)
                }
                // In mode 2, FIT_START keeps the top at topHeight to match its bottom of fitHeight
                // + topHeight.
                if (scaleType != ImageView.ScaleType.CENTER_CROP && scaleType != ImageView.ScaleType.FIT_START && !(offset < 0.0f)) {
                    return Rect(0, (topHeight + offset).toInt(), width, bottom)
                }
                return Rect(0, topHeight, width, bottom)
            }
            // Mode 1 covers the view from 0, without bar offsets.
            return Rect(0, 0, width, viewHeight)
        }
    }
}
