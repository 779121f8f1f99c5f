/*
 * Dismisses a sheet after removing every matching entry from the fragment's openSheets list, so
 * the list stops tracking it.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.bytedance.tux.sheet.sheet.TuxSheet

class StellarSheetDismisser(
    val fragment: StellarFragment,
    val sheet: TuxSheet,
) : SheetDismissCallback {
    override fun dismiss() {
        fragment.openSheets.removeAll { it == sheet }
        sheet.dismiss()
    }
}
