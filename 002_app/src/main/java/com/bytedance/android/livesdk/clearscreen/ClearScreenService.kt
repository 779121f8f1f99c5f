/*
 * Keeps one clear-screen session per room id and, when a persistence setting is on, remembers the
 * last clear-screen choice per session key so it can be restored. showClearScreen must run first
 * to create a room's session. getClearScreenState, isClearScreenEnabled and setClearScreen then
 * find that session only while the data channel's ClearScreenEnabledChannel value is true.
 * setClearScreen writes a snapshot to savedStates, and a later showClearScreen under the same
 * session key hands that snapshot to the new session.
 */
package com.bytedance.android.livesdk.clearscreen

import app.ClearScreenEnabledChannel
import app.ClearScreenSession
import app.ClearScreenSnapshot
import app.LiveEndCardType
import app.SessionKeyProvider
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.android.livesdk.setting.LiveClearScreenSessionPersistenceSetting
import com.bytedance.android.livesdk.watch.clearscreen.IClearScreenService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LayeredElementManager
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager

open class ClearScreenService : IClearScreenService {
  /**
   * Keyed by Room.id; a second showClearScreen for the same room replaces the entry.
   */
  @JvmField val sessions = mutableMapOf<Long, ClearScreenSession>()
  /**
   * Keyed by the session key string rather than the room, so onClearScreenRoomChanged leaves these
   * entries in place.
   */
  @JvmField val savedStates = mutableMapOf<String, ClearScreenSnapshot>()

  final override fun onClearScreenRoomChanged(room: Room?) {
    // A null room does nothing.
    room?.id?.let { sessions.remove(it) }
  }

  final override fun getClearScreenState(room: Room?, channel: DataChannel?): ClearScreenSession? {
    // Only an explicit true passes, so a missing flag counts as disabled even when a session
    // exists.
    if (room == null || channel == null || channel.get(ClearScreenEnabledChannel::class.java) != true) {
      return null
    }
    return sessions[room.id]
  }

  final override fun isClearScreenEnabled(room: Room?, channel: DataChannel?): Boolean =
      getClearScreenState(room, channel)?.isActive == true

  final override fun setClearScreen(
      room: Room?,
      channel: DataChannel?,
      enabled: Boolean,
      endCardType: LiveEndCardType?,
      notify: Boolean
  ) {
    val session = getClearScreenState(room, channel)
    if (session is ClearScreenSession) {
      session.applyClearScreen(enabled, endCardType, notify, false, true)
      // The snapshot is saved only after the session has applied the change, and only while the
      // setting is on.
      if (LiveClearScreenSessionPersistenceSetting.getValue()) {
        savedStates[SessionKeyProvider.instance.sessionKey] =
            ClearScreenSnapshot(enabled, endCardType)
      }
    }
  }

  final override fun showClearScreen(
      room: Room?,
      fragment: Fragment?,
      channel: DataChannel?,
      root: View?,
      layeredElementManager: LayeredElementManager<*>?,
      recyclableWidgetManager: RecyclableWidgetManager?
  ) {
    if (room == null) return
    if (channel == null) return
    if (root == null) return

    // Restore the state saved for the current session when persistence is enabled.
    val key = SessionKeyProvider.instance.sessionKey
    val snapshot =
        if (LiveClearScreenSessionPersistenceSetting.getValue()) savedStates[key] else null

    // The fragment and both managers may be null here; only room, channel and root are required.
    sessions[room.id] =
        ClearScreenSession(
            fragment,
            channel,
            root,
            layeredElementManager,
            snapshot,
            recyclableWidgetManager
        )
  }
}
