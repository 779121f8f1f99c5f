/*
 * Builds and lays out one pager page per image of an album for a publish preview, and drives
 * live-photo playback on the page that is current. instantiateItem inflates a page, sizes its
 * image area from feed layout info or from the bottom padding, caches the page in itemLayouts,
 * then schedules refreshItem for it. setCurrentPosition, setSynthesisResult and handlePlayback all
 * come back to refreshItem or to the player, sharing currentPosition, isFirstLoad and itemLayouts.
 * Pages are kept after destroyItem, so a later instantiateItem can re-attach a detached cached
 * page instead of inflating it again.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo

import kotlin.math.max
import kotlin.math.min

import online.lihon.tiktok.R

/**
 * A pager adapter whose page count is fixed by the album's image list at construction; arrays
 * indexed by page position are sized from that list once.
 */
class ImagePreviewPagerAdapter(
    val activity: Activity? = null,
    val lifecycleOwner: LifecycleOwner? = null,
    val context: Context,
    val editModel: VideoPublishEditModel,
    val albumData: ImageAlbumData,
    val fillContainer: Boolean = false,
    val preferredRatio: Float = 0f,
    val autoPlay: Boolean = false,
    val bottomPadding: Int = 0,
    val fillWidth: Boolean = false,
    val playerProvider: (() -> PreviewPlayer)? = null,
    val previewMode: PreviewMode,
    val layoutInfo: FeedContentLayoutInfo? = null,
    val overlayConfig: AbilityInfo? = null
) : PagerAdapter() {

    // Negative means the width comes from widthLazy instead of the screen width
    val fixedWidth: Int = PreviewWidthConfig.width

    /**
     * Being a constant false, the transition-name pass in setPrimaryItem runs on every call.
     */
    val skipTransitionName = false

    /**
     * Gates onSynthesisReady: refreshItem fires it only while this is false and then sets it back
     * to true; handlePlayback overwrites it with its argument.
     */
    var isFirstLoad = true
    var onSynthesisReady: (() -> Unit)? = null
    /**
     * Run once by the next instantiateItem that inflates a new page, then cleared; re-attaching a
     * cached page does not run it.
     */
    var pendingAction: (() -> Unit)? = null

    /**
     * Filled by the first getPreviewWidth call in the non-negative fixedWidth case, so later calls
     * skip ScreenUtils.
     */
    var cachedScreenWidth: Int? = null

    /**
     * Created only when fixedWidth is negative; the screen width is then read on first use of
     * value and reused.
     */
    val widthLazy: Lazy<Int>? =
        if (fixedWidth < 0) lazy {
            ScreenUtils.getScreenWidth(this@ImagePreviewPagerAdapter.context)
        } else {
            null
        }

    val imageList: List<SingleImageData> = ListUtils.toList(albumData.imageList)

    /**
     * Each read invokes playerProvider again, so whether callers share one player depends on what
     * the provider returns; null when no provider is given.
     */
    val player: PreviewPlayer? get() = playerProvider?.invoke()

    /**
     * Indexed by page position, one slot per image, filled by setSynthesisResult.
     */
    val synthesisResults: Array<ImageSynthesisResult?> = Array(imageList.size) { null }

    var currentImageView: AvatarImageView? = null
    var pendingRunnable: Runnable? = null

    /**
     * Page roots cached by position; entries stay after destroyItem so instantiateItem can reuse a
     * detached page.
     */
    val itemLayouts: Array<ConstraintLayout?> = Array(imageList.size) { null }

    /**
     * Keyed by image view and read by loadPreviewImage to swap the request supplier of an existing
     * session.
     */
    val stateMap: Map<AvatarImageView, ImageStateHolder> = LinkedHashMap()

    /**
     * Starts at -1 so the first setCurrentPosition call always differs from it and takes effect.
     */
    var currentPosition = -1  // Track current position for pause/resume

    /**
     * Both branches return the screen width measured once and reused; the negative-fixedWidth case
     * holds it in widthLazy, the other in cachedScreenWidth.
     */
    fun getPreviewWidth(): Int {
        if (fixedWidth < 0) {
            return widthLazy!!.value
        }
        return cachedScreenWidth ?: ScreenUtils.getScreenWidth(context).also { cachedScreenWidth = it }
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val existingLayout: View? = ArrayUtils.getOrNull(position, itemLayouts)

        // A cached page with no parent was detached by destroyItem and is re-added as is, skipping
        // layout, the scheduled refresh and pendingAction.
        if (existingLayout != null && existingLayout.parent == null) {
            container.addView(existingLayout)
            return existingLayout
        }

        val itemView = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.tr, container, false)
        val contentGroup = itemView.findViewById<ViewGroup>(R.id.kzx)
        val imageView = itemView.findViewById<AvatarImageView>(R.id.l1i)
        val singleImageData = ListUtils.getOrNull(position, imageList)

        // Read before this page is added, so it is the pager's last measured height and is 0 if
        // the pager has not been measured yet.
        val containerHeight = container.measuredHeight

        if (layoutInfo != null && singleImageData != null) {
            val info = layoutInfo
            val previewWidth = getPreviewWidth()
            val hasMultipleImages = imageList.size > 1
            val aspectRatio = singleImageData.imageRatio
            // imageRatio is treated as width over height: a 1080 px wide preview at ratio 0.75
            // gives 1440 px of image height.
            val imageHeight = getPreviewWidth() / aspectRatio
            val photoInfo = LayoutHelper.findPhotoInfo(getPreviewWidth(), imageList)
            // Without photo info the page keeps its inflated layout and none of the sizing below
            // is applied.
            if (photoInfo != null) {
                val config = overlayConfig
                // With an overlay config the component layout also gets the content group, photo
                // info, position and locale; otherwise only whether the album has more than one
                // image.
                val layout = if (config != null) {
                    ComponentProvider.instance.computeComponentLayout(
                        context,
                        info,
                        getPreviewWidth(),
                        imageHeight.toInt(),
                        previewWidth,
                        containerHeight,
                        contentGroup,
                        photoInfo,
                        position,
                        EditModelUtils.getLocale(editModel),
                        config,
                    )
                } else {
                    ComponentProvider.instance.computeLayout(
                        context,
                        info,
                        getPreviewWidth(),
                        imageHeight.toInt(),
                        previewWidth,
                        containerHeight,
                        hasMultipleImages
                    )
                }

                val layoutParams = contentGroup.layoutParams
                // Height 0 with a percent height makes the content group take heightPercentage of
                // its parent, and bias 0 pins it to the top.
                if (layoutParams is PercentLayoutParams) {
                    layoutParams.matchConstraintPercentHeight = layout.heightPercentage
                    layoutParams.height = 0
                    layoutParams.verticalBias = 0f
                    ViewUtils.setLayoutParams(layoutParams, contentGroup)
                }

                // 1. Image ScaleType
                val scaleType = layout.imageScaleType
                // ImageView scale types are mapped one to one onto the drawee's scaling rule;
                // anything unmatched, such as MATRIX, falls back to FIT_CENTER.
                val scalingRule = when (scaleType) {
                    ImageView.ScaleType.FIT_XY -> ScalingRule.FIT_XY
                    ImageView.ScaleType.FIT_START -> ScalingRule.FIT_START
                    ImageView.ScaleType.FIT_CENTER -> ScalingRule.FIT_CENTER
                    ImageView.ScaleType.FIT_END -> ScalingRule.FIT_END
                    ImageView.ScaleType.CENTER -> ScalingRule.CENTER
                    ImageView.ScaleType.CENTER_CROP -> ScalingRule.CENTER_CROP
                    ImageView.ScaleType.CENTER_INSIDE -> ScalingRule.CENTER_INSIDE
                    else -> ScalingRule.FIT_CENTER
                }
                Companion.applyScaleType(imageView, scalingRule)

                // 2. Image Translation Y
                val translationY = layout.imageTranslationY
                ViewTransforms.beforeTranslate(imageView)
                imageView.translationY = translationY

                // 4. Image Container Margin Top
                val marginTop = layout.imageContainerMarginTop
                RtlUtils.updateMarginsRelative(contentGroup, null, marginTop.toInt(), null, null, false, 29)

                // Debug info
                if (DebugSettings.showPhotoLayoutDebug.value) {
                    // The debug panel is a stub, inflated only when the debug setting is on, so
                    // normal pages carry no extra views.
                    val debugLayout = itemView.findViewById<ViewStub>(R.id.ft4)
                    val inflatedView = ViewUtils.inflateStub(debugLayout)
                    val debugText = inflatedView.findViewById<TextView>(R.id.tv_photo_layout_debug)

                    val debugInfo = buildString {
                        appendLine("ViewPager: w:${getPreviewWidth()} h:$containerHeight")
                        appendLine("PreviewImageLayoutInfo:")
                        appendLine("  imageScaleType: ${layout.imageScaleType}")
                        appendLine("  heightPercentage: ${layout.heightPercentage}")
                        appendLine("  imageTranslationY: ${layout.imageTranslationY}")
                        appendLine("  imageContainerMarginTop: ${layout.imageContainerMarginTop}")
                        appendLine("Image size:")
                        appendLine("  w: ${getPreviewWidth()} h: ${imageHeight.toInt()}")
                        appendLine("  ratio: $aspectRatio")
                        appendLine("FeedContentLayoutInfo:")
                        appendLine("  titleLines: ${info.titleLines}")
                        appendLine("  descriptionLines: ${info.descriptionLines}")
                        appendLine("  rawDescLines: ${info.rawDescLines}")
                        appendLine("  totalHeight: ${info.totalHeight}")
                        appendLine("  textHeight: ${info.textHeight}")
                        appendLine("  belowTextHeight: ${info.belowTextHeight}")
                        appendLine("  maxTotalHeight: ${info.maxTotalHeight}")
                        appendLine("  lines: ${info.titleLines + info.descriptionLines}")
                        appendLine("  isLightBg: ${info.uiConfig?.isLightBg}")
                        appendLine("  photoRadius: ${info.uiConfig?.photoRadius}")
                    }

                    debugText.text = debugInfo

                }
            }
        } else if (bottomPadding > 0 && singleImageData != null) {
            // Never below 9:16; if the container height is 0 the division gives positive infinity,
            // so every image passes the fillWidth test below.
            val containerRatio =
                max(9f / 16f, getPreviewWidth().toFloat() / containerHeight.toFloat())
            val imageRatio = singleImageData.imageRatio
            val imageHeight = getPreviewWidth() / imageRatio
            // Worked case: width 1080, container 1920, padding 200 gives available height 1720 and
            // threshold 1440, so effectiveHeight is 1720.
            val availableHeight = containerHeight - bottomPadding
            val threshold = getPreviewWidth() / 0.75f
            val effectiveHeight = max(threshold, availableHeight.toFloat())

            // A 0.5 ratio image in that container (ratio 0.5625) is center-cropped to fill when
            // fillWidth is set, with no margin change.
            if (fillWidth && imageRatio <= containerRatio) {
                Companion.applyScaleType(imageView, ScalingRule.CENTER_CROP)
            } else if (imageHeight < availableHeight.toFloat()) {
                // A square image (height 1080 < 1720) gets top margin min(320, 50) = 50 and bottom
                // margin 1920 - 1720 - 50 = 150, then fits centered.
                val topMargin =
                    min(((availableHeight - imageHeight) / 2f), bottomPadding / 4f)
                RtlUtils.updateMargins(
                    contentGroup,
                    null,
                    topMargin.toInt(),
                    null,
                    (containerHeight - availableHeight - topMargin).toInt(),
                    21
                )
                Companion.applyScaleType(imageView, ScalingRule.FIT_CENTER)
            } else {
                // An image taller than the available height, like ratio 0.5 giving 2160, keeps
                // only a bottom margin of 1920 - 1720 = 200 and is center-cropped.
                RtlUtils.updateMargins(
                    contentGroup, null, null,
                    null,
                    (containerHeight.toFloat() - effectiveHeight).toInt(),
                    23
                )
                Companion.applyScaleType(imageView, ScalingRule.CENTER_CROP)
            }
        }

        // The first refresh is handed to HandlerHook.viewPost on the image view rather than run
        // inline, and passes false so it never fires onSynthesisReady.
        HandlerHook.viewPost(imageView, Runnable {
            refreshItem(
                position,
                updateSynthesisResult = false,
            )
        })

        // The backing array is still typed ConstraintLayout at runtime, so this store only
        // succeeds when the inflated root is a ConstraintLayout.
        @Suppress("UNCHECKED_CAST")
        (itemLayouts as Array<View?>)[position] = itemView
        container.addView(itemView)
        pendingAction?.invoke()
        pendingAction = null
        return itemView
    }

    /**
     * Only detaches the view; itemLayouts keeps it for reuse.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        ViewUtils.removeView(view, container)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        if (!skipTransitionName) {
            // The counter is compared before it increments, so exactly the page at position gets
            // the shared thumbnail transition name and every other cached page loses it.
            var i = 0
            itemLayouts.forEach { v ->
                if (i++ == position) {
                    v?.findViewById<View>(R.id.l1i)?.transitionName =
                        "transition_name_thumbnail"
                } else {
                    v?.findViewById<View>(R.id.l1i)?.transitionName = null
                }
            }
        }
    }

    fun setCurrentPosition(position: Int) {
        if (currentPosition != position) {
            // Any pending runnable is removed from the current image view before both fields are
            // cleared, so it cannot run for the page being left.
            val runnable = pendingRunnable
            if (runnable != null) {
                currentImageView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
            }
            pendingRunnable = null
            currentImageView = null
            // Stop old position
            val oldImageView = ArrayUtils.getOrNull(currentPosition, itemLayouts)?.findViewById<View>(R.id.l1i)
            // The page being left gets its thumbnail shown and its video container hidden before
            // the new page is refreshed.
            val oldVideoLayout = ArrayUtils.getOrNull(currentPosition, itemLayouts)?.findViewById<View>(R.id.st5)
            ViewVisibility.show(oldImageView)
            ViewVisibility.hide(oldVideoLayout)

            // Play new position
            currentPosition = position
            // Refreshes with updateSynthesisResult false, so switching pages never fires
            // onSynthesisReady.
            refreshItem(position, false)
        }
    }

    // ==================== Player lifecycle ====================

    /**
     * Starts or pauses the live photo of the current page while the player has not reached its end.
     * Returns true when the current page is a non-static live photo.
     */
    fun handlePlayback(isFirstLoad: Boolean): Boolean {
        this.isFirstLoad = isFirstLoad
        // With no player both values are 0 and 0 < 0 is false, so the method returns false without
        // touching any view.
        val playPosition = player?.getCurrentPosition() ?: 0L
        if (playPosition < (player?.getDuration() ?: 0L)) {
            val isLivePhoto = ListUtils.getOrNull(currentPosition, imageList)?.srcLiveInfo?.let {
                LivePhotoUtils.isLivePhoto(it)
            } ?: false
            // A missing srcLiveInfo also counts as not STATIC here, but isLivePhoto is then false,
            // so the pair only passes for a real non-static live photo.
            val isVideoOrGif = ListUtils.getOrNull(currentPosition, imageList)?.srcLiveInfo?.livePhotoPreviewMode != LivePhotoPreviewMode.STATIC
            if (isLivePhoto && isVideoOrGif) {
                // On first load the thumbnail is hidden so the video surface shows through;
                // otherwise playback is paused and views are left as they are.
                if (isFirstLoad) {
                    // Hide the thumbnail and start playing
                    ViewVisibility.hide(ArrayUtils.getOrNull(currentPosition, itemLayouts)?.findViewById<View>(R.id.l1i))
                    player?.play()
                } else {
                    player?.pause()
                }

                return true
            }

        }
        return false
    }


    fun setSynthesisResult(index: Int, result: ImageSynthesisResult?) {
        // Out-of-range indexes are ignored; the result is stored even when the page has not been
        // built.
        if (index >= 0 && index < synthesisResults.size) {
            synthesisResults[index] = result
            // Only update UI if the item is currently displayed (layout cached)
            val layout = itemLayouts[index] ?: return
            val imageView = layout.findViewById<AvatarImageView>(R.id.l1i)

            Logger.debug("Debug-F updateSynthesisResult index = $index")

            // Passes true, so this refresh can fire onSynthesisReady once if isFirstLoad is false.
            HandlerHook.viewPost(imageView, Runnable {
                refreshItem(index, true)
            })
        }
    }

    fun loadPreviewImage(
        imageView: AvatarImageView,
        uri: Uri?
    ) {
        // With the experiment off, the URI is set straight on the view and stateMap is not
        // consulted.
        if (!ExperimentManager.getInstance().getBoolean(
                31744,
                "image_preview_flash_black_opt",
                true,
                false,
            )
        ) {
            imageView.setImageURI(uri)
            return
        }

        val state = stateMap[imageView]
        if (state != null) {
            val session = state.session
            // A state whose session is null leaves the image unchanged, since neither branch sets
            // the URI then.
            if (session != null) {
                val newSupplier = RequestSupplier(
                    PipelineProvider.getPipeline(),
                    PreviewRequest.fromUri(uri),
                    FetchLevel.FULL_FETCH,
                )

                session.supplier = newSupplier
                for (listener in session.listeners) {
                    // Released listeners are skipped; live ones receive the same new full-fetch
                    // supplier that is stored on the session.
                    if (!listener.isReleased()) {
                        listener.updateSupplier(newSupplier)
                    }
                }
            }
        } else {
            // Views with no tracked state load the URI directly.
            imageView.setImageURI(uri)
        }
    }

    /**
     * Restarts live-photo playback for one page; does nothing when the position is outside
     * imageList.
     */
    fun refreshItem(
        position: Int,
        updateSynthesisResult: Boolean
    ) {
        val singleImageData =
            ListUtils.getOrNull(
                position,
                imageList,
            )
        val targetImage = ListUtils.getOrNull(position, imageList)
        val image = targetImage ?: return
        val mapStr = MapUtils.getOrDefault(editModel.creativeModel.imageEditModel.map, image.id ?: "", "")
        // Fires onSynthesisReady for a synthesis-driven refresh only while isFirstLoad is false,
        // then sets it true so further results do not fire it again until handlePlayback resets
        // it.
        if (updateSynthesisResult && !isFirstLoad) {
            onSynthesisReady?.invoke()
            this.isFirstLoad = true
        }

        Logger.debug("Debug-F updateSynthesisResult position = $position  targetImage?.id = ${image.id} map String = ${mapStr}")
        // Only LIVE_PHOTO and LOOP pages reach the player; STATIC pages or pages without live info
        // are not played.
        if (ListUtils.contains(
                image.srcLiveInfo?.livePhotoPreviewMode,
                listOf(
                    LivePhotoPreviewMode.LIVE_PHOTO,
                    LivePhotoPreviewMode.LOOP
                )
            )
        ) {
            val imageView =
                ArrayUtils.getOrNull(
                    position,
                    itemLayouts
                )
                    ?.findViewById<AvatarImageView>(R.id.l1i)

            // Returns if the page is not cached yet or lacks the video container, so refreshes for
            // unbuilt pages do nothing.
            val contentFrameLayout = ArrayUtils.getOrNull(
                position,
                itemLayouts
            )?.findViewById<FrameLayout>(R.id.st5)
                ?: return
            if (singleImageData == null) return
            // The thumbnail is shown before playback starts so the page is never blank while the
            // video loads.
            ViewVisibility.show(imageView)
            val currentPlayer = player
            if (currentPlayer != null) {
                val creativeModel = editModel.creativeModel
                creativeModel.imageEditModel.map[image.id]
                val livePhotoPreviewMode = image.srcLiveInfo?.livePhotoPreviewMode
                    ?: LivePhotoPreviewMode.LIVE_PHOTO
                // LOOP pages always count as horizontal cards; LIVE_PHOTO only when the album has
                // a single image and the preview mode is PhotoComponent.
                val isHorizontalCard = image.srcLiveInfo?.livePhotoPreviewMode == LivePhotoPreviewMode.LOOP ||
                    (imageList.size == 1 &&
                        image.srcLiveInfo?.livePhotoPreviewMode == LivePhotoPreviewMode.LIVE_PHOTO &&
                        previewMode == PreviewMode.PhotoComponent)
                currentPlayer.playByModel(
                    singleImageData,
                    albumData,
                    creativeModel,
                    contentFrameLayout,
                    singleImageData.imageRatio,
                    livePhotoPreviewMode,
                    isHorizontalCard,
                    isFirstLoad,
                ) { width, _ ->
                    if (width <= 0) {
                        // A reported width of 0 or less means nothing could be shown, so the
                        // thumbnail stays visible and the video container is hidden.
                        ViewVisibility.show(imageView)
                        ViewVisibility.hide(contentFrameLayout)
                    }
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun applyScaleType(
            imageView: AvatarImageView,
            scalingRule: ScalingRule
        ) {
            // An existing hierarchy only gets its scale type changed; otherwise a new one is built
            // with the rule from app resources and set on the view.
            if (imageView.hasHierarchy()) {
                imageView.hierarchy.setActualImageScaleType(scalingRule)
                return
            }
            val builder = HierarchyBuilder(AppContext.getResources())
            builder.actualImageScaleType = scalingRule
            imageView.hierarchy = builder.build()
        }
    }
}
