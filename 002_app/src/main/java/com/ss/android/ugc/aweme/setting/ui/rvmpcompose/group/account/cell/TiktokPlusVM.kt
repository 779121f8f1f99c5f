/*
 * Manages a settings cell whose title and detail are both the name the compliance service returns
 * for the app context, fetched by two separate calls. onStateChanged logs an entry-shown event
 * carrying entry_type on every ON_RESUME. The event therefore repeats each time the screen
 * resumes, not once per view model.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AppContextHolder3
import app.ui.EventTracker2
import app.ui.ParamBuilder
import app.ui.TiktokPlusCellState
import app.ui.TiktokPlusClickAction
import app.ui.ViewState
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class TiktokPlusVM : BaseCellSettingsVM<ViewState>() {
    override fun defaultState(): ViewState {
        return TiktokPlusCellState(
            title = ComplianceServiceProvider.complianceService().getTiktokPlusName(AppContextHolder3.getContext()),
            detail = ComplianceServiceProvider.complianceService().getTiktokPlusName(AppContextHolder3.getContext()),
            listener = TiktokPlusClickAction(this),
            iconSource = this::requestDetailText
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                EventTracker2.logEvent(
                    "ttplus_entry_show",
                    ParamBuilder().putInt(0, "entry_type").values
                )
            }
            else -> {}
        }
    }
}
