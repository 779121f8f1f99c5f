/*
 * Pauses a weakly held video player whenever the given fragment stops. The reference lets the
 * player be collected, and then a stop does nothing.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class FragmentCallbackHolder(fragment: Fragment, player: WeakReference<VideoPlayer3>) {

    val lifecycleOwner: LifecycleOwner = fragment
    val playerRef: WeakReference<VideoPlayer3> = player

    init {
        FragmentLifecycleHelper.observe(fragment) {
            onStop {
                val player = playerRef.get()
                player?.SetPlayStatus(false)
            }
        }
    }

}
