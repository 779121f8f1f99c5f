/*
 * Holds the mapped fields for one image card, each nullable with a null default, so a missing key
 * stays null. SlashImgCardCell reads these fields in bindData, and a topRank above zero shows the
 * rank badge.
 */
package com.ss.android.ugc.aweme.slash.cell.card

import X._02u2
import com.ss.android.ugc.aweme.slash.cell.arc.BaseSlashCellData

data class SlashImgCardCellModel(
    @_02u2("id") val id: String? = null,
    @_02u2("img_url") val imgUrl: String? = null,
    @_02u2("desc") val desc: String? = null,
    @_02u2("top_right_icon") val topRightIcon: String? = null,
    @_02u2("img_size_config") val imgSizeConfig: SizeConfig? = null,
    @_02u2("content_id") val contentId: String? = null,
    @_02u2("bottom_left_text") val bottomLeftText: String? = null, // 底部左边文字
    @_02u2("is_hot") val isHot: Boolean? = null, // 是否为热门 icon
    @_02u2("top_rank") val topRank: Int? = null, // 最上方排名 box，里面放着“1，2，3”这样的数字
 ): BaseSlashCellData(null, null)
