/*
 * View state pairing an aid with a needAvoid flag.
 */
package app.ui

data class ExposedCommentState(val aid: String, val needAvoid: Boolean) : ViewState
