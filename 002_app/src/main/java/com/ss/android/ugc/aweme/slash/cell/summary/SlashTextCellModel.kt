/*
 * Holds a text cell's deserialized content, color, font and line limit under their serialized
 * keys. Each text field defaults to null and max_lines defaults to 0.
 */
package com.ss.android.ugc.aweme.slash.cell.summary

import com.ss.android.ugc.aweme.slash.cell.arc.BaseSlashCellData
import common.SerializedKey

data class SlashTextCellModel(
        @JvmField @SerializedKey("content") val text: String? = null,
        @JvmField @SerializedKey("text_color") val textColor: String? = null,
        @JvmField @SerializedKey("font") val font: String? = null,
        @JvmField @SerializedKey("max_lines") val maxLine: Int = 0
) : BaseSlashCellData(null, null)
