/*
 * Holds a success-notify flag that defaults to true, plus an optional bottom margin and select
 * index.
 */
package app.ui

data class PendingPayloadSetup(
    val notifySuccess: Boolean = true,
    val bottomMargin: Int?,
    val selectIndex: Int?
)
