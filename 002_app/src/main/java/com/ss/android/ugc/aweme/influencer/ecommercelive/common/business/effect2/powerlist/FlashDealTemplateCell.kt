/*
 * Builds and binds one list cell for a flash-deal template item, on the same inflate-then-bind
 * path as the other template cells, with a DualLoadState held for the ihh container. During
 * binding it decides whether the activity's product setup is missing. That one flag picks the icon
 * tint, which click listener cse gets, and, for items not in use, whether the action button is
 * disabled and given a StateClickListener. resetButtonState performs that disabling and hides the
 * related views. onUnbind clears the view model's debug view and asks it to refresh the list.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.FlashDealTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateField
import online.lihon.tiktok.R
import ecommerce.clicklisteners.ActionClickListener
import ecommerce.clicklisteners.ItemClickListener
import ecommerce.clicklisteners.StateClickListener
import app.ui.ActionButton2
import ui.AnimationView
import app.ui.BillboardConfig2
import app.ui.BillboardState
import app.ui.DualLoadState
import ui.FeatureFlags2
import app.ui.FeatureFlags45
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.StringResolver2
import ui.TemplateContainer
import app.ui.ViewHider
import ui.ViewUtils

class FlashDealTemplateCell : BaseTemplateCell() {

    /**
     * Null until onCreateItemView finds the ihh container in the inflated layout.
     */
    var flashDealHolder: DualLoadState? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        val root = if (FeatureFlags45.isEnabled() || FeatureFlags2.isEnabled()) {
            ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.bvv, parent, false)
        } else {
            inflateItemView(parent, R.layout.bvv)
        }
        root.findViewById<TemplateContainer>(R.id.ihh)?.let {
            flashDealHolder = DualLoadState(it)
        }
        return root
    }

    override fun onBindItemView(data: ListItem2) {
        data as FlashDealTemplateItem
        flashDealHolder?.bind(data)

        itemView.findViewById<TextView>(R.id.tvKeyMessage).text = data.keyMessage
        itemView.findViewById<TextView>(R.id.tvSummary).text = data.introduction

        val activityInfo = data.activityInfo

        // The activity counts as configured only with a non-zero count, an id and a product image
        val productConfigMissing = activityInfo == null
            || (
                activityInfo.activityNum == null
                    || activityInfo.activityNum == 0
                    || activityInfo.activityId == null
                )
            || (
                run {
                    // If the first field is absent, every safe call below yields null, so
                    // isNullOrEmpty returns true and the config counts as missing. Example:
                    // activityNum 3 and an id set, but productImage is an empty string, gives
                    // true.
                    val templateField = ListUtils3.getOrNull(0, data.fieldList)
                        as TemplateField?
                    run {
                        val fieldData = templateField?.fieldData
                        val fieldProduct = fieldData?.fieldProduct
                        (fieldProduct?.productImage.isNullOrEmpty())
                    }
                }
                )

        // A missing setup gets a different tint and a different click handler on cse than a
        // complete one.
        if (productConfigMissing) {
            itemView.findViewById<TuxIconView>(R.id.lsz)
                .setTintColorRes(R.attr.a2i)
            itemView.findViewById<View>(R.id.cse)
                .also { ViewUtils.bindClickListener(ActionClickListener(data, 22), it) }
        } else {
            itemView.findViewById<TuxIconView>(R.id.lsz)
                .setTintColorRes(R.attr.a2a)
            itemView.findViewById<View>(R.id.cse)
                .also { ViewUtils.bindClickListener(ItemClickListener(this, data, 11), it) }
        }

        // For items not in use, a missing setup is checked before terminal status, so it wins when
        // both apply. Items in use always get the regular action button.
        if (!data.isUsing) {
            if (productConfigMissing) {
                resetButtonState()
                itemView.findViewById<View>(R.id.csd)
                    .also { ViewUtils.bindClickListener(StateClickListener(2), it) }
            } else if (BillboardConfig2.isTerminalStatus(activityInfo?.activityStatus)) {
                resetButtonState()
                itemView.findViewById<View>(R.id.csd)
                    .also { ViewUtils.bindClickListener(StateClickListener(3), it) }
            } else {
                updateActionButton(itemView.findViewById(R.id.ihh), data)
            }
        } else {
            updateActionButton(itemView.findViewById(R.id.ihh), data)
        }

        // Runs after every branch above, so spacing and decorations apply whatever the button
        // state is.
        applyItemSpacing(itemView.findViewById(R.id.ihh))
        bindDecorations(itemView, data.templateDecorationList)
        viewModel.bindState((globalViewModel.state as BillboardState).featureEnabledCache, data)
    }

    /**
     * Shows the button as disabled while still allowing clicks. The StateClickListener bound right
     * after this call therefore still receives taps. It also hides the lum, ihb and ogn views.
     */
    fun resetButtonState() {
        itemView.findViewById<ActionButton2>(R.id.csd).setButtonVariant(0)
        itemView.findViewById<TextView>(R.id.csd)
            .setText(StringResolver2.getString(2131831226))
        itemView.findViewById<ActionButton2>(R.id.csd).isEnabled = false
        itemView.findViewById<ActionButton2>(R.id.csd).setSupportClickWhenDisable(true)
        ViewHider.hide(itemView.findViewById(R.id.lum))
        itemView.findViewById<View>(R.id.lum)
            .setBackgroundResource(0)
        ViewHider.hide(itemView.findViewById(R.id.ihb))
        // The animation is cancelled before its view is hidden, so it does not keep running out of
        // sight.
        itemView.findViewById<AnimationView>(R.id.ogn).cancelAnimation()
        ViewHider.hide(itemView.findViewById(R.id.ogn))
    }

    /**
     * Detaches the debug view from the shared view model, then asks it to refresh the list.
     */
    override fun onUnbind() {
        viewModel.debugMatcherView = null
        viewModel.manualListRefresh()
    }
}
