/*
 * Hides the ImageView mask used for a smooth room exit and releases the bitmap frame it holds.
 * Preview bind, unbind, stop and release, as well as each exitRoomEvent from the player VM, all
 * lead to refreshFrameView. That method acts only while LiveCadSmoothExitSetting is enabled. This
 * file only clears frameBitmap and exitRunnable.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.masklayer

import app.ui.ViewVisibility2
import app.ui.WidgetScope

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdk.livesetting.watchlive.LiveCadSmoothExitSetting
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM

class LivePreviewSmoothExitRoomWidget : LiveWatchPreviewWidget() {
    /**
     * The cast assumes the content view is an ImageView; any other view throws on first access.
     */
    val maskView by lazy {
        contentView as ImageView
    }
    val playerVm: LivePreviewPlayerVM? by provideViewModelDelegate(
        LivePreviewPlayerVM::class,
        WidgetScope.WIDGET,
        { LivePreviewPlayerVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )
    val feedViewHolderVm: FeedLiveViewHolderVM? by provideViewModelDelegate(
        FeedLiveViewHolderVM::class,
        WidgetScope.WIDGET,
        { FeedLiveViewHolderVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )

    var frameBitmap: Bitmap? = null
    var exitRunnable: Runnable? = null

    override fun onInit(args: Array<out Any>?) = Unit

    override fun onLoad(args: Array<out Any>?) {
        super.onLoad(args)
        // The widget is the lifecycle owner, so delivery stops with its lifecycle; when playerVm
        // is null, nothing is observed.
        playerVm?.exitRoomEvent?.observe(this) { refreshFrameView() }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onPreviewStop() {
        refreshFrameView()
    }

    override fun onPreviewRelease() {
        refreshFrameView()
    }

    override fun onPreviewUnbind() {
        super.onPreviewUnbind()
        refreshFrameView()
    }

    override fun onPreviewBind(position: Int) {
        super.onPreviewBind(position)
        refreshFrameView()
    }

    override fun onUnload() = Unit

    // Hides the exit mask and releases the captured frame
    fun refreshFrameView() {
        // With the setting off, the mask visibility and any held bitmap are left as they are.
        if (!LiveCadSmoothExitSetting.enable()) return
        ViewVisibility2.gone(maskView)
        // The local copy lets the null check smart cast the mutable property.
        val bitmap = frameBitmap
        if (bitmap != null) {
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        // Cleared after recycling, so a later refresh, for example on release after unbind, does
        // not recycle the same bitmap twice.
        frameBitmap = null
        exitRunnable = null
        playerVm?.let {
            // The room id prints as "null" when the context has no room.
            it.previewLogger.logInfo("bindFrameView:false ${getRoomContext()?.room?.id} ... preview")
        }
    }

}
