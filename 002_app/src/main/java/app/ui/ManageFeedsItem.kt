/*
 * A share-panel entry that either shows a compliance popup or opens the manage-feeds screen when
 * clicked, and then logs a click event in both cases. Most of the ShareItem members return fixed
 * values or pass straight to ShareItemDefaults. The source given at construction is turned into
 * enterFrom each time it is read, and that one value feeds both the navigation call and the logged
 * event, so changing the mapping changes both.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import online.lihon.tiktok.R

/**
 * Share panel entry that opens the manage-feeds (personalization) panel.
 */
class ManageFeedsItem(host: HostActivity, val source: String) : ShareItem {

    /**
     * The host is kept only as a plain Activity, and onItemClick casts it back with as?. The
     * constructor only accepts a HostActivity, so that cast succeeds.
     */
    val activity: Activity = host
    /**
     * The compliance service is looked up once per item and then reused by every click. The
     * non-personalized check below fetches the service again instead of using this field.
     */
    val complianceService: IComplianceBusinessService = ComplianceServiceProvider.businessService()

    // Map source strings to enter_from constants
    val enterFrom get() = when (source) {
        "Following" -> "homepage_follow"
        "FRIENDS_TAB" -> "homepage_friends"
        "REPOST_FEED" -> "repost_feed"
        else -> ""
    }

    override fun getPanelStyle(): ShareItemStyle = ShareItemStyle.NORMAL
    override fun getButtonType(): ShareItemType = ShareItemType.ShareButton
    /**
     * Because enable() returns true, this returns 0. It would return 1 only if enable() were
     * changed to return false.
     */
    override fun getEnableState(): Int = if (!enable()) 1 else 0
    override fun getSubtitle(): String = ""
    override fun getBadgeRes(): Int? = null
    override fun getIconTintRes(): Int? = null
    override fun needsLogin(): Boolean = false

    override fun bindTitle(view: TextView) {
        ShareItemDefaults.bindTitle(this, view)
    }

    override fun isSelected(): Boolean = false

    override fun getItemState(controller: ChannelLayoutParams): Int = ShareItemDefaults.getItemState(controller)

    override fun getSortOrder(): Float = -1.0f

    override fun getTitleRes(): Int = 2131839337

    override fun getIconRes(): Int = R.raw.icon_personalization
    override fun getIconSelectedRes(): Int = R.raw.icon_personalization_fill
    override fun getMaxShareCount(): Int = 100

    override fun needsLoginDialog(): Boolean = false
    override fun isVisibleInPanel(): Boolean = true

    // Lifecycle
    override fun onPrepareShare(pkg: BaseSharePackage) {}

    override fun enable(): Boolean = true

    override fun hasRedDot(): Boolean = false

    override fun getBadgeCount(): Int = 0
    override fun getTipRes(): Int? = null
    override fun getDescription(): String = ""

    // Event handlers
    override fun bindView(view: View, pkg: BaseSharePackage) {
        ShareItemDefaults.bindView(this, view, pkg)
    }

    override fun bindIcon(iconView: View, pkg: BaseSharePackage) {
        ShareItemDefaults.bindIcon(this, iconView, pkg)
    }

    override fun onBindExtraView(view: View, pkg: BaseSharePackage) {}

    override fun onIconViewCreated(iconView: ImageView, itemView: View, position: Int) {}

    override fun onItemClick(context: Context, pkg: BaseSharePackage) {
        val host = activity as? HostActivity

        // The popup check comes first. When it is true, this click does not open the manage-feeds
        // screen, but the click event below is still logged.
        if (complianceService.shouldShowPopupViaManager()) {
            complianceService.showPopup(CompliancePopupType.MANAGE_FEEDS_POPUP)
        } else {
            complianceService.openManageFeeds(host, enterFrom, "manage_feeds_pop_up")
        }

        // is_non_personalized is "1" only when both checks hold. For example, if the mode check is
        // true but the live data value is null, the result is "0".
        val params = mapOf(
            "enter_from" to enterFrom,
            "is_non_personalized" to if (complianceService.isNonPersonalizedMode(false) && ComplianceServiceProvider.businessService().getNonPersonalizedLiveData().value == true) "1" else "0",
            "login_type" to if ((ServiceLocator.userService() as UserService).isLogin) "1" else "0"
        )
        // The map is rebuilt as an array of pairs so that it can be spread into the vararg
        // MapUtils.toMap.
        EventTracker.logEvent("click_manage_feeds", MapUtils.toMap(*params.entries.map { it.key to it.value }.toTypedArray()))
    }

    override fun onItemDoubleClick(context: Context, pkg: BaseSharePackage) {}
    /**
     * Long clicks go entirely through ShareItemDefaults, with this item passed along.
     */
    override fun onItemLongClick(context: Context, pkg: BaseSharePackage) {
        ShareItemDefaults.onItemLongClick(context, pkg, this)
    }
    override fun onRecycle() {}
    override fun onShareResult(callback: ShareItemCallback) {}
}
