/*
 * Holds the state for showing the head video in a mini window: player holder, window data, window,
 * surface and visibility flags. An observer added at construction keeps resumed in step with the
 * fragment lifecycle. The window controller comes from a LazyFactory block. Playback control goes
 * through the player manager resolved from the holder, so updatePlayback does nothing while
 * playerHolder is null.
 */
package app.ui

import android.content.Context
import android.view.Surface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment

class SeaPdpHeadVideoWindowManager(
    val context: Context,
    val abilityHost: AbilityHost,
    val fragment: SeaPdpFragment,
    val sceneProvider: () -> SeaPdpPlayerScene?
) {
    var playerHolder: PdpPlayerHolder? = null
    var windowData: SeaPdpHeadVideoWindowData? = null
    var miniWindow: MiniWindow? = null
    var surface: Surface? = null
    var resumed = false
    var visible = false
    var pendingVisible: Boolean? = null

    val lazyWindowController = LazyFactory.create {
        SeaPdpWindowController(context, abilityHost, fragment)
    }

    init {
        val fragmentLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                resumed = false
            }

            override fun onResume(owner: LifecycleOwner) {
                resumed = true
            }
        }
        fragment.lifecycle.addObserver(fragmentLifecycleObserver)
    }

    /**
     * Declared after init, so the lifecycle observer is already registered when these two are
     * built with this manager.
     */
    val windowListener = HeadVideoWindowListener(this)

    val windowCallback = HeadVideoWindowCallback(this)

    fun getPlayerManager(): PlayerManager? {
        return playerHolder?.resolvePlayerManager()
    }

    fun updatePlayback(playing: Boolean) {
        if (playing) {
            getPlayerManager()?.resume()
        } else {
            getPlayerManager()?.pause()
        }
    }
}
