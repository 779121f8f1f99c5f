/*
 * Renders a refund cashier panel inside a FrameLayout. bind stores the refund info, display mode,
 * page style, session id and three callbacks, then calls refreshContent to rebuild the panel from
 * that stored state. Only the first refund option and its first method decide the layout. When
 * both exist, a RefundMethodView is shown, the option is logged to the session's cashier tracker,
 * and a formatted RefundResult plus a valid or invalid status goes to the callbacks. Otherwise an
 * empty-state StatusView is shown and an empty result is reported; child views are found by id on
 * first use and cached.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.google.gson.n_2
import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundCashierBasicInfo
import online.lihon.tiktok.R

class RefundCashierView(context: Context) : FrameLayout(context, null, 0), RefundView {
    /**
     * Stays null until bind, and refreshContent does nothing while it is null.
     */
    private var basicInfo: RefundCashierBasicInfo? = null
    /**
     * The view itself is the content, because the layout is inflated straight into it.
     */
    override val contentView: View = this
    private var pageStyle: CashierPageStyle = CashierPageStyle.DEFAULT
    private var displayMode: CashierDisplayMode = CashierDisplayMode.EMBEDDED
    private var sessionId = ""

    /**
     * The callbacks do nothing until bind replaces them, so a refresh before bind reports to no
     * one.
     */
    private var onResultCallback: (RefundResult) -> Unit = {}
    private var onStatusChanged: (RefundStatus) -> Unit = {}
    private var onOptionSelected: (String) -> Unit = {}

    var contentRootView: LinearLayout? = null
    var cashierTitleView: TuxTextView? = null
    var methodContainerView: LinearLayout? = null
    var emptyContainerView: FrameLayout? = null
    var emptyStatusView: StatusView? = null

    init {
        // Inflates the layout with this view as parent and attached, so the ids found by the
        // getters below are its own children.
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.e21, this, true)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val params = FrameLayout.LayoutParams(-1, -2)
        ViewInitializer.setup(this)
        setLayoutParams(params)
    }

    var cashierTitleFromXml: TuxTextView
        get() {
            // Returns the cached view, or finds it by id once and caches it. The setter lets a
            // caller replace the cached view, and the getter then returns that view instead.
            return cashierTitleView
                ?: findViewById<TuxTextView>(R.id.us_cashier_title).also { cashierTitleView = it }
        }
        set(value) {
            cashierTitleView = value
        }

    var contentRootFromXml: LinearLayout
        get() {
            return contentRootView
                ?: findViewById<LinearLayout>(R.id.us_refund_content_root).also { contentRootView = it }
        }
        set(value) {
            contentRootView = value
        }

    var emptyContainerFromXml: FrameLayout
        get() {
            return emptyContainerView
                ?: findViewById<FrameLayout>(R.id.us_refund_empty_container).also { emptyContainerView = it }
        }
        set(value) {
            emptyContainerView = value
        }

    var emptyStatusViewFromXml: StatusView
        get() {
            return emptyStatusView
                ?: findViewById<StatusView>(R.id.us_refund_empty_status).also { emptyStatusView = it }
        }
        set(value) {
            emptyStatusView = value
        }

    var methodContainerFromXml: LinearLayout
        get() {
            return methodContainerView
                ?: findViewById<LinearLayout>(R.id.us_refund_method_container).also { methodContainerView = it }
        }
        set(value) {
            methodContainerView = value
        }

    /**
     * All fields are copied before refreshContent runs, because the refresh reads every one of
     * them.
     */
    override fun bind(binding: RefundBinding) {
        this.basicInfo = binding.basicInfo
        this.displayMode = binding.displayMode
        this.pageStyle = binding.pageStyle
        this.sessionId = binding.sessionId
        this.onResultCallback = binding.onResultCallback
        this.onStatusChanged = binding.onStatusChanged
        this.onOptionSelected = binding.onOptionSelected
        this.refreshContent()
    }

    /**
     * Only stores the style; it shows up on the next refresh, where it is used solely to format
     * the action link.
     */
    override fun setPageStyle(pageStyle: CashierPageStyle) {
        this.pageStyle = pageStyle
    }

    override fun setDisplayMode(mode: CashierDisplayMode) {
        this.displayMode = mode
        // Before bind there is no info, so the mode is only stored and applied by the refresh
        // inside bind.
        if (this.basicInfo != null) {
            this.refreshContent()
        }
    }

    fun updateTitle(title: String?) {
        // The title is shown only outside MAIN mode and only when it is non-empty. For example,
        // MAIN with "Refund" hides it, and EMBEDDED with an empty string also hides it (8 is GONE,
        // 0 is VISIBLE).
        if (this.displayMode != CashierDisplayMode.MAIN && title != null && title.length != 0) {
            ViewUtils.setVisibility(this.cashierTitleFromXml, 0)
            this.cashierTitleFromXml.setText(title)
            return
        }
        ViewUtils.setVisibility(this.cashierTitleFromXml, 8)
    }

    fun refreshContent() {
        val cashier: RefundCashierBasicInfo = this.basicInfo ?: return
        // MAIN drops the vertical padding, while the horizontal padding stays at 16dp in every
        // mode.
        val sectionVerticalPadding: Int =
            if (this.displayMode == CashierDisplayMode.MAIN) 0 else DimenUtils.dpToPx(16)
        this.contentRootFromXml
            .setPadding(
                DimenUtils.dpToPx(16),
                sectionVerticalPadding,
                DimenUtils.dpToPx(16),
                sectionVerticalPadding
            )
        // Only the first option and its first method are shown; a missing list, an empty list, or
        // an option without methods falls through to the empty state.
        val validOption = cashier.refundOptions?.firstOrNull()
        val method = validOption?.refundMethods?.firstOrNull()
        if (validOption != null && method != null) {
            // A null isValid counts as valid; only an explicit false is treated as invalid.
            val showMethod: Boolean = validOption.isValid != false
            this.updateTitle(cashier.refundOptionsTitle)
            ViewUtils.applyVisibility(8, this.emptyContainerFromXml)
            ViewUtils.changeVisibility(0, this.methodContainerFromXml)
            // Old children are cleared first, so repeated refreshes keep exactly one method view.
            ViewUtils.removeAllChildren(this.methodContainerFromXml)
            val methodView = RefundMethodView(this.context)
            methodView.bind(this.sessionId, this.displayMode, validOption, method, this.onOptionSelected)
            this.methodContainerFromXml.addView(methodView)

            val isMain = this.displayMode == CashierDisplayMode.MAIN
            val pageName = if (isMain) "select_refund_method" else "request_refund"
            val parentOptionName = if (isMain) "refund_to_credit" else "original_payment_methods"
            val statusCode = if (validOption.isValid != false) "1" else "0"
            // In MAIN mode one event carries the method's own option name. In other modes the
            // first event uses the fixed group name and the next call adds the method's name, so
            // two events are logged.
            val optionName = if (isMain) method.optionName ?: "" else "original_payment_methods"
            logOptionShow(this, pageName, parentOptionName, statusCode, optionName)
            // Outside the main mode the selected original payment method is reported as well
            if (!isMain) {
                logOptionShow(this, pageName, parentOptionName, statusCode, method.optionName ?: "")
            }

            if (showMethod) {
                val style = this.pageStyle
                // The result is built from every method of the option, not just the first one
                // shown, and null fields become empty strings.
                val refundMethodItems = validOption.refundMethods?.map { item ->
                    RefundMethodItem(
                        0,
                        item.title ?: "",
                        item.suffixInfo ?: "",
                        if (validOption.isValid == false) item.invalidReason ?: "" else "",
                        item.iconUrl ?: "",
                        item.darkModeIconUrl ?: "",
                        item.refundDecisionType ?: "",
                        item.originalPaymentMethodId ?: "",
                        item.originalPaymentMethod ?: "",
                        item.targetPaymentMethodId ?: "",
                        item.targetPaymentMethod ?: "",
                        item.optionName ?: ""
                    )
                } ?: emptyList()

                val creditToken = RefundMapper.formatCreditToken(validOption.creditToken, refundMethodItems)
                // The arriving-time object is created only when the option has an arriving time;
                // otherwise null is passed to the formatter.
                var arrivingTimeJson: n_2? = null
                val refundArrivingTime = validOption.refundArrivingTime
                if (refundArrivingTime != null) {
                    arrivingTimeJson = n_2()
                    arrivingTimeJson.LJJII(refundArrivingTime.refundArrivingFrom, "refund_arriving_from")
                    arrivingTimeJson.LJJII(refundArrivingTime.refundArrivingTo, "refund_arriving_to")
                }
                val methodsText = RefundMapper.formatRefundMethods(refundMethodItems, arrivingTimeJson)
                val actionLink = RefundMapper.formatActionLink(validOption.actionLink, style)
                this.onResultCallback.invoke(RefundResult(creditToken, methodsText, actionLink))
                this.onStatusChanged.invoke(ValidRefundStatus)
                return
            }
            // An explicitly invalid option still shows its method view but reports an empty result
            // and the invalid status.
            this.onResultCallback.invoke(RefundResult("", "", ""))
            this.onStatusChanged.invoke(InvalidRefundStatus)
            return
        }

        val emptyContent = cashier.emptyRefundOptionsContent
        this.updateTitle(null)
        ViewUtils.removeAllChildren(this.methodContainerFromXml)
        ViewUtils.changeVisibility(8, this.methodContainerFromXml)
        ViewUtils.applyVisibility(0, this.emptyContainerFromXml)
        val title = emptyContent?.title ?: ""
        val desc = emptyContent?.desc ?: ""
        val actionText = emptyContent?.actionText ?: ""
        val actionLink = emptyContent?.actionLink
        // The empty state's action is clickable only in EMBEDDED mode, and only when the action
        // text is non-empty.
        val showButton: Boolean = this.displayMode == CashierDisplayMode.EMBEDDED
        val status = StatusModel()
        val drawableBuilder = DrawableBuilder()
        drawableBuilder.resId = R.drawable.nk
        val drawable = drawableBuilder.build(this.context)
        status.type = 2
        status.leftDrawable = drawable
        // The empty-state image is drawn at 130 by 96 dp.
        status.drawableWidth = DimenUtils.dpToPx(130)
        status.drawableHeight = DimenUtils.dpToPx(96)
        status.title = title
        status.message = desc
        if (showButton && StringUtils.isNotEmpty(actionText)) {
            status.middleClickListener = {
                RefundActionRouter.open(this, actionText, actionLink)
            }
        }

        val statusView = this.emptyStatusViewFromXml
        statusView.setTopMargin(0.0f)
        statusView.setStatus(status)
        this.onResultCallback.invoke(RefundResult("", "", ""))
        // The action text and link go out with the empty status, so the receiver can act on them
        // even in modes where no button is shown.
        this.onStatusChanged.invoke(EmptyRefundStatus(emptyContent?.actionText ?: "", emptyContent?.actionLink))
    }

    companion object {
        // Reports the shown refund option to the cashier tracker
        @JvmStatic
        fun logOptionShow(
            view: RefundCashierView,
            pageName: String,
            parentOptionName: String,
            statusCode: String,
            optionName: String
        ) {
            // The tracker is looked up by the view's session id, so events from one session are
            // grouped together.
            val tracker = CashierTrackers.get(view.sessionId)
            // A LinkedHashMap keeps the parameters in insertion order; rank is always "1" because
            // only the first option is ever shown.
            val params: HashMap<String, String> = LinkedHashMap()
            params.put("page_name", pageName)
            params.put("parent_option_name", parentOptionName)
            params.put("option_name", optionName)
            params.put("rank", "1")
            params.put("status_code", statusCode)
            tracker.logEvent("tiktokls_option_show", params)
        }
    }
}
