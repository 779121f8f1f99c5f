/*
 * Shows an exit icon for clear-screen mode that hides itself when tapped or when a
 * StartClearScreenEvent arrives, and it starts hidden on every load. On load it reads the room
 * from the data channel, and on unload it drops the room and removes the click listener.
 */
package com.bytedance.android.livesdk.clearscreen

import app.ExitIconBackground
import app.ViewUtils

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget

import online.lihon.tiktok.R

class ExitClearScreenWidget : LiveRecyclableWidget() {

  @JvmField var room: Room? = null

  override fun getLayoutId(): Int = R.layout.exit_clear_screen_widget

  override fun needRecycle(): Boolean = true

  override fun onInit(vararg objects: Any?) {
    val view = view
    // The label and background are set only when the view is a LiveIconView.
    if (view is LiveIconView && view != null) {
      view.contentDescription = view.context.getString(2131844137)
      view.background = ExitIconBackground.create(view.context)
    }
  }

  override fun onLoad(vararg objects: Any?) {
    room = dataChannel.get(RoomChannel::class.java) as Room?
    hide()
    // The observation is bound to this widget as its lifecycle owner.
    dataChannel.observe(this, StartClearScreenEvent::class.java) {
      hide()
    }
    view?.let {
      ViewUtils.setClickListener(View.OnClickListener { hide() }, it)
    }
  }

  override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    super.onStateChanged(owner, event)
  }

  override fun onUnload() {
    room = null
    hide()
    // The listener is cleared so the recyclable view no longer calls hide on this widget.
    view?.let { ViewUtils.setClickListener(null, it) }
  }
}
