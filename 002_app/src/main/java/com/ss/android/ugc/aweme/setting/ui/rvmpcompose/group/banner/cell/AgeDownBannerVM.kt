/*
 * Fills the age-down banner cell once, in defaultState, by copying title, subtitle, description
 * and action from the privacy setting service's ageDownBanner. If either the service or the banner
 * is null, it falls back to an empty BannerCellState. It ignores all lifecycle events.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.banner.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.BannerCellState
import app.ui.ViewState
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService

class AgeDownBannerVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        val service = pluggableSpi(IPrivacySettingAPIService::class.java)
        val banner = service?.ageDownBanner
        return if (banner != null) {
            BannerCellState(banner.title, banner.subtitle, banner.description, banner.action)
        } else {
            BannerCellState()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

    }

}
