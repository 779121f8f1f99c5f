/*
 * When the scene has an edit model, this registers a scene callback, schedules publish component
 * setup and adds the model to the context once the listener fires. Without a model it only logs
 * and returns.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoLogger
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene

object PublishContainerSetup {

    @JvmStatic
    fun bindToContext(scene: VideoPublishContainerScene) {
        val traced = MethodIDManager.LJI(71738)
        val model = scene.editModel
        if (model == null) {
            ShortVideoLogger.log("VideoPublishContainerScene.onActivityCreated: mModel is null")
            // Both the early return and the normal end close the trace only when LJI reported it
            // started.
            if (traced) {
                MethodIDManager.LJ()
            }
            return
        }
        scene.registerSceneCallback { }
        scene.runWhenActive("VideoPublishContainerScene", false, {
            scene.initPublishComponents(model)
        }, 2)
        scene.addListenerToContext("VideoPublishContainerScene") {
            scene.tryAddEditModelToContext(model)
        }
        if (traced) {
            MethodIDManager.LJ()
        }
    }
}
