/*
 * A placeholder list entry that carries a ValueAnimator; its equality and hash defer entirely to
 * that animator.
 */
package app.ui

import android.animation.ValueAnimator

class StickerPlaceholderItem(val animator: ValueAnimator) : ListItem2 {
    override fun toString() = buildString {
        append("StickerPlaceholderItem(")
        append("animator=")
        append(animator)
        append(')')
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerPlaceholderItem) return false
        if (animator != other.animator) return false
        return true
    }

    /**
     * Identity and contents both use equality, so two placeholders count as the same item only
     * when their animators are equal. No payload is produced.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun areContentsTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun getChangePayload(u: ListItem2): Any? {
        return null
    }
}
