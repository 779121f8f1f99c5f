/*
 * Wraps a LogInfo as EcBaseData, with no other fields.
 */
package app.ui

data class SlideTiles(val logInfo: LogInfo) : EcBaseData()
