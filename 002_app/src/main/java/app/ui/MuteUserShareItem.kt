/*
 * Adds a share-panel entry for muting or unmuting a user's posts, whose icons and title follow
 * FriendMuteHelper's view of the user. Showing the icon logs a "show" mute event. Clicking logs a
 * "click" event built from the same constructor fields, then either opens the two-step mute
 * options or calls mute or unmute on FeedPersonalizationManager. Unlike the feed author action, it
 * passes the activity and the caller-supplied entrance, and it does nothing on click when user is
 * null.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

class MuteUserShareItem(
    user: User?,
    enterFrom: String,
    pageName: String,
    eventType: String,
    actionType: MuteEntrance,
    fragment: Fragment,
    activity: Activity,
) : ShareItem {

    companion object {
        /**
         * Within this class it is read only by getSortOrder.
         */
        const val ZERO = 0
    }

    /**
     * Constructor arguments are copied into public read-only properties; user stays nullable,
     * which onShowIcon tolerates and onShareClick checks.
     */
    val user: User? = user
    val enterFrom: String = enterFrom
    val pageName: String = pageName
    val eventType: String = eventType
    val actionType: MuteEntrance = actionType
    val fragment: Fragment = fragment
    val activity: Activity = activity

    override fun onShowIcon(popupView: ImageView, selfView: View, rootViewType: Int) {
        // A null user still yields a show event, with follow status 0 and friendship taken from
        // isFriend(null).
        FriendsTabInitializer.logMuteEvent(MuteEventParams(FriendMuteHelper.isFriend(user), enterFrom, pageName, eventType, user?.followStatus ?: 0, "show", if (StoryConfig.isSplitEnabled()) "split_3" else "0", 192))
    }

    override fun getButtonType(): ShareItemType = ShareItemType.ShareButton

    override fun key(): String = "mute_their_posts"

    override fun getDisplayMode(): Int = if (!enable()) 1 else 0

    override fun getStyle(): ShareItemStyle = ShareItemStyle.NORMAL

    /**
     * Friends get the eye icons and everyone else gets the eye-slash ones, in both active and
     * inactive forms.
     */
    override fun getIconRes(): Int = if (FriendMuteHelper.isFriend(user)) R.raw.icon_eye_fill else R.raw.icon_eye_slash_fill

    override fun getIconResInactive(): Int = if (FriendMuteHelper.isFriend(user)) R.raw.icon_eye else R.raw.icon_eye_slash

    override fun getTitleRes(): Int = FriendMuteHelper.getMuteTitleRes(user)

    override fun getPriority(): Int = 100

    override fun getSortOrder(): Int = ZERO

    override fun onHandled(context: Context, bsp: BaseSharePackage) {
    }

    override fun onShown(view: View, bsp: BaseSharePackage) {
    }

    override fun getWidthRatio(): Float = -1f

    override fun enable(): Boolean = true

    override fun isCheckable(): Boolean = false

    override fun isHidden(): Boolean = false

    override fun setListener(hli: ShareItemCallback) {
    }

    override fun isVisible(): Boolean = true

    override fun getHint(): String = ""

    override fun getSubtitle(): String = ""

    override fun getExtra(): Int? = null

    override fun getBadge(): Int? = null

    override fun getBadgeCount(): Int? = null

    override fun isHighlight(): Boolean = false

    /**
     * Returns true, unlike the claim-store and lite-mode items.
     */
    override fun canShow(): Boolean = true

    override fun bindTextView(tv: TextView) {
        ShareItemDefaults.bindTextView(this, tv)
    }

    override fun onLongPress(view: View, bsp: BaseSharePackage) {
        ShareItemDefaults.onLongPress(this, view, bsp)
    }

    override fun onPrepare(bsp: BaseSharePackage) {
    }

    override fun onAttach(view: View, bsp: BaseSharePackage) {
        ShareItemDefaults.onAttach(this, view, bsp)
    }

    override fun getTextColor(fz: ChannelLayoutParams): Int = ShareItemDefaults.getTextColor(fz)

    override fun onBind(context: Context, bsp: BaseSharePackage) {
        ShareItemDefaults.onBind(context, bsp, this)
    }

    override fun onReset() {
    }

    override fun onShareClick(context: Context, bsp: BaseSharePackage) {
        // Because user is a read-only property declared in this class, Kotlin smart-casts it to
        // non-null inside let, so the block can use it directly.
        user?.let {
            val isFriend = FriendMuteHelper.isFriend(user)
            val followStatus = user.followStatus
            val variant = if (StoryConfig.isSplitEnabled()) "split_3" else "0"
            val baseInfo = MuteEventParams(isFriend, enterFrom, pageName, eventType, followStatus, "click", variant, 192)
            FriendsTabInitializer.logMuteEvent(baseInfo)
            // The split flag is read twice, once for the variant tag and once here; when it is
            // set, the options flow replaces the direct toggle and the method returns.
            if (StoryConfig.isSplitEnabled()) {
                FeedPersonalizationManager.instance.showMuteOptions(context, fragment, user, actionType, null, MuteEventParams.copyOf(baseInfo, false, "show_step_2", null, 479))
                return
            }
            val user2 = user
            // Otherwise the current isMuted value picks the action; both calls cover MuteType.ALL
            // and pass the activity, which the feed variant leaves null.
            if (!user2.isMuted) {
                FeedPersonalizationManager.instance.mute(activity, null, fragment, MuteRequestParams(user2.followStatus, enterFrom, pageName, eventType, null, 112), actionType, MuteType.ALL, user, AwS558S0100000_24_I1(this, 853))
            } else {
                FeedPersonalizationManager.instance.unmute(user, fragment, activity, actionType, MuteType.ALL, null, AwS558S0100000_24_I1(this, 852))
            }
        }
    }
}
