/*
 * Supplies the manage-posts cell's state: a title resource, a navigator and a click callback that
 * logs an entry event and then opens a fixed in-app route.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.top.cell

import app.ui.EventTracker2
import app.ui.ManagePostsNavigator
import app.ui.ManagePostsState
import app.ui.ViewState

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class ManagePostsVM() : BaseCellSettingsVM() {

    /**
     * The enterManagePosts lambda forwards the caller's context and entry source to
     * openManagePosts.
     */
    override fun defaultState(): ViewState {
        return ManagePostsState(
            titleResId = 2131849294,
            navigator = ManagePostsNavigator(this),
            enterManagePosts = { context, enterFrom ->
                openManagePosts(context, enterFrom)
            },
        )
    }

    /**
     * Logs enter_manage_posts with enter_method click and the given enterFrom before routing. The
     * route string carries its own fixed enter_from, so the passed value reaches only the event.
     */
    fun openManagePosts(context: Context, enterFrom: String) {
        EventTracker2.logEvent("enter_manage_posts", mapOf(
            "enter_method" to "click",
            "enter_from" to enterFrom
        ))

        SmartRouter
            .buildRoute(context, "aweme://pns/activity_center?libra_key=privacy_setting_manage_posts&enter_from=setting_page&biometrics_lock=1")
            .open()
    }

    /**
     * Lifecycle events leave this cell's state unchanged.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // do nothing
    }

}
