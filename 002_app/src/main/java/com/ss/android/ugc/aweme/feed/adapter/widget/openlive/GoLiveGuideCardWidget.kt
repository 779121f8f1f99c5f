package com.ss.android.ugc.aweme.feed.adapter.widget.openlive

import app.ui.ActionButton
import app.ui.DpConverter
import app.ui.ExtraCardHelper
import app.ui.ExtraCardType
import app.ui.FeatureConfig
import app.ui.HandlerConfig
import app.ui.Logger
import app.ui.MainHandler
import app.ui.ServiceLocator
import app.ui.TouchEffectPresets
import app.ui.TouchEffects
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.WidgetScope

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdkapi.host.IHostStrategy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.AbsLivePreviewBottomCardWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel

import kotlin.jvm.internal.AFwS209S0000000_34_I1

import online.lihon.tiktok.R

import webcast.api.room.PreviewGoLiveAnchorPoint

class GoLiveGuideCardWidget : AbsLivePreviewBottomCardWidget(){

    // 小于0时使用延迟初始化的Handler
    val useLazyHandler = HandlerConfig.mode
    var handler: Handler? = null

    var anchorPoint: PreviewGoLiveAnchorPoint? = null

    // UI组件
    var iconView: TuxIconView? = null
    var titleView: TuxTextView? = null
    var contentView: TuxTextView? = null
    var actionButton: ActionButton? = null

    // 相关容器或背景view
    var tipsContainer: ViewGroup?= null

    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null

    val logTag = "GoLiveGuideCardWidget"

    // 延迟自动隐藏
    var hideRunnable: Runnable? = null

    val mContainer: ViewGroup? by lazy {
        containerView
    }

    var pendingText: String? = null

    val goLiveGuideViewModel: GoLiveGuideVM by GoLiveGuideVM::class.let { viewModelClass ->
        provideViewModelDelegate(
            this,
            viewModelClass,
            WidgetScope.WIDGET,
            { viewModelClass.java.name },
            getDefaultViewModelProviderFactoryProducer(this),
            WidgetWithoutSyncConfig.initVmWithoutSync
        )
    }

    var lastRoomId = -1L

    // 添加survey相关ViewModel
    val surveyViewModel: PreviewSurveyViewModel? by PreviewSurveyViewModel::class.let { viewModelClass ->
        provideViewModelDelegate(
            this,
            viewModelClass,
            WidgetScope.WIDGET,
            { viewModelClass.java.name },
            getDefaultViewModelProviderFactoryProducer(this),
            WidgetWithoutSyncConfig.initVmWithoutSync
        )
    }

    // 添加延迟初始化
    val lazyHandler: Lazy<Handler>? = if (useLazyHandler < 0) {
        lazy { Handler(Looper.getMainLooper()) }
    } else null

    override fun setupViews() {
        // 设置点击效果
        TouchEffects.applyEffect(iconView, TouchEffectPresets.iconPressEffect.value)
        iconView?.let {
            ViewUtils.setDebounceClickListener(it, View.OnClickListener {
                hideGuide()
            })
        }
        tipsContainer?.let {
            ViewUtils.setClickListener(it, View.OnClickListener {
                hideGuide()
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dia
    }

    override fun onInit(dataList: Array<out Any?>) {
        iconView = findViewById(R.id.jjj)
        titleView = findViewById(R.id.jjm)
        contentView = findViewById(R.id.jjl)
        actionButton = findViewById(R.id.jji)
        tipsContainer = findViewById(R.id.jjk)

        // 监听 survey 状态变化
        surveyViewModel?.surveyEvent?.observe(this, {
            hideGuide()
        }, false)

        // 支持动态化，是否支持card渐变背景
        val cardType = ExtraCardType.GO_LIVE_CARD
        if (ExtraCardHelper.supportsGradientBackground(cardType)) {
            // 设置渐变背景
            tipsContainer?.background = ExtraCardHelper.createBackground(cardType, context, DpConverter.dpToPx(12), R.attr.zz)
        }
        // 获取按钮配置
        val exp = ExtraCardHelper.getCardDetail(cardType)
        // 是否支持圆角按钮样式
        if (exp?.optButtonCorner == true) {
            actionButton?.setCornerStyle(AFwS209S0000000_34_I1.`get$arr$`(105))
        }
    }

    override fun onLoad(dataList: Array<out Any?>) {
        super.onLoad(dataList)
        if (!FeatureConfig.get().enableContainer) {
            showGuide(anchorPoint)
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onUnload() {
        ServiceLocator.getService(IHostStrategy::class.java).release()
    }

    override fun onDetach() {
        super.onDetach()
        hideGuide()
    }

    /**
     * 滑动后隐藏go live气泡
     */
    override fun onPageSelected(position: Int) {
        hideGuide()
    }

    /**
     * 显示go live气泡
     */
    fun showGuide(point: PreviewGoLiveAnchorPoint?) {
        if (point == null) return

        // 添加与broadcast弹窗互斥判断
        if (viewModel()?.broadcastCardShowing?.value == true) {
            return
        }

        if (viewModel()?.extraCardShowing?.value == true) {
            return
        }

        val surveyState = surveyViewModel?.surveyState
        if (surveyState != null && surveyState.isShowing) {
            return
        }

        val survey = surveyViewModel
        if (survey != null && survey.surveyState.isRequested) {
            return
        }

        // ---------- 校验roomId ----------
        val room = previewData()?.room
        if (room == null || point.roomId != room.id) {
            return
        }

        // 更新锚点
        anchorPoint = point
        // 检查标记，是否属于显示状态
        if (previewData()?.isGoLiveGuideShowing == true) {
            return
        }
        previewData()?.isGoLiveGuideShowing = true
        // 标记go live气泡显示中
        viewModel()?.goLiveGuideShowing?.value = true
        viewModel()?.goLiveGuideShown = true

        // 显示goLive气泡
        tipsContainer?.let { ViewUtils.applyViewAlpha(0f, it) }
        // 文本框也更新设置
        titleView?.text = anchorPoint?.title
        contentView?.text = anchorPoint?.content

        tipsContainer?.let { ViewVisibility.makeVisible(it) }
        tipsContainer?.let {
            ViewUtils.setViewTranslationY(0f, it)   // 确保初始位置
        }

        show()

        tipsContainer?.let { container ->
            // 布局完成后再显示气泡
            HandlerHook.viewPost(container, Runnable {
                ViewUtils.applyViewAlpha(1f, container)
            })
        }
    }

    /**
     * 隐藏go live气泡
     */
    fun hideGuide() {
        // 添加显示状态检查
        val data = previewData()
        if (data == null || !data.isGoLiveGuideShowing) {
            return
        }
        // 取消自动隐藏任务
        hideRunnable?.let { runnable ->
            (if (useLazyHandler < 0) {
                lazyHandler!!.value
            } else {
                handler ?: MainHandler.get().also { handler = it }
            }).removeCallbacks(runnable)
        }
        hideRunnable = null
        previewData()?.isGoLiveGuideShowing = false

        // 清除go live气泡显示标记
        viewModel()?.goLiveGuideShowing?.value = false

        showAnimator?.cancel()
        showAnimator = null
        hideAnimator?.cancel()
        hideAnimator = null

        mContainer?.let { constraintLayout ->
            val count = constraintLayout.childCount
            for (i in 0 until count) {
                val child = constraintLayout.getChildAt(i)
                if (child.id != R.id.cnt) {
                    ViewUtils.setViewAlpha(child, 1f)
                }
            }
            ViewUtils.setViewTranslationY(0f, constraintLayout)
        }

        tipsContainer?.let { ViewUtils.setViewTranslationY(0f, it) }
        hide()
        Logger.i(logTag, "translation bottomTips to hide guide translationY:0")
    }

    /**
     * 动画淡出
     */
    fun animateGuideOut() {
        val data = previewData()
        if (data == null || !data.isGoLiveGuideShowing) {
            return
        }
        // 动画进行中不重复执行
        if (hideAnimator?.isRunning == true) {
            return
        }
        if (mContainer == null) {
            return
        }
        // 容器向下移动tips高度加12dp
        val startTipsTranslationY = mContainer?.translationY ?: 0f
        val startTipsTargetY = ((tipsContainer?.height ?: 0) + DpConverter.dpToPx(12)).toFloat()

        // 使用 ValueAnimator 创建一个动画
        val tipAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L // 动画持续时间为 300 毫秒

            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                // 根据动画的进度调整容器的平移
                val tipsTargetHideY = startTipsTranslationY + (startTipsTargetY - startTipsTranslationY) * fraction
                mContainer?.let { ViewUtils.setViewTranslationY(tipsTargetHideY, it) }
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideGuide()
                }
            })
        }

        Logger.i(logTag, "translation bottomTips to hide guide translationY:$startTipsTranslationY")
        tipAnimator.start()
        hideAnimator = tipAnimator
    }
}
