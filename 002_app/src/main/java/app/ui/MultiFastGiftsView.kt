/*
 * Shows a horizontal strip of fast-gift thumbnails for the room bound through a DataChannel.
 * bindChannel stores the channel, resets the animation view, subscribes to gift-list and mute
 * events, then calls updateGiftList; later gift-list results with source 2 re-run it.
 * updateGiftList builds an ordered, de-duplicated gift list (pinned gift, then favourite or
 * frequently used gifts, then the page's other gifts) and keeps at most ten. updateVisibleItems
 * then trims that list to a count chosen from the screen width in dp. positionAnimation places a
 * lazily inflated animation view, and onDetachedFromWindow unregisters listeners and clears the
 * remembered state.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.gift.FastGiftClickChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftListResult
import com.bytedance.android.livesdk.livesetting.fansclub.LiveReverseFanClubSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

import online.lihon.tiktok.R

class MultiFastGiftsView(context: Context) :
    FrameLayout(context),
    FastGiftWidget,
    GiftResultCallback {

    companion object {
        private const val TAG = "LiveGiftMultiFastGiftsView"
        const val FLAG_LIMIT = 0

        /**
         * Runs once, when the companion object is first initialized, not once per view instance.
         */
        init {
            ViewSizeReporter()
        }
    }

    /**
     * Read once when the view is constructed; when true, every updateVisibleItems call with a
     * bound channel queues a guide bubble.
     */
    val guideEnabled: Boolean = ViewUtils3.isTrue(PrivacySettings.PAD_GIFT_GUIDE.getValue())

    private val rv: RecyclerView
    val disposables: DisposableBag = DisposableBag()
    var adapter: GiftAdapter? = null
    var channel: DataChannel? = null

    var mAbilityContainer: Long = 0
    var animationView: AnimationView? = null

    var attached: Boolean = false
    /**
     * Holds at most ten gifts, because updateGiftList only assigns the first ten; updateFallback
     * empties it.
     */
    var giftList: List<Gift> = emptyList()
    /**
     * Ids and row count of the last list sent to the adapter, compared in updateVisibleItems so
     * unchanged data is not submitted again.
     */
    var giftIds: List<Long> = emptyList()
    var lastRowCount: Int = 0
    val filterState: FastGiftFilterState = FastGiftFilterState()
    /**
     * Returned by getCurrentView.
     */
    val self = this

    // Anim retry
    var retryCount = 0
    /**
     * positionAnimation posts a retry only while retryCount is below this; a successful placement
     * resets retryCount to 0.
     */
    val maxRetries = 5
    /**
     * Set before a retry runnable is posted so at most one retry is queued from positionAnimation
     * at a time.
     */
    var retryPending = false

    init {
        rv = RecyclerView(getContext())
        ViewUtils.setLayoutParams(rv, FrameLayout.LayoutParams(-1, -2))
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so gifts scroll sideways in one row.
        rv.layoutManager = LinearLayoutManager(rv.context, 0, false)
        adapter = GiftAdapter(FastGiftClickHandler(this))
        rv.adapter = adapter
        addView(rv, -1, -1)
        // Horizontal padding of 6dp on both sides, converted to pixels and truncated to an int.
        val padding = ResourceUtils.dpToPx(6.0f).toInt()
        setPadding(padding, 0, padding, 0)
        ViewSizeReporter.report(this, null, null)
        // With clipping off, children such as the scaled animation view can draw outside the
        // padding and bounds.
        clipChildren = false
        clipToPadding = false
    }

    override fun setBottomColorStyle(style: BottomColorStyle?) {
    }

    private fun getIconSizePx(): Int {
        return ResourceUtils.dpToPx(
            if (channel?.Rk0(ChatEnabledKey::class.java) == true) 24f else 26f
        ).toInt()
    }

    override fun bindGift(gift: Gift?, image: ImageModel?, icon: ImageModel?) {
    }

    override fun setImageDrawable(resId: Int) {
    }

    override fun releaseChannel() {
        channel = null
    }

    override fun bindChannel(dataChannel: DataChannel?, flag: Boolean) {
        this.channel = dataChannel
        // A null channel is stored and the method returns before subscribing or loading gifts.
        val channel = dataChannel ?: return

        AudiencePartnershipPanel.FAST_GIFT.hide(channel)
        resetFastGift()
        subscribeGifts()
        clipChildren = false
        // Passing null makes updateGiftList fall back to the manager's stored result; -1 marks
        // this call in the log.
        updateGiftList(null, -1)
    }

    override fun onResume() {
    }

    override fun onGiftListResult(result: GiftListResult?, source: Int) {
        // Only results from source 2 are applied, and only while the channel yields a room.
        if (source == 2 && result != null && ViewUtils3.getRoom(this.channel) != null) {
            updateGiftList(result, source)
        }
    }

    override fun getParentViewGroup(): ViewGroup? {
        return parent as? ViewGroup
    }

    /**
     * Register event listeners and subscribe to gift list updates.
     */
    fun subscribeGifts() {
        // Registering here is what makes onGiftListResult receive results; it is unregistered in
        // onDetachedFromWindow.
        GiftManager.LJ().registerGiftListListener(this)
        // The subscription is bound to this view's lifecycle and also kept in disposables, which
        // are cleared on detach.
        disposables.add(
            EventBus7.getInstance().observe(MuteStatusResponse::class.java)
                .observeOn(SchedulerProvider.mainThread())
                .bindTo(LifecycleBinder.from(this))
                .subscribe(MuteStatusObserver(this))
        )
    }

    /**
     * Hides and resets the animation view and clears the fast gift click flag.
     */
    fun resetFastGift() {
        animationView?.let { ViewUtils3.hide(it) }
        animationView?.stopAnimation()
        channel?.k00(FastGiftClickChannel::class.java, false)
    }

    /**
     * Updates the gift list with data from GiftListResult.
     * Filters gifts by type, applies room config, and updates the adapter.
     * Also handles visibility based on whether gifts are available.
     */
    fun updateGiftList(result: GiftListResult?, source: Int) {
        Logger7.info(TAG, "updateGiftList source:$source")
        // A null result is replaced by the manager's stored result; only if both are null does the
        // fallback path run.
        val giftResult = result ?: GiftManager.LJ().getGiftListResult()
        val channel = channel ?: return
        val roomChannel = channel.Rk0(RoomChannel::class.java)
        val room = roomChannel as? Room
        // Without a channel or Room the method returns without touching the list or visibility.
        if (room == null) return

        if (giftResult == null) {
            updateFallback(source)
            return
        }

        val pages = giftResult.giftPages
        // Needs a page of type 1 or at least one page
        if (pages?.firstOrNull { it.pageType == 1 } == null && pages?.firstOrNull() == null) {
            updateFallback(source)
            return
        }

        val pageChannel = this.channel
        val typedPages = giftResult.giftPages?.filter { it.pageType == 1 } ?: emptyList()
        var gifts: List<Gift> = emptyList()
        val pageRoom = pageChannel?.Rk0(RoomChannel::class.java) as? Room
        if (pageChannel != null && pageRoom != null) {
            val filterList = FastGiftSettings.getFilterList()
            GiftManager.LJ().getFilterManager().LIZ(pageRoom.getId(), typedPages, filterList)
            val filteredPages = GiftPageFilter.filter(typedPages, FastGiftSettings.getPageTypes())
            if (ViewUtils3.isNotNullOrEmpty(filteredPages)) {
                // Only the first page that survives the page-type filter supplies gifts.
                val page = filteredPages.first()
                val enabled = pageChannel.Rk0(ChatEnabledKey::class.java) == true
                val limitParams = giftResult.giftsInfo
                // Ids of frequency-limited gifts; if any link in this chain is null the set is
                // empty.
                val limitIds = limitParams?.freqLimitGiftInfo?.freqLimitGiftOptions
                    ?.map { it.giftId }
                    ?.toSet() ?: emptySet()
                val requestType = (GiftConfigProvider.get() as GiftConfigService).getRequestType()

                // Calculate isInPromotionPeriod
                val pointsGiftInfo = giftResult.giftsInfo?.pointsGiftInfo

                val now = Clock.now()
                // Both ends are inclusive: with validStartAt 100, validEndAt 200 and now 200 the
                // result is true; missing pointsGiftInfo gives false.
                val isInPromotionPeriod = pointsGiftInfo != null &&
                        now >= pointsGiftInfo.validStartAt &&
                        now <= pointsGiftInfo.validEndAt

                // A gift for which filter.invoke returns true is excluded, hence the filterNot
                // calls below.
                val filter = GiftFilter(limitIds, requestType, enabled, filterState, isInPromotionPeriod)
                val fallbackDisabledId = PinnedGiftStore.getGiftId()
                // Favourite gifts are used if that list is non-empty, otherwise frequently used
                // gifts; nulls and excluded gifts are dropped.
                val visibleFallbackPool = (if (ViewUtils3.isNotNullOrEmpty(page.favouriteGifts)) page.favouriteGifts else page.frequentlyUsedGifts)
                    ?.filterNotNull()
                    ?.filterNot(filter::invoke)
                    ?: emptyList()
                val visibleFallbackIds = visibleFallbackPool.map { it.id }.toSet()
                // The page's general gifts, minus any already in the favourite or frequent pool.
                val visibleFallback = page.gifts
                    ?.filterNotNull()
                    ?.filterNot(filter::invoke)
                    ?.filterNot { visibleFallbackIds.contains(it.id) }
                    ?: emptyList()
                val filtered = ArrayList<Gift>(visibleFallbackPool.size + visibleFallback.size)
                val filteredIds = HashSet<Long>(visibleFallbackPool.size + visibleFallback.size)

                // Find fallback gift
                if (fallbackDisabledId > 0L) {
                    val disabledFallback = sequenceOf(
                        page.favouriteGifts,
                        page.frequentlyUsedGifts,
                        page.gifts
                    )
                        .flatMap { it.orEmpty().asSequence() }
                        .filterNotNull()
                        .firstOrNull { it.id == fallbackDisabledId && !filter.invoke(it) }
                    if (disabledFallback != null && filteredIds.add(fallbackDisabledId)) {
                        filtered.add(disabledFallback)
                    }
                }
                for (gift in visibleFallbackPool) {
                    if (filteredIds.add(gift.id)) {
                        filtered.add(gift)
                    }
                }
                for (gift in visibleFallback) {
                    if (filteredIds.add(gift.id)) {
                        filtered.add(gift)
                    }
                }
                gifts = filtered
            }
        }
        // Drop gift 5655 when the reverse fan club settings are on
        if (SettingsHolder6.REVERSE_FAN_CLUB.getValue() == true && LiveReverseFanClubSetting.getValue()) {
            gifts = gifts.filter { it.id != 5655L }
        }
        // When no gifts remain, giftList keeps its previous value; only a non-empty result
        // replaces it and is saved.
        if (gifts.isNotEmpty()) {
            // Store the first ten gift IDs as the room's fast gifts
            GiftManager.LJ().saveFastGifts(room.getId(), gifts.take(10).map { it.id })
            Logger7.info(TAG, "roomId = " + room.getId() + ", saved giftId = " + gifts.take(10).map { it.id })
            this.giftList = gifts.take(10)
        }
        val visibility = this.getVisibility()
        // 0 is View.VISIBLE; the old and new visibility are both passed to ViewAnimator2.
        this.setVisibility(0)
        ViewAnimator2.onVisibilityChanged(visibility, 0, this)

        // Trigger UI update
        updateVisibleItems()
    }

    /**
     * Empties giftList and, when a channel exists, hides the panel and sets visibility 8
     * (View.GONE); it does not call updateVisibleItems, so the adapter keeps what it last
     * received.
     */
    private fun updateFallback(source: Int) {
        this.giftList = emptyList()
        val channel = this.channel
        if (channel != null) {
            AudiencePartnershipPanel.FAST_GIFT.hide(channel)
            val visibility = this.getVisibility()
            this.setVisibility(8)
            ViewAnimator2.onVisibilityChanged(visibility, 8, this)
        }
        Logger7.info(TAG, "updateGiftList fallback source:$source, giftList: ${this.giftList}")
    }

    /**
     * Positions the animation view at the given horizontal position.
     * Uses retry mechanism if view layout isn't ready yet.
     */
    fun positionAnimation(beginX: Int, beginY: Int, location: IntArray) {
        if (animationView == null && getContext() != null && animationView == null) {
            // Inflated only once; the inflated layout must contain a view with id i5_, which is
            // hidden and scaled to 0.55 on both axes.
            addView(
                LayoutInflateHelper.inflate(
                    R.layout.i83,
                    null,
                    context = getContext()
                )
            )
            val gifAnimationView = findViewById<AnimationView>(R.id.i5_)
            gifAnimationView.setAnimationType(AnimationType.FAST)
            ViewUtils3.hide(gifAnimationView)
            ViewUtils2.beforeTransform(gifAnimationView)
            gifAnimationView.setScaleX(0.55f)
            ViewUtils2.beforeTransform(gifAnimationView)
            gifAnimationView.setScaleY(0.55f)
            animationView = gifAnimationView
        }
        val animView = animationView ?: return
        // The parent supplies both the screen offset and the width bound; without one the method
        // returns.
        val parentView = animView.parent as? View ?: return

        // Check if layout is ready, retry if not
        if (!parentView.isLaidOut() || parentView.isLayoutRequested() ||
            !animView.isLaidOut() || animView.isLayoutRequested() ||
            parentView.width == 0 || parentView.height == 0 || animView.width == 0) {
            if (retryCount < maxRetries) {
                val xy = intArrayOf(location[0], location[1])
                if (!retryPending) {
                    retryPending = true
                    HandlerHook.viewPost(animView, LayoutRetryRunnable(
                        this,
                        xy, beginX, beginY
                    ))
                }
            }
            return
        }

        val parentPosition = IntArray(2)
        parentView.getLocationOnScreen(parentPosition)

        // Screen x of the anchor plus half of beginX, the point the view is centred on.
        val centeredLeft = location[0] + (beginX / 2.0f)
        val viewWidth = if (animView.width > 0) animView.width else animView.measuredWidth
        if (viewWidth <= 0) {
            if (retryCount < maxRetries) {
                val xy = intArrayOf(location[0], location[1])
                if (!retryPending) {
                    retryPending = true
                    HandlerHook.viewPost(animView, WidthRetryRunnable(
                        this,
                        xy, beginX, beginY
                    ))
                }
            }
            return
        }

        // Scale falls back to 1 when not positive; scaleOffset is the width the view actually
        // occupies on screen.
        val targetScale = if (animView.scaleX > 0.0f) animView.scaleX else 1.0f
        val scaleOffset = viewWidth * targetScale
        val targetLeft = centeredLeft - parentPosition[0]
        val rightBound = parentView.width - (scaleOffset / 2.0f)
        // The centre is clamped to half the scaled width from either edge of the parent, then half
        // the unscaled width is subtracted to give the left x. Example: width 100, scale 0.55,
        // parent at screen x 20 and 300 wide, location[0] 250, beginX 40: centre 250, bounds 27.5
        // to 272.5, so x = 200.
        val centeredX = DensityUtils.round(targetLeft.coerceIn(scaleOffset / 2.0f, if (rightBound < scaleOffset / 2.0f) scaleOffset / 2.0f else rightBound) - (viewWidth / 2.0f))
        ViewUtils2.beforeTransform(animView)
        animView.setX(centeredX)
        retryCount = 0
    }

    /**
     * Calculates how many gift thumbnails fit on one line and submits them
     * to the adapter. Empties the list immediately if no gifts exist.
     */
    fun updateVisibleItems() {
        // An empty list clears the adapter and the remembered ids, and skips panel display and
        // logging.
        if (giftList.isEmpty()) {
            adapter?.submitList(emptyList())
            lastRowCount = 0
            giftIds = emptyList()
            return
        }
        val orientationWidth = ResourceUtils.pxToDp(ResourceUtils.getScreenWidth())
        // Widths of 600–699dp give 5 gifts, 700–799 give 7, 800–919 give 9, 920 and up give 10,
        // and anything else gives 5.
        val rowCount = if (orientationWidth in 600.0f..699.0f) {
            5
        } else if (orientationWidth in 700.0f..799.0f) {
            7
        } else if (orientationWidth in 800.0f..919.0f) {
            9
        } else if (orientationWidth >= 920.0f) {
            10
        } else {
            5
        }
        val data = if (giftList.isEmpty()) emptyList<Gift>() else giftList.take(rowCount)
        val newIds = data.map { it.id }
        // Resubmits only when ids or row count changed: going from 5 to 7 visible gifts changes
        // both and triggers submitList.
        val dataChanged = (newIds != giftIds) || (lastRowCount != rowCount)
        lastRowCount = rowCount
        val iconSize = getIconSizePx()
        if (minimumHeight != iconSize) setMinimumHeight(iconSize)
        Logger7.info(TAG, "updateVisibleItems: setting ${data.size} items to recyclerView,Maxxx = $rowCount")
        if (dataChanged) {
            adapter?.submitList(data.toMutableList())
            giftIds = newIds
        }
        // The panel, guide bubble and show logging run on every call with a channel, even when the
        // adapter data did not change.
        channel?.let {
            AudiencePartnershipPanel.FAST_GIFT.show(it)

            if (guideEnabled) {
                val builder = BubbleTask.Builder(this)
                builder.setTextRes(2131854387)
                builder.gravity = 48
                builder.onShowListener = GuideShowListener(this)
                builder.onDismissListener = GuideDismissListener(this)
                // The bubble lasts 5000 ms and is dismissed by a click.
                builder.durationMs = 5000L
                builder.dismissOnClick = true
                InteractLayerTracker.show(
                    BubbleTask(builder),
                    GuideType.PAD_GIFT_GUIDE,
                    channel
                )
            }

            // Logs the visible ids joined by commas, or null for an empty list.
            FastGiftTracker.logShow(ViewUtils3.getRoom(channel), channel, if (data.isEmpty()) null else newIds.joinToString(","))
            // Logs the first gift id in giftList, or -1 when none.
            FastGiftTracker.logFirstGift(false, giftList.firstOrNull()?.id ?: -1L, ViewUtils3.getRoom(channel))
        }
    }

    override fun getCurrentView(): View? {
        return self
    }

    override fun onDetachedFromWindow() {
        GiftManager.LJ().unRegisterGiftListListener(this)
        // Clearing the adapter together with giftIds and lastRowCount makes the next
        // updateVisibleItems submit the list again.
        adapter?.submitList(emptyList())
        lastRowCount = 0
        giftIds = emptyList()
        disposables.clear()
        attached = false
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reports the size only when width or height actually changed.
        if (w != oldw || h != oldh) {
            ViewSizeReporter.report(this, w, h)
        }
    }
}
