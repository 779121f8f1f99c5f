/*
 * Holds the current MatchType and ClashMode, starting UNKNOWN and NONE, plus a listener.
 */
package app.ui

class MatchStatusState : BaseState() {
    var onChange: (MatchType) -> Unit = {}
    var matchType: MatchType = MatchType.UNKNOWN
    var clashMode : ClashMode = ClashMode.NONE
}
