package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import config.DmConfig
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R

class PhotoSwapScene(override val diContainer: DiContainer) : EditorScene(), DiContainerOwner
{
    private val lazyBeautyFilterLogic by LogicDelegates.lazyLogic(diContainer, BeautyFilterLogic::class.java, "lazyBeautyFilter")

    override fun isOccupyingCamera(): Boolean = false
    override fun onDestroyView() {
        super.onDestroyView()
        // Touches the DmConfig singleton
        DmConfig.javaClass
    }

    override fun getTag(): String = "PhotoSwapScene"

    override fun createSceneView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? =
        ViewUtils.inflate(inflater, R.layout.exw, container, false) as ViewGroup

    override fun hide() {}

    override fun show() {}
    override fun cameraOccupiedKey(): CameraOccupiedKey = CameraOccupiedKey.NON_COVER_SCENE

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AlsTracker.track(this, AFwS185S0000000_20_I1.`get$arr$`(0xa7))

        ActivityResolver.resolveWithKey(
            this,
            "PhotoSwapScene",
            false,
            AFwS185S0000000_20_I1.`get$arr$`(0xa8),
            2,
        )
        ActivityHelper.register(
            this,
            "PhotoSwapScene",
            AwS554S0100000_20_I1(this, 0xf0),
        )
    }
}
