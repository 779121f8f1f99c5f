/*
 * Screen state pairing an optional notice resource value with an event holder, so two states match
 * only when both parts are equal.
 */
package app.ui

class ImRecordState(
    val noticeText: Int?,
    val noticeEvent: ValueHolder<Boolean>,
) : ViewModelState {
    override fun equals(other: Any?): Boolean = this === other || other is ImRecordState
            && this.noticeText == other.noticeText
            && this.noticeEvent == other.noticeEvent

    /**
     * A null noticeText contributes 0, so the result then depends only on noticeEvent.
     */
    override fun hashCode(): Int = noticeText.hashCode() * 31 +
            noticeEvent.hashCode()

    override fun toString(): String = "IMRecordTnsState(" +
            "noticeText=$noticeText, " +
            "noticeEvent=$noticeEvent)"
}
