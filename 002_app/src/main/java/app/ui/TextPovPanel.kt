/*
 * Declares what the presenter needs from the host's text suggestion panel: entrance and suggestion
 * visibility, applying default or suggested items, reporting shown or pending suggestions, and
 * receiving the input text, watcher and listener that show installs and reset clears.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

interface TextPovPanel {
    fun applyDefault(item: TextPovTrackingItem)

    fun applySuggestion(item: TextPovTrackingItem)

    fun bindEntrance(model: TextStickerModel?, function0: Function0<Unit>, igq: GuideStyle)

    fun clearInput()

    fun dismiss()

    fun getSuggestions(): List<LongTextItem>?

    fun hasPendingSuggestion(): Boolean

    fun hideEntrance(entrance: EntrancePosition)

    fun hideSuggestion()

    fun isEnabled(): Boolean

    fun isSuggestionShown(): Boolean

    fun onSuggestionApplied(model: TextStickerModel?, item: TextPovTrackingItem)

    fun pauseTimeline()

    fun release()

    fun setInputText(text: String?)

    fun setListener(listener: TextFontItem?)

    fun setLoading(isLoading: Boolean)

    fun setTextWatcher(danmakuTriggerModel: DanmakuTriggerModel?)

    fun showEntrance(entrance: EntrancePosition)
}
