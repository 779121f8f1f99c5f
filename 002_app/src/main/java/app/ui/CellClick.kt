/*
 * Pairs a Context with the CellClickListener type as a data class.
 */
package app.ui

import android.content.Context

data class CellClick(
    val context: Context
) : CellClickListener
