/*
 * Renders a pickup logistics option from an ExpressionAreaHeaderItem: rich-text name and price, a
 * list of description rows rebuilt on every bind, and an impression log. If expressionAreaInfo is
 * null, nothing is bound or logged. The row is disabled on every bind. The view model is read only
 * to supply the enter method for logging.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.sea.pudo

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.DimenUtils
import app.ui.DrawableUtils
import app.ui.ExpressionAreaHeaderItem
import app.ui.ListUtils4
import app.ui.LogisticTracker
import app.ui.RichTextBinder2
import app.ui.ViewEnabler2
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R
import java.util.LinkedHashMap

class SeaPudoLogisticViewHolder(viewGroup: ViewGroup) : ECJediViewHolder<Any>(
    ViewUtils.inflate(ViewUtils.inflater(viewGroup.context), R.layout.amx, viewGroup, false)) {

    // Views are looked up once and cached on first access.
    var descriptionLayout: LinearLayout? = null
        get() {
            if (field == null) {
                field = containerView?.findViewById(R.id.o00)
            }
            return field
        }

    private var shipNameView: TuxTextView? = null
        get() {
            if (field == null) {
                field = itemView?.findViewById(R.id.w93)
            }
            return field
        }

    private var shipPriceView: TuxTextView? = null
        get() {
            if (field == null) {
                field = itemView?.findViewById(R.id.w94)
            }
            return field
        }

    private val viewModel: DeliveryPanelViewModel by run {
        val viewModelClass = DeliveryPanelViewModel::class
        lazy<DeliveryPanelViewModel> { getHostViewModel(viewModelClass.java, viewModelClass.java.name) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onBind(data: Any) {
        val headerItem = data as ExpressionAreaHeaderItem
        // Disabled unconditionally, whatever the bound data.
        ViewEnabler2.setEnabled(itemView, false)
        headerItem.expressionAreaInfo?.let { area ->
            shipNameView?.let { RichTextBinder2.bind(it, area.title, "delivery_ttv_logistic_ship_name", null) }
            shipPriceView?.let { RichTextBinder2.bind(it, area.logisticPrice, "delivery_ttv_logistic_ship_price", null) }
            // The layout is hidden when there are no descriptions, so an empty or null list shows
            // no gap.
            descriptionLayout?.let {
                ViewUtils.applyVisibility(
                    if (ListUtils4.isNotEmpty(area.logisticsDescriptions)) View.VISIBLE else View.GONE, it)
            }
            // Old rows are removed before new ones are added, so rebinding a recycled holder does
            // not stack duplicates.
            descriptionLayout?.let { ViewUtils.clearViews(it) }
            val logisticsDescriptions = area.logisticsDescriptions
            if (logisticsDescriptions != null) {
                logisticsDescriptions.forEachIndexed { index, ecRichText ->
                    descriptionLayout?.let { group ->
                        val textView = TuxTextView(itemView.context)
                        textView.ellipsize = TextUtils.TruncateAt.END
                        // Only the last row gets 8dp of bottom padding. With three descriptions,
                        // indices 0 and 1 get 0 and index 2 gets 8; with one, index 0 is the last
                        // index and gets 8. Every row gets 2dp of top padding.
                        val bottomPadding = if (index == logisticsDescriptions.lastIndex)
                            DimenUtils.dp(8)
                        else
                            DimenUtils.dp(0)
                        DrawableUtils.updatePadding(textView, top = DimenUtils.dp(2), bottom = bottomPadding)
                        RichTextBinder2.bind(textView, ecRichText, "logisticsDescriptions", null)
                        group.addView(textView)
                    }
                }
            }

            val daInfo = area.extraInfo?.daInfo
            // The key embeds the service id as text; if extraInfo is null, the template yields
            // "logistic_service_idnull".
            val elementKey = "logistic_service_id${area.extraInfo?.logisticsServiceId}"
            val extras = LinkedHashMap<String, Any?>()
            extras["enter_method"] = viewModel.enterMethod
            // An impression is logged on every bind that has area info, keyed per service and sent
            // with the dedupe flag set.
            LogisticTracker.logImpression(
                "tiktokec_option_show",
                daInfo,
                extras = extras,
                elementKey = elementKey,
                dedupe = true
            )
        }
    }
}
