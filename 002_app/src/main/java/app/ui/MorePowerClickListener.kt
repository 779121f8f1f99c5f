package app.ui

import android.view.View
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.IContactActionAbility
import com.ss.android.ugc.aweme.internalshare.impl.refactor.cell.SharePanelMorePowerCell
import scope.FragmentScopes

/**
 * Click on the "more" cell: goes through the share package check if there is one,
 * else hands the item to the contact action ability.
 */
class MorePowerClickListener(private val cell: SharePanelMorePowerCell) : DebouncedClickListener2() {

    /**
     * The fallback after ?: runs when there is no share package, and also whenever
     * runWithShareCheck returns null. Nothing happens while the cell has no item.
     */
    override fun onDebouncedClick(view: View) {
        val item = cell.item as MorePowerItem? ?: return
        cell.sharePanelSource?.sharePackage?.runWithShareCheck(cell.iconView.context, null, cell.iconView) { _ ->
            FragmentScopes.scopeOf(cell)
                ?.let { AbilityLocator.find(it, IContactActionAbility::class.java, null) }
                ?.performContactAction(cell.iconView, item)
        } ?: FragmentScopes.scopeOf(cell)
            ?.let { AbilityLocator.find(it, IContactActionAbility::class.java, null) }
            ?.performContactAction(cell.iconView, item)
    }
}
