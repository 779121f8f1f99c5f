/*
 * Holds the formatted text of an ongoing call's duration, and two instances are equal when their
 * duration strings match.
 */
package app.ui

class ActiveCallState(val duration: String) : CallTimingState() {
    override fun equals(other: Any?): Boolean = this === other || other is ActiveCallState
            && this.duration == other.duration

    override fun hashCode(): Int = duration.hashCode()

    override fun toString(): String = "Active(" +
            "duration=$duration)"
}
