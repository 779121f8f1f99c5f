/*
 * Handles a tap on the nav bar back button. It logs a CLICK_BACK event with the view model's
 * enterFrom value, then calls saveSchool, all between trace markers.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.EditCampusPageAssem

internal suspend fun EditCampusPageAssem.onNavBarBackClick() {
    TraceLogger.begin("EditCampusPageAssem@5e09.onCreateView\$navBar$1$1")
    EventTracker16.trackClick(viewModel.enterFrom, ClickAction.CLICK_BACK)
    viewModel.saveSchool()
    TraceLogger.end("EditCampusPageAssem@5e09.onCreateView\$navBar$1$1")
}
