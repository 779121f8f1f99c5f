/*
 * Holds one snapshot of the filler-word panel's data: context, captions, word types, loading
 * state, chosen words paired with integers, language and an optional sheet-shown holder.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData

/**
 * showCancelDialog is the only var, so setting it in place changes this instance's equals and
 * hashCode.
 */
data class CaptionFillerWordContentState(
    val contextData: CaptionFillerWordContextData,
    val captionList: List<TextStickerData>,
    val filterWordTypes: List<CaptionFillerWordType>,
    val loadingState: CaptionFillerWordLoadingState,
    val currentFilterWords: List<Pair<Int, TextStickerData>>,
    var showCancelDialog: Boolean,
    val currentLanguage: String,
    val sheetShownEvent: ValueHolder<Unit>?,
)
