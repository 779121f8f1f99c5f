/*
 * Routes each debounced click to one of eight handlers, chosen by the kind fixed at construction.
 * Each handler casts owner and extra to the types it needs, so a listener built with a kind whose
 * owner or extra types don't match throws ClassCastException on click. Kinds 0 to 2 launch
 * coroutine tasks in a results-page assem's lifecycle scope. Kinds 3 and 4 hand an element view's
 * display strategy to a row cell or the home page, kind 5 handles the upvote panel avatar, and
 * kinds 6 and 7 navigate from the thought avatar sheet into avatar editing.
 */
package app.listeners

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import com.ss.android.ugc.aweme.socialavatar.mixstudio.elements.HomePageElementRowPowerCell
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarSheetFragment
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import common.AccountServiceProvider
import common.ActivityUtils
import common.AvatarStatusChecker
import common.ButtonView
import common.CoroutineLauncher
import common.DebouncedClickListener
import app.ui.EditProfileRequest
import app.ui.ElementView
import common.EmptySet
import app.ui.GenerationScene
import app.ui.ImageOperationTracker
import app.ui.MissingSelfie
import app.ui.ResultStatus
import common.ResultsContextTask
import common.ResultsElementTask
import common.ResultsLoadingTask
import common.SocialAvatarConfig
import common.StringBuilderUtils
import common.UserService
import kotlin.jvm.internal.AwS473S0200000_21_I1

// The first constructor argument is kept as extra, the second as owner.
open class AvatarClickListener(
    var extra: Any?,
    var owner: Any?,
    val kind: Int
) : DebouncedClickListener() {

    final override fun onDebouncedClick(view: View) {
        // Any kind outside 0 to 7 falls through to the superclass handler, so no listener-specific
        // action runs.
        when (kind) {
            0 -> launchElementTask(view)
            1 -> launchContextTask(view)
            2 -> launchLoadingTask(view)
            3 -> applyRowDisplayStrategy(view)
            4 -> applyHomeDisplayStrategy(view)
            5 -> onRepostAvatarClick(view)
            6 -> onAvatarBannerClick(view)
            7 -> onAvatarThoughtClick(view)
            else -> super.onDebouncedClick(view)
        }
    }

    fun launchElementTask(view: View) {
        val assem = owner as MixStudioResultsBaseAssem
        val scope = assem.lifecycleScope
        val handler = extra as ButtonView
        // The clicked view is unused; the task gets the assem and the ButtonView taken from extra,
        // and runs in the assem's lifecycleScope, so it is cancelled along with that lifecycle.
        CoroutineLauncher.launch(scope, null, null, ResultsElementTask(assem, handler, null), 3)
    }

    fun launchContextTask(view: View) {
        val assem = owner as MixStudioResultsBaseAssem
        val scope = assem.lifecycleScope
        val ctx = extra as Context
        CoroutineLauncher.launch(scope, null, null, ResultsContextTask(assem, ctx, null), 3)
    }

    fun launchLoadingTask(view: View) {
        val assem = owner as MixStudioResultsBaseAssem
        // The flag is set before the launch, so it is already true when ResultsLoadingTask starts.
        assem.actionTriggered = true
        val scope = assem.lifecycleScope
        val ctx = extra as Context
        CoroutineLauncher.launch(scope, null, null, ResultsLoadingTask(assem, ctx, null), 3)
    }

    fun applyRowDisplayStrategy(view: View) {
        // With no display strategy the click does nothing; otherwise the strategy reaches the cell
        // only if its element handler is non-null.
        val strategy = (owner as ElementView).elementDisplayStrategy ?: return
        val cell = extra as HomePageElementRowPowerCell
        cell.getElementHandler()?.applyDisplayStrategy(strategy)
    }

    fun applyHomeDisplayStrategy(view: View) {
        // Same null check as the row case, but the strategy is submitted as the home page
        // selection.
        val strategy = (owner as ElementView).elementDisplayStrategy ?: return
        (extra as MixStudioHomePageAssem).submitSelection(strategy)
    }

    fun onRepostAvatarClick(view: View) {
        // Entrance type 1 may show a creation prompt, type 2 opens the profile with the flag set
        // to true, and disabled access or any other type opens the profile with the flag set to
        // false.
        val socialAvatarAccess = SocialAvatarConfig.access.value

        // The trailing int of openAvatarProfile selects which arguments take their defaults.
        if (socialAvatarAccess.isEnabled() && SocialAvatarConfig.getEntranceType() == 1) {
            val user = (AccountServiceProvider.getUserService() as UserService).curUser
            val status = AvatarStatusChecker.getStatus(user)

            // Only an idle avatar status can lead to the creation prompt; every other status opens
            // the profile.
            if (status == ResultStatus.IDLE) {
                val videoId = (owner as UpvoteStruct).itemId
                val userId = user.uid

                // Build unique key and track viewed state
                val sb = StringBuilderUtils.obtain()
                // For example, item "123" and user "456" give the key "123-456".
                sb.append(videoId).append('-').append(userId)
                val viewKey = StringBuilderUtils.release(sb)

                val kv = ImageOperationTracker.getKeva()
                val viewedSet = kv.getStringSet("repost_creation_action_menu_set", EmptySet)

                // The prompt shows only while fewer than 3 keys are stored and this video-user
                // pair is not among them. Each pair is therefore prompted at most once, and at
                // most three pairs are prompted in total.
                if (viewedSet.size < 3 && !viewedSet.contains(viewKey)) {
                    val cell = extra as UpvotePanelListCell
                    val lifecycleOwner = ActivityUtils.findLifecycleOwner(cell.itemView.context)

                    // If no lifecycle owner is found for the cell's context, no entrance is
                    // requested, but the key is still recorded below.
                    lifecycleOwner?.let { lo ->
                        ServiceManager.get()
                            .getService(ISocialAvatarService::class.java)
                            .requestEntrance("social_avatar_creation_icon",
                                AwS473S0200000_21_I1(lo, cell, 2))
                    }

                    // Record this view
                    val sb2 = StringBuilderUtils.obtain()
                    sb2.append(videoId).append('-').append(userId)
                    val key2 = StringBuilderUtils.release(sb2)

                    // The set is read again, extended and stored back, so the next click sees this
                    // pair as already prompted.
                    val kv2 = ImageOperationTracker.getKeva()
                    val currentSet = kv2.getStringSet("repost_creation_action_menu_set", EmptySet)
                    currentSet.add(key2)

                    val kv3 = ImageOperationTracker.getKeva()
                    kv3.storeStringSet("repost_creation_action_menu_set", currentSet)
                } else {
                    UpvotePanelListCell.openAvatarProfile(extra as UpvotePanelListCell, null, null, false, 7)
                }
            } else {
                UpvotePanelListCell.openAvatarProfile(extra as UpvotePanelListCell, null, null, false, 7)
            }
        } else if (socialAvatarAccess.isEnabled() && SocialAvatarConfig.getEntranceType() == 2) {
            UpvotePanelListCell.openAvatarProfile(extra as UpvotePanelListCell, null, null, true, 3)
        } else {
            UpvotePanelListCell.openAvatarProfile(extra as UpvotePanelListCell, null, null, false, 7)
        }

        (extra as UpvotePanelListCell).reportRepostClick("avatar")
    }

    fun onAvatarBannerClick(view: View) {
        val sheet = owner as StoryThoughtAvatarSheetFragment
        // The banner click is reported before the service check, so it is logged even when
        // navigation is skipped.
        sheet.getCreationViewModel().reportBannerAction("click")

        val service = sheet.getSocialAvatarService() ?: return
        val thoughtId = sheet.getCreationViewModel().thoughtId
        val activity = (extra as ButtonView).context

        // A null thoughtId is sent as an empty string.
        val params = EditProfileRequest(
            activity,
            "click_avatar_thought_pop_up_banner",
            thoughtId ?: "",
            null, null, 2,
            true, false,
            GenerationScene.UNKNOWN,
            false,
            null,
            null,
            7168
        )
        service.navigateAvatar(params, null, null)
    }

    fun onAvatarThoughtClick(view: View) {
        val sheet = owner as StoryThoughtAvatarSheetFragment
        sheet.getCreationViewModel().reportAvatarAction("click")

        // A pending refresh is signalled before navigating away.
        if (sheet.getCreationViewModel().pendingRefresh) {
            sheet.getCreationViewModel().refreshTrigger.value = true
        }

        val accountService = pluggableSpi(IAccountService::class.java)
        // Without an account or user service the method returns here, after the click was
        // reported, and the sheet is not closed.
        val userService = accountService?.getUserService() ?: return
        val userId = userService.curUserId

        val service = (owner as StoryThoughtAvatarSheetFragment).let { s ->
            val cfg = s.fastFlowVersion
            // A negative fastFlowVersion uses the sheet's lazy service. Otherwise the service is
            // looked up once and cached on the sheet; a null result is cached too and looked up
            // again on the next click.
            if (cfg < 0) {
                @Suppress("UNCHECKED_CAST")
                s.fastFlowServiceLazy.value as SocialAvatarFastFlowService?
            } else {
                // Lazy init: extract cached service or create new one
                var cached = s.fastFlowService
                if (cached == null) {
                    cached = pluggableSpi(SocialAvatarFastFlowService::class.java)
                    s.fastFlowService = cached
                }
                cached
            }
        }

        // A MissingSelfie avatar state gives START_REGENERATE; a null service, a null state or any
        // other state gives IDLE.
        val status = if (service?.getAvatarState(userId)?.value is MissingSelfie) {
            ResultStatus.START_REGENERATE
        } else {
            ResultStatus.IDLE
        }

        val socialAvatarService = sheet.getSocialAvatarService()
        // With no social avatar service there is no navigation, but the sheet still closes below.
        if (socialAvatarService != null) {
            val activity = (extra as ButtonView).context
            val thoughtId = sheet.getCreationViewModel().thoughtId

            val params = EditProfileRequest(
                activity,
                "click_avatar_thought_pop_up_banner",
                thoughtId ?: "",
                null, null, 0,
                false, false,
                null,
                true,
                null,
                null,
                6904
            )
            socialAvatarService.navigateAvatar(params, status, null)
        }

        // Every path that gets past the user service check ends by emitting the close event.
        sheet.getCreationViewModel().closeSheetEvent.value = Unit
    }
}
