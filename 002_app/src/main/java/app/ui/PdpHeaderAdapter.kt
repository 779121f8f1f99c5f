/*
 * Builds the pages of a product-page header pager from one media list, drawing image pages, video
 * pages and an optional narrow entrance page at the end. updateMediaItems fills mediaItems and
 * appends the entrance item last. The pager then calls getView for each position, which branches
 * on item type, reuses a matching convertView by its tag, and wires up image loading, exposure
 * reporting and player binding. Tapping a page calls openImageViewer, which turns the same list
 * into gallery entries, may group them into sections, and shows a dialog. Calls share state
 * through currentVideo, currentPlayerView, isFirstExposure and loadedImageUrls.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.header.opt.HeaderDisplayImageOpt
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.HeaderSlideEntrance
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBannerLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import online.lihon.tiktok.R

class PdpHeaderAdapter(
    pdpViewPager: HeadPager,
    viewModel: SeaPdpViewModel?,
    lifecycle: LifecycleRegistry,
    imageScene: HeaderScaleTypes,
    playerManager: PdpVideoPlayer,
) : BasePagerAdapter(ViewExtensions.getLayoutInflater(pdpViewPager.context)) {

    /**
     * Called with the tapped position and "enter_viewer" just before the gallery dialog is built.
     */
    @JvmField
    var onItemEnter: ((Int, String) -> Unit)? = null

    /**
     * Receives true with the position when the viewer opens and false with the same position when
     * it is dismissed.
     */
    @JvmField
    var onVisibilityChanged: ((Boolean, Int) -> Unit)? = null

    /**
     * Supplies preview info whose cover is used for the initial page and as a fallback placeholder
     * key in applyPreviewPlaceholder.
     */
    @JvmField
    var previewInfoProvider: (() -> PdpPreviewInfo?)? = null

    /**
     * Last video bound to a page; a reused video page reloads its cover only when the bound video
     * differs from this one.
     */
    @JvmField
    var currentVideo: Video? = null

    /**
     * The entrance page is treated as the last position only when SlideEntranceHelper accepts this
     * entrance and slideEntranceEnabled is true.
     */
    @JvmField
    var entrance: HeaderSlideEntrance? = null

    @JvmField
    var slideEntranceEnabled = false

    @JvmField
    var headerOpt: HeaderDisplayImageOpt? = null

    /**
     * Assigned when a video page is inflated, and refreshed when that page is later reused from
     * convertView.
     */
    @JvmField
    var currentPlayerView: HeaderVideoView? = null

    @JvmField
    var forceHideCenterControl = false

    @JvmField
    var pendingFlag = false

    @JvmField
    var listProvider: ((Context, List<MediaItem>) -> List<SectionItem>?)? = null

    @JvmField
    var extraListener: Function<*>? = null

    /**
     * When true, destroying the page at findVideoIndex() drops the last recycled view.
     */
    @JvmField
    var isVideoPageRemovable = false

    /**
     * Position whose image page may use the preview cover; updateMediaItems resets it to 0 when no
     * index is given.
     */
    @JvmField
    var initialPosition = 0

    @JvmField
    val viewPager: BaseViewPager = pdpViewPager

    /**
     * Used as the scene of each image logger created in getView.
     */
    @JvmField
    val pageTag = "pdp_head"

    @JvmField
    val viewModel: SeaPdpViewModel? = viewModel

    @JvmField
    val lifecycle: Lifecycle = lifecycle

    /**
     * Converted into the request scale type for image pages and passed to the header display
     * helper.
     */
    @JvmField
    val imageScene: ScaleTypes = imageScene

    @JvmField
    val playerManager: PdpVideoPlayer = playerManager

    /**
     * Always true here, so openImageViewer only needs isMaterial or the media mix to decide on
     * sections.
     */
    @JvmField
    val allowMixedMedia = true

    @JvmField
    val trackExposure = true

    @JvmField
    var enterViewerEnabled = true

    /**
     * Backing list for every position; getCount, getView, findVideoIndex and openImageViewer all
     * read it directly.
     */
    @JvmField
    val mediaItems: MutableList<MediaItem> = ArrayList()

    /**
     * Shown only on the page at position 0; every other page gets null labels.
     */
    @JvmField
    val bannerLabels: MutableList<ProductBannerLabel> = ArrayList()

    /**
     * Set to false when a page is tapped and back to true only in the viewer's dismiss listener.
     */
    @JvmField
    var isIdle = true

    /**
     * Grows with every bound image URI and is never cleared here, so later binds of the same URI
     * report a repeat load.
     */
    @JvmField
    val loadedImageUrls: MutableSet<String> = LinkedHashSet()

    /**
     * Cleared after the first image page bound while it is the pager's current item, so
     * biz_is_first is sent at most once per adapter.
     */
    @JvmField
    var isFirstExposure = true

    @JvmField
    var hasAutoPlay = true

    @JvmField
    var isActive = true

    /**
     * One reporter instance serves both as each video page's player log listener and as the
     * gallery viewer's log listener.
     */
    @JvmField
    val headPicReporter = HeadPicReporter(this)

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The base class runs first; the extra removals below only take the newest entry off
        // recycledViews, so the entrance or video view is not given back as convertView for
        // another position.
        super.destroyItem(container, position, any)
        // Only the last position counts as the entrance page, matching updateMediaItems, which
        // appends the entrance item at the end.
        if (SlideEntranceHelper.isAvailable(entrance) && slideEntranceEnabled && position >= getCount() - 1) {
            recycledViews.removeLast()
        }
        // findVideoIndex returns -1 when there is no video, so this only applies when at least one
        // video item exists.
        if (isVideoPageRemovable && position == findVideoIndex()) {
            recycledViews.removeLast()
        }
    }

    override fun getItemPosition(target: Any): Int {
        // 引导页每次刷新都重新创建
        val isGuide = (target as? View)?.tag == "entry_guide_view"
        // Guide pages return -2 (the pager's "position none"), so they are rebuilt on every data
        // refresh, while all other pages return -1 and keep their view.
        return if (isGuide) -2 else -1
    }

    /**
     * With 5 items and the entrance enabled, position 4 takes 0.3 of the pager width and positions
     * 0 to 3 take the full width.
     */
    override fun getPageWidth(position: Int): Float {
        // 滑动入口页只占部分宽度
        return if (SlideEntranceHelper.isAvailable(entrance) && slideEntranceEnabled && position == getCount() - 1) 0.3f else 1.0f
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Pages are instantiated as their own views, so identity comparison is enough.
        return view == any
    }

    override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
        val guide = mediaItems.getOrNull(position)

        // 处理滑动引导条目
        if (guide?.type == 3) {
            // The guide page is always freshly inflated and never reuses convertView, since its
            // layout differs from the other page types.
            val viewInflate = ViewInflater.inflate(R.layout.ast, container.context, container, false, true)
            viewInflate.findViewById<TextView>(R.id.r02).text = entrance?.schemaText
            // This tag lets getItemPosition and the image branch recognise guide views.
            viewInflate.tag = "entry_guide_view"
            return viewInflate
        }

        // 处理视频类型的条目
        val item = mediaItems.getOrNull(position)
        if (item?.type == 2) {
            // Only a view already tagged as a video page is reused; any other convertView falls
            // through to a fresh inflation.
            if (convertView != null && convertView.tag == "video_view") {
                // 复用已有的视频页
                currentPlayerView?.setForceHideCenterControl(forceHideCenterControl)
                currentPlayerView?.refresh()
                val video = mediaItems.getOrNull(position)?.video
                // Reloading the cover is skipped when the same video is rebound, which avoids a
                // flicker on refresh.
                if (video != null && video != currentVideo) {
                    currentVideo = video
                    val videoObj = video.toAweme().video
                    if (videoObj != null) {
                        val isCurrent = position == viewPager.currentItem
                        val cover = videoObj.cover
                        val imageModel = if (cover != null) {
                            // The cover URI and URL list fill both URI/URL pairs of the image
                            // model, so stats reporting sees the cover as an ordinary image.
                            Image(
                                cover.width, cover.height, "", cover.uri, cover.urlList,
                                cover.uri, cover.urlList, null, null, null, null, null, null
                            )
                        } else {
                            null
                        }
                        // Exposure is reported only for the page that is the pager's current item.
                        if (isCurrent && imageModel != null) {
                            getMediaController()?.reportImage(imageModel)
                        }
                        val request = ImageRequests.load(UrlModelConverter.convert(videoObj.cover))
                        request.withContext(container.context)
                        request.scaleType = ImageScaleType.FIT_CENTER
                        request.bitmapConfig = Bitmap.Config.ARGB_8888
                        // Sets a cached drawable as placeholder when one exists for this product,
                        // so the cover does not show blank while loading.
                        applyPreviewPlaceholder(request, position)
                        var coverView: ImageView? = null
                        val playerView: HeaderVideoView? = convertView.findViewById(R.id.rnj)
                        if (playerView != null) {
                            val imageView = playerView.coverView
                            if (imageView != null) {
                                applyRippleBackground(imageView)
                                coverView = imageView
                            }
                        }
                        request.into(coverView)
                        // The callback keeps isCurrent and the image model captured at bind time,
                        // not when the load finishes.
                        request.listener(VideoCoverCallback(isCurrent, imageModel, this))
                    }
                }
                return convertView
            }

            val viewInflate = ViewExtensions.inflate(
                ViewExtensions.getLayoutInflater(viewPager.context), R.layout.ax8, null, false
            )
            if (viewInflate != null) {
                val playerView: HeaderVideoView? = viewInflate.findViewById(R.id.rnj)
                // 是否强制隐藏视频中间的播放控件
                playerView?.setForceHideCenterControl(forceHideCenterControl)
                // The tag marks the view as reusable by the video branch and keeps the image
                // branch from reusing it.
                viewInflate.tag = "video_view"
                val playerContainer: View? = viewInflate.findViewById(R.id.rnj)
                if (playerContainer != null) {
                    val surfaceView: TextureView? = playerContainer.findViewById(R.id.video_surface)
                    // The surface listener receives both the adapter and the page view, so it can
                    // act on this page when the texture becomes available.
                    surfaceView?.surfaceTextureListener = HeaderSurfaceListener(this, viewInflate)
                }
            }

            val labelView = viewInflate.findViewById<PdpProductBannerLabel>(R.id.video_product_banner_label)
            // Banner labels show only when the video is the first page.
            if (position == 0) {
                labelView.setLabels(bannerLabels)
            } else {
                labelView.setLabels(null)
            }

            currentPlayerView = viewInflate.findViewById(R.id.rnj)
            val video = mediaItems.getOrNull(position)?.video
            if (video != null) {
                currentVideo = video
                val aweme = video.toAweme()
                val videoObj = aweme.video
                if (videoObj != null) {
                    // The player manager is shared across pages, so scene, video, source type and
                    // bound view are reset each time a video page is inflated.
                    playerManager.scene = "gec_pdp_header"
                    val sourceType = video.sourceType()
                    playerManager.video = videoObj
                    playerManager.sourceType = sourceType
                    playerManager.awemeObserver?.onAwemeChanged(aweme)
                    playerManager.bindView(viewInflate.findViewById<View>(R.id.rnj) as VideoPlayerView)
                    // A new play listener is added on every inflation and carries this page's
                    // position and video.
                    playerManager.addPlayListener(HeaderVideoPlayListener(viewInflate, this, position, videoObj))
                    val fragment: Fragment? = FragmentFinder.find(viewInflate)
                    if (fragment != null) {
                        fragment is SeaPdpFragment
                    }
                    val isCurrent = position == viewPager.currentItem
                    val cover = videoObj.cover
                    val imageModel = if (cover != null) {
                        Image(
                            cover.width, cover.height, "", cover.uri, cover.urlList,
                            cover.uri, cover.urlList, null, null, null, null, null, null
                        )
                    } else {
                        null
                    }
                    if (isCurrent && imageModel != null) {
                        getMediaController()?.reportImage(imageModel)
                    }
                    val request = ImageRequests.load(UrlModelConverter.convert(videoObj.cover))
                    request.withContext(container.context)
                    request.scaleType = ImageScaleType.FIT_CENTER
                    request.bitmapConfig = Bitmap.Config.ARGB_8888
                    applyPreviewPlaceholder(request, position)
                    var coverView: ImageView? = null
                    val coverHolder: HeaderVideoView? = viewInflate.findViewById(R.id.rnj)
                    if (coverHolder != null) {
                        val imageView = coverHolder.coverView
                        if (imageView != null) {
                            applyRippleBackground(imageView)
                            coverView = imageView
                        }
                    }
                    request.into(coverView)
                    // Unlike the reuse path, this callback also gets the position and video
                    // object.
                    request.listener(HeaderVideoCoverCallback(isCurrent, imageModel, this, position, videoObj))
                    val videoPlayerView = viewInflate.findViewById<HeaderVideoView>(R.id.rnj)
                    videoPlayerView.setVideoSize(VideoSize(videoObj.width, videoObj.height))
                    videoPlayerView.setVideoLength(videoObj.videoLength)
                    videoPlayerView.setPlayerLogListener(headPicReporter)
                    videoPlayerView.setPlayer(playerManager)
                    // Passes the index of the first video in the list, not this position; the two
                    // differ when images come before the video.
                    videoPlayerView.setVideoIndex(findVideoIndex())
                }
                // 点击视频区域进入预览
                val clickArea = viewInflate.findViewById<View>(R.id.rnj).findViewById<View>(R.id.rn3)
                    .findViewById<View>(R.id.f16)
                // Taps on the nested inner view open the gallery at this page's position.
                ViewExtensions.setOnClick({ openImageViewer(position, viewInflate.context, container) }, clickArea)
                return viewInflate
            }
            return viewInflate
        }

        // 处理图片类型的条目
        val pageView: View = if (convertView?.tag != "entry_guide_view" && convertView?.tag != "video_view") {
            // Image pages reuse convertView unless it is tagged as a guide or video view, whose
            // layouts differ; a null convertView is inflated fresh.
            convertView ?: ViewInflater.inflate(R.layout.ax7, container.context, container, false, true)
        } else {
            ViewInflater.inflate(R.layout.ax7, container.context, container, false, true)
        }
        // 检查是否是头部的第一张图片
        if (position == 0) {
            // The first page stops clipping and is raised by 99dp in elevation and translationZ,
            // so its content can draw past its bounds and above neighbouring pages.
            pageView.clipToOutline = false
            val group = pageView as ViewGroup
            group.clipChildren = false
            group.elevation = DpConverter.dpToPx(99).toFloat()
            group.translationZ = DpConverter.dpToPx(99).toFloat()
        }
        val imgView = pageView.findViewById<View>(R.id.kyx)
        // The background color comes from a theme attribute and is applied only when it resolves.
        val attrColor = AttrResolver.resolveColor(R.attr.a0q, imgView.context)
        if (attrColor != null) {
            imgView.setBackgroundColor(attrColor)
        }

        val labelView = pageView.findViewById<View>(R.id.sy9)
        if (position == 0) {
            (labelView as PdpProductBannerLabel).setLabels(bannerLabels)
            // The page listener gets the label view and the adapter, so the labels can react to
            // paging while the first page exists.
            viewPager.addPageListener(BannerLabelPageListener(position, labelView, this))
        } else {
            (labelView as PdpProductBannerLabel).setLabels(null)
        }

        val mediaItem = ListProtector.get(mediaItems, position)
        val image = mediaItem.image ?: return imgView

        // Monitoring extras are attached to a copy, so the image stored in mediaItems stays
        // unchanged.
        val preview = image.copy()
        val ext: HashMap<String, String> = LinkedHashMap()
        // 检查是否是第一次显示
        if (isFirstExposure && position == viewPager.currentItem) {
            // The flag is consumed here, so a later rebind of the same page does not send
            // biz_is_first again.
            isFirstExposure = false
            ext["biz_is_first"] = "1"
        }
        // 记录图片是否已经加载过
        ext["biz_is_repeat_load"] = BoolToInt.toFlag(loadedImageUrls.contains(preview.uri))
        // The repeat flag is computed before this URI is added below; for a second bind of URI X,
        // contains(X) is already true.
        ImageMonitor.bindExtra(preview, ext)
        // 将当前图片 URI 添加到已加载列表
        preview.uri?.let { loadedImageUrls.add(it) }

        // 创建图片日志记录器
        val logger = ImageLogger()
        logger.scene = pageTag
        logger.setPosition(position)
        logger.setImage(preview)

        val request = ImageRequests.load(preview)
        request.callerId("CommerceHeadVH")
        request.scaleType = ImageRequests.scaleTypeOf(imageScene)
        request.target(imgView as ImageTarget)
        HeaderImageConfig.apply(request, preview)

        // 初始化头部图片处理器
        if (headerOpt == null && viewModel != null) {
            // Created once, on the first image bind that has a view model, and then shared by
            // every image page.
            headerOpt = HeaderDisplayImageOpt(viewModel.viewModelScope, viewModel.productId, lifecycle)
        }

        val isImg: Boolean
        // isImg is captured now, so the display callback below reports exposure again only if this
        // page was current when it was bound.
        if (position == viewPager.currentItem) {
            isImg = true
            getMediaController()?.reportImage(preview)
        } else {
            isImg = false
        }

        // Tells the view model's load tracker that this URI was bound, before any load result
        // arrives.
        viewModel?.getImageLoadTracker()?.onImageBind(preview.uri)

        val cat: String? = mediaItems.getOrNull(position)?.category

        // 初始位置使用预览图（如果有）
        val preViewImg = if (position == initialPosition) previewInfoProvider?.invoke()?.cover else null
        // Only the page at initialPosition gets the preview cover; headerOpt.display then loads
        // the request with the completion callback, which carries the logger, category and media
        // item for this position.
        if (StringUtils.isNotEmpty(preViewImg)) {
            updateSizeGuideBackground(imgView as SmartImageView, null)
        }

        // 使用头部图片处理器加载图片
        headerOpt?.display(
            imgView as SmartImageView,
            preview,
            position,
            preViewImg,
            true,
            imageScene,
            { if (isImg) getMediaController()?.reportImage(preview) },
            request,
            HeaderImageLoadCallback(this, preview, logger, imgView, cat, isImg, mediaItem, position),
            false,
            false
        )

        // 设置点击事件
        ViewExtensions.setOnClick({ openImageViewer(position, imgView.context, container) }, imgView)

        return pageView
    }

    fun openImageViewer(itemPosition: Int, context: Context, container: ViewGroup) {
        // isIdle is cleared before the enterViewerEnabled check, so a tap with the viewer disabled
        // still marks the adapter as not idle.
        isIdle = false
        // 是否进入图片预览
        if (!enterViewerEnabled) return
        this.onItemEnter?.invoke(itemPosition, "enter_viewer")
        val hostContext: Context? = container.context
        // A missing host context returns before onVisibilityChanged, so no open/close pair is
        // reported.
        if (hostContext == null) return
        this.onVisibilityChanged?.invoke(true, itemPosition)
        val entries = mutableListOf<AbsGalleryItem>()
        mediaItems.forEach { mediaItem ->
            when (mediaItem.type) {
                // For image items, the first URL is prefetched for the preview scene and used as
                // the gallery key, or an empty string when there is none.
                1 -> {
                    val key = mediaItem.image?.toImageUrlModel()?.urlList?.firstOrNull().orEmpty()
                    ImageMonitor.prefetch(
                        key,
                        ImageScene.PDP_HEADER_PREVIEW,
                        null, null, false, false, null, null
                    )
                    entries.add(
                        ImageItemFactory.createImageItem(
                            key,
                            mediaItem.image?.uri,
                            null
                        )
                    )
                }

                // For video items, main and backup URL and size come from the first URL entry, and
                // the shared playerManager goes with the entry; items of any other type add no
                // entry.
                2 -> {
                    mediaItem.video?.let { mediaVideo ->
                        val firstVideoUrl = mediaVideo.urls?.firstOrNull()?.mainUrl
                        val backupVideoUrl = mediaVideo.urls?.firstOrNull()?.backupUrl
                        val videoWidth = mediaVideo.urls?.firstOrNull()?.width
                        val videoHeight = mediaVideo.urls?.firstOrNull()?.height
                        entries.add(
                            ImageItemFactory.createVideoItem(
                                mediaVideo.id,
                                firstVideoUrl,
                                backupVideoUrl,
                                mediaVideo.postUrl,
                                mediaVideo.duration,
                                videoWidth,
                                videoHeight,
                                playerManager,
                                null,
                                null
                            )
                        )
                    }
                }
            }
        }
        // isMaterial is true only when a view model exists and reports a size guide image.
        val isMaterial = viewModel != null && viewModel.hasSizeGuideImage()

        val dialog = GalleryDialog(hostContext, false)
        dialog.hostCallback = HostCallback(this)

        val dismissC = DismissCallback(this)
        // 是否按视频/图片分组
        val shouldShowSections = if (allowMixedMedia) {
            // Sections are shown when a size guide exists, or when the list has at least one video
            // and at least one image; all videos, or all images without a size guide, gives no
            // sections.
            if (isMaterial) {
                true
            } else {
                // 判断媒体列表中是否同时有视频和图片
                val hasVideo = 0 != mediaItems.count { it.type == 2 }
                hasVideo && mediaItems.count { it.type == 1 } >= 1
            }
        } else {
            false
        }
        val sectionHeader = GallerySectionHeader(isMaterial)
        if (shouldShowSections) {
            val provider = listProvider
            val customSections: List<SectionItem>? = if (provider != null) {
                // A custom listProvider takes priority; the default builder below runs only
                // without one and only with a view model.
                provider(hostContext, mediaItems)
            } else if (viewModel != null) {
                val sections = mutableListOf<SectionItem>()
                // Example: for [video, image, image] with a size guide, this is 2, giving sections
                // video@0, image@1 and size@2; without a size guide it gives video@0 and image@1.
                val lastImageIndex = mediaItems.indexOfLast { it.type == 1 }
                val buttonVideoText = hostContext.getString(R.string.sn8)
                val buttonImageText = hostContext.getString(R.string.scw)
                val buttonSizeText =
                    viewModel.productPack?.baseInfo?.sizeGuide?.pdpSizeGuideButtonText
                        ?.takeIf { StringUtils.isNotEmpty(it) }
                        ?: hostContext.getString(R.string.scx)
                var hasAddedImage = false
                mediaItems.forEachIndexed { index, mediaItem ->
                    if (mediaItem.type == 2) {
                        // Every video gets its own section, while plain images share one section
                        // that starts at the first image.
                        sections.add(SectionItem(2, buttonVideoText, index))
                    } else if (index == lastImageIndex && viewModel.hasSizeGuideImage()) {
                        // With a size guide, the last image is labelled as the size section even
                        // if it is the only image, so no image section is added then.
                        sections.add(SectionItem(3, buttonSizeText, index))
                    } else if (!hasAddedImage) {
                        sections.add(SectionItem(1, buttonImageText, index))
                        hasAddedImage = true
                    }
                }
                sections
            } else {
                null
            }
            // When sections are not shown, the header keeps its default sections and is still
            // added to the dialog.
            sectionHeader.sections = customSections
        }
        dialog.addComponent(sectionHeader)

        val enterParam = viewModel?.enterParam
        val productTitle = viewModel?.productPack?.baseInfo?.title
        val overlay = GalleryOverlayFactory.create(
            context,
            entries,
            enterParam,
            productTitle,
            isMaterial
        ) { }
        // The overlay acts as overlay, scroll listener and recycler scroll listener, so its state
        // follows the viewer position.
        if (overlay != null) {
            dialog.addComponent(overlay)
            dialog.viewerConfig().overlay = overlay
            dialog.viewerConfig().scrollListener = overlay
            overlay.showSizeGuide = isMaterial
            dialog.recyclerView.addOnScrollListener(overlay)
        }

        dialog.viewerConfig().logListener = headPicReporter
        dialog.bindDismissCallback(dismissC)
        dialog.submitItems(entries)
        // The gallery opens at the tapped pager position; entries are built in mediaItems order,
        // and an entrance item at the end adds none.
        dialog.showAt(itemPosition, null)
        // The dismiss listener reverses what the tap set: it reports hidden for the same position
        // and restores isIdle.
        dialog.setOnDismissListener {
            this.onVisibilityChanged?.invoke(false, itemPosition)
            isIdle = true
        }

        dialog.swipeCallback = ViewerSwipeCallback(this)
    }

    fun createJumpSourceToken(eventIndex: Int, productId: String?): String? {
        // Without a product id no token is made; otherwise the key is the id followed by the
        // index, e.g. "123" and 2 give "1232".
        if (productId == null) {
            return null
        }
        return BtmSDK.INSTANCE.createJumpSourceBtmToken(
            "$productId$eventIndex",
            PageFinder.via(viewPager),
            null
        )
    }

    fun getMediaController(): ImageStatsReporter? {
        // Returns null when there is no view model or no stats holder, so every caller uses a safe
        // call.
        return viewModel?.getStatsHolder()?.reporter
    }

    fun findVideoIndex(): Int {
        // Returns the index of the first video item, or -1 when the list has none.
        return mediaItems.indexOfFirst { it.type == 2 }
    }

    fun updateMediaItems(
        items: List<MediaItem>,
        notify: Boolean,
        hasEntrance: Boolean?,
        initialIndex: Int?
    ) {
        // The list is replaced, not merged, so positions from before this call no longer apply.
        mediaItems.clear()
        mediaItems.addAll(items)
        // A null hasEntrance counts as false; the entrance item always goes last, which
        // getPageWidth and destroyItem rely on.
        if (hasEntrance == true && SlideEntranceHelper.isAvailable(entrance)) {
            mediaItems.add(MediaItem(true))
        }
        initialPosition = initialIndex ?: 0
        // With notify false, the caller must call notifyDataSetChanged itself before the pager
        // reads the new list.
        if (notify) notifyDataSetChanged()
    }

    fun applyPreviewPlaceholder(requestBuilder: ImageRequest, index: Int) {
        // Placeholders are keyed by product id, so a missing or blank id leaves the request
        // unchanged.
        val pid = viewModel?.productId ?: return
        if (pid.isBlank()) return
        val itemUri = mediaItems.getOrNull(index)?.image?.uri
        // The item's own image URI is tried first; video items usually have no image, so they fall
        // through to the preview cover.
        if (!itemUri.isNullOrBlank()) {
            val drawable = HeaderImageCache.getDrawable(pid, itemUri)
            if (drawable != null) {
                requestBuilder.placeholder = drawable
                requestBuilder.placeholderScaleType = ImageScaleType.FIT_CENTER
                return
            }
        }
        val previewUrl = previewInfoProvider?.invoke()?.cover
        if (previewUrl.isNullOrBlank()) return
        // The preview URL is normalized before lookup, so it must be stored in HeaderImageCache in
        // the same normalized form.
        val normalized = PreviewUrlUtils.normalize(previewUrl)
        HeaderImageCache.getDrawable(pid, normalized)?.let {
            requestBuilder.placeholder = it
            requestBuilder.placeholderScaleType = ImageScaleType.FIT_CENTER
        }
    }

    override fun getCount(): Int {
        return mediaItems.size
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun applyRippleBackground(view: ImageView) {
            // Two backgrounds are built from separate theme attributes and combined into one
            // layered drawable as the cover's background.
            val top = BackgroundBuilder().apply { colorAttr = R.attr.a0q }.build(view.context)
            val bottom = BackgroundBuilder().apply { colorAttr = R.attr.a0b }.build(view.context)
            view.background = DrawableUtils.layer(top, bottom)
        }

        @JvmStatic
        fun updateSizeGuideBackground(view: SmartImageView?, pre: String?) {
            if (view == null) return

            // Only the "size_guide" marker changes the background; any other value, including
            // null, leaves the view as it is.
            if (pre == "size_guide") {
                val context: Context? = view.context
                if (context != null) {
                    val targetColor = AttrResolver.resolveColor(R.attr.a00, context)
                    if (targetColor != null) {
                        view.setBackgroundColor(targetColor)
                    }
                }
            }
        }
    }
}
