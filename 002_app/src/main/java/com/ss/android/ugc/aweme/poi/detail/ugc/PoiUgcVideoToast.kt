/*
 * Pairs a toast text with a start_ms value for a video. Both fields are nullable and compared and
 * hashed by value; the no-arg constructor leaves both null.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc

import common.JsonKey
import java.io.Serializable

class PoiUgcVideoToast(
    @JvmField @JsonKey("start_ms") val startMs: Long? = null,
    @JvmField @JsonKey("text") val text: String? = null,
) : Serializable {
    constructor() : this(null, null)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PoiUgcVideoToast

        if (startMs != other.startMs) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        // A null startMs hashes as 0, the same as 0L, which can only collide and never breaks
        // equality.
        var result = startMs?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PoiUgcVideoToast(startMs=$startMs, text=$text)"
    }
}
