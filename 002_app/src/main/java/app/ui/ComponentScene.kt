/*
 * Hosts the progress UI for a SceneHost by building one ProgressController on the host's view.
 * LazyInitConfig.mode, read when the scene is created, picks between a Kotlin lazy and a manually
 * cached field.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.scene.Scene

class ComponentScene(val host: SceneHost) : Scene() {

    var sceneContainer: ProgressController? = null
    val initMode: Int = LazyInitConfig.mode
    /**
     * The lambda reads callbacks and sceneDelegate, which are declared below. It only runs on
     * first access after construction, so both are set by then.
     */
    val holderLazy: Lazy<ProgressHandle>? = if (initMode < 0) {
        lazy<ProgressHandle> {
            ProgressController(host.getView() as FrameLayout, sceneDelegate, callbacks)
        }
    } else {
        null
    }
    val callbacks = ProgressCallbacks()
    val sceneDelegate = ProgressDelegate()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mView
    }

    fun obtainHolder(): ProgressHandle {
        if (initMode < 0) {
            return holderLazy!!.value
        }
        // host.getView() must be a FrameLayout, or this cast throws.
        return sceneContainer ?: ProgressController(
            host.getView() as FrameLayout,
            sceneDelegate,
            callbacks
        ).also { sceneContainer = it }
    }
}
