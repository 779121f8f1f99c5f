/*
 * Forwards lifecycle events of the observed owner to the assem's rotationAnimator: resume makes it
 * visible, pause makes it invisible, other events and a null animator do nothing.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class InitAccuracyClientObserver(

    val assem: SingleTitleBarCenterAssem

) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {

        when (event) {

            Lifecycle.Event.ON_RESUME -> assem.rotationAnimator?.onVisible()

            Lifecycle.Event.ON_PAUSE -> assem.rotationAnimator?.onInvisible()

            else -> {}

        }

    }

}
