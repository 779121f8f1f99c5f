/*
 * Holds the mutable state of the playbook panel; both callbacks default to no-ops until they are
 * assigned.
 */
package app.ui

class PlaybookPanelState : PanelStateBase() {
    var source: MatchSource? = null
    var isExpanded: Boolean = false
    var playbookTitle: String? = null
    var populateCallback: ((Boolean) -> Unit) -> Unit = {}
    var clearGuideCallback: () -> Unit = {}

    companion object {
        const val DEFAULT_STATE = 0
    }
}
