/*
 * Checks or unchecks a voice search language cell. The accessory is checked exactly when the given
 * language equals the item's languageCode, so a null language with a null code also checks it.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.ui.VoiceSearchLanguageCell

/**
 * RecyclerCell语言选择绑定
 */
class VoiceLanguageSelectionBinder(
    private val cell: VoiceSearchLanguageCell,
) : Function2<ActualReceiver, String?, Unit> {

    override fun invoke(
        receiver: ActualReceiver,
        language: String?,
    ) {
        val itemView = cell.itemView
        // Returns unchanged unless the item view is an AccessoryHolder whose accessory is a
        // CheckAccessory.
        if (itemView !is AccessoryHolder) return
        val accessory = itemView.accessory
        if (accessory !is CheckAccessory) return
        (accessory as ToggleAccessory).setChecked(
            language == (cell.item as VoiceLanguageItem?)?.languageInfo?.languageCode
        )
    }

}
