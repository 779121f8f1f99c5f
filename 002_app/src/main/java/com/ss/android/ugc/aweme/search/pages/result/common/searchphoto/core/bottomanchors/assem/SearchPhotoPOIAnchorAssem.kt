/*
 * Shows or hides a POI anchor on a search photo item. onViewCreated inflates the anchor's
 * ViewStub, builds an AnchorPositionController attached to R.id.v_j, and subscribes to
 * SearchPhotoViewModel through PoiEventFilter. The subscription is kept so that LJJI can dispose
 * it. Each bind records the OutreachHandler and passes its aweme to the controller, together with
 * a flag saying whether it may show. That flag is true only for the POI event marker when
 * PoiAnchorChecker allows it. A bind that runs before onViewCreated changes nothing, because
 * poiController is still null.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.assem

import android.view.View
import android.view.ViewStub
import app.ui.AnchorPositionController
import app.ui.AppContainer
import app.ui.AssemBindable
import app.ui.AssemNameSupplier5
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.IdentityFunction22
import app.ui.OutreachHandler
import app.ui.PhotoAnchorWidthUpdater
import app.ui.PoiAnchorChecker
import app.ui.PoiEventFilter
import app.ui.PoiEventMarker
import app.ui.Subscription2
import app.ui.SubscribeHelper
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoViewModel
import online.lihon.tiktok.R

class SearchPhotoPOIAnchorAssem : ReusedUIContentAssem<SearchPhotoPOIAnchorAssem>(), AssemBindable {
    /**
     * Set in onViewCreated and disposed in LJJI; it stays null before the view exists.
     */
    var subscription: Subscription2? = null
    /**
     * The delegate resolves the view model on first access, which is the subscribe call in
     * onViewCreated.
     */
    private val photoVM: SearchPhotoViewModel by ViewModelLazyFactory.viewModelDelegate(
        this,
        AssemVMFactory.createProvider(this, SearchPhotoViewModel::class),
        null,
        DslBuilderHolder.DEFAULT,
        AssemNameSupplier5(SearchPhotoViewModel::class),
        null,
        IdentityFunction22
    )

    var poiController: AnchorPositionController? = null
    /**
     * Holds the most recently bound handler; it is overwritten on every bind.
     */
    var outreachHandler: OutreachHandler? = null

    override fun beforeBind(item: Any) {
    }

    override fun LJJI() {
        // Does nothing if onViewCreated never ran.
        subscription?.dispose()
    }

    override fun canBind(item: Any): Boolean = true

    override fun onBind(item: Any) {
        val anchorInfo = item as OutreachHandler
        outreachHandler = anchorInfo

        val isPoiEvent = anchorInfo.event == PoiEventMarker
        poiController?.let { controller ->
            val aweme = anchorInfo.aweme
            // For example, a POI event whose aweme fails PoiAnchorChecker gives false, so
            // updateAnchor still runs but showAnchor is skipped.
            val enableShow = isPoiEvent && PoiAnchorChecker.canShow(aweme)
            // Runs on every bind, including non-POI events, so the controller receives false when
            // the anchor should not show.
            controller.updateAnchor(aweme, enableShow)
            if (enableShow) {
                AnchorPositionController.showAnchor(controller, aweme)
            }
        }
    }

    override fun onViewCreated(view: View) {
        // If the stub is absent, inflation is skipped and the controller is built anyway.
        view.findViewById<ViewStub>(R.id.vha)?.let {
            ViewUtils.inflateStub(it)
        }
        poiController = AnchorPositionController(getContext_2(), LJJIZ(), AppContainer.from(view)).apply {
            attachView(R.id.v_j, view)
        }
        val event = PhotoAnchorWidthUpdater()
        subscription = SubscribeHelper.subscribe(this, photoVM, PoiEventFilter, null, event, 6)
    }

    override fun onBindWithPayloads(item: ViewHolder2, payloads: List<*>) {
        onBind(item)
    }

    override fun onRecycled() {
    }

    override fun unBind() {
    }
}
