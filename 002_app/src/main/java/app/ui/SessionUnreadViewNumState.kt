package app.ui

import online.lihon.tiktok.R

/**
 * contentColor holds a theme attribute id, not a resolved colour value.
 */
data class SessionUnreadViewNumState(
    override val num: Int = 0,
    override val background: Int = UnreadViewState.bgColorRed,
    val contentColor: Int = R.attr.a00
) : UnreadViewState()
