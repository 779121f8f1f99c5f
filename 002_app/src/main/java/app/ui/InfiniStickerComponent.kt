/*
 * Turns a selected effect into a social-avatar sticker. The effect's JSON extra supplies an
 * "expression" string, the pluggable service maps it to a sticker, and the optional sticker API
 * commits that sticker to the editor.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerAiApi
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import com.ss.android.ugc.effectmanager.effect.model.Effect

class InfiniStickerComponent(override val diContainer: DiContainer) :
    BaseComponent(), EffectListener4, DiContainerOwner {

    private val infiniStickerApi: EditorInfiniStickerApi? by DiDelegates.injectOptional(diContainer, EditorInfiniStickerApi::class.java, null)

    override fun getApiComponent(): ApiComponent {
        asApi()
        return this
    }

    override fun onEffectSelected(effect: Effect) {
        if (effect.getExtra().isNullOrEmpty()) return

        val extraMap = JsonParser2.parse(effect.getExtra()) ?: return

        // A missing or non-string value ends handling silently.
        val expression = extraMap["expression"] as? String ?: return

        pluggableSpi(ISocialAvatarStoryPostService::class.java)?.getSocialAvatarSticker(expression)?.apply {
            infiniStickerApi?.addSticker(StickerMapper.toSticker(this), CommitMode.COMMIT)

            // Runs whenever the service returns a sticker, even if infiniStickerApi is absent and
            // nothing was added.
            IMStickerAiApi.instance().onExpressionUsed(expression)
        }
    }

    fun asApi(): EffectListener4 = this
}
