/*
 * Shows a push guidance sheet whose copy depends on the push that led here, and reports show and
 * click events. onViewCreated reads the push label, rule id and push source from the data
 * channel's ModeratorListState into the three fields. When the label is
 * "live_encourage_new_followers", it swaps the title, icon, subtitle and button text. It then
 * records in a stored setting that the guidance was shown, and reports the show event.
 * trackGuidancePanel reads the three fields, so it reports empty strings for any value the state
 * did not supply.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.BannerSettings2
import app.ui.DataChannelProvider
import app.ui.EventFactory
import app.ui.ModeratorListState
import app.ui.ModeratorListStateTypeToken
import app.ui.ResourceUtils
import app.ui.TryModeChecker
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.userservice.UserService
import online.lihon.tiktok.R

class PreviewPushGuidanceFragmentSheet : LiveSheetFragment() {

    /**
     * These three fields are filled only when the data channel holds a ModeratorListState;
     * otherwise they stay "" and the events carry empty values.
     */
    var pushLabel: String = ""
    var ruleId: String = ""
    var pushFrom: String = ""

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ViewUtils.inflate(inflater, R.layout.hra, container, false)

    override fun sheetOptions(context: Context): SheetOptions =
        SheetOptions().apply { setHeightMode(3, null) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click event is reported before dismiss(); since clicks arrive after onViewCreated
        // returns, it carries the values read below.
        ViewUtils4.setThrottledClickListener(500L, view.findViewById<View>(R.id.snp)) {
            trackGuidancePanel(true)
            dismiss()
        }
        (DataChannelProvider.getDataChannel(this)
            ?.get(ModeratorListStateTypeToken::class.java) as ModeratorListState?)?.let {
            pushLabel = it.pushLabel
            val label = pushLabel
            ruleId = it.ruleId
            pushFrom = it.pushFrom
            // Only this label changes the copy; any other label keeps the texts and icon from the
            // layout file.
            if (label == "live_encourage_new_followers") {
                // Each view lookup is null-safe, so a layout missing one of these ids just skips
                // that change while the others still apply.
                ResourceUtils.getString(2131857622).let { value ->
                    view.findViewById<TextView>(R.id.ti6)?.text = value
                }
                view.findViewById<LiveIconView>(R.id.ti1)?.setIconAttr(R.attr.eq8)
                ResourceUtils.getString(2131857620).let { subTitle ->
                    view.findViewById<TextView>(R.id.ti2)?.text = subTitle
                }
                ResourceUtils.getString(2131857621).let { text ->
                    view.findViewById<TextView>(R.id.ti0)?.text = text
                }
            }
        }
        // Set on every view creation, whether or not the state was found.
        BannerSettings2.PUSH_GUIDANCE_SHOWN.setValue(true)
        // Reported last, so the show event carries the label, rule id and source read above.
        trackGuidancePanel(false)
    }

    fun trackGuidancePanel(click: Boolean) {
        val event = EventFactory.create("livesdk_live_encourage_guidance_panel")
        event.put(
            UserService.getInstance().user().currentUserId.toString(), "anchor_id"
        )
        event.put(if (click) "click" else "show", "action_type")
        event.put(pushFrom, "push_from")
        event.put(pushLabel, "push_label")
        event.put(ruleId, "rule_id")
        event.put(if (TryModeChecker.isTryMode()) "1" else "0", "is_new_anchor")
        event.report()
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlLDh9HELIOSPywoLionZjYpPTs6JiJiGT02PiwpPh8mOy0LPCY3KSsvLAkhKSIhLCEnGy0pLDs="
    }
}
