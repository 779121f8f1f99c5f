/*
 * Builds the favorites settings cell, titled by R.string.mr4; on click it reports the
 * FAVORITE_SETTINGS item, opens the favorite settings route and logs enter_settings_favorite.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ContentSettingsItem
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.FavoriteCellAction
import app.ui.FavoriteCellState
import app.ui.SettingsReporter
import app.ui.ViewState
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import online.lihon.tiktok.R

class FavoriteCellVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        return FavoriteCellState(
            onClickAction = FavoriteCellAction(this),
            titleRes = R.string.mr4,
            isOn = this::setOpenFavoriteSettingsRepeat
        )
    }

    /**
     * The order is report, navigate, then log, so the event with enter_from settings_page is sent
     * only after the route's open call returns; the report key comes from ContentSettingsItem
     * rather than a literal.
     */
    fun openFavoriteSettings(context: Context) {
        SettingsReporter.report(ContentSettingsItem.FAVORITE_SETTINGS.key)
        SmartRouter.buildRoute(
            context,
            "//setting/favorite"
        ).open()
        val eventParams = EventParams3()
        eventParams.putEncoded("enter_from", "settings_page")
        EventLogger2.logEvent("enter_settings_favorite", eventParams.values)
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
