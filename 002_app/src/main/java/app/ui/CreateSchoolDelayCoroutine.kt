/*
 * Suspends for 200 ms, then applies createSchoolDelay through setState, with the whole step
 * wrapped in trace markers.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import kotlinx.coroutines.delay

internal suspend fun CampusFlowViewModel.finishCreateSchool() {
    TraceLogger.begin("CampusFlowViewModel@b7a5.createSchool$3")
    delay(200)
    setState(CampusFlowViewModel::createSchoolDelay)
    TraceLogger.end("CampusFlowViewModel@b7a5.createSchool$3")
}
