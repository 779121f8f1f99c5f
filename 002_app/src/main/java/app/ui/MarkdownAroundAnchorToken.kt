/*
 * Wraps one string so tokens compare and hash by that string alone.
 */
package app.ui

data class MarkdownAroundAnchorToken(val value: String)
