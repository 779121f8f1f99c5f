/*
 * Holds one shared ChatLog, created lazily through lazyThreadSafe.
 */
package app.ui

object ChatLogHolder {
    val logger = lazyThreadSafe { ChatLog() }
}
