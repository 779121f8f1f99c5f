/*
 * Holds an optional current time and an optional message type.
 */
package app.ui

data class AudioResult(val timeCurrent: Long?, val messageType: String?)
