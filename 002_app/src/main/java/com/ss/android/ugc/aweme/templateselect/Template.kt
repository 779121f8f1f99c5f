/*
 * Holds a selectable template's id, name, description and locked flag. The nested serializable
 * Extras maps JSON fields, each of which defaults to zero or an empty string when absent.
 */
package com.ss.android.ugc.aweme.templateselect

import app.ui.JsonField
import java.io.Serializable

class Template(
    val id: Int,
    val name: String,
    val description: String,
    val locked: Boolean,
) {
    class Extras(
        @JsonField("count")
        val count: Int = 0,
        @JsonField("cover_url")
        val coverUrl: String = "",
        @JsonField("cover_img")
        val coverImg: String = ""
    ) : Serializable

    /**
     * Two distinct instances are equal when all four constructor properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Template) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (id != other.id) return false
        if (locked != other.locked) return false

        return true
    }


    companion object {
        const val DEFAULT_ID = 0
    }
}
