/*
 * Renders the order-summary row of a half-page order submit screen from a DiscountState item, and
 * keeps it in step with the shared OrderSubmitAssemViewModel. Price and coupon change events from
 * the view model force a relayout. Each bind sets visibility and text, logs one show event and
 * wires the click to the view model. It may also build a tip popup on the chevron and hand it to
 * the view model. That popup is only passed on when the summary has not been shown yet and the
 * chevron is visible.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary

import common.CouponChangeEvent
import common.DensityUtils
import common.DimensionUtils
import common.DiscountState
import common.EcTrackUtils
import common.ListItem
import common.MarginUtils
import common.PayMethodChecker
import common.PopupBuilder
import common.PopupGravity
import common.PopupRouter
import common.PriceChangeEvent
import common.SettingsManager
import common.SummaryInfoSerializer
import common.SwitchState
import common.TextBuilder
import common.TipDismissListener
import common.ViewHelper
import common.ViewInflater
import common.ViewUtils
import common.jsonToMap
import common.selectSubscribe
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import online.lihon.tiktok.R

/**
 * Cell whose every bind reads and writes the shared order-submit view model.
 */
class USHalfPageOrderSummaryCell : ECPowerCell() {
    val viewModel: OrderSubmitAssemViewModel by assemViewModel()

    /**
     * Holds the last popup built in onBindItemView; it persists across binds, so a later bind
     * without a tip still hands over this earlier popup or null.
     */
    var tipPopup: PopupRouter? = null

    /**
     * Resolved on first use, so it must not be touched before itemView is inflated.
     */
    private val summaryLayoutView by lazy {
        itemView.findViewById<View>(R.id.us_half_page_order_submit_summary_layout)
    }

    override fun getLayoutId(): Int = R.layout.b27

    /**
     * Both subscriptions only request a relayout; the new values themselves arrive through the
     * next bind.
     */
    override fun onCreate() {
        super.onCreate()
        selectSubscribe(viewModel, PriceChangeEvent.INSTANCE) {
            itemView.requestLayout()
        }
        selectSubscribe(viewModel, CouponChangeEvent.INSTANCE) {
            itemView.requestLayout()
        }
    }

    /**
     * Inflates the same layout as getLayoutId without attaching it to the parent, and tags the
     * root so it can be found by that string.
     */
    override fun onCreateItemView(parent: ViewGroup): View =
        ViewInflater.inflate(parent.context, R.layout.b27, parent, false).also {
            it.tag = "us_order_summary_item_view"
        }

    override fun onBindItemView(item: ListItem) {
        // The cast throws if the list hands this cell any other item type, and runs before super
        // so the rest of the method can use DiscountState fields.
        item as DiscountState
        super.onBindItemView(item)

        // With summaries enabled, a hidden item returns early, which also skips the show log, the
        // click handler and the popup below; INVISIBLE keeps the row's space in the layout.
        if (viewModel.isSummaryEnabled) {
            if (item.hideSummary == true) {
                ViewUtils.setVisibility(View.INVISIBLE, itemView)
                return
            }
            ViewUtils.setVisibility(View.VISIBLE, itemView)
        }

        // The 12dp margins are only set here and never reset, so they stay after the payment
        // method changes.
        if (PayMethodChecker.isMatched(viewModel.paymentMethod)) {
            MarginUtils.setTopMargin(DensityUtils.roundToPx(DimensionUtils.dp(12)), summaryLayoutView)
            MarginUtils.setBottomMargin(DensityUtils.roundToPx(DimensionUtils.dp(12)), summaryLayoutView)
        }

        // The two branches are exact mirrors: showSummary true shows the two unnamed views and
        // hides the title and the summary layout, anything else (false or null) does the reverse.
        if (item.module.showSummary == true) {
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.z_m))
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.f6w))
            ViewUtils.setTextVisibility(
                itemView.findViewById<TuxTextView>(R.id.us_half_page_order_submit_summary_title),
                View.INVISIBLE
            )
            ViewUtils.setLayoutVisibility(
                View.INVISIBLE,
                itemView.findViewById<ConstraintLayout>(R.id.us_half_page_order_submit_summary_layout)
            )
        } else {
            ViewUtils.setVisibility(View.INVISIBLE, itemView.findViewById<View>(R.id.z_m))
            ViewUtils.setVisibility(View.INVISIBLE, itemView.findViewById<View>(R.id.f6w))
            ViewUtils.setTextVisibility(
                itemView.findViewById<TuxTextView>(R.id.us_half_page_order_submit_summary_title),
                View.VISIBLE
            )
            ViewUtils.setLayoutVisibility(
                View.VISIBLE,
                itemView.findViewById<ConstraintLayout>(R.id.us_half_page_order_submit_summary_layout)
            )
        }
        // Text is filled only in the branch where the title and layout are visible.
        if (item.module.showSummary != true) {
            itemView.run {
                // The let block ends in a let whose lambda returns Unit, so when richText is null
                // the whole block yields null and the elvis fallback runs too, overwriting the
                // price with module.price.
                item.module.summaryRow?.let { row ->
                    findViewById<TextView>(R.id.us_half_page_order_submit_summary_price).text =
                        row.priceText

                    val span = row.richText
                    span?.let {
                        findViewById<TextView>(R.id.us_half_page_order_submit_summary_title)
                            .text =
                            TextBuilder(
                                findViewById(R.id.us_half_page_order_submit_summary_title),
                                "us_order_submit_order_summary_total_price_title"
                            )
                                .apply { setRichText(it) }
                                .text
                    }
                } ?: also {
                    // For example, a null module.price gives an empty price text rather than
                    // leaving the old one.
                    findViewById<TextView>(R.id.us_half_page_order_submit_summary_price)?.text =
                        item.module.price?.priceStr.orEmpty()
                }

                // 显示折扣信息
                val price = item.module.discountPrice
                // The placeholder replacement is case-sensitive; a string without the exact token
                // is shown unchanged.
                if (price != null && !SwitchState.usOdfAmazonOpt) {
                    val res = context.getString(2131833423)
                        .replace("{{currency label}}{{X}}", price.priceStr.toString(), false)
                    findViewById<TuxTextView>(R.id.us_half_page_order_submit_summary_discount).text =
                        res
                    // The remote setting defaults to true, so the bold font applies unless the
                    // setting turns it off.
                    if (SettingsManager.getomgr().getBooleanValue(31744, "ec_half_osp_discount_bold", true, false)) {
                        findViewById<TuxTextView>(R.id.us_half_page_order_submit_summary_discount).setTuxFont(42)
                    }
                    ViewUtils.setTextVisibility(
                        findViewById<TuxTextView>(R.id.us_half_page_order_submit_summary_discount),
                        View.VISIBLE
                    )
                } else {
                    ViewUtils.setTextVisibility(
                        findViewById<TuxTextView>(R.id.us_half_page_order_submit_summary_discount),
                        View.INVISIBLE
                    )
                }
                // Runs after the visibility choice above, so this payment method hides the
                // discount even when a discount price exists.
                if (PayMethodChecker.isMatched(viewModel.paymentMethod)) {
                    ViewHelper.hide(findViewById<View>(R.id.us_half_page_order_submit_summary_discount))
                }
            }
        }

        // 订单汇总埋点，类型 10 为小额订单费
        val smallOrderFeeRow =
            item.module.rows.firstOrNull { it.typeCode == 10 }
        // isShowLogged marks this cell so the event is sent at most once per instance, and not at
        // all once the view model reports the summary as shown.
        if (!isShowLogged && !viewModel.isSummaryShown) {
            isShowLogged = true
            EcTrackUtils.logEvent(
                "order_summary",
                viewModel.buildTrackParams(false).apply {
                    smallOrderFeeRow?.let {
                        put("small_order_fee", it.priceText)
                    }
                    item.module.let {
                        // summary_info is added only when serialization yields a value.
                        val summary = SummaryInfoSerializer.serialize(it)
                        if (summary != null) {
                            put("summary_info", summary)
                        }
                    }
                    // Coupon extras are merged after the earlier keys and can replace them;
                    // is_clickable and is_plus_effective are put last, so they always keep these
                    // values.
                    item.couponInfo?.extraJson?.jsonToMap()?.let {
                        putAll(it)
                    }
                    put("is_clickable", "1")
                    put("is_plus_effective", if (item.module.plusInfo != null) 1 else 0)
                }
            )
        }

        // Set on every bind that passes the early return, replacing the previous listener.
        ViewUtils.setOnSingleClick({
            viewModel.onSummaryClicked()
        }, summaryLayoutView)

        itemView.run {
            val imgView =
                findViewById<TuxIconView>(R.id.us_half_page_order_submit_summary_chevron)
            item.couponInfo?.bonusInfo?.let {
                val popupTip = it.popupTip
                // The popup is built but not shown here; with a null tip content it shows an empty
                // text.
                if (popupTip != null && !viewModel.isSummaryShown) {
                    val builder = PopupBuilder(imgView.context)
                    builder.text = popupTip.content ?: ""
                    builder.config.anchor = imgView
                    builder.config.showArrow = true
                    builder.config.gravity = PopupGravity.BOTTOM
                    builder.config.focusable = false
                    builder.setContentView(null, true)
                    builder.config.horizontalOffset = DensityUtils.roundToPx(DimensionUtils.dp(16))
                    builder.config.autoDismiss = true
                    builder.config.outsideTouchable = false
                    builder.config.decorView = null
                    // Anchored below the chevron, offset 16dp, not focusable, and dismissed on its
                    // own after the 5000 ms delay.
                    builder.config.delayMills = 5000L

                    val popup = builder.build()
                    tipPopup = popup
                    // The dismiss listener receives this cell, the bound item and the anchor view.
                    popup.setOnDismissListener(
                        TipDismissListener(this@USHalfPageOrderSummaryCell, item, imgView)
                    )
                }
            }

            // The hand-off happens whenever the chevron is visible and the summary is unseen, even
            // if no popup was built in this bind.
            if (imgView.visibility == View.VISIBLE && !viewModel.isSummaryShown) {
                viewModel.popupRouter = tipPopup
                viewModel.setState { copy(isShowSummaryDetail = true) }
            }
        }
    }
}
