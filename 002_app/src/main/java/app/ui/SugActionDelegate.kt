/*
 * Routes suggestion-row actions to the live search fragment. It fills the search text through the
 * fragment's view model, selects a suggestion, or opens a one-item feedback action sheet that
 * reports back to the fragment.
 */
package app.ui

import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchIntermediateFragment
import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchIntermediateViewModel
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity

import online.lihon.tiktok.R

class SugActionDelegate(val fragment: LiveSearchIntermediateFragment) : SugCallback {

    override fun fillSearchText(entity: LiveSearchSugEntity) {
        val model: LiveSearchIntermediateViewModel? = fragment.viewModel
        // Does nothing when the fragment has no view model.
        model?.updateSearchText(0, entity.content)
    }

    override fun showSug(entity: LiveSearchSugEntity) {
        fragment.selectSug(entity, false)
    }

    // History entries get no feedback sheet.
    override fun showFeedback(entity: LiveSearchSugEntity, rank: Int, extra: Map<String, String>) {
        val host: Fragment = fragment
        if (entity.sugType != "history") {
            // The timestamp is taken when the sheet opens, not when the item is tapped. It is
            // forwarded with the rank and extra map to onSugFeedbackClick.
            val timestamp = System.currentTimeMillis().toString()
            val builder = ActionSheetBuilder()
            val actionItems = arrayOfNulls<ActionSheetItem>(1)
            val flagItem = ActionSheetItem()
            flagItem.setIcon(R.raw.icon_flag)
            flagItem.setTitle(2131853831)
            flagItem.clickListener = View.OnClickListener {
                fragment.onSugFeedbackClick(rank, entity, extra, timestamp)
            }
            actionItems[0] = flagItem
            builder.setItems(actionItems)
            // The sheet is shown on the fragment's child fragment manager under a fixed tag.
            builder.build().show(host.childFragmentManager, "SugFeedBackInBottom")
        }
    }
}
