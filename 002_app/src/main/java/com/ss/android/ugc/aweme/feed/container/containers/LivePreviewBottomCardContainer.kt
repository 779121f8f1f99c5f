/*
 * Holds the live preview's bottom card area. setupWidgets registers the preview card components
 * into this container, and two view models, each held in widget scope and keyed by its class name,
 * carry the state those cards share. onReset clears the go-live guide state and hides the card.
 * onPageSelected hands the current room id to the guide view model.
 */
package com.ss.android.ugc.aweme.feed.container.containers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ComponentHelper
import app.ui.PreviewComponent
import app.ui.WidgetScope
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideVM
import com.ss.android.ugc.aweme.feed.container.LiveWatchPreviewContainerWidget
import online.lihon.tiktok.R

class LivePreviewBottomCardContainer : LiveWatchPreviewContainerWidget() {
    @JvmField
    val goLiveGuideVm = run {
        val vmClass = GoLiveGuideVM::class
        val keyProducer = { vmClass.java.name }
        val initVmWithoutSync = WidgetWithoutSyncConfig.initVmWithoutSync
        provideViewModelDelegate(
            this, vmClass, WidgetScope.WIDGET, keyProducer,
            getDefaultViewModelProviderFactoryProducer(this), initVmWithoutSync
        )
    }

    @JvmField
    val bottomCardVm = run {
        val vmClass = LivePreviewBottomCardVM::class
        val keyProducer = { vmClass.java.name }
        val initVmWithoutSync = WidgetWithoutSyncConfig.initVmWithoutSync
        provideViewModelDelegate(
            this, vmClass, WidgetScope.WIDGET, keyProducer,
            getDefaultViewModelProviderFactoryProducer(this), initVmWithoutSync
        )
    }

    override fun getContainerName(): String = "bottom_card_container"
    
    override fun getLayoutId(): Int = R.layout.dkx
    /**
     * Each call registers one PreviewComponent into this container, so adding or dropping a card
     * means editing this list.
     */
    override fun setupWidgets() {
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_AI_SUMMARY_CARD)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_PROFILE_SUMMARY_CARD)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_FOLLOW_GUIDE_CARD)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_AD_CARD)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_AD_CAPABILITY_AGGREGATE)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_AD_ABOVE_INTERACTIVE_SLOT)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_EC_PRODUCT_CARD_SEA)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_EC_PRODUCT_CARD_US)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_LOCAL_SERVICE_PRODUCT_CARD)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_GO_LIVE_GUIDE_CARD)
    }
    
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
    override fun onReset() {
        super.onReset()
        // Both calls here are skipped when the view model's value is null, so a reset then changes
        // nothing.
        goLiveGuideVm.value?.resetState()
        // Hides the card so that a reused container starts hidden until something sets the flag
        // again.
        bottomCardVm.value?.cardVisible = false
    }
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The room id is read through two nullable links. A missing room state or room struct
        // passes null to updateRoomId; it does not skip the call.
        goLiveGuideVm.value?.updateRoomId(liveRoomState?.roomStruct?.id)
    }
    /**
     * The empty body replaces the base unload without calling super, so nothing is torn down here.
     */
    override fun onUnload() {
    }
}
