/*
 * Controls which bottom anchor views are visible on a search photo item, based on the event of the
 * bound OutreachHandler. Each bind first hides every view id listed by the protocols in
 * AnchorProtocolRegistry.anchorProtocols. It then shows only the views of the protocol mapped to
 * the item's event, and only when that protocol is an ISearchPhotoBottomAnchorProtocol. Finally it
 * updates PhotoAnchorWidthMeasurer with a margin anchor id, or with null for the empty marker. On
 * view creation the assem subscribes to SearchPhotoViewModel through BottomAnchorEventFilter, and
 * it declares SearchPhotoScope as its only parent scope.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.assem

import android.view.View
import app.ui.AnchorProtocolRegistry
import app.ui.AssemBindable
import app.ui.BottomAnchorEventFilter
import app.ui.BottomAnchorWidthUpdater
import app.ui.EmptyEventMarker
import app.ui.OutreachHandler
import app.ui.PhotoAnchorWidthMeasurer
import app.ui.PhotoViewModelLazyConfig
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoScope
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoViewModel
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol.ISearchPhotoBottomAnchorProtocol
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoAnchorPriorityProtocol
import online.lihon.tiktok.R

class SearchPhotoBottomAnchorManagerAssem : ReusedUIContentAssem<SearchPhotoBottomAnchorManagerAssem>(), AssemBindable, ScopeProvider {
    /**
     * Passed to PhotoAnchorWidthMeasurer whenever the bound event is anything other than
     * EmptyEventMarker.
     */
    val photoMarginAnchorId: Int = R.id.r6q
    /**
     * Resolved lazily; the first read happens in onViewCreated when the subscription is made.
     */
    val photoViewModelLazy = ViewModelLazyFactory.lazyViewModel(this, SearchPhotoViewModel::class, PhotoViewModelLazyConfig)

    override fun beforeBind(item: Any) {
    }

    override fun canBind(item: Any): Boolean = true

    override fun onBind(item: Any) {
        // An item that is not an OutreachHandler throws ClassCastException here, and so does one
        // arriving through onBindWithPayloads.
        val anchorInfo = item as OutreachHandler

        // Hide every known anchor first, then show only the one matching the current event.
        val protocols = AnchorProtocolRegistry.anchorProtocols.value as List<ISearchVideoAnchorPriorityProtocol>
        // Views shown by an earlier bind of this reused view are cleared here, before the new
        // event's anchor is chosen.
        for (protocol in protocols) {
            // A protocol that reports no view ids is skipped rather than treated as an empty list.
            val viewIds = protocol.getViewIds() ?: continue

            for (viewId in viewIds) {
                // Ids missing from this layout are skipped by the safe call.
                LJJIZ().findViewById<View>(viewId)?.let {
                    ViewUtils.setVisibility(View.GONE, it)
                }
            }
        }

        // If the event has no mapping, or maps to a protocol that is not a photo bottom anchor,
        // every anchor stays hidden from the loop above.
        val anchorProtocol = AnchorProtocolRegistry.getAnchorProtocolMap()[anchorInfo.event]
        if (anchorProtocol is ISearchPhotoBottomAnchorProtocol) {
            val viewIds = anchorProtocol.getViewIds()
            if (viewIds != null) {
                for (viewId in viewIds) {
                    LJJIZ().findViewById<View>(viewId)?.let {
                        ViewUtils.setVisibility(View.VISIBLE, it)
                    }
                }
            }
        }

        // For example, a POI event passes photoMarginAnchorId, while EmptyEventMarker passes null.
        if (anchorInfo.event != EmptyEventMarker) {
            PhotoAnchorWidthMeasurer.update(LJJIZ(), photoMarginAnchorId)
        } else {
            PhotoAnchorWidthMeasurer.update(LJJIZ(), null)
        }
    }

    override fun onViewCreated(view: View) {
        val event = BottomAnchorWidthUpdater()
        SubscribeHelper.subscribe(this, photoViewModelLazy.value as AssemViewModel<*>, BottomAnchorEventFilter, null, event, 6)
    }

    /**
     * Payloads are ignored, so every partial update repeats the full hide-then-show pass.
     */
    override fun onBindWithPayloads(item: ViewHolder2, payloads: List<*>) {
        onBind(item)
    }

    override fun onRecycled() {
    }

    /**
     * Must name the same scope class that getParentScopes returns.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(SearchPhotoScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(SearchPhotoScope::class.java)
        return scopes
    }

    override fun unBind() {
    }
}
