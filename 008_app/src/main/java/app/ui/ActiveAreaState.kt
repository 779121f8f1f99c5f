/*
 * Pairs the reason an area became active with its cell state; toString prints both as Active(...).
 */
package app.ui

data class ActiveAreaState(
    override val reason: AreaReason,
    val cellState: NowLikeState
) : AreaState(reason) {
    override fun toString(): String {
        return "Active(reason=$reason, cellState=$cellState)"
    }
}
