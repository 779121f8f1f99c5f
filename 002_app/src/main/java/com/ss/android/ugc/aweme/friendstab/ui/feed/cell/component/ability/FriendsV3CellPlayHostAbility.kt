/*
 * Defines what a feed cell exposes to playback code through the ability system: its video
 * container, play view and surface, whether it is playing, a listener hook, a release call, and
 * callbacks for when a keyed player session starts playing or fails.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability

import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import app.AssemAbility
import app.PlayError
import app.PlayerSession

interface FriendsV3CellPlayHostAbility : AssemAbility {
    val containerLayout: FrameLayout

    val playView: View?

    val isPlaying: Boolean

    val surface: Surface?

    fun setPlayerListener(listener: () -> Unit)

    fun release()

    fun onPlaying(key: String, session: PlayerSession)

    fun onPlayFailed(
        key: String,
        error: PlayError,
        session: PlayerSession
    )
}
