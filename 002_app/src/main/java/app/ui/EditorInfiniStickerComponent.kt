package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

class EditorInfiniStickerComponent(override val diContainer: DiContainer) :
    BaseComponent(), EditorStickerHost, DiContainerOwner {

    val infiniStickerApi: EditorInfiniStickerApi? by DiDelegates.injectOptional(diContainer, EditorInfiniStickerApi::class.java, null)

    private val editorInfiniStickerApi: EditorInfiniStickerApi? by DiDelegates.injectOptional(diContainer, EditorInfiniStickerApi::class.java, null)

    val aiController: AiController by lazy(AwS539S0100000_36_I1(this, 642))

    override fun createDelegate(): EditorStickerHostDelegate = StickerDelegate(this)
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
            whenReadyOrThrowInternal(diContainer, EditorInfiniStickerApi::class.java, AwS570S0100000_36_I1(this, 433))
        }
    }

    override fun onEmojiSelected(emoji: String) {
        // An existing emoji slider sticker is reused instead of adding a new one
        editorInfiniStickerApi?.getStickers(StickerType.EMOJI_SLIDER)?.let {
            ListUtils.firstOrNull(it)?.let { model: StickerModel ->
                if (emoji.isNotEmpty()) {
                    editorInfiniStickerApi?.applySticker(model)
                }
                return
            }
        }

        infiniStickerApi?.addTextSticker(
            StickerType.EMOJI_SLIDER,
            null,
            emoji,
            AFwS213S0000000_36_I1.`get$arr$`(243)
        )
    }

    fun asApi(): EditorStickerHost = this

    companion object
}
