/*
 * Event-bus event holding one non-null video. Two events are equal exactly when their videos are
 * equal, and the hash is the video's own hash, so the two agree.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.governance.eventbus.IEvent

public class ExploreTransientEnterEvent(
    public val aweme: Aweme
) : IEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExploreTransientEnterEvent) return false

        if (aweme != other.aweme) return false

        return true
    }

    override fun hashCode(): Int = aweme.hashCode()

    override fun toString(): String = "ExploreTransientFragmentEnterEvent(aweme=$aweme)"
}
