/*
 * Exposes the secret reply entry to the record screen. enterSecretReply selects the first listed
 * secret replies sticker by its id when there is one, and otherwise opens the sticker panel for
 * that type; without the sticker API it does nothing. isEnabled always returns true.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class SecretReplyScene(override val diContainer: DiContainer) : BaseComponent(),
    SecretReplyHost, DiContainerOwner {

    val shortVideoContext: ShortVideoContext by DiDelegates.required(diContainer, ShortVideoContext::class.java, null)
    private val infiniStickerApi: RecordInfiniStickerApi? by DiDelegates.optional(diContainer, RecordInfiniStickerApi::class.java, null)

    override val apiComponent: ApiComponent
        get() {
            asSecretReplyApi()
            return this
        }

    // 注册生命周期监听
    override fun onCreate() {
        super.onCreate()
        // The ready callback is registered only when the container has the sticker API, and its
        // result is discarded.
        if (diContainer.has(RecordInfiniStickerApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordInfiniStickerApi::class.java) {
                isEnabled()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isEnabled()
    }

    override fun isEnabled(): Boolean {
        return true
    }

    // 已有私密回复贴纸时直接选中，否则打开贴纸面板
    override fun enterSecretReply() {
        val stickers = infiniStickerApi?.getStickers(StickerType.SECRET_REPLIES)
        if (stickers != null) {
            val infiniSticker = ListUtils.elementOrNull(stickers)
            if (infiniSticker != null) {
                isEnabled()
                infiniStickerApi?.setStickerIndex(StickerType.SECRET_REPLIES, infiniSticker.stickerId)
                return
            }
        }
        // Reached when the API returned no list or no first sticker was found.
        infiniStickerApi?.openStickerPanel(StickerType.SECRET_REPLIES, "secret_reply_enter_from") {}
    }

    fun asSecretReplyApi(): SecretReplyHost {
        return this
    }
}
