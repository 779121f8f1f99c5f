/*
 * Bundles the filler-word panel's callbacks for confirming captions, changing the word selection,
 * closing, retrying, loading-state changes and string-typed actions into one value that can be
 * handed to the UI.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData

data class CaptionFillerWordContentActions(
    val onConfirmBtnClicked: (List<TextStickerData>) -> Unit,
    val onFilterWordSelectChanged: (
        selectedWords: List<Int>,
        filteredFillerWords: List<CaptionFillerWordType>,
        singleToggle: Boolean,
        isChecked: Boolean,
    ) -> Unit,
    val onPanelClose: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onLoadingStateChanged: (CaptionFillerWordLoadingState) -> Unit,
    val onMobFillerWordAction: (type: String) -> Unit,
)
