/*
 * Handles the option picked in a fundraiser amplification sheet. Each of the three options first
 * adds its source name to FundraiserTracker.sources. Profile and story also log a sheet-click
 * event. Profile then asks the fundraiser service to add the organization to the current user's
 * profile and shows any message as a toast. Story flushes the sources and opens story recording
 * directly. Post only logs a button click.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.model.Organization
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService

/**
 * 扩散入口回调处理。
 */
class FundraiserAmplifyHandler(
    val host: OrganizationHolder,
) : OrganizationCallback {

    override fun onAmplifyOptionSelected(view: OrganizationView, organization: Organization) {
        when (view) {
            OrganizationView.ADD_TO_PROFILE -> {
                FundraiserTracker.sources.add("profile")
                FundraiserTracker.trackEvent(
                    "fundraiser_amplification_sheet_click",
                    mapOf("action" to "profile"),
                )
                // Without a host activity the profile call is skipped, but the source and the
                // event are already recorded.
                val activity = FundraiserTracker.hostActivity() ?: return
                // Missing fundraiser or org ids are sent as empty strings rather than stopping the
                // call, and the completion callback does nothing.
                ComplianceServiceProvider.fundraiserService().addToProfile(
                    organization.fundraiserId.orEmpty(),
                    AccountService.provideAccountService().userService().getCurSecUserId(),
                    organization.orgId.orEmpty(),
                    { msg -> activity.toast(msg) },
                    {},
                )
            }
            OrganizationView.ADD_TO_STORY -> {
                FundraiserTracker.sources.add("story")
                FundraiserTracker.trackEvent(
                    "fundraiser_amplification_sheet_click",
                    mapOf("action" to "story"),
                )
                // The flush comes before the activity check, so sources are flushed even when no
                // page can be opened.
                FundraiserTracker.flushSources()
                val activity = ActivityTracker.currentRef()?.activity() ?: return
                // If the media picker service or its recording service is absent, the safe calls
                // end here and nothing opens.
                pluggableSpi(SocMediaPickerService::class.java)?.storyRecordingService()
                    ?.openStoryRecordingPageDirectly(
                        activity,
                        EnterStoryParam(
                            "story",
                            "amplify_fundraiser_button",
                            "amplify_fundraiser",
                            null, null, null, null, null,
                            ShootExtraData(
                                null, "", 0, false, null, null,
                                null, null, null, null, null, null, null, false, null, null, null,
                                null, null, null, null, null, null, false, false,
                            ),
                            true, false, false, 0, 0.0f, 6, StoryRecordOptions(),
                            null, null, null, null, null, false, null, false, StoryEntryMode.DEFAULT, null,
                        ),
                        null,
                    )
            }
            OrganizationView.ADD_TO_POST -> {
                FundraiserTracker.sources.add("post")
                // No page is opened on this path, and the sources are not flushed here.
                FundraiserTracker.trackButtonClick("amplify_fundraiser_button")
            }
        }
    }
}
