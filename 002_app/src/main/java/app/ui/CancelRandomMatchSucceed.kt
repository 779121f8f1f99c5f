/*
 * Match event carrying the log id from a successful cancel.
 */
package app.ui

data class CancelRandomMatchSucceed(val logId: String) : MatchEvent()
