package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.als.dsl.AlsVMContainer
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VESize
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import online.lihon.tiktok.R

class PublishEditLayerSceneAlt(
    parentScene: ParentScene,
    diContainer: DiContainer
) : BaseScene<EditLayerSceneApi>(parentScene, diContainer), EditLayerSceneApi {

    private var scene: ParentScene? = null
    private var layoutHolder: SwitchModeApi? = null
    var layerEnabledNew = false
    private val sceneProperty = parentScene
    val model: VideoPublishEditModel by DiProvider.provide(
        this.diContainer,
        VideoPublishEditModel::class.java,
        null
    )
    var layerEnabled = true

    override fun onComponentAttach(parentScene: ParentScene) {
        AlsHelper.findContainer(getAlsHost(), AlsVMContainer::class.java).apply {
            configFlags = ConfigFlags(0).apply {
                keepAlive = true
                useContainer = true
            }
        }

        registerLayerLogic("EditUILayerGroupComponent", AFwS185S0000000_20_I1.`get$arr$`(211))
        scene = parentScene
        ensureStyleModelReady(
            styleId = "EditUILayerGroupComponent",
            listener = AwS388S0200000_23_I1(this, parentScene, 151)
        )

        layoutHolder =
            requireNotNull((ContainerUnwrapper.unwrap(parentScene) as FeatureAlsLogicContainer).diContainer).resolve(
                null,
                SwitchModeApi::class.java
            )
    }

    override fun onRecordStart() {
        if (layerEnabled) {
            scene?.let { ContainerUnwrapper.findDiContainer(it) }
                ?.resolve(null, EditBottomBarComponent::class.java)?.onRecordStarted()
        }
    }

    override fun onEditLayerShow() {
        if (layerEnabled) {
            scene?.let { ContainerUnwrapper.findDiContainer(it) }
                ?.resolve(null, EditBottomBarComponent::class.java)?.onEditLayerShow()
        }
    }

    override fun onEditLayerHide() {
        if (layerEnabled) {
            scene?.let { ContainerUnwrapper.findDiContainer(it) }
                ?.resolve(null, EditBottomBarComponent::class.java)?.onLayerHide()
        }
    }

    override fun onEditLayerDestroy() {
        if (layerEnabled) {
            scene?.let { ContainerUnwrapper.findDiContainer(it) }
                ?.resolve(null, EditBottomBarComponent::class.java)?.onEditLayerDestroy()
        }
    }

    override fun getLayoutParams(): ViewGroup.MarginLayoutParams? = layoutHolder?.layoutParams

    override fun getLayoutRes(): Int = R.layout.bgx

    override fun adjustBottomMargin(size: VESize) {
        if (!layerEnabledNew) {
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
