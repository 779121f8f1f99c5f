/*
 * Holds tax code, need-tax and prefill flags, title, subtext, button and status code, all
 * nullable; the status code is kept as a String, not a number.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.auction

import X._02u2

data class TaxInfoItem(
    @_02u2("tax_code")
    val taxCode: String?,
    @_02u2("is_need_tax")
    val isNeedTax: Boolean?,
    @_02u2("is_prefill")
    val isPrefill: Boolean?,
    @_02u2("title")
    val title: String?,
    @_02u2("sub_text")
    val subText: String?,
    @_02u2("button")
    val button: StarlingKeyValue?,
    @_02u2("status_code")
    val code: String?
)
