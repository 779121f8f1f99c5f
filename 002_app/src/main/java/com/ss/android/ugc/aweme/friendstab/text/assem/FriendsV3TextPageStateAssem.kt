/*
 * Gives the inherited page-state component its live-player container, found lazily by id on first
 * access.
 */
package com.ss.android.ugc.aweme.friendstab.text.assem

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PageStateComponent
import online.lihon.tiktok.R

class FriendsV3TextPageStateAssem : FriendsV3PageStateComponent() {

    override val livePlayer: FrameLayout by lazy {
        findById(R.id.bxw)
    }
}
