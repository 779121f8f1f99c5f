/*
 * Shows a Lynx template card inside a full-width FrameLayout row of the product-detail list. On
 * each bind it reuses one cached TemplateViewFactory, or creates it on first use, builds the view
 * for the item's template name with initial data parsed from the item's string, and attaches that
 * view to the container. The first bind of each holder instance adds one to the view model's
 * exposure count. An observer registered at construction releases the factory when the holder's
 * lifecycle is destroyed, and onDestroy removes the holder's event subscriptions.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.sparklite

import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.EventCenterSubscriber
import app.ui.PropertyItem2
import app.ui.ShareEventReporter2
import app.ui.TemplateParams
import app.ui.TemplateViewFactory
import app.ui.ViewUtils
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class SeaPdpSparkLiteCardHolder(val parentGroup: ViewGroup) : AbsFullSpanVH(
    FrameLayout(parentGroup.context).apply { ViewUtils.setLayoutParams(this, FrameLayout.LayoutParams(-1, -2)) }) {
    val container:ViewGroup=itemView as ViewGroup
    var templateViewFactory: TemplateViewFactory? = null
    // Stays true once set, so rebinding the same holder never counts an exposure twice.
    var isCounted = false
    private val viewModel by viewModel<SeaPdpViewModel>()

    override fun onBind(data: Any?) {
        val item=data as PropertyItem2
        val templateParams = TemplateParams()
        SystemClock.elapsedRealtime()
        // The factory is stored in the field, so later binds reuse it; the load and create
        // callback ignores every argument it gets.
        val factory = (templateViewFactory ?: TemplateViewFactory(container) { successLoadTs, failLoadTs, successCreateTs, failCreateTs, successLoad ->
        }).also { templateViewFactory = it }
        val templateView =
            factory.createView(parentGroup.context, item.templateName, templateParams, container, item.initData?.let { TemplateData.fromString(it) }, null)
        // Only attach a created view that has no parent yet
        if(templateView!=null&&templateView.parent==null){
            container.addView(templateView)
        }
        if(!isCounted){
            isCounted=true
            viewModel.resumeFlag.exposeCount++
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onCreate() {
        super.onCreate()
        ShareEventReporter2.reportScreen(ShareEventReporter2.INSTANCE, "SeaPdpSparkLiteCardHolder")
    }


    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        val communicationEvent = viewModel.communicationService()
        if(communicationEvent!=null){
            communicationEvent.removeListener(this)
        }
    }

    // Releasing the factory happens only here, because the holder's own onDestroy does not release
    // it.
    private class CardObserver(val holder: SeaPdpSparkLiteCardHolder) : DefaultLifecycleObserver, GenericLifecycleObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        }
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            holder.templateViewFactory?.release()
        }
    }

    init {
        lifecycle.addObserver(CardObserver(this))
    }

}
