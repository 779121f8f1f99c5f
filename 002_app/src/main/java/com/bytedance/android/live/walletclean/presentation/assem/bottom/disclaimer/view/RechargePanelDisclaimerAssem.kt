/*
 * Renders the recharge panel disclaimer in one of two layouts, chosen by a scenario that is
 * computed once. The region layout has a global agreement text and up to two region agreement
 * links. The US layout has a long text and a button that collapses it to two lines. getLayoutId
 * and bindViews branch on the same scenario, so only that layout's view fields are set, and
 * helpers for the other layout return early on null views. For US text longer than two lines, a
 * lifecycle observer is added that restarts an auto-collapse coroutine on every resume. onDestroy
 * cancels that job and removes the observer.
 */
package com.bytedance.android.live.walletclean.presentation.assem.bottom.disclaimer.view

import android.animation.LayoutTransition
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.listener.ClickActionListener
import app.listener.RegionLinkListener
import app.ui.AnimatedTextView
import app.ui.AnimationListenerDispatcher
import app.ui.CoroutineLauncher
import app.ui.ColorUtils3
import app.ui.DisclaimerKind
import app.ui.DisclaimerRegion
import app.ui.DisclaimerScenario
import app.ui.DisclaimerTextFormatter
import app.ui.LazyFactory
import app.ui.LayoutChangeListener
import app.ui.ListUtils3
import app.ui.ScopeChecker
import app.ui.SlotComponentType
import app.ui.StyledTextView
import app.ui.UiDisclaimerData
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.BaseWalletBottomFixedSlotAssem
import kotlinx.coroutines.Job
import online.lihon.tiktok.R

/**
 * 充值页 Disclaimer 组件 Assem
 * 展示充值页Disclaimer，同时处理地区协议和US合规显示
 */
class RechargePanelDisclaimerAssem : BaseWalletBottomFixedSlotAssem<UiDisclaimerData>() {

    // region 视图引用
    private var globalAgreementText: StyledTextView? = null
    /**
     * Container for the region agreement rows. showAgreementRegion shows it and showAgreementText
     * hides it.
     */
    private var agreementLayout: LinearLayout? = null
    private var firstRegionAgreement: StyledTextView? = null
    private var dividingLine: View? = null
    private var secondRegionAgreement: StyledTextView? = null
    // endregion

    // region 视图引用 - US合规显示
    private var usDisclaimerLayout: LinearLayout? = null
    private var usDisclaimerView: AnimatedTextView? = null
    private var usDisclaimerButton: LiveIconView? = null
    // endregion

    // region US 合规：自动收起相关状态
    private var autoCollapseJob: Job? = null
    /**
     * Keeps handleUsLayout from adding the observer again on later renders. onDestroy removes the
     * observer only if this is set.
     */
    private var observerRegistered: Boolean = false
    /**
     * Every showUsDisclaimer sets this back to true, and collapseDisclaimer sets it to false. The
     * collapse button and the auto-collapse coroutine both act only while it is true.
     */
    private var isExpanded: Boolean = true
    // endregion

    // region 场景判断
    private val scenario: DisclaimerScenario by LazyFactory.create {
        DisclaimerScenario.fromCurrentInfo()
    }
    // endregion

    override fun checkParentScope() {
        ScopeChecker.check(this, WalletRechargePanelScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        val parents = super.getParentScopes().toMutableList()
        parents.add(WalletRechargePanelScope::class.java)
        return parents
    }

    override fun getSlotType(): SlotComponentType {
        return SlotComponentType.DISCLAIMER
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return when (scenario) {
            DisclaimerScenario.REGION -> R.layout.gl8
            DisclaimerScenario.US -> R.layout.gla
        }
    }

    override fun bindViews(view: View) {
        when (scenario) {
            DisclaimerScenario.REGION -> {
                globalAgreementText = view.findViewById(R.id.tv_agreement_for_global)
                agreementLayout = view.findViewById(R.id.o0r)
                firstRegionAgreement = view.findViewById(R.id.tv_first_agreement_for_region)
                dividingLine = view.findViewById(R.id.v_dividing_line)
                secondRegionAgreement = view.findViewById(R.id.tv_second_agreement_for_region)
            }

            DisclaimerScenario.US -> {
                usDisclaimerLayout = view.findViewById(R.id.us_disclaimer_view_layout)
                usDisclaimerView = view.findViewById(R.id.us_disclaimer_view_agreement)
                usDisclaimerButton = view.findViewById(R.id.us_disclaimer_view_btn)
            }
        }
    }

    override fun render(data: UiDisclaimerData) {
        // Dispatch follows data.kind, not the scenario. A kind that does not match the inflated
        // layout does nothing, because its view fields are null.
        when (data.kind) {
            DisclaimerKind.REGIONS -> {
                if (data.showGlobalText) {
                    showAgreementText(data)
                } else {
                    hideAgreementText()
                }
                // This runs after the global-text branch. So when showAgreementText has just set
                // agreementLayout to GONE, it becomes VISIBLE again here, and with showGlobalText
                // true the global text and the region rows both show.
                data.regionRows.showAgreementRegion()
            }

            DisclaimerKind.GLOBAL_TEXT -> {
                // 显示全局协议文本
                showAgreementText(data)
            }

            DisclaimerKind.US -> {
                // 美国合规内容显示
                showUsDisclaimer(data)
            }
        }
    }

    // region 协议显示方法
    /**
     * 设置 LayoutTransition 动画
     */
    private fun setupLayoutTransition() {
        // Only the US layout binds this container, so in the region scenario this method does
        // nothing.
        val container = usDisclaimerLayout ?: return
        // 避免重复配置
        if (container.layoutTransition != null) return
        val transition = LayoutTransition()
        // The transition runs for 500 ms and animates the siblings that move when the text's line
        // count changes.
        transition.setDuration(LAYOUT_ANIM_DURATION)
        transition.enableTransitionType(LayoutTransition.CHANGE_APPEARING)
        container.layoutTransition = transition
    }

    /**
     * 显示全局协议文本
     */
    private fun showAgreementText(data: UiDisclaimerData) {
        val textView = globalAgreementText ?: return
        ViewUtils.setVisibility(textView, View.VISIBLE)
        val spannedText = DisclaimerTextFormatter.format(data, textView.context)
        textView.text = spannedText
        // The highlight colour comes from a theme attribute. LinkMovementMethod makes the link
        // spans in the formatted text respond to taps.
        textView.highlightColor =
            ColorUtils3.resolveColor(R.attr.f26, textView.context)
        textView.movementMethod = LinkMovementMethod.getInstance()

        agreementLayout?.let { ViewUtils.applyVisibility(View.GONE, it) }
    }

    /**
     * 隐藏全局协议文本
     */
    private fun hideAgreementText() {
        globalAgreementText?.let {
            ViewUtils.setVisibility(it, View.GONE)
        }
    }

    /**
     * 显示地区相关协议区域
     */
    private fun List<DisclaimerRegion>.showAgreementRegion() {
        // Only indexes 0 and 1 are read. An empty list hides both rows and the divider, one entry
        // shows just the first row, and a third entry is ignored.
        val firstDisclaim = ListUtils3.getOrNull(0, this)
        val secondDisclaim = ListUtils3.getOrNull(1, this)

        // 显示协议容器
        agreementLayout?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
        // 第一个协议
        bindAgreementLink(firstRegionAgreement, firstDisclaim)
        // 第二个协议（如果有）
        bindAgreementLink(secondRegionAgreement, secondDisclaim)
        // 控制分割线显示
        dividingLine?.let {
            // The divider separates the two rows, so it shows only when a second entry exists.
            ViewUtils.applyVisibilityOrHide(
                if (secondDisclaim != null) View.VISIBLE else View.GONE,
                it,
            )
        }
        secondRegionAgreement?.let {
            ViewUtils.setVisibility(
                it,
                if (secondDisclaim != null) View.VISIBLE else View.GONE,
            )
        }
    }

    /**
     * 绑定协议链接，没有协议时隐藏视图并移除点击事件
     */
    private fun bindAgreementLink(view: StyledTextView?, region: DisclaimerRegion?) {
        view ?: return
        // The click listener is cleared along with hiding the row, so a hidden row keeps no
        // listener from an earlier region.
        if (region == null) {
            ViewUtils.setVisibility(view, View.GONE)
            ViewUtils.bindOnClick(view, null)
            return
        }
        ViewUtils.setVisibility(view, View.VISIBLE)
        // 设置协议文本
        view.text = region.text
        // 绑定点击事件
        ViewUtils.bindOnClick(
            view,
            RegionLinkListener(this, view, region),
        )
    }
    // endregion

    // region US 合规方法
    /**
     * 显示美国合规内容
     */
    private fun showUsDisclaimer(data: UiDisclaimerData) {
        val textView = usDisclaimerView ?: return
        val usBtn = usDisclaimerButton ?: return
        // Each render starts fully expanded with unlimited lines, whatever the previous collapse
        // left.
        isExpanded = true
        textView.text = DisclaimerTextFormatter.format(data, textView.context)
        textView.highlightColor =
            ColorUtils3.resolveColor(R.attr.f26, textView.context)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.maxLines = Int.MAX_VALUE
        ViewUtils.bindOnAttach(
            usBtn,
            ClickActionListener {
                if (isExpanded.not()) {
                    return@ClickActionListener
                }
                collapseDisclaimer()
            },
        )
        // Until layout has run, lineCount cannot be trusted. In that case the line check is left
        // to a LayoutChangeListener given the text, the button and this component. Otherwise it
        // runs at once.
        if (!textView.isLaidOut || textView.isLayoutRequested) {
            textView.addOnLayoutChangeListener(
                LayoutChangeListener(textView, usBtn, this),
            )
            return
        }
        handleUsLayout()
    }

    /**
     * 处理布局计算（US 合规）
     * 超过两行时配置动画并注册生命周期观察者，否则隐藏按钮
     */
    private fun handleUsLayout() {
        val textView = usDisclaimerView ?: return
        val usBtn = usDisclaimerButton ?: return
        // 单点判断：是否达到阈值（> 2行）
        val shouldShowButton = textView.lineCount > 2
        if (!shouldShowButton) {
            ViewUtils.updateVisibility(usBtn, View.GONE)
            return
        }
        // 只有满足显示条件时，才启动 LayoutTransition 动画
        setupLayoutTransition()
        // The flag ensures the observer is added once, even though every US render can reach this
        // point.
        if (!observerRegistered) {
            lifecycle.addObserver(autoCollapseObserver)
            observerRegistered = true
        }
    }

    private fun collapseDisclaimer() {
        val textView = usDisclaimerView ?: return
        val usBtn = usDisclaimerButton ?: return
        isExpanded = false
        // 收起时设置为2行并添加省略号
        textView.maxLines = 2
        textView.ellipsize = TextUtils.TruncateAt.END
        // 按钮动画
        val animation = AnimationUtils.loadAnimation(usBtn.context, R.anim.k4)
        animation.setAnimationListener(AnimationListenerDispatcher(usBtn, 3))
        // The animation is attached to the button and started right away.
        usBtn.animation = animation
        usBtn.startAnimation(animation)
    }

    private fun startAutoCollapseTimer() {
        // The job is kept so the next resume and onDestroy can cancel it. The coroutine checks the
        // line count and isExpanded again when it runs, so short text or a disclaimer already
        // collapsed by a tap is left as it is.
        autoCollapseJob = CoroutineLauncher.launch(lifecycleScope) {
            val textView = usDisclaimerView ?: return@launch
            if (textView.lineCount > 2 && isExpanded) {
                collapseDisclaimer()
            }
        }
    }

    /**
     * Lifecycle Observer：处理生命周期事件
     */
    private val autoCollapseObserver = object : DefaultLifecycleObserver,
        GenericLifecycleObserver {
        // Left empty; the work for each event is done in onResume and onDestroy.
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

        override fun onResume(owner: LifecycleOwner) {
            // 取消之前的任务，然后重新启动
            autoCollapseJob?.cancel()
            // Cancelling first leaves at most one pending auto-collapse per resume.
            startAutoCollapseTimer()
        }

        /**
         * 当 Lifecycle 销毁时，清理资源
         */
        override fun onDestroy(owner: LifecycleOwner) {
            // Setting the job to null after cancelling means onResume and onDestroy below never
            // hold on to a finished job.
            autoCollapseJob?.cancel()
            autoCollapseJob = null
        }
    }

    /**
     * The job is cancelled here as well as in the observer, and cancelling an already cancelled
     * Job has no effect. The observer is removed only if handleUsLayout added it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消定时器
        autoCollapseJob?.cancel()
        autoCollapseJob = null
        // 移除 LifecycleObserver
        if (observerRegistered) {
            lifecycle.removeObserver(autoCollapseObserver)
            observerRegistered = false
        }
    }
    // endregion

    private companion object {
        // US 合规：LayoutTransition 动画时长
        private const val LAYOUT_ANIM_DURATION = 500L
    }
}
