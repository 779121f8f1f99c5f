/*
 * Describes a thought bubble on screen by its id, with an optional thought and author. equals and
 * hashCode compare id, thought and author, where null matches only null and hashes as 0. Equal
 * bubbles therefore always share a hash code, and instances work as map or set keys.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo

data class VisibleBubble(
    val author: User?,
    val thought: ThoughtInfo?,
    val thoughtId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibleBubble) return false

        if (thoughtId != other.thoughtId) return false
        if (thought != other.thought) return false
        if (author != other.author) return false

        return true
    }

    override fun hashCode(): Int {
        var result = thoughtId.hashCode()
        result = 31 * result + (thought?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        return result
    }

    /**
     * The id is printed first, before thought and author.
     */
    override fun toString(): String {
        return "VisibleBubble(thoughtId=$thoughtId, thought=$thought, author=$author)"
    }
}
