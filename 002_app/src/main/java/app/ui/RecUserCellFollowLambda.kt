/*
 * Follow-result callback for a recommended-user cell: after a successful follow from the
 * notification or find-friends page it opens the update-profile popup, choosing source, optional
 * new_followers sub-source and follow type from the cell's tracking parameters and the reported
 * status. findTrackAbility resolves the tracking ability anew on each read and returns null, often
 * with a log, when the cell is unbound, its fragment is detached, or its lifecycle is missing or
 * destroyed.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.util.UpdateProfilePopupLauncher
import com.ss.android.ugc.aweme.relation.usercard.ability.RecUserCellTrackAbility
import com.ss.android.ugc.aweme.relation.usercard.impl.cell.RectRecUserCell
import online.lihon.tiktok.R

class RecUserCellFollowLambda(
    @JvmField val cell: RectRecUserCell,
    @JvmField val fragment: Fragment
) : (Any?, Boolean) -> Unit {

    override fun invoke(followStatus: Any?, success: Boolean) {
        if (!success) return

        // Any null along the lookup chain leaves enterFrom null, which matches neither page and
        // skips the popup.
        val enterFrom = findTrackAbility(cell)?.paramsProvider?.invoke()?.enterFrom
        if (enterFrom == "notification_page" || enterFrom == "find_friends_page") {
            val source = if (enterFrom == "notification_page") {
                ProfilePopupSource.NOTIFICATION_PAGE
            } else {
                ProfilePopupSource.FIND_FRIENDS_PAGE
            }
            var subSource: ProfilePopupSubSource? = null
            // The ability is looked up a second time here; a null result just leaves subSource
            // null.
            val subPage = findTrackAbility(cell)?.paramsProvider?.invoke()?.subPage
            if (subPage == "new_followers") {
                subSource = ProfilePopupSubSource.NEW_FOLLOWERS
            }
            // FOLLOW_MUTUAL maps to FOLLOW_BACK; every other status, including null, maps to
            // FOLLOW.
            val followType = if (followStatus == FollowStatus2.FOLLOW_MUTUAL) {
                ProfilePopupFollowType.FOLLOW_BACK
            } else {
                ProfilePopupFollowType.FOLLOW
            }
            val activity = ContextUtils.findActivity(cell.itemView.context)
            // Only show the popup while the owning fragment is the one currently displayed.
            if (activity != null && fragment == MainPageHost.from(activity).currentFragment()) {
                ServiceManager.get().getService(UpdateProfilePopupLauncher::class.java)
                    .show(activity, source, subSource, followType)
            }
        }
    }

    // Looks up the tracking ability bound to the cell, logging why it could not be resolved.
    private fun findTrackAbility(cell: RectRecUserCell): RecUserCellTrackAbility? {
        val ability = try {
            // An unbind tag of true short-circuits to null without logging.
            if (cell.itemView.getTag(R.id.usercard_unbind_tag) == true) {
                null
            } else {
                val owner = cell.lifecycleOwner
                // A non-Fragment owner falls back to the fragment found from the view; with no
                // host fragment the attachment check is skipped.
                val hostFragment = owner as? Fragment ?: FragmentFinder.fromView(cell.itemView)
                if (hostFragment != null && (hostFragment.isDetached || !hostFragment.isAdded)) {
                    AbilityLogger.logError("Ability", "attach fragment illegal!", null)
                    null
                } else {
                    // A missing lifecycle yields null silently; only a non-destroyed lifecycle
                    // reaches the store lookup.
                    val lifecycle = cell.lifecycleOwner?.lifecycle
                    if (lifecycle == null) {
                        null
                    } else if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        // The key is null when boundItem() or its key is null; it is still passed
                        // to the lookup and appears in the log message.
                        val key = cell.boundItem()?.abilityKey()
                        val found = AbilityStore.find(
                            AbilityScopes.fromView(cell.itemView, null),
                            RecUserCellTrackAbility::class.java,
                            key
                        )
                        if (found == null) {
                            AbilityLogger.logError(
                                "Ability",
                                "$key's ${RecUserCellTrackAbility::class.simpleName} not found, parent: ${cell.itemView.parent}",
                                null
                            )
                        }
                        found
                    } else {
                        AbilityLogger.logError("Ability", "get ability illegal!", null)
                        null
                    }
                }
            }
        } catch (e: Throwable) {
            AbilityLogger.logError("Ability", "get ability error!", e)
            null
        }
        return ability as RecUserCellTrackAbility?
    }
}
