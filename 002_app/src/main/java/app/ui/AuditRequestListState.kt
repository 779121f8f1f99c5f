/*
 * Immutable UI state for an ApplyRecord list, adding selection mode and selected apply ids, toast
 * messages and a pending-insert flag.
 */
package app.ui

data class AuditRequestListState(
    override val listState: ListState<ApplyRecord> = ListState(),
    val selectMode: PaymentMode = PaymentMode.SINGLE,
    val auditListSize: Int = 0,
    val enableSelectAll: Boolean = false,
    val selectedApplyIdList: List<Long> = emptyList(),
    val successToast: ValueHolder<String> = ValueHolder(""),
    val failureToast: ValueHolder<String> = ValueHolder(""),
    val hasPendingInsert: Boolean = false
) : ListStateHolder<AuditRequestListState, ApplyRecord>
