/*
 * Holds a user's level number with a full-size and a small badge image. Equality, hashing and
 * toString run over all three fields, and the no-arg constructor leaves every field null.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc

import com.ss.android.ugc.aweme.base.model.UrlModel
import common.JsonKey
import java.io.Serializable

/**
 * levelIcon is read from level_badge, or from the alternate key level_icon.
 */
class PoiUgcUserLevelInfo(
    @JvmField @JsonKey("level") val level: Int? = null,
    @JvmField @JsonKey(value = "level_badge", alternate = ["level_icon"]) val levelIcon: UrlModel? = null,
    @JvmField @JsonKey("level_small_badge") val smallLevelIcon: UrlModel? = null,
) : Serializable {
    constructor() : this(null, null, null)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PoiUgcUserLevelInfo

        if (level != other.level) return false
        if (levelIcon != other.levelIcon) return false
        if (smallLevelIcon != other.smallLevelIcon) return false

        return true
    }

    override fun hashCode(): Int {
        // level is already an Int, so its value seeds the hash directly. A null level and level 0
        // both start at 0, which can only cause collisions, never false equality.
        var result = level ?: 0
        result = 31 * result + (levelIcon?.hashCode() ?: 0)
        result = 31 * result + (smallLevelIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PoiUgcUserLevelInfo(level=$level, levelIcon=$levelIcon, smallLevelIcon=$smallLevelIcon)"
    }
}
