/*
 * Watches touches on a live preview view by installing a PreviewTouchListener on load, and keeps
 * touch-down and last raw coordinates alongside the helpers that listener can reach. touchMode is
 * read once at construction and decides whether helpers come from lazy factories or from a cached
 * gestureHelper.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget

import app.ui.DeviceInfoHelper
import shared.LazyFactory
import shared.PreviewTouchSetting
import app.ui.ScreenSize

import callbacks.PreviewTouchListener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget

class LivePreviewTouchMonitorWidget : LiveWatchPreviewWidget() {

    var gestureHelper: ScreenSize? = null

    var touchDownX: Int? = null
    var touchDownY: Int? = null
    var lastRawX = 0f
    var lastRawY = 0f

    val touchMode = PreviewTouchSetting.mode

    // A negative mode switches the helpers to lazily created instances
    val lazyGestureHelper = if (touchMode < 0) LazyFactory.create { DeviceInfoHelper.create(context, null) } else null
    val lazyTouchHelper = if (touchMode < 0) LazyFactory.create { ScreenSize(context) } else null
    val lazyMonitorHelper = if (touchMode < 0) LazyFactory.create { ScreenSize(context) } else null

    /**
     * In negative mode the lazy monitor helper is returned, and it is never null there because it
     * is built under the same condition; otherwise the first access creates a helper and caches it
     * in gestureHelper for later calls.
     */
    val touchHelper: ScreenSize
        get() = if (touchMode < 0) {
            lazyMonitorHelper!!.value
        } else {
            gestureHelper ?: DeviceInfoHelper.create(context, null).also { gestureHelper = it }
        }


    override fun onInit(args: Array<out Any>?) {

    }

    override fun onLoad(args: Array<out Any>?) {
        super.onLoad(args)

        // If the widget has no view, no touch listener is installed.
        view?.setOnTouchListener(PreviewTouchListener(this))
    }

    override fun onUnload() {

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }


}
