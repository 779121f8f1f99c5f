/*
 * Event that carries an icon view and a song item. Equality and hashing use both fields, and
 * toString labels the event StartAddAnimation.
 */
package app.ui

import android.view.View

data class StartAddAnimationEvent(val iconView: View, val songInfo: MediaItem) : CarrierMessage() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartAddAnimationEvent) return false

        if (iconView != other.iconView) return false
        if (songInfo != other.songInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconView.hashCode()
        // Both hashes are combined with multiplier 31, so equal events hash alike.
        result = 31 * result + songInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "StartAddAnimation(iconView=$iconView, songInfo=$songInfo)"
    }
}
