/*
 * Holds a nullable count with a listener that takes a MatchType.
 */
package app.ui

internal class CountState : BaseState() {
    var count: Int? = null
    var onChange: (MatchType) -> Unit = {}
}
