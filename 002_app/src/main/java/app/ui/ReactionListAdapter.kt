/*
 * Shows reaction emoji as a RecyclerView of square text cells and marks the ones chosen by human
 * users. submitUsers rebuilds the item list, diffs it against the current one with
 * ReactionDiffCallback, swaps in the new items and dispatches the changes. When only the selection
 * changed, the payload bind path updates just that state. Selection is computed from users when
 * items are built, so a change to users shows only after submitUsers runs.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

internal class ReactionListAdapter(
    var users: List<ReactionUser>,
    private val sizeDp: Double,
    var callback: StickerClickListener?,
) : RecyclerAdapter() {

    private var items: List<ReactionListItem> = emptyList()

    override fun getItemCount() = items.size

    /**
     * Builds a square TuxTextView whose width and height are sizeDp converted to pixels, wraps it
     * in a ViewHolderItem2, and tags the view with parent information.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = TuxTextView(parent.context).apply {
            ViewUtils.setLayoutParams(this, ViewGroup.LayoutParams(sizeDp.dpToPxI(), sizeDp.dpToPxI()))
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER
            LJJJJL(28f)
        }
        val viewHolder: RecyclerView.ViewHolder = ViewHolderItem2(imageView, ReactionItemCallback(this))
        // Tagging with parent info is best effort: any failure is swallowed so that view creation
        // continues.
        try {
            val itemView: View? = viewHolder.itemView
            itemView?.setTag(R.id.ex3, ViewHolderTracker.getParentInfo(parent))
        } catch (e: Throwable) {
        }
        viewHolder.itemView.setTag(R.id.zp5, parent.hashCode())
        // An item view that is still attached elsewhere is detached here instead of crashing
        try {
            if (viewHolder.itemView.parent != null) {
                // catchCrash defaults to true, so the view is still detached even if reading the
                // setting throws.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder ${ViewHolderItem2::class.java.name}" +
                            " parent ${parent.javaClass.name} viewType $viewType"
                    )
                    val itemParent = viewHolder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.removeFromParent(viewHolder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionMonitor.report(e)
            ExceptionPrinter.print(e)
        }
        ViewHolderMonitor.lastCreatedHolder = ViewHolderItem2::class.java.name
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as ViewHolderItem2, position)
    }

    fun onBindViewHolder(holder: ViewHolderItem2, position: Int) {
        // A position outside items leaves the holder unchanged.
        val item = ListUtils3.getItemOrNull(position, items) ?: return
        val userId = item.id

        holder.userName = userId
        // The emoji lookup is tried only when the colour emoji font flag is set. Otherwise, or
        // when the lookup returns null, the id itself is shown as text.
        val emoji = if (DeviceFeatureFlags.sColorEmojiFont) {
            EmojiText2.resolveEmoji(holder.textView.context, userId)
        } else {
            null
        }
        if (emoji != null) {
            holder.textView.text = emoji
            AdaptiveEmojiUtils.setEmojiStyle(holder.textView)
        } else {
            val text = SpannableStringBuilder(userId)
            val span = ReactionUserSpan()
            try {
                text.setSpan(span, 0, userId.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            holder.textView.text = text.toString()
        }

        holder.bind(item.selected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val holder = holder as ViewHolderItem2
        // With no payloads the whole cell is rebound. Otherwise only ReactionPayload selection
        // updates are applied, and other payload types are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                if (it is ReactionPayload) {
                    holder.bind(it.selected)
                }
            }
        }
    }

    /**
     * items must be replaced before dispatchUpdatesTo, because the adapter callbacks fired by the
     * dispatch read the new list through getItemCount and onBindViewHolder.
     */
    fun submitUsers(isSettingsChanged: Boolean) {
        val newUsers = makeItem(isSettingsChanged)
        val diff = DiffUtilHelper.calculate(ReactionDiffCallback(items, newUsers), true)
        items = newUsers
        diff.dispatchUpdatesTo(this)
    }

    fun buildItem(userId: String): ReactionListItem {
        // An id is selected when any non-bot user has that name. For example, with a bot named "x"
        // and a human named "y", only "y" is selected. Every item is typed HUMAN.
        val selected = users.asSequence().filter { !it.info.isBot }.any { it.name == userId }
        return ReactionListItem(userId, selected, UserType.HUMAN)
    }

    private fun makeItem(isSettingsChanged: Boolean): List<ReactionListItem> {
        // When settings are unchanged and a list already exists, the same ids are kept in order
        // and only selection is recomputed. Otherwise ids come fresh from ReactionUsers.build().
        // An empty current list always takes the rebuild path.
        if (!isSettingsChanged && items.isNotEmpty()) {
            return items.map { buildItem(it.id) }
        }

        return ReactionUsers.build()
            .map(::buildItem)
    }
}
