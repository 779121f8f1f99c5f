package app.ui

import android.view.View
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.IContactActionAbility
import com.ss.android.ugc.aweme.internalshare.impl.refactor.cell.SharePanelBulletinBoardPowerCell
import scope.FragmentScopes

/**
 * Click on the bulletin board cell: hides the badge and goes through the share package check
 * if there is one, else hands the item to the contact action ability.
 */
class BulletinBoardClickListener(private val cell: SharePanelBulletinBoardPowerCell) : View.OnClickListener {

    override fun onClick(view: View) {
        val bulletin = cell.item as BulletinItem? ?: return
        if (!bulletin.info.clickable) return
        // 8 is View.GONE. The badge is hidden once the click passes the clickable check, whatever
        // the share check decides.
        ViewUtils.setVisibility(8, cell.newBadgeView.value)

        // The fallback after ?: runs when there is no share package, and also whenever
        // runWithShareCheck returns null.
        cell.sharePanelSource?.sharePackage?.runWithShareCheck(view.context, null, null) { _ ->
            FragmentScopes.scopeOf(cell)
                ?.let { AbilityLocator.find(it, IContactActionAbility::class.java, null) }
                ?.performContactAction(view, bulletin)
        } ?: FragmentScopes.scopeOf(cell)
            ?.let { AbilityLocator.find(it, IContactActionAbility::class.java, null) }
            ?.performContactAction(view, bulletin)
    }
}
