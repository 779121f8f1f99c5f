/*
 * Builds the background-audio settings cell and, on click, logs click_background_audio and opens
 * the background-audio route.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.BackgroundAudioAction
import app.ui.BackgroundAudioState
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.ViewState
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class BackgroundAudioVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        return BackgroundAudioState(
            onClickAction = BackgroundAudioAction(this),
            titleRes = 2131827105,
            isOn = this::setOpenBackgroundAudioRepeat
        )
    }

    /**
     * The entry source is not a parameter, so every call reports settings_page; the event is
     * logged before navigation, so it is recorded even if opening the route throws.
     */
    fun openBackgroundAudio(context: Context) {
        val eventParams = EventParams3()
        eventParams.putEncoded("enter_from", "settings_page")
        EventLogger2.logEvent("click_background_audio", eventParams.values)
        SmartRouter.buildRoute(context, "aweme://setting/background_audio").open()
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
