/*
 * Backs a gift panel RecyclerView. submitItems diffs and replaces the items list, createHolder
 * picks a holder and background for each view type, and binding and clicks keep a single selection
 * in step. The selection is held in selectedItem, selectedHolder and lastClickedItemId, and every
 * bind reselects the item whose id matches lastClickedItemId so recycled holders stay correct. A
 * click on a different item only moves the selection and notifies the listener. A click on the
 * item already selected runs its action: it opens an entrance or schema, or it sends through the
 * presenter, and presenter state gates both loading and blocking.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.lambda.ActionConsumer
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.watch.OrientationChangeEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS525S0100000_22_I1
import online.lihon.tiktok.R
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * Only createHolder is open to subclasses; every other member is final.
 */
abstract class GiftPanelAdapter(
    val context: Context,
    var presenter: GiftPanelPresenter?,
    val config: BannerPalette?
) : RecyclerAdapter(), GiftPanelItemSource {

    // --- Fields ---
    val items = LinkedList<GiftListItem<*>>()
    /**
     * Changed by a click on another item and by binding the last-clicked item; clicks compare it
     * by identity, so a different object with the same id counts as a new selection.
     */
    @JvmField
    var selectedItem: GiftListItem<*>? = null
    /**
     * The holder showing the selection; when another item is picked, this previous holder is
     * released and hidden.
     */
    @JvmField
    var selectedHolder: BaseGiftViewHolder? = null
    /**
     * Zero means nothing is pending; a match in consumePendingItemId resets it to zero, so each
     * pending id is accepted once.
     */
    var pendingItemId: Long = 0L

    /**
     * Every bind compares item ids against this value to restore selection state on recycled
     * holders.
     */
    var lastClickedItemId = 0L
    /**
     * Read once at construction and passed to refreshTimer of the selected holder.
     */
    var lastUpdateTime = GiftPanelMode.countdownTime
    var dataChannel: DataChannel? = null
    var selectListener: GiftSelectListener? = null
    /**
     * When true, submitItems keeps the given order instead of reshuffling each group of eight.
     */
    var gridEnabled: Boolean = false

    // --- GiftPanelItemSource Implementation ---

    final override fun isLoading(): Boolean = presenter?.isLoading() ?: false

    final override fun getSelectedItem(): GiftListItem<*>? = selectedItem

    final override fun isBlocked(): Boolean = presenter?.isBlocked() ?: false

    final override fun getItemCount(): Int = items.size

    final override fun setLoading(loading: Boolean) {
        presenter?.setLoading(loading)
    }

    final override fun setSelectedHolder(holder: BaseGiftViewHolder?) {
        selectedHolder = holder
    }

    /**
     * Returns true only when id equals the pending value and then clears it; when nothing is
     * pending, an id of 0 also returns true.
     */
    final override fun consumePendingItemId(id: Long): Boolean {
        if (pendingItemId == id) {
            pendingItemId = 0L
            return true
        }
        return false
    }

    // --- Logic ---

    fun indexOfItemId(id: Long): Int =
        items.indexOfFirst { gift -> gift.getId() == id }

    /**
     * Skips items of type 0, the same type that onBindViewHolder renders invisible.
     */
    fun indexOfAvailableItemId(id: Long): Int =
        items.indexOfFirst { gift -> gift.getId() == id && gift.type != 0 }

    /**
     * Null clears the list; otherwise the items are used as given, or, when gridEnabled is false,
     * padded to a multiple of eight and reordered.
     */
    fun submitItems(newItems: List<GiftListItem<*>>?) {
        val finalItems = when {
            newItems == null -> emptyList<GiftListItem<*>>()
            gridEnabled -> newItems
            else -> {
                // Rounds up to whole groups of eight: 10 items give rows 2 and gridSize 16, and an
                // empty list still gives one group of eight placeholders.
                val rows = (newItems.size - 1) / 8 + 1
                val gridSize = rows * 8
                val grid = arrayOfNulls<GiftListItem<*>>(gridSize)

                for (i in 0 until gridSize) {
                    // Slots left unfilled keep these placeholders, so the grid stays a full
                    // multiple of eight.
                    grid[i] = EmptyGiftPanelItem()
                }

                // Within each group of eight, the first four items take the even slots and the next four the odd ones.
                newItems.forEachIndexed { index, item ->
                    val page = index / 8
                    val pos = index % 8
                    // Index 5 has pos 5 and lands at slot 3; index 2 lands at slot 4; index 9 is
                    // page 1, pos 1, slot 2, so its target is 10.
                    val slot = if (pos < 4) (pos * 2) else ((pos - 4) * 2 + 1)
                    val targetIndex = page * 8 + slot

                    if (targetIndex < gridSize) {
                        grid[targetIndex] = item
                    }
                }
                grid.filterNotNull()
            }
        }

        // The callback holds this same items list, so the diff has to run before the clear below;
        // otherwise the old side would read as empty.
        DiffUtilHelper.calculateDiff(GiftDiffCallback(items, finalItems), true)
            .dispatchUpdatesTo(this)

        items.clear()
        items.addAll(finalItems)
    }

    final override fun getItemId(position: Int): Long {
        return items[position].getId()
    }

    final override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Every detach also calls onDestroy on the holder, and the cast throws for any holder that is
     * not a BaseGiftViewHolder.
     */
    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseGiftViewHolder).let {
            super.onViewDetachedFromWindow(it)
            it.onDestroy()
        }
    }

    /**
     * Types 1 and 17 share a layout but use different holders; any type not listed here, including
     * 0, falls to the default holder.
     */
    open fun createHolder(viewType: Int, parent: ViewGroup): BaseGiftViewHolder {
        val holder = when (viewType) {
            9 -> GiftCountdownHolder(
                inflate(parent, R.layout.h19)
            )

            10 -> GiftGridHolder(
                inflate(parent, R.layout.h1k)
            )

            19 -> GiftPackHolder(
                inflate(parent, R.layout.h1_)
            )

            21 -> GiftLuckyHolder(
                inflate(parent, R.layout.h1l)
            )

            1 -> GiftPreviewHolder(
                inflate(parent, R.layout.h1e)
            )

            17 -> ExtendedGiftViewHolder(
                inflate(parent, R.layout.h1e)
            )

            else -> DefaultGiftViewHolder(
                inflate(parent, R.layout.h1j)
            )
        }

        when {
            // A null config or a flag set to true uses the fixed drawable; a false or null flag
            // builds a rounded background from cornerColor.
            config == null || config.flags.isEnabled == true -> {
                holder.backgroundView?.setBackgroundResource(R.drawable.e6x)
            }

            else -> {
                holder.backgroundView?.let { view ->
                    val color = config.cornerColor
                    // Converts a corner radius of 8 to pixels; at density 2.0 it becomes 16.
                    val radius = 8 *
                            holder.context.resources.displayMetrics.density
                    view.background = GiftBackgroundFactory.createBackground(radius, color)
                }
            }
        }

        holder.bindAdapter(this)
        holder.dataChannel = dataChannel
        return holder
    }

    private fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View =
        LayoutInflater.from(context)
            .inflate(layoutId, parent, false)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val giftHolder = holder as BaseGiftViewHolder
        // Positions past the end of the list are ignored.
        val giftItem = items.getOrNull(position) ?: return

        when {
            // Type 0 items keep their space in the layout but are not drawn.
            giftItem.type == 0 -> {
                giftHolder.itemView.visibility = 4 // INVISIBLE
            }

            else -> {
                // Rebinding restores the selection from lastClickedItemId, so the selected holder
                // follows the item as views are recycled.
                if (lastClickedItemId == giftItem.getId()) {
                    selectedHolder = giftHolder
                    giftItem.selected = true
                    selectedItem = giftItem
                } else {
                    giftItem.selected = false
                }

                giftHolder.bindGift(giftItem, dataChannel, position)

                val isSelected = lastClickedItemId == giftItem.getId()
                // Unlike a click, binding notifies the listener with true, and it refreshes the
                // timer regardless of the current phase.
                if (isSelected) {
                    selectedHolder?.onShow()
                    selectedHolder?.refreshTimer(lastUpdateTime)

                    val isTyped = giftItem is GiftExtendedMessage
                    if (isTyped || giftItem.type == 17) {
                        selectListener?.onSelectionChanged(true, giftItem.getId(), if (isTyped)
                            (giftItem as TypedGiftItem).getItemValue()
                        else giftItem.getExtraValue())
                    }
                }
            }
        }
    }

    /**
     * Only the left-icon payload gets a partial update; any other payload list, empty included,
     * goes to the superclass.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val giftHolder = holder as BaseGiftViewHolder
        when {
            payloads.contains("GIFT_ADAPTER_PAYLOAD_LEFT_ICON") -> {
                giftHolder.updateLeftIcon()
            }

            else -> {
                super.onBindViewHolder(giftHolder, position, payloads)
            }
        }
    }

    final override fun dispatchScroll(dx: Long, dy: Float, sx: Float, xy: Int, callback: AwS525S0100000_22_I1) {
        presenter?.dispatchScroll(dx, dy, sx, xy, callback)
    }

    /**
     * A click on a different item only moves the selection; a second click on the same selected
     * object runs the item's action.
     */
    final override fun onItemClicked(item: GiftListItem<*>?, holder: BaseGiftViewHolder, isPack: Boolean) {
        item ?: return
        presenter?.onSelectionChanged()
        presenter?.setLoading(false)

        lastClickedItemId = item.getId()

        if (selectedItem !== item) {

            // A new selection resets isCall, and handleClick later reads it to report either call
            // or click.
            CallConfig.isCall = false
            GiftRegistry.clearRegistry()
            val isTyped = item is GiftExtendedMessage
            if (isTyped || item.type == 17) {
                selectListener?.onSelectionChanged(false, item.getId(), if (isTyped)
                    (item as TypedGiftItem).getItemValue()
                else item.getExtraValue())
            }

            val currentSelected = selectedItem
            currentSelected?.selected = false

            val currentHolder = selectedHolder
            item.selected = true

            selectedItem = item
            selectedHolder = holder

            // The previous holder is released and hidden only after selectedItem and
            // selectedHolder already point at the new item.
            currentHolder?.apply {
                releaseResources()
                onHide()
            }

            holder.onShow()

            // On a click, the timer is refreshed only in the ItemCountdown phase.
            if (GiftPanelMode.currentPhase == GiftPanelPhase.ItemCountdown) {
                selectedHolder?.refreshTimer(lastUpdateTime)
            }
            return
        } else {
            holder.loadPreview()

            // Pack clicks report 209 instead of 208 and skip the selection log.
            if (!isPack) {
                if (GiftClickMonitor.isActive()) {
                    GiftClickMonitor.report(208, false)
                }
                val content = item.content
                if (content is Gift) {
                    val id = content.id
                    GiftPanelLogger.logGiftSelected(GiftManager.getInstance().findGiftById(id), true)
                }
            } else if (GiftClickMonitor.isActive()) {
                GiftClickMonitor.report(209, true)
            }

            // With no presenter, a second click ends after the preview and logging.
            if (presenter != null) {
                val content = item.content
                // A gift counts as locked when flagged so, when its lock type 3 applies at level state 2, or when the lock checker says so.
                val isLocked = if (content is Gift) {
                    val subInfo = content.giftSubInfo
                    if (subInfo == null || !subInfo.mLock) {
                        val levelInfo = ServiceLocator.get(IUserLevelService::class.java).getLevelInfo()
                        val isLevelTwo = levelInfo != null && levelInfo.level == 2
                        val currentSubInfo = content.giftSubInfo
                        if ((currentSubInfo == null || currentSubInfo.mLockType != 3 || !isLevelTwo) &&
                            !GiftLockChecker.isLocked(item)
                        ) {
                            false
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    false
                }

                // The send path below runs only for GiftExtendedMessage or type 17 items, in the
                // Idle phase, when not locked; all other items may act as entrances.
                if (item !is GiftExtendedMessage && item.type != 17 ||
                    GiftPanelMode.currentPhase != GiftPanelPhase.Idle || isLocked
                ) {
                    // A panel entrance opens its schema when one is non-empty and the panel
                    // otherwise; any other featured item reports a schema click and handles its
                    // schema when it is non-null.
                    if (item is GiftFeaturedItem && GiftPanelMode.currentPhase == GiftPanelPhase.Idle) {
                        if (GiftEntranceTypes.isPanelEntrance(item.entranceType)) {
                            if (RevenueStrategyHolder.current() != null) {
                                GiftEntranceReporter.reportEntranceClick(
                                    item.getGiftId(),
                                    item.getExtraValue(),
                                    item.reportExtra
                                )
                            }
                            val schema = item.panelMetaData?.item?.schema
                            if (!schema.isNullOrEmpty()) {
                                // A failed service lookup yields null, so the schema is skipped
                                // without raising an error.
                                val service = try {
                                    ServiceLocator.get(IActionHandlerService::class.java)
                                } catch (e: Throwable) {
                                    null
                                }
                                service?.handle(context, SchemaBuilder(schema).build())
                                return
                            }
                            RevenueStrategyHolder.panelOpener().open(context, null, false, 0, null, null, null)
                            return
                        }
                        if (RevenueStrategyHolder.current() != null) {
                            GiftEntranceReporter.reportSchemaClick(
                                item.getGiftId(),
                                GiftPanelLogger.currentSource(),
                                item.reportExtra
                            )
                        }
                        val schema = item.panelMetaData?.item?.schema
                        if (schema != null) {
                            val service = try {
                                ServiceLocator.get(IActionHandlerService::class.java)
                            } catch (e: Throwable) {
                                null
                            }
                            service?.handle(context, SchemaBuilder(schema).build())
                        }
                    } else {
                        // Entrance and shortcut items in the Idle phase both report the click and
                        // open the panel; other items reaching this branch do nothing further.
                        if (item is EntranceGiftItem && GiftPanelMode.currentPhase == GiftPanelPhase.Idle) {
                            if (RevenueStrategyHolder.current() != null) {
                                GiftEntranceReporter.reportEntranceClick(item.getGiftId(), item.getExtraValue(), null)
                            }
                            RevenueStrategyHolder.panelOpener().open(context, null, false, 0, null, null, null)
                            return
                        }
                        if (item is ShortcutGiftItem && GiftPanelMode.currentPhase == GiftPanelPhase.Idle) {
                            if (RevenueStrategyHolder.current() != null) {
                                GiftEntranceReporter.reportEntranceClick(item.getGiftId(), item.getExtraValue(), null)
                            }
                            RevenueStrategyHolder.panelOpener().open(context, null, false, 0, null, null, null)
                            return
                        }
                    }
                } else {
                    // While loading, the send is blocked: the risk control reason is logged, or an
                    // empty string when there is none, and its error message is shown if
                    // non-empty.
                    if (isLoading()) {
                        val riskCtl = presenter?.getRiskCtl()
                        GiftPanelLogger.logSendBlocked(if (riskCtl != null) riskCtl.toastReason else "")
                        if (riskCtl != null && !TextUtils.isEmpty(riskCtl.errorMsg)) {
                            ToastUtils.showToast(riskCtl.errorMsg)
                        }
                        return
                    }

                    GiftSendPreparation.prepare()
                    val sendContent = item.content
                    // Special gifts are not marked as sending.
                    if (sendContent is Gift && !sendContent.isSpecial()) {
                        val id = item.getId()
                        selectedHolder?.markSending(id)
                    }

                    val fansClubVisible = ServiceLocator.get(
                        IFansClubService::class.java
                    ).isFansClubVisible()
                    // The owner id falls back to 0 when the channel holds no room.
                    val room = dataChannel?.query(RoomChannel::class.java) as Room?

                    val gift = item.content
                    if (gift is Gift) {
                        val subInfo = gift.giftSubInfo
                        // Lock type 5, with the fans club not visible and the gift not limited for
                        // this owner, stops the send: an event is dispatched and an action runs
                        // 400 ms later on the main thread.
                        if (subInfo != null && subInfo.mLockType == 5 && !fansClubVisible &&
                            !GiftManager.getInstance().isGiftLimited(item.getId(), room?.ownerUserId ?: 0L)
                        ) {
                            dataChannel?.dispatchEvent(OrientationChangeEvent::class.java)
                            RxStream.timer(400L, TimeUnit.MILLISECONDS)
                                .subscribeOn(IoSchedulers.io())
                                .observeOn(MainThreadSchedulers.mainThread())
                                .subscribe(ActionConsumer(this, 142), ErrorConsumers.IGNORE)
                            return
                        }
                    }

                    // Reaching this point hands the send to the presenter, tagged call or click,
                    // with a combo flag of 1 or 0.
                    presenter?.handleClick(
                        item,
                        if (CallConfig.isCall) "call" else "click",
                        if (holder.isInCombo()) "1" else "0"
                    )
                    return
                }
            }
        }
    }
}
