/*
 * Base for AIGC wallpaper widgets. It fixes the tag to "aigc", reads isRunning from the data
 * channel, attaches the widget to the current AbilityRegistry manager after creation and detaches
 * it before destruction.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget

import app.ui.AbilityRegistry
import app.ui.AigcStateHolder

import com.bytedance.android.live.liveinteract.multiguestv3.AigcWallpaperStatus
import com.bytedance.ies.sdk.widgets.LiveWidget

abstract class BaseAigcWidget : LiveWidget(), AigcStateHolder {
    final override val widgetTag: String
        get() = "aigc"

    /**
     * False when the data channel is null, the value is absent, or it is not exactly true.
     */
    final override val isRunning: Boolean
        get() = dataChannel?.get(AigcWallpaperStatus::class.java) == true

    // Registers this widget with the current link-mic ability manager, if any.
    override fun onCreate() {
        super.onCreate()
        AbilityRegistry.current()?.onWidgetAttached(this)
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy, mirroring the attach that follows super.onCreate.
        AbilityRegistry.current()?.onWidgetDetached(this)
        super.onDestroy()
    }

    /**
     * No-op by default; AigcAnchorWidget overrides it.
     */
    override fun end() {}
}
