package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R

class DmCameraTabScene(override val diContainer: DiContainer) : EditorScene(), DiContainerOwner
{
    private val lazyBeautyFilterLogic by LogicDelegates.lazyLogic(diContainer, BeautyFilterLogic::class.java, "lazyBeautyFilter")

    override fun isOccupyingCamera(): Boolean = false

    override fun getTag(): String = "DmCameraTabScene"

    override fun createSceneView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? =
        ViewUtils.inflate(inflater, R.layout.euc, container, false) as ViewGroup

    override fun hide() {
    }

    override fun show() {
    }
    override fun cameraOccupiedKey(): CameraOccupiedKey = CameraOccupiedKey.NON_COVER_SCENE

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AlsTracker.track(this, AFwS185S0000000_20_I1.`get$arr$`(0x18b))

        ActivityResolver.resolveWithKey(
            this,
            "DmCameraTabScene",
            false,
            AFwS185S0000000_20_I1.`get$arr$`(0x18c),
            2,
        )
        ActivityHelper.register(
            this,
            "DmCameraTabScene",
            AwS554S0100000_20_I1(this, 0x313),
        )
    }
}
