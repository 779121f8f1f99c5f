package app.ui

import kotlin.jvm.internal.AFwS191S0000000_23_I1

class InfiniStickerHandler(
    override val diContainer: DiContainer
) : BaseComponent(), StringListener, DiContainerOwner {
    private val infiniStickerApi: EditorInfiniStickerApi? by DiProvider.inject(
        diContainer,
        EditorInfiniStickerApi::class.java,
        null
    )

    override fun onStringResult(text: String) {
        infiniStickerApi?.let { api ->
            api.getStickers(StickerType.SECRET_REPLIES)?.let { stickerModels ->
                ListUtils3.firstOrNull(stickerModels)?.let { model ->
                    if (text.isNotEmpty()) {
                        infiniStickerApi?.selectSticker(model)
                    }
                    return
                }
            }
        }
        infiniStickerApi?.let { api ->
            api.addSticker(
                StickerType.SECRET_REPLIES,
                null,
                text,
                AFwS191S0000000_23_I1.`get$arr$`(159) as kotlin.jvm.functions.Function1<in kotlin.Boolean, Unit>
            )
        }
    }

    fun asStickerComponent(): StringListener {
        return this
    }

    override fun getApiComponent(): ApiComponent {
        asStickerComponent()
        return this
    }
}
