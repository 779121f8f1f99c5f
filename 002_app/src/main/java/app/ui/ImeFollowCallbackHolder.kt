/*
 * Holds one optional no-argument callback that callers may set or clear.
 */
package app.ui

class ImeFollowCallbackHolder {
    var callback: (() -> Unit)? = null
}
