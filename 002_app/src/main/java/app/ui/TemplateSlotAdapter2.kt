/*
 * RecyclerView adapter that shows a TemplateEditor's slots as fixed-size cells. Each cell shows a
 * truncated duration, an optional video or image icon, and a checkbox that mirrors the owner's
 * selection. The slot list is worked out once, at construction. The adapter also acts as the click
 * callback: each cell's listener wraps it, and binding stores the cell position in the view tag so
 * that invoke can map a click back to a slot.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot
import com.ss.android.ugc.aweme.shortvideo.model.hasMaterialTypeConstraints
import com.ss.android.ugc.aweme.shortvideo.model.materialType

import app.ui.click.ViewClickListener
import online.lihon.tiktok.R

import java.math.BigDecimal

class TemplateSlotAdapter2(
    val owner: TemplateEditor,
    val itemWidth: Int,
    val itemHeight: Int
) : RecyclerAdapter(), Function1<Any?, Unit> {

    var slots: List<TemplateSlot> = emptyList()
    var onSlotClickListener: ((Int, TemplateSlot) -> Unit)? = null
    /**
     * Read once when the adapter is built, so later changes do not affect existing instances.
     */
    val multiSelectEnabled = SlotNavigator.isMultiSelect()
    /**
     * Null counts as enabled when binding; only an explicit false forces checkboxes off.
     */
    var lastEnabledState: Boolean? = null

    init {
        var rawSlots: List<TemplateSlot> = owner.slots
        // The pair's first flag says whether the second element replaces the raw list; if so, the
        // result is copied into a new ArrayList.
        val scheduledSlots = rawSlots.resolveScheduledSlots()
        if (scheduledSlots.first) rawSlots = ArrayList(scheduledSlots.second)
        // The owner's filter is applied to the possibly resolved list in the same way; without a
        // match the unfiltered list is used.
        val filtered = rawSlots.filterFirst(owner.slotFilter)
        slots = if (filtered.first) ArrayList(filtered.second) else rawSlots
    }

    override fun getItemCount(): Int = slots.size

    override fun invoke(view: Any?): Unit {
        // Clicks on views whose tag is not an Int are dropped; the index comes from the position
        // stored during binding.
        val index = (view as View).tag as? Int ?: return
        onSlotClickListener?.invoke(index, ListProtector.get(slots, index))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TemplateSlotViewHolder
        val slot = ListProtector.get(slots, position)
        viewHolder.itemView.tag = position

        // 时长截断到一位小数，最少显示 0.1
        val seconds = slot.duration
        // Truncated toward zero to one decimal and floored at 0.1, e.g. 2.37 shows as 2.3 and 0.04
        // shows as 0.1.
        val displaySeconds = BigDecimal(seconds).setScale(1, BigDecimal.ROUND_DOWN).toDouble().coerceAtLeast(0.1)
        val timeView = viewHolder.itemView.findViewById<TextView>(R.id.time)
        timeView.text = displaySeconds.toString()

        val hasType = slot.hasMaterialTypeConstraints
        val isVideo = slot.materialType == "video"
        val isImage = slot.materialType == "image"
        val typeIcon = viewHolder.itemView.findViewById<TuxIconView>(R.id.mbs)
        // The icon is shown only when the slot has type constraints and the type is exactly
        // "video" or "image"; every other case hides it, so recycled cells never keep a stale
        // icon.
        when {
            hasType && isVideo -> {
                typeIcon.setIconRes(R.raw.icon_video_fill)
                ViewVisibility3.show(viewHolder.itemView.findViewById(R.id.mbs))
            }
            hasType && isImage -> {
                typeIcon.setIconRes(R.raw.icon_image_alt_1_fill)
                ViewVisibility3.show(viewHolder.itemView.findViewById(R.id.mbs))
            }
            else -> {
                ViewVisibility3.hide(viewHolder.itemView.findViewById(R.id.mbs))
            }
        }

        val checkBox = viewHolder.itemView.findViewById<View>(R.id.qnf)
        val slotAdapter = viewHolder.adapter
        // The box is checked only when multi-select is on, the enabled state is not false, and the
        // owner's selected slots contain this slot.
        val shouldCheck = slotAdapter.multiSelectEnabled &&
                (slotAdapter.lastEnabledState != false) &&
                viewHolder.adapter.owner.selectedSlots.contains(slot)
        checkBox.setChecked(shouldCheck)
        // The checkbox tag holds the slot object, while the item view's own tag holds the
        // position.
        viewHolder.itemView.findViewById<View>(R.id.qnf).tag = slot
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.d3i, parent, false)
        val holder = TemplateSlotViewHolder(this, view)
        // The adapter itself is the callback, so clicks reach invoke.
        holder.itemView.setOnClickListener(ViewClickListener(this, 25))
        val params = holder.itemView.layoutParams
        params.width = itemWidth
        params.height = itemHeight
        holder.itemView.layoutParams = params
        try {
            // If the fragment lookup throws, the error is swallowed and the tag is simply left
            // unset.
            holder.itemView.setTag(R.id.ex3, FragmentFinder.find(parent))
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // The view is inflated with attachToRoot false, so it normally has no parent. If it
            // does, it is detached when the setting allows, and a failed settings read counts as
            // allowed.
            if (holder.itemView.parent != null) {
                val enabled = try {
                    SettingsManager.LIZLLL()
                    SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                    true
                }
                if (enabled) {
                    Logger5.warn(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(TemplateSlotViewHolder::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val parentGroup = holder.itemView.parent as ViewGroup?
                    parentGroup?.let { ViewUtils.removeView(holder.itemView, it) }
                }
            }
        } catch (e: Exception) {
            // Errors here are reported to both reporters, and the holder is still returned.
            CrashReporter3.report(e)
            ErrorReporter.report(e)
        }
        CrashContext.holderName = TemplateSlotViewHolder::class.java.getName()
        return holder
    }
}
