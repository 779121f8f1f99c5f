package app.ui

import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import online.lihon.tiktok.R

class FtcEditTextStickerScene(
    diContainer: DiContainer,
    parentScene: StickerModuleManager,
    private val stickerModel: StickerConfig2,
    private val stickerType: Int,
) : BaseImageScene<FTCEditTextStickerViewModel>(), DiContainerOwner {

    override val diContainer: DiContainer = diContainer
    override val parentScene: ParentScene = parentScene
    private val mode: Int = FeatureFlags52.sceneMode
    private val containerId: Int = R.id.yxz

    private var textStickerScene: TextStickerScene2? = null
    private val viewModelProvider = AFwS144S0000000_23_I1.`get$arr$`(910)
    private val textStickerSceneLazy: LazyValue? =
        if (mode < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 1689)) else null

    override fun getViewModelProvider(): Function0<FTCEditTextStickerViewModel> {
        return viewModelProvider
    }

    override fun attachToParent() {
        val targetScene: Scene = textStickerSceneLazy?.getValue() as Scene?
            ?: (textStickerScene ?: TextStickerScene2(
                diContainer = diContainer,
                stickerModel = stickerModel,
                stickerType = stickerType
            ).also {
                it.activityHost = it.diContainer.get(EditorHost::class.java, null)
                it.stickerHintView = it.diContainer.get(EffectComponentApi2::class.java, null)
                it.textStickerView = it.diContainer.get(ClickTarget3::class.java, null)
                textStickerScene = it
            })
        parentScene.add(containerId, targetScene, "FTCEditTextStickerScene")
    }
}
