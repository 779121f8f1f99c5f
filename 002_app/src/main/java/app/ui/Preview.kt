/*
 * AIGC preview state, optionally naming where a cancel came from and whether to clear prior state.
 */
package app.ui

data class Preview(
    override val state: String = "preview",

    /** 上一次取消发生的页面。 */
    val previousCanceledFrom: String? = null,

    val clearPreviousState: Boolean = false
) : AigcState
