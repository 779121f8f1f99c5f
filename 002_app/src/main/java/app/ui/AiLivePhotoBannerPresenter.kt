package app.ui

import Y.ATListenerS360S0100000_23_I1
import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.legacy.StickerConfig2
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import online.lihon.tiktok.R

/**
 * Edit toolbar entry for AI live photos: guide banner, progress tip and entry icon.
 */
class AiLivePhotoBannerPresenter(
    owner: LifecycleOwner,
    diContainer: DiContainer
) : Dimens(
    owner,
    null,
    ToolbarStateFactoryB(AwS526S0100000_23_I1(diContainer, 1472))
), DiContainerOwner {
    // Below zero the tip flag is read through [aiLiveFlag], otherwise it is cached in [cachedForceStyle].
    val mode = FeatureFlags52.lazyMode
    var cachedForceStyle: Boolean? = null

    var stubView: ViewStub? = null
    var frameLayout: FrameLayout? = null
    var progressBar: ProgressArcView? = null
    var toast: CountdownTipView? = null
    var banner: View? = null
    var defaultIcon: View? = null
    var lastState: ApplyMode? = null
    var visible: Boolean = false

    private val diContainerRef: DiContainer = diContainer

    private val editToolbarApi: EditToolbarApi by DiDelegates.inject(diContainer, EditToolbarApi::class.java, null)

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    private val aILivePhotoApi: AILivePhotoApi? by DiDelegates.injectOptional(diContainer, AILivePhotoApi::class.java, null)

    private val activity: FragmentActivity by DiDelegates.inject(diContainer, FragmentActivity::class.java, null)

    val aiLiveFlag: Lazy<*>? = if (mode < 0) lazy(AFwS144S0000000_23_I1.`get$arr$`(688)) else null

    override fun getBannerViews(): ClickEvent8 {
        return ClickEvent8(
            rootView,
            bannerImage,
            iconContainer ?: throw IllegalArgumentException("Required value was null."),
            iconView,
            textView,
            frameLayout
        )
    }

    override fun clearViewAnimations() {
        super.clearViewAnimations()
        progressBar?.clearAnimation()
        toast?.clearAnimation()
    }

    override fun observeState() {
        observeEvent(AiLiveToolbarInitEvent, Lifecycle.State.CREATED, AwS557S0100000_23_I1(this, 1001))
    }

    fun refreshBanner() {
        banner?.let { ViewUtils.setVisibility(8, it) }
        banner = null
        if (stateHolder.value.state == ApplyMode.DEFAULT) {
            bindBannerIcon()
        }
        val em = stateHolder.value
        ViewUtils.updateVisibility(textView, if (em.hasAiIcon) 0 else 8)
        ViewUtils.setAlpha(textView, if (em.fullAlpha) 1.0f else 0.5f)
    }

    fun setDefaultIconVisible(visible: Boolean) {
        if (visible) {
            if (stateHolder.value.state == ApplyMode.DEFAULT && banner == null) {
                defaultIcon?.let { ViewUtils.setVisibility(0, it) }
            }
        } else {
            defaultIcon?.let { ViewUtils.setVisibility(8, it) }
        }
    }

    fun updateProgress(progressInfo: LivePhotoProgress?) {
        if (progressInfo == null) return

        val progress = progressInfo.progress ?: 0
        progressBar?.setProgress(progress)

        val duration = progressInfo.duration
        if (progressInfo.progress != 100 && duration != null) {
            toast?.updateTitle(duration)
            toast?.setDesc(progressInfo.text ?: "")
            return
        }
        toast?.clearDesc()
    }

    fun bindBannerIcon() {
        if (!AiLiveEditHelper2.isEnabled()) {
            return
        }

        val tv = textView
        if (banner != null) {
            tv.text = ""
        } else {
            tv.setText(2131820718)
        }

        if (banner != null) {
            bannerImage.setImageDrawable(IconDrawableBuilder().apply {
                iconRes = R.raw.icon_live_photo_ai
                tintColorAttr = R.attr.a2m
                width = iconSize - DensityUtils.toPx(DimensionUtils.dp(2))
                height = iconSize - DensityUtils.toPx(DimensionUtils.dp(2))
            }.build(bannerImage.context))
            val padding = iconPadding + DensityUtils.toPx(DimensionUtils.dp(2))
            DrawableUtils.applyPadding(bannerImage, padding, padding, padding, padding, 16)
            setDefaultIconVisible(false)
            return
        }
        val useColorfulIcon = defaultIcon != null &&
            !SettingsManager2.getInstance().getBooleanValue(31744, "studio_ai_alive_icon_default_white", true, false)
        if (useColorfulIcon) {
            bannerImage.setImageDrawable(IconDrawableBuilder().apply {
                iconRes = R.raw.icon_color_live_photo_gradient
                width = iconSize
                height = iconSize
            }.build(bannerImage.context))
            DrawableUtils.applyPadding(bannerImage, iconPadding, iconPadding, iconPadding, iconPadding, 16)
            setDefaultIconVisible(true)
            return
        }
        bannerImage.setImageDrawable(IconDrawableBuilder().apply {
            iconRes = R.raw.icon_color_live_photo_ai
            width = iconSize
            height = iconSize
        }.build(bannerImage.context))
        DrawableUtils.applyPadding(bannerImage, iconPadding, iconPadding, iconPadding, iconPadding, 16)
        setDefaultIconVisible(false)
    }

    fun hideBanner() {
        if (banner == null) {
            return
        }
        val tag = textView.tag
        if (tag is Animator) {
            tag.cancel()
        }
        ViewUtils.updateVisibility(textView, 8)
    }

    override fun onEditEvent(type: StickerConfig2) {
        super.onEditEvent(type)
        if (type.info.type == 1800) {
            if (stubView?.parent is ViewGroup) {
                stubView?.let { ViewUtils.inflate(it) }

                frameLayout = avatarView?.findViewById(R.id.ar_)
                defaultIcon = avatarView?.findViewById(R.id.ar2)
                if (!AiLiveEditHelper2.isEnabled()) {
                    setDefaultIconVisible(false)
                    defaultIcon = null
                }
                progressBar = avatarView?.findViewById(R.id.t9e)
                if (toast == null) {
                    toast = CountdownTipView(bannerImage, frameLayout, bannerImage.context)
                }
                if (toast?.parent == null) {
                    val rootLayout = rootView
                    if (rootLayout is ViewGroup) {
                        rootLayout.addView(toast, 0)
                    }
                    rootView.setOnTouchListener(ATListenerS360S0100000_23_I1(this, 10))
                }
            }
            visible = type.state == ApplyMode.PROGRESS
            updateProgress(type.progressInfo)
            transitionState(type.state, type.progressInfo, true)

            val state = Lifecycle.State.CREATED
            observeEvent(AiLiveProgressEvent, state, AwS557S0100000_23_I1(this, 1005))
            observeEvent(AiLiveStateChangedEvent, state, AwS557S0100000_23_I1(this, 1006))
            observeEvent(AiLiveBannerEvent, state, AwS557S0100000_23_I1(this, 1007))
            observeEvent(AiLiveTipEvent, state, AwS557S0100000_23_I1(this, 1008))
            observeEvent(AiLiveResultEvent, state, AwS557S0100000_23_I1(this, 1002))
            observeEvent(AiLiveCancelEvent, state, AwS557S0100000_23_I1(this, 1003))
            observeEvent(AiLiveRetryEvent, state, AwS557S0100000_23_I1(this, 1004))

            if (!AiLivePhotoBottomBarCLA.isEnabled() && AiLiveEditHelper2.isAiLivePhoto(model)) {
                refreshBanner()
            }

            if (!ContentSourceUtils.isFromAlbum(model) &&
                !ContentSourceUtils.isFromTemplate(model)
            ) {
                AiLiveEditUtils.preload(model)
            }

            if (model.aiLivePhotoModel.hasPendingTask()) {
                AiLiveEditUtils.refreshState(model, false)
                val taskId = model.aiLivePhotoModel.taskId
                if (taskId != null) {
                    val service: AlbumAiContentService? = AlbumAiContentServiceProvider.get()
                    service?.cancelTask(taskId, null)
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        stubView = view.findViewById<ViewStub>(R.id.view_stub_ai_live_plugin)
        var bannerView: View? = null
        if (!model.aiLivePhotoModel.pageDataCache.hasCheckShowBanner) {
            model.aiLivePhotoModel.updatePageDataCache(AFwS191S0000000_23_I1.`get$arr$`(456))
            if (AiLiveEditHelper2.canShowBanner(model)) {
                val editModel = model
                activity
                if (!EditSceneUtils.shouldSkipBanner(editModel) &&
                    (!ShootGuideExperiment.isEnabled() || model.aiLivePhotoModel.shootGuideType != 1)
                ) {
                    // Count banner impressions per page type
                    if (BannerNewModelExperiment.isEnabled()) {
                        if (StoryUtils.isStory(model)) {
                            val keva: Keva = AiLiveBannerStore.keva
                            keva.storeInt(
                                "STORY_EDIT_BANNER_SHOW_TIMES_NEW_MODEL",
                                keva.getInt("STORY_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", 0) + 1
                            )
                        } else {
                            val keva: Keva = AiLiveBannerStore.keva
                            keva.storeInt(
                                "MAIN_EDIT_BANNER_SHOW_TIMES_NEW_MODEL",
                                keva.getInt("MAIN_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", 0) + 1
                            )
                        }
                    } else if (StoryUtils.isStory(model)) {
                        val keva: Keva = AiLiveBannerStore.keva
                        keva.storeInt(
                            "STORY_EDIT_BANNER_SHOW_TIMES",
                            keva.getInt("STORY_EDIT_BANNER_SHOW_TIMES", 0) + 1
                        )
                    } else {
                        val keva: Keva = AiLiveBannerStore.keva
                        keva.storeInt("MAIN_EDIT_BANNER_SHOW_TIMES", keva.getInt("MAIN_EDIT_BANNER_SHOW_TIMES", 0) + 1)
                    }
                    AiLiveBannerStore.keva.storeLong("BANNER_SHOW_TIME_MS", System.currentTimeMillis())
                    model.aiLivePhotoModel.updatePageDataCache(AFwS191S0000000_23_I1.`get$arr$`(457))
                    val inflated = ViewUtils.inflate(view.findViewById<ViewStub>(R.id.ar3))
                    bannerView = inflated
                    val bannerBackground = view.findViewById<View>(R.id.ar4)
                    bannerBackground.background = RoundedBackgroundBuilder().apply {
                        colorAttr = R.attr.a00
                        cornerRadius = DensityUtils.toPx(DimensionUtils.dp(18)).toFloat()
                    }.build(inflated.context)
                    if (BannerStyleExperiment.isEnabled()) {
                        val layoutParams = bannerBackground.layoutParams as ViewGroup.LayoutParams
                        layoutParams.height = DensityUtils.toPx(DimensionUtils.dp(40))
                        ViewUtils.setViewLayoutParams(bannerBackground, layoutParams)
                        val titleView = view.findViewById<TuxTextView>(R.id.ar7)
                        if (titleView != null) {
                            titleView.typeface = FontUtils.createTypeface(0.0f, 400, 10.0f, 1.0f, null, 0.0f, 0, null, 241)
                            titleView.setTuxFontSize(10.0f)
                            titleView.text = AiLiveTexts.get(AiLiveTextKey.EDITING_PAGE_TOOLBAR_NEW_MODEL)
                            ViewUtils.updateVisibility(titleView, 0)
                        }
                        val subtitleView = view.findViewById<View>(R.id.ar5)
                        if (subtitleView != null) {
                            ViewUtils.setVisibility(8, subtitleView)
                        }
                    }
                }
            }
        }
        banner = bannerView
        hideBanner()
    }

    override fun onTipRequested(action: Int) {
        if (banner != null) return
        if (ShootGuideExperiment.isEnabled() && model.aiLivePhotoModel.shootGuideType == 2) return
        super.onTipRequested(action)
    }

    fun transitionState(state: ApplyMode?, progressInfo: LivePhotoProgress?, restore: Boolean) {
        if (lastState == state) {
            return
        }
        when (state) {
            ApplyMode.PROGRESS -> {
                refreshBanner()
                bindBannerIcon()
                progressBar?.startProgress()
                val tip = toast
                if (tip != null) {
                    val animatorSet = tip.animatorSet
                    if (animatorSet != null && animatorSet.isRunning) {
                        lastState = state
                        return
                    }
                }
                getProgressArc().cancelAnimation()
                ProgressAnimUtils.setAnimating(iconView, false)
                setDefaultIconVisible(false)
                if (lastState != ApplyMode.PROGRESS && !restore) {
                    toast?.clearDesc()
                    val value: Boolean
                    if (mode < 0) {
                        value = aiLiveFlag!!.value as Boolean
                    } else {
                        var cached = cachedForceStyle
                        if (cached == null) {
                            cached = AiLiveTipSettings.isTipDisabled()
                            cachedForceStyle = cached
                        }
                        value = cached
                    }
                    visible = !value
                }
                // A progress tip that is already showing is left as it is
                if (visible && (lastState != ApplyMode.PROGRESS || toast?.isShowing == false)) {
                    val tipInfo = editToolbarApi.getAiLiveTipInfo()
                    if (progressInfo?.status == 2) {
                        toast?.tipMode = TipMode.UPDATE_REMAIN_TIME
                    }
                    val countdownTip = toast
                    if (countdownTip != null) {
                        val desc = if (restore) {
                            progressInfo?.text ?: ""
                        } else {
                            tipInfo?.text ?: ""
                        }
                        val remainTime = if (restore) {
                            progressInfo?.duration ?: 0L
                        } else {
                            tipInfo?.remainTime ?: 0L
                        }
                        CountdownTipView.show(
                            countdownTip,
                            !restore,
                            desc,
                            remainTime,
                            null,
                            AwS526S0100000_23_I1(this, 1473),
                            8
                        )
                    }
                    lastState = state
                    return
                }
                frameLayout?.let {
                    ViewUtils.applyAlpha(it, 1.0f)
                    ViewUtils.applyScaleX(it, 1.0f)
                    ViewUtils.applyScaleY(it, 1.0f)
                }
                ViewUtils.applyTranslationY(bannerImage, 0.0f)
            }
            ApplyMode.SUCCESS -> {
                refreshBanner()
                bindBannerIcon()
                toast?.clearAnimation()
                getProgressArc().cancelAnimation()
                visible = false
                toast?.let { CountdownTipView.dismiss(it, true, AwS526S0100000_23_I1(this, 1474), 2) }
            }
            else -> {
                bindBannerIcon()
                toast?.clearDesc()
                toast?.clearAnimation()
                visible = false
                toast?.let { CountdownTipView.dismiss(it, true, AwS526S0100000_23_I1(this, 1475), 2) }
            }
        }
        lastState = state
    }

    override fun getDiContainer(): DiContainer = diContainerRef
}
