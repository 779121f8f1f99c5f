/*
 * Parcelable model of one property group, holding its name, id, index, placeholder text and value
 * list, with each field tagged by a snake_case key.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection

import X._02u2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Prop(
    @_02u2("prop_name")
    val propName: RegionText?,
    @_02u2("prop_id")
    val propId: String?,
    @_02u2("prop_index")
    val propIndex: Int?,
    @_02u2("placeholder_prop_value")
    val placeholderPropValue: String?,
    @_02u2("prop_values")
    val propValues: List<PropValue>?
) : Parcelable  {
}
