/*
 * Shows a bottom sheet that invites a new host to go live and reports an analytics event for each
 * step. onViewCreated wires two buttons that each log their own action and then dismiss the sheet,
 * then logs a "show" action. trackPanelEvent builds every event the same way. It adds the current
 * user id, fixed push source and label values, and a flag for whether try mode is active.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.EventFactory
import app.ui.TryModeChecker
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.userservice.UserService
import online.lihon.tiktok.R

class PreviewNewHostGuidanceFragmentSheet : LiveSheetFragment() {

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ViewUtils.inflate(inflater, R.layout.hr0, container, false)

    override fun sheetOptions(context: Context): SheetOptions =
        SheetOptions().apply { setHeightMode(3, null) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons use a 500 ms throttled listener, and the action is reported before
        // dismiss() is called.
        ViewUtils4.setThrottledClickListener(500L, view.findViewById<View>(R.id.px9)) {
            trackPanelEvent("go_live_now")
            dismiss()
        }
        ViewUtils4.setThrottledClickListener(500L, view.findViewById<View>(R.id.px_)) {
            trackPanelEvent("got_it")
            dismiss()
        }
        // Reported after both listeners are set; it runs once per view creation, so a recreated
        // view reports another "show".
        trackPanelEvent("show")
    }

    /**
     * Each put takes the value first and the key second; is_new_anchor is "1" only while try mode
     * is active, otherwise "0".
     */
    fun trackPanelEvent(actionType: String) {
        val event = EventFactory.create("livesdk_live_encourage_guidance_panel")
        event.put(
            UserService.getInstance().user().currentUserId.toString(), "anchor_id"
        )
        event.put(actionType, "action_type")
        event.put("outapp_push", "push_from")
        event.put("live_encourage_get_access", "push_label")
        event.put(if (TryModeChecker.isTryMode()) "1" else "0", "is_new_anchor")
        event.report()
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlLDh9PyHELIOSwoLionZjYpPTs6JiJiGT02PiwpPgE2Pw0jOjsUPSwoKCEwLQM+KCg+LSs4Gic2LTE="
    }
}
