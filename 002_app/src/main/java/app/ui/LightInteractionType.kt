/*
 * Wraps an optional light-interaction entry configuration as a right-side operation type,
 * comparing and hashing by that configuration alone and printing as VORightLightInteractionType.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf
import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType

data class RightLightInteractionType(
    val lightInteractionConf: VOLightInteractionEntryConf?
) : VORightOperationType {
    override fun toString(): String {
        return "VORightLightInteractionType(lightInteractionConf=$lightInteractionConf)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RightLightInteractionType) return false

        if (lightInteractionConf != other.lightInteractionConf) return false

        return true
    }

    override fun hashCode(): Int {
        // A null configuration hashes to 0, which matches equals, where two null configurations
        // are equal.
        return lightInteractionConf?.hashCode() ?: 0
    }
}
