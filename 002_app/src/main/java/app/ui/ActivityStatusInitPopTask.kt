/*
 * Shows the inbox activity-status intro panel as a popup task. It builds a CaptionPanelHost on the
 * activity's fragment manager and sets it up one way for logged-in users and another for
 * logged-out users. It then turns the host into a TuxSheet, sets the active-status config offline,
 * shows the sheet and reports the intro panel type to the inbox-active service. The stored
 * callback receives true only when the panel fires onActive.
 */
package app.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2

@PopupTask("inbox_activity_status_init_pop")
class ActivityStatusInitPopTask(
    val activity: HostActivity,
    inboxFragment: InboxFragmentV2,
    callback: ActiveStatusCallback
) : FragmentPopupTask(inboxFragment) {
    /**
     * Invoked only from the onActive lambda in showPopup, and always with the value true.
     */
    val callback: Function1<Boolean, Unit> = callback

    override val priority = 500

    override fun showPopup(popupContext: PopupContext): Any {
        val onActive = {
            callback(true)
        }
        val loggedIn = AccountService.get().isLoggedIn()
        val captionPanel = CaptionPanelHost(activity, activity.supportFragmentManager, loggedIn)
        val panelType = ActiveStatusPanelType.INTRO_PANEL
        captionPanel.defaultType = panelType
        captionPanel.onActive = onActive
        if (loggedIn) {
            captionPanel.prepare()
            val config = ImServiceProvider.get().activeStatusConfig()
            val statusOn = config != null && config.isEnabled()
            if (captionPanel.viewsInitialized) {
                // A null config counts as off, so the title then uses the resource from the else
                // branch.
                captionPanel.titleView.setText(if (statusOn) 2131824839 else 2131824835)
            }
            captionPanel.enableBadge = true
            ViewProxy.setViewVisibility(View.GONE, captionPanel.descriptionView)
            ViewProxy.setTextViewVisibility(captionPanel.hintView, View.GONE)
            ViewProxy.setSwitchVisibility(captionPanel.statusSwitch, View.GONE)
            ViewVisibility.show(captionPanel.switchLayout)
            captionPanel.statusSwitch.setChecked(true)
            // Logged-in users get autoEnable false and logged-out users get true, and the switch
            // is checked in both branches.
            captionPanel.autoEnable = false
            ViewVisibility.hide(captionPanel.settingsView)
        } else {
            ViewVisibility.hide(captionPanel.switchLayout)
            captionPanel.statusSwitch.setChecked(true)
            captionPanel.autoEnable = true
        }
        val sheet: TuxSheet? = captionPanel.buildSheet()
        captionPanel.sheet = sheet
        val panel: DialogFragment? = sheet
        ImServiceProvider.get().activeStatusConfig()?.setOnline(false)
        // The non-null assertion throws if buildSheet returned null, and by then the config has
        // already been set offline.
        panel!!.show(activity.supportFragmentManager, "ActivityStatusInitPop")
        ImServiceProvider.get().inboxActive()?.updatePanel(panelType)
        return panel
    }
}
