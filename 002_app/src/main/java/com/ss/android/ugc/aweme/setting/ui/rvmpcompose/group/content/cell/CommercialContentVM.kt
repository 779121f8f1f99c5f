/*
 * Builds the commercial-content settings cell and, on click, opens a web view on the learn-more
 * URL supplied by the compliance service.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.CommercialContentAction
import app.ui.CommercialContentState
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.ViewState
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class CommercialContentVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        return CommercialContentState(
            onClickAction = CommercialContentAction(this),
            titleRes = 2131822164,
            isOn = this::setOpenCommercialContentRepeat
        )
    }

    fun openCommercialContent(context: Context) {
        val learnMoreUrl =
            ComplianceServiceProvider.getComplianceService().getLearnMoreUrl()
        // A null or empty URL makes the click do nothing: no page opens and no event is logged.
        // Otherwise the URL goes to the //webview route as its url parameter, and
        // click_commercial_content_lib_link is logged after opening, with no parameters.
        if (!TextUtils.isEmpty(learnMoreUrl)) {
            SmartRouter.buildRoute(context, "//webview").withParam("url", learnMoreUrl).open()
            val eventParams = EventParams3()
            EventLogger2.logEvent("click_commercial_content_lib_link", eventParams.values)
        }
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
