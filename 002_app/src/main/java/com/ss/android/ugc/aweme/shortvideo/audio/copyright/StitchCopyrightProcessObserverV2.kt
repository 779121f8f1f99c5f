/*
 * Runs onProceed once a ready flag turns true and canProceed allows it, tied to the scene's
 * lifecycle. The flag starts false, createdCallback sets it to true, and the observer on it is
 * attached when the scene is created.
 */
package com.ss.android.ugc.aweme.shortvideo.audio.copyright

import app.ui.PrivacyOptionComponentApi
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.scene.Scene

/**
 * 拼接视频的版权处理观察者
 */
class StitchCopyrightProcessObserverV2(
    val scene: Scene,
    val privacyOptionApi: PrivacyOptionComponentApi?,
    val canProceed: () -> Boolean,
    val onProceed: () -> Unit
) : GenericLifecycleObserver {

    val stateLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val createdCallback: () -> Unit = {
        stateLiveData.value = true
    }

    init {
        scene.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
        // Observing with the scene as owner delivers values only while the scene is active, and a
        // new observer is added on each create event.
        stateLiveData.observe(scene) {
            if (it && canProceed.invoke()) {
                onProceed.invoke()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_CREATE) {
            onCreate()
        }
    }
}
