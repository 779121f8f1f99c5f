/*
 * Presents the member selection UI as a bottom sheet that is full width, wraps its content height
 * and dims the background by half. Once its view exists, it sets up the assem hosting through
 * AssemHosts.
 */
package com.bytedance.android.livesdk.grouplive.memberselection

import X.AssemHosts
import X.LiveDialogParams
import X.UserSelectionPageConfig
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.LiveDialogFragment
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class UserSelectionDialogFragment : LiveDialogFragment() {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LzcjPD8/ITMpZyI2HELIOSJScpOzw2JCAvPSY8JmsZOiohGyAgLCwnISoiDSYyJCorDz0yLygpJzs="
    }

    var pageConfig: UserSelectionPageConfig? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so the dialog's view exists when the hosting is set up.
        AssemHosts.setup(this, false, null, AwS556S0100000_22_I1(this, 145), 3)
    }

    override fun createParams() = LiveDialogParams(R.layout.gwr).apply {
        style = R.style.uh
        dimAmount = 0.5f
        gravity = Gravity.BOTTOM
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Marks this dialog as a sheet, which matches the bottom gravity set in createParams.
     */
    override fun isSheet() = true
}
