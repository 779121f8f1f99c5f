/*
 * Renders one refund option in the cashier list and reports analytics for it. A full bind runs
 * every bind helper, then logs a show event, and also a first-render select event when the item
 * starts selected. A payload bind runs only the helpers whose flags are set in the first
 * BindPayload. Each helper looks its views up by id on itemView at every call, so helpers can run
 * in any subset. Binding a MAIN-mode item switches the shared pageName that later tracking and
 * link events report. Payment method rows are reused child views, deduplicated and rebound only
 * when their content changed.
 */
package com.ss.android.ugc.aweme.pipo.cashier.refund.embedded.vo

import app.ui.AttrResolver
import app.ui.BindPayload
import app.ui.BindType
import app.ui.CashierLogger
import app.ui.CheckableView
import app.ui.ColorResolver
import app.ui.DimenUtils
import app.ui.DisplayMode
import app.ui.ImageCircleOptions
import app.ui.ImageCircleOptionsBuilder
import app.ui.ImageLoader
import app.ui.ImageScaleType
import app.ui.LinkClickListener
import app.ui.ListItem2
import app.ui.OptionEventType
import app.ui.RefundMethodItem
import app.ui.RefundOptionItem
import app.ui.RefundPaymentMethodView
import app.ui.StringUtils
import app.ui.TipColorUtils
import app.ui.TrackerFactory
import app.ui.ViewUtils
import app.ui.ViewVisibility
import Y.ACListenerS113S0200000_32_I1
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class RefundOptionCell : PowerCell() {
    /**
     * Sent as page_name with every tracked event. A full bind of a MAIN-mode item switches it to
     * select_refund_method, and nothing in this class sets it back.
     */
    var pageName = "request_refund"

    /**
     * Sends one parent event for the option, then one child event per refund method unless the
     * option refunds to credit, all under the same event name. Example: a full bind of a selected,
     * non-credit item with two methods sends tiktokls_option_show three times without is_default,
     * then tiktokls_select_option three times with is_default 1.
     */
    private fun trackOptionEvent(item: RefundOptionItem, optionEventType: OptionEventType) {
        val eventName = when (optionEventType) {
            OptionEventType.SHOW -> "tiktokls_option_show"
            OptionEventType.FIRST_RENDER_SELECT, OptionEventType.USER_SELECT -> "tiktokls_select_option"
        }

        // SHOW maps to an empty string so that the isNotEmpty checks below leave is_default out;
        // preselection reports 1 and user selection reports 0.
        val isDefault = when (optionEventType) {
            OptionEventType.SHOW -> ""
            OptionEventType.FIRST_RENDER_SELECT -> "1"
            OptionEventType.USER_SELECT -> "0"
        }

        val isEnabled = if (item.isEnabled) "1" else "0"
        val isRefundToCredit = item.isRefundToCredit()
        val parentOptionName = if (isRefundToCredit) REFUND_TO_CREDIT else ORIGINAL_PAYMENT_METHODS
        // The option name comes from a method whose key is refund_to_wallet when one exists;
        // otherwise it falls back to the original_payment_methods constant, credit options
        // included.
        val refundToWallet = item.refundMethods?.firstOrNull { it.methodKey == REFUND_TO_WALLET }
        val optionName = if (refundToWallet != null) refundToWallet.optionName else ORIGINAL_PAYMENT_METHODS

        // report parent option
        val parentParams = mutableMapOf<String, String?>()
        parentParams["page_name"] = pageName
        parentParams["parent_option_name"] = parentOptionName
        parentParams["option_name"] = optionName
        parentParams["rank"] = item.rank.toString()
        parentParams["status_code"] = isEnabled
        if (isDefault.isNotEmpty()) {
            parentParams["is_default"] = isDefault
        }
        // Events are tracked through a tracker obtained for the item's order id; child events use
        // the same order id.
        TrackerFactory.forOrder(item.orderId).track(eventName, parentParams)

        // Credit options report only the parent event, even when they list refund methods.
        if (!item.isRefundToCredit()) {
            // report child option
            item.refundMethods?.forEach { refundMethodItem ->
                val childParams = mutableMapOf<String, String?>()
                childParams["page_name"] = pageName
                childParams["parent_option_name"] = parentOptionName
                childParams["option_name"] = refundMethodItem.optionName
                childParams["rank"] = refundMethodItem.rank.toString()
                childParams["status_code"] = isEnabled
                if (isDefault.isNotEmpty()) {
                    childParams["is_default"] = isDefault
                }
                TrackerFactory.forOrder(item.orderId).track(eventName, childParams)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        CashierLogger.getLogger(TAG).log(Log.DEBUG, "onCreateItemView")
        return inflateItemView(parent, R.layout.e20)
    }

    override fun onBindItemView(listItem: ListItem2) {
        // Binding any other ListItem2 type throws ClassCastException.
        val item = listItem as RefundOptionItem
        super.onBindItemView(item)
        CashierLogger.getLogger(TAG).log(Log.DEBUG, "onBindItemView ${item.headerText}")
        bindCheckboxTint(item)
        // Must run before bindLinkBlock and trackOptionEvent so that the events of this bind
        // already carry the new page name.
        if (item.displayMode == DisplayMode.MAIN) {
            pageName = "select_refund_method"
        }
        bindHeader(item)
        bindTipText(item)
        bindPaymentMethods(item)
        bindLinkBlock(item)
        bindSelectionState(item)
        bindSelectionBorder(item)
        // Runs on every full bind, so a recycled view that is bound again reports the option
        // again.
        trackOptionEvent(item, OptionEventType.SHOW)
        if (item.isSelected) {
            trackOptionEvent(item, OptionEventType.FIRST_RENDER_SELECT)
        }
    }

    override fun onBindItemView(listItem: ListItem2, payloads: MutableList<Any>) {
        val item = listItem as RefundOptionItem
        super.onBindItemView(item, payloads)
        // Only the first payload is inspected. When it is missing or is not a BindPayload, nothing
        // beyond the superclass call is rebound.
        val payload = payloads.getOrNull(0)

        if (payload is BindPayload) {
            CashierLogger.getLogger(TAG).log(Log.DEBUG, "onBindItemView $payload")
            // A selection change also syncs the checkbox, and reports a user selection only for
            // the item that is now selected.
            if (payload.selectionBorder) {
                (itemView.findViewById(R.id.u4n) as CheckableView).isChecked = item.isSelected
                bindSelectionBorder(item)
                if (item.isSelected) {
                    trackOptionEvent(item, OptionEventType.USER_SELECT)
                }
            }
            if (payload.selectionState) {
                bindSelectionState(item)
            }
            // Either header flag rebuilds the whole header, title and tip together.
            if (payload.headerText || payload.headerSubtitle) {
                bindHeader(item)
            }
            if (payload.tipText) {
                bindTipText(item)
            }
            if (payload.paymentMethods) {
                bindPaymentMethods(item)
            }
            if (payload.linkBlock) {
                bindLinkBlock(item)
            }
            if (payload.checkboxTint) {
                bindCheckboxTint(item)
            }
        }
    }

    /**
     * The first colour depends on the payment type (e6 for TOKO, a0r otherwise) and the second is
     * always a0o. These match the selected and unselected colours that bindSelectionBorder uses
     * for the border.
     */
    private fun bindCheckboxTint(item: RefundOptionItem) {
        // bind checkbox tint
        if (item.paymentType == BindType.TOKO) {
            (itemView.findViewById(R.id.u4n) as CheckableView).setColors(
                ColorResolver.resolveColor(R.attr.e6, itemView.context),
                ColorResolver.resolveColor(R.attr.a0o, itemView.context)
            )
        } else {
            (itemView.findViewById(R.id.u4n) as CheckableView).setColors(
                ColorResolver.resolveColor(R.attr.a0r, itemView.context),
                ColorResolver.resolveColor(R.attr.a0o, itemView.context)
            )
        }
    }

    private fun bindHeader(item: RefundOptionItem) {
        (itemView.findViewById(R.id.u4q) as TextView).text = item.headerText
        // Only the first tip is shown; when tips is null or empty, the tip view is hidden.
        val originalPaymentMethodsHeaderTip = item.tips?.firstOrNull()
        if (originalPaymentMethodsHeaderTip != null) {
            ViewUtils.setViewVisibility(itemView.findViewById(R.id.u4o) as View, View.VISIBLE)
            (itemView.findViewById(R.id.u4o) as TuxTextView).apply {
                text = originalPaymentMethodsHeaderTip.text
                setTuxFont(82)
                setTextColor(
                    TipColorUtils.parseColor(
                        TipColorUtils.resolveThemeColor(
                            context,
                            originalPaymentMethodsHeaderTip.darkModeColor,
                            originalPaymentMethodsHeaderTip.lightModeColor
                        ),
                        "#089292"
                    )
                )
                setIncludeFontPadding(false)
                gravity = Gravity.CENTER_VERTICAL
                // A new rounded background with 4 dp corners is built on each bind, tinted from
                // the tip's dark or light background value.
                val tipBackground = GradientDrawable().apply {
                    cornerRadius = DimenUtils.dp(4).toFloat()
                    setColor(
                        TipColorUtils.parseColor(
                            TipColorUtils.resolveThemeColor(
                                context,
                                originalPaymentMethodsHeaderTip.bgDark,
                                originalPaymentMethodsHeaderTip.bgLight,
                            ),
                            "#1F00B8B9"
                        )
                    )
                }
                this.setPaddingRelative(DimenUtils.dp(4), DimenUtils.dp(1), DimenUtils.dp(4), DimenUtils.dp(1))
                background = tipBackground
            }
        } else {
            ViewUtils.setViewVisibility(itemView.findViewById(R.id.u4o) as View, View.GONE)
        }
    }

    private fun bindPaymentMethods(item: RefundOptionItem) {
        val refundMethodsLayout = itemView.findViewById(R.id.u4m) as LinearLayout

        // Remove duplicate payment methods
        val refundMethods = item.refundMethods
        // Keeps the first method for each key and drops later repeats. Example: two methods with
        // methodId 7 and the same methodType leave one row. A null list gives no rows.
        val methods = if (refundMethods != null) {
            val seen = HashSet<String>()
            val result = ArrayList<RefundMethodItem>()
            for (method in refundMethods) {
                val key = "${method.methodId}${method.methodType}"
                if (seen.add(key)) {
                    result.add(method)
                }
            }
            result
        } else {
            emptyList()
        }

        // Normalize child view count to match data size
        val targetCount = methods.size
        val currentCount = refundMethodsLayout.childCount
        // Example: with 3 existing children and 1 method, diff is 2, so the children at index 0
        // and 1 are removed and the last child is kept. With 1 child and 3 methods, 2 new views
        // are appended.
        val diff = currentCount - targetCount
        if (diff > 0) {
            ViewUtils.removeViews(refundMethodsLayout, 0, diff)
        } else if (diff < 0) {
            repeat(-diff) {
                refundMethodsLayout.addView(RefundPaymentMethodView(itemView.context))
            }
        }

        // Rebind child views whose data changed
        methods.forEachIndexed { index, method ->
            val child = refundMethodsLayout.getChildAt(index)
            if (child is RefundPaymentMethodView) {
                // A child with no bound method, or with different contents, is rebound; an
                // unchanged row is left untouched.
                if (child.boundMethod?.areContentsTheSame(method) != true) {
                    child.boundMethod = method
                    val methodIconUrl = method.iconUrl
                    val methodName = method.methodName
                    // Falls back to fallbackDescription when description is empty, and to an empty
                    // string when that is null.
                    val methodDesc = if (StringUtils.isNotEmpty(method.description)) {
                        method.description
                    } else {
                        method.fallbackDescription.orEmpty()
                    }

                    ViewUtils.loadImage(ImageLoader.load(methodIconUrl).apply {
                        scaleType = ImageScaleType.FIT_XY
                        placeholder(AttrResolver.resolveAttr(R.attr.c7, child.context))
                        into(child.getPaymentMethodIconFromXml())
                    })

                    val circleOptionsBuilder = ImageCircleOptionsBuilder()
                    // The icon gets 3 dp rounded corners, converted to pixels with the child's
                    // context.
                    circleOptionsBuilder.cornerRadius = ViewVisibility.dpToPx(3F, child.context)
                    child.getPaymentMethodIconFromXml()
                        .setCircleOptions(ImageCircleOptions(circleOptionsBuilder))
                    ViewUtils.setIconAlpha(child.getPaymentMethodIconFromXml(), 1F)
                    child.getPaymentMethodNameFromXml().text = methodName
                    // An empty description hides the description view.
                    if (methodDesc.isEmpty()) {
                        ViewUtils.setViewVisibility(child.getPaymentMethodDescFromXml(), View.GONE)
                    } else {
                        child.getPaymentMethodDescFromXml().text = methodDesc
                    }
                }
            }
        }
    }

    private fun bindLinkBlock(item: RefundOptionItem) {
        val linkBlock = item.linkBlock
        // The link row is shown only when a link block exists and its linkText is non-empty;
        // otherwise it is hidden.
        if (linkBlock != null && StringUtils.isNotEmpty(linkBlock.linkText)) {
            ViewUtils.setViewVisibility(itemView.findViewById(R.id.u4l) as View, View.VISIBLE)
            (itemView.findViewById(R.id.u4l) as TuxTextView).text = linkBlock.linkText
            // The first method's option name, or an empty string when there are no methods, goes
            // both to the click listener and to the tracked payment_option.
            val optionName = item.refundMethods?.firstOrNull()
                ?.optionName.orEmpty()
            ViewUtils.bindLinkListener(
                itemView.findViewById(R.id.u4l) as TuxTextView,
                LinkClickListener(item, this, optionName)
            )

            // This click event is recorded while binding, using the current pageName and an empty
            // button name when buttonName is null.
            TrackerFactory.forOrder(item.orderId).trackClick(
                pageName,
                linkBlock.buttonName ?: "",
                null,
                mapOf(
                    "page_name" to pageName,
                    "payment_option" to optionName
                )
            )
        } else {
            ViewUtils.setViewVisibility(itemView.findViewById(R.id.u4l) as View, View.GONE)
        }
    }

    /**
     * Enabled options get row-click and checkbox listeners built from the item and this cell;
     * disabled options have both cleared, so taps do nothing.
     */
    private fun bindSelectionState(item: RefundOptionItem) {
        if (item.isEnabled) {
            ViewUtils.bindClickListener(
                ACListenerS113S0200000_32_I1(item, this@RefundOptionCell, 6),
                itemView
            )
            ViewUtils.bindCheckedListener(
                itemView.findViewById(R.id.u4n) as CheckableView,
                ACListenerS113S0200000_32_I1(item, this@RefundOptionCell, 7)
            )
        } else {
            ViewUtils.bindClickListener(null, itemView)
            ViewUtils.bindCheckedListener(itemView.findViewById(R.id.u4n) as CheckableView, null)
        }
        (itemView.findViewById(R.id.u4n) as CheckableView).isEnabled = item.isEnabled
        (itemView.findViewById(R.id.u4n) as CheckableView).isChecked = item.isEnabled && item.isSelected
        // Disabled options dim the header, tip and method list to 40 percent opacity.
        ViewUtils.setTextAlpha(itemView.findViewById(R.id.u4q) as TextView, if (item.isEnabled) 1F else 0.4F)
        ViewUtils.setTextAlpha(itemView.findViewById(R.id.u4k) as TextView, if (item.isEnabled) 1F else 0.4F)
        ViewUtils.setLayoutAlpha(itemView.findViewById(R.id.u4m) as LinearLayout, if (item.isEnabled) 1F else 0.4F)
    }

    private fun bindTipText(item: RefundOptionItem) {
        // Both null and empty tip text hide the tip view.
        if (item.tipText.isNullOrEmpty()) {
            ViewUtils.setViewVisibility(itemView.findViewById(R.id.u4k) as View, View.GONE)
        } else {
            ViewUtils.setViewVisibility(itemView.findViewById(R.id.u4k) as View, View.VISIBLE)
            (itemView.findViewById(R.id.u4k) as TextView).text = item.tipText
        }
    }

    /**
     * Draws a 1 dp outline with 6 dp corners. Example: a selected TOKO item uses e6, a selected
     * item of any other type uses a0r, and any unselected item uses a0o.
     */
    private fun bindSelectionBorder(item: RefundOptionItem) {
        itemView.findViewById<View>(R.id.u4j)
            .background = GradientDrawable().apply {
            cornerRadius = DimenUtils.dp(6).toFloat()
            setStroke(
                DimenUtils.dp(1),
                ColorResolver.resolveColor(
                    if (item.isSelected) {
                        if (item.paymentType == BindType.TOKO) R.attr.e6 else R.attr.a0r
                    } else {
                        R.attr.a0o
                    },
                    itemView.context
                )
            )
        }
    }

    /**
     * These names are compared against method keys and reported as parent and option names in the
     * tracked events.
     */
    companion object {
        private const val TAG = "RefundCashier"
        const val REFUND_TO_CREDIT = "refund_to_credit"
        const val ORIGINAL_PAYMENT_METHODS = "original_payment_methods"
        const val REFUND_TO_WALLET = "refund_to_wallet"
    }
}
