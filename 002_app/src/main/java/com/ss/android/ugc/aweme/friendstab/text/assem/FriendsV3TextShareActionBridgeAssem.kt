/*
 * Handles share-panel actions for the text feed. After the list has loaded, the base bridge
 * handles each event first. Then report, delete and private-mode events remove one post by id,
 * while mute and block events remove every post by that author's uid. Before loading, the page is
 * closed instead when the event targets the post currently shown or its author.
 */
package com.ss.android.ugc.aweme.friendstab.text.assem

import app.ui.AssemVMFactory
import app.ui.BlockUserEvent3
import app.ui.DeleteAwemeEvent
import app.ui.DslBuilderHolder
import app.ui.FragmentUtil
import app.ui.FragmentUtils3
import app.ui.MuteTheirAll
import app.ui.MuteTheirPost
import app.ui.NoopComponentMarker
import app.ui.PrivateModeChange
import app.ui.ReportAwemeEvent
import app.ui.ShareAction2
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.friendstab.text.viewmodel.FriendsV3TextFeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3ShareActionBridgeAssem

class FriendsV3TextShareActionBridgeAssem : FriendsV3ShareActionBridgeAssem() {

    /**
     * The view model is created with the same arguments as in the comment-input and status assems.
     */
    override val feedViewModel: FriendsV3TextFeedListViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.resolveScope(this, FriendsV3TextFeedListViewModel::class),
        DslBuilderHolder.INSTANCE,
        NoopComponentMarker.INSTANCE,
        { FriendsV3TextFeedListViewModel::class.java.name },
        { it },
        null,
        true
    )

    override fun dispatchEvent(event: ShareAction2) {
        // This branch returns early, so before loading neither the base bridge nor any list
        // removal runs.
        if (!feedViewModel.isLoaded) {
            // Before the list is loaded, close the page when the event targets the shown post or its author
            if (event is ReportAwemeEvent || event is DeleteAwemeEvent ||
                event is PrivateModeChange) {
                // With no current post the right side is null, so the page stays open.
                if (event.aid == feedViewModel.currentAwemeHolder()?.aweme?.aid) {
                    FragmentUtils3.findFragment(this)?.let { FragmentUtil.getActivityHolder(it)?.close() }
                }
            } else if (event is MuteTheirPost || event is MuteTheirAll || event is BlockUserEvent3) {
                if (event.getUid() == feedViewModel.currentAwemeHolder()?.aweme?.authorUid) {
                    FragmentUtils3.findFragment(this)?.let { FragmentUtil.getActivityHolder(it)?.close() }
                }
            }
            return
        }

        // The base handling runs before items are removed from the list.
        super.dispatchEvent(event)

        if (event is ReportAwemeEvent || event is DeleteAwemeEvent ||
            event is PrivateModeChange) {
            feedViewModel.removeItemById(event.aid)
        } else if (event is MuteTheirPost || event is MuteTheirAll || event is BlockUserEvent3) {
            val uid = event.getUid()
            // A null uid removes nothing.
            if (uid != null) {
                feedViewModel.removeItemsByUid(uid)
            }
        }
    }
}
