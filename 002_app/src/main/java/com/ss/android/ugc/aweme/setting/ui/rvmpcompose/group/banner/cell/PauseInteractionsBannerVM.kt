/*
 * Fills the pause-interactions banner cell once, in defaultState, from the privacy setting
 * service's pauseBanner. It copies title, subtitle and description but no action, and a null
 * service or banner gives an empty PauseBannerCellState. SettingsBannerVM decides whether this
 * cell appears by asking IPrivacyService, while the text here comes from
 * IPrivacySettingAPIService.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.banner.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.PauseBannerCellState
import app.ui.ViewState
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService

class PauseInteractionsBannerVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        val service = pluggableSpi(IPrivacySettingAPIService::class.java)
        val banner = service?.pauseBanner
        return if (banner != null) {
            PauseBannerCellState(banner.title, banner.subtitle, banner.description)
        } else {
            PauseBannerCellState()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

    }

}
