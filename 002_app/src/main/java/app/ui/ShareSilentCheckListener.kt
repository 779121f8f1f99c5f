/*
 * Reacts to a new choice in a share panel's radio group: it skips a repeat of the current id,
 * updates the silent-save setting or flag, cancels the pending synthesis once per panel, then for
 * each button pair notifies listeners of and stores the newly checked option and unmarks the
 * previous one. The new id is saved only after the loop, which needs the old one.
 */
package app.ui

import android.view.View
import android.widget.RadioGroup
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService

class ShareSilentCheckListener(panel: SharePanelModel) : RadioGroup.OnCheckedChangeListener {
    val panel: SharePanelModel = panel

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val model: SharePanelModel = this.panel
        if (model.checkedId == checkedId) {
            return
        }
        // RadioGroup reports -1 when its selection is cleared. On a non-private account this
        // resets the stored value to 0 unless it is 20 and either privacyType is nonzero or the
        // flag is set; for example stored 20 with privacyType 1 keeps the value and only clears
        // the flag.
        if (checkedId == -1 && !((SharePrefCache.inst()).getIsAwemePrivate().value as Boolean)) {
            if ((SettingsStorage.get()).getInt(0, "key_silent_share_save") != 20 || (model.privacyType == 0 && !model.silentSaveFlag)) {
                (SettingsStorage.get()).putInt("key_silent_share_save", 0)
            } else {
                model.silentSaveFlag = false
            }
        } else {
            model.silentSaveFlag = false
        }
        // The flag makes the cancel call happen at most once per panel model.
        if (!model.hasCancelSynthetise) {
            model.hasCancelSynthetise = true
            val publishService = (ServiceManager.get().getService(IExternalService::class.java) as IExternalService).publishService()
            val appCompatActivity = model.context
            publishService.cancelSynthesis(appCompatActivity, "base_sync_share_view_v2")
        }
        val iterator = model.buttonPairList.iterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            if ((pair.second as View).id == checkedId) {
                val findViewById = model.radioGroup.findViewById<View>(checkedId)
                if (findViewById != null) {
                    val uColumnView = model.listenersByIndex.get(pair.first.index)
                    if (uColumnView != null) {
                        for (listener in uColumnView) {
                            if (listener != null) {
                                listener.onSelected(findViewById)
                            }
                        }
                    }
                    // Listeners registered under -2 are notified for every selection
                    val uColumnView2 = model.listenersByIndex.get(-2)
                    if (uColumnView2 != null) {
                        val it = uColumnView2.iterator()
                        while (it.hasNext()) {
                            val listener = it.next()
                            if (listener != null) {
                                listener.onSelected(findViewById)
                            }
                        }
                    }
                }
                val settingsStorage = SettingsStorage.get()
                val option = pair.first
                // Stores the chosen option's index under the same key the branch above may have
                // reset.
                settingsStorage.putInt("key_silent_share_save", option.index)
                model.onButtonSelected(pair.second, option.title, option.type)
                model.setTypeSelected(option.type, true)
                if (option.type == "spark") {
                    model.publishProvider.onSparkSelectChanged(true)
                }
            }
            // Uses the id from before this change; the early return ensures it differs from the
            // new one.
            if ((pair.second as View).id == model.checkedId) {
                model.setTypeSelected(pair.first.type, false)
                if (pair.first.type == "spark") {
                    model.publishProvider.onSparkSelectChanged(false)
                }
            }
        }
        model.checkedId = checkedId
    }
}
