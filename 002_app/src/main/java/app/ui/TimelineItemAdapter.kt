/*
 * Turns a list of LayerData into rows made of TimelineItemViewHolder, sending clicks, touches and
 * thumbnail lookups on to an optional TimelineItemListener. Holders are built once each, with
 * listeners that read callbacks at event time, plus view tags and a guard that detaches a new item
 * view from any stray parent. A full bind sets title, selection, icon and layer text; a bind with
 * payloads redoes only the parts named by each TimelineItemUpdate. Nothing in the class fills
 * items, so whoever does must also send the notifications.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector

import online.lihon.tiktok.R

class TimelineItemAdapter : RecyclerAdapter() {

    val items: MutableList<LayerData> = ArrayList()
    /**
     * While null, clicks are ignored, touches report unconsumed and thumbnail lookups return null.
     */
    var callbacks: TimelineItemListener? = null
    var selectedSlot: NLETrackSlot? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (FeatureChecker.isEnabled()) {
            ViewHelpers.inflate(ViewHelpers.layoutInflaterOf(parent.context), R.layout.c37, parent, false)
        } else {
            ViewHelpers.inflate(ViewHelpers.layoutInflaterOf(parent.context), R.layout.c36, parent, false)
        }
        // The lambda reads callbacks on each call, so a holder built before callbacks is set still
        // reaches the listener later.
        val holder = TimelineItemViewHolder(view) { path, timestamp ->
            callbacks?.getThumbnail(path, timestamp)
        }

        ViewHelpers.setOnClickListener(View.OnClickListener {
            callbacks?.onItemClick(holder)
        }, view)

        // Falls back to false so the touch is not consumed when no listener is set.
        holder.touchView.setOnTouchListener { _, event -> callbacks?.onItemTouch(holder, event) ?: false }

        // Tagging with the FragmentFinder result is skipped without notice if anything throws.
        try {
            holder.itemView
                ?.setTag(R.id.ex3, FragmentFinder.find(parent))
        } catch (e: Throwable) {
            // Tagging is best effort
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        // Detach an item view that is still attached to another parent
        try {
            // A view inflated without attaching should have no parent; if it has one, a setting
            // decides whether to detach it, defaulting to true when the setting cannot be read.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                // When enabled, the case is logged and the view is removed from its current parent
                // so RecyclerView can add it; when disabled the view is left as is.
                if (catchCrash) {
                    CrashLog.log(
                        "onCreateViewHolder getParent() != null crash hook, holder ${TimelineItemViewHolder::class.java.name} parent ${parent.javaClass.name} viewType $viewType"
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHelpers.removeChild(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            CrashReporter.report(e)
        }
        // Records the holder class name in CrashContext on every holder creation.
        CrashContext.viewHolderName = TimelineItemViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TimelineItemViewHolder

        val item = ListProtector.get(items, position)
        holder.currentItem = item
        holder.titleText.text = item.name
        holder.bindSelection(item)
        holder.bindIcon(item)
        holder.currentItem = item
        holder.layerText.text = item.layer.toString()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        holder as TimelineItemViewHolder

        // Empty payloads mean a full rebind, the same work as the two-argument overload.
        if (payloads.isEmpty()) {
            val item = ListProtector.get(items, position)
            holder.currentItem = item
            holder.titleText.text = item.name
            holder.bindSelection(item)
            holder.bindIcon(item)
            holder.currentItem = item
            holder.layerText.text = item.layer.toString()
        } else {
            // getOrNull skips a position that is no longer in items; each payload is applied in
            // order and anything not a TimelineItemUpdate is ignored, so a merged list of
            // SELECT_UPDATE and ICON_UPDATE runs bindSelection then bindIcon.
            items.getOrNull(position)?.let { item ->
                payloads.forEach { payload ->
                    when (payload) {
                        is TimelineItemUpdate -> {
                            when (payload) {
                                TimelineItemUpdate.SELECT_UPDATE -> {
                                    holder.bindSelection(item)
                                }

                                TimelineItemUpdate.ICON_UPDATE -> {
                                    holder.bindIcon(item)
                                }

                                TimelineItemUpdate.LAYER_UPDATE -> {
                                    holder.currentItem = item
                                    holder.layerText.text = item.layer.toString()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
