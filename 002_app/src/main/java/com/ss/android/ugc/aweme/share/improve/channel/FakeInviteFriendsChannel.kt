/*
 * Invitation entry for the share panel that has a label but no icon and does not handle clicks.
 * Its only work happens in onBindView, which attaches a view-tree observer to the bound panel view
 * and logs that the channel was shown.
 */
package com.ss.android.ugc.aweme.share.improve.channel

import app.ui.FakeInviteObserver
import app.ui.Logger4
import app.ui.ShareContext
import app.ui.ShareExtra
import app.ui.ShareSheetState
import app.ui.StringResolver2
import app.ui.ViewUtils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import com.ss.android.ugc.aweme.channel.share.model.PureLogicChannel

class FakeInviteFriendsChannel : PureLogicChannel() {

    override fun key(): String {
        return "invitation"
    }

    override fun getLabel(): String {
        return StringResolver2.getString(2131837255)
    }

    override fun getIcon(context: Context?, showRedDot: Boolean): Drawable? {
        return null
    }

    override fun onClick(
        shareContext: ShareContext,
        context: Context,
        shareExtra: ShareExtra?
    ): Boolean {
        // Returning false leaves the click unconsumed.
        return false
    }

    override fun isVisible(context: Context, shareContext: ShareContext): Boolean {
        return true
    }

    override fun onBindState(
        state: ShareSheetState,
        showRedDot: Boolean
    ) {
        return
    }
    /**
     * Each bind creates a new FakeInviteObserver with an empty callback and adds it to the view's
     * tree observer, then logs the show.
     */
    override fun onBindView(panelView: View, isClick: Boolean) {
        panelView.apply {
            val callBack = FakeInviteObserver(this, {})
            ViewUtils.addTreeObserverListener(viewTreeObserver, callBack)
        }
        Logger4.info("Relation_Sharer", "fake invite friends channel show")
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
