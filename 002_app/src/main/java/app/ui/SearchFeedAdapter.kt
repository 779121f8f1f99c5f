/*
 * Shows a list of TextItem4 rows in which the row at selectedPosition shows an edit field and
 * every other row shows plain text. All rows share one text size. FeedTextWatcher writes edits
 * back into items and calls onItemsChanged. A size change can be sent as TEXT_SIZE_PAYLOAD to
 * update only the sizes. The attached RecyclerView is held until it detaches.
 */
package app.ui

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

/**
 * 可编辑文本列表适配器
 * 选中行显示输入框，其余行显示文本
 */
class SearchFeedAdapter(
    initialItems: List<TextItem4>,
    initialTextSize: Int,
    val onItemsChanged: () -> Unit,
    val onSelectionChanged: () -> Unit
) : RecyclerAdapter<FeedTextViewHolder>() {

    companion object {
        /**
         * Matched by identity in the payload bind, so callers must pass this exact object.
         */
        @JvmField
        val TEXT_SIZE_PAYLOAD = Any()
    }

    var items: MutableList<TextItem4> = initialItems.toMutableList()
    /**
     * Assigning this does not by itself notify the RecyclerView, so the affected rows need a
     * rebind.
     */
    var selectedPosition = 0
    /**
     * Clamped only at construction, so 12 becomes 16 and 50 becomes 40. Later assignments are not
     * clamped.
     */
    var textSize = initialTextSize.coerceIn(
        16,
        40
    )
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedTextViewHolder {
        val view = ViewHooks.inflate(ViewHooks.from(parent.context), R.layout.d2m, parent, false)
        val holder = FeedTextViewHolder(this, view)
        // A failure while tagging is swallowed so that view creation continues.
        try {
            holder.itemView.setTag(R.id.ex3, ViewTagHelper.tagFor(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // If the new view already has a parent, a setting decides whether to log it and detach
            // it. The setting defaults to true when reading it throws.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(FeedTextViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // 已挂载到其他父布局时先移除，避免重复添加崩溃
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHooks.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            ExceptionLogger.log(e)
        }
        ViewHolderTracker.lastHolderName = FeedTextViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: FeedTextViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        val isSelected = (position == selectedPosition)

        // isBinding stays true while setText runs, so FeedTextWatcher ignores the text events this
        // causes.
        holder.isBinding = true
        // 选中行使用主题背景色，其余行透明
        val bgAttr = if (isSelected) resolveAttr(R.attr.a0q, holder.itemView.context) ?: 0 else 0
        holder.itemView.setBackgroundColor(bgAttr)

        // 设置文本
        holder.textView.setText(item.text)
        // Both views get the text so that the row shows the current value whichever view is
        // visible.
        holder.editText.setText(item.text)

        // 应用字号
        val size = holder.adapter.textSize
        holder.textView.setFontSize(size.toFloat())
        holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        TextSizeUtils.apply(size, holder.textView)
        TextSizeUtils.apply(size, holder.editText)

        // 设置文本颜色和透明度
        val textColorAttr2 = resolveAttr(R.attr.a00, holder.itemView.context)
        // The current colour is kept when the attribute does not resolve.
        holder.textView.setTextColor(textColorAttr2 ?: holder.textView.currentTextColor)
        holder.textView.setContentAlpha(0.4f)

        val editTextColor = resolveAttr(R.attr.a2a, holder.itemView.context)
        holder.editText.setTextColor(editTextColor ?: holder.editText.currentTextColor)

        // 切换文本与输入框的可见性
        val targetTextVisibility = if (isSelected) View.GONE else View.VISIBLE
        // The old visibility is read before assignment so the animator receives both the old and
        // the new state.
        val textVisibility = holder.textView.visibility
        holder.textView.visibility = targetTextVisibility
        VisibilityAnimator.animate(textVisibility, targetTextVisibility, holder.textView)

        val targetEditVisibility = if (isSelected) View.VISIBLE else View.GONE
        val editVisibility = holder.editText.visibility
        holder.editText.visibility = targetEditVisibility
        VisibilityAnimator.animate(editVisibility, targetEditVisibility, holder.editText)

        holder.isBinding = false

        // Posted so the relayout and remeasure run after this bind returns, once the edit field
        // has been made visible.
        if (isSelected) {
            // 延迟触发重新布局，确保布局更新正确执行
            HandlerHook.viewPost(holder.editText, Runnable {
                holder.itemView.requestLayout()
                holder.editText.requestLayout()
                holder.editText.remeasure()
            })
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: FeedTextViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // When the payloads contain TEXT_SIZE_PAYLOAD, only textSize is reapplied, and text,
        // colours and visibility stay as last bound. All other binds go to super.
        if (!payloads.any { it === TEXT_SIZE_PAYLOAD }) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 字号变化时仅更新字号，避免整项重绑
            val size = textSize
            holder.textView.setFontSize(size.toFloat())
            holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
            TextSizeUtils.apply(size, holder.textView)
            TextSizeUtils.apply(size, holder.editText)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clears the reference only when this exact view detaches, so a detach from an older
        // RecyclerView does not erase a newer one.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

}
