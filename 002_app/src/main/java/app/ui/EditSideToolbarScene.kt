package app.ui

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS144S0000000_23_I1

import online.lihon.tiktok.R

class EditSideToolbarScene(
    override val diContainer: DiContainer,
    scene: EditRootScene,
) : BaseImageScene<EditToolbarViewModel>(), DiContainerOwner {
    override val parentScene: SceneHost = scene

    override fun onCreate() {
        super.onCreate()
        parentScene.add(containerId, EditSideToolbarPanelScene(diContainer), "EditSideToolbarComponent")
    }

    override val modelFactory: Function0<EditToolbarViewModel> = AFwS144S0000000_23_I1.`get$arr$`(410)

    private val containerId = R.id.h68

    override fun onRelease() {

    }
}
