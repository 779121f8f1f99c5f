/*
 * Holds the plus-panel settings: an enable flag and three lists of button keys, each defaulting to
 * false or empty.
 */
package com.ss.android.ugc.aweme.comment.plus

import X._02u2

data class PlusPanelConfig(
    @_02u2("enable")
    val enable: Boolean = false,
    @_02u2("fold_buttons")
    val foldButtons: List<String> = emptyList(),
    @_02u2("unfold_buttons")
    val unfoldButtons: List<String> = emptyList(),
    @_02u2("plus_panel_buttons")
    val plusPanelButtons: List<String> = emptyList(),
)
