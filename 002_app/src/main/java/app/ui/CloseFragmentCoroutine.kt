/*
 * Waits 100 ms, then passes closeFragmentDelay to setState, with both steps between begin and end
 * trace markers.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import kotlinx.coroutines.delay

internal suspend fun CampusFlowViewModel.closeFragmentDelayed() {
    TraceLogger.begin("CampusFlowViewModel@b7a5.closeFragment$1")
    delay(100)
    setState(CampusFlowViewModel::closeFragmentDelay)
    TraceLogger.end("CampusFlowViewModel@b7a5.closeFragment$1")
}
