/*
 * Handles a route into the campus flow. It requires a bundle with a non-empty enter_from and
 * otherwise throws IllegalArgumentException. With it, the current user's campus info is loaded and
 * passed to notifyCampusInfo in INTO_MEMORY mode. If an activity can be resolved from the context,
 * the flow is launched and a NotifyCampusBlock is started on the activity's lifecycle scope. When
 * it does not throw, it returns null.
 */
package com.ss.android.ugc.profile.business.ur.school.modifyschool

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.CampusFlowParams
import app.ui.CampusLandingPage
import app.ui.CampusLandingTab
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.EnterFrom2
import app.ui.EnterFromType
import app.ui.NotifyCampusBlock
import app.ui.NotifyMode
import app.ui.ServiceLocator3
import app.ui.UserService2
import com.bytedance.router.route.IRouteAction
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.school.service.SchoolFlowLauncher
import com.ss.android.ugc.ur.school.service.UserCampusService

class SchoolFlowRouter() : IRouteAction {
    override fun open(context: Context?, str: String?, bundle: Bundle?): Any? {
        if (bundle != null) {
            val enterFrom = bundle.getString("enter_from")
            val skipFsfp = bundle.getBoolean("skip_fsfp")
            val insertAwemeId = bundle.getString("insert_aweme_id")
            val tab = bundle.getString("tab")
            // A null bundle, or a null or empty enter_from, falls through to the throw below.
            if (!enterFrom.isNullOrEmpty()) {
                val uid = (ServiceLocator3.userService() as UserService2).curUserId
                val schoolFlowLauncher = pluggableSpi(SchoolFlowLauncher::class.java)
                val campusService = pluggableSpi(UserCampusService::class.java)
                // The safe call skips loading and notifying when no UserCampusService is
                // available.
                campusService?.notifyCampusInfo(uid, campusService.loadCampusInfo(uid), NotifyMode.INTO_MEMORY)

                if (context != null) {
                    val activity = ContextUtils.resolveActivity(context)
                    if (activity != null) {
                        if (schoolFlowLauncher != null) {
                            val landingPage = when {
                                // A route string starting with the edit-school prefix tested here
                                // lands on EDIT_SCHOOL; any other string, or null, lands on
                                // FIND_SCHOOL_FRIENDS.
                                str?.startsWith("aweme://user/school/edit_school") == true -> CampusLandingPage.EDIT_SCHOOL
                                else -> CampusLandingPage.FIND_SCHOOL_FRIENDS
                            }
                            // An unknown tab value matches no entry and gives null, the same as
                            // passing no tab.
                            val landingTab = if (tab != null) CampusLandingTab.values().find { it.value == tab } else null
                            schoolFlowLauncher.launch(
                                activity,
                                CampusFlowParams(
                                    landingPage,
                                    EnterFrom2(EnterFromType.EXTERNAL, enterFrom, null),
                                    skipFsfp,
                                    landingTab,
                                    insertAwemeId
                                )
                            )
                        }
                        // This runs even when no launcher was found.
                        CoroutineLauncher.launch(activity.lifecycleScope, block = NotifyCampusBlock(campusService, uid, null))
                    }
                }
                // Also reached when the context or the activity is null, so the route returns
                // without launching anything.
                return null
            }
        }
        throw IllegalArgumentException("The enter from param must be passed to router")
    }
}
