/*
 * Handles a save choice made from a sheet in the publish edit flow. Beyond the click report,
 * nothing happens unless the publish service says the edit can be saved locally. When it can and
 * the boolean argument is true, the sheet's dialog is hidden and a save-guide panel is built.
 * Otherwise onProceed runs at once.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.tux.sheet.BaseSheet
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R

class PublishSaveGuardAction(
    val editModel: VideoPublishEditModel,
    val context: Context,
    val showGuard: Boolean,
    val onProceed: Function0<Unit>,
    val pageType: Int,
    val actionType: Int
) : LambdaBase(3), Function3<BaseSheet, View?, Boolean, Unit> {

    override fun invoke(sheet: BaseSheet, view: View?, booleanValue: Boolean) {
        if (ServiceLocator5.get().getPublishService().canSaveLocally(editModel, true)) {
            if (booleanValue) {
                if (view != null) {
                    val pageId = TuxSheet._pnsPageId
                    val tag = view.getTag(R.id.fpo) as DialogFragment?
                    tag?.dialog?.hide()
                }
                val z = showGuard
                // showGuard false gives the panel config (true, false), and true gives (false,
                // true).
                val panelConfig = SaveGuidePanelConfig(!z, z)
                val i = AwS416S0200000_20_I1(editModel, onProceed, 59)
                val i1 = AwS416S0200000_20_I1(editModel, onProceed, 60)
                val cy = SaveGuideAction(editModel, context, "save", onProceed, pageType, actionType)
                val i2 = AwS554S0100000_20_I1(sheet, 360)
                val panel = SaveLocalHelper2.createSaveLocalPanel(context, panelConfig, i, i1, cy, i2)
                // The panel is shown only when the context is a FragmentHostActivity, because its
                // fragment manager is needed.
                if (context is FragmentHostActivity) {
                    panel.show((context as FragmentHostActivity).supportFragmentManager, "guide posting before save")
                }
            } else {
                onProceed.invoke()
            }
        }
        // The click is reported on every invocation, including when local saving is not allowed.
        SaveLocalHelper2.reportSaveClick(pageType, actionType, editModel, "save", "edit_page_save")
    }
}
