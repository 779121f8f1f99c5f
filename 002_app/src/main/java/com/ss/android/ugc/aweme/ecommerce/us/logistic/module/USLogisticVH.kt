/*
 * Binds one logistic option row of the US delivery panel. The row is checked when the panel's
 * chosen delivery option equals the row's logistic data. It shows either a list of description
 * lines or a single link text, and tapping the row selects this option. Reads and clicks go
 * through one DeliveryPanelViewModel taken from the hosting activity, so all rows in that activity
 * share its state. Child views are looked up once, kept in the nullable fields and reused on later
 * binds.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.CheckableView
import app.ui.ClickableTextView
import app.ui.CollectionUtils
import app.ui.DeliveryPanelState
import app.ui.JediSubscribeHelper
import app.ui.LoadingView
import app.ui.LogisticItem
import app.ui.UsLogisticFeatureFlags
import app.ui.ViewUtils
import app.ui.bindECRichText
import app.ui.dp
import app.ui.dpFloat
import app.ui.hide
import app.ui.setMargins
import app.ui.show
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R

class USLogisticVH(group: ViewGroup, val fragment: Fragment) : ECJediViewHolder(
    ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.b1u, group, false)
) {

    val featureFlag: Int = UsLogisticFeatureFlags.DDP_LOGISTIC_FEATURE_FLAGS

    // Only created when the feature flag is negative
    val optionalLazy: Lazy<DeliveryPanelViewModel>? = if (featureFlag < 0) {
        lazy { deliveryPanelViewModel() }
    } else {
        null
    }

    /**
     * These fields cache child views, filled on first lookup so later binds skip findViewById.
     */
    var checkableView: CheckableView? = null
    var clickableTextView: ClickableTextView? = null
    var constraintLayout: ConstraintLayout? = null
    var loadingView: LoadingView? = null
    var linearLayout: LinearLayout? = null

    override fun onBind(data: Any?) {
        // The cast throws if data is null or not a LogisticItem.
        val logisticItem = data as LogisticItem

        // Redraws the check mark whenever the panel's logistic delivery state changes, after the
        // one-time state read below.
        JediSubscribeHelper.subscribe(this, deliveryPanelViewModel(), DeliveryPanelState::logisticDeliveryState) { _ ->
            checkableView?.invalidate()
        }

        withState(deliveryPanelViewModel()) { state ->
            val checkView = checkableView
                ?: containerView()?.findViewById<CheckableView>(R.id.o3q)?.also { checkableView = it }
            checkView?.setChecked(
                state.logisticDeliveryState.deliveryOption == logisticItem.logisticDTO,
                animatedTrigger = false
            )
        }

        val locationForDisplay = logisticItem.addressLocationForDisplay
        // With location-specific display data, the row shows one text view per description and
        // hides the single logistic text. Otherwise it does the reverse.
        if (locationForDisplay != null) {
            val v: View = itemView
            val logisticDTO = logisticItem.logisticDTO
            logisticTextView().hide()
            ViewUtils.setVisibility(
                if (CollectionUtils.isNotEmpty(locationForDisplay.logisticsDescriptions)) View.VISIBLE else View.GONE,
                descriptionContainer()
            )

            // Cleared first because a holder can be rebound; without this, descriptions from the
            // previous item would pile up in the container.
            ViewUtils.removeAllViews(descriptionContainer())
            locationForDisplay.logisticsDescriptions
                ?.forEachIndexed { index, richLetter ->
                    val textView = ClickableTextView(v.context)
                    // Only the last description gets extra bottom space. With three entries,
                    // indices 0 and 1 get 0dp and index 2 gets 8dp.
                    val bottom = if (index == locationForDisplay.logisticsDescriptions.lastIndex) {
                        8.dp
                    } else {
                        0.dp
                    }
                    textView.setMargins(top = 2.dp, bottom = bottom)
                    // Link taps inside a description go to onDescriptionLinkClick, while taps
                    // elsewhere on the text go to onLogisticDescriptionClick below.
                    textView.bindECRichText(richLetter, "logisticsDescriptions") { _, _ ->
                        deliveryPanelViewModel().onDescriptionLinkClick(logisticItem, locationForDisplay)
                        false
                    }
                    textView.setDefaultClickListener { _, _ ->
                        deliveryPanelViewModel().onLogisticDescriptionClick(logisticDTO)
                        false
                    }
                    descriptionContainer().addView(textView)
                }
        } else {
            val logisticDTO = logisticItem.logisticDTO
            descriptionContainer().hide()
            logisticTextView().show()

            // Only the first rich text is used. A null or empty list leaves the text view shown
            // but unbound, though line spacing is still applied.
            logisticDTO.logisticRichTextList?.firstOrNull()?.let { richText ->
                val descriptionName = logisticDTO.eventTrackInfo?.get("logistic_description_name")
                    ?: "next_day_delivery"
                val shippingType = logisticDTO.eventTrackInfo?.get("shipping_type") ?: "next_day_delivery"
                // Only a "3_day_delivery" shipping type uses the option's own deliveryName, or
                // that literal when the name is null. Any other type uses a string resource.
                val shippingName = if (shippingType == "3_day_delivery") {
                    logisticDTO.deliveryName ?: "3_day_delivery"
                } else {
                    itemView.context.getString(2131833670)
                }
                val textView = logisticTextView()
                // The show and link-click callbacks report tracking events using the names derived
                // above.
                textView.bindLinkRichText(
                    itemView.context,
                    richText,
                    1,
                    4,
                    { deliveryPanelViewModel().reportDescriptionShow(logisticDTO, descriptionName) },
                    { deliveryPanelViewModel().reportDescriptionLinkClick(logisticDTO, descriptionName, shippingName) }
                )
                textView.setDefaultClickListener { _, _ ->
                    deliveryPanelViewModel().onLogisticTextClick(logisticDTO)
                    false
                }
            }
            // customize line space
            logisticTextView().setLineSpacing(4.dpFloat, 1.0F)
        }

        // Looked up once and cached, then the whole container selects this option when tapped.
        val container = constraintLayout ?: run {
            constraintLayout = itemView?.findViewById<ConstraintLayout>(R.id.us_delivery_logistic_container)
            constraintLayout
        }
        ViewUtils.bindClickListener({
            deliveryPanelViewModel().selectLogistic(logisticItem.logisticDTO)
        }, container)
    }

    /**
     * Only delegates to the base class.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Scoped to the hosting activity and keyed by the class name, so every row in that activity
     * shares one instance. The context must be a FragmentActivity, or the cast throws on first
     * access.
     */
    val deliveryPanelViewModelLazy: Lazy<DeliveryPanelViewModel> =
        DeliveryPanelViewModel::class.let { viewModelClass ->
            lazy {
                ViewModelProvider(itemView.context as FragmentActivity)
                    .get(viewModelClass.java.name, viewModelClass.java)
            }
        }

    /**
     * Returns the cached or newly found container. The cast throws if the view is not present in
     * the layout.
     */
    fun descriptionContainer(): LinearLayout {
        return (linearLayout ?: run {
            linearLayout = containerView()?.findViewById(R.id.o00)
            linearLayout
        }) as LinearLayout
    }

    fun logisticTextView(): ClickableTextView {
        return (clickableTextView ?: run {
            clickableTextView = containerView()?.findViewById(R.id.us_delivery_logistic_text)
            clickableTextView
        }) as ClickableTextView
    }

    fun deliveryPanelViewModel(): DeliveryPanelViewModel {
        return deliveryPanelViewModelLazy.value
    }
}
