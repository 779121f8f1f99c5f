/*
 * Pairs a GateState with a TakoSug that may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

data class GateEntry(
    val state: GateState,
    val sug: TakoSug?
) {
}
