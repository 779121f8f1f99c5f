/*
 * Starts the age-grad banner cell with an empty BannerCellState. On ON_CREATE it hands the privacy
 * setting service an AgeGradListener built around this view model; no other lifecycle event does
 * anything.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.banner.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AgeGradListener
import app.ui.BannerCellState
import app.ui.ViewState
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService

class AgeGradBannerVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        return BannerCellState()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // If the service is absent, nothing is registered and the cell keeps its empty
                // state. Each ON_CREATE adds another listener.
                val service = pluggableSpi(IPrivacySettingAPIService::class.java)
                service?.addAgeGradListener(AgeGradListener(this))
            }

            else -> {}
        }
    }

}
