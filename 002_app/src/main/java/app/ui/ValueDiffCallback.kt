/*
 * Diff callback that treats items as the same only when they are equal. Two
 * DeliveryInstructionSelection values have the same contents when their instructionOption matches.
 */
package app.ui

/**
 * 按 instructionOption 判断 item 内容是否不变的 diff callback.
 */
class ValueDiffCallback : DiffCallbackBase<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Any other pair of types falls back to plain equality.
        return if (oldItem is DeliveryInstructionSelection && newItem is DeliveryInstructionSelection)
            oldItem.instructionOption == newItem.instructionOption
        else
            oldItem == newItem
    }
}
