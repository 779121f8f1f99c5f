/*
 * Builds the ads settings cell, whose description is the disclosure the compliance service returns
 * for the application context from AppContextHolder3, and whose click action and toggle bind back
 * to this view model.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AdsAction
import app.ui.AdsState
import app.ui.AppContextHolder3
import app.ui.ViewState
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class AdsVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        // The disclosure is fetched once, when the default state is built.
        val adsDisclosure =
            ComplianceServiceProvider.getComplianceService().getDisclosure(AppContextHolder3.get())
        return AdsState(
            description = adsDisclosure,
            onClickAction = AdsAction(this),
            isOn = this::setOpenAdsRepeat
        )
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
