package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

class InteractiveStickerComponent(override val diContainer: DiContainer) :
    BaseComponent(), InteractiveStickerHost, DiContainerOwner {

    val infiniStickerApi: EditorInfiniStickerApi? by DiDelegates.injectOptional(diContainer, EditorInfiniStickerApi::class.java, null)

    val aiController: AiControllerImpl by lazy(AwS539S0100000_36_I1(this, 645))

    override fun createDelegate(): InteractiveStickerHostDelegate = StickerDelegateImpl(this)
    override fun getApiComponent(): ApiComponent {
        asApi()
        return this
    }

    @JvmField
    var sticker: StickerReference? = null

    override fun onCreate() {
        super.onCreate()
        subscribeWhenReady()
    }

    private fun subscribeWhenReady() {
        if (diContainer.isRegistered(EditorInfiniStickerApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, EditorInfiniStickerApi::class.java, AwS570S0100000_36_I1(this, 436))
        }
    }

    override fun onEmojiSelected(emoji: String) {
        // An existing interactive emoji sticker is reused instead of adding a new one
        infiniStickerApi?.getStickers(StickerType.INTERACTIVE_EMOJI)?.let {
            ListUtils.firstOrNull(it)?.let { model: StickerModel ->
                if (emoji.isNotEmpty()) {
                    infiniStickerApi?.applySticker(model)
                }
                return
            }
        }

        infiniStickerApi?.addTextSticker(
            StickerType.INTERACTIVE_EMOJI,
            null,
            emoji,
            AFwS213S0000000_36_I1.`get$arr$`(244)
        )
    }

    fun asApi(): InteractiveStickerHost = this

    companion object
}
