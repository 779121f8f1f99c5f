package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.school.service.SchoolFlowLauncher

/**
 * Records the banner action, then opens the school flow on the "find school friends" page.
 */
class LaunchSchoolFlowAction(private val context: HostActivity) : LambdaBase(1), Function1<BannerAction3, Unit> {
    override fun invoke(action: BannerAction3) {
        // Recorded before launching, so the click and dismiss state are stored even when no
        // SchoolFlowLauncher is available and nothing opens.
        BannerController3.onAction(action)
        val guide = CampusFlowParams(
            CampusLandingPage.FIND_SCHOOL_FRIENDS,
            EnterFrom(EnterFromType.PROFILE_BANNER, null, null),
            tab = CampusLandingTab.POST
        )
        val resultService = pluggableSpi(SchoolFlowLauncher::class.java)
        resultService?.launch(context, guide)
    }
}
