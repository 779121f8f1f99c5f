/*
 * Drives a single-image answer cell through three states: loading with a percentage hint, a shown
 * image, and empty or failed. onViewCreated finds the child views, sizes the loading and
 * placeholder views for the large or compact layouts, and registers the cell as a preview
 * protocol. onBeforeDestroy removes that registration. onBind compares the new holder with the
 * previously bound one and sends it to bindLoadingState, bindImageData or bindEmptyState. The
 * image path starts loadImage, whose result callback runs updateImageSize to set the final layout
 * params, and then reports an exposure event. Layout flags and the base image size are computed
 * once per instance, through lazy values or nullable caches depending on lazyMode.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.image

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewCellProtocol
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import common.AbilityLocator
import app.ui.AnswerFilter
import app.ui.AppSettings5
import common.AssemBindable
import common.AssemInitConfig
import app.ui.CardTypeMapper
import common.CornerRadii
import common.DensityUtils
import app.ui.DpConverter
import common.DurationConfig
import app.ui.ExperimentHelper5
import common.ExperimentRegistry
import common.FixedSizeConfig
import app.ui.GradientDrawableBuilder
import app.ui.ImageListHolder
import common.ImageLoadListener
import common.ImageLoadMonitor
import common.ImageLoader
import common.ImageSizeExperiment
import common.LargeLayoutGate
import common.LazyFactory
import common.LazyValue
import common.ListFactory
import app.ui.ListUtils
import common.LoadedImageInfo
import common.LoadingHintConfig
import common.LoadingIconGate
import common.LongClickListener
import common.MapUtils
import common.PlaceholderStyle
import app.ui.ProtocolRegistry
import common.RoundingConfig
import common.ScreenRect
import app.ui.SimpleRowView
import common.SizeCalculator
import common.SlotItem
import common.TakoCardEventReporter
import app.ui.TakoImageFeatureFlags
import app.ui.TakoLoadingView
import common.ViewSizeUtils
import common.ViewSpacing
import common.ViewUtils
import online.lihon.tiktok.R

/**
 * 单图回答卡片：图片就绪前展示 loading 态，无图时展示占位。
 */
class TakoNewImageAssem : ReusedUISlotAssem<TakoNewImageAssem>(), AssemBindable,
    TakoContentPreviewCellProtocol {

    // 小于 0 时各开关与尺寸走懒加载，否则首次调用时计算并缓存
    @JvmField
    val lazyMode: Int = AssemInitConfig.mode

    /**
     * Cleared when loading starts; in the empty state it is cleared or given a rounded filled
     * background.
     */
    @JvmField
    var backgroundView: View? = null
    /**
     * Hidden while loading, shown once image data exists; its final size is set by updateImageSize
     * after the load result arrives.
     */
    @JvmField
    var imageView: SmartImageView? = null
    @JvmField
    var loadingView: TakoLoadingView? = null
    /**
     * Starts GONE; only bindEmptyState can make it visible.
     */
    @JvmField
    var placeholderView: SimpleRowView? = null
    /**
     * Receives the progress animator's "N%" text.
     */
    @JvmField
    var hintView: TuxTextView? = null
    /**
     * Last holder passed to onBind, and null before the first bind; the next onBind compares
     * content id and loading state against it.
     */
    @JvmField
    var boundData: ImageListHolder? = null
    /**
     * A new animator is created on every bindLoadingState; the direct image path and both
     * empty-state branches cancel it, and onBeforeDestroy strips its listeners.
     */
    @JvmField
    var progressAnimator: ValueAnimator? = null
    /**
     * Set true only by the fromLoading path of bindImageData; while it is true, a repeated loaded
     * bind for the same content does not reload the image.
     */
    @JvmField
    var showingImage = false

    @JvmField
    var startScale = 0f
    @JvmField
    var endScale = 0f
    /**
     * Exists only when lazyMode < 0; otherwise it is null and the contextAbility field acts as the
     * cache.
     */
    @JvmField
    val contextAbilityLazy: LazyValue<ITakoContextAbility?>? =
        if (lazyMode < 0) LazyFactory.create {
            // The lookup is scoped to this assem, so it resolves the ability visible from this
            // cell's scope.
            AbilityLocator.getAbility(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
        } else null

    /**
     * In eager mode the first non-null lookup is stored in contextAbility; a null result is not
     * stored, so the next call looks it up again.
     */
    fun getContextAbility(): ITakoContextAbility? =
        if (lazyMode < 0) contextAbilityLazy!!.value
        else (contextAbility ?: AbilityLocator.getAbility(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null).also { contextAbility = it })

    /**
     * Returns the image view's on-screen bounds only for the item whose content id equals
     * pictureUrl. For example, a view at (40, 300) that is 540x720 gives (40, 300, 580, 1020).
     */
    override fun getImageRect(pictureUrl: String): ScreenRect? {
        val view: View? = imageView
        // Matches against currentItem's data, not boundData.
        if (pictureUrl == (currentItem?.data as ImageListHolder).getContentId() && view != null) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val left = location[0]
            return ScreenRect(left, location[1], left + view.width, location[1] + view.height)
        }
        return null
    }

    /**
     * Uses INVISIBLE rather than GONE, so the cell keeps its layout size while the preview hides
     * the image.
     */
    override fun setImageVisible(pictureUrl: String, visible: Boolean) {
        val iv = imageView
        if (pictureUrl == (currentItem?.data as ImageListHolder).getContentId() && iv != null) {
            ViewUtils.setVisibilityOf(if (visible) View.VISIBLE else View.INVISIBLE, iv)
        }
    }

    /**
     * All four corners get 16 in compact layout and 12 otherwise, following the same compact test
     * used for the image rounding in onViewCreated.
     */
    override fun getRoundingParams(pictureUrl: String): CornerRadii? {
        val iv = imageView
        if (pictureUrl == (currentItem?.data as ImageListHolder).getContentId() && iv != null) {
            val radius = if (isCompactLayout()) 16f else 12f
            return CornerRadii(radius, radius, radius, radius)
        }
        return null
    }

    /**
     * Eager-mode cache for getContextAbility.
     */
    @JvmField
    var contextAbility: ITakoContextAbility? = null
    /**
     * Eager-mode cache for getCardAbility.
     */
    @JvmField
    var cardAbility: TakoCardAbility? = null
    @JvmField
    var lastMessageText: String = ""

    /**
     * Uses the same two modes as getContextAbility: a lazy value when lazyMode < 0, else a field
     * that is filled by the first non-null lookup.
     */
    fun getCardAbility(): TakoCardAbility? {
        if (lazyMode < 0) return cardAbilityLazy!!.value
        return cardAbility ?: AbilityLocator.getAbility(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null).also { cardAbility = it }
    }

    @JvmField
    val cardAbilityLazy: LazyValue<TakoCardAbility?>? =
        if (lazyMode < 0) LazyFactory.create {
            AbilityLocator.getAbility(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null)
        } else null

    // 大图模式：占位 220x220，提示文案下移 160dp
    @JvmField
    val largeLayoutLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create {
            // Large when AppSettings5 is on, or when either gate is on and the context is
            // immersive. A missing context counts as not immersive.
            AppSettings5.isEnabled() ||
                ((LargeLayoutGate.isEnabled() || ExperimentHelper5.isEnabled()) && getContextAbility()?.isImmersiveMode() == true)
        } else null

    @JvmField
    var largeLayoutCache: Boolean? = null
    /**
     * In eager mode the first result is kept in largeLayoutCache, so later flag changes do not
     * affect this instance.
     */
    fun useLargeLayout(): Boolean =
        if (lazyMode < 0) largeLayoutLazy!!.value
        else (largeLayoutCache ?: (AppSettings5.isEnabled() ||
            ((LargeLayoutGate.isEnabled() || ExperimentHelper5.isEnabled()) && getContextAbility()?.isImmersiveMode() == true)).also { largeLayoutCache = it })

    // 紧凑模式：loading 与占位固定为 260x346，圆角 16
    @JvmField
    val compactLayoutLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create {
            // Needs LargeLayoutGate specifically, unlike the large test, which also accepts
            // ExperimentHelper5. So every compact instance is also large.
            AppSettings5.isEnabled() || (LargeLayoutGate.isEnabled() && getContextAbility()?.isImmersiveMode() == true)
        } else null

    @JvmField
    var compactCache: Boolean? = null
    /**
     * Cached like useLargeLayout. onViewCreated is usually the first caller, so the value is fixed
     * when the views are set up.
     */
    fun isCompactLayout(): Boolean =
        if (lazyMode < 0) compactLayoutLazy!!.value
        else (compactCache ?: (AppSettings5.isEnabled() ||
            (LargeLayoutGate.isEnabled() && getContextAbility()?.isImmersiveMode() == true)).also { compactCache = it })

    // 固定尺寸：按卡片宽高比计算 loading、占位和图片尺寸
    @JvmField
    val fixedSizeLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create {
            // Needs both the config flag and an immersive context; with no context it is false.
            FixedSizeConfig.enabled.value && getContextAbility()?.isImmersiveMode() == true
        } else null

    @JvmField
    var fixedSizeCache: Boolean? = null
    /**
     * Once true, all three bind paths size their views from the holder's aspect ratio through
     * SizeCalculator.
     */
    fun shouldUseFixedSize(): Boolean =
        if (lazyMode < 0) fixedSizeLazy!!.value
        else (fixedSizeCache ?: (FixedSizeConfig.enabled.value && getContextAbility()?.isImmersiveMode() == true).also { fixedSizeCache = it })

    // 图片基准边长
    @JvmField
    val imageSizeLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create {
            // Uses 220 dp in large layout and 180 dp otherwise, converted to pixels and rounded.
            DensityUtils.roundPx(DpConverter.toPx(if (useLargeLayout()) 220 else 180))
        } else null

    @JvmField
    var cachedImageSizeValue: Int? = null
    /**
     * Eager-mode twin of imageSizeLazy, cached in cachedImageSizeValue on first use.
     */
    fun getImageSize(): Int =
        if (lazyMode < 0) imageSizeLazy!!.value
        else (cachedImageSizeValue ?: DensityUtils.roundPx(DpConverter.toPx(if (useLargeLayout()) 220 else 180)).also { cachedImageSizeValue = it })

    @JvmField
    val pressHandler: (View) -> Unit = { }
    @JvmField
    val tapHandler: (View) -> Unit = { }

    /**
     * Accepts any model; onBind then casts it to ImageListHolder.
     */
    override fun isBindable(model: Any) = true
    /**
     * Undoes the registration made at the end of onViewCreated, and drops the animator's update
     * listener so it no longer writes to hintView.
     */
    override fun onBeforeDestroy() {
        ProtocolRegistry.unregister(AbilityLocator.scopeOf(this), TakoContentPreviewCellProtocol::class.java, this)
        progressAnimator?.removeAllListeners()
    }

    override fun getLayoutId() = R.layout.frp


    /**
     * Reads the layout flags here for the first time, so in eager mode their cached values are
     * fixed by the ability state at view creation.
     */
    override fun onViewCreated(view: View) {
        backgroundView = view.findViewById(R.id.cfj)
        imageView = view.findViewById(R.id.cfk)
        imageView?.let {
            it.hierarchy?.let { hierarchy ->
                val rounding = RoundingConfig()
                // The radius follows the compact flag, 16 or 12 converted through DpConverter.
                rounding.setCornerRadius(if (isCompactLayout()) DpConverter.toPx(16) else DpConverter.toPx(12))
                hierarchy.setRoundingConfig(rounding)
            }

            // Center-crop is set only when the flag is on; otherwise the view keeps the scale type
            // it already has.
            if (TakoImageFeatureFlags.centerCrop.value) {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // Taps go through ViewUtils' single-click wrapper to tapHandler.
            ViewUtils.setSingleClickListener(it, View.OnClickListener { v -> tapHandler.invoke(v) })

            // Returning false leaves the touch unconsumed, so the click and long-click listeners
            // still receive it.
            it.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    pressHandler.invoke(v)
                }
                false
            }

            it.setOnLongClickListener(LongClickListener(this, 1))
        }
        hintView = view.findViewById(R.id.cfm)
        // The placeholder style carries the R.drawable.dj5 icon only when LoadingIconGate is on
        // and AppSettings5 is off.
        loadingView = view.findViewById<TakoLoadingView>(R.id.cfl).apply {
            setup(
                isCompactLayout(),
                if (LoadingIconGate.isEnabled() && !AppSettings5.isEnabled()) PlaceholderStyle(true, R.drawable.dj5)
                else PlaceholderStyle(0)
            )
            if (useLargeLayout()) {
                ViewSizeUtils.resize(
                    DensityUtils.roundPx(DpConverter.toPx(220)),
                    DensityUtils.roundPx(DpConverter.toPx(220)),
                    this
                )
                hintView?.let { tv ->
                    ViewSpacing.updateMargins(
                        tv,
                        top = DensityUtils.roundPx(DpConverter.toPx(160))
                    )
                }
            }
            // Compact implies large, so this runs after the 220x220 resize above and leaves the
            // loading view at 260x346.
            if (isCompactLayout()) {
                ViewSizeUtils.resize(
                    DensityUtils.roundPx(DpConverter.toPx(260)),
                    DensityUtils.roundPx(DpConverter.toPx(346)),
                    this
                )
            }
        }

        // Sized by the same rules as the loading view; in compact layout it ends at 260x346 but
        // keeps the centered gravity and stroked background from the large branch.
        placeholderView = view.findViewById(R.id.cfn)
        placeholderView?.let {
            if (useLargeLayout()) {
                it.gravity = Gravity.CENTER
                ViewSizeUtils.resize(
                    DensityUtils.roundPx(DpConverter.toPx(220)),
                    DensityUtils.roundPx(DpConverter.toPx(220)),
                    it
                )
                applyCornerBackground(it)
            }
            if (isCompactLayout()) {
                ViewSizeUtils.resize(
                    DensityUtils.roundPx(DpConverter.toPx(260)),
                    DensityUtils.roundPx(DpConverter.toPx(346)),
                    it
                )
            }
            // Hidden until bindEmptyState decides to show it.
            ViewUtils.setPlaceholderVisibility(it, View.GONE)
        }

        // 注册图片预览协议
        ProtocolRegistry.register(
            AbilityLocator.scopeOf(this),
            TakoContentPreviewCellProtocol::class.java,
            ListFactory.fromArray(arrayOf<TakoContentPreviewCellProtocol>(this))
        )
    }

    /**
     * Payloads are ignored; the slot item itself goes to onBind, which casts it to
     * ImageListHolder.
     */
    override fun onBindWithPayloads(t: SlotItem?, payloads: List<Any?>?) {
        onBind(t)
    }

    /**
     * With the same content id, the state change picks the work. Loaded after loading binds with
     * fromLoading=true. Loading after non-loading rebuilds the loading state. Loading after
     * loading only restarts the loading view, and only when AppSettings5 is on. With a different
     * id, the new state alone decides, and a loaded holder never takes the fromLoading path.
     */
    override fun onBind(model: Any?) {
        val newData = model as ImageListHolder
        val oldData = boundData
        // Two nulls compare equal here, so the same-group branch is also taken when both ids are
        // null.
        val sameGroup = oldData?.getContentId() == newData.getContentId()

        if (sameGroup) {
            when {
                newData.isLoading() -> {
                    // A false result also means oldData is non-null.
                    if (oldData?.isLoading() == false) {
                        bindLoadingState(newData)
                    } else {
                        if (AppSettings5.isEnabled()) {
                            loadingView?.startLoading()
                        }
                    }
                }

                newData.isLoaded() -> {
                    // This is the loading-to-loaded transition of the same content.
                    if (oldData?.isLoading() == true) {
                        bindImageData(newData, true)
                    } else if (!showingImage) {
                        bindImageData(newData, false)
                    }
                }

                else -> bindEmptyState(this, newData)
            }
        } else {
            when {
                newData.isLoading() -> bindLoadingState(newData)
                newData.isLoaded() -> bindImageData(newData, false)
                else -> bindEmptyState(this, newData)
            }
        }

        // Stored last so that the next onBind compares against this holder.
        boundData = newData
    }

    override fun unBind() {
    }

    override fun onRecycled() {}

    override fun onPreviewDismissed(pictureUrl: String) {}

    override fun onDataChanged(targetData: Any) {

    }

    /**
     * Shows only the loading view and the optional hint, then starts a fresh percentage animation.
     */
    fun bindLoadingState(cgl: ImageListHolder) {
        backgroundView?.background = null
        showingImage = false
        loadingView?.let { ViewUtils.setLoadingViewVisibility(it, View.VISIBLE) }
        // The hint appears only when LoadingHintConfig.mode is 0 and the layout is not compact.
        setHintVisible(LoadingHintConfig.mode.value == 0 && !isCompactLayout())
        placeholderView?.let { ViewUtils.setPlaceholderVisibility(it, View.GONE) }
        imageView?.let { ViewUtils.setVisibilityOf(View.GONE, it) }

        // Loading, placeholder and image views all get the same size, computed from the holder's
        // aspect ratio and four fixed dp bounds.
        if (shouldUseFixedSize()) {
            val (targetWidth, targetHeight) = SizeCalculator.calculate(
                cgl.getAspectRatio(),
                DensityUtils.roundPx(DpConverter.toPx(170)),
                DensityUtils.roundPx(DpConverter.toPx(260)),
                DensityUtils.roundPx(DpConverter.toPx(130)),
                DensityUtils.roundPx(DpConverter.toPx(346))
            )
            loadingView?.let { ViewSizeUtils.resize(targetWidth, targetHeight, it) }
            placeholderView?.let { ViewSizeUtils.resize(targetWidth, targetHeight, it) }
            imageView?.let { ViewSizeUtils.resize(targetWidth, targetHeight, it) }
        }

        // 进度从 1 推到 99，时长未配置时默认 20s
        val animator = ValueAnimator.ofInt(1, 99)
        val durationValue = DurationConfig.duration
        // A configured 0 selects the 20 s default; any other value is used as milliseconds.
        animator.duration = if (durationValue.value != 0) durationValue.value.toLong() else 20000L
        animator.addUpdateListener { animation ->
            hintView?.text = "${animation.animatedValue}%"
        }
        // Kept so that bindImageData's direct path and bindEmptyState can cancel it.
        progressAnimator = animator
        loadingView?.startLoading()
        progressAnimator?.start()
    }

    /**
     * Shows the first image of the holder, or falls back to bindEmptyState, then reports an
     * image-card exposure whenever the holder is non-null.
     */
    fun bindImageData(cgl: ImageListHolder?, fromLoading: Boolean) {
        // Only the first element is used; a null or empty list leads to the empty state.
        val imageData = cgl?.getImageData()?.let { ListUtils.firstOrNull(it) }

        // Presizes the image view before the load; updateImageSize sets its layout params again
        // once the result arrives.
        if (shouldUseFixedSize() && cgl != null) {
            val (targetWidth, targetHeight) = SizeCalculator.calculate(
                cgl.getAspectRatio(),
                DensityUtils.roundPx(DpConverter.toPx(170)),
                DensityUtils.roundPx(DpConverter.toPx(260)),
                DensityUtils.roundPx(DpConverter.toPx(130)),
                DensityUtils.roundPx(DpConverter.toPx(346))
            )
            imageView?.let { ViewSizeUtils.resize(targetWidth, targetHeight, it) }
        }

        if (imageData == null) {
            bindEmptyState(this, cgl)
        } else {
            placeholderView?.let { ViewUtils.setPlaceholderVisibility(it, View.GONE) }
            // The transition from loading keeps the loading view and animator running here.
            // Outside compact layout the image starts at alpha 0.
            if (fromLoading) {
                showingImage = true
                imageView?.let {
                    ViewUtils.setAlphaOf(it, if (isCompactLayout()) 1f else 0f)
                    ViewUtils.setVisibilityOf(View.VISIBLE, it)
                    setHintVisible(false)
                    loadImage(cgl, it, imageData, false) { source ->
                        updateImageSize(cgl, source)
                    }
                }
            } else {
                // The direct path stops the animator, hides the loading view and shows the image
                // at full alpha.
                showingImage = false
                progressAnimator?.cancel()
                loadingView?.let { ViewUtils.setLoadingViewVisibility(it, View.GONE) }
                setHintVisible(false)
                imageView?.let {
                    ViewUtils.setVisibilityOf(View.VISIBLE, it)
                    ViewUtils.setAlphaOf(it, 1f)
                    setHintVisible(false)
                    loadImage(cgl, it, imageData, true) { source ->
                        updateImageSize(cgl, source)
                    }
                }
            }
        }

        // 图卡曝光埋点
        if (cgl != null) {
            val pictureKey = cgl.getContentId()
            // The same first image gives the reported image id, and its first URL is reported as
            // the local URL.
            val imageId = cgl.getImageData()?.let { ListUtils.firstOrNull(it) }?.imageId
            val localUrl = cgl.getImageData()?.let { ListUtils.firstOrNull(it) }?.urlList?.let { ListUtils.firstOrNull(it) }
            getCardAbility()?.getMessage()
            // Fetched directly instead of through getContextAbility, so the cached value is not
            // used here.
            val ctx = AbilityLocator.getAbility(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            val session = ctx?.getLoadFlow()?.current()
            // No event is sent when there is no current load session.
            if (session != null) {
                val botId = getCardAbility()?.getMessage()?.botId
                val actionId = getCardAbility()?.getMessage()?.actionId
                val subSessionId = getCardAbility()?.getMessage()?.subSessionId
                val cardIndex = getCardAbility()?.getCardIndex()?.toString()
                // The mix feed card type is converted to its report name by CardTypeMapper.
                val cardType = CardTypeMapper.toReportName(getCardAbility()?.getMessage()?.getMixFeed()?.cardType)
                val replyMode = if (getCardAbility()?.getMessage()?.isMultiAnswer == true) "multi_answer" else "default"
                var cardOrder: Int? = null
                if (getCardAbility()?.getMessage()?.isMultiAnswer == true) {
                    val selectedMessage = getCardAbility()?.getMessage()
                    if (selectedMessage != null) {
                        // The order is 1-based: selectedAnswerIndex 2 is reported as 3.
                        cardOrder = selectedMessage.selectedAnswerIndex + 1
                    }
                }
                // A missing botId becomes the string "null" through toString; missing session
                // strings are sent as "".
                TakoCardEventReporter.reportImageCardShow(
                    session.conversationId ?: "",
                    session.enterFrom ?: "",
                    pictureKey,
                    session.enterMethod ?: "",
                    session.previousPage ?: "",
                    session.searchId,
                    botId.toString(),
                    actionId,
                    subSessionId,
                    session.requestId,
                    "pic",
                    imageId ?: "",
                    cardIndex,
                    cardType,
                    localUrl,
                    replyMode = replyMode,
                    cardOrder = cardOrder
                )
            }
        }
    }

    /**
     * Applies the first matching rule: fixed size, then compact layout, then the
     * ImageSizeExperiment or the aspect-ratio buckets. A large layout gets the stroked corner
     * background on every path.
     */
    fun updateImageSize(cgl: ImageListHolder?, p: LoadedImageInfo) {
        val imageWidth = p.width
        val imageHeight = p.height
        // The decoded aspect ratio falls back to 1 when either dimension is 0 or negative, which
        // selects the square bucket below.
        val aspectRatio = if (imageWidth > 0 && imageHeight > 0) imageWidth.toFloat() / imageHeight else 1f

        if (shouldUseFixedSize()) {
            // Fixed size uses the holder's ratio, not the decoded one, and 9/16 when the holder is
            // null.
            val (targetWidth, targetHeight) = SizeCalculator.calculate(
                cgl?.getAspectRatio() ?: (9f / 16f),
                DensityUtils.roundPx(DpConverter.toPx(170)),
                DensityUtils.roundPx(DpConverter.toPx(260)),
                DensityUtils.roundPx(DpConverter.toPx(130)),
                DensityUtils.roundPx(DpConverter.toPx(346))
            )
            imageView?.let {
                ViewUtils.applyLayoutParams(it, FrameLayout.LayoutParams(targetWidth, targetHeight))
            }
            if (useLargeLayout()) applyCornerBackground(imageView)
            return
        }

        if (isCompactLayout()) {
            // Experiment value 1 sizes from the decoded ratio; any other value gives a fixed
            // 260x346.
            if (ExperimentRegistry.getInt(0, ImageSizeExperiment::class.java) == 1) {
                val (targetWidth, targetHeight) = SizeCalculator.calculate(
                    aspectRatio,
                    DensityUtils.roundPx(DpConverter.toPx(170)),
                    DensityUtils.roundPx(DpConverter.toPx(260)),
                    DensityUtils.roundPx(DpConverter.toPx(130)),
                    DensityUtils.roundPx(DpConverter.toPx(346))
                )
                imageView?.let {
                    ViewUtils.applyLayoutParams(it, FrameLayout.LayoutParams(targetWidth, targetHeight))
                }
            } else {
                imageView?.let {
                    ViewUtils.applyLayoutParams(
                        it,
                        FrameLayout.LayoutParams(
                            DensityUtils.roundPx(DpConverter.toPx(260)),
                            DensityUtils.roundPx(DpConverter.toPx(346))
                        )
                    )
                }
            }
            if (useLargeLayout()) applyCornerBackground(imageView)
            return
        }

        // Outside fixed and compact layouts the same experiment decides between SizeCalculator and
        // the three buckets.
        val isExperiment = ExperimentRegistry.getInt(0, ImageSizeExperiment::class.java) == 1
        if (isExperiment) {
            val (targetWidth, targetHeight) = SizeCalculator.calculate(
                aspectRatio,
                DensityUtils.roundPx(DpConverter.toPx(170)),
                DensityUtils.roundPx(DpConverter.toPx(260)),
                DensityUtils.roundPx(DpConverter.toPx(130)),
                DensityUtils.roundPx(DpConverter.toPx(346))
            )
            imageView?.let {
                ViewUtils.applyLayoutParams(it, FrameLayout.LayoutParams(targetWidth, targetHeight))
            }
        } else {
            when {
                // With a base side of 540 px, a 1.5 ratio gives 720x540, a 0.5 ratio gives
                // 540x720, and ratios strictly between 3/4 and 4/3 give 540x540.
                aspectRatio >= (4f / 3f) -> {
                    imageView?.let {
                        ViewUtils.applyLayoutParams(
                            it,
                            FrameLayout.LayoutParams(
                                (getImageSize() * 4f / 3f).toInt(),
                                getImageSize()
                            )
                        )
                    }
                }
                aspectRatio <= (3f / 4f) -> {
                    imageView?.let {
                        ViewUtils.applyLayoutParams(
                            it,
                            FrameLayout.LayoutParams(
                                getImageSize(),
                                (getImageSize() * 4f / 3f).toInt()
                            )
                        )
                    }
                }
                else -> {
                    imageView?.let {
                        ViewUtils.applyLayoutParams(
                            it,
                            FrameLayout.LayoutParams(
                                getImageSize(),
                                getImageSize()
                            )
                        )
                    }
                }
            }
        }
        // Reached only by the non-fixed, non-compact path, since the other two return early.
        if (useLargeLayout()) applyCornerBackground(imageView)
    }

    companion object {
        @JvmStatic
        fun bindEmptyState(assem: TakoNewImageAssem, cgl: ImageListHolder?) {
            if (AppSettings5.isEnabled() && assem.isCompactLayout()) {
                assem.showingImage = false
                assem.progressAnimator?.cancel()
                assem.setHintVisible(false)
                assem.loadingView?.showFailedState()
                assem.loadingView?.let { ViewUtils.setLoadingViewVisibility(it, View.VISIBLE) }
                // 紧凑模式下空态沿用 loading_view，不展示占位
                assem.placeholderView?.let { ViewUtils.setPlaceholderVisibility(it, View.GONE) }
                assem.imageView?.let { ViewUtils.setVisibilityOf(View.GONE, it) }
                assem.backgroundView?.background = null

                // Sent with -1, the holder's content id (null when there is no holder), "" and
                // false.
                assem.getCardAbility()?.reportCardEvent(-1, cgl?.getContentId(), "", false)
            } else {
                assem.showingImage = false
                assem.progressAnimator?.cancel()
                assem.setHintVisible(false)
                assem.loadingView?.stopLoading()
                assem.loadingView?.let { ViewUtils.setLoadingViewVisibility(it, View.GONE) }
                assem.imageView?.let { ViewUtils.setVisibilityOf(View.GONE, it) }

                // Only the loading and placeholder views are resized here; the image view stays
                // GONE.
                if (assem.shouldUseFixedSize()) {
                    val (fixedWidth, fixedHeight) = SizeCalculator.calculate(
                        cgl?.getAspectRatio() ?: (9f / 16f),
                        DensityUtils.roundPx(DpConverter.toPx(170)),
                        DensityUtils.roundPx(DpConverter.toPx(260)),
                        DensityUtils.roundPx(DpConverter.toPx(130)),
                        DensityUtils.roundPx(DpConverter.toPx(346))
                    )
                    assem.loadingView?.let { ViewSizeUtils.resize(fixedWidth, fixedHeight, it) }
                    assem.placeholderView?.let { ViewSizeUtils.resize(fixedWidth, fixedHeight, it) }
                }

                val cardMessage = assem.getCardAbility()?.getMessage()?.getMixFeed()
                // The placeholder is shown only when a mix feed exists and AnswerFilter marks it
                // as a placeholder feed. Otherwise backgroundView gets a rounded fill with the bv
                // attribute color.
                val shouldShowPlaceholder = cardMessage != null && AnswerFilter.isPlaceholderFeed(cardMessage)

                if (shouldShowPlaceholder) {
                    assem.placeholderView?.let { ViewUtils.setPlaceholderVisibility(it, View.VISIBLE) }
                    assem.backgroundView?.background = null
                } else {
                    assem.placeholderView?.let { ViewUtils.setPlaceholderVisibility(it, View.GONE) }
                    assem.backgroundView?.let { bg ->
                        bg.background = GradientDrawableBuilder().apply {
                            colorAttr = R.attr.bv
                            cornerRadius = DpConverter.toPx(12)
                        }.build(bg.context)
                    }
                }

                // 上报卡片完成
                assem.getCardAbility()?.reportCardEvent(-1, cgl?.getContentId(), "", false)
            }
        }
    }

    /**
     * A null view is ignored. Otherwise the view gets a 0.5 dp stroke in the a0p attribute color,
     * with a radius of 16 when compact and 12 otherwise.
     */
    fun applyCornerBackground(view: View?) {
        val v = view ?: return
        val strokBorder = DensityUtils.roundPx(DpConverter.toPx(0.5))
        v.background = GradientDrawableBuilder().apply {
            strokeColorAttr = R.attr.a0p
            strokeWidth = strokBorder
            cornerRadius = if (isCompactLayout()) DpConverter.toPx(16) else DpConverter.toPx(12)
        }.build(v.context)
        // 内边距留出描边宽度
        ViewSpacing.setPaddings(v, strokBorder, strokBorder, strokBorder, strokBorder)
    }

    /**
     * Builds a request from the image id and URL list and binds it to the view. A monitor is
     * attached with the context's common params, or an empty map when there is no context. display
     * receives a listener built from onResult, this assem and the holder.
     */
    fun loadImage(
        cgl: ImageListHolder?,
        view: SmartImageView, image: BaseImage, onSetProgress: Boolean,
        onResult: (source: LoadedImageInfo) -> Unit
    ) {
        val imageId = image.imageId
        val urlList = image.urlList
        val requestBuilder = ImageLoader.load(ImageUrlModel(imageId, urlList))
        // The target view, then the monitor, are set before display is called.
        requestBuilder.into(view)

        val commonParams = getContextAbility()?.getCommonParams() ?: MapUtils.empty()
        requestBuilder.monitor =
            ImageLoadMonitor("tako_generate_single_image", commonParams, view, image.imageId)

        requestBuilder.display(ImageLoadListener(onResult, this, cgl))
    }

    /**
     * Hidden means GONE, so the hint takes no layout space.
     */
    fun setHintVisible(visible: Boolean) {
        hintView?.let {
            ViewUtils.setTextVisibility(it, if (visible) View.VISIBLE else View.GONE)
        }
    }
}
