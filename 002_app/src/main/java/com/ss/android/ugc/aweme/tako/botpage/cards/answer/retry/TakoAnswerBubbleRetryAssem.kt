/*
 * Renders a retry bubble and turns a tap on it into a retry. onViewCreated finds the bubble, title
 * and body views, wires a click on the body to reportRetry, and styles the bubble for either a
 * wide or a normal layout. onBind then stores the data and fills in the texts. reportRetry marks
 * the message as retrying in MessageViewModel, invokes the data's onRetry callback and reports a
 * click event.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.retry

import android.view.View
import app.ui.AbilityLocator
import app.ui.AppSettings5
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.AvatarView3
import app.ui.BubbleRetryData
import app.ui.BubbleView
import app.ui.CheckableView2
import app.ui.ConstraintGuideline
import app.ui.ConstraintLayoutParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.EmptyList4
import app.ui.EventReporter39
import app.ui.NoopComponentMarker
import app.ui.RetryBinder
import app.ui.RtlUtils
import app.ui.ScreenUtils2
import app.ui.ValueHolder15
import app.ui.ViewModelInitializer9
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoAnswerBubbleRetryAssem : TakoBaseAssem<BubbleRetryData>() {
    /**
     * The MessageViewModel is resolved through the assem scope and keyed by its class name.
     * reportRetry writes retryingMessageUuid into its state.
     */
    private val messageViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, MessageViewModel::class),
        ViewModelInitializer9,
        DslBuilderHolder,
        { MessageViewModel::class.java.name },
        NoopComponentMarker,
        null,
        true
    )
    /**
     * Holds the data from the last onBind. Before any bind it is null, so reportRetry sets a null
     * uuid and skips onRetry.
     */
    private var retryData: BubbleRetryData? = null
    private var bubbleLayout: BubbleView? = null
    override fun getTitleView(): AvatarView3? = null

    override fun getBodyView(): CheckableView2? = null

    private var titleTextView: TuxTextView? = null
    private var bodyTextView: TuxTextView? = null

    override fun onBind(data: BubbleRetryData) {
        retryData = data
        // If there is no host context, neither text is set, although retryData is already stored.
        getHostContext()?.run {
            // With large text or a screen reader on, RetryBinder fills both texts and routes
            // feedback to reportRetry. The return skips the plain setText calls below.
            if (AppSettings5.isLargeTextEnabled() || AppSettings5.isScreenReaderOn()) {
                RetryBinder.bind(
                    context = this,
                    titleEl = titleTextView,
                    bodyEl = bodyTextView,
                    titleRes = data.titleRes,
                    bodyRes = data.bodyRes,
                    routeToFeedback = { reportRetry() }
                )
                return
            }

            titleTextView?.text = getString(data.titleRes)
            bodyTextView?.text = getString(data.bodyRes)
        }
    }

    override fun getLayoutRes(): Int = R.layout.ftf

    fun reportRetry() {
        // The view-model update and the onRetry callback run only if the host provides an
        // IMessageAbility. The event report below does not depend on it.
        AbilityLocator.locate(AbilityLocator.getHost(this), IMessageAbility::class.java, null)?.let {
            val uuid = retryData?.message?.uuid
            messageViewModel.setState { copy(retryingMessageUuid = uuid) }
            retryData?.onRetry?.invoke()
        }

        // The event is skipped only when there is no current load-flow value. Missing fields are
        // reported as empty strings.
        AbilityLocator.locate(AbilityLocator.getHost(this), ITakoContextAbility::class.java, null)?.loadFlow?.current
            ?.let { onboarding ->
                EventReporter39.reportRetryClick(
                    entryId = onboarding.entryId ?: "",
                    sessionId = onboarding.sourceId ?: "",
                    botId = onboarding.botId ?: "",
                    groupId = onboarding.chatId ?: "",
                    extra = onboarding.extra ?: ""
                )
            }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        bubbleLayout = view.findViewById(R.id.f4a)
        titleTextView = view.findViewById(R.id.reo)
        // Tapping the body text calls the same reportRetry used by the accessible path.
        bodyTextView = view.findViewById<TuxTextView>(R.id.lj3)?.apply {
            ViewUtils.setClickListener(this) {
                reportRetry()
            }
        }

        // The parent is passed only if it is a View, otherwise null. The final argument carries
        // the compact-bubble flag.
        bubbleLayout?.setup(
            0,
            true,
            false,
            view.parent as? View,
            null,
            null,
            null,
            null,
            isCompactBubble()
        )

        // In a wide layout the bubble loses its padding, gets a start margin equal to the guide
        // width, and the guideline moves to the matching fraction. For example, a 1080 px screen
        // with a guide width of 108 gives (1080 - 108) / 1080 = 0.9.
        if (isWideLayout()) {
            getHostContext()?.run {
                val backgroundColor = AttrResolver.resolveColorAttr(
                    R.attr.v1,
                    this
                )
                // The color is applied only when it resolves; this branch has no fallback.
                if (backgroundColor != null) {
                    bubbleLayout?.setBackgroundDrawColor(backgroundColor)
                }
            }
            bubbleLayout?.let { RtlUtils.updatePaddingRelative(it, 0, 0, 0, 0) }
            bubbleLayout?.let { RtlUtils.updateMarginsRelative(it, EmptyList4.getGuideWidth()) }
            view.findViewById<ConstraintGuideline>(R.id.f5n)?.run {
                val screenWidth = ScreenUtils2.getScreenWidth(getHostContext()).toFloat()
                val percent = (screenWidth - EmptyList4.getGuideWidth()) / screenWidth
                val params = layoutParams
                if (params is ConstraintLayoutParams) {
                    params.guidePercent = percent
                    ViewUtils.setLayoutParams(this, params)
                }
            }
        } else {
            getHostContext()?.run {
                // An unresolved attribute falls back to 0, and that value is still applied.
                val backgroundColor = AttrResolver.resolveColorAttr(R.attr.a0d, this) ?: 0
                bubbleLayout?.setBackgroundDrawColor(backgroundColor)
            }
            // Only non-compact bubbles get the 12 dp corner radius and 12 dp padding here.
            if (!isCompactBubble()) {
                bubbleLayout?.let {
                    DimenUtils.setCornerRadius(ValueHolder15.of(DpConverter.dp(12)), it)
                    RtlUtils.updatePaddingRelative(it, ValueHolder15.of(DpConverter.dp(12)))
                }
            }
        }
        // This runs after whichever branch ran, so every bubble ends with a 16 dp corner radius
        // set through its own setter.
        bubbleLayout?.setCornerRadius(DpConverter.dp(16))
    }
}
