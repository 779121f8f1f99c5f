/*
 * Shows a bulletin item's view count in the bottom area of a detail panel. onCreate registers the
 * component as its own IDetailBottomProtocol implementation in its ability scope. createView
 * inflates the layout and fills its text view with the count taken from the panel's feed extras.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AbilityLocator
import app.ui.FeatureFlags
import app.ui.ProtocolRegistry
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.detail.component.bottom.protocol.IDetailBottomProtocol
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import online.lihon.tiktok.R

class BulletinBoardBottomComponent : BasePanelUIComponent(), IDetailBottomProtocol {

    var viewCount: String? = null

    // A negative mode reads the view count through a lazy delegate instead of the cached field
    val lazyMode = FeatureFlags.lazyInitMode
    val viewCountLazy: Lazy<String?>? = if (lazyMode < 0) lazy {
        panelContext.feedParam?.extra?.get("bulletin_item_view_count")
    } else null

    override fun onCreate() {
        super.onCreate()
        ProtocolRegistry.register(
            AbilityLocator.scopeOf(this),
            IDetailBottomProtocol::class.java,
            listOf<IDetailBottomProtocol>(this)
        )
    }

    override fun createView(parentContainer: ViewGroup): View {
        val view = ViewUtils.inflate(
            ViewUtils.layoutInflater(parentContainer.context),
            R.layout.a75,
            parentContainer,
            false
        )
        val statView = view.findViewById<TextView>(R.id.d8h)
        // The lazy branch keeps whatever the first lookup returns, null included. The field branch
        // caches only a non-null value, so a missing count is looked up again on each createView
        // call.
        val value: String?
        if (lazyMode < 0) {
            value = viewCountLazy!!.value
        } else {
            var cached = viewCount
            if (cached == null) {
                cached = panelContext.feedParam?.extra?.get("bulletin_item_view_count")
                viewCount = cached
            }
            value = cached
        }
        statView.text = value
        return view
    }

    override fun onDetach() {
        // no op
    }

}
