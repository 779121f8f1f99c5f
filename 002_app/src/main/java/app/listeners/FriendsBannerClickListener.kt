/*
 * Handles debounced clicks for two hosts, chosen by kind. Kind 0 opens the social portrait for the
 * assem's matched friend, but only when that friend has a non-empty mutual user list and a mutual
 * type in the set {1, 2, 3}. Kind 1 hides the highlights banner at once, then launches
 * BannerDismissTask on the background dispatcher inside the view model's scope. Other kinds fall
 * back to the superclass.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3UserInfoAssem
import com.ss.android.ugc.aweme.social.service.ISocialPortraitService
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsBannerComponent
import app.ui.ArrayUtils
import common.BannerDismissTask
import common.CoroutineLauncher
import common.DebouncedClickListener
import common.DispatcherHolder
import common.FragmentUtils
import common.ListUtils
import common.ViewUtils

class FriendsBannerClickListener(
    var host: Any?,
    val kind: Int,
) : DebouncedClickListener() {

    override fun onClick(v: View) {
        when (kind) {
            KIND_SOCIAL_PORTRAIT -> {
                // A null matchedFriend or mutual struct counts as an empty list, so nothing opens.
                if (!(host as FriendsV3UserInfoAssem).matchedFriend?.mMutualStruct?.userList.isNullOrEmpty() &&
                    ListUtils.contains((host as FriendsV3UserInfoAssem).matchedFriend?.mMutualStruct?.mutualType, ArrayUtils.toSet(arrayOf<Int>(2, 3, 1)))
                ) {
                    // The portrait needs both a fragment found for the assem and an available
                    // service; if either is missing, the click does nothing.
                    FragmentUtils.findFragment((host as FriendsV3UserInfoAssem))?.let { fragment ->
                        val iSocialPortraitService = pluggableSpi(ISocialPortraitService::class.java)
                        iSocialPortraitService?.showPortrait(fragment, (host as FriendsV3UserInfoAssem).matchedFriend)
                    }
                }
            }
            KIND_BANNER_HIDE -> {
                (host as HeaderStoryHighlightsBannerComponent).bannerLayout?.let { ViewUtils.setVisibility(View.GONE, it) }
                // Because it runs in viewModelScope, the task is cancelled if that view model is
                // cleared.
                CoroutineLauncher.launch((host as HeaderStoryHighlightsBannerComponent).viewModelLive.value.viewModelScope, DispatcherHolder.background, block = BannerDismissTask(null))
            }
            else -> super.onClick(v)
        }
    }

    private companion object {
        const val KIND_SOCIAL_PORTRAIT = 0
        const val KIND_BANNER_HIDE = 1
    }
}
