/*
 * Holds a link block read from JSON: link text, schema and button name, each nullable, with
 * equality that compares all three fields by value.
 */
package com.ss.android.ugc.aweme.pipo.cashier.refund.api.model

import app.ui.JsonField

class LinkBlock(
    @JsonField("link_text")
    val linkText: String? = null,

    @JsonField("schema")
    val schema: String? = null,

    @JsonField("button_name")
    val buttonName: String? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkBlock) return false

        // Kotlin's != compares by content and treats two nulls as equal, so two blocks with the
        // same missing field still match.
        if (linkText != other.linkText) return false
        if (schema != other.schema) return false
        if (buttonName != other.buttonName) return false
        return true
    }

}
