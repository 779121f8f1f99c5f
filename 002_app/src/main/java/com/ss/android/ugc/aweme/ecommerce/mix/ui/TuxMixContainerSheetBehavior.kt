/*
 * Applies the same drag-interception rule as MixContainerBottomSheetBehavior on top of
 * TuxSheetBehavior. It uses raw MotionEvent action codes (0 down, 2 move, 1 up, 3 cancel) and
 * TuxSheetBehavior's numeric currentState. State 4 always intercepts, state 3 defers to the app
 * bar, and any other state intercepts once past the slop.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.ui

import android.view.MotionEvent
import android.view.View
import app.ui.BaseNoticeView
import app.ui.MixAppBarLayout
import app.ui.ScreenUtils
import com.bytedance.tux.sheet.sheet.TuxSheetBehavior
import kotlin.math.abs
import online.lihon.tiktok.R

class TuxMixContainerSheetBehavior : TuxSheetBehavior<View>() {
    var appBarLayout: MixAppBarLayout? = null
    var lastTouchY: Float = -1f
    val touchSlop: Int = ScreenUtils.touchSlop
    override fun onInterceptTouchEvent(parent: BaseNoticeView, view: View, event: MotionEvent): Boolean {
        when (event.action) {
            0 -> lastTouchY = event.y
            2 -> {
                val dy = event.y - lastTouchY
                if (abs(dy) > touchSlop) {
                    lastTouchY = event.y
                    if (currentState == 4) {
                        return true
                    }
                    if (currentState == 3) {
                        if (appBarLayout == null) {
                            appBarLayout = parent.findViewById(R.id.b9x)
                        }
                        // True only when the app bar reports "expanded" and dy is positive; a null
                        // app bar gives false.
                        return appBarLayout?.status == "expanded" && dy > 0
                    }
                    return true
                }
            }
            1, 3 -> lastTouchY = -1f
        }
        return super.onInterceptTouchEvent(parent, view, event)
    }
}
