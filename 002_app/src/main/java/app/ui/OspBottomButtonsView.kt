/*
 * Binds a checkout bottom bar that shows either one full-width button or a left/right pair, chosen
 * by whether the event carries a button list. The bar may also be hidden entirely. bindButtons
 * picks the layout, then sends each button through bindButtonState for size, enabled and loading,
 * and through bindButtonContent for formatted text. It also wires the click handlers into
 * OspBottomViewModel and OrderSubmitAssemViewModel. A single countdownTimer field is shared across
 * rebinds: it is cancelled at the start of each bind and on detach, then replaced whenever
 * promotion content has an end time. extractButtonText reads a button's text back without a
 * leading icon span.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R

/**
 * OspBottomButtonsView
 *
 * 功能:
 * - 管理底部区域的按钮展示(单按钮/双按钮)
 * - 根据 BottomWidgetEvent.buttons 是否为空切换布局
 * - 按钮内容支持促销倒计时、富文本, 单按钮模式支持 Icon
 * - 双按钮模式支持 DOUBLE_LEFT / DOUBLE_RIGHT 类型区分
 *
 * @param context 上下文
 * @param attrs 属性集
 */
class OspBottomButtonsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    /**
     * Lookups are lazy because property initializers run before init inflates the layout, so an
     * eager findViewById here would run before the child views exist.
     */
    private val singleButtonLazy = lazy { findViewById<ButtonView>(R.id.country_selector) }
    private val doubleButtonContainerLazy = lazy { findViewById<LinearLayout>(R.id.country_selector_hk) }
    private val leftButtonLazy = lazy { findViewById<ButtonView>(R.id.region_option_text) }
    private val rightButtonLazy = lazy { findViewById<ButtonView>(R.id.region_option_native_name) }

    val singleButton: ButtonView
        get() = singleButtonLazy.value

    private val doubleButtonContainer: LinearLayout
        get() = doubleButtonContainerLazy.value

    val leftButton: ButtonView
        get() = leftButtonLazy.value

    val rightButton: ButtonView
        get() = rightButtonLazy.value

    /**
     * Holds only the most recently started countdown; bindButtonContent replaces it each time it
     * starts a new one.
     */
    var countdownTimer: CountdownTimer? = null

    init {
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.awp, this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks from rewriting text and triggering bill refreshes after the view leaves the
        // window.
        countdownTimer?.cancel()
    }

    /**
     * 绑定按钮数据
     */
    fun bindButtons(
        buttonEvent: BottomWidgetEvent,
        bottomVM: OspBottomViewModel,
        vm: OrderSubmitAssemViewModel,
    ) {
        // Cancel first so a countdown from the previous bind cannot overwrite the text bound
        // below.
        countdownTimer?.cancel()

        val visibility = buttonEvent.visibilityInfo
        // A missing visibility info counts as hidden, the same as an explicit false.
        if (visibility == null || !visibility.isVisible) {
            singleButton?.let { ViewUtils.setVisibility(4, it) }
            doubleButtonContainer?.let { ViewHider.hide(it) }
            return
        }

        val buttons = buttonEvent.buttons
        // A null or empty list selects single-button mode; any non-empty list selects the
        // left/right pair.
        if (buttons.isNullOrEmpty()) {
            val billInfo = vm.billInfoData
            // 自提场景下配置了双 CTA 且价格有效, 但首个子订单未选择自提点服务时, 隐藏底部按钮
            val shouldUsePudoButton =
                bottomVM.entranceTag == "self_collection" &&
                    billInfo != null &&
                    billInfo.ospDualCta?.dualButtonType == 1 &&
                    billInfo.ospDualCta?.leftButton != null &&
                    billInfo.ospDualCta?.rightButton != null &&
                    !billInfo.summary?.selfCollectionPrice?.priceVal.isNullOrBlank() &&
                    !billInfo.summary?.total?.priceVal.isNullOrBlank() &&
                    billInfo.newShopOrders
                        ?.flatMap { it.mainOrderInfos ?: emptyList() }
                        ?.firstOrNull()
                        ?.let { it.isPudoLogisticsServiceSelected != true } == true

            // When the self-collection conditions above all hold, the bar is hidden and no state,
            // content or click handler is bound.
            if (shouldUsePudoButton) {
                ViewUtils.setVisibility(4, singleButton)
                ViewHider.hide(doubleButtonContainer)
                return
            }

            ViewUtils.setVisibility(8, this@OspBottomButtonsView.doubleButtonContainer)
            ViewUtils.setVisibility(0, this@OspBottomButtonsView.singleButton)

            // State is bound even while isPendingShow is set; only the content and the one-time
            // toast wait for it.
            bindButtonState(singleButton, buttonEvent)
            if (!bottomVM.isPendingShow) {
                bindButtonContent(this@OspBottomButtonsView.singleButton, buttonEvent.contentInfo, false, vm, true)
                bottomVM.expressCheckout = false
                // The toast shows once per bottomVM; the flag is set only when
                // ospBottomButtonInfoList exists, so a bind without it retries the toast on the
                // next bind.
                if (!bottomVM.isDisplayedOnce) {
                    vm.withState { state ->
                        state.billInfoData?.ospBottomButtonInfoList?.let { ospBottomButtonInfoList ->
                            com.ss.android.ugc.aweme.ecommerce.base.osp.logistic.LogisticEventHelper.makeToast(
                                context,
                                ecommerce.bytedance.octopus.context.ContextCompatExt.ContextKtxExt.getString(
                                    context,
                                    ecommerce.tools.R2.string.ayy,
                                ),
                                ospBottomButtonInfoList.toolTipsInfo,
                            )
                            bottomVM.isDisplayedOnce = true
                        }
                    }
                }
            }

            ViewUtils.bindClickListener({
                vm.withState { state ->
                    bottomVM.logButtonClick(state.billInfoData, this@OspBottomButtonsView.context, "confirm_order")
                }
                // Compact mode sets expressCheckout before dispatching, so the view model sees the
                // express flag during onButtonsClick; the regular path leaves it false as set
                // above.
                if (bottomVM.isCompact) {
                    bottomVM.expressCheckout = true
                    bottomVM.onButtonsClick(vm, WidgetClickScene.COMPACT_CHECKOUT_BUTTON)
                    vm.logCheckoutExpressButtonClick("osp_selection_option_click")
                } else {
                    vm.logCheckoutButtonClick()
                    bottomVM.onButtonsClick(vm, WidgetClickScene.CHECKOUT_BUTTON, disableSelectionType = false)
                }
            }, singleButton)
        } else {
            // While pending, double mode returns before touching visibility, so the previously
            // shown layout stays as it was.
            if (bottomVM.isPendingShow) {
                return
            }

            ViewUtils.setVisibility(8, this@OspBottomButtonsView.singleButton)
            ViewUtils.setVisibility(0, this@OspBottomButtonsView.doubleButtonContainer)

            // If no event has a given type, the matching button gets a null event and both bind
            // helpers return early, keeping that button's old state and text.
            val leftEvent = buttons.firstOrNull {
                it.buttonType == ButtonType.DOUBLE_LEFT
            }
            val rightEvent = buttons.firstOrNull {
                it.buttonType == ButtonType.DOUBLE_RIGHT
            }

            bindButtonState(leftButton, leftEvent)
            bindButtonContent(leftButton, leftEvent?.contentInfo, true, vm, false)
            // Recorded after bindButtonContent, so the tracking value is the formatted text rather
            // than the raw contentInfo text.
            bottomVM.sharedChildTrackParams.put(
                "tag_text",
                this@OspBottomButtonsView.leftButton.text,
            )
            ViewUtils.bindClickListener({
                vm.withState { state ->
                    bottomVM.logButtonClick(state.billInfoData, this@OspBottomButtonsView.context, "confirm_order")
                }
                bottomVM.onButtonsLeftClick(vm)
            }, leftButton)

            bindButtonState(rightButton, rightEvent)
            bindButtonContent(rightButton, rightEvent?.contentInfo, false, vm, false)
            ViewUtils.bindClickListener({
                bottomVM.onButtonsRightClick(this@OspBottomButtonsView.context)
            }, rightButton)

            // View tracking fires only for the non-compact double layout.
            if (!bottomVM.isCompact) {
                vm.withState { state ->
                    state.billInfoData?.ospViewParams?.let { ospViewParams ->
                        com.ss.android.ugc.aweme.ecommerce.base.osp.reporter.OspViewTracker.trackView(
                            ospViewParams,
                            bottomVM.getActionTitle(),
                        )
                    }
                }
            }
        }
    }

    /**
     * 绑定按钮状态(尺寸、启用/禁用、加载中)
     */
    fun bindButtonState(button: ButtonView, btnEvent: BottomWidgetEvent?) {
        // A null event leaves the button untouched.
        btnEvent ?: return

        val sizeInfo = btnEvent.sizeInfo
        if (sizeInfo != null) {
            button.setButtonSize(sizeInfo.size)

            val layoutParams = button.layoutParams
            // The event height is used when present; otherwise the height falls back to 48dp
            // converted to pixels.
            layoutParams.height = sizeInfo.height ?: DensityUtils.dpToPx(48)

            ViewUtils.applyLayoutParams(button, layoutParams)

            // Each state change re-applies the height, so a state change cannot leave a different
            // height in place. With no sizeInfo, layout params are never modified.
            button.setOnStateListener { _, _ ->
                val params = button.layoutParams
                params.height = sizeInfo.height ?: DensityUtils.dpToPx(48)
                ViewUtils.applyLayoutParams(button, params)
            }
        }

        button.isEnabled = btnEvent.isEnabled
        // Disabled buttons do not receive clicks.
        button.setSupportClickWhenDisable(false)
        button.setLoading(btnEvent.isLoading)
    }

    /**
     * 绑定按钮内容
     */
    fun bindButtonContent(
        button: ButtonView,
        contentInfo: ButtonContentInfo?,
        hasDivider: Boolean = false,
        vm: OrderSubmitAssemViewModel,
        enableIconInMainText: Boolean = false,
    ) {
        // A null content leaves the button's current text as it is.
        contentInfo ?: return

        val text = contentInfo.text
        // The plain text is set first; it stays on the button when the promotion has already
        // expired and the formatting block below is skipped.
        button.setText(text)

        // 构建富文本主标题
        val richTextMain = contentInfo.richText?.let { richText ->
            val richTextBuilder = RichTextBuilder(button, "order_submit_recommend_payment_button")
            richTextBuilder.appendRichText(richText)
            richTextBuilder.builder
        }

        // 构建完整的主标题 SpannableStringBuilder: 优先使用纯文本, 否则使用富文本
        val fullMainTitle = SpannableStringBuilder()
        // Plain text wins: the rich-text title is appended only when text is null, because append
        // returns a non-null builder.
        text?.let { fullMainTitle.append(it) } ?: richTextMain?.let { fullMainTitle.append(it) }

        val subtextArea = contentInfo.subtext
        val richTextDefault = subtextArea?.contentRichText?.let { richText ->
            val richTextBuilder = RichTextBuilder(button, "order_submit_recommend_payment_button")
            richTextBuilder.appendRichText(richText)
            richTextBuilder.builder
        }

        // Icons in the main title are honored only when the caller enables them; the single button
        // enables them and the pair does not.
        val iconInfo = if (enableIconInMainText) contentInfo.icon else null

        button.maxLines = 2
        button.setLineSpacing(
            0f,
            if (enableIconInMainText && iconInfo != null) 0.85f else 0.7f,
        )
        button.ellipsize = null
        button.setSingleLine(false)

        val activityEndTime = subtextArea?.promotionUsableEndTime ?: 0L
        // With no end time this is 0 minus now, a large negative value, but the check below still
        // runs the block for that case.
        val countdownMillis = activityEndTime - System.currentTimeMillis()

        // 促销已过期时不再更新按钮文案
        if (subtextArea?.promotionUsableEndTime == null || countdownMillis >= 0L) {
            // If the button has no context, the application context is resolved from
            // IApplicationDependencyService through whichever service locator is configured.
            val buttonContext = button.context ?: run {
                val service: IECommerceHostService?
                if (ServiceLocatorConfig.useServiceManager()) {
                    ServiceLocator.ensureInitialized()
                    val startTime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    // Only the ServiceManager path reports lookup timing, implementation class and
                    // success.
                    ServiceLookupMonitor.report(
                        startTime,
                        1,
                        IApplicationDependencyService::class.java.name,
                        service?.javaClass?.name,
                        service != null,
                    )
                } else {
                    ServiceLocator.ensureInitialized()
                    service = ServiceLocator.services.getService(IApplicationDependencyService::class.java)
                }
                (service as IApplicationDependencyService).getApplicationContext()
            }

            val subText = subtextArea?.content

            val formattedSpannable = PriceTextFormatter.format(
                buttonContext,
                text,
                subText,
                countdownMillis.takeIf { it > 0 },
                contentInfo.placeOrderButtonStyle,
                subtextArea?.icon,
                { button.invalidate() },
                fullMainTitle,
                hasDivider,
                richTextDefault,
                hasDivider,
                iconInfo,
            )

            button.setText(formattedSpannable)

            val subtextEndTime = subtextArea?.promotionUsableEndTime
            // A countdown starts whenever an end time exists. The remaining time was checked as
            // non-negative above, so here it is positive or exactly zero.
            if (subtextArea != null && subtextEndTime != null) {
                val countdown = CountdownTimer()
                countdownTimer = countdown
                countdown.start(
                    subtextEndTime,
                    {
                        // When the countdown finishes, the bill is reloaded; the rebind that
                        // follows replaces this content.
                        vm.refreshBillInfo()
                    },
                    { millisUntilFinished: Long ->
                        button.setText(
                            PriceTextFormatter.format(
                                button.context,
                                text,
                                subtextArea.content,
                                millisUntilFinished,
                                contentInfo.placeOrderButtonStyle,
                                subtextArea.icon,
                                { button.invalidate() },
                                fullMainTitle,
                                hasDivider,
                                null,
                                hasDivider,
                                iconInfo,
                            ),
                        )
                    },
                )
            }
        }
    }

    companion object {
        /**
         * Returns the button's text as a plain string. When hasIcon is set and an IconSpan covers
         * exactly the first character, that character is dropped; for example, an icon placeholder
         * followed by "Pay" yields "Pay".
         */
        fun extractButtonText(button: ButtonView, hasIcon: Boolean): String {
            val spannable = button.text

            if (hasIcon && spannable is Spanned && spannable.isNotEmpty()) {
                spannable.getSpans(0, 1, IconSpan::class.java).iterator().forEach { span ->
                    if (spannable.getSpanStart(span) == 0 && spannable.getSpanEnd(span) == 1) {
                        return spannable.subSequence(1, spannable.length).toString()
                    }
                }

                // An IconSpan starting at the first character but longer than one character does
                // not count, so the full text is returned.
                return spannable.toString()
            }

            return spannable.toString()
        }
    }
}
