/*
 * Opens the campus flow for a host activity, gated on login unless the entry comes from an
 * external source. launch looks up the current user's campus info and, when none is found, may
 * first show an add-school popup whose confirmation opens the flow; the popup is skipped when a
 * stored flag says it was seen or the params ask to skip it. launchDirect skips that lookup and
 * also passes the mutual struct and mob params. Dependencies come either from lazies or from
 * nullable fields cached on first use, chosen once by lazyMode. Both paths finish by opening the
 * anchored feed or showing CampusFlowFragment, decided by a setting.
 */
package com.ss.android.ugc.profile.business.ur.school.modifyschool

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.AddSchoolPopup
import app.ui.AddSchoolSheet
import app.ui.AnchorRouter
import app.ui.AppExtensions
import app.ui.CampusFlowParams
import app.ui.FeatureFlags52
import app.ui.HostActivity
import app.ui.isSheetSuppressed
import app.ui.LoginChecker
import app.ui.PopupTag
import app.ui.SchoolFrequencyStore
import app.ui.ServiceLocator3
import app.ui.SettingsManager2
import app.ui.StringEmptyChecker
import app.ui.StringResolver8
import app.ui.ToastBuilder
import app.ui.UserService2
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct
import com.ss.android.ugc.ur.school.service.SchoolFlowLauncher
import com.ss.android.ugc.ur.school.service.UserCampusService
import java.util.HashMap
import online.lihon.tiktok.R

class SchoolFlowController : SchoolFlowLauncher {

    // A negative mode resolves the dependencies through the lazies below.
    @JvmField
    val lazyMode = FeatureFlags52.value

    /**
     * Cache used when lazyMode is not negative, filled on the first launch that needs it.
     */
    @JvmField
    var campusService: UserCampusService? = null

    @JvmField
    val campusServiceLazy: Lazy<UserCampusService?>? =
        if (lazyMode < 0) lazy { pluggableSpi(UserCampusService::class.java) } else null

    @JvmField
    var userId: String? = null

    @JvmField
    val userIdLazy: Lazy<String?>? =
        if (lazyMode < 0) lazy { (ServiceLocator3.userService() as UserService2).curUserId } else null

    @JvmField
    var popupStore: SchoolFrequencyStore? = null

    @JvmField
    val popupStoreLazy: Lazy<SchoolFrequencyStore>? = if (lazyMode < 0) lazy { SchoolFrequencyStore() } else null

    override fun launch(host: HostActivity, params: CampusFlowParams) {
        // Only a logged-out user with an empty external enter-from is stopped; an external entry
        // proceeds even without login.
        if (!LoginChecker.isLoggedIn() && StringEmptyChecker.isEmpty(params.enterFrom.externalEnterFrom)) {
            ToastBuilder(host).apply {
                setMessage(StringResolver8.resolve(R.string.PullNewsp_SystemOnboarding_System_Console))
            }.show()
            return
        }
        // If the service resolves to null, the safe call yields null and the user is treated as
        // having no campus info.
        val userCampusInfo = when {
            lazyMode < 0 -> { campusServiceLazy!!.value }
            else -> { campusService ?: pluggableSpi(UserCampusService::class.java).also { campusService = it } }
        }?.findCampusInfo(
            when (lazyMode < 0) {
                true -> userIdLazy!!.value
                else -> userId ?: (ServiceLocator3.userService() as UserService2).curUserId.also { userId = it }
            }
        )

        when (userCampusInfo) {
            null -> {
                val store = when (lazyMode < 0) {
                    true -> popupStoreLazy!!.value
                    else -> { popupStore ?: SchoolFrequencyStore().also { popupStore = it } }
                }
                // The popup is shown only when the stored flag is false and the params do not skip
                // it; otherwise the flow opens straight away.
                if (!store.storage().getBoolean("has_seen_add_school_popup", false) && !params.skipAddSchoolPopup) {
                    val enterFrom = params.enterFrom
                    val onConfirm = { showFragment(host, params) }
                    // isSheetSuppressed picks the popup form over the sheet form; both take the
                    // same confirm callback.
                    val popup = if (isSheetSuppressed.check()) AddSchoolPopup(host, enterFrom, onConfirm) else
                        AddSchoolSheet(host, enterFrom, onConfirm)
                    // The popup is shown under the campus_add_school_popup tag, and the flow opens
                    // only when onConfirm runs.
                    PopupManager.show(popup, PopupTag("campus_add_school_popup"))
                } else {
                    showFragment(host, params)
                }
            }
            else -> { showFragment(host, params) }
        }
    }

    override fun getFlowFragmentClass(): Class<out Fragment> {
        return CampusDetailRootFragment::class.java
    }

    override fun launchDirect(host: HostActivity, params: CampusFlowParams) {
        if (!LoginChecker.isLoggedIn() && StringEmptyChecker.isEmpty(params.enterFrom.externalEnterFrom)) {
            ToastBuilder(host).apply {
                setMessage(StringResolver8.resolve(R.string.PullNewsp_SystemOnboarding_System_Console))
            }.show()
            return
        }
        val args = Bundle().also {
            AppExtensions.putArgument(it, "CampusFlowFragmentInputLandingPage", params.landingPage)
            AppExtensions.putArgument(it, "CampusFlowFragmentInputEnterFrom", params.enterFrom)
            it.putBoolean("skip_fsfp", params.skipFsfp)
            AppExtensions.putArgument(it, "CampusFlowFragmentLandingTab", params.landingTab)
            AppExtensions.putStringArgument("CampusFlowFragmentInsertAwemeId", params.insertAwemeId, it)
        }
        val schoolMutualStruct: SchoolMutualStruct? = params.mutualStruct
        if (schoolMutualStruct != null) {
            AppExtensions.putArgument(args, "CampusFlowFragmentInputSchoolMutualStruct", schoolMutualStruct)
        }
        val mobParams = params.mobParams
        if (mobParams != null && mobParams.isNotEmpty()) {
            // Mob params are copied into a new HashMap and added only when non-empty, so an empty
            // map leaves the key absent.
            AppExtensions.putArgument(args, "CampusFlowFragmentInputMobParams", HashMap(mobParams))
        }
        // A positive campus_fyp_anchor_style hands the arguments to AnchorRouter and returns
        // before any fragment is created.
        if (SettingsManager2.get().getInt(31744, DEFAULT_VALUE, "campus_fyp_anchor_style", false) > 0) {
            AnchorRouter.open(host, args)
            return
        }

        val frag = CampusFlowFragment()
        frag.arguments = args
        // The sheet is added to the host's support fragment manager under the tag
        // SchoolFlowController.
        frag.show(host.supportFragmentManager, "SchoolFlowController")
    }

    companion object {

        /**
         * Fallback for the anchor-style setting read; while the setting is not positive, the
         * fragment is shown.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Serves as the popup's confirm action and as launch's direct path; unlike launchDirect,
         * it does not pass the mutual struct or the mob params.
         */
        @JvmStatic
        fun showFragment(host: HostActivity, params: CampusFlowParams) {
            val args = Bundle().also {
                AppExtensions.putArgument(it, "CampusFlowFragmentInputLandingPage", params.landingPage)
                AppExtensions.putArgument(it, "CampusFlowFragmentInputEnterFrom", params.enterFrom)
                it.putBoolean("skip_fsfp", params.skipFsfp)
                AppExtensions.putArgument(it, "CampusFlowFragmentLandingTab", params.landingTab)
                AppExtensions.putStringArgument("CampusFlowFragmentInsertAwemeId", params.insertAwemeId, it)
            }
            // A positive anchor style opens the anchored feed instead of the sheet.
            if (SettingsManager2.get().getInt(31744, DEFAULT_VALUE, "campus_fyp_anchor_style", false) > 0) {
                AnchorRouter.open(host, args)
                return
            }

            val frag = CampusFlowFragment()
            frag.arguments = args
            frag.show(host.supportFragmentManager, "SchoolFlowController")
        }
    }
}
