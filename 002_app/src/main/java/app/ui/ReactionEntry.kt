/*
 * Holds one reaction's data plus a bounce flag, with value equality over both, so two entries are
 * equal and hash alike only when data and bounceAnimate both match.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState

class ReactionItem (
    val data: MessageReactionsState.ReactionList.ReactionListData,
    val bounceAnimate: Boolean
) : ReactionEntry {

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ReactionItem -> false
        data != other.data -> false
        bounceAnimate != other.bounceAnimate -> false
        else -> true
    }

    override fun hashCode() = data.hashCode() * 31 + ViewUtils.booleanHash(bounceAnimate)

    override fun toString() = "Reaction(reaction=$data, bounceAnimate=$bounceAnimate)"
}
