package app.ui

import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS144S0000000_23_I1

import online.lihon.tiktok.R

class FTCEditToolbarScene(
    private val diContainer: DiContainer,
    override val parentScene: SceneHost,
) : BaseImageScene<FTCEditToolbarViewModel>() {
    override fun onCreate() {
        super.onCreate()
        with(parentScene) {
            add(
                titleBarId,
                EditToolbarScene2(diContainer),
                "FTCEditTitleBarScene"
            )
            add(
                bottomBarId,
                EditToolbarScene(diContainer),
                "FTCEditBottomBarScene"
            )
        }
    }

    override val modelFactory: Function0<FTCEditToolbarViewModel> = AFwS144S0000000_23_I1.`get$arr$`(942)
    private val titleBarId = R.id.h68
    private val bottomBarId = R.id.cho

    override fun onRelease() {
    }
}
