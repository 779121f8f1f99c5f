/*
 * Holds the card's payload, with each field mapped by FieldName to a snake_case key; every field
 * is optional, and an imgCount of 0 makes the cell use the URL list size.
 */
package com.ss.android.ugc.aweme.slash.cell.card

import app.ui.FieldName
import com.ss.android.ugc.aweme.slash.cell.arc.BaseSlashCellData

data class SlashMultipleImgCardCellModel(
    @field:FieldName("bg_img_url")
    val bgImgUrl: String? = null,
    @field:FieldName("img_urls")
    val imgUrls: List<String>? = null,
    @field:FieldName("img_count")
    val imgCount: Int = 0,
    @field:FieldName("desc")
    val desc: String? = null,
    @field:FieldName("img_size_config")
    val imgSizeConfig: SizeConfig? = null
) : BaseSlashCellData(null, null)
