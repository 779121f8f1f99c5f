/*
 * Keeps one DebouncedHolder per fragment in SceneConfigStore and lets callers read it back or pop
 * the fragment's root scene with a result. Binding adds a lifecycle observer only when the
 * fragment has no holder yet. A config flag chooses whether that observer holds the fragment
 * weakly or directly.
 */
package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.SceneConfigObserver
import com.ss.android.ugc.aweme.WeakSceneConfigObserver
import java.lang.ref.WeakReference

object SceneConfigBinder {

    fun popSceneResult(mm: SafFragment, requestCode: Int, data: Intent?) {
        val scene = mm.rootScene
        // A fragment without a root scene fails at once with IllegalArgumentException.
        if (scene == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        SceneNavigationHelper.popSceneWithResult(scene, requestCode, data)
    }

    fun bindSceneConfig(mm: SafFragment, pu: DebouncedHolder) {
        if (ConfigFlagHolder.useWeakRef.value) {
            val fragment = mm as Fragment
            val ref = WeakReference(mm)
            val existing = SceneConfigStore.configs[mm]
            if (existing == null) {
                fragment.lifecycle.addObserver(WeakSceneConfigObserver(ref))
            }
            // Binding the same holder again returns early and skips the put.
            if (existing == pu) return
        } else {
            val fragment = mm as Fragment
            val existing = SceneConfigStore.configs[mm]
            if (existing == null) {
                fragment.lifecycle.addObserver(SceneConfigObserver(mm))
            }
            if (existing == pu) return
        }
        SceneConfigStore.configs.put(mm, pu)
    }

    fun getSceneConfig(mm: SafFragment): DebouncedHolder? {
        return SceneConfigStore.configs[mm]
    }
}
