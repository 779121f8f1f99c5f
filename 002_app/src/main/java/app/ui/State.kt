/*
 * State() gives no preview, zero reserved dp and a zero dismiss signal.
 */
package app.ui

data class State(
    val preview: PreviewPayload? = null,
    val bottomReservedDp: Float = 0f,
    val dismissSignal: Int = 0,
) : ViewState
