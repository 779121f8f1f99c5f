/*
 * Holds the parsed fields of a widget that is rendered from a template, given as a URL or a
 * string, plus JSON data and an action map.
 */
package com.bytedance.pipo.stellar.base.card

import X._02u2
import com.bytedance.pipo.stellar.base.model.BaseWidgetDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

/**
 * BaseWidgetDO gets fixed values here, so every instance has the same base fields.
 */
data class MynaViewData(
    @_02u2("schema")
    val schema: String?,
    @_02u2("template_url")
    val templateUrl: String?,
    @_02u2("template_string")
    val templateString: String?,
    /**
     * Rendering data of the card as a JSON string.
     */
    @_02u2("data_source")
    val data: String?,

    @_02u2("skeleton_height_mode")
    val skeletonHeightMode: Int?,

    /**
     * bind action map
     */
    @_02u2("bind_action_map")
    val actionMap: Map<String, StellarActionDO>?,
): BaseWidgetDO(null, null, 1, null, null) {

}
