package com.ss.android.ugc.aweme.ecommerce.base.address.list

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ActionHandlerLazy
import app.ui.ActionType
import app.ui.AddressHolder
import app.ui.ButtonBinder
import app.ui.ButtonConfigBuilder
import app.ui.LaneParamsReader
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.ViewAlphaUtils
import app.ui.ViewConstants
import app.ui.ViewEnabler2
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import ecommerce.clicklisteners.AssociateItemClickListener
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1

class AddAddressBarHolder(view: View, itemCount: Int, configProvider: AwS533S0100000_30_I1) :
    ECJediViewHolder(view) {

    @JvmField
    var addressConfig: AddressHolder? = null

    @JvmField
    var hasTrackedExposure = false

    @JvmField
    val featureValue = LazyInitConfig.mode

    @JvmField
    val itemCount = itemCount

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val configProvider: Function0<out AddressHolder> = configProvider as Function0<out AddressHolder>

    @JvmField
    val configValue: LazyValue? =
        if (featureValue < 0) LazyFactory.lazyOf(AwS533S0100000_30_I1(this, 953)) else null

    override fun onCreate() {
        ViewAlphaUtils.setAlpha(itemView, 0f)
    }

    override fun onBind(data: Any?) {
        val itemFlag = ViewConstants.itemFlag
        ButtonBinder.bind(itemView, ButtonConfigBuilder().apply {
            actionType = ActionType.BUTTON
            icon = null
        }.build())
        ViewEnabler2.setEnabled(itemView, bindingPosition != itemCount - 1)
        // The tracking event is bound only on the first bind of this holder.
        if (!hasTrackedExposure) {
            hasTrackedExposure = true
            LaneParamsReader.read(itemView)?.let {
                ActionHandlerLazy()
                    .bindEvent(it, AFwS203S0000000_30_I1.`get$arr$`(386))
            }
        }
        ViewUtils.bindClickListener(AssociateItemClickListener(this, 44), itemView)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

}
