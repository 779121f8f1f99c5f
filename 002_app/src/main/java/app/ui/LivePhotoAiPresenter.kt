package app.ui

import X._01g8
import listeners.MergedAnimatorListenerAdapter
import listeners.MergedTouchListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS588S0100000_23_I1
import online.lihon.tiktok.R

class LivePhotoAiPresenter : ComponentBase5() {

    private var cachedBubbleDisabled: Boolean? = null
    private var rootView: View? = null
    private var itemView: View? = null
    private var imageView: SmartImageView? = null
    private var bubbleContainer: FrameLayout? = null
    private var containerLayout: FrameLayout? = null
    private var titleView: TuxTextView? = null
    private var lottieView: _01g8? = null
    private var iconView: TuxIconView? = null
    private var progressView: ProgressArcView? = null
    private var progressBubble: AutoCutToast? = null
    private var pluginStub: ViewStub? = null
    private var pluginView: View? = null
    private var gradientView: View? = null

    private var currentState: ApplyMode? = null
    private var progressActive = false

    private val bubbleConfigMode: Int = ProgressBubbleConfig.mode

    // A negative mode reads the setting lazily; otherwise it is read once on first use.
    private val bubbleDisabledLazy: LazyValue? =
        if (bubbleConfigMode < 0) LazyValues.create(AFwS144S0000000_23_I1.`get$arr$`(778)) else null

    private val colorPaddingPx: Int = DensityUtils.toPx(DimensionUtils.dimen(2))

    init {
        DensityUtils.toPx(DimensionUtils.dimen(1))
    }

    private val iconSizePx: Int = DensityUtils.toPx(DimensionUtils.dimen(32))

    override fun onBindParams(params: ComponentParams) = Unit

    override fun createView(context: Context, params: ComponentParams): View {
        val state = params as LivePhotoParams
        val layoutInflater = ViewUtils.layoutInflater(context)
        val root = ViewUtils.inflate(layoutInflater, R.layout.ddp, null, false)
        itemView = root
        rootView = root
        imageView = root.findViewById<SmartImageView>(R.id.zdj)
        bubbleContainer = root.findViewById(R.id.d35)
        titleView = (root.findViewById<TuxTextView>(R.id.ze2)).also { tuxTextView ->
            tuxTextView?.text = ""
        }
        lottieView = root.findViewById<_01g8>(R.id.zdt)
        iconView = root.findViewById<TuxIconView>(R.id.zdx)
        val subtitleView = root.findViewById<View>(R.id.m9g)
        val headerImageView = root.findViewById<View>(R.id.ml4)
        pluginStub = root.findViewById(R.id.view_stub_ai_live_plugin)
        pluginView = if (state.toolbarEnabled) {
            ViewUtils.inflateStub(root.findViewById(R.id.ar3)).also { toolbarStub ->
                val toolbarContainer = toolbarStub.findViewById<View>(R.id.ar4)
                val background = BackgroundBuilder().apply {
                    colorAttr = R.attr.a00
                    radius = DensityUtils.toPx(DimensionUtils.dimen(18)).toFloat()
                }.build(toolbarStub.context)
                toolbarContainer.background = background
                if (NewModelNavigationExp.isEnabled()) {
                    val layoutParams = toolbarContainer.layoutParams
                    layoutParams.height = DensityUtils.toPx(DimensionUtils.dimen(40))
                    ViewUtils.setLayoutParams(toolbarContainer, layoutParams)
                    root.findViewById<TuxTextView>(R.id.ar7)?.let { textView ->
                        textView.setTypeface(TypefaceFactory.create(0f, 400, 10f, 1f, null, 0f, 0, null))
                        textView.LJJJJL(10f)
                        textView.text = TextResolver.resolve(TextKeyEnum.EDITING_PAGE_TOOLBAR_NEW_MODEL)
                        ViewUtils.setVisible(textView, 0)
                    }
                    root.findViewById<View>(R.id.ar5)?.let { newModelView ->
                        ViewUtils.setVisibility(8, newModelView)
                    }
                }
            }
        } else {
            null
        }

        if (pluginStub?.parent is ViewGroup) {
            pluginStub?.let { stub -> ViewUtils.inflateStub(stub) }
            containerLayout = rootView?.findViewById(R.id.ar_)
            gradientView = rootView?.findViewById(R.id.ar2)
            if (!AiLiveEditHelper.shouldShowAiLiveEntry()) {
                updateGradientVisibility(state.applyMode, allowShow = false)
                gradientView = null
            }
            progressView = rootView?.findViewById(R.id.t9e)
            if (progressBubble == null) {
                progressBubble = imageView?.let { target ->
                    AutoCutToast(
                        imageView = target,
                        containerView = containerLayout,
                        context = target.context,
                        removeEffectPart = false
                    )
                }
            }
            val toastView = progressBubble
            if (toastView == null || toastView.parent == null) {
                if (root is ViewGroup) {
                    root.addView(progressBubble, 0)
                }
                root.setOnTouchListener(MergedTouchListener(this, 11))
            }
        }

        val editModels = state.editModel
        if (pluginView == null) {
            val targetView = imageView
            val lottie = lottieView
            if (AiLiveEditHelper.hasAiLiveIcon(editModels) && lottie != null) {
                lottie.setAnimation(R.raw.tux_lottie_common_creation_ailive_icon)
                lottie.setRepeatCount(2)
                lottie.setRepeatMode(1)
                lottie.addAnimatorListener(
                    MergedAnimatorListenerAdapter(lottie, targetView, 10)
                )
                lottie.playAnimation()
            }
        }
        progressActive = state.applyMode == ApplyMode.PROGRESS
        applyProgress(state.progressInfo)
        updateState(
            appliedState = state.applyMode,
            itemInfo = state.itemInfo,
            progress = state.progressInfo,
            isRestore = true
        )

        subscribe(EventKeyI.KEY, AwS588S0100000_23_I1(this, 63))
        subscribe(EventKeyIr.KEY, AwS588S0100000_23_I1(this, 66))
        subscribe(EventKeyP.KEY, AwS588S0100000_23_I1(this, 67))
        subscribe(EventKeyJ.KEY, AwS588S0100000_23_I1(this, 68))
        subscribe(EventKeyL.KEY, AwS588S0100000_23_I1(this, 69))
        subscribe(EventKeyFo.KEY, AwS588S0100000_23_I1(this, 64))
        subscribe(EventKeyN.KEY, AwS588S0100000_23_I1(this, 65))

        return root
    }

    override fun onUnbind() = Unit

    private fun updateState(
        appliedState: ApplyMode?,
        itemInfo: ItemInfo?,
        progress: LivePhotoProgress?,
        isRestore: Boolean
    ) {
        if (currentState == appliedState) {
            return
        }
        when (appliedState) {
            ApplyMode.PROGRESS -> {
                refreshDefaultState()
                updateIconForState(appliedState)
                progressView?.cancelAnimation()
                if (progressBubble?.scaleAnimator?.isRunning == true) {
                    currentState = appliedState
                    return
                }
                lottieView?.cancelAnimation()
                iconView?.let { icon -> ProgressAnimUtils.setIconAnimating(icon, false) }
                updateGradientVisibility(appliedState, allowShow = false)
                if (currentState != ApplyMode.PROGRESS && !isRestore) {
                    progressBubble?.clearDesc()
                    val bubbleDisabled: Boolean = if (bubbleConfigMode < 0) {
                        bubbleDisabledLazy!!.getValue() as Boolean
                    } else {
                        cachedBubbleDisabled ?: ProgressBubbleSetting.isDisabled().also { cachedBubbleDisabled = it }
                    }
                    progressActive = !bubbleDisabled
                }
                if (progressActive && (
                        currentState != ApplyMode.PROGRESS ||
                            progressBubble?.isShowing() == false
                        )
                ) {
                    if (progress?.timeMode == 2) {
                        progressBubble?.timeState = RemainTimeState.UPDATE_REMAIN_TIME
                    }
                    progressBubble?.show(
                        firstShow = !isRestore,
                        desc = if (isRestore) progress?.description ?: "" else itemInfo?.description ?: "",
                        remainTime = if (isRestore) progress?.remainTime ?: 0L else itemInfo?.durationMs ?: 0L,
                        onStartDismiss = AwS526S0100000_23_I1(this, 1601)
                    )
                } else {
                    containerLayout?.let { container ->
                        ViewUtils.setScaleX(container, 1.0f)
                        ViewUtils.setScaleY(container, 1.0f)
                        ViewUtils.setAlpha(container, 1.0f)
                    }
                    imageView?.let { resultImage -> ViewUtils.setTranslationY(resultImage, 0.0f) }
                }
            }
            ApplyMode.DEFAULT -> {
                refreshDefaultState()
                updateIconForState(appliedState)
                lottieView?.cancelAnimation()
                progressActive = false
                progressBubble?.dismiss(isSuccess = true, onOriginAnimate = AwS419S0200000_23_I1(this, appliedState, 120))
            }
            else -> {
                updateIconForState(appliedState)
                progressBubble?.clearDesc()
                progressActive = false
                progressBubble?.dismiss(isSuccess = true, onOriginAnimate = AwS526S0100000_23_I1(this, 1602))
            }
        }
        currentState = appliedState
    }

    private fun refreshDefaultState() {
        pluginView?.let { plugin ->
            ViewUtils.setVisibility(8, plugin)
        }
        pluginView = null
        val state = paramsHolder.params as LivePhotoParams?
        if (state?.applyMode == ApplyMode.DEFAULT) {
            updateIconForState(state.applyMode)
        }
    }

    private fun updateGradientVisibility(appliedState: ApplyMode?, allowShow: Boolean) {
        if (allowShow) {
            if (appliedState == ApplyMode.DEFAULT && pluginView == null) {
                gradientView?.let { gradient ->
                    ViewUtils.setVisibility(0, gradient)
                }
            }
        } else {
            gradientView?.let { gradient ->
                ViewUtils.setVisibility(8, gradient)
            }
        }
    }

    private fun updateIconForState(appliedState: ApplyMode?) {
        if (!AiLiveEditHelper.shouldShowAiLiveEntry()) {
            return
        }
        visibleState.value = pluginView == null
        if (pluginView != null) {
            imageView?.let { target ->
                val drawable = IconDrawableBuilder().apply {
                    resId = R.raw.icon_live_photo_ai
                    tintAttr = R.attr.a2m
                    widthPx = iconSizePx - DensityUtils.toPx(DimensionUtils.dimen(2))
                    heightPx = iconSizePx - DensityUtils.toPx(DimensionUtils.dimen(2))
                }.build(target.context)
                target.setImageDrawable(drawable)
            }
            val radius = colorPaddingPx + DensityUtils.toPx(DimensionUtils.dimen(2))
            imageView?.let { target ->
                DrawableUtils.setCornerRadii(target, radius, radius, radius, radius)
            }
            updateGradientVisibility(appliedState, allowShow = false)
        } else {
            if (gradientView == null) {
                imageView?.let { target ->
                    val drawable = IconDrawableBuilder().apply {
                        resId = R.raw.icon_color_live_photo_ai
                        widthPx = iconSizePx
                        heightPx = iconSizePx
                    }.build(target.context)
                    target.setImageDrawable(drawable)
                }
                imageView?.let { target ->
                    DrawableUtils.setCornerRadii(
                        target,
                        colorPaddingPx,
                        colorPaddingPx,
                        colorPaddingPx,
                        colorPaddingPx
                    )
                }
                updateGradientVisibility(appliedState, allowShow = true)
            } else {
                imageView?.let { target ->
                    val drawable = IconDrawableBuilder().apply {
                        resId = R.raw.icon_color_live_photo_gradient
                        widthPx = iconSizePx
                        heightPx = iconSizePx
                    }.build(target.context)
                    target.setImageDrawable(drawable)
                }
                imageView?.let { target ->
                    DrawableUtils.setCornerRadii(
                        target,
                        colorPaddingPx,
                        colorPaddingPx,
                        colorPaddingPx,
                        colorPaddingPx
                    )
                }
                if (appliedState == ApplyMode.DEFAULT) {
                    gradientView?.let { gradient ->
                        ViewUtils.setVisibility(0, gradient)
                    }
                }
            }
        }
    }

    private fun applyProgress(progress: LivePhotoProgress?) {
        if (progress == null) {
            return
        }
        progressView?.setProgress(progress.progress ?: 0)
        if (progress.progress == 100 || progress.remainTime == null) {
            progressBubble?.clearDesc()
        } else {
            progressBubble?.updateTitle(progress.remainTime)
            progressBubble?.setDesc(progress.description ?: "")
        }
    }
}
