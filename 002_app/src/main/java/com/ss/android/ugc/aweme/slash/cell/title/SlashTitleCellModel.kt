/*
 * Carries a title cell's deserialized title, more-button text, icon and click-event name.
 * SlashTitleCell shows the button only when its text is non-empty.
 */
package com.ss.android.ugc.aweme.slash.cell.title

import com.ss.android.ugc.aweme.slash.cell.arc.BaseSlashCellData
import common.SerializedKey

data class SlashTitleCellModel(
        @JvmField @SerializedKey("title") val title: String? = null,
        @JvmField @SerializedKey("more_button_text") val moreButtonText: String? = null,
        @JvmField @SerializedKey("more_button_icon") val moreButtonIcon: String? = null,
        @JvmField @SerializedKey("more_button_click_event") val moreButtonClickEvent: String? = null
) : BaseSlashCellData(null, null)
