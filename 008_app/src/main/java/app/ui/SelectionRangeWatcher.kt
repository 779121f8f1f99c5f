/*
 * Keeps a tracked EditRange in step with edits to an EditText. The two pre-edit callbacks record
 * where the edit starts, how many characters it removes and how many it inserts. afterTextChanged
 * then combines these into a shifted or trimmed range and reports the range only when it differs.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.math.max

/**
 * 编辑框选区变更监听器。
 *
 * 1. 在 beforeTextChanged/onTextChanged 中记录 start/count/after，折叠为 delta，并在 afterTextChanged 中统一计算新选区；
 * 2. 编辑位置在选区之后时选区不变，在选区之前时平移，在选区内部时调整上界，其余情况收拢为起点处的空选区；
 * 3. 只在选区真正变化时回调。
 */
class SelectionRangeWatcher(
    private val editText: EditText,
    private var currentRange: EditRange,
    private val onRangeChanged: (EditRange) -> Unit
) : TextWatcher {

    companion object {
        const val ZERO_STATE = 0
    }

    /**
     * Per-edit state, valid only from beforeTextChanged to the following afterTextChanged; it
     * relies on Android calling the three callbacks in that order.
     */
    private var editStart = 0
    private var editCount = 0
    private var editAfterCount = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        editStart = start
        editCount = count
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editAfterCount = count
    }

    override fun afterTextChanged(s: Editable) {
        val delta = editAfterCount - editCount
        val editEnd = editStart + editCount
        val oldRange = currentRange
        // Example: for range 5..10, replacing 2 characters at 1 with 4 gives delta 2 and the range
        // 7..12.
        val finalRange = if (editStart >= oldRange.end) {
            oldRange
        } else if (editEnd <= oldRange.start) {
            val newStart = max(0, oldRange.start + delta)
            val newEnd = max(newStart, oldRange.end + delta)
            oldRange.copy(start = newStart, end = newEnd)
        } else if (editStart >= oldRange.start && editEnd <= oldRange.end) {
            val newEnd = max(oldRange.start, oldRange.end + delta)
            oldRange.copy(end = newEnd)
        } else {
            oldRange.copy(end = oldRange.start)
        }

        if (finalRange != oldRange) {
            currentRange = finalRange
            onRangeChanged(finalRange)
        }
    }
}
