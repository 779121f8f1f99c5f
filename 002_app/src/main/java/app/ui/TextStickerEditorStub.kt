package app.ui

import android.text.TextWatcher
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

class TextStickerEditorStub(
    val fragment: StickerEditorFragment
) : AbilityProvider3 {
    var cachedConfig: TextTemplatePanelConfig? = null
    val featureFlag: Int = FeatureFlags52.textStickerFlag
    val fallbackLazy: LazyValue<TextTemplatePanelConfig>? =
        if (featureFlag >= 0) null else LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(57))
    val eventLoggerLazy: LazyValue<EventLoggerImpl> = LazyFactory.create(
        AwS526S0100000_23_I1(fragment, 109)
    )

    override fun canEditSticker(sticker: TextStickerModel): Boolean = false

    override fun canHandle(mode: Int): Boolean {
        return false
    }

    override fun clearSelection() {
    }

    override fun getAppStickerConfig(): EditorSettings {
        return fragment.editorSettings
    }

    override fun getDefaultColorIndex(): Int = -1

    override fun getDefaultFont(): TextFontModel = FontRegistry.getDefaultFont()

    override fun getDefaultVoice(): TTSVoiceModel? {
        return null
    }

    override fun getEditCallback(): PanelHost6? {
        return null
    }

    override fun getFontModelProvider(): EventLogger30 {
        return eventLoggerLazy.value as EventLoggerImpl
    }

    override fun getMaxLines(): Int = 1

    override fun getOrCreateDefaultConfig(): TextTemplatePanelConfig {
        if (featureFlag < 0) {
            return fallbackLazy?.value as TextTemplatePanelConfig
        }
        val cached = cachedConfig
        if (cached != null) {
            return cached
        }
        val locale = ServiceLocator5.getInstance().getAppLanguage()
        return TextTemplatePanelConfig(
            null, false, false, false, null, null, null, false, false, true,
            null, false, false, null, false, null, 0, 0, false, locale,
            null, null, true, false, false, false, false, 0.0f, false, false,
            false, false, false
        ).also {
            cachedConfig = it
        }
    }

    override fun getStatus(): Int = 0

    override fun getStickerProvider(): TextTemplateEngine? {
        return null
    }

    override fun getTextWatcher(): TextWatcher? {
        return null
    }

    override fun getVoiceIndex(
        sticker: TextStickerModel,
        langCode: String
    ): Int = 0

    override fun hasFeature(): Boolean {
        return false
    }

    override fun isEnabledFor(
        featureFlag: Int,
        textStyle: Boolean
    ): Boolean = false

    override fun isFontDownloaded(fontUrl: String): Boolean {
        return EffectPlatform.isDownloaded(fontUrl, false)
    }

    override fun isTextEditingEnabled(): Boolean {
        return false
    }

    override fun isVoiceEnabled(): Boolean {
        return false
    }

    override fun onStickerUpdated(
        stickerModel: TextStickerModel?,
        callback: AwS539S0100000_36_I1?
    ) {
    }

    override fun onTextChanged(text: String?) {
    }

    override fun applyFont(
        font: TextFontModel,
        effectType: Int,
        extra: Int
    ) {
    }
}
