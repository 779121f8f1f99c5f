package com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.addaddress

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import clicklisteners.AssociateItemClickListener
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import ui.AccessibilityConfig
import app.ui.ActionType
import app.ui.AddressHolder
import app.ui.AnimationEffectTypeA
import app.ui.ButtonBinder
import app.ui.ButtonConfigBuilder
import app.ui.FeatureFlags52
import app.ui.LaneParamsReader
import ui.LazyFactory
import ui.ViewUtils

class UsAddAddressVH(
    view: View,
    provider: AwS533S0100000_30_I1,
) : ECJediViewHolder(view) {

    var cachedConfig: AddressHolder? = null
    var bound = false
    val flags = FeatureFlags52.mode
    val configProvider: () -> AddressHolder = provider
    val lazyConfig =
        if (flags < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 908)) else null

    override fun onBind(data: Any) {
        // Report the show event only once per holder
        if (!bound) {
            bound = true
            val params = LaneParamsReader.read(itemView)
            if (params != null) {
                AnimationEffectTypeA().send(
                    params,
                    AFwS203S0000000_30_I1.`get$arr$`(347)
                )
            }
        }
        val accessibilityMode = AccessibilityConfig.defaultMode
        val builder = ButtonConfigBuilder()
        builder.actionType = ActionType.BUTTON
        builder.iconUrl = null
        ButtonBinder.bind(itemView, builder.build())
        ViewUtils.bindClickListener(AssociateItemClickListener(this, 35), itemView)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
