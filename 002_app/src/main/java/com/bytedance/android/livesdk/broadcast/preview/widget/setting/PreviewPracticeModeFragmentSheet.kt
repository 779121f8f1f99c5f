/*
 * Shows the practice-mode sheet and reports its display and its close as two separately named
 * events. A show event is reported as soon as the view is created. The single close control
 * reports a close event before dismissing. trackPracticeEvent adds the try-mode flags and the
 * common parameters to each event before reporting it.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.AnimationGuard
import app.ui.EventFactory
import app.ui.TryModeChecker
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import online.lihon.tiktok.R

/**
 * 练兵场样式
 */
class PreviewPracticeModeFragmentSheet : LiveSheetFragment() {

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ViewUtils.inflate(inflater, R.layout.hre, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reported before the close listener is attached, so the show event always precedes any
        // close event for this view.
        trackPracticeEvent("livesdk_practice_icon_show")
        ViewUtils4.setThrottledClickListener(500L, view.findViewById<View>(R.id.snp)) {
            trackPracticeEvent("livesdk_anchor_close_practice_icon")
            dismiss()
        }
    }

    /**
     * The event name is passed in whole; has_enter_trymode gets "1" in try mode and null
     * otherwise, while is_new_anchor always gets "1" or "0".
     */
    fun trackPracticeEvent(eventName: String) {
        val event = EventFactory.create(eventName)
        event.put(if (TryModeChecker.isTryMode()) "1" else "0", "is_new_anchor")
        event.put(
            if (TryModeChecker.isTryMode()) "1" else null, "has_enter_trymode"
        )
        AnimationGuard.appendCommonParams(event)
        event.report()
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlLDh9HELIOSPywoLionZjYpPTs6JiJiGT02PiwpPh8hKSY4ICw2BSooLAkhKSIhLCEnGy0pLDs="
    }
}
