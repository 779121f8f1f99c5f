/*
 * Answers text sticker ability queries for a component, mostly with fixed values: null models, TTS
 * off, no editing or selection, templates on and backgrounds off. A few members do real work.
 * Editor settings come from the component, the default font comes from FontRegistry, and effect
 * readiness comes from the effect platform's download check. The layer count depends on the
 * sticker source. getState builds a TextTemplatePanelConfig on its first call and caches it,
 * unless FeatureFlags52 was negative, in which case a lazily created config is returned instead.
 */
package app.ui

import android.text.TextWatcher
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.jvm.internal.AwS539S0100000_36_I1

internal class TextStickerDelegate2(private val component: ComponentImplF) : AbilityProvider3 {
    private var state: TextTemplatePanelConfig? = null
    /**
     * The flag is read once at construction, so later changes to the flag do not switch the path
     * getState takes.
     */
    private val flagValue = FeatureFlags52.value
    /**
     * Created only when the flag is negative. getState dereferences it with !! under the same
     * condition, so the two must stay in step.
     */
    private val lazyConfig: LazyValue? = if (flagValue < 0) LazyFactory.create(DefaultStateProvider3()) else null
    override fun getEmptyModel(): EventLogger30? = null
    override fun getTextStyle(): PanelHost6? = null
    override fun getTextEffect(): TextTemplateEngine? = null
    override fun getDefaultFont(): TextFontModel = FontRegistry.defaultFont()
    override fun hasBackground(): Boolean = false
    override fun hasTemplate(): Boolean = true
    override fun getEditorSettings(): EditorSettings = component.provideEditorSettings()
    /**
     * The Photo2Sticker source gets four text layers; every other source gets one.
     */
    fun getTextLayerCount(): Int = if (component.getStickerSource() == Photo2StickerSource.PHOTO2STICKER) {
        4
    } else {
        1
    }
    override fun onModelBound(model: TextStickerModel, callback: AwS539S0100000_36_I1) {}
    override fun getTextIndex(model: TextStickerModel, text: String): Int = 0
    override fun getVoiceModel(): TTSVoiceModel? = null
    override fun isTtsEnabled(): Boolean = false
    override fun getStartTime(): Int = 0
    override fun onTextChanged(text: String) {}
    override fun isEnabled(index: Int, checked: Boolean): Boolean = false
    override fun canEdit(model: TextStickerModel): Boolean = false
    override fun getSelectedIndex(): Int = -1
    override fun onFontApplied(font: TextFontModel, start: Int, end: Int) {}
    override fun getTextWatcher(): TextWatcher? = null
    override fun isSelectable(index: Int): Boolean = false
    fun getState(): TextTemplatePanelConfig? {
        // A negative flag selects the lazily created config; otherwise a default one is built once and cached.
        if (flagValue < 0) {
            return lazyConfig!!.value as TextTemplatePanelConfig
        }
        // After the first build, the cached config is returned, so the text styles, language and
        // panel options stay fixed.
        val current = state
        if (current != null) {
            return current
        }
        val textStyles = TextStyleRepository.getTextStyles()
        val appLanguageStringId = ServiceHandle3.get().appLanguage
        // With TextPanelSwitch on, all four panel options are set to true; otherwise
        // TextPanelOptions keeps its default values.
        val panelOptions = if (TextPanelSwitch.isEnabled()) {
            TextPanelOptions(true, true, true, true)
        } else {
            TextPanelOptions()
        }
        state = TextTemplatePanelConfig(
            enableTextTemplate = true,
            textStyles = textStyles,
            appLanguageId = appLanguageStringId,
            panelOptions = panelOptions,
            fromIm = true,
        )
        return state
    }

    override fun onReset() {}
    /**
     * Ready means already downloaded; nothing here starts a download.
     */
    override fun isEffectReady(effectId: String): Boolean = EffectPlatform.isEffectDownloaded(effectId, false)
}
