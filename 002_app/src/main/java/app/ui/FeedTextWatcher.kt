/*
 * Copies one row's edit text back into the adapter's TextItem4 list and remeasures the field when
 * a space is involved. beforeTextChanged sets holder.spaceTyped, and afterTextChanged reads it and
 * then clears it. Text changes made while the holder is binding are not written back.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.bytedance.mt.protector.impl.collections.ListProtector

class FeedTextWatcher(
    private val holder: FeedTextViewHolder,
    private val adapter: SearchFeedAdapter
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 记录在绑定完成后是否有空格输入，标记 afterTextChanged 需要重新测量
        holder.spaceTyped = !holder.isBinding && s?.lastOrNull() == ' '
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The flag is read before it is cleared, so a trailing space in the old text still
        // triggers a remeasure.
        val triggerRemeasure = holder.spaceTyped || s?.lastOrNull() == ' '
        holder.spaceTyped = false
        // Text set by onBindViewHolder must not be written back into items.
        if (holder.isBinding) return

        // 更新数据
        val pos = holder.bindingAdapterPosition
        val text = s?.toString() ?: ""
        // Updates only a valid position whose text really changed. It assigns a new list instead
        // of editing the old one in place, then calls onItemsChanged.
        if (pos in adapter.items.indices && ListProtector.get(adapter.items, pos).text != text) {
            val updated = ArrayList(adapter.items)
            val item = ListProtector.get(updated, pos)
            ListProtector.set(updated, pos, TextItem4(item.startTime, item.endTime, text))
            adapter.items = updated
            adapter.onItemsChanged()
        }

        // 以空格结尾时重新测量输入框
        if (triggerRemeasure) {
            holder.editText.remeasure()
        }
    }
}
