/*
 * Parcelable model of a property button, holding its rich-text label, schema, action and type
 * codes, and extra info such as a size guide and tracking trigger keys.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection

import X._02u2
import android.os.Parcelable
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import kotlinx.parcelize.Parcelize

/**
 * 按钮属性对象
 */
@Parcelize
data class PropButton(
    @_02u2("button_text")
    val buttonText: ECRichText?,
    @_02u2("schema")
    val schema: String?,
    @_02u2("button_action")
    val buttonAction: Int?,
    @_02u2("button_type")
    val buttonType: Int?,
    @_02u2("extra_info")
    val extraInfo: PropButtonExtraInfo?
) : Parcelable {

    companion object
}
