/*
 * View state for a promoted tag: both tag views default to GONE, colours and text to null, and
 * transparency is off.
 */
package app.ui

import android.view.View

data class PromotedTagState(
    val promotedTagVisibility: Int = View.GONE,
    val transPromotedTagView: Int = View.GONE,
    val bgColor: Int? = null,
    val textColor: Int? = null,
    val text: String? = null,
    val useTransparent: Boolean = false
) : ViewState
