/*
 * Intercepts vertical drags on the sheet. Once a move passes the touch slop, a collapsed sheet
 * always takes the gesture. An expanded sheet takes it only when its app bar reports "expanded"
 * and the finger moves down. Every other event goes to BottomSheetBehavior.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.ui

import android.view.MotionEvent
import android.view.View
import app.ui.BaseNoticeView
import app.ui.MixAppBarLayout
import app.ui.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs
import online.lihon.tiktok.R

/**
 * Custom Behavior to ensure Appbar can scroll when the sheet is in [STATE_EXPANDED]
 */
class MixContainerBottomSheetBehavior : BottomSheetBehavior<View>() {

    /**
     * Looked up from the parent on the first expanded drag past the slop, then reused.
     */
    var appBarLayout: MixAppBarLayout? = null

    var lastTouchY: Float = -1f

    val touchSlop: Int = ScreenUtils.touchSlop

    override fun onInterceptTouchEvent(
        parent: BaseNoticeView,
        view: View,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastTouchY
                // With a slop of 8, a move from 100 to 105 goes to super, while a move from 100 to
                // 112 sets lastTouchY to 112 and is decided here without calling super.
                if (abs(dy) > touchSlop) {
                    lastTouchY = event.y
                    if (state == STATE_COLLAPSED) {
                        return true
                    }
                    if (state == STATE_EXPANDED) {
                        if (appBarLayout == null) {
                            appBarLayout = parent.findViewById(R.id.b9x)
                        }
                        val appBarExpanded = appBarLayout?.status == "expanded"
                        // Returning false lets the expanded sheet's content handle upward drags,
                        // and downward drags while the app bar is not expanded.
                        return if (!appBarExpanded || dy <= 0) false else true
                    }
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                lastTouchY = -1f
            }
        }
        return super.onInterceptTouchEvent(parent, view, event)
    }
}
