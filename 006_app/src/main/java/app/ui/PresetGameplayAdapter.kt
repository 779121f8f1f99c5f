/*
 * Binds preset gameplay items into rows that show an optional label and a title. Clicks are passed
 * to onItemClick. When a bound row is attached to the window, a show event for its preset id is
 * reported through AIRemixPresetGameplayMobHelper, and its shownIds set limits this to one report
 * per id. The item is kept on the holder so that the attach callback can read it without a
 * position.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.agilelogger.ALog
import kotlin.math.roundToInt

class PresetGameplayAdapter(
    val onItemClick: (PresetGameplay) -> Unit,
) : DiffListAdapter<PresetGameplay, TextItemViewHolder>(ImageGroupDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            2063925304,
            parent,
            false,
        )
        val holder = TextItemViewHolder(itemView, onItemClick)
        return holder
    }

    override fun onBindViewHolder(holder: TextItemViewHolder, position: Int) {
        val item = getItem(position)
        // Storing the item here is what lets onViewAttachedToWindow know which preset was shown.
        holder.item = item
        val label = item.label
        val hasLabel = !label.isBlank()
        holder.labelView.text = label
        // A blank label hides the label view and drops the title's start margin to 0. A label such
        // as "Hot" keeps a 6dp margin.
        holder.labelView.visibility = if (hasLabel) View.VISIBLE else View.GONE
        val titleView = holder.titleView
        val params = titleView.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = if (hasLabel) 6.dp.roundToInt() else 0
        titleView.layoutParams = params
        // A blank title falls back to the preset id.
        var title = item.title
        if (title.isBlank()) {
            title = item.id
        }
        titleView.text = title
        // With a label, the row reads as "label title", for example "Hot Remix"; without one it
        // reads as the title alone.
        holder.itemView.contentDescription = if (hasLabel) "$label $title" else title
        // The listener captures the item bound now, and each rebind replaces it.
        holder.itemView.setOnClickListener { holder.onItemClick(item) }
    }

    override fun onViewAttachedToWindow(holder: TextItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder that was never bound reports nothing.
        val item = holder.item ?: return
        val id = item.id
        val title = item.title
        // A blank id is not added to shownIds, so it is logged and skipped each time it is
        // attached.
        if (id.isBlank()) {
            ALog.w("AIRemixPresetGameplayMobHelper", "reportShow: blank presetGameplayId, skip")
        } else {
            val shownIds = AIRemixPresetGameplayMobHelper.shownIds
            // Each preset is reported only the first time it is shown.
            if (shownIds.add(id)) {
                ALog.i(
                    "AIRemixPresetGameplayMobHelper",
                    "reportShow presetGameplayId=$id, title=$title, totalShown=${shownIds.size}",
                )
                // The raw title is reported, not the id fallback used for display, so a blank
                // title is sent blank.
                AIRemixPresetGameplayMobHelper.report("ttcrt_create_preset_gameplay_show", id, title)
            }
        }
    }
}
