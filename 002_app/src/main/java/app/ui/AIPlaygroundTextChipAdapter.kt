/*
 * Binds AIPlaygroundChipsModel items to text-only chips whose item view is itself a TuxTextView,
 * and uses AIPlaygroundTextChipDiffCallback to diff them. A full bind sets the title, the selected
 * state from selectedPosition and a click listener. A partial bind whose first payload is "sel"
 * refreshes only the selected state. Tapping an unselected chip calls onChipClick with the item,
 * its bound position and isFromUser true. Holder creation inflates the layout, tags the view and
 * detaches it from any existing parent.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel
import online.lihon.tiktok.R

internal class AIPlaygroundTextChipAdapter(
    val onChipClick: (AIPlaygroundChipsModel, position: Int, isFromUser: Boolean) -> Unit
) :
    RecyclerAdapterBase<AIPlaygroundChipsModel, AIPlaygroundTextChipViewHolder>(AIPlaygroundTextChipDiffCallback) {

    var selectedPosition = RecyclerView.NO_POSITION

    var chips: List<AIPlaygroundChipsModel>? = null

    override fun onBindViewHolder(holder: AIPlaygroundTextChipViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TuxTextView).run {
            text = item.title
            isSelected = position == selectedPosition
            // Taps on a selected chip are ignored. The captured position dates from this full
            // bind, because a selection-only update keeps the existing listener.
            setClickListener {
                if (it.isSelected) return@setClickListener
                onChipClick(item, position, true)
            }
        }
    }

    override fun onBindViewHolder(
        holder: AIPlaygroundTextChipViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, or a first payload other than "sel", the title, selection and listener
        // are all bound again.
        if (payloads.isEmpty() || ListProtector.get(payloads, 0) != "sel") {
            onBindViewHolder(holder, position)
        } else {
            holder.itemView.isSelected = position == selectedPosition
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AIPlaygroundTextChipViewHolder {
        val itemView = parent.context.layoutInflater.inflate(
            R.layout.ny,
            parent,
            false
        ) as TuxTextView
        val holder = AIPlaygroundTextChipViewHolder(itemView)
        try {
            val holderView = holder.itemView
            if (holderView != null) {
                holderView.setTag(R.id.ex3, ViewHolderTags.tagOf(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        // Detaches an item view that is still attached to another parent.
        try {
            // RecyclerView rejects a new holder whose item view already has a parent. The settings
            // flag controls whether the view is logged and detached; it defaults to true,
            // including when reading the settings fails.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            AIPlaygroundTextChipViewHolder::class.java.name + " parent " +
                            parent.javaClass.name + " viewType " + viewType
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        holder.itemView.detachFrom(itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionPrinter.print(e)
            ExceptionReporter.report(e)
        }
        ViewHolderTracker.lastCreatedHolderName = AIPlaygroundTextChipViewHolder::class.java.name
        return holder
    }
}
