package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.als.dsl.AlsVMContainer
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VESize
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS385S0200000_20_I1
import online.lihon.tiktok.R

class PublishEditLayerScene(
    parentScene: ParentScene,
    diContainer: DiContainer
) : BaseScene<EditLayerSceneApi>(parentScene, diContainer), EditLayerSceneApi {

    private var scene: ParentScene? = null
    var layerEnabled = false

    val model: VideoPublishEditModel by DiProvider.provide(
        this.diContainer,
        VideoPublishEditModel::class.java,
        null
    )
    private val socialEditBottomUIApi: SocialEditBottomUIApi? by DiProvider.provideLazy(
        this.diContainer,
        SocialEditBottomUIApi::class.java,
        null
    )

    override fun onComponentAttach(parentScene: ParentScene) {
        AlsHelper.findContainer(getAlsHost(), AlsVMContainer::class.java).apply {
            configFlags = ConfigFlags(0).apply {
                keepAlive = true
                useContainer = true
            }
        }
        registerLayerLogic("EditUILayerGroupComponent", AFwS185S0000000_20_I1.`get$arr$`(148))
        scene = parentScene
        ensureStyleModelReady(
            styleId = "EditUILayerGroupComponent",
            listener = AwS385S0200000_20_I1(this, parentScene, 103)
        )
    }

    override fun onRecordStart() = Unit

    override fun onEditLayerShow() {
        socialEditBottomUIApi?.onEditLayerShow()
    }

    override fun onEditLayerHide() = Unit

    override fun onEditLayerDestroy() = Unit

    override fun getLayoutParams(): ViewGroup.MarginLayoutParams? = null

    override fun getLayoutRes(): Int = R.layout.ffd

    override fun adjustBottomMargin(size: VESize) {
        if (!layerEnabled) {
            return
        }

        val sceneView = scene?.mView ?: return

        val container = sceneView.findViewById<FrameLayout>(R.id.h56) ?: return

        if (size.width == 0 || size.height == 0) {
            return
        }

        ResizeUtils.applySize(size.width, size.height, container)

        val currentBottomMargin =
            (container.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        val newEditToEditorBottomMargin = 56

        if (currentBottomMargin >= DensityUtils.dpToPx(newEditToEditorBottomMargin.dp)) {
            return
        }

        (container.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            DensityUtils.dpToPx(newEditToEditorBottomMargin.dp)

        container.updateLayoutParams(container.layoutParams as? ViewGroup.MarginLayoutParams)
    }
}
