/*
 * Expand/collapse toggle for the game "more" section of the preview. The expanded state starts
 * from a persisted setting and is published on the data channel under PreviewMoreIsExpandDataGame.
 * Each tap flips it, saves it, swaps the arrow icon and reports the change. isWithinBounds tests a
 * touch against bounds supplied by boundsProvider.
 */
package com.bytedance.android.livesdk.broadcast.preview.modecontainer

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.EnterTimeHolder
import app.ui.Logger13
import app.ui.LiveSettings5
import app.ui.ViewHider2
import app.ui.ViewUtils4
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.broadcast.PreviewMoreIsExpandDataGame
import online.lihon.tiktok.R

class PreviewRevisionGameMoreWidget : PreviewWidget() {
    var expandIcon: ImageView? = null
    var container: FrameLayout? = null
    var isExpanded = false
    /**
     * The default returns null, which makes isWithinBounds false until a provider is assigned.
     */
    var boundsProvider: () -> Map<String, Int>? = { null }

    override fun getLayoutId(): Int = R.layout.huf

    override fun initViews() {
        super.initViews()
        container = view?.findViewById(R.id.f16)
        expandIcon = view?.findViewById(R.id.kkj)

        // Only a stored true means expanded, so a missing setting starts collapsed.
        isExpanded = LiveSettings5.gameMoreExpanded.getValue() == true

        dataChannel?.put(PreviewMoreIsExpandDataGame::class.java, isExpanded)

        if (isExpanded) {
            expandIcon?.setImageResource(R.drawable.ff3)
        } else {
            expandIcon?.setImageResource(R.drawable.ff2)
        }

        view?.findViewById<View>(R.id.e9f)?.let { iconView ->
            ViewUtils4.setThrottledClickListener(500L, iconView) {
                onClick(it)
            }
        }
    }

    /**
     * The setting and the channel value are updated before the icon swap and the report, so anyone
     * reading either sees the new state.
     */
    fun onClick(view: View) {
        container?.let {
            // Sets a 16dp margin on the container on every tap, whichever way the state flips.
            ViewUtils4.setMargin(ViewHider2.dp(16), it)
        }

        isExpanded = !isExpanded
        LiveSettings5.gameMoreExpanded.setValue(isExpanded)
        dataChannel?.put(PreviewMoreIsExpandDataGame::class.java, isExpanded)

        if (isExpanded) {
            expandIcon?.setImageResource(R.drawable.ff3)
        } else {
            expandIcon?.setImageResource(R.drawable.ff2)
        }

        EnterTimeHolder.reportExpand(0, dataChannel, isExpanded)
    }

    /**
     * The test is inclusive: with y=100 and height=50, touches at 100 and 150 match but 151 does
     * not; a missing or non-positive y or height always gives false.
     */
    fun isWithinBounds(touchY: Float): Boolean {
        val bounds = boundsProvider() ?: return false
        return try {
            val y = bounds["y"] ?: 0
            val height = bounds["height"] ?: 0
            y > 0 && height > 0 && touchY >= y && touchY <= y + height
        } catch (e: Exception) {
            Logger13.logError(
                "PreviewRevisionGameMoreWidget",
                Log.getStackTraceString(e)
            )
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
