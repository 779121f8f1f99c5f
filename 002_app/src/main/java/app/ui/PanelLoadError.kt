/*
 * Carries a failed panel load's exception and numeric error code.
 */
package app.ui

/**
 * Error — 加载失败，带结构化错误信息
 */
data class Error(
    val exception: Throwable,
    val errorCode: Int
) : GiftPanelBase() {
    override fun toString(): String = "Error(exception=$exception, errorCode=$errorCode)"
}
