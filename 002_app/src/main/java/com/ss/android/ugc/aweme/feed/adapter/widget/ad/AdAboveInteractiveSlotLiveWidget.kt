package com.ss.android.ugc.aweme.feed.adapter.widget.ad

import X.FeatureFlags
import X.LazyFactory
import X.LiveSlotComponent
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.commercialize.live.service.ICommercializeLiveService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import online.lihon.tiktok.R

class AdAboveInteractiveSlotLiveWidget : BaseAdSlotLiveWidget() {
    var cachedComponent: LiveSlotComponent? = null

    val sdkFlag = FeatureFlags.mode
    
    val lazyComponent = if (sdkFlag < 0) {
        LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(168))
    } else {
        null
    }

    // A negative flag resolves the component lazily; otherwise it is fetched from the service once and cached.
    override val liveComponent: LiveSlotComponent?
        get() {
            if (sdkFlag < 0) {
                return lazyComponent!!.value as LiveSlotComponent?
            } else {
                return cachedComponent ?: run {
                    val service = pluggableSpi(ICommercializeLiveService::class.java)
                    service?.getAboveInteractiveSlotComponent().also { cachedComponent = it }
                }
            }
        }

    public override val containerView: ViewGroup?
        get() = findViewById<ViewGroup>(R.id.ni2)

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
