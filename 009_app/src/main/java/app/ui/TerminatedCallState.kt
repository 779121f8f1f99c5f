/*
 * Holds the final call duration text, which may be null, and instances are equal when their
 * durations match.
 */
package app.ui

class TerminatedCallState(val duration: String?) : CallTimingState() {
    override fun equals(other: Any?): Boolean = this === other || other is TerminatedCallState
            && this.duration == other.duration

    /**
     * A null duration hashes to 0.
     */
    override fun hashCode(): Int = duration.hashCode()

    override fun toString(): String = "Terminated(" +
            "duration=$duration)"
}
