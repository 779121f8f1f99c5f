package com.ss.android.ugc.aweme.tako.botpage.components.loading

import Y.ARunnableS0S1201000_14_I1
import Y.AUListenerS221S0200000_14_I1
import android.animation.ValueAnimator
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AbilityHost
import app.ui.AbilityLazyConfig
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AttrResolver
import app.ui.BindItem
import app.ui.BooleanUtils
import app.ui.BubbleView
import app.ui.ChildBindListener
import app.ui.ChildCountUtils
import app.ui.ClickUtils
import app.ui.ColorValueCallback
import app.ui.ConstraintLayoutParams
import app.ui.DarkModeChecker
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.LazyAbilityHolder
import app.ui.LoadingItemView
import app.ui.LoadingLayoutExperiment
import app.ui.LoadingOptimizationFlags
import app.ui.LoadingReplaySetting
import app.ui.LoadingStyleExperiment
import app.ui.LoadingTextExperiment
import app.ui.LottieAnimationView
import app.ui.LottieProperties
import app.ui.MarginUtils
import app.ui.MessageModel
import app.ui.NewThinkingPanelFlag
import app.ui.RtlUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopeState
import app.ui.ScreenUtils
import app.ui.StringChecks
import app.ui.TakoFeatureToggle
import app.ui.TextLayoutBuilder
import app.ui.TextLoadingHelper
import app.ui.TuxIconParams
import app.ui.ViewChildSequence
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.ViewVisibilityUtils
import app.ui.WidthAnimListener
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.ThinkingProcessInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AFwS250S0000000_33_I1
import kotlin.jvm.internal.AwS459S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import lottie.KeyPath
import online.lihon.tiktok.R

class TakoLoadingAssem : ReusedUISlotAssem<TakoLoadingAssem>(), AssemBindable, ScopeProvider {

    var textHelper: TextLoadingHelper? = null

    // 缓存特性开关状态
    var featureEnabledCache: Boolean? = null

    var feedView: ITakoContextAbility? = null
    var editModel: ITakoAIBotUIAbility? = null
    var containerLayout: LinearLayoutCompat? = null
    var lottieView: LottieAnimationView? = null
    var bubbleView: BubbleView? = null
    var layout: ConstraintLayout? = null
    var textView: TuxTextView? = null
    var livePlayer: Boolean? = null
    var lastUuid: String? = null
    var currentTag: Int = 0
    var animator: ValueAnimator? = null
    var viewPager: Boolean = false
    var pendingText: String? = null
    var bubble2: BubbleView? = null

    @Volatile
    var lazyAbility: LazyAbilityHolder? = null
    var abilityHost: AbilityHost? = null
    var scopeState: ScopeState? = null

    // 小于 0 时能力与辅助对象通过 lazy 获取，否则按需查找并缓存
    val lazyMode: Int = AbilityLazyConfig.mode

    val cardState: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS536S0100000_33_I1(this, 577)) else null
    val lazyContext: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS536S0100000_33_I1(this, 579)) else null
    var isFirstShow: String = ""
    val lazyHelper: Lazy<Any?>? = if (lazyMode < 0) lazy(AFwS158S0000000_33_I1.`get$arr$`(228)) else null
    val lazyBool: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS536S0100000_33_I1(this, 578)) else null

    companion object {
        @JvmField
        val takoLazyAbilityProps: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(
                TakoLoadingAssem::class.java,
                "takoLazyAbility",
                "getTakoLazyAbility()Lcom/ss/android/ugc/aweme/tako/botpage/vm/ability/ITakoLazyAbility;",
                0
            )
        )
    }

    fun hideLoading(forceRestart: Boolean) {
        if (LoadingTextExperiment.isEnabled()) {
            cancelAnimator()
        }
        if (forceRestart) {
            lottieView?.cancelAnimation()
        }
        if (forceRestart || lottieView?.isAnimating == false) {
            lottieView?.setProgress(0f)
            lottieView?.playAnimation()
            applyDirection(DensityUtils.roundToPx(DimensionUtils.dp(5)), 0)
        }
        bubbleView?.let { ViewUtils.applyVisibility(it, 0) }
        textView?.let {
            it.text = ""
            ViewUtils.setVisibility(it, 8)
        }
    }

    /**
     * 显示文本(显示实际文案)
     */
    fun showText(str: String) {
        if (textView == null) {
            return
        }
        if (textView?.visibility != View.VISIBLE) {
            textView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        }
        textView?.text = str
        // 根据文本方向设置布局方向
        livePlayer = TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(str, 0, str.length)
        layout?.layoutDirection = if (livePlayer ?: RtlUtils.isLayoutRtl(contentView)) 1 else 0
        applyDirection(0, DensityUtils.roundToPx(DimensionUtils.dp(5)))
    }

    fun getAbility(): ITakoAIBotUIAbility? {
        if (lazyMode < 0) {
            return cardState!!.value as ITakoAIBotUIAbility?
        }
        return editModel
            ?: AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoAIBotUIAbility::class.java, null)
                .also { editModel = it }
    }

    fun forEachChild(target: ViewGroup, action: (Int, LoadingItemView?) -> Unit) {
        ViewChildSequence(target as LinearLayoutCompat, 11).forEachIndexed { index, child ->
            action(index, (child as View).findViewById<LoadingItemView>(R.id.tv_loading))
        }
    }

    fun getHelper(): TextLoadingHelper {
        if (lazyMode < 0) {
            return lazyHelper!!.value as TextLoadingHelper
        }
        return textHelper ?: TextLoadingHelper().also { textHelper = it }
    }

    override fun bb(updataInfo: Any?): Boolean = true

    override fun onBind(data: Any?) {
        val message = data as MessageModel

        // 绑定到另一条消息时强制重新播放动画
        val previousUuid = lastUuid
        val firstShow = LoadingReplaySetting.isEnabled() && previousUuid != null && previousUuid != message.getUuid()
        this.lastUuid = message.getUuid()

        bubble2?.setEnableGradientEffect(false)
        if (message.getStatus() == 3) {
            // 收到新的 thinking_process 取最后一个 node 的有效title（非空）作为 loading text。
            if (NewThinkingPanelFlag.isEnabled()) {
                val processList = message.getProcessInfos()

                val lastValidInfo = processList.lastOrNull { it.hasThinkingProcess() }
                val thinkingProcessInfo: ThinkingProcessInfo? = lastValidInfo?.thinkingProcessInfo
                val title = thinkingProcessInfo?.currentTitle

                val text: String = if (title != null && !title.isBlank()) {
                    title
                } else {
                    // 没有找到 title 的情况下，倒序查找 stageName 非空的节点作为文本展示
                    val lastNamedInfo = processList.lastOrNull { !it.stageName.isBlank() }
                    if (lastNamedInfo != null) {
                        lastNamedInfo.stageName
                    } else if (processList.any { it.stage == 7 }) {
                        context?.getString(R.string.cxc).orEmpty()
                    } else if (processList.any { it.stage == 1 }) {
                        context?.getString(R.string.cxb).orEmpty()
                    } else {
                        ""
                    }
                }

                if (!text.isBlank()) {
                    val isMultiTurn = thinkingProcessInfo != null &&
                        thinkingProcessInfo.isMultiTurnPanel &&
                        thinkingProcessInfo.nodes.isNotEmpty()

                    val titleView = textView
                    val container = layout
                    if (titleView != null && container != null) {
                        bubbleView?.let { ViewUtils.applyVisibility(it, 0) }
                        lottieView?.let {
                            ViewUtils.updateVisibility(8, it)
                            it.pauseAnimation()
                        }
                        ViewUtils.setVisibility(titleView, View.VISIBLE)

                        layout?.let { clickTarget ->
                            textView?.let {
                                val drawableChevronRight = if (isMultiTurn) {
                                    TuxIconParams().apply {
                                        iconRes = R.raw.icon_chevron_right_ltr
                                        tintColorAttr = R.attr.a2d
                                        width = DensityUtils.roundToPx(DimensionUtils.dp(12))
                                        height = DensityUtils.roundToPx(DimensionUtils.dp(12))
                                    }.build(contentView.context)
                                } else null
                                it.compoundDrawablePadding = DensityUtils.roundToPx(DimensionUtils.dp(4))
                                val ctx = context
                                if (ctx != null && RtlUtils.isRtl(ctx)) {
                                    it.setCompoundDrawablesWithIntrinsicBounds(drawableChevronRight, null, null, null)
                                } else {
                                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableChevronRight, null)
                                }
                                clickTarget.isClickable = isMultiTurn
                                clickTarget.isFocusable = isMultiTurn
                            }
                        }

                        container.contentDescription = text
                        if (isFirstShow == text) {
                            val running = getHelper().animator
                            if (running != null && running.isRunning) {
                                return
                            }
                            applyTruncation(titleView)
                            return
                        }

                        isFirstShow = text
                        val tag = ++currentTag
                        titleView.animate().cancel()
                        val shownText = titleView.text
                        if (shownText != null && shownText.length != 0) {
                            titleView.animate()
                                .alpha(0f)
                                .setDuration(200L)
                                .setInterpolator(PathInterpolator(0.55f, 0.1f, 0.45f, 0.89f))
                                .withEndAction(ARunnableS0S1201000_14_I1(tag, this, titleView, text, 0))
                                .start()
                            return
                        }
                        titleView.text = text
                        updateLayoutDirection(text)
                        applyDirection(0, DensityUtils.roundToPx(DimensionUtils.dp(5)))
                        applyTruncation(titleView)
                        ViewUtils.setAlpha(titleView, 1f)
                        return
                    }
                    return
                }
                resetState()
            }

            if (LoadingTextExperiment.isEnabled()) {
                if (message.getProcessInfos().isEmpty()) {
                    lottieView?.let { ViewUtils.updateVisibility(0, it) }
                    hideLoading(false)
                    textView?.let { ViewUtils.setVisibility(it, 8) }
                } else if (message.isCompleted()) {
                    cancelAnimator()
                    this.viewPager = false
                    bubbleView?.let { ViewUtils.applyVisibility(it, 0) }
                    lottieView?.let { ViewUtils.updateVisibility(8, it) }
                    if (lottieView?.isAnimating == true) {
                        lottieView?.pauseAnimation()
                    }
                    val str = context?.getString(R.string.i2e).orEmpty()
                    val shownView = textView
                    if (shownView != null && shownView.visibility == View.VISIBLE && shownView.text?.toString() == str) {
                        val running = getHelper().animator
                        if (running != null && running.isRunning) {
                            return
                        }
                    }
                    showText(str)
                    if (shownView != null) {
                        applyTruncation(shownView)
                    }
                    return
                } else {
                    val hasStage1 = message.getProcessInfos().map { it.stage }.contains(1)
                    val hasStage7 = message.getProcessInfos().map { it.stage }.contains(7)
                    if (!hasStage1 && !hasStage7) {
                        if (LoadingReplaySetting.isEnabled()) {
                            lottieView?.let { ViewUtils.updateVisibility(0, it) }
                            hideLoading(false)
                            textView?.let { ViewUtils.setVisibility(it, 8) }
                        }
                        return
                    }

                    val str = if (message.getProcessInfos().map { it.stage }.contains(7)) {
                        context?.getString(R.string.cxc).orEmpty()
                    } else {
                        context?.getString(R.string.cxb).orEmpty()
                    }

                    if (textView?.visibility == View.VISIBLE) {
                        return
                    }

                    if (viewPager) {
                        pendingText = str
                        return
                    }

                    val layout = layout
                    val textView = textView
                    val lottieView = lottieView
                    if (layout == null || textView == null || lottieView == null) {
                        return
                    }

                    cancelAnimator()
                    viewPager = true

                    if (!lottieView.isAnimating) {
                        lottieView.setProgress(0f)
                        lottieView.playAnimation()
                    }

                    // 计算 text 宽度
                    val builder = TextLayoutBuilder()
                    builder.includePad = false
                    builder.setText(str)
                    builder.setFont(62)
                    builder.setMaxLines(1)                                // 单行
                    builder.params.ellipsize = TextUtils.TruncateAt.END   // 单行末尾缩略...
                    builder.setWidth(0)
                    val textWidth: Int = builder.build().width
                    val loadingWidth = textWidth + DensityUtils.roundToPx(DimensionUtils.dp(32))
                    val originalWidth = lottieView.width

                    if (loadingWidth <= originalWidth) {
                        showLoadingText(str)
                        return
                    }

                    // 执行一个宽度变化动画
                    val valueAnimator = ValueAnimator.ofInt(originalWidth, loadingWidth).apply {
                        duration = 300
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener(AUListenerS221S0200000_14_I1(this@TakoLoadingAssem, layout, 21))
                        addListener(WidthAnimListener(this@TakoLoadingAssem, str))
                    }
                    valueAnimator.start()
                    animator = valueAnimator
                    return
                }
            } else {
                hideLoading(firstShow)

                val processList = message.getProcessInfos()
                val hasFrom100 = processList.any { it.stage in 100..200 }
                if (hasFrom100) {
                    val lastStageItem = message.getProcessInfos().lastOrNull()
                    if (lastStageItem != null) {
                        val stageName = lastStageItem.stageName
                        if (StringChecks.isNotEmpty(stageName) && stageName != null) {
                            showText(stageName)
                        }
                    }
                    return
                }

                if (LoadingStyleExperiment.style.value.toInt() != 1) {
                    val viewGroup = containerLayout
                    val processes = message.getProcessInfos()
                    textView?.let { ViewVisibilityUtils.hide(it) }
                    if (viewGroup != null) {
                        ChildCountUtils.ensureChildCount(viewGroup, processes.size, ChildBindListener(this@TakoLoadingAssem))
                        forEachChild(viewGroup, AwS459S0200000_33_I1(processes, this@TakoLoadingAssem, 30))
                    }
                }
            }
        } else {
            if (NewThinkingPanelFlag.isEnabled()) {
                resetState()
            }
            lottieView?.cancelAnimation()
        }
    }

    override fun dh(viewHolder: BindItem, payloads: List<*>) {
        onBind(viewHolder)
    }

    override fun dr(): Int = R.layout.frv

    fun bindColorCallback() {
        val color = AttrResolver.resolveColor(R.attr.a2i, contentView.context) ?: 0
        lottieView?.addValueCallback(KeyPath("**"), LottieProperties.colorFilter, ColorValueCallback(color))
    }

    override fun LJJI() {
        if (LoadingTextExperiment.isEnabled()) {
            cancelAnimator()
            getHelper().reset()
        } else {
            if (NewThinkingPanelFlag.isEnabled()) {
                getHelper().reset()
            }
        }
    }

    override fun onViewCreated(view: View) {
        lottieView = view.findViewById(R.id.oh0)
        bubbleView = view.findViewById(R.id.f4a)

        if (LoadingTextExperiment.isEnabled()) {
            if (context?.let { DarkModeChecker.isDarkMode(it) } == true ||
                BooleanUtils.isTrue(getAbility()?.isDarkBackground())
            ) {
                lottieView?.setAnimation(R.raw.tux_lottie_common_tako_message_loading_dark)
            } else {
                lottieView?.setAnimation(R.raw.tux_lottie_common_tako_message_loading)
            }
        } else {
            if (context?.let { DarkModeChecker.isDarkMode(it) } == true ||
                BooleanUtils.isTrue(getAbility()?.isDarkBackground())
            ) {
                lottieView?.setAnimation("social_dm_input_loading_dark_tux_lottie.json")
            } else {
                lottieView?.setAnimation("social_dm_input_loading_light_tux_lottie.json")
            }
        }

        val containerLayout = view.findViewById<LinearLayoutCompat>(R.id.ob0)
        if (isFeatureEnabled()) {
            RtlUtils.resize(
                containerLayout,
                ScreenUtils.getScreenWidth() - DensityUtils.roundToPx(DimensionUtils.dp(8)),
                null, null, null, false, 30
            )
        }

        this.containerLayout = containerLayout
        lottieView?.repeatCount = -1
        lottieView?.repeatMode = 1
        val backgroundColorTvPrimary = AttrResolver.resolveColor(R.attr.a0d, view.context) ?: 0
        view.findViewById<BubbleView>(R.id.f4a)?.apply {
            setBackgroundDrawColor(backgroundColorTvPrimary)
            setHasLeftTail(true)
            setCornerRadius(null, null, null, DimensionUtils.dp(4))
        }
        bindColorCallback()

        if (LoadingTextExperiment.isEnabled()) {
            layout = view.findViewById(R.id.ob1)
            bubble2 = view.findViewById(R.id.f4a)
            bubble2?.let { ViewUtils.applyVisibility(it, 0) }
            layout?.layoutParams?.let { params ->
                if (isFeatureEnabled()) {
                    lottieView?.let { set ->
                        ViewUtils.applyLayoutParams(
                            set,
                            ConstraintLayoutParams(-1, DensityUtils.roundToPx(DimensionUtils.dp(16))).apply {
                                topToTop = 0
                                bottomToBottom = 0
                            }
                        )
                    }
                    lottieView?.scaleType = ImageView.ScaleType.CENTER
                } else {
                    params.height = DensityUtils.roundToPx(DimensionUtils.dp(44))
                }
                layout?.let { ViewUtils.setLayoutParams(it, params) }
            }

            textView = view.findViewById<TuxTextView>(R.id.ygj)?.apply {
                setTuxFont(62)
            }

            lottieView?.let {
                val update = AFwS207S0000000_33_I1.`get$arr$`(615)
                val params = it.layoutParams
                if (params is ConstraintLayoutParams) {
                    update.invoke(params)
                    ViewUtils.updateLayoutParams(it, params)
                }
            }

            textView?.let {
                val update = AwS567S0100000_33_I1(this, 726)
                val params = it.layoutParams
                if (params is ConstraintLayoutParams) {
                    update.invoke(params)
                    ViewUtils.updateLayoutParams(it, params)
                }
            }
        } else if (LoadingStyleExperiment.style.value.toInt() == 1) {
            textView = view.findViewById(R.id.ygj)
            layout = view.findViewById(R.id.ob1)

            livePlayer = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            bindColorCallback()
            lottieView?.layoutParams?.let { params ->
                params.width = DensityUtils.roundToPx(DimensionUtils.dp(34))
                params.height = DensityUtils.roundToPx(DimensionUtils.dp(29))
                lottieView?.let { lottie -> ViewUtils.applyLayoutParams(lottie, params) }
            }
            bubbleView?.setPadding(
                0, DensityUtils.roundToPx(DimensionUtils.dp(2)),
                0, DensityUtils.roundToPx(DimensionUtils.dp(2))
            )
        }

        if (NewThinkingPanelFlag.isEnabled()) {
            layout = view.findViewById(R.id.ob1)
            textView = view.findViewById(R.id.ygj)
            layout?.let { container ->
                ClickUtils.setOnClick(container, AwS536S0100000_33_I1(this, 1354))
                container.isClickable = false
                container.isFocusable = false
            }
            layout?.let { ViewListenerUtils.attach(it, AwS567S0100000_33_I1(this, 727)) }
        }
    }

    fun applyTruncation(tv: TuxTextView) {
        TextLoadingHelper.start(getHelper(), tv, RtlUtils.isRtl(tv.context), 14)
    }

    override fun unBind() {
        lastUuid = null
        if (LoadingTextExperiment.isEnabled()) {
            cancelAnimator()
            getHelper().reset()
        } else {
            if (NewThinkingPanelFlag.isEnabled()) {
                getHelper().reset()
            }
        }
        containerLayout?.let { forEachChild(it, AFwS250S0000000_33_I1.`get$arr$`(19)) }
        if ((LoadingOptimizationFlags.get() and 0x20) == 32) {
            lottieView?.let { if (it.isAnimating) it.cancelAnimation() }
        }
    }

    fun buildParams(): Map<String, String>? {
        val ability = if (lazyMode < 0) {
            lazyContext!!.value as ITakoContextAbility?
        } else {
            feedView
                ?: AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                    .also { feedView = it }
        }
        if (ability == null) {
            return null
        }
        val processContext = ability.getLoadFlow()?.current() ?: return null

        val params = mutableMapOf(
            "process_id" to processContext.processId,
            "tako_session_id" to (processContext.takoSessionId ?: ""),
            "tako_chat_id" to (processContext.takoChatId ?: ""),
            "enter_from" to (processContext.enterFrom ?: ""),
            "enter_method" to (processContext.enterMethod ?: ""),
            "message_id" to (LLJJJIL?.data as MessageModel).getMessageHolder().message.uuid
        )

        val subProcessId = (LLJJJIL?.data as MessageModel).getSubProcessId()
        if (StringChecks.isNotEmpty(subProcessId) && subProcessId != null) {
            params["sub_process_id"] = subProcessId
        }
        return params
    }

    fun showLoadingText(contentStr: String) {
        val layout = layout ?: return
        val textView = textView ?: return
        val lottieView = lottieView ?: return
        ViewUtils.updateVisibility(8, lottieView)
        lottieView.pauseAnimation()

        textView.text = contentStr
        ViewUtils.setVisibility(textView, View.VISIBLE)

        val helper = getHelper()
        val animator = helper.animator
        if (animator == null || !animator.isRunning) {
            if (TakoFeatureToggle.isEnabled()) {
                val rtl = TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(contentStr, 0, contentStr.length)
                TextLoadingHelper.start(helper, textView, rtl, 14)
            } else {
                TextLoadingHelper.start(helper, textView, false, 30)
            }
        }

        val lp = layout.layoutParams
        lp.width = -2
        ViewUtils.setLayoutParams(layout, lp)

        updateLayoutDirection(contentStr)
        applyDirection(0, DensityUtils.roundToPx(DimensionUtils.dp(5)))

        viewPager = false
        pendingText?.let {
            pendingText = null
            if (it != contentStr) {
                textView.text = it
            }
        }
    }

    fun cancelAnimator() {
        animator?.cancel()
        animator = null
        pendingText = null
    }

    fun resetState() {
        currentTag++
        isFirstShow = ""

        textView?.let {
            it.animate().cancel()
            it.text = ""
            ViewUtils.setVisibility(it, View.GONE)
            ViewUtils.setAlpha(it, 1f)
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        layout?.let {
            it.isClickable = false
            it.isFocusable = false
            it.contentDescription = null
        }

        getHelper().let {
            it.animator?.cancel()
            it.animator = null
        }

        lottieView?.let { ViewUtils.updateVisibility(0, it) }
    }

    fun updateLayoutDirection(text: String) {
        val layout = layout ?: return
        livePlayer = TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(text, 0, text.length)
        layout.layoutDirection = if (livePlayer ?: RtlUtils.isLayoutRtl(contentView)) 1 else 0
    }

    fun applyDirection(startMargin: Int, endMargin: Int) {
        if (textView == null) return
        val isRtl = livePlayer ?: RtlUtils.isLayoutRtl(contentView)
        if (isRtl) {
            lottieView?.let { MarginUtils.setLeftMargin(endMargin, it) }
            lottieView?.let { MarginUtils.setRightMargin(startMargin, it) }
            if (TakoFeatureToggle.isEnabled()) lottieView?.let { ViewUtils.setScaleX(it, -1f) }
        } else {
            lottieView?.let { MarginUtils.setRightMargin(endMargin, it) }
            lottieView?.let { MarginUtils.setLeftMargin(startMargin, it) }
            if (!TakoFeatureToggle.isEnabled()) lottieView?.let { ViewUtils.setScaleX(it, 1f) }
        }
    }

    override fun Qh() = Unit
    override fun Yc(updateInfo: Any?) = Unit

    override fun getParentScopes(): List<Class<TakoFragmentScope>> = arrayListOf(TakoFragmentScope::class.java)

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(TakoFragmentScope::class.java))
    }

    fun isFeatureEnabled(): Boolean {
        if (lazyMode < 0) {
            return lazyBool!!.value as Boolean
        }
        val cacheVal = featureEnabledCache
        if (cacheVal != null) return cacheVal
        val result = if (LoadingLayoutExperiment.isEnabled()) {
            val abil = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            abil?.hasActiveFragment() == true
        } else {
            false
        }
        featureEnabledCache = result
        return result
    }
}
