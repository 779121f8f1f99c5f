package app.ui

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS144S0000000_23_I1

class OnThisDayToolbarScene(scene: CreationOnThisDayPreviewScene) :
    BaseImageScene<EditToolbarViewModel>() {

    override val parentScene: SceneHost = scene
    override fun onRelease() {
    }

    override val modelFactory: Function0<EditToolbarViewModel> = AFwS144S0000000_23_I1.`get$arr$`(334)
}
