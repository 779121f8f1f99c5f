/*
 * A locate result holding a message id; data-class equality compares msgId.
 */
package app.ui

data class LocateVideoResult(val msgId: String) : LocateResultBase()
