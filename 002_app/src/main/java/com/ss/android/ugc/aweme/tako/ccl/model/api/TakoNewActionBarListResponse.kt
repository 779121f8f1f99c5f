/*
 * Models a response that lists action bar entries, image actions in two lists, creative templates,
 * style settings and third-party action bar lists keyed by string.
 */
package com.ss.android.ugc.aweme.tako.ccl.model.api

import app.ui.SerializedName

/**
 * Extends TakoBaseResponse built with null, 0 and an empty string. Every property is nullable, and
 * the defaults are empty collections or null.
 */
data class TakoNewActionBarListResponse(
    @SerializedName("action_bar_list")
    val actionBarList: List<NewActionBarItem>? = listOf(),
    @SerializedName("image_actions")
    val imageActions: List<ActionBarImageItem>? = listOf(),
    @SerializedName("image_actions_v2")
    val imageActionsV2: List<ActionBarImageItem>? = listOf(),
    @SerializedName("creative_template")
    val creativeTemplates: List<CreativeTemplate>? = listOf(),
    @SerializedName("convert_style")
    val convertStyle: ConvertStyle? = null,
    @SerializedName("thirdparty_action_bar_list")
    val thirdPartyActionBarList: Map<String, ActionBarItemList>? = mapOf(),
    @SerializedName("aigc_style_config")
    val aigcStyleConfig: AIGCStyleConfig? = null
) : TakoBaseResponse(null, 0, "")
