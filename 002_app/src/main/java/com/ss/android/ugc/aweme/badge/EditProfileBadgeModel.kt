/*
 * Carries one profile badge's id, name, description, image url and visibility flag, mapped from
 * JSON keys, for the edit badge dialog.
 */
package com.ss.android.ugc.aweme.badge

import app.ui.BadgeInfo
import app.ui.JsonKey

import java.io.Serializable

data class EditProfileBadgeModel(
    @JsonKey("id")
    override val id: Long?,
    @JsonKey("name")
    override val name: String?,
    @JsonKey("description")
    override val description: String?,
    @JsonKey("url")
    override val url: String?,
    @JsonKey("should_show")
    override val shouldShow: Boolean?
) : BadgeInfo(), Serializable {

    /**
     * Prints every field in declaration order, with null values written as "null".
     */
    override fun toString(): String = buildString {
        append("EditProfileBadgeModel(id=")
        append(id)
        append(", name=")
        append(name)
        append(", description=")
        append(description)
        append(", url=")
        append(url)
        append(", shouldShow=")
        append(shouldShow)
        append(')')
    }
}
