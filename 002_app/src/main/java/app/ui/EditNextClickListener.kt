package app.ui

import android.app.Activity
import android.view.View
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS245S0300000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1

class EditNextClickListener(
    private val scene: StoryEditScene,
    private val onNext: Function0<Unit>,
    ) : ThrottledClickListener(2500, 2) {

    private var handled = false

    override fun onThrottledClick(view: View) {
        // MethodIDManager.exit must run on every return path when enter reported tracing, so there
        // is one exit before the early return and one at the end.
        val methodTraced = MethodIDManager.enter(72034)
        val continueNext = AwS526S0100000_23_I1(this, 479)
        if (!scene.nextEnabled) {
            // The toast appears only when interceptNext(false) did not handle the tap and the
            // model is in image or canvas mode.
            if (!scene.interceptNext(false) &&
                (EditModelUtils.isImageMode(scene.editModel) || EditModelUtils.isCanvasMode(scene.editModel))
            ) {
                val activity: Activity = scene.requireActivity()
                val builder = CreativeToastBuilder()
                builder.messageRes(2131846303)
                CreativeToastHelper.show(activity, 2037, builder)
            }
        } else if (!scene.editModel.aiLivePhotoModel.isEnabled() || scene.aiLivePhotoApi() == null) {
            // The copyright check is only consulted when the setting is on; if it does not take over, go on directly.
            val copyrightDetectApi =
                if (ABSettings.getInstance().getIntValue(31744, 0, "enable_audio_copyright_detect_story", true) == 1) {
                    scene.audioCopyrightDetectApi()
                } else {
                    null
                }
            if (copyrightDetectApi == null || !copyrightDetectApi.checkBeforeNext(
                    "video_edit_page",
                    "click_edit_page_next",
                    !scene.editModel.creativeModel.audioCopyrightDetectModel.continueSelected,
                    null,
                    AwS526S0100000_23_I1(continueNext, 473)
                )
            ) {
                scene.proceedNext(AwS245S0300000_23_I1(scene, this, onNext, 12))
                if (methodTraced) MethodIDManager.exit()
                return
            }
        } else {
            // The branch is entered after a non-null aiLivePhotoApi() check, but the lookup is
            // repeated here. The ?. call skips generation if that second lookup returns null.
            scene.aiLivePhotoApi()?.generate(true, AwS526S0100000_23_I1(continueNext, 472))
        }
        if (methodTraced) MethodIDManager.exit()
    }
}
