/*
 * Waits until the owner's own child scene is created, then marks it ready, stops listening and
 * attaches the owner's observers.
 */
package app.ui

import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.component.option.main.OptionMainScene

class ChildSceneLifecycleCallback(val owner: OptionMainScene) : ChildSceneCallbackAdapter() {
    override fun onChildSceneCreated(childScene: Scene) {
        if (childScene == owner.childScene) {
            owner.childReady = true
            owner.hostScene.unregisterChildSceneLifecycleCallbacks(this)
            owner.attachObservers()
        }
    }
}
