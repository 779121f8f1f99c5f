/*
 * Sets up the watch-later history navigation bar with a back icon that finishes the hosting
 * Activity and a title taken from a string resource. Nothing is configured when no context is
 * available or when the content view is not a TuxNavBar.
 */
package com.ss.android.ugc.aweme.live.toplives.watchlater

import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle

import android.app.Activity
import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar

import online.lihon.tiktok.R

class WatchLaterHistoryNavBarAssem : UIContentAssem() {
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        currentContext() ?: return // Context not ready
        (contentView as? TuxNavBar)?.let {
            val actions = NavActionsBuilder()
            val backAction = NavIconAction()
            backAction.applyDefaultStyle()
            backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
            backAction.isCloseAction = true
            // The context is read again at tap time, and the activity is finished only if that
            // context is an Activity; otherwise the tap does nothing.
            backAction.setTuxAction {
                (currentContext() as? Activity)?.finish()
            }
            actions.addStartActions(backAction)

            val navTitle = NavTitle()
            navTitle.title = it.context?.getString(2131859128) ?: ""
            actions.title = navTitle
            it.setNavActions(actions)
        }
    }

}
