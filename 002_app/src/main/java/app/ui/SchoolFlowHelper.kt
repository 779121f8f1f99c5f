/*
 * Opens the add-college flow on the edit-school page with the post tab and the message reminder
 * on, marked as entered from the add-school sheet popup.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.school.service.SchoolFlowLauncher

object SchoolFlowHelper {
    @JvmStatic
    fun openAddCollege(activity: HostActivity) {
        // The click is logged before the launcher lookup, so it is recorded even when no launcher
        // is available and nothing opens.
        CampusSheetClickLogger.log("add_college")
        val launcher =
            pluggableSpi(
                SchoolFlowLauncher::class.java
            ) ?: return
        launcher.launch(
            activity,
            CampusFlowParams(
                landingPage = CampusLandingPage.EDIT_SCHOOL,
                enterFrom =
                    EnterFrom(
                        EnterFromTrigger.ADD_SCHOOL_SHEET_POP_UP,
                        null,
                        "popup_selected_people"
                    ),
                tab = CampusLandingTab.POST,
                showMsgReminder = true
            )
        )
    }
}
