/*
 * Shows the images or sticker attached to one comment in a list row, and opens the photo detail
 * page when the row is tapped. `bind` resets per-row state, stores the comment and calls
 * `bindMedia`. `bindMedia` takes one of three paths: a grid of up to three cells when there are
 * several images and `columnCount` is set, a single image, or a sticker; if the comment has none
 * of these it hides the container. Views come from a `ViewStub` that `ensureViews` inflates lazily
 * and caches in fields, so a recycled row reuses them across binds. A delayed `bindRunnable` may
 * be posted while the surrounding `RecyclerView` scrolls, and both `bind` and `unbind` remove it
 * and clear its flags. `openPhotoDetail` gathers the list's photo comments into `CommentListCache`
 * before routing to the detail page at the tapped index.
 */
package app.ui

import android.app.ActivityOptions
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.ss.android.ugc.aweme.comment.experiment.CommentPhotoQualityOptimizationV2
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct
import com.ss.android.ugc.aweme.comment.model.photoType
import com.ss.android.ugc.aweme.experiment.CommentStickerConsumptionSpecExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

/**
 * 评论图片与贴纸展示控制器
 * 用于在评论列表中展示评论附带的图片（单图、多图）或贴纸
 */
class CommentPhotoHolder {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    // ==================== 视图 ====================
    var stubView: ViewStub? = null
    /**
     * Root view inflated from `stubView`, null until `ensureViews` runs. Every bind path rewrites
     * its `layoutParams` so the row takes the size of the media.
     */
    var inflatedView: View? = null

    /**
     * Single-image view. It is also the view `bindRunnable` is posted to and removed from, so it
     * must exist before `scheduleDelayedBind` can post anything.
     */
    var photoImage: ZoomRecyclerView? = null
    var photoLayout: RadiusLayout? = null
    var progressView: ProgressBarView? = null
    var iconView: TuxIconView? = null
    var progressBackground: View? = null
    var livePhotoTag: View? = null
    /**
     * Created on the first multi-photo bind, which also looks up the grid's child views. `unbind`
     * empties it and sets it to null, so the next multi-photo bind looks the views up again.
     */
    var multiPhotoHolder: AnchorRef? = null
    /**
     * The multi-photo path reads this as the side length of each grid cell in dp, not as a count.
     * While it is null, `isMultiPhoto` is false and the grid is never used.
     */
    var columnCount: Int? = null

    // ==================== 状态变量 ====================
    var photoLoaded = false

    /**
     * Held weakly. Once the fragment is gone, `openPhotoDetail` returns early and the collectors
     * find no list items.
     */
    var fragmentRef: WeakReference<Fragment>? = null

    /**
     * Sent with sticker error reports and the enter-photo-detail log. Null is reported as an empty
     * string.
     */
    var enterFrom: String? = null

    /**
     * Starting point of the parent walk in `isRecyclerScrolling` when no `RecyclerView` is cached
     * yet.
     */
    var attachedView: View? = null

    var pendingShowRunnable: Runnable? = null
    /**
     * `bind` sets this to null, so no hide action carries over from the previous comment.
     */
    var pendingHideRunnable: Runnable? = null

    /**
     * Run by `openPhotoDetail` in place of opening the detail page whenever `isPhotoVisible`
     * reports true.
     */
    var exitAction: ExitAction? = null

    /**
     * Supplies the group id, the author and the comment count for events, and is forwarded to the
     * route.
     */
    var aweme: Aweme? = null

    var commentEnterMethod: String? = null
    var enterMethod: String? = null
    /**
     * Its `commonModel` receives the tapped comment and the panel session code, and the source
     * itself is passed to the detail route.
     */
    var contextSource: CommentContextSource? = null

    /**
     * 当前评论
     */
    var comment: Comment? = null

    /**
     * Forwarded to the detail route only when transition options were built.
     */
    var photoDetailOutModel: PhotoDetailOutModel? = null

    /**
     * Used with the fragment to resolve the list abilities. When it is null there are no list
     * items, no synced comment, and `openPhotoDetail` stops.
     */
    var abilityProvider: AbilityHost? = null

    var stickerPanelViewModel: IMStickerPanelEventViewModel? = null

    /**
     * Replaced by a new instance on every sticker bind.
     */
    var stickerHolder: StickerHolder? = null

    /**
     * Both dialogs are dismissed and cleared in `unbind`.
     */
    var moreDialog: PopupDialog? = null
    var reportDialog: PopupDialog? = null

    // ==================== 延迟回调相关 ====================
    var hasPendingCallback = false

    /**
     * Comment id recorded when a delayed bind is posted. Reset to null by `bind` and `unbind`.
     */
    var pendingCid: String? = null

    /**
     * Cached by `isRecyclerScrolling`. `bind` and `unbind` reset it, so the next check walks the
     * parent chain again.
     */
    var recyclerView: RecyclerView? = null

    /**
     * `isScaleEnabled` can only be true while this is false.
     */
    var isAnimationEnabled: Boolean = true

    // ==================== Runnable 定义 ====================

    val bindRunnable = CommentPhotoBindRunnable(this)

    // ==================== 公开方法 ====================

    /**
     * 通过统一的图片请求展示评论的第一张图片
     */
    fun bindSinglePhoto() {
        // Only the first image is used. With no images this is null, which hides the live-photo
        // tag and makes the progress overlay treat progress as 0.
        val image = comment?.imageList?.firstOrNull()
        val hasLivePhoto = image?.livePhotoInfoModel != null
        livePhotoTag?.let { ViewUtils.setVisibility(if (hasLivePhoto) View.VISIBLE else View.GONE, it) }
        // When no spec can be built, the view is cleared with an empty URI and the layout size is
        // left as it was.
        val photoSpec = CommentImageRequests.buildMediaSpec(comment)
        if (photoSpec == null) {
            photoImage?.setImageURI("")
            updateProgress(image)
            return
        }
        val photoSize = photoSpec.size
        // Only positive dimensions overwrite the container params, and the height gets the extra
        // height from `ImageSizeHelper` added. For example, a 300x400 spec with an extra height of
        // 24 gives params of 300x424.
        if (photoSize != null) {
            val w = photoSize.width
            val h = photoSize.height
            inflatedView?.let { container ->
                val lp = container.layoutParams
                if (lp != null) {
                    if (w > 0) lp.width = w
                    if (h > 0) lp.height = h + ImageSizeHelper.extraHeight(container)
                }
            }
        }
        photoImage?.background = null
        // A cropped URL is preferred over the original. Its validity goes to the load callback,
        // not to this method.
        val url = image?.cropUrl ?: image?.originUrl
        val hasValidUrl = UrlValidator.isValid(url)
        // Without an image view the method stops here, after resizing, and the progress overlay is
        // not updated.
        val image2 = photoImage ?: return
        val optConfig = CommentPhotoQualityOptimizationV2.getConfig()
        val throttleLevel = optConfig?.enableScrollThrottleSr
        // Throttling needs `enableScrollThrottleSr` above 0 and a list that is not idle. A missing
        // config, or a value of 0, disables it. For example, level 2 while the user drags the list
        // gives true.
        val shouldThrottle = if (throttleLevel != null && throttleLevel > 0 && this.isRecyclerScrolling()) true else false
        val loadCallback = ImageLoadCallback(comment, url, hasLivePhoto, hasValidUrl, this, image)
        CommentMediaLoader.display(photoSpec, image2, loadCallback, ImageRequestListener(this.comment), shouldThrottle)
        // A throttled display also posts `bindRunnable` through `scheduleDelayedBind`, which
        // ignores the call if one is already pending.
        if (shouldThrottle) {
            scheduleDelayedBind()
        }
        updateProgress(image)
    }

    /**
     * Images are checked before the sticker, so a comment that has both shows only its images.
     */
    fun bindMedia() {
        val hasImages = !comment?.imageList.isNullOrEmpty()
        val hasSticker = comment?.stickerStruct != null
        val logSb = StringBuilder()
        logSb.append("bindPhoto: ").append(hasImages).append(", bindSticker: ").append(hasSticker)
        logSb.append(", fakeId: ").append(comment?.fakeId)
        logSb.toString()

        when {
            hasImages -> {
                // True only with `columnCount` set and more than one image. A single image always
                // takes the single-photo branch below.
                if (isMultiPhoto()) {
                    ensureViews()
                    val container = inflatedView ?: return
                    val itemDp = columnCount ?: return
                    val images = comment?.imageList ?: emptyList()
                    if (images.size <= 1) return
                    // Hides the single-photo layout so that only the grid shows.
                    photoLayout?.let { ViewUtils.setLayoutVisibility(it, View.GONE) }
                    // 首次使用时创建多图视图并查找子视图
                    val holder = multiPhotoHolder ?: AnchorRef().also { created ->
                        multiPhotoHolder = created
                        // Always true for a freshly created holder, so each child view is looked
                        // up once per holder. The parallel lists share the indexes 0 to 2, one per
                        // cell.
                        if (created.gridView == null) {
                            created.gridView = container.findViewById(R.id.el_)
                            created.gridBackground = container.findViewById(R.id.elj)
                            created.moreBadge = container.findViewById(R.id.eli)
                            created.moreCountText = container.findViewById<TuxTextView>(R.id.elh)
                            created.photoLayouts = listOf(
                                container.findViewById<RadiusLayout>(R.id.elk),
                                container.findViewById<RadiusLayout>(R.id.ell),
                                container.findViewById<RadiusLayout>(R.id.elm)
                            )
                            // The grid style is applied to the first cell layout only.
                            ViewStyleApplier.applyStyle(
                                created.photoLayouts.getOrNull(0),
                                ViewStyles.gridItem.value as ViewStyle
                            )
                            created.photoImages = listOf(
                                container.findViewById<ZoomRecyclerView>(R.id.elb),
                                container.findViewById<ZoomRecyclerView>(R.id.elc),
                                container.findViewById<ZoomRecyclerView>(R.id.eld)
                            )
                            created.liveIcons = listOf(
                                container.findViewById<TuxIconView>(R.id.ele),
                                container.findViewById<TuxIconView>(R.id.elf),
                                container.findViewById<TuxIconView>(R.id.elg)
                            )
                            created.progressBackgrounds = listOf(
                                container.findViewById<View>(R.id.elq),
                                container.findViewById<View>(R.id.elr),
                                container.findViewById<View>(R.id.els)
                            )
                            created.progressViews = listOf(
                                container.findViewById<ProgressBarView>(R.id.elt),
                                container.findViewById<ProgressBarView>(R.id.elu),
                                container.findViewById<ProgressBarView>(R.id.elv)
                            )
                            created.retryIcons = listOf(
                                container.findViewById<TuxIconView>(R.id.eln),
                                container.findViewById<TuxIconView>(R.id.elo),
                                container.findViewById<TuxIconView>(R.id.elp)
                            )
                        }
                    }
                    // Built fresh on each bind. The per-cell listeners below capture them along
                    // with the cell index.
                    val clickHandler = MultiPhotoClickHandler(this)
                    val longClickHandler = MultiPhotoLongClickHandler(this)
                    val gridView = holder.gridView
                    // Without a grid view the size is 0x0, which collapses the container below.
                    val gridSize = if (gridView == null) {
                        GridSize(0, 0)
                    } else {
                        // 最多展示三张图片
                        val shown = images.take(3)
                        // `coerceAtLeast` keeps the cell at least 1 dp wide.
                        val itemSize = DimensionUtils.dp2px(gridView, itemDp.coerceAtLeast(1))
                        // If the spacing dimension resource is missing, the spacing falls back to
                        // 4 dp.
                        val spacing = try {
                            gridView.resources.getDimensionPixelSize(R.dimen.l1)
                        } catch (e: Resources.NotFoundException) {
                            DimensionUtils.dp2px(gridView, 4)
                        }
                        // For 3 shown images, 160 px cells and 8 px spacing: 3*160 + 8*2 = 496 px
                        // wide and 160 px tall. A single shown image has no spacing added.
                        val totalWidth = shown.size * itemSize + spacing * (shown.size - 1).coerceAtLeast(0)
                        AnchorRef.setSize(totalWidth, itemSize, gridView)
                        AnchorRef.setSize(totalWidth, itemSize, holder.gridBackground)
                        // Loops over every cell layout, not only the shown images. Cells without
                        // an image are hidden but are still reset and sized.
                        holder.photoLayouts.forEachIndexed { index, layout ->
                            val struct = shown.getOrNull(index)
                            ViewUtils.setLayoutVisibility(layout, if (struct == null) View.GONE else View.VISIBLE)
                            AnchorRef.setSize(itemSize, itemSize, layout)
                            val itemImage = holder.photoImages.getOrNull(index) ?: return@forEachIndexed
                            val itemLayout = holder.photoLayouts.getOrNull(index) ?: return@forEachIndexed
                            val liveIcon = holder.liveIcons.getOrNull(index)
                            // Listeners, controller and drawable are cleared first, so a recycled
                            // cell keeps neither the previous comment's picture nor its click
                            // target.
                            ViewUtils.setLayoutClickListener(itemLayout, null)
                            itemLayout.setOnLongClickListener(null)
                            itemImage.setController(null)
                            itemImage.setImageDrawable(null)
                            if (liveIcon != null) {
                                ViewUtils.setIconVisibility(
                                    liveIcon,
                                    if (struct?.livePhotoInfoModel != null) View.VISIBLE else View.GONE
                                )
                                // Keeps the live icon drawn above the image in the same cell.
                                liveIcon.bringToFront()
                            }
                            if (struct != null) {
                                // The click effect uses the first corner radius of the image's
                                // rounding, or 0 when rounding is not set.
                                val cornerRadius = (itemImage.hierarchy as GenericDraweeHierarchy)
                                    .roundingParams?.cornersRadii?.getOrNull(0) ?: 0f
                                ClickEffectHelper.attach(itemLayout, ClickEffectType.IMAGE, cornerRadius)
                                // The edited local path exists only when `originUrl` is a
                                // `CommentImageModel`. A non-empty path wins over any URL.
                                val editedImagePath = (struct.originUrl as? CommentImageModel)?.editedImagePath
                                val itemUrl = struct.cropUrl ?: struct.originUrl
                                val request = if (!editedImagePath.isNullOrEmpty()) {
                                    ImageLoader.fromFile(LocalFile(editedImagePath))
                                } else if (itemUrl != null) {
                                    ImageLoader.fromModel(UrlModelConverter.convert(itemUrl))
                                } else {
                                    null
                                }
                                // Each request is decoded at the square cell size. When no request
                                // can be built, the cell stays blank but still gets its click
                                // listeners.
                                if (request != null) {
                                    request.setCallerTag("MultiPhotoImageComponent")
                                    request.width = itemSize
                                    request.height = itemSize
                                    request.into(itemImage)
                                    request.display()
                                }
                                // The index carried here is the photo index the detail page opens
                                // at.
                                ViewUtils.setLayoutClickListener(
                                    itemLayout,
                                    MultiPhotoClickListener(holder, index, clickHandler, itemImage)
                                )
                                itemLayout.setOnLongClickListener(
                                    MultiPhotoLongClickListener(holder, index, longClickHandler, itemImage)
                                )
                            }
                        }
                        // With 5 images, `extraCount` is 2 and the badge shows "+2". With 3 or
                        // fewer images the badge is hidden and its text is emptied.
                        val extraCount = images.size - 3
                        holder.moreBadge?.let {
                            ViewUtils.setVisibility(if (extraCount > 0) View.VISIBLE else View.GONE, it)
                        }
                        holder.moreCountText?.text = if (extraCount > 0) "+$extraCount" else ""
                        ViewUtils.setVisibility(View.VISIBLE, gridView)
                        // Receives the full image list, not just the three shown.
                        holder.updateProgress(images, false)
                        GridSize(totalWidth, itemSize)
                    }
                    // The container takes the grid size plus the extra height. The params are
                    // reapplied, then their layout direction is resolved against the parent.
                    val lp = container.layoutParams
                    if (lp != null) {
                        lp.width = gridSize.width
                        lp.height = gridSize.height + ImageSizeHelper.extraHeight(container)
                        ViewUtils.setLayoutParams(container, lp)
                        val parent = container.parent
                        if (parent is View) {
                            lp.resolveLayoutDirection(parent.layoutDirection)
                        }
                    }
                    ViewUtils.setVisibility(View.VISIBLE, container)
                } else {
                    ensureViews()
                    photoLayout?.let { ViewUtils.setLayoutVisibility(it, View.VISIBLE) }
                    // The corner radius resource depends on `CommentStickerConsumptionSpecExp`.
                    applyCornerRadius(if (CommentStickerConsumptionSpecExp.isEnabled()) R.dimen.ay else R.dimen.b8)
                    inflatedView?.let { container ->
                        ViewUtils.setVisibility(View.VISIBLE, container)
                    }

                    // With `ExperimentGate6` on, the single image goes through the request-spec
                    // path in `bindSinglePhoto`, and the code below is skipped.
                    if (ExperimentGate6.isEnabled()) {
                        bindSinglePhoto()
                        return
                    }
                    val image = comment?.imageList?.firstOrNull()
                    val hasLivePhoto = image?.livePhotoInfoModel != null
                    livePhotoTag?.let {
                        ViewUtils.setVisibility(if (hasLivePhoto) View.VISIBLE else View.GONE, it)
                    }

                    val url = image?.let { it.cropUrl ?: it.originUrl }
                    // This value is treated as a file path. When present, it is loaded in place of
                    // the network URL.
                    val editedImagePath = comment?.editImageBitmap
                    val editedFile = editedImagePath?.let { Uri.fromFile(LocalFile(it)) }

                    // The -1 display size and the 0 thumbnail size stay in effect only when an
                    // edited file is present without an image struct.
                    var displaySize = Pair(-1, -1)
                    var thumbSize = Pair(0, 0)

                    val finalUrls = when {
                        editedFile != null -> {
                            image?.let {
                                thumbSize = Pair(it.width, it.height)
                                val (dw, dh) = ImageSizeHelper.sizePair(it.width, it.height, inflatedView)
                                displaySize = Pair(dw, dh)
                            }
                            ImageLoader.fromUri(editedFile)
                        }
                        url != null -> {
                            thumbSize = Pair(url.width, url.height)
                            val (dw, dh) = ImageSizeHelper.sizePair(url.width, url.height, inflatedView)
                            displaySize = Pair(dw, dh)
                            ImageLoader.fromModel(UrlModelConverter.convert(url))
                        }
                        else -> null
                    }

                    if (finalUrls != null) {
                        photoImage?.background = null
                        // Validity is checked on the URL even when an edited file is the source.
                        val isValidUrl = UrlValidator.isValid(url)
                        UrlValidator.applyScale(finalUrls, url, displaySize.first, displaySize.second)
                        finalUrls.setCallerTag("CommentImageComponent")
                        finalUrls.into(photoImage)
                        finalUrls.controllerListener = ImageLoadCallbackB(this)

                        // Thumbnail sizing compares the source size with the display size. Its
                        // result decides the bitmap config, the downscale factor and the final
                        // resize below.
                        val sizing = CommentImageSizing.computeSizing(
                            MediaKind.THUMBNAIL,
                            thumbSize.first,
                            thumbSize.second,
                            displaySize.first,
                            displaySize.second,
                            false
                        )

                        if (sizing.enableArgb8888) finalUrls.bitmapConfig = Bitmap.Config.ARGB_8888
                        // Downscaling is applied only when the factor exceeds 1. For example, 2.0
                        // applies it and 1.0 leaves the request unchanged.
                        if (sizing.downscaleFactor > 1.0f) {
                            PerformanceFlags.applyDownscale(finalUrls, sizing.downscaleFactor)
                        }
                        finalUrls.resize(sizing.targetSize.width, sizing.targetSize.height, sizing.viewportMode)

                        // Submitted with a callback that receives the URL, the live flag, the URL
                        // validity and the image struct. The progress overlay is refreshed right
                        // after.
                        finalUrls.submit(ImageLoadCallbackC(this, url, hasLivePhoto, isValidUrl, image))
                        updateProgress(image)
                        return
                    }
                    // Reached when there is neither an edited file nor a URL.
                    photoImage?.setImageURI("")
                    updateProgress(image)
                }
            }
            hasSticker -> {
                // A new holder for every sticker bind, before any of the views are touched.
                stickerHolder = StickerHolder()
                ensureViews()
                photoLayout?.let { ViewUtils.setLayoutVisibility(it, View.VISIBLE) }
                // Stickers never show the live-photo tag.
                livePhotoTag?.let { ViewUtils.setVisibility(View.GONE, it) }
                applyCornerRadius(if (CommentStickerConsumptionSpecExp.isEnabled()) R.dimen.ld else R.dimen.b8)
                inflatedView?.let { container ->
                    ViewUtils.setVisibility(View.VISIBLE, container)
                }

                if (ExperimentGate6.isEnabled()) {
                    val stickerStruct = comment?.stickerStruct
                    if (stickerStruct != null) {
                        val stickerSpec = CommentImageRequests.buildStickerRequest(comment)
                        // A missing request is reported as "url_empty" with the sticker id and its
                        // type name, then the fallback placeholder is shown.
                        if (stickerSpec == null) {
                            val aid = aweme?.aid ?: ""
                            val enter = enterFrom ?: ""
                            PanelOpenTracker.reportStickerError(
                                "url_empty", aid, enter, stickerStruct.id,
                                StickerInfoParser.stickerTypeName(stickerStruct.stickerType)
                            )
                            showFallbackImage()
                            return
                        }

                        // Same sizing rule as the single photo: only positive sizes overwrite the
                        // params.
                        val stickerSize = stickerSpec.size
                        if (stickerSize != null) {
                            val w = stickerSize.width
                            val h = stickerSize.height
                            inflatedView?.let { c ->
                                val lp = c.layoutParams
                                if (lp != null) {
                                    if (w > 0) lp.width = w
                                    if (h > 0) lp.height = h + ImageSizeHelper.extraHeight(c)
                                }
                            }
                        }

                        photoImage?.background = null
                        val image2 = photoImage ?: return
                        val ctx = image2.context
                        // The placeholder is built from fixed 40 dp and 120 dp sizes plus the
                        // container's current width and height.
                        val dp40 = DimensionUtils.dp2px(image2, 40)
                        val dp120 = DimensionUtils.dp2px(image2, 120)
                        val fallbackDrawable = StickerDrawables.createPlaceholder(
                            ctx, dp40, dp120, inflatedView?.layoutParams?.width,
                            inflatedView?.layoutParams?.height, R.raw.icon_camera_sticker_round_fill
                        )

                        // The request is traced, built, attached to the view, and given its
                        // placeholder and listener before it is submitted.
                        CommentMediaLoader.trace(stickerSpec.requestId, "buildRequest")
                        val displayRequest = ImageLoaderFacade.buildRequest(stickerSpec, false)
                        displayRequest.into(image2)
                        displayRequest.setPlaceholder(fallbackDrawable)
                        displayRequest.controllerListener = StickerLoadCallback(comment, stickerStruct, this)
                        displayRequest.submit(StickerFailCallback(comment, stickerStruct, this))
                        return
                    }

                    // A comment without a sticker struct is reported with empty id and type, and
                    // the image view is cleared.
                    val aid = aweme?.aid ?: ""
                    val enter = enterFrom ?: ""
                    PanelOpenTracker.reportStickerError("sticker_struct_null", aid, enter, "", "")
                    photoImage?.setImageURI("")
                    return
                }
                val stickerStruct = comment?.stickerStruct
                if (stickerStruct != null) {
                    livePhotoTag?.let { ViewUtils.setVisibility(View.GONE, it) }

                    // Parsing yields the sticker URL, its optional width and height, and a gif
                    // count.
                    val stickerInfo = StickerInfoParser.parse(stickerStruct)
                    val uriString = stickerInfo.url

                    if (uriString != null) {
                        val stickerWidth: Int? = stickerInfo.width
                        val stickerHeight: Int? = stickerInfo.height
                        val gifCount = stickerInfo.gifCount

                        val inflator = inflatedView
                        var finalSize: Pair<Int, Int>? = null
                        if (inflator != null) {
                            // A fitted size sets the container params. If fitting fails but both
                            // sizes are positive, the width becomes 0 and the height only the
                            // extra height.
                            val result = StickerInfoParser.fitSize(inflator, stickerWidth, stickerHeight)
                            if (result != null) {
                                finalSize = result
                                val (ww, hh) = result
                                val lp = inflator.layoutParams
                                if (lp != null) {
                                    lp.width = ww
                                    lp.height = hh + ImageSizeHelper.extraHeight(inflator)
                                }
                            } else if (stickerWidth != null && stickerHeight != null && stickerWidth > 0 && stickerHeight > 0) {
                                val lp = inflator.layoutParams
                                if (lp != null) {
                                    lp.width = 0
                                    lp.height = ImageSizeHelper.extraHeight(inflator)
                                }
                            }
                        }

                        val scaleFlags = StickerDecodeFlags.value
                        // Bit 0 of the flags selects this decode mode. For example, a value of 3
                        // sets it and a value of 2 does not.
                        val isFullscreen = scaleFlags and 0x1 != 0
                        val loader = ImageLoader.fromUrl(uriString)
                        photoImage?.background = null
                        loader.setCallerTag("CommentImageComponent")
                        loader.into(photoImage)
                        // `RGB_565` is used only for animated video stickers in that mode. Every
                        // other case decodes as `ARGB_8888`.
                        loader.bitmapConfig = if (isFullscreen && stickerStruct.stickerType == StickerType2.VIDEO_STICKER_ANIMATED.type) {
                            Bitmap.Config.RGB_565
                        } else {
                            Bitmap.Config.ARGB_8888
                        }
                        loader.isAnimated = true
                        // In that mode the decode mode becomes 1, and the fitted size is applied
                        // only when both sides are positive.
                        if (isFullscreen) {
                            loader.decodeMode = 1
                            finalSize?.let { (ww, hh) ->
                                if (ww > 0 && hh > 0) {
                                    loader.width = ww
                                    loader.height = hh
                                }
                            }
                        }
                        // The placeholder is null when there is no image view.
                        val loadDrawable = photoImage?.let { image ->
                            val dp40 = DimensionUtils.dp2px(image, 40)
                            val dp120 = DimensionUtils.dp2px(image, 120)
                            StickerDrawables.createPlaceholder(
                                image.context, dp40, dp120, inflatedView?.layoutParams?.width,
                                inflatedView?.layoutParams?.height, R.raw.icon_camera_sticker_round_fill
                            )
                        }

                        loader.setPlaceholder(loadDrawable)
                        loader.controllerListener = StickerLoadCallbackB(this, stickerStruct)
                        // The failure callback also receives `gifCount`.
                        loader.submit(StickerFailCallbackB(this, stickerStruct, gifCount))
                        return
                    }
                    // The sticker exists but has no URL: this is reported as "url_empty" and the
                    // placeholder is shown.
                    val aid = aweme?.aid ?: ""
                    val enter = enterFrom ?: ""
                    PanelOpenTracker.reportStickerError(
                        "url_empty", aid, enter, stickerStruct.id,
                        StickerInfoParser.stickerTypeName(stickerStruct.stickerType)
                    )
                    showFallbackImage()
                    return
                }
                val aid = aweme?.aid ?: ""
                val enter = enterFrom ?: ""
                PanelOpenTracker.reportStickerError("sticker_struct_null", aid, enter, "", "")
                photoImage?.setImageURI("")
            }
            else -> {
                // A comment with neither images nor a sticker only hides the container. The stub
                // is not inflated for it.
                inflatedView?.let { container: View ->
                    ViewUtils.setVisibility(View.GONE, container)
                }
            }
        }
    }

    /**
     * Inflates the stub at most once, because the result is cached in `inflatedView`. Each child
     * view is looked up only while its field is null, and if `stubView` is null nothing happens.
     */
    fun ensureViews() {
        if (inflatedView == null) {
            inflatedView = stubView?.let { ViewUtils.inflate(it) }
        }
        inflatedView?.let { container: View ->
            if (photoImage == null) photoImage = container.findViewById<ZoomRecyclerView>(R.id.ejz)
            if (photoLayout == null) photoLayout = container.findViewById<RadiusLayout>(R.id.ek1)
            if (progressView == null) progressView = container.findViewById<ProgressBarView>(R.id.eon)
            if (progressBackground == null) progressBackground = container.findViewById(R.id.ek2)
            if (iconView == null) iconView = container.findViewById<TuxIconView>(R.id.eom)
            if (livePhotoTag == null) livePhotoTag = container.findViewById(R.id.o58)
        }
    }

    /**
     * 构建事件参数
     * @return Map 包含所有埋点需要的公共字段
     */
    fun buildEventParams(): Map<String, String> {
        // `LinkedHashMap` keeps the keys in insertion order. Every value is a non-null string,
        // with missing data reported as "".
        val map = LinkedHashMap<String, String>()
        // The list view model's view of this comment. It is null when there is no provider or
        // fragment, or when the view model cannot be resolved.
        val syncComment = abilityProvider?.let {
            val frag = fragmentRef?.get()
            AbilityResolver2.resolveListVM(frag, it)?.updateComment(comment)
        }
        val stickerStruct = comment?.stickerStruct
        val rawStickerType = stickerStruct?.stickerType
        val stickerType = StickerInfoParser.stickerTypeName(rawStickerType)
        val stickerId = stickerStruct?.id
        val setId = stickerStruct?.setId?.toString()
        map["comment_enter_method"] = commentEnterMethod ?: ""
        map["enter_method"] = enterMethod ?: ""
        map["group_id"] = aweme?.aid ?: ""
        map["author_id"] = aweme?.let { it.authorUid } ?: ""
        map["follow_status"] = FollowStatusHelper.followStatus(aweme?.author).toString()
        map["follow_status_to_user"] = FollowStatusHelper.followStatus(comment?.user).toString()
        map["story_type"] = if (AwemeUtils.isStory(aweme)) "story" else "post"
        map["comment_category"] = CommentCategoryHelper.categoryOf(comment)
        map["message_type"] = CommentMessageType.messageType(comment)
        val syncCid = syncComment?.cid
        val origCid = comment?.cid
        // Left empty when the synced comment has the same cid as the current one, which includes
        // both being null. Otherwise it holds the synced comment's message type.
        map["original_message_type"] = if (syncCid == origCid) "" else CommentMessageType.messageType(syncComment)
        // The `!!` operators rely on `StringUtils4.isNotEmpty` being false for null. Null or empty
        // values become "".
        map["sticker_type"] = if (!StringUtils4.isNotEmpty(stickerType)) "" else stickerType!!
        map["sticker_id"] = if (!StringUtils4.isNotEmpty(stickerId)) "" else stickerId!!
        map["sticker_set_name"] = if (!StringUtils4.isNotEmpty(setId)) "" else setId!!
        val commentCount = aweme?.statistics?.commentCount ?: 0L
        // A missing comment count counts as 0, so "1" means the video has no comments.
        map["is_zero_comment"] = if (commentCount > 0L) "0" else "1"
        map["photo_type"] = comment?.photoType ?: ""
        // Only the first image decides between "live_once" and "static".
        map["sub_photo_type"] = if (comment?.imageList?.firstOrNull()?.livePhotoInfoModel != null) "live_once" else "static"
        map["comment_id"] = comment?.cid ?: ""
        return map
    }

    /**
     * True when the single photo has loaded, when the grid holder has loaded, or, for a single
     * photo, when the retry icon that `updateProgress` shows for failed uploads is visible.
     */
    fun isPhotoVisible(): Boolean {
        if (photoLoaded) return true
        if (isMultiPhoto()) {
            val multiHolder = multiPhotoHolder
            if (multiHolder != null && multiHolder.photoLoaded) return true
        } else {
            val iv = iconView
            if (iv != null && iv.visibility == View.VISIBLE) return true
        }
        return false
    }

    fun isMultiPhoto(): Boolean {
        val cols = columnCount
        val activeComment = comment
        val images = activeComment?.imageList
        // For example, 2 images with `columnCount` set gives true, while 2 images with
        // `columnCount` null gives false.
        if (cols != null && activeComment != null && images != null && images.size > 1) {
            return true
        }
        return false
    }

    /**
     * Uses the cached list when there is one. Otherwise it walks up from `attachedView`, caches
     * the first `RecyclerView` it finds, and reports any non-idle scroll state. With no such
     * parent the result is false.
     */
    fun isRecyclerScrolling(): Boolean {
        val recycler = recyclerView
        if (recycler != null) {
            return recycler.scrollState != RecyclerView.SCROLL_STATE_IDLE
        }
        // 向上查找所在的 RecyclerView 并缓存
        var parent = attachedView?.parent
        while (parent != null) {
            if (parent is RecyclerView) {
                recyclerView = parent
                return parent.scrollState != RecyclerView.SCROLL_STATE_IDLE
            }
            parent = parent.parent
        }
        return false
    }

    /**
     * Shows the camera-sticker placeholder and swaps the click listener for an empty one, so
     * tapping a broken sticker does nothing.
     */
    fun showFallbackImage() {
        val iv = photoImage ?: run {
            return
        }
        val dp120 = DimensionUtils.dp2px(iv, 120)
        val ctx = iv.context
        val dp40 = DimensionUtils.dp2px(iv, 40)
        val fallback = StickerDrawables.createPlaceholder(
            ctx, dp40, dp120, inflatedView?.layoutParams?.width,
            inflatedView?.layoutParams?.height, R.raw.icon_camera_sticker_round_fill
        )
        iv.setImageDrawable(fallback)
        ViewUtils.setClickListener(iv, ClickListenerInstance.EMPTY)

        inflatedView?.let { c ->
            val lp = c.layoutParams
            if (lp != null) {
                val w = c.layoutParams?.width ?: dp120
                lp.width = w
                lp.height = (c.layoutParams?.height ?: dp120) + ImageSizeHelper.extraHeight(c)
            }
        }
        // The params were changed in place, so a layout pass is requested to apply them.
        inflatedView?.requestLayout()
    }

    /**
     * Removes any pending `bindRunnable` and resets the delayed-bind state and cached list. It
     * then clears the single image, releases every grid view reference, and dismisses both
     * dialogs.
     */
    fun unbind() {
        photoImage?.let { HandlerHook.viewRemoveCallbacks(it, bindRunnable) }
        hasPendingCallback = false
        pendingCid = null
        recyclerView = null
        photoImage?.let { image: ZoomRecyclerView ->
            image.setController(null)
            image.setImageDrawable(null)
        }
        multiPhotoHolder?.let { holder: AnchorRef ->
            holder.clear()
            holder.gridView = null
            holder.gridBackground = null
            holder.moreBadge = null
            holder.moreCountText = null
            holder.photoLayouts = emptyList()
            holder.photoImages = emptyList()
            holder.liveIcons = emptyList()
            holder.progressBackgrounds = emptyList()
            holder.progressViews = emptyList()
            holder.retryIcons = emptyList()
        }
        multiPhotoHolder = null

        reportDialog?.dismiss()
        reportDialog = null
        moreDialog?.dismiss()
        moreDialog = null
    }

    fun scheduleDelayedBind() {
        // Prevents stacking: a second call while one post is pending does nothing.
        if (hasPendingCallback) return
        val iv = photoImage ?: run {
            return
        }
        val activeComment = comment ?: run {
            return
        }
        val cid = activeComment.cid ?: run {
            return
        }
        // The flag and cid are set only after the image view, comment and cid are all known to
        // exist.
        hasPendingCallback = true
        pendingCid = cid
        // Posted on the image view with a delay of 150, so `bind` and `unbind` can remove it from
        // the same view.
        HandlerHook.viewPostDelay(iv, bindRunnable, 150L)
    }

    // ==================== 图片评论收集逻辑 ====================

    fun collectSameTypeComments() {
        // Keeps image comments whose type matches the current one. Type 1 keeps all of them; type
        // 2 keeps only those with the same `rootCommentId`. For a current reply under root R,
        // replies under other roots are dropped. A null current type collects nothing, and the
        // result replaces the cache's comments.
        val commentType = comment?.commentType
        val abilityProvider = abilityProvider
        val items = abilityProvider?.let { host: AbilityHost ->
            val fragmentRef = fragmentRef
            val assemblyAbility = AbilityResolver2.resolveListAssem(fragmentRef?.get(), host)
            val listState = assemblyAbility?.getLoadState()
            listState?.getItems()
        }

        val result = ArrayList<Comment>()
        items?.let { items ->
            items.filterIsInstance<CellItem>()
                .forEach { item ->
                    val comment = (item as CommentItem2).provideComment()
                    if (comment != null) {
                        val imageList = comment.imageList
                        if (!imageList.isNullOrEmpty()) {
                            val isSameType = commentType?.let { it == comment.commentType } ?: false
                            if (isSameType) {
                                val isSameRoot = if (comment.commentType == 2) {
                                    val commentRootId = comment.rootCommentId
                                    val mainRootId = this.comment?.rootCommentId
                                    commentRootId == mainRootId
                                } else false
                                if (isSameRoot || comment.commentType == 1) {
                                    result.add(comment)
                                }
                            }
                        }
                    }
                }
        }
        CommentListCache.setComments(result)
    }

    /**
     * Splits the list's unburied image comments around the last one that matches. For type 1 the
     * match holds for every item, so everything goes to `previousComments`. For type 2 it holds
     * for the last reply under the same root: with items A, B, C, D and C as the last match,
     * previous gets A, B, C and next gets D. When nothing matches, both caches are left untouched.
     */
    fun collectPhotoComments() {
        val abilityProvider = abilityProvider
        val items = abilityProvider?.let { host: AbilityHost ->
            val fragmentRef = fragmentRef
            val assemblyAbility = AbilityResolver2.resolveListAssem(fragmentRef?.get(), host)
            assemblyAbility?.getLoadState()?.getItems()
        }

        val imageComments = ArrayList<Comment>()
        val otherComments = ArrayList<Comment>()
        items?.let { items ->
            val validItems = items.filter { item ->
                item is CellItem &&
                !(item as CommentItem2).provideComment().imageList.isNullOrEmpty() &&
                !item.provideComment().isUserBuried()
            }

            // 找到最后一条与当前评论处于同一列表层级的图片评论
            val index = validItems.indexOfLast { item ->
                val other = if (item is CellItem) (item as CommentItem2).provideComment() else null
                val current = comment
                if (current != null && current.commentType == 1) {
                    true
                } else {
                    current != null && current.commentType == 2 &&
                        other != null && other.commentType == 2 &&
                        other.rootCommentId == comment?.rootCommentId
                }
            }
            if (index >= 0) {
                validItems.forEachIndexed { i, item ->
                    if (i <= index) {
                        imageComments.add((item as CommentItem2).provideComment())
                    } else {
                        otherComments.add((item as CommentItem2).provideComment())
                    }
                }

                CommentListCache.previousComments.clear()
                CommentListCache.previousComments.addAll(imageComments.filter { !it.imageList.isNullOrEmpty() })
                CommentListCache.nextComments.clear()
                CommentListCache.nextComments.addAll(otherComments.filter { !it.imageList.isNullOrEmpty() })
            }
        }
    }

    /**
     * Collects every unburied comment that `CommentImageUtils.hasPhoto` accepts, whatever its type
     * or root, and replaces the cache's comments with them.
     */
    fun collectUnburiedComments() {
        val abilityProvider = abilityProvider
        val items = abilityProvider?.let { host: AbilityHost ->
            val fragmentRef = fragmentRef
            val assemblyAbility = AbilityResolver2.resolveListAssem(fragmentRef?.get(), host)
            assemblyAbility?.getLoadState()?.getItems()
        }

        val result = ArrayList<Comment>()
        items?.let { items ->
            items.forEach { item ->
                if (item is CellItem) {
                    val comment = (item as CommentItem2).provideComment()
                    if (comment != null &&
                        CommentImageUtils.hasPhoto(comment) &&
                        !comment.isUserBuried()) {
                        result.add(comment)
                    }
                }
            }
        }
        CommentListCache.setComments(result)
    }

    fun isScaleEnabled(): Boolean {
        // For example, a flag value of 1.5 with animation disabled gives true, while any value of
        // 1.0 or below gives false.
        return SwitchFlagPi2.value > 1.0f && !isAnimationEnabled
    }

    /**
     * Converts the dimension resource to whole pixels and applies it to both the layout and the
     * image. Without a photo layout nothing changes.
     */
    fun applyCornerRadius(resId: Int) {
        val context = photoLayout?.context ?: return
        val resources = context.resources ?: return
        val radius = resources.getDimensionPixelOffset(resId).toFloat()
        photoLayout?.setRadius(radius)
        photoImage?.setCornerRadius(radius)
    }

    fun updateProgress(image: CommentImageStruct?) {
        // A null image counts as progress 0, which shows the in-progress overlay at zero.
        val progress = image?.progress ?: 0
        // The progress is scaled by `SwitchFlagPi2` and capped at 100. For example, progress 60 at
        // 2.0 becomes 100 and counts as done; at 1.0 it stays 60 and counts as in progress.
        val scaledProgress = (progress.toFloat() * SwitchFlagPi2.value).coerceAtMost(100f)

        when {
            // 上传失败，显示重试图标
            progress == -1 -> {
                // Failure shows the background and the retry icon, hides the bar, and tints the
                // background from a theme attribute.
                progressBackground?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                iconView?.let { ViewUtils.setIconVisibility(it, View.VISIBLE) }
                progressView?.let { ViewUtils.setProgressVisibility(it, View.GONE) }
                progressBackground?.context?.let { ctx ->
                    ThemeHolder2.resolveColor(R.attr.a1x, ctx)?.let { progressBackground?.setBackgroundColor(it) }
                }
            }
            // 上传完成
            progress == 100 || (SwitchFlagPi2.value > 1.0f && scaledProgress >= 100f) -> {
                // Done hides all three overlay views.
                progressBackground?.let { ViewUtils.setVisibility(View.GONE, it) }
                progressView?.let { ViewUtils.setProgressVisibility(it, View.GONE) }
                iconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
            }
            // 上传中
            else -> {
                progressBackground?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                progressView?.let { ViewUtils.setProgressVisibility(it, View.VISIBLE) }
                iconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
                progressBackground?.context?.let { ctx ->
                    ThemeHolder2.resolveColor(R.attr.ei, ctx)?.let { progressBackground?.setBackgroundColor(it) }
                }
                // The bar is set to the scaled value, not to the raw progress.
                progressView?.setProgress(scaledProgress, false)
            }
        }
    }

    fun openPhotoDetail(photoIndex: Int, displayView: View) {
        // Guards run in order. An ignored click and the visible case, which runs `exitAction`, are
        // checked before the comment, fragment and list ability are required.
        if (PhotoDetailRouter.shouldIgnoreClick(displayView)) return

        if (isPhotoVisible()) {
            exitAction?.run()
            return
        }
        if (isScaleEnabled()) return

        val activeComment = comment ?: return
        val fragment = fragmentRef?.get() ?: return

        // 获取 AssemblyAbility
        val assemblyAbility = abilityProvider?.let { host: AbilityHost ->
            AbilityResolver2.resolveListAssem(fragment, host)
        } ?: return

        // 进度条显示时不处理点击
        if (progressView?.visibility == View.VISIBLE) return
        // 多图中存在上传中的图片时不处理点击
        if (isMultiPhoto()) {
            val images = activeComment.imageList
            if (!images.isNullOrEmpty()) {
                for (img in images) {
                    val progress = img.progress
                    // Any image at progress 0 to 99 blocks the tap. Failed images (-1) and
                    // finished ones (100) do not block it.
                    if (progress in 0..99) {
                        return
                    }
                }
            }
        }
        // 设置加载状态
        assemblyAbility.setLoadingState(isLoading = true, forceShowProgress = true)

        // 预取所点击的图片
        if (LookupHolder794.preloadMode.value != 1) {
            // Unless `preloadMode` is 1, the tapped photo is prefetched at the given index before
            // the page opens.
            val images = activeComment.imageList
            if (!images.isNullOrEmpty()) {
                val req = CommentImageRequests.buildPhotoRequest(activeComment, MediaScene.INNER_FIRST_PHOTO, photoIndex)
                if (req != null) {
                    CommentMediaLoader.prefetch(req)
                }
            }
        }

        // 创建转场选项
        val options = if (SceneTransitionConfig.enabled) {
            val activity = fragment.activity
            // Without an activity, no options exist, and the route opens with no animation bundle
            // or extras below.
            if (activity != null) {
                val rawOptions = ActivityOptions.makeSceneTransitionAnimation(activity, displayView, "comment_photo_transition")
                TransitionOptionsWrapper(rawOptions)
            } else null
        } else {
            // When scene transitions are off, the options animate from the tapped view's own
            // bounds.
            ViewAnimationOptions.create(displayView, displayView.width, displayView.height)
        }

        contextSource?.let { c ->
            val superModel = c.commonModel
            // The common model records the entered comment and, below, the fragment hash as the
            // session code.
            superModel?.setEnterPhotoDetailComment(activeComment)
        }
        contextSource?.let { c ->
            val superModel = c.commonModel
            superModel?.setPanelSessionCode(fragment.hashCode())
        }

        // 构建路由
        val route = SmartRouter.buildRoute(fragment, "//comment/photo_detail_v2")
        route.withParam("enter_inner_comment", activeComment)

        route.withParam("comment_photo_index", photoIndex)
        // Whether options exist is passed on, so the extra route params can depend on the
        // animation.
        PhotoDetailRouter.appendParams(route, aweme, options != null)

        // 设置转场动画
        options?.let { opt ->
            route.withBundleAnimation(opt.toBundle())
            route.withParam("activity_has_activity_options", true)
            route.withParam("dispatch_context_source", contextSource)
            route.withParam("photo_detail_out_mob_model", photoDetailOutModel)

            // 添加过渡动画所需的图片 Uri
            val imageView = displayView as? ZoomRecyclerView
            // The crop image URI is added only when the tapped view is a `ZoomRecyclerView` with a
            // URI.
            imageView?.imageUri?.let { uri ->
                route.withParam("disp_crop_image_uri", uri.toString())
            }

            // 传递视频播放状态
            if (VideoFlags.passPlayingState) {
                // Added only when `VideoFlags.passPlayingState` is on, and read from the current
                // player at tap time.
                route.withParam("is_video_playing", PlayerHolder.getPlayer().isPlaying)
            }
        }

        // 收集评论列表中的图片评论
        if (ExperimentGateA.isEnabled()) {
            collectUnburiedComments()
        } else if (ExperimentGateD.isEnabled()) {
            collectPhotoComments()
        } else {
            collectSameTypeComments()
        }

        // 设置回调并打开页面
        val callback = PhotoDetailCallback(this, activeComment)
        // The callback is registered and the route prepared before the page opens.
        HookRegistry.register(callback)
        PhotoDetailRouter.prepare(route)
        route.open(10001)

        // 上报埋点事件
        val enterFrom = enterFrom ?: ""
        val images = activeComment.imageList
        // Logged after opening. The photo count is 0 when the image list is null, and the panel
        // name is fixed.
        CommentTracker.logEnterPhotoDetail(
            enterFrom,
            "comment_panel",
            if (images != null) CommentImageUtils.photoCount(images) else 0,
            activeComment,
            aweme,
            commentEnterMethod,
            1,
            photoIndex = photoIndex
        )
    }

    // ==================== bind() 入口方法 ====================

    /**
     * 绑定评论数据并显示图片
     *
     * @param comment 当前评论
     * @param aweme 当前作品
     * @param commentEnterMethod 评论进入方式
     * @param enterMethod 进入方式
     */
    fun bind(
        comment: Comment?,
        aweme: Aweme?,
        commentEnterMethod: String?,
        enterMethod: String?
    ) {
        // 移除之前的待执行回调
        photoImage?.let { HandlerHook.viewRemoveCallbacks(it, bindRunnable) }
        // The pending post is removed before its flags are reset, so it cannot run against the new
        // comment.
        hasPendingCallback = false
        pendingCid = null
        pendingHideRunnable = null
        recyclerView = null
        // Clears the loaded flag so `isPhotoVisible` does not report the previous comment's image.
        photoLoaded = false
        // 保存基本信息
        this.aweme = aweme
        this.commentEnterMethod = commentEnterMethod
        this.enterMethod = enterMethod
        // The comment is stored before `bindMedia`, which reads it and nothing else.
        this.comment = comment

        // 清除缓存图片
        photoImage?.setImageDrawable(null)

        // 按主题设置占位图
        photoImage?.let { image: ZoomRecyclerView ->
            image.setPlaceholderImage(image.context?.let { ctx ->
                ThemeHolder2.resolveDrawable(R.attr.bv, ctx)
            })
        }

        // 清除旧的点击监听器
        photoImage?.let { ViewUtils.setClickListener(it, null) }

        // 清除长按事件监听器
        photoImage?.setOnLongClickListener(null)

        // 隐藏实况图标签
        livePhotoTag?.let { tag: View ->
            ViewUtils.setVisibility(View.GONE, tag)
        }

        // 重置多图视图
        multiPhotoHolder?.let { holder ->
            holder.clear()
        }

        // 绑定图片或贴纸
        bindMedia()
    }
}
