package app.ui

import com.ss.android.ugc.aweme.EffectImgCreator
import com.ss.android.ugc.aweme.data.EffectImgPageConfig
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AFwS167S0000000_41_I1

class AiEffectImageCreatorComponent(override val diContainer: DiContainer) :
    BaseComponent<AlbumApi>(), AlbumApi, DiContainerOwner {

    private var effectCreator: AiMakeupIconController? = null

    private val componentScope_featureFlag: Int = FeatureFlags52.componentInitMode

    val activity: ActivityHost by DiProvider.provide(diContainer, ActivityHost::class.java, null)

    private val effectCreatorLazy = if (componentScope_featureFlag < 0) LazyFactory.create(EffectCreatorServiceProvider()) else null

    override val apiComponent: ApiComponent
        get() = getComponent()

    override fun getComponent(): AlbumApi = this

    suspend fun createEffectImage(): EffectImgCreator.Output {
        return suspendCancellableCoroutine { continuation ->
            val input = EffectImgCreator.Input(
                MapUtils2.createMap(),
                EffectImgPageConfig(
                    editPage = EditPage.AI_EFFECT_REFERENCE,
                    saveToAlbumRequestCodeType = 0
                )
            )
            val callback = ImgCreatorCallback(continuation)

            val mediaChooser = MediaChooserProvider.getChooser()
            if (mediaChooser != null && mediaChooser.isAvailable()) {
                getEffectCreator()?.createImage(activity, input, callback)
            } else {
                MediaChooserProvider.getChooser()?.chooseMedia(
                    activity,
                    EffectCreatorListener(this, input, callback),
                    AFwS167S0000000_41_I1.`get$arr$`(253) as Function0<Unit>,
                    AFwS167S0000000_41_I1.`get$arr$`(254) as Function0<Unit>,
                    AFwS167S0000000_41_I1.`get$arr$`(255) as Function0<Unit>
                )
            }
        }
    }

    override suspend fun generateImage(): EffectImgCreator.Output {
        return createEffectImage()
    }

    fun getEffectCreator(): AiMakeupIconController? {
        if (componentScope_featureFlag < 0) {
            return effectCreatorLazy!!.value as AiMakeupIconController?
        }

        if (effectCreator == null) {
            effectCreator = pluggableSpi(IEffectCreatorService::class.java)?.getCreator()
        }
        return effectCreator
    }

    companion object
}
