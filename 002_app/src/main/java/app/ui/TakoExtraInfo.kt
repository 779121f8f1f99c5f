/*
 * A mutable set of display flags attached to a server message: new interaction, disclaimer,
 * regenerate icon and quick follow. It also holds an answer message and a nullable three-state
 * flag. Equality and hashing use all six properties, and `TakoServerMessage` includes this object
 * in its own equality. Changing any flag therefore makes the owning server message unequal to its
 * earlier value and changes its hash.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

class TakoExtraInfo {

    /**
     * All Boolean flags start false, and the three-state flag starts null.
     */
    var showNewInteraction: Boolean = false

    val answerMessage: Message? = null

    var showMessageDisclaimer: Boolean = false

    // tnsMsgPreMsgHasInteraction means is the preMsg of this Message has interactions
    var tnsMsgPreMsgHasInteraction: Boolean? = null

    var showRegenerateIcon: Boolean = false

    var showQuickFollow: Boolean = false

    /**
     * Compares every property one by one, so two fresh instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TakoExtraInfo) return false

        if (showNewInteraction != other.showNewInteraction) return false
        if (answerMessage != other.answerMessage) return false
        if (showMessageDisclaimer != other.showMessageDisclaimer) return false
        if (tnsMsgPreMsgHasInteraction != other.tnsMsgPreMsgHasInteraction) return false
        if (showRegenerateIcon != other.showRegenerateIcon) return false
        if (showQuickFollow != other.showQuickFollow) return false

        return true
    }

    /**
     * Mixes properties in declaration order with multiplier 31, and a null value contributes 0.
     */
    override fun hashCode(): Int {
        var result = showNewInteraction.hashCode()
        result = 31 * result + (answerMessage?.hashCode() ?: 0)
        result = 31 * result + showMessageDisclaimer.hashCode()
        result = 31 * result + (tnsMsgPreMsgHasInteraction?.hashCode() ?: 0)
        result = 31 * result + showRegenerateIcon.hashCode()
        result = 31 * result + showQuickFollow.hashCode()
        return result
    }

    /**
     * Printed as "ExtraInfo(", which is also how it appears inside the server message's string.
     */
    override fun toString(): String = buildString {
        append("ExtraInfo(")
        append("showNewInteraction=").append(showNewInteraction).append(", ")
        append("answerMessage=").append(answerMessage).append(", ")
        append("showMessageDisclaimer=").append(showMessageDisclaimer).append(", ")
        append("tnsMsgPreMsgHasInteraction=").append(tnsMsgPreMsgHasInteraction).append(", ")
        append("showRegenerateIcon=").append(showRegenerateIcon).append(", ")
        append("showQuickFollow=").append(showQuickFollow)
        append(")")
    }
}
