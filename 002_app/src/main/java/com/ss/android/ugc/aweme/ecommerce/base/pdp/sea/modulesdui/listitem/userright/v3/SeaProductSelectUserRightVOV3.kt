/*
 * Holds the data for one user-right list row on the product page: an icon, rich-text title and
 * tags, a tag row count, a schema with its type and tracking parameters, a daInfo map and a
 * SeaPdpBtm value.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3

import X._02u2

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.common.model.TransactionRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.richtextcontainer.model.SeaPdpBtm

/**
 * Every property is nullable and defaults to null, so any missing key leaves its field null.
 */
data class SeaProductSelectUserRightVOV3(
    @_02u2("icon")
    val icon: Icon? = null,
    @_02u2("title_content")
    val titleContent: TransactionRichText? = null,
    @_02u2("tags_list")
    val tagsList: List<TransactionRichText>? = null,
    @_02u2("tag_row_num")
    val tagRowNum: Int? = null,
    @_02u2("da_info")
    val daInfo: Map<String, Any?>? = null,
    @_02u2("schema")
    val schema: String? = null,
    @_02u2("schema_type")
    val schemaType: Int? = null,
    @_02u2("track_params_for_schema")
    val trackParamsForSchema: Map<String, String>? = null,
    @_02u2("btm")
    val btm: SeaPdpBtm? = null,
)
