/*
 * Lifecycle observer that, on each ON_START, marks the fragment's room-callback start listener as
 * started, but only when an interaction fragment exists, the activity has a window and
 * screenOrientation equals 1.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.app.Activity
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.StartListener

class LivePlayFragmentObserver(val fragment: LivePlayFragment) : GenericLifecycleObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START && this.fragment.interactionFragment != null) {
            val activity: Activity? = this.fragment.activity
            // A non-null listener that is not a StartListener makes the cast below throw.
            if (activity != null && activity.window != null && this.fragment.screenOrientation == 1 && this.fragment.interactionFragment != null && fragment.getRoomCallback().getStartListener() != null) {
                (fragment.getRoomCallback().getStartListener() as StartListener).setStarted(true)
            }
        }
    }
}
