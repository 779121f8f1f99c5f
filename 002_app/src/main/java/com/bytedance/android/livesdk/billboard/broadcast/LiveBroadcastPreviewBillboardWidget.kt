/*
 * Billboard widget for the broadcast preview stage, sharing its layout with the live host widget.
 * It creates BroadcastBillboardHelper with true and a lambda returning the layout id, and binds
 * its views in onPreviewInit. That method then subscribes sticky to decoration bullet edits and
 * cover edit visibility, with handlers that ignore the delivered values.
 */
package com.bytedance.android.livesdk.billboard.broadcast

import app.ui.BroadcastBillboardHelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.DecorationBulletEditEvent
import com.bytedance.android.live.broadcast.api.PreviewCoverEditVisibilityChannel
import com.bytedance.android.live.broadcast.preview.PreviewWidget

import online.lihon.tiktok.R

class LiveBroadcastPreviewBillboardWidget : PreviewWidget() {

    /**
     * The lambda defers to getLayoutId, giving the helper the shared broadcast billboard layout.
     */
    val billboardHelper = BroadcastBillboardHelper(true) {
        getLayoutId()
    }

    override fun onPreviewInit() {
        super.onPreviewInit()
        billboardHelper.bindViews()
        // Sticky observation delivers the latest value when registered; both handlers leave it
        // unused.
        dataChannel.observeSticky(this, DecorationBulletEditEvent::class.java) {
        }
        dataChannel.observeSticky(this, PreviewCoverEditVisibilityChannel::class.java) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.live_broadcast_billboard_widget
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
