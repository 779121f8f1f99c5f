/*
 * Holds the top mask-layer overlays of a live preview. setupWidgets registers six overlay
 * components, and a mask layer view model, held in widget scope and keyed by its class name, is
 * the state they share. On page selection the container first reports a page show and then marks
 * the mask layer visible.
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
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.PreviewMaskLayerVM
import com.ss.android.ugc.aweme.feed.container.LiveWatchPreviewContainerWidget

class LivePreviewTopMaskLayerContainer : LiveWatchPreviewContainerWidget() {
    @JvmField
    val maskLayerVm = run {
        val vmClass = PreviewMaskLayerVM::class
        val keyProducer = { vmClass.java.name }
        val initVmWithoutSync = WidgetWithoutSyncConfig.initVmWithoutSync
        provideViewModelDelegate(
            this, vmClass, WidgetScope.WIDGET, keyProducer,
            getDefaultViewModelProviderFactoryProducer(this), initVmWithoutSync
        )
    }

    override fun getContainerName(): String = "top_mask_layer_container"
    
    override fun setupWidgets() {
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_ENTER_ROOM_GUIDE_COMPONENT)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_MASK_LAYER_COMPONENT)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_SUBSCRIBE_MASK_LAYER_COMPONENT)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_PAID_EVENT_MASK_LAYER_COMPONENT)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.PREVIEW_SMOOTH_ENTER_ROOM_COMPONENT)
        ComponentHelper.setupPreviewWidget(this, PreviewComponent.REPORT_PREVIEW_MASK_LAYER_COMPONENT)
    }
    
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The page show is reported before visibleData is set to true. Both calls are skipped when
        // value is null.
        maskLayerVm.value?.reportPageShow()
        maskLayerVm.value?.visibleData?.setValue(true)
    }
    /**
     * The empty body replaces the base unload without calling super.
     */
    override fun onUnload() {
    }
}
