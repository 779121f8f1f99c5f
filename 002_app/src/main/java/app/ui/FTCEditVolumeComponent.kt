package app.ui

import com.ss.android.ugc.aweme.ftc.components.volume.FTCEditVolumeViewModel

import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

import online.lihon.tiktok.R

class FTCEditVolumeComponent(
    override val diContainer: DiContainer,
    override val parentScene: ParentScene,
) : BaseImageScene<FTCEditVolumeViewModel>(),
    DiContainerOwner {

    val mode = FeatureFlags.sceneInitMode
    val sceneContainerId = R.id.n6k
    var cachedScene: VolumeEditScene? = null

    // A negative mode creates the scene lazily instead of adding it to the parent here
    val lazyScene = if (mode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 1607)) else null
    val viewModelSupplier: AFwS161S0000000_36_I1 = AFwS161S0000000_36_I1.`get$arr$`(471)

    override fun showScene() {
        parentScene.show(volumeScene)
        volumeScene.updateVolumeUi(true)
    }

    val volumeScene: VolumeEditScene
        get() = when {
            mode < 0 -> lazyScene!!.value as VolumeEditScene
            else -> cachedScene ?: VolumeEditScene(diContainer).also {
                parentScene.add(sceneContainerId, it, "FTCEditVolumeScene")
                cachedScene = it
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun viewModelFactory(): Function0<FTCEditVolumeViewModel> {
        return viewModelSupplier as Function0<FTCEditVolumeViewModel>
    }
}
