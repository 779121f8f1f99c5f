package app.ui

import Y.ALAdapterS19S0200000_34_I1
import Y.ALAdapterS21S0100000_34_I1
import Y.AObjectS240S0100000_34_I1
import Y.AObserverS219S0100000_31_I1
import Y.AUListenerS258S0100000_26_I1

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import be.BaseComponent

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1

/**
 * 新剪辑按钮
 */
class NewEditButtonScene(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
    val shortVideoContext: ShortVideoContext,
    val imageView: SmartImageView
) : BaseComponent<NewEditButtonContract, NewEditButtonView, NewEditButtonState, NewEditButtonViewModel>(parentScene),
    NewEditButtonContract, DiContainerOwner {

    // 子场景视图
    var viewHolder: NewEditButtonView? = null

    // Settings 缓存
    private val settingsFlag = FeatureFlags.cacheMode
    private var editEnabledCache: Boolean? = null

    // Settings Lazy（flag < 0 时使用）
    private val editEnabledLazy: LazyValue<Boolean>? =
        if (settingsFlag < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(133)) else null

    // 展开/折叠状态
    private var isCollapsed = false           // 当前是否折叠
    private var collapsedPending = false
    private var wasFullyShown = false         // 是否已完全显示过
    private var currentAnimator: Animator? = null

    // 重置标记
    private var needsReset = false

    // APIs
    private val editTabStateApi: EditorTabStateApi by DiDelegates.inject(diContainer, EditorTabStateApi::class.java, null)
    private val newEditBtnApi: INewEditApi by DiDelegates.inject(diContainer, INewEditApi::class.java, null)
    val templateHelpApi: TemplateHelpApi by DiDelegates.inject(diContainer, TemplateHelpApi::class.java, null)

    companion object {
        /**
         * 隐藏卡片并恢复入口视图可点击
         */
        @JvmStatic
        fun resetCard(cardView: View, scene: NewEditButtonScene) {
            ViewUtils.setVisibility(8, cardView)
            ViewUtils.setAlpha(cardView, 0.0f)
            scene.viewHolder?.primaryView?.isClickable = true
            scene.viewHolder?.secondaryView?.isClickable = true
        }
    }

    override fun sceneFactory(): () -> NewEditButtonView =
        AwS537S0100000_34_I1(this, 278) as () -> NewEditButtonView

    override fun viewModelFactory(): () -> NewEditButtonViewModel =
        AwS537S0100000_34_I1(this, 277) as () -> NewEditButtonViewModel

    override fun initialStateFactory(): () -> NewEditButtonState =
        AFwS156S0000000_31_I1.`get$arr$`(138) as () -> NewEditButtonState

    override fun buttonHeight(): Int = currentState().height

    override fun onCreate() {
        super.onCreate()
        configure(AFwS204S0000000_31_I1.`get$arr$`(37))

        // 监听编辑Tab状态变化
        editTabStateApi.tabState().observe(this, AObserverS219S0100000_31_I1(this, 3))

        // 监听新剪辑按钮状态
        newEditBtnApi.buttonEvents().subscribe(this, AObjectS240S0100000_34_I1(this, 10))
        newEditBtnApi.guideEvents().subscribe(this, AObjectS240S0100000_34_I1(this, 11))

        // 监听模板辅助状态
        templateHelpApi.templateEvents().subscribe(this, AObjectS240S0100000_34_I1(this, 12))

        if (isEditEnabled()) {
            if (ExperimentGate.isEnabled()) return
            templateHelpApi.expandEvents()?.subscribe(this, AObjectS240S0100000_34_I1(this, 13))
        }
    }

    /**
     * 获取编辑功能开关，带缓存避免重复调用
     */
    private fun isEditEnabled(): Boolean {
        return if (settingsFlag < 0) {
            editEnabledLazy!!.getValue()
        } else {
            editEnabledCache ?: let {
                val value = (NewEditExperiment.isEnabled() || ExperimentGate.isEnabled()) && EditorSupport.isSupported()
                editEnabledCache = value
                value
            }
        }
    }

    // ============ 卡片展开/收起动画 ============

    /**
     * 根据进度切换卡片展开/收起
     */
    fun onCollapseProgress(progress: Float?) {
        val holder = viewHolder ?: return
        val cardView = holder.cardView ?: return
        val labelView = holder.labelView ?: return
        val iconView: ImageView = holder.iconView ?: return
        if (isEditEnabled() && progress != null) {
            val collapsed = progress <= 0.05f
            if (collapsed == isCollapsed) {
                return
            }
            collapsedPending = collapsed
            isCollapsed = collapsed
            currentAnimator?.cancel()
            if (collapsed) {
                showCard(cardView, labelView, iconView)
                return
            }
            hideCard(cardView, iconView)
            return
        }
        resetCard(cardView, this)
    }

    /**
     * 收起卡片：宽度收到 148dp 并淡出，图标与入口视图淡入
     */
    private fun hideCard(cardView: View, iconView: View) {
        val startWidth = cardView.width
        val targetWidth = RoundUtils.round(DimenUtils.dpToPx(148.0f))
        val startAlpha = cardView.alpha
        val primaryView = viewHolder?.primaryView
        val animatorSet = AnimatorSet()
        val widthAnimator = ValueAnimator.ofInt(startWidth, targetWidth)
        widthAnimator.duration = 400L
        widthAnimator.interpolator = AccelerateDecelerateInterpolator()
        widthAnimator.addUpdateListener(AUListenerS258S0100000_26_I1(cardView, 14))
        val alphaAnimator = ValueAnimator.ofFloat(startAlpha, 0.0f)
        alphaAnimator.duration = 400L
        alphaAnimator.interpolator = AccelerateDecelerateInterpolator()
        alphaAnimator.addUpdateListener(AUListenerS258S0100000_26_I1(cardView, 11))
        val iconAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        iconAnimator.duration = 300L
        iconAnimator.interpolator = AccelerateDecelerateInterpolator()
        iconAnimator.addUpdateListener(AUListenerS258S0100000_26_I1(iconView, 13))
        val primaryAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        primaryAnimator.duration = 300L
        primaryAnimator.interpolator = AccelerateDecelerateInterpolator()
        primaryAnimator.addUpdateListener(AUListenerS258S0100000_26_I1(primaryView, 12))
        animatorSet.playTogether(widthAnimator, alphaAnimator, iconAnimator, primaryAnimator)
        animatorSet.addListener(ALAdapterS19S0200000_34_I1(cardView, this, 2))
        animatorSet.start()
        currentAnimator = animatorSet
    }

    /**
     * 展开卡片：宽度从 148dp 拉到父容器剩余宽度并淡入，图标与入口视图淡出
     */
    private fun showCard(cardView: View, labelView: View, iconView: View) {
        ViewUtils.setVisibility(0, cardView)
        val parent: ViewParent? = cardView.parent
        if (parent is View) {
            val edgeMargin = RoundUtils.round(DimenUtils.dpToPxInt(12))
            val targetWidth = parent.width - labelView.right - edgeMargin
            val startWidth = RoundUtils.round(DimenUtils.dpToPx(148.0f))
            val primaryView = viewHolder?.primaryView
            val primaryAlpha = primaryView?.alpha ?: 1.0f
            val animatorSet = AnimatorSet()
            val widthAnimator = ValueAnimator.ofInt(startWidth, targetWidth)
            widthAnimator.duration = 400L
            widthAnimator.interpolator = AccelerateDecelerateInterpolator()
            widthAnimator.addUpdateListener(AUListenerS258S0100000_26_I1(cardView, 18))
            val alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            alphaAnimator.duration = 400L
            alphaAnimator.interpolator = AccelerateDecelerateInterpolator()
            alphaAnimator.addUpdateListener(AUListenerS258S0100000_26_I1(cardView, 15))
            val iconAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
            iconAnimator.duration = 300L
            iconAnimator.interpolator = AccelerateDecelerateInterpolator()
            iconAnimator.addUpdateListener(AUListenerS258S0100000_26_I1(iconView, 17))
            val primaryAnimator = ValueAnimator.ofFloat(primaryAlpha, 0.0f)
            primaryAnimator.duration = 300L
            primaryAnimator.interpolator = AccelerateDecelerateInterpolator()
            primaryAnimator.addUpdateListener(AUListenerS258S0100000_26_I1(primaryView, 16))
            animatorSet.playTogether(widthAnimator, alphaAnimator, iconAnimator, primaryAnimator)
            animatorSet.addListener(ALAdapterS21S0100000_34_I1(this, 5))
            animatorSet.start()
            currentAnimator = animatorSet
        }
    }

    fun onSlideOffset(offset: Float?) {}

    /**
     * 滑动进度回调，按钮透明度随进度反向变化
     */
    fun onSlideProgress(progress: Float?) {
        if (progress == null) {
            return
        }
        applySlideOffset(1 - progress)
    }

    /**
     * 按钮出现动画（slide progress → 1f）
     */
    private fun applySlideOffset(progress: Float) {
        // 按钮状态重置（只执行一次）
        if (needsReset) {
            viewHolder?.primaryView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            viewHolder?.secondaryView?.let { ViewUtils.setVisibility(View.GONE, it) }
            needsReset = false
        }

        // 按进度设置按钮透明度
        viewHolder?.primaryView?.let { ViewUtils.setAlpha(it, progress) }

        // 根据 progress 设置可见性
        if (progress == 0f) {
            wasFullyShown = false // 离开完全展示状态，重置标记
            viewHolder?.primaryView?.let { ViewUtils.setVisibility(View.INVISIBLE, it) }
        } else {
            viewHolder?.primaryView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        }

        // 完全显示时记录一次曝光
        if (progress == 1f && !wasFullyShown) {
            GuideTracker.reportShow(true, shortVideoContext)
            wasFullyShown = true
        }
    }

    /**
     * 启动新剪辑流程
     */
    fun openNewEdit() {
        if (EditorProGate.isEnabled()) {
            // EditorPro 开启时，直接跳转到编辑页
            EditorLauncher.openEditor(
                parentScene = parentScene,
                shortVideoContext = shortVideoContext,
                allowSelectPhotoVideo = true,
                animStartTime = System.currentTimeMillis(),
                newEditEntry = true
            )
            GuideTracker.reportEnter("new_edit", shortVideoContext, false)
        } else {
            // 弹出新剪辑引导
            newEditBtnApi.showNewEditGuide()
        }

        GuideTracker.reportClick(true, shortVideoContext)
    }

    /**
     * 启动进入编辑页
     */
    fun launchEditor() {
        val activity: Activity = parentScene.requireActivity()
        EditorPageLauncher.launch(activity, shortVideoContext, parentScene)
        PlayEventReporter.report(shortVideoContext)
    }

    /**
     * 刷新新剪辑入口
     */
    fun refreshEditEntry() {
        templateHelpApi.setEditEntryEnabled(!ExperimentGate.isEnabled())
    }

    /**
     * 禁用新剪辑入口
     */
    fun disableEditEntry() {
        templateHelpApi.setEditEntryEnabled(false)
    }

    /**
     * 关闭按钮点击
     *
     * 仅发送 click_cross 事件
     */
    fun onCrossClicked() {
        editTabStateApi.sendEvent("click_cross")
    }
}
