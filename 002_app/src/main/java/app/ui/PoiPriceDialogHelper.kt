/*
 * Opens a dialog that cannot be cancelled, built from a price item's dialogInfo title and message.
 * Items without dialogInfo produce no dialog, so click handlers can call this without checking
 * first.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem

object PoiPriceDialogHelper {

    /**
     * 显示价格弹窗
     */
    @JvmStatic
    fun showPriceDialog(context: Context, item: PriceItem) {
        item.dialogInfo?.let { dialogInfo ->
            val dialogBuilder = DialogBuilder3(context).apply {
                setTitle(dialogInfo.title)
                setMessage(dialogInfo.message)
                setConfirmAction { dialogInfo.confirmText }
                cancelable = false
            }
            DialogShower(dialogBuilder).show()
        }
    }
}
