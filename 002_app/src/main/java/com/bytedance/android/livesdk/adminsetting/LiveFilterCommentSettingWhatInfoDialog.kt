/*
 * Shows a static bottom sheet from layout gdu whose only behaviour is closing itself. The close
 * icon, the confirm button and the view_outter view each call dismiss(). A
 * LiveEndDismissDialogEvent arriving on the data channel also calls dismiss().
 */
package com.bytedance.android.livesdk.adminsetting

import app.ui.ActionButton3
import app.ui.DialogParams2
import app.ui.ViewUtils
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.LiveEndDismissDialogEvent
import online.lihon.tiktok.R

class LiveFilterCommentSettingWhatInfoDialog : LiveDialogFragment() {

    override fun isSheet() = true

    /**
     * Bottom gravity with MATCH_PARENT width and height makes the window cover the screen, so
     * layout gdu places its own content.
     */
    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.gdu).apply {
            this.gravity = Gravity.BOTTOM
            this.layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT
            this.layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setIconClickListener(view.findViewById<LiveIconView>(R.id.khu), View.OnClickListener {
            dismiss()
        })
        val confirmButton = view.findViewById<ActionButton3>(R.id.czl)
        ViewUtils.setButtonClickListener(confirmButton, View.OnClickListener {
            dismiss()
        })
        val outsideView = view.findViewById<View>(R.id.view_outter)
        ViewUtils.setViewClickListener(View.OnClickListener {
            dismiss()
        }, outsideView)
        // dataChannel is nullable; when it is absent no end event is observed, and only the three
        // taps close the sheet.
        dataChannel?.observeEvent(this, LiveEndDismissDialogEvent::class.java) {
            dismiss()
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4ICHELIOSE0ZgklPyoVISk4LD0QJyghLCEnGyA4PSY9LxIkKDsaJiMjDSYyJCor"
    }
}
