/*
 * Holds chat view state: whether the answer is shown now, the current message uuid and the current
 * mode. Equality, hashing and the string form are written by hand and cover all three fields in
 * the same order.
 */
package app.ui

data class LocateState(
    val showAnswerNow: Boolean = false,
    val currentMessageUuid: String? = null,
    val currentMode: String = ""
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocateState) {
            return false
        }
        val state = other
        if (showAnswerNow != state.showAnswerNow) {
            return false
        }
        if (currentMessageUuid != state.currentMessageUuid) {
            return false
        }
        if (currentMode != state.currentMode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order, multiplying by 31 at each step; a null uuid
        // contributes 0, so null and absent values hash alike.
        val _result = ViewUtils.booleanToInt(showAnswerNow) * 31
        val s = currentMessageUuid
        return (_result + (s?.hashCode() ?: 0)) * 31 + currentMode.hashCode()
    }

    /**
     * The printed label reads "State(", not the class name.
     */
    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("State(showAnswerNow=").append(showAnswerNow)
                .append(", currentMessageUuid=").append(currentMessageUuid)
                .append(", currentMode=").append(currentMode)
                .append(')')
        )
    }
}
