/*
 * Renders each PoiRevisitCardItem as a full-width PoiRevisitCardView and turns taps into
 * navigation to the edit preview. onCreateItemView builds the card, onItemViewCreated looks up
 * IPoiRevisitNavAssemAbility through pageVM.changeAvatarApi and installs a throttled click
 * listener, and onBindItemView hands each item plus both APIs from the shared page view model to
 * the card.
 */
package com.ss.android.ugc.aweme.poi.revisit.view

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.PoiRevisitCardView
import app.ui.ViewSetup
import app.ui.assemPageVM
import app.ui.setThrottleOnClickListener
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.revisit.model.PoiRevisitCardItem
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel

internal class PoiRevisitCardCell : PowerCell<PoiRevisitCardItem>() {

    /**
     * Page-level view model shared with the page's other parts; it supplies the APIs for both the
     * ability lookup and binding.
     */
    val pageVM: PoiRevisitViewModel by assemPageVM()

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = PoiRevisitCardView(parent.context)
        // Width fills the list and height wraps content, so each card takes its own height.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewSetup.prepare(view)
        view.layoutParams = params
        return view
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // The navigation ability is resolved once, when the item view is created.
        val ability = pageVM.changeAvatarApi?.let {
            AbilityLocator.find(it, IPoiRevisitNavAssemAbility::class.java, null)
        }
        itemView.setThrottleOnClickListener {
            // If changeAvatarApi was null or the lookup found nothing, taps do nothing.
            ability?.navToEditPreview()
        }
    }

    /**
     * The cast is nullable, so a view of any other type is simply left unbound.
     */
    override fun onBindItemView(item: PoiRevisitCardItem) {
        super.onBindItemView(item)

        (itemView as? PoiRevisitCardView)?.bind(item, pageVM.changeAvatarApi, pageVM.editPreviewApi)
    }
}
