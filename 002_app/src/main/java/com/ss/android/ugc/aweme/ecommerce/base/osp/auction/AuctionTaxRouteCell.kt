/*
 * Binds an auction tax row: the view model comes from AssemVMLazy with arguments picked by scope,
 * and onBindItemView casts the list item to AuctionTaxItem and shows one of two layouts. When the
 * item is live and has live info, the row shows that info with an arrow; otherwise it shows a
 * hint, a subtitle and an action button. Both layouts send a button-show tracking event that
 * merges fixed keys with the view model's trackParams. Both also wire a click to jumpTaxInfoSchema
 * with the button key.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.auction

import android.view.View
import android.widget.TextView
import app.ui.ActivityScope
import app.ui.AuctionTaxItem
import app.ui.ButtonView
import app.ui.DefaultScope
import app.ui.EcTrackUtils
import app.ui.EmptyArgumentsProvider
import app.ui.FragmentScope
import app.ui.HostScope
import app.ui.ListItem
import app.ui.ViewBindUtils
import app.ui.ViewUtils
import app.ui.VisibilityUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import online.lihon.tiktok.R

class AuctionTaxRouteCell : ECPowerCell() {

    /**
     * The when picks AssemVMLazy producers by scope; with scope set to DefaultScope, that branch
     * supplies them.
     */
    val viewModel: AuctionAddressPayVM by run {
        val scope: Any = DefaultScope
        val viewModelClass = AuctionAddressPayVM::class
        // Shared by every scope below.
        val keyFactory = { viewModelClass.java.name }
        // Returns null, so no extra arguments are passed in any branch.
        val extraProducer = { null }
        when (scope) {
            ActivityScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                extraProducer,
                { this },
                null,
                { this },
            )
            is FragmentScope -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                val classProducer = { viewModelClass }
                // The owner is resolved once through scope.resolve on first use and shared by
                // every producer that needs it.
                val owner = lazy { scope.resolve(ownerProducer) }
                AssemVMLazy(
                    classProducer,
                    keyFactory,
                    EmptyArgumentsProvider(),
                    { owner.value },
                    { owner.value },
                    hostProducer,
                    extraProducer,
                    { owner.value },
                    { owner.value },
                    { owner.value },
                )
            }
            DefaultScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                extraProducer,
                { this },
                null,
                { this },
            )
            // Same as DefaultScope except the eighth argument is null.
            HostScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                extraProducer,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Each view is looked up once on first access and then cached.
     */
    private val titleView by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val subTitleView by lazy { itemView.findViewById<TextView>(R.id.sub_title) }
    private val actionButton by lazy { itemView.findViewById<ButtonView>(R.id.action_button) }
    private val hintView by lazy { itemView.findViewById<View>(R.id.hint) }
    private val arrowButton by lazy { itemView.findViewById<View>(R.id.ic_arrow) }
    private val liveInfoView by lazy { itemView.findViewById<TextView>(R.id.live_info) }
    private val preAuthIcon by lazy { itemView.findViewById<View>(R.id.iv_pre_auth) }

    override fun onBindItemView(item: ListItem) {
        // Throws ClassCastException if the item is not an AuctionTaxItem.
        item as AuctionTaxItem

        ViewBindUtils.setText(titleView, item.title, true)
        // Hide every optional view first so each branch reveals only its own views.
        ViewBindUtils.hide(hintView)
        ViewBindUtils.hide(arrowButton)
        ViewBindUtils.hide(subTitleView)
        ViewBindUtils.hide(actionButton)

        // Both conditions are needed; isLive true with a null or empty liveInfo takes the else
        // branch.
        if (item.isLive && !item.liveInfo.isNullOrEmpty()) {
            ViewBindUtils.hide(hintView)
            // Visibility 0 is View.VISIBLE.
            VisibilityUtils.setVisibility(0, arrowButton)
            VisibilityUtils.setVisibility(0, preAuthIcon)
            ViewBindUtils.setText(liveInfoView, item.liveInfo, true)
            val paramsMap = HashMap<String, Any?>()
            paramsMap["page_name"] = "live_auction_info_needed"
            paramsMap["button_name"] = "arrow"
            paramsMap["button_type"] = "rfc_curp_info"
            // Entries from trackParams are added after the fixed keys, so a matching key overrides
            // page_name, button_name or button_type.
            viewModel.trackParams?.let { map ->
                paramsMap.putAll(map)
            }
            EcTrackUtils.sendEvent("livesdk_tiktokec_button_show", paramsMap)

            ViewUtils.setOnClick({
                // The live arrow always passes false as the second argument.
                viewModel.jumpTaxInfoSchema(item.button?.key, false)
            }, arrowButton)
        } else {
            VisibilityUtils.setVisibility(0, hintView)
            ViewBindUtils.setText(subTitleView, item.subText, true)
            // A missing or zero status code shows the primary button variant.
            val hasNoStatus = item.code.isNullOrEmpty() || item.code?.toIntOrNull() == 0
            // For example, code null, empty or "0" gives variant 0, while "12" or non-numeric
            // "abc" (toIntOrNull gives null, not 0) gives variant 1.
            actionButton.setButtonVariant(if (hasNoStatus) 0 else 1)
            ViewBindUtils.setText(actionButton, item.button?.value, true)
            val paramsMap = HashMap<String, Any?>()
            paramsMap["page_name"] = "live_auction_info_needed"
            paramsMap["button_name"] = "add"
            paramsMap["button_type"] = "rfc_curp_info"
            viewModel.trackParams?.let { map ->
                paramsMap.putAll(map)
            }
            EcTrackUtils.sendEvent("livesdk_tiktokec_button_show", paramsMap)

            ViewUtils.setOnClick({
                // Passes true only when a non-zero or non-numeric status code is present, matching
                // the variant chosen above.
                viewModel.jumpTaxInfoSchema(item.button?.key, !hasNoStatus)
            }, actionButton)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aoe
    }
}
