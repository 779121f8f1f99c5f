/*
 * Answers the text editor's queries about a TextStickerScene, mostly by forwarding to that scene's
 * injected services and lazily built helpers. Font, size and alignment are stored in the static
 * FontCache instead of on the bridge, so every bridge reads back the last values saved by any
 * bridge. Effect download checks go to EffectPlatform. Several queries return fixed answers
 * without consulting the scene.
 */
package app.ui

import android.text.TextWatcher
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * Editor hooks that expose the state of a [TextStickerScene] to the text editing layer.
 */
class TextStickerEditorBridge(
    private val stickerScene: TextStickerScene,
) : EditorAbilityProvider {

    override fun getToolbarMode(): Int = stickerScene.toolbarApi.getMode()

    override fun isMvThemeVideo(): Boolean = stickerScene.editModel.isMvThemeVideoType

    override fun isTextLocked(): Boolean {
        return false
    }

    override fun canEditSticker(model: TextStickerModel): Boolean {
        return false
    }

    override fun enableEditorMode() {
        // runCatching swallows any exception raised while looking up the panel or its ApplyOwner
        // service. When no EditPanel is bound, or the panel has no ApplyOwner, nothing changes.
        runCatching {
            stickerScene.isolateClipEditApi?.let { panel ->
                val presenter = panel.getService(ApplyOwner::class.java)
                presenter?.editorMode = true
            }
        }
    }

    override fun getSavedFont(): TextFontModel? = FontCache.savedFont

    override fun getSavedSize(): Int = FontCache.savedSize

    override fun getSavedAlign(): Int = FontCache.savedAlign

    /**
     * The three values are written separately into the shared cache, and the getters above read
     * them back.
     */
    override fun saveFontState(model: TextFontModel, size: Int, align: Int) {
        FontCache.savedFont = model
        FontCache.savedSize = size
        FontCache.savedAlign = align
    }

    override fun getStickerIndex(model: TextStickerModel, callback: String): Int {
        return 0
    }

    override fun onTextChanged(s: String) {
    }

    override fun onStickerUpdated(model: TextStickerModel, reason: () -> Unit) {
    }

    override fun isEffectDownloaded(effect: String): Boolean {
        return EffectPlatform.isEffectDownloaded(effect, false)
    }

    override fun checkFlag(index: Int): Boolean = false

    override fun isFlagEnabled(index: Int, enabled: Boolean): Boolean = false

    override fun getTextEditPanelApi(): TextEditPanel? = stickerScene.textEditPanelApi

    /**
     * Returns null when the scene has no TextStickerEditView bound. Otherwise it returns whatever
     * engine that view hosts.
     */
    override fun getEditorHost(): TextTemplateEngine? {
        val editView = stickerScene.textEditPanelApi
        return editView?.getEditorHost()
    }

    /**
     * The scene builds this helper on its first request and returns the same instance afterwards.
     * The style getter below behaves the same way.
     */
    override fun getLazyPanelApi(): PanelHost = stickerScene.getLazyPanelApi()

    override fun getLazyStyleApi(): TextTemplatePanelConfig = stickerScene.getLazyStyleApi()

    override fun getTextWatcher(): TextWatcher? = stickerScene.textWatcher

    /**
     * The tracking object is created once, while the scene is being constructed.
     */
    override fun getEditModelWrapper(): EventLogger = stickerScene.trackStickerApi

    override fun isReady(): Boolean = false

    override fun getTtsVoiceModel(): TTSVoiceModel? = null
}
