/*
 * Groupable element spec bound to a fixed group id that holds visibility, scene-mode and lazy
 * animator fields and registers a follow-card scene observer receiving this spec.
 */
package app.ui

import android.animation.ValueAnimator
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import online.lihon.tiktok.R

class LandscapeElementSpec(val context: LayeredElementContext) :
        GroupableElementSpecImpl(
            groupId = R.id.t7f
        ) {

    var visible = true
    var sceneMode = 0
    val lazyState: Lazy<ValueAnimator> = lazy { ValueAnimator.ofFloat(0f, 0f) }

    init {

        addSceneObserver(ProgrammedLiveFollowCardObserver(this))
    }
}
