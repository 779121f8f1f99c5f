/*
 * Carries the light and dark variants of a logo image and picks one for the current theme. equals,
 * hashCode and toString cover both fields, and the no-arg constructor gives an all-null instance.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc

import com.ss.android.ugc.aweme.base.model.UrlModel
import common.JsonKey
import java.io.Serializable

class PoiUgcTiktokInfo(
    @JvmField @JsonKey("tiktok_logo") val tiktokLogo: UrlModel? = null,
    @JvmField @JsonKey("tiktok_logo_dark_mode") val tiktokLogoDarkMode: UrlModel? = null,
) : Serializable {
    /**
     * Dark mode falls back to the light logo when no dark variant exists. Light mode never uses
     * the dark variant, so a payload with only a dark logo yields null there.
     */
    fun resolveLogo(isDarkMode: Boolean): UrlModel? = if (isDarkMode) tiktokLogoDarkMode ?: tiktokLogo else tiktokLogo

    constructor() : this(null, null)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PoiUgcTiktokInfo

        if (tiktokLogo != other.tiktokLogo) return false
        if (tiktokLogoDarkMode != other.tiktokLogoDarkMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tiktokLogo?.hashCode() ?: 0
        result = 31 * result + (tiktokLogoDarkMode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PoiUgcTiktokInfo(tiktokLogo=$tiktokLogo, tiktokLogoDarkMode=$tiktokLogoDarkMode)"
    }
}
