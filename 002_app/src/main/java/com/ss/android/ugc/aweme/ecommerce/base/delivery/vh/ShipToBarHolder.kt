/*
 * Shows the ship-to bar for a ShipToInfo: a destination icon, a label, and a tap that asks the
 * delivery panel view model to route. LogisticDisplayGate decides two things. In onCreate it sets
 * whether the row is enabled. In onBind it picks which image view gets the icon and whether a
 * separate title is shown. The constructor's clickable flag sets both whether the row takes taps
 * and whether the trailing icon is visible.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.vh

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.DispatchIconResolver
import app.ui.ImageLoader
import app.ui.ImageScaleType
import app.ui.LogisticDisplayGate
import app.ui.ShipToInfo
import app.ui.StringUtils2
import app.ui.ViewEnabler2
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R

/**
 * A custom layoutResId must still contain every view id that onBind looks up, or those lookups
 * fail at bind time.
 */
class ShipToBarHolder(
        viewGroup: ViewGroup,
        val clickable: Boolean = true,
        layoutResId: Int = R.layout.amp
) : ECJediViewHolder<ShipToInfo>(
        ViewUtils.inflate(ViewUtils.inflater(viewGroup.context), layoutResId, viewGroup, false)) {

    /**
     * The host view model is looked up by class name on first access, and only the click handler
     * uses it, so the lookup waits until the first tap.
     */
    private val viewModel: DeliveryPanelViewModel by run {
        val viewModelClass = DeliveryPanelViewModel::class
        lazy<DeliveryPanelViewModel> { getHostViewModel(viewModelClass.java, viewModelClass.java.name) }
    }

    val spm = "c27802.d8061"

    /**
     * The enabled state is set once here from the gate and never checked again in onBind.
     */
    override fun onCreate() {
        if (LogisticDisplayGate.hasLogisticDisplayGate()) {
            ViewEnabler2.setEnabled(itemView, false)
        } else {
            ViewEnabler2.setEnabled(itemView, true)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onBind(data: ShipToInfo) {
        // In gated mode the icon moves from mij to lbf and the title is shown in mil; a null
        // dispatchTo leaves that title empty.
        if (LogisticDisplayGate.hasLogisticDisplayGate()) {
            ViewVisibility.hide(itemView.findViewById(R.id.mij))
            ViewVisibility.show(itemView.findViewById(R.id.lbf))
            itemView.findViewById<TextView>(R.id.mil).text = data.dispatchTo?.title
            ViewVisibility.show(itemView.findViewById(R.id.mil))
        }

        ViewVisibility.show(itemView.findViewById(R.id.pxk))

        // If the resolver returns null or the image has no thumbnail URL model, no load is issued
        // and the image view is left untouched.
        DispatchIconResolver.resolve(itemView.context, data.dispatchTo?.iconTo)?.also { image ->
            image.toThumbFirstImageUrlModel()?.let { urlModel ->
                val request = ImageLoader.load(urlModel)
                request.placeholder(R.drawable.b7b)
                request.scaleType = ImageScaleType.FIT_XY
                // The target follows the same gate check as the visibility branch above, so the
                // icon lands in whichever image view is shown.
                request.into(
                        if (LogisticDisplayGate.hasLogisticDisplayGate())
                            itemView.findViewById<ImageView>(R.id.lbf)
                        else
                            itemView.findViewById<View>(R.id.pxk).findViewById<ImageView>(R.id.mij))
                ViewUtils.submit(request)
            }
        }
        // Text priority: a non-empty dispatchTo.text wins. Otherwise the default string is used,
        // replaced by the list-level resource string and then by the detail-level string if those
        // callbacks run. For example, if the detail level supplies "", the empty check below puts
        // the default back.
        itemView.findViewById<TextView>(R.id.lvs)
                .setText(if (StringUtils2.isNotEmpty(data.dispatchTo?.text)) {
                    data.dispatchTo?.text
                } else {
                    var text = itemView.context.getString(R.string.eco_shipping_pdp_action_cta_default_text)
                    (item as ShipToInfo).onListLevel { text = itemView.context.getString(it) }
                    (item as ShipToInfo).onDetailLevel { text = it }
                    if (text.isEmpty()) {
                        text = itemView.context.getString(R.string.eco_shipping_pdp_action_cta_default_text)
                    }
                    text
                })
        // The handler always calls routeTo(true), whatever was bound.
        ViewUtils.setOnClickListener({
            viewModel.routeTo(true)
        }, itemView)
        // Assigned after the listener is installed so that this flag has the final say on whether
        // the row takes taps.
        itemView.isClickable = clickable
        ViewUtils.setVisibility(itemView.findViewById<TuxIconView>(R.id.m5r), if (clickable) View.VISIBLE else View.GONE)
    }
}
