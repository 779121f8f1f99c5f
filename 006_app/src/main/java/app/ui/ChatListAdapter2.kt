/*
 * Feeds a list of chat media items to a RecyclerView with stable IDs, followed by at most one
 * footer row, either loading or end. submitMessages diffs the new list against the current one.
 * The footer setters and updateHighlightedId send their own targeted notifications. Rows are
 * rebound in full or, when payloads carry PAYLOAD_ bit masks, only in the parts those bits name.
 * The state fields are read at bind time, so changing one does not by itself refresh visible rows.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.agilelogger.ALog

class ChatListAdapter2(
    val onItemClick: (MediaItemState2) -> Unit,
    val onAvatarClick: (MediaItemState2) -> Unit,
    val onItemLongClick: (View, MediaItemState2) -> Boolean,
    val onItemBound: (MediaItemState2, Int) -> Unit
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    var messages: List<app.ui.MediaItemState2> = emptyList()

    var showBadge: Boolean = false

    var listFlag: String? = null

    var highlightedId: String? = null

    var showLoadingFooter: Boolean = false

    var showEndFooter: Boolean = false

    var footerText: CharSequence? = null

    var displayMode: app.ui.ItemStyle2 = app.ui.ItemStyle2.FULLPAGE

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER_LOADING = 2
        const val TYPE_FOOTER_END = 3

        /**
         * Each payload is a distinct bit, so several can be ORed into one Int, and
         * onBindViewHolder merges all pending payloads of a row the same way.
         */
        const val PAYLOAD_AVATAR = 1
        const val PAYLOAD_TITLE = 1 shl 1
        const val PAYLOAD_SUBTITLE = 1 shl 2
        const val PAYLOAD_BADGE = 1 shl 3
        const val PAYLOAD_CHECKBOX = 1 shl 4
        const val PAYLOAD_ITEM = 1 shl 5
        const val PAYLOAD_HIGHLIGHT = 1 shl 6
    }

    init {
        setHasStableIds(true)
    }

    /**
     * These footer IDs lie below Int.MIN_VALUE, so they cannot collide with item IDs, which are
     * String hash codes widened to Long.
     */
    private val LOADING_ID = Long.MIN_VALUE + 1
    private val END_ID = Long.MIN_VALUE + 2
    private val NO_FOOTER_ID = Long.MIN_VALUE + 3

    override fun getItemCount(): Int = messages.size + if (showLoadingFooter || showEndFooter) 1 else 0

    /**
     * Maps the footer shown before and after to 0, TYPE_FOOTER_LOADING or TYPE_FOOTER_END, then
     * notifies a removal and/or an insertion at messages.size. Example: with the end footer shown,
     * setLoadingFooter(true) gives current 3 and target 2, so the end row is removed and a loading
     * row is inserted at the same position.
     */
    fun setLoadingFooter(show: Boolean) {
        val currentFooter = if (showLoadingFooter) TYPE_FOOTER_LOADING else if (showEndFooter) TYPE_FOOTER_END else 0
        val targetFooter = if (show) TYPE_FOOTER_LOADING else if (showEndFooter) TYPE_FOOTER_END else 0

        if (currentFooter == targetFooter) return
        showLoadingFooter = show
        if (show) showEndFooter = false
        val position = messages.size

        val removed = currentFooter != 0
        val inserted = targetFooter != 0

        if (removed) notifyItemRemoved(position)
        if (inserted) notifyItemInserted(position)
    }

    /**
     * Mirrors setLoadingFooter. Showing the end footer clears the loading flag, while hiding it
     * with the loading flag set returns early, because the loading footer is the one already
     * shown.
     */
    fun setEndFooter(show: Boolean) {
        val currentFooter = if (showLoadingFooter) TYPE_FOOTER_LOADING else if (showEndFooter) TYPE_FOOTER_END else 0
        val targetFooter = if (show) TYPE_FOOTER_END else if (showLoadingFooter) TYPE_FOOTER_LOADING else 0

        if (currentFooter == targetFooter) return

        showEndFooter = show
        if (show) showLoadingFooter = false
        val position = messages.size

        val removed = currentFooter != 0
        val inserted = targetFooter != 0

        if (removed) notifyItemRemoved(position)
        if (inserted) notifyItemInserted(position)
    }

    /**
     * Finds the old and new highlighted rows by key and sends each a PAYLOAD_HIGHLIGHT change. A
     * null ID, or one not present in messages, gives -1 and no notification.
     */
    fun updateHighlightedId(id: String?) {
        if (highlightedId == id) return

        val oldId = highlightedId
        highlightedId = id

        val oldPos = if (oldId != null) messages.indexOfFirst { it.key == oldId } else -1
        val newPos = if (id != null) messages.indexOfFirst { it.key == id } else -1

        if (oldPos >= 0) notifyItemChanged(oldPos, PAYLOAD_HIGHLIGHT)
        if (newPos >= 0 && newPos != oldPos) notifyItemChanged(newPos, PAYLOAD_HIGHLIGHT)
    }

    /**
     * Both lists are copied through ListUtils3.snapshot and compared, and an equal list returns
     * without notifying.
     */
    fun submitMessages(list: List<app.ui.MediaItemState2>) {
        val old = ListUtils3.snapshot(messages)
        val snapshot = ListUtils3.snapshot(list)
        if (old == snapshot) return

        val uniqueList = ArrayList<app.ui.MediaItemState2>()
        val seenKeys = HashSet<String?>()

        snapshot.forEach { item ->
            if (seenKeys.add(item.key)) {
                uniqueList.add(item)
            }
        }

        // Rows sharing a key would share one stable ID, so in that case the list is taken as it
        // is, with a full refresh instead of a diff.
        if (uniqueList.size != snapshot.size) {
            ALog.d("AIRemixChatListAdapter", "submitList duplicated keys, oldSize=${old.size}, newSize=${snapshot.size}")

            messages = snapshot
            notifyDataSetChanged()
        } else {
            // The diff is computed against the old snapshot, and messages is swapped in before
            // dispatch so that the callbacks see the new size.
            val result = DiffUtilHelper.calculate(ChatListDiffCallback(old, snapshot), true)
            messages = snapshot
            result.dispatchTo(this)
        }
    }

    /**
     * Each footer kind gets its own sentinel ID. Item rows use the key's hash code, or
     * RecyclerView.NO_ID when the key is null or the position is out of range.
     */
    override fun getItemId(position: Int): Long {
        if (position >= messages.size) {
            return if (showLoadingFooter) LOADING_ID else if (showEndFooter) END_ID else NO_FOOTER_ID
        }
        return messages.getOrNull(position)?.key?.hashCode()?.toLong() ?: RecyclerView.NO_ID
    }

    /**
     * Any position past the items counts as a footer, but getItemCount adds that position only
     * when a footer flag is set.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < messages.size) TYPE_ITEM
        else if (showLoadingFooter) TYPE_FOOTER_LOADING
        else TYPE_FOOTER_END
    }

    /**
     * Inflates one of three layouts by view type and tags the item view. If the view already has a
     * parent and the catch_onCreateViewHolder_crash setting allows, it logs the case and detaches
     * the view. The setting defaults to true and stays true if reading it throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewUtils.getInflater(parent.context)

        val holder = when (viewType) {
            TYPE_FOOTER_LOADING -> LoadingFooterHolder(ViewUtils.inflate(inflater, R.layout.imf, parent, false))
            TYPE_FOOTER_END -> EndFooterHolder(ViewUtils.inflate(inflater, R.layout.img, parent, false))
            else -> MediaItemViewHolder2(ViewUtils.inflate(inflater, R.layout.imi, parent, false))
        }

        try {
            holder.itemView?.setTag(R.id.eu, FragmentFinder.find(parent))
        } catch (t: Throwable) {
        }

        holder.itemView.setTag(R.id.ad, parent.hashCode())

        try {
            if (holder.itemView.parent != null) {
                var enableCrashHook = true
                try {
                    SettingsManager.LIZLLL()
                    enableCrashHook = SettingsManager.LIZ("catch_onCreateViewHolder_crash",   true)
                } catch (t: Exception) {
                }

                if (enableCrashHook) {
                    Logger5.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType).toString()
                    )

                    val p = holder.itemView.parent as ViewGroup?
                    if (p != null) {
                        ViewUtils.detachFromParent(holder.itemView, p)
                    }
                }
            }
        } catch (t: Exception) {
            // Failures in the detach path are reported to both reporters instead of being thrown.
            CrashReporter3.report(t)
            ErrorReporter.report(t)
        }

        CrashContext.holderClassName = holder.javaClass.name
        return holder
    }

    /**
     * Payloads are ORed into one mask, with non-Int payloads counting as 0. An empty list or a
     * zero mask falls back to the full bind. Example: payloads 1 and 64 give a mask of 65, which
     * rebinds only the avatar and the background.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        val vh = holder as? MediaItemViewHolder2 ?: return

        val item = messages.getOrNull(position) ?: return

        val mask = payloads.fold(0) { acc, payload -> acc or (payload as? Int ?: 0) }

        if (mask == 0) {
            onBindViewHolder(holder, position)
            return
        }

        // PAYLOAD_ITEM calls bindItem in place of the separate title and subtitle binds.
        if ((mask and PAYLOAD_ITEM) != 0) {
            vh.bindItem(item, displayMode)
        } else {
            if ((mask and PAYLOAD_TITLE) != 0) vh.bindTitle(item)
            if ((mask and PAYLOAD_SUBTITLE) != 0) vh.bindSubtitle(item, displayMode)
        }

        if ((mask and PAYLOAD_AVATAR) != 0) vh.bindAvatar(item)

        if ((mask and PAYLOAD_BADGE) != 0) vh.bindBadge(item)

        if ((mask and PAYLOAD_CHECKBOX) != 0) vh.bindChecked(item, showBadge)

        if ((mask and PAYLOAD_HIGHLIGHT) != 0) vh.bindBackground(item, displayMode, listFlag, highlightedId)
    }

    /**
     * The end footer shows footerText or a default string, and the loading footer is not bound at
     * all. Item rows are bound in full and get new click, long-click and checkbox listeners built
     * around the current item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EndFooterHolder) {
            holder.textView.text = footerText ?: holder.itemView.context.getString(R.string.a2a)
            return
        }
        val vh = holder as? MediaItemViewHolder2 ?: return

        val item = messages.getOrNull(position) ?: return

        val style = displayMode
        val badge = showBadge
        val flag = listFlag
        val highlight = highlightedId
        val click = onItemClick
        val longClick = onItemLongClick
        val avatarClick = onAvatarClick

        vh.bindTitle(item)
        vh.bindSubtitle(item, style)
        vh.bindAvatar(item)
        vh.bindBadge(item)
        vh.bindChecked(item,    badge)
        vh.bindItem(item, style)
        vh.bindBackground(item, style, flag, highlight)

        ViewUtils.bindClickListener(ItemClickListener(click,  item), vh.itemView)

        vh.itemView.setOnLongClickListener(ItemLongClickListener(longClick, vh, item))

        ViewUtils.bindCheckListener(vh.checkBox, AvatarClickListener(avatarClick, item))
    }
}
