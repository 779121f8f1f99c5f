/*
 * Builds the amplify settings cell, whose description and click target both come from
 * UgcPermissionProvider.fetch; the click opens the permission's URL in a web view and logs
 * click_amplify_setting.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.EventLogger2
import app.ui.JoinAmplifyAction
import app.ui.JoinAmplifyState
import app.ui.UgcPermissionProvider
import app.ui.ViewState
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class JoinAmplifyVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        return JoinAmplifyState(
            onClickAction = JoinAmplifyAction(this),
            description = UgcPermissionProvider.fetch()?.desc,
            isOn = this::setOpenJoinAmplifyRepeat
        )
    }

    fun openJoinAmplify(context: Context) {
        // fetch is called again at click time instead of reusing the value read for the state;
        // when it returns null the click does nothing, neither navigating nor logging. The URL is
        // parsed by UriProtector and passed as the route parameter.
        UgcPermissionProvider.fetch()?.let { ugcPermission ->
            SmartRouter.buildRoute(context, "//webview")
                .withParam(UriProtector.parse(ugcPermission.url))
                .open()
            EventLogger2.onEventV3("click_amplify_setting")
        }
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
