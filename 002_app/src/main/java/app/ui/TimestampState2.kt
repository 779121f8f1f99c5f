/*
 * Holds a timestamp, zero until set, with a MatchType listener.
 */
package app.ui

internal class TimestampState2 : BaseState() {
    var timestamp: Long = 0L
    var onChange: (MatchType) -> Unit = {}
}
