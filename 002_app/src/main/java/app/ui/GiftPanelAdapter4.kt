/*
 * Runs the gift panel's tab strip as a RecyclerView adapter: each TabViewData3 in items becomes
 * one row, and selectedType holds the tabId (not the position) of the chosen tab. A click goes to
 * selectTab, which pushes banner and display mode into the leaf view model, fires the tab's
 * handler and reports, and calls updateSelection. updateSelection informs the panel host, clears
 * the target's red dot and notifies the old and new rows with string payloads. The payload
 * overload of onBindViewHolder reads those payloads to redo only the red dot, icon or selected
 * styling. bindItemState is the shared styling step, and for tab 1 it can show a sorting tooltip.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.live.uikit.reddot.dismissRedDot
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import online.lihon.tiktok.R

class GiftPanelAdapter4(
    val leafModel: GiftPanelLeafViewModel?,
    val itemHandlers: Map<Int, ItemLifecycleHandler>,
) : RecyclerAdapter<BackpackEntryViewHolder>() {

    /**
     * Rows index straight into this list; findPosition returns the first item with a given tabId,
     * so a repeated tabId always resolves to its earliest entry.
     */
    var items: List<TabViewData3> = emptyList()
    /**
     * Compared against tabId everywhere, never against a position; it starts as 0.
     */
    var selectedType: Int = 0
    var panelHost: GiftTabPresenter? = null
    var dataChannel: DataChannel? = null
    /**
     * Filled lazily by bindItemState from a theme attribute, then reused for every unselected row.
     */
    var defaultTextColor: Int? = null
    /**
     * Points at the selected row's countText, or its iconImage for tab 16; bindItemState uses it
     * as the anchor for the tab 1 tooltip.
     */
    var selectedView: View? = null

    /**
     * The view type is the tabId, so each tab id gets its own recycled holder pool.
     */
    override fun getItemViewType(position: Int): Int =
        ListProtector.get(items, position).tabId

    override fun getItemCount(): Int =
        items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackpackEntryViewHolder {
        // A cached inflation is tried first; when it has no layout params it gets wrap-content
        // width, match-parent height and a scaled 16dp end margin. Otherwise the layout is
        // inflated against parent without attaching.
        val inflated = LayoutInflateHelper
            .inflateCached(R.layout.gzb)
            ?.let { view ->
                if (view.layoutParams == null) {
                    val lp = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    ).apply {
                        marginEnd = DimenUtils.dpToPx(16).scale()
                    }
                    view.layoutParams = lp
                }
                view
            }
            ?: LayoutInflater.from(parent.context).inflate(R.layout.gzb, parent, false)

        return BackpackEntryViewHolder(inflated, useLifecycle = true).also { holder ->
            try {
                // Any failure while finding the fragment is swallowed, so the holder is still
                // built without this tag.
                holder.itemView?.setTag(
                    R.id.ex3,
                    parent.findFragment(),
                )
            } catch (_: Throwable) {
            }

            holder.itemView.setTag(R.id.zp5, parent.hashCode())

            try {
                val parentView = holder.itemView.parent
                if (parentView != null) {
                    // Both a missing setting and a failed read give true, so the detach below runs
                    // unless the setting is explicitly false.
                    val enabled = try {
                        SettingsManager.getInstance().getBoolean(
                            "catch_onCreateViewHolder_crash",
                            true,
                        )
                    } catch (_: Exception) {
                        true
                    }
                    // A freshly created item view must not already be attached; detach it if it is.
                    if (enabled) {
                        Logger.log(
                            StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                .append(BackpackEntryViewHolder::class.java.name)
                                .append(" parent ")
                                .append(parent.javaClass.name)
                                .append(" viewType ")
                                .append(viewType)
                                .toString(),
                        )
                        (holder.itemView.parent as ViewGroup?)?.removeView(holder.itemView)
                    }
                }
            } catch (e: Exception) {
                // A failure here is sent to both reporters, and the holder is still returned.
                CrashReporter.report(e)
                ErrorReporter.report(e)
            }

            CrashContext.holderName = BackpackEntryViewHolder::class.java.name
        }
    }

    /**
     * Only holders built with useLifecycle drop their bound item and red dot before the base
     * recycling.
     */
    override fun onViewRecycled(holder: BackpackEntryViewHolder) {
        if (holder.useLifecycle) {
            holder.boundItem = null
            holder.clearRedDot()
            HolderLifecycleUtils.release(holder.redDot)
        }
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(
        holder: BackpackEntryViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payloads this is a full rebind handled by the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        var unhandled = false
        // One payload outside the three known strings is enough to fall back to a full rebind.
        for (payload in payloads) {
            if (payload != ITEM_PAYLOAD_SELECT &&
                payload != ITEM_PAYLOAD_RED_DOT &&
                payload != ITEM_PAYLOAD_SORT
            ) {
                unhandled = true
                break
            }
        }

        if (unhandled) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val item = ListProtector.get(items, position)
        val selectPayload = payloads.contains(ITEM_PAYLOAD_SELECT)
        val redDotPayload = payloads.contains(ITEM_PAYLOAD_RED_DOT)

        // Example: only the red-dot payload runs bindRedDot and then falls through to the sort
        // check. The select payload on the selected row also rebinds icon and state. The select
        // payload on any other row, such as the one just deselected, rebinds icon and state
        // without the red dot.
        if (redDotPayload || selectPayload) {
            if (redDotPayload || item.tabId == selectedType) {
                holder.bindRedDot(item)
                if (selectPayload) {
                    holder.bindIcon(item)
                    bindItemState(item, holder)
                    return
                }
            } else {
                holder.bindIcon(item)
                bindItemState(item, holder)
                return
            }
        }

        // Reached only when no branch above returned; a sort payload redraws only the icon, which
        // reflects the new sort style.
        if (payloads.contains(ITEM_PAYLOAD_SORT)) {
            holder.bindIcon(item)
        }
    }

    override fun onBindViewHolder(holder: BackpackEntryViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        holder.bind(item)
        // The listener captures the item bound at this time, so the row must be rebound when its
        // item changes.
        holder.itemView.setOnClickListener {
            selectTab(
                fromUser = true,
                item = item,
            )
        }
        bindItemState(item, holder)
    }

    fun bindItemState(item: TabViewData3, holder: BackpackEntryViewHolder) {
        if (item.tabId == selectedType) {
            // Only the selected row publishes its banner into the leaf view model.
            leafModel?.bannerLiveData?.value = item.banner
            holder.countText.setTextColor(SELECTED_TEXT_COLOR)
            holder.iconImage.alpha = 0.9f
            selectedView = holder.countText
            when (item.tabId) {
                16 -> selectedView = holder.iconImage
                1 -> {
                    val hintView = selectedView
                    // The tooltip needs both the stored hint flag unset and GiftBatchKeys.enabled.
                    val shouldShowHint =
                        !GiftBatchKeys.store.getBoolean(GiftBatchKeys.hintShownKey(), false) && GiftBatchKeys.enabled

                    if (shouldShowHint) {
                        val anchorView = LayoutInflateHelper.inflate(
                            layoutRes = R.layout.hzw,
                            root = null,
                            context = hintView?.context,
                        )
                        val hintTextView: TextView = anchorView.findViewById(R.id.f72)
                        hintTextView.text = ResourceUtils.getString(R.string.g4_)
                        val builder = PopupBuilder(hintView)
                        builder.anchor = anchorView
                        builder.text = hintTextView.text
                        builder.dismissAction = TooltipDismissAction.instance
                        builder.durationMs = 5000L
                        builder.cancelable = true
                        val popup = TooltipPopup(builder)
                        TooltipManager.instance.show(
                            popup,
                            GuideType.GIFT_PANEL_SORT,
                            dataChannel,
                        )
                    }
                }
            }
        } else {
            // The attribute color is resolved once and cached. If the context or color is missing,
            // the row is only dimmed and keeps its current text color.
            val textColor = defaultTextColor ?: run {
                val context = holder.countText.context
                if (context == null) {
                    holder.iconImage.alpha = 0.5f
                    return
                }
                val color = AttrResolver.resolveColor(R.attr.cbf, context)
                if (color == null) {
                    holder.iconImage.alpha = 0.5f
                    return
                }
                defaultTextColor = color
                color
            }
            holder.countText.setTextColor(textColor)
            holder.iconImage.alpha = 0.5f
        }
    }

    fun selectTab(
        fromUser: Boolean,
        item: TabViewData3,
    ) {
        // The clicked tab's handler is detached first; it is attached again below only when the
        // selection actually changes.
        itemHandlers[item.tabId]?.detach()

        // Tapping the tab that is already selected does nothing, except on tab 1. There it moves
        // style to its next state, recomputes the sort icon (0 without a leaf model), publishes
        // the new order and sends the sort payload through updateSelection.
        if (item.tabId == selectedType) {
            if (selectedType == 1) {
                val oldStyle = item.style
                val host = panelHost
                GiftSendTracker.trackLeafClick(
                    oldStyle,
                    item.surface,
                    host?.host?.surface,
                )
                item.style = item.style.nextState()
                val newStyle = item.style
                item.leafType = if (leafModel != null) {
                    GiftPanelLeafViewModel.getSortIconRes(
                        item.tabId,
                        newStyle,
                    )
                } else {
                    0
                }
                leafModel?.sortOrderLiveData?.value = item.style
                updateSelection(item.tabId)
            }
            return
        }

        leafModel?.bannerLiveData?.value = item.banner
        leafModel?.displayModeLiveData?.value = item.tabId
        updateSelection(item.tabId)

        itemHandlers[item.tabId]?.attach()

        // Tab 16 also gets its own selection log, with whether the user tapped it.
        if (item.tabId == 16) {
            BagTabReporter.logSelected(fromUser)
        }

        GiftReporter.reportTab(
            item.tabId,
            item.pageIndex,
            fromUser,
        )

        if (fromUser) {
            GiftReporter.reportTabTap(item.tabId, item.pageIndex)
        }
    }

    fun updateSelection(targetTabId: Int) {
        val previousType = selectedType
        selectedType = targetTabId

        panelHost?.let { currentHost ->
            val coordinator = currentHost.host.coordinator
            val panelScope = coordinator?.panelScope?.value
            val activeTabId = panelScope?.tabId
            // When the coordinator's active tab already equals the target, only that tab's handler
            // is updated. Otherwise the bottom model gets a position change, and the bag flag
            // becomes true for tab 16 and false for any other tab.
            if (coordinator != null && panelScope != null && activeTabId != null && activeTabId == targetTabId) {
                currentHost.handlers[targetTabId]?.update(currentHost.host.bottomModel)
            } else {
                currentHost.host.bottomModel?.onPositionChanged(
                    TabPositionChanged5(slotIndex = targetTabId),
                )
                currentHost.bagListViewModel?.bagSelectedLiveData?.value = targetTabId == 16
            }
        }

        // previousType holds the old selection, since selectedType was already overwritten above.
        val previousIndex = findPosition(previousType)
        val targetIndex = if (previousType == targetTabId) {
            previousIndex
        } else {
            findPosition(targetTabId)
        }

        // An unknown tabId stops here, after selectedType and the host have changed but before any
        // row is notified.
        if (targetIndex < 0) return

        val targetItem = ListProtector.get(items, targetIndex)
        targetItem.redDotShown = false
        targetItem.redDotType?.let { it.dismissRedDot() }

        if (FeatureFlags.isTabSortRedDotEnabled()) {
            FeatureFlags.setFlag(205, true)
        }

        if (targetItem.tabId != 16) {
            val title = targetItem.title ?: ""
            GiftSendTracker.trackTabSelect(targetTabId, title)
        }

        val firstPayload = ITEM_PAYLOAD_SELECT
        // Example: switching from tab 16 to tab 1 sends the select payload to the tab 16 row and
        // again to the tab 1 row; the old row is skipped when it is absent or is the same row.
        if (previousIndex >= 0 && previousIndex != targetIndex) {
            notifyItemChanged(previousIndex, firstPayload)
        }

        // Tapping tab 1 again sends the sort payload instead, so its row redraws only the icon.
        val secondPayload = if (previousType == targetTabId && targetTabId == 1) {
            ITEM_PAYLOAD_SORT
        } else {
            firstPayload
        }
        notifyItemChanged(targetIndex, secondPayload)
    }

    /**
     * Returns -1 when no item has this tabId.
     */
    fun findPosition(tabId: Int): Int {
        return items.indexOfFirst {
            it.tabId == tabId
        }
    }

    companion object {
        /**
         * Near-opaque white, used for the selected row's count text.
         */
        val SELECTED_TEXT_COLOR = ColorProtector.parseColor("#E6FFFFFF")

        /**
         * These strings are matched by equality in the payload overload of onBindViewHolder.
         */
        private const val ITEM_PAYLOAD_SELECT = "item_select"
        private const val ITEM_PAYLOAD_RED_DOT = "item_show_red_dot"
        private const val ITEM_PAYLOAD_SORT = "item_sort"
    }
}
