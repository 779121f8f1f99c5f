/*
 * Debounced handler for the next tap. If an AI live photo is enabled and its API is present,
 * generation starts and the method returns. Otherwise the scene's proceedNext runs, with onNext
 * passed into its continuation.
 */
package app.ui

import android.view.View
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS245S0300000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1

class EditNextDelayedClickListener(
    private val scene: StoryEditScene,
    private val onNext: Function0<Unit>,
    ) : ClickListener(600L) {

    private var handled = false

    override fun onDebouncedClick(view: View) {
        val methodTraced = MethodIDManager.enter(72034)
        if (scene.editModel.aiLivePhotoModel.isEnabled() && scene.aiLivePhotoApi() != null) {
            scene.aiLivePhotoApi()?.generate(true, AwS526S0100000_23_I1(this, 478))
            // The trace is closed before the early return so an entered trace does not stay open.
            if (methodTraced) MethodIDManager.exit()
            return
        }
        scene.proceedNext(AwS245S0300000_23_I1(this, scene, onNext, 11))
        if (methodTraced) MethodIDManager.exit()
    }
}
