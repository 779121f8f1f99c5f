/*
 * Shows a bottom-sheet dialog with a watch-later illustration, picked from a live setting and the
 * caller's illustrationType, and tells the caller when it closes. onCreateContentView inflates the
 * layout and getSheetOptions configures the sheet. onViewCreated then loads the chosen image and
 * wires the button R.id.cxi to dismiss(). The onDismiss override runs closeAction.
 */
package com.bytedance.android.livesdk.feed.watchlater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.ActionButton3
import app.ImageLoader2
import app.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchLaterSettingSetting
import online.lihon.tiktok.R

/**
 * illustrationType is compared only with 1: a value of 1 selects the toplive image and any other
 * value selects the other image.
 */
class WatchLaterEducationDialog(
    @JvmField val illustrationType: Int,
    @JvmField val closeAction: () -> Unit,
) : LiveSheetFragment() {

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LiApLWEkHELIOSKTEvISMyPCA+ZxgyPCYkBS4nLTcJLTowKTElJiEXISQgJig="
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.i71, container, false)
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        return with(SheetOptions()) {
            setType(3, null)
            this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val illustrationView = view.findViewById<View>(R.id.m9h)
        // Example: a setting value of 2 with illustrationType 1 gives style2_toplive, and with
        // illustrationType 0 gives style2_other. Any setting value other than 1 or 2 gives an
        // empty file name.
        val illustrationResId = when (LiveWatchLaterSettingSetting.INSTANCE.getValue()) {
            1 -> {
                if (illustrationType == 1) {
                    "ttlive_watch_later_Illustration_style1_toplive.png"
                } else {
                    "ttlive_watch_later_Illustration_style1_other.png"
                }
            }

            2 -> {
                if (illustrationType == 1) {
                    "ttlive_watch_later_Illustration_style2_toplive.png"
                } else {
                    "ttlive_watch_later_Illustration_style2_other.png"
                }
            }

            else -> "" // 其他
        }
        // The chosen file name is passed together with the resource key
        // tiktok_live_watch_resource_demand_1 and drawn with CENTER_INSIDE scaling.
        ImageLoader2.loadImage(illustrationView, "tiktok_live_watch_resource_demand_1", illustrationResId, ImageView.ScaleType.CENTER_INSIDE)
        ViewUtils.setOnClickListener(view.findViewById<ActionButton3>(R.id.cxi)) {
            dismiss()
        }
    }

    /**
     * closeAction runs on every onDismiss call, whatever the reason value, including a dismiss
     * triggered by the cxi button.
     */
    override fun onDismiss(reason: Int) {
        closeAction.invoke()
    }
}
