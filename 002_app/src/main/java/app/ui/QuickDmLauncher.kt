/*
 * Opens the messaging quick-send dialog addressed to a feed item's uploader. It resolves an
 * activity from the context and stops early when the fragment-manager check setting is on and the
 * manager reports LJLJJI or LJL. It then builds an optional button label, the entry page and an
 * event parameter bundle, and passes them to the chat service's showSendDialog. Item status
 * changes and the click check are handed back to the player ability.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.share.improve.pkg.CommentSharePackage
import online.lihon.tiktok.R

object QuickDmLauncher {
    @Suppress("LongParameterList")
    fun showQuickDmEntrance(
        context: Context?,
        fragment: Fragment?,
        item: AwemeFeedItem,
        uploaderUser: User,
        ability: FriendsV3PlayerAbility,
    ) {
        // Returns without showing anything when the context is null or yields no activity.
        val appCompatContext = context?.asAppCompatActivity() ?: return
        val previousFragmentManager = appCompatContext.supportFragmentManager
        if (
            FragmentManagerCheckSetting.enabled.value &&
            (previousFragmentManager.LJLJJI() || previousFragmentManager.LJL())
        ) {
            return
        }

        val iMChatService = ImServiceHolder.getService().imChatService
        // A label naming the uploader is built only when the flag is enabled; otherwise null is
        // passed as the custom button text.
        val buttonText =
            if (EnabledFlagHolder.isEnabled()) {
                FormattedStrings.format(
                    R.string.afoi,
                    UserNameFormatter.format(uploaderUser, true),
                )
            } else {
                null
            }
        val awemeId = item.aweme?.aid
        // A null fragment passes null page info to resolveEnterFrom; the event parameters below
        // recompute this same expression.
        val sourcePage = PageNameUtils.resolveEnterFrom(fragment?.let(AutoScrollBinder::getPageInfo))
        val sourcePageName = PageNameUtils.getPageName(fragment)
        // Items in the dialog can be clicked only while the player's panel is not showing for the
        // current item.
        iMChatService.showSendDialog(
            activity = appCompatContext,
            fragmentManager = previousFragmentManager,
            recipientUser = uploaderUser,
            from = item.aweme,
            entryFrom = sourcePage,
            notifyPage = null,
            notifyAppId = null,
            notifyPersonId = null,
            isShowToast = false,
            needTransparentNavBar = false,
            entranceType = ChatEntranceType.TYPE_MUF_QUICK_ENTRANCE,
            customButtonText = buttonText,
            sendExtras = null,
            enterFromMob = "",
            quickDMEventParam =
                QuickDMEventParam(
                    "feed",
                    PageNameUtils.resolveEnterFrom(fragment?.let(AutoScrollBinder::getPageInfo)),
                    awemeId,
                    item.aweme?.getAuthorUid(),
                    CommentSharePackage.getUserRelation(item.getUser()).toString(),
                    channelName = sourcePageName,
                ),
            imSource = null,
            groupId = null,
            crowdfundGoodModel = null,
            null,
            null,
            hideLogCard = true,
            onItemStatusListener = { ability.getItemStatusHandler().onItemStatusChanged(it) },
            canItemClick = { !ability.getPanelController().isPanelShowing(ability.getCurrentItem()) },
        )
    }
}
