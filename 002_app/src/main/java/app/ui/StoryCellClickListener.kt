/*
 * Handles a click on the share-to-story cell, ignoring it when the cell holds no ShareToStoryItem
 * or the item's story state is not enabled.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.IContactActionAbility
import com.ss.android.ugc.aweme.internalshare.impl.refactor.cell.SharePanelShareToStoryPowerCell
import kotlin.jvm.internal.AwS251S0300000_29_I1
import scopes.FragmentScopes

class StoryCellClickListener(
    private val cell: SharePanelShareToStoryPowerCell
) : View.OnClickListener {

    override fun onClick(v: View) {
        val data = cell.getItem() as ShareToStoryItem? ?: return
        if (!data.storyState.enabled) return
        val view = cell.sharePanelSource
        if (view != null) {
            val basePackage = view.sharePackage
            if (basePackage != null) {
                // The pre-share check gets an object built from the cell, clicked view and item;
                // returning afterwards keeps the contact ability from also running.
                basePackage.checkBeforeShare(v.context, null, null, AwS251S0300000_29_I1(cell, v, data, 22))
                return
            }
        }
        // Without a share package, hand the click to the contact action ability
        val t = FragmentScopes.of(cell)
        if (t != null) {
            val service = AbilityLocator.find(
                t,
                IContactActionAbility::class.java,
                null as String?
            )
            // With no fragment scope or no ability found, the click is dropped.
            if (service != null) {
                service.onContactAction(v, data)
            }
        }
    }
}
