/*
 * Feeds a RecyclerView of live-room search result cards. Beside the page on screen, it keeps a map
 * of every loaded result, keyed by aid, with each result's absolute position in the whole result
 * list. bindData sets the page shown, records the absolute positions of its first and last cards
 * and rebuilds the per-card event parameters, while onMoreLoaded only grows the map and the
 * session's aweme list and cursor. scrollToAweme uses the map to rebind a page of up to ten cards
 * around a target outside the current page, then scrolls to it and opens its detail.
 * onBindViewHolder fills every part of a card, and several fields come from lazy holders when
 * experimentFlag is negative and from plain fields made on first use otherwise.
 */
package app.ui

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getNewLiveRoomDataExt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.model.ViewObjectWrapper
import com.ss.android.ugc.aweme.search.ecommerce.live.IExtendedTopLiveProductView
import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.model.dataproviders.BackFromDetailProvider
import com.ss.android.ugc.aweme.search.pages.result.common.core.model.SearchCardInfo
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveList
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.json.JSONObject
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

/**
 * Adapter for the live search card list; it registers its shared header binder on the data holder
 * while it is being constructed.
 */
class LiveSearchCardAdapter(
    private val searchSession: FragmentHost2,
    private val searchDataHolder: LiveCardParent,
    recyclerView: RecyclerView,
    flag: Int,
    source: String,
    private val itemClickListener: ItemClickListener,
    ) : LiveCardViewModel2(recyclerView), LiveBackgroundState {
    /**
     * Only the page currently shown, which is not the full result list; positions in the
     * RecyclerView index into this list and into eventParamsList together.
     */
    private var awemeList: List<Aweme> = ArrayList()
    @Suppress("CanBeParameter")
    private val recyclerView = recyclerView
    /**
     * Used only when experimentFlag is not negative; otherwise getIndexCounter returns the lazy
     * counter and this stays null.
     */
    private var indexCounter: AtomicInteger? = null
    // aid -> (aweme, absolute index in the full result list)
    private var awemeIndexMap: LinkedHashMap<String, Pair<Aweme, Int>>? = null
    /**
     * Absolute index of the first card on the current page, taken from the map; -1 when its aid is
     * not in the map.
     */
    private var firstIndex: Int = 0
    /**
     * Absolute index of the last card on the current page; together with firstIndex it tells
     * scrollToAweme whether a target is already on the page.
     */
    private var lastIndex: Int = 0
    /**
     * Title width computed on the first bind and reused after that; bindData never clears it, so
     * later pages do not change it.
     */
    private var cachedTitleWidth: Float? = null
    /**
     * Read once per adapter; a negative value selects the lazy holders below, and any other value
     * selects the plain nullable fields.
     */
    private val experimentFlag = FeatureFlags52.mode
    private val awemeIndexMapLazy = if (experimentFlag < 0) LazyFactory.create { LinkedHashMap<String, Pair<Aweme, Int>>() } else null
    private val indexCounterLazy = if (experimentFlag < 0) LazyFactory.create { AtomicInteger(0) } else null
    private val cachedTitleWidthLazy = if (experimentFlag < 0) LazyFactory.create { calcCachedTitleWidth() } else null
    private val extraLazy = if (experimentFlag < 0) LazyFactory.create { 0 } else null

    /**
     * One LiveTypeConfigHolder per adapter, created on the first bind and handed to every holder
     * in onBindViewHolder.
     */
    private val holderTypeLazy = LazyFactory.create {
        LiveTypeConfigHolder(recyclerView)
    }
    private val auxLazy = if (experimentFlag < 0) LazyFactory.create { 0 } else null
    /**
     * Returns the current page only, not every result held in the map.
     */
    override fun getAwemes() = awemeList
    /**
     * A refresh wipes the session info, the map and the counter, so the new data gets indices from
     * zero. A non-refresh call, as in scrollToAweme, keeps the map, so the absolute indices
     * survive. Example: a refresh with aids a, b, c gives map {a:0, b:1, c:2}, counter 3,
     * firstIndex 0 and lastIndex 2.
     */
    override fun bindData(
        data: List<Aweme>,
        cardInfo: SearchCardInfo?,
        startIndex: Long?,
        isRefresh: Boolean,
        responseHash: String?
    ) {
        if (isRefresh) {
            this.searchSessionInfo = null
            getAwemeIndexMap().clear()
            getIndexCounter().set(ZERO_INDEX)
        }
        awemeList = data
        // The map is seeded from the page only when empty; later pages enter it through
        // onMoreLoaded, so a page rebind does not add entries again.
        if (getAwemeIndexMap().isEmpty()) {
            storeToFullMap(data)
        }
        firstIndex = ListProtector.get(data, ZERO_INDEX).let { getAwemeIndexMap()[it.aid] }?.second ?: -1
        lastIndex = ListProtector.get(data, data.size - 0x1).let { getAwemeIndexMap()[it.aid] }?.second ?: -1
        // eventParamsList is rebuilt in the same order as data, one entry per aweme, because
        // onBindViewHolder reads both lists by the same position.
        eventParamsList.clear()
        data.forEach {
            eventParamsList.add(SearchEventParams(it))
        }
        // The session info is created only when absent, so a page rebind from scrollToAweme keeps
        // the session's cursor and full aweme list.
        if (this.searchSessionInfo == null) {
            this.searchSessionInfo =
                SearchSessionInfo(cardInfo, searchContext, data, startIndex ?: 0L, responseHash)
        }
        notifyDataSetChanged()
    }

    companion object {
        const val ZERO_INDEX = 0x0
    }

    /**
     * Notified in scrollToAweme just before the list scrolls and the detail page opens.
     */
    var detailExitListener: LiveDetailExitListener? = null

    /**
     * Created during construction and stored on the data holder at once, so the holder has it
     * before any card is bound.
     */
    private val sharedHeaderBinder = SharedHeaderBinder(recyclerView).also { searchDataHolder.headerBinder = it }


    /**
     * Falls back to a field created on the first call when no lazy counter exists, so repeated
     * calls return the same counter.
     */
    private fun getIndexCounter(): AtomicInteger {
        return indexCounterLazy?.value ?: indexCounter ?: AtomicInteger(ZERO_INDEX).also { indexCounter = it }
    }

    /**
     * Same fallback as getIndexCounter: the lazy map when experimentFlag is negative, otherwise a
     * map stored in awemeIndexMap on first use.
     */
    fun getAwemeIndexMap(): LinkedHashMap<String, Pair<Aweme, Int>> {
        return awemeIndexMapLazy?.value ?: awemeIndexMap ?: LinkedHashMap<String, Pair<Aweme, Int>>().also { awemeIndexMap = it }
    }

    /**
     * Measures titles at 15sp against a 142dp limit. Any title wider than that returns 284dp at
     * once. Otherwise the result is 252dp, plus 18dp if any title is non-empty. Example: one short
     * title among empty ones gives 270dp, and all empty titles give 252dp.
     */
    private fun calcCachedTitleWidth(): Float {
        val paint = Paint()
        paint.textSize = UnitUtils.spToPx(15f, recyclerView.context)
        var marginNum = 0
        awemeList.forEach { aweme ->
            val roomTitleNum = aweme.author?.roomTitle ?: ""
            if (marginNum == 0 && roomTitleNum.isNotEmpty()) {
                marginNum = 18
            }

            if (paint.measureText(roomTitleNum) > UnitUtils.dpToPx(142f, recyclerView.context)) {
                return UnitUtils.dpToPx(284f, recyclerView.context)
            }
        }
        return UnitUtils.dpToPx((252 + marginNum).toFloat(), recyclerView.context)
    }

    /**
     * Awemes with a null aid are skipped. A duplicate aid keeps its first index and does not
     * advance the counter. Example: counter at 3 and input [c, d] with c already mapped gives d
     * index 3 and leaves the counter at 4.
     */
    private fun storeToFullMap(awemeList: List<Aweme>) {
        awemeList.forEach { aweme ->
            aweme.aid?.let { aid ->
                getAwemeIndexMap().takeIf { !it.containsKey(aid) }?.put(aid, aweme to (getIndexCounter().getAndIncrement()))
            }
        }
        // Builds a message with the map size and the next index, then only returns the builder to
        // the pool.
        StringBuilderPool.release(StringBuilderPool.acquire().append("storeToFullMap, totalSize: ").append(getAwemeIndexMap()?.size).append(", lastIndex: ").append(getIndexCounter().get()))
    }

    /**
     * Grows the map and the session data but leaves awemeList and the shown cards unchanged. The
     * session's aweme list follows map insertion order, which matches absolute index order because
     * indices are handed out as entries are inserted.
     */
    override fun onMoreLoaded(
        newData: SearchLiveList,
        newAwemeList: List<Aweme>,
        isRefresh: Boolean
    ) {
        storeToFullMap(newAwemeList)
        searchSessionInfo?.apply {
            this.awemes = getAwemeIndexMap().values.map { it.first }
        }
        searchSessionInfo?.apply {
            this.cursor = newData.cursor
        }
    }

    /**
     * Checks every loaded result, including awemes not on the current page.
     */
    override fun containsAweme(aid: String) = getAwemeIndexMap().containsKey(aid)

    /**
     * Does nothing when the current page has one card or none, or when aid is not in the map.
     * Otherwise it brings the target onto the page, scrolls to it, opens its live detail and
     * reports it as clicked.
     */
    override fun scrollToAweme(aid: String) {
        if (awemeList.size <= 0x1)
            return
        // A target already between firstIndex and lastIndex needs no rebind; only one outside that
        // range loads a new page.
        getAwemeIndexMap()[aid]?.second?.let { currentIndex ->
            if (currentIndex > lastIndex || firstIndex > currentIndex) {
                // Rebind a page of up to ten cards ending at the target card.
                var leftIndex = currentIndex - 0xa + 0x1
                var rightIndex = currentIndex
                // Near the start there are not ten cards before the target, so the window becomes
                // the first ten cards instead. Example: target 4 with 30 loaded gives 0..9, while
                // target 25 gives 16..25.
                if (leftIndex < 0) {
                    leftIndex = 0x0
                    rightIndex = minOf(0x9, getAwemeIndexMap().size - 0x1)
                }
                // The end argument is rightIndex + 1, so the window includes the target card
                // itself.
                val pageAwemeList = PageListUtils.subList(
                    leftIndex,
                    rightIndex + 0x1,
                    getAwemeIndexMap().values.asSequence().map { it.first }.toList()
                )
                // isRefresh is false so the map and absolute indices stay, and a null cardInfo is
                // harmless because the existing session info is kept.
                bindData(pageAwemeList, null, null, false, null)
            }
            // index is the last match and awemeToScroll the first; they refer to the same card
            // when an aid appears once on the page.
            val index = awemeList.indexOfLast { it.aid == aid }
            var awemeToScroll = awemeList.firstOrNull { it.aid == aid }
            detailExitListener?.onExit()

            val layoutManager = recyclerView.layoutManager
            // Scrolling happens only with a LinearLayoutManager; the detail still opens either
            // way.
            if (layoutManager is LinearLayoutManager) {
                // When the fix injector is on, a locator ability found from the RecyclerView
                // positions the list; otherwise the session's list scroller does.
                if (ECFixInjector.isEnabled()) {
                    AbilityManager.get(
                        AbilityHostProvider.from(recyclerView, null),
                        BackFromDetailProvider.ISearchLiveExitLocatorAbility::class.java,
                        null
                    )?.locateToPosition(index)
                } else {
                    SessionResolver.resolve(recyclerView)?.listScroller?.scrollToPosition(index, null)
                }
            }
            LiveDetailRouter.open(
                awemeToScroll,
                recyclerView,
                searchContext,
                SearchFeedType.SEARCH_LIVE_FEED,
                false,
                false
            )
            itemClickListener.onItemClick(awemeToScroll)
        }
    }

    override fun getItemCount(): Int {
        // Both branches yield awemeList.size, since a size of 1 returns 1.
        return if (awemeList.size != 0x1) awemeList.size else 0x1
    }

    /**
     * Every card uses a single view type, so onCreateViewHolder never varies by type.
     */
    override fun getItemViewType(position: Int): Int = 0x1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        if (holder !is TopLiveProductViewHolder)
            return
        val aweme = ListProtector.get(awemeList, position)
        val eventParams = ListProtector.get(eventParamsList, position)
        val topHolder = holder

        topHolder.container = container
        val enterFrom = enterFrom
        val searchSessionInfo = searchSessionInfo
        // Negative experimentFlag reads the lazily computed width; otherwise the first bind
        // computes it and stores it in cachedTitleWidth.
        val maxWidth = if (experimentFlag < 0) {
            cachedTitleWidthLazy!!.value
        } else {
            cachedTitleWidth ?: calcCachedTitleWidth().also {
                cachedTitleWidth = it
            }
        }
        val logContext = searchSessionInfo?.searchContext
        // alasrc falls back to "live_card" when the card info has none. authorId calls toString on
        // a nullable value, so a missing author gives the text "null".
        if (logContext != null) {
            logContext.alasrc = if (searchSessionInfo?.cardInfo?.alasrc.isNullOrEmpty()) {
                "live_card"
            } else {
                searchSessionInfo?.cardInfo?.alasrc ?: ""
            }
            logContext.authorId = aweme.author?.let { UserIdHelper.getUid(it) }.toString()
        }
        aweme.author?.roomCover?.uri

        topHolder.aweme = aweme
        topHolder.getMobHelper()?.searchContext = logContext
        topHolder.getMobHelper()?.setEnterFrom(enterFrom)
        topHolder.getPlayTracker()?.position = topHolder.position
        topHolder.getLivePreviewView().bind(aweme, logContext)

        // A null title takes the shown branch with empty text. Only a non-null blank title, or an
        // aweme with the label, hides the title and uses the 8dp top margin instead of 4dp.
        val imagePadding = topHolder.imageBox.layoutParams as ViewGroup.MarginLayoutParams
        val roomTitle = aweme.author?.roomTitle
        if (roomTitle == null || !roomTitle.isBlank()) {
            if (!EcLabelChecker.hasLabel(aweme.commerceVideoAuthInfo?.ecSearchBoBcLabelText)) {
                imagePadding.topMargin = UnitUtils.dpToPx(4f, topHolder.itemView.context)
                    .toInt()
                topHolder.titleBox.text = RichTextBuilder().also {
                    it.append(
                        aweme.author?.roomTitle ?: ""
                    )
                }.text
                ViewOps.setTextVisibility(0, topHolder.titleBox)
            } else {
                ViewOps.setTextVisibility(8, topHolder.titleBox)
                imagePadding.topMargin = UnitUtils.dpToPx(8f, topHolder.itemView.context)
                    .toInt()
            }
        } else {
            ViewOps.setTextVisibility(8, topHolder.titleBox)
            imagePadding.topMargin = UnitUtils.dpToPx(8f, topHolder.itemView.context)
                .toInt()
        }
        // The avatar box is a fixed 20dp square whatever the title state; the layout params are
        // applied below.
        imagePadding.width = MathUtils.roundToInt(DimenUtils.dpToPx(20))
        imagePadding.height = MathUtils.roundToInt(DimenUtils.dpToPx(20))
        topHolder.userIcon.value?.let { ViewOps.setTuxTextVisibility(it, 8) }
        ViewOps.applyLayoutParams(topHolder.imageBox, imagePadding)
        topHolder.nicknameBox.value.text = aweme.author?.searchUserName

        // Starts from user_count and switches to total_user only when a top frame summary has a
        // non-zero id; missing values count as 0.
        topHolder.viewerCount =
            aweme.getNewLiveRoomDataExt()?.user_count ?: 0
        val topFrameId = aweme.getNewLiveRoomDataExt()?.topFrameSummary?.id
        if (topFrameId != null && topFrameId != 0L) {
            topHolder.viewerCount =
                aweme.getNewLiveRoomDataExt()?.total_user ?: 0
        }
        // The formatted viewer text and person icon are the default; the two selling-point types
        // below overwrite the text, and the likes type also swaps in a thumbs-up icon.
        topHolder.desc.value.text = ViewerCountFormatter.format(aweme)
        topHolder.liveIcon.value?.apply {
            val builder = IconSpec()
            builder.iconRes = R.raw.icon_person_fill
            builder.tintColorAttr = R.attr.er
            builder.width = MathUtils.roundToInt(DimenUtils.dpToPx(0xc))
            builder.height = MathUtils.roundToInt(DimenUtils.dpToPx(0xc))
            setTuxIcon(builder)
        }
        if (aweme.geccContentSellingPoint?.type == "ec_live_user_amount") {
            topHolder.desc.value?.text = aweme.geccContentSellingPoint?.text
        } else if (aweme.geccContentSellingPoint?.type == "live_likes_amount") {
            topHolder.liveIcon.value?.apply {
                val builder = IconSpec()
                builder.iconRes = R.raw.icon_thumbs_up_fill
                builder.tintColorAttr = R.attr.er
                builder.width = MathUtils.roundToInt(DimenUtils.dpToPx(0xc))
                builder.height = MathUtils.roundToInt(DimenUtils.dpToPx(0xc))
                setTuxIcon(builder)
            }
            topHolder.desc.value?.text = aweme.geccContentSellingPoint?.text
        }
        // With live event info the label comes from the live service's i18n helper by key;
        // otherwise it comes from a string resource.
        if (topHolder.aweme?.getNewLiveRoomDataExt()?.liveEventInfo != null) {
            topHolder.liveIncenter.value.text = ServiceManager.get().getService(ILiveOuterService::class.java).getI18nHelper().getText(topHolder.itemView.context, "pm_mt_live_events_live_consumer_live_events")
        } else {
            topHolder.liveIncenter.value.text = topHolder.itemView.context.resources.getString(2131844330)
        }

        topHolder.getProductCarrier()?.addBagIconIfNeed(holder.itemView.findViewById<LinearLayout>(R.id.ojx),
            topHolder.aweme?.isLiveHasProduct, false)

        // The cover is loaded only when the author has a room cover; otherwise this method leaves
        // the recycled image view untouched.
        val cover = holder.itemView.findViewById<SmartImageView>(R.id.lof)
        aweme.author?.roomCover?.let {
            val coverRequest = ImageLoader.load(ImageUrlConverter.convert(it))
            coverRequest.into(cover)
            coverRequest.listener = topHolder.builtInModifyV2
            ViewOps.display(coverRequest)
        }
        holder.itemView.outlineProvider = topHolder.defaultOutline.value
        val avatarRequest = ImageLoader.load(ImageUrlConverter.convert(aweme.author?.avatarThumb))
        avatarRequest.resize(ImageSize.of(0x64))
        avatarRequest.callerId("AbsCellViewHolder")
        // The placeholder colour is taken from a theme attribute, and 0 is used when it cannot be
        // resolved.
        if (AvatarPlaceholderSetting.isEnabled()) {
            avatarRequest.placeholder(ColorDrawable(ThemeColors.resolve(R.attr.bv, topHolder.itemView.context) ?: 0))
        }
        avatarRequest.into(topHolder.imageBox)
        avatarRequest.display()
        topHolder.cachedTitleWidth = maxWidth
        topHolder.bindLiveLabel(topHolder.itemView)

        // Three exclusive anchor paths follow: a dynamic anchor for non-ads with one, the product
        // entrance when the live logic and the holder's anchor are enabled, and the plain anchor
        // otherwise.
        val productsInfo = aweme.ecomAnchorViewObject
        val hasEcBoBc = EcLabelChecker.hasLabel(
            aweme.commerceVideoAuthInfo?.ecSearchBoBcLabelText
        )
        val hasDynamicAnchor =
            aweme.isAd.not() && DynamicAnchorChecker.hasAnchor(productsInfo)
        val enableLiveLogic =
            aweme.isAd.not() && hasEcBoBc.not()

        if (hasDynamicAnchor) {
            val cardLogParam = productsInfo

            // An empty anchor payload only resets the anchor. Otherwise the event params, session
            // and adapter go to the holder first so the async loader can use them.
            if (cardLogParam.isNullOrEmpty()) {
                topHolder.handleLiveAnchor()
            } else {
                topHolder.handleLiveAnchor()
                topHolder.mEventParams = eventParams ?: SearchEventParams(aweme)
                topHolder.mSearchSessionInfo = searchSessionInfo
                topHolder.mLiveAdapter = this
                // runCatching turns malformed JSON into a null card log instead of an exception,
                // so the bind goes on.
                val cardLogResult = runCatching {
                    JsonParser.fromJson(cardLogParam, ViewObjectWrapper::class.java)?.commonLogParams?.cardLog
                }
                cardLogResult.exceptionOrNull()
                val cardLog = cardLogResult.getOrNull()
                aweme.aid
                cardLog?.isEmpty()
                Objects.toString(cardLog)
                topHolder.mCardLogParams = cardLog
                // Without an anchor view the card falls back to the plain anchor. With one,
                // mNeedRebindAnchor is set and the job is kept so a later bind on the other path
                // can cancel it.
                if (topHolder.liveAnchorView.value == null) {
                    topHolder.handleLiveAnchor()
                } else {
                    topHolder.mNeedRebindAnchor = true
                    val aid = aweme.aid
                    topHolder.mAnchorJob = topHolder.anchorScope.launch {
                        topHolder.loadDynamicAnchor(aid, aweme, cardLogParam)
                    }
                }
            }
        } else if (enableLiveLogic && topHolder.isLiveAnchorEnabled()) {
            // A holder reused from a dynamic-anchor card must be cleared first, or the old anchor
            // views, running tasks and stored params would show on this card.
            if (topHolder.mNeedRebindAnchor) {
                // Undo the dynamic anchor left over from a previous binding.
                topHolder.mNeedRebindAnchor = false
                topHolder.mAnchorJob?.cancel(null)
                topHolder.mAnchorJob = null
                topHolder.liveCoreLayout?.let {
                    val childCount = it.childCount
                    // Walking backwards keeps the indices of unvisited children valid while tagged
                    // views are removed; every untagged child is made visible again (0 is
                    // View.VISIBLE).
                    for (i in childCount - 1 downTo 0) {
                        val childView = it.getChildAt(i)
                        if (childView?.tag == "dynamic_anchor_view") {
                            ViewOps.removeChildAt(i, it)
                        } else if (childView != null) {
                            ViewOps.setViewVisibility(0, childView)
                        }
                    }
                }
                topHolder.setAnchorVisible(false)
                if (topHolder.isFromReuse) {
                    topHolder.setFromReuse(false, false)
                    topHolder.isFromReuse = false
                }
                topHolder.liveLotteryLogSet = null
                for (task in topHolder.anchorTasks) {
                    task.stop()
                }
                topHolder.anchorTasks = emptyList()
                topHolder.mCardLogParams = null
                topHolder.mEventParams = null
                topHolder.mSearchSessionInfo = null
                topHolder.mLiveAdapter = null
                topHolder.liveAnchorView.value?.release()
            }

            val productInfoe = eventParams?.aweme?.productsInfo
            // Without products the core layout is hidden (8 is View.GONE), the title shows and the
            // nickname gets 131dp or 155dp. With products it is the reverse, and the ecom view
            // receives a search ability and extra data that include this card's position.
            if (eventParams == null || productInfoe.isNullOrEmpty()) {
                if (LiveCardStyle.get() == 8) {
                    topHolder.setFromReuse(false, false)
                }
                topHolder.liveCoreLayout?.let { ViewOps.setLayoutVisibility(8, it) }
                ViewOps.setTextVisibility(0, topHolder.titleBox)
                topHolder.setTopRightAreaHidden(false)
                topHolder.nicknameBox.value.maxWidth =
                    MathUtils.roundToInt(DimenUtils.dpToPx(if (CompactTitleSetting.isEnabled()) 131 else 155))
                topHolder.enableEcomLiveModel = false
                if (topHolder.getEcomProductView() is IExtendedTopLiveProductView) {
                    (topHolder.getEcomProductView() as? IExtendedTopLiveProductView)?.setLiveProductSearchAbility(
                        null
                    )
                }
            } else {
                topHolder.liveCoreLayout?.let { ViewOps.setLayoutVisibility(0, it) }
                ViewOps.setTextVisibility(8, topHolder.titleBox)
                topHolder.setTopRightAreaHidden(true)
                if (LiveCardStyle.get() == 8) {
                    topHolder.setFromReuse(true, false)
                }
                if (topHolder.getEcomProductView() is IExtendedTopLiveProductView) {
                    (topHolder.getEcomProductView() as? IExtendedTopLiveProductView)?.setLiveProductSearchAbility(
                        LiveProductSearchAbilityImpl(eventParams, topHolder, searchSessionInfo, this)
                    )
                    (topHolder.getEcomProductView() as? IExtendedTopLiveProductView)?.bindExtraProductData(
                        searchSessionInfo,
                        topHolder.getLivePreviewView().getLivePlayerTag(),
                        StringBuilderPool.release(StringBuilderPool.acquire().append("a2270.b6880.c8929.d2722_i").append(topHolder.position).append("_w2405"))
                    )
                }

                topHolder.enableEcomLiveModel = true
            }
            // The will-show event goes out once per holder, because nothing in this adapter clears
            // mHasSendLiveProductWillShow.
            if (topHolder.enableEcomLiveModel && !topHolder.mHasSendLiveProductWillShow) {
                topHolder.mHasSendLiveProductWillShow = true
                val obj = JSONObject()
                obj.put("entrance_form", LiveCardMobHelper.getEntranceForm(topHolder.getProductCarrier()))
                EventLogger.onEvent("rd_ec_product_entrance_will_show", obj)
            }
            topHolder.getEcomProductView()?.bindProductData(eventParams, ProductCardScene.LIVE_AGGREGATED_CARD)
        } else {
            topHolder.handleLiveAnchor()
        }

        // Right-to-left layouts get mirrored border drawables so the live and normal borders stay
        // on the correct sides.
        if (LayoutDirectionUtils.isRtl(holder.itemView.context)) {
            (topHolder.liveBorder.value as View).setBackgroundResource(R.drawable.d6k)
            (topHolder.normalBorder.value as View).setBackgroundResource(R.drawable.d6m)
        } else {
            (topHolder.liveBorder.value as View).setBackgroundResource(R.drawable.d6i)
            (topHolder.normalBorder.value as View).setBackgroundResource(R.drawable.d6l)
        }

        // A negative backgroundBioId reads the radius from the holder's lazy value. Otherwise the
        // setting is cached on the holder, and a non-positive setting stores null, so the setting
        // is read again on the next bind and no corners are rounded.
        val bgRadius: Number? = if (topHolder.backgroundBioId < 0) {
            topHolder.cornerRadiusLazy.value as Number?
        } else {
            topHolder.radius ?: CornerRadiusSetting.get().takeIf { it > 0 }.also {
                topHolder.radius = it
            }
        }
        bgRadius?.let { radius ->
            val absPx = DimenUtils.dpToPx(radius)
            // The two borders are rounded on opposite corner pairs, and right-to-left swaps the
            // pairs so the outer corners stay rounded.
            if (LayoutDirectionUtils.isRtl(holder.itemView.context)) {
                ViewRoundingUtils.setCornerRadii(
                    (topHolder.liveBorder.value as View),
                    0f,
                    absPx,
                    absPx,
                    0f
                )
                ViewRoundingUtils.setCornerRadii(
                    (topHolder.normalBorder.value as View),
                    absPx,
                    0f,
                    0f,
                    absPx
                )
            } else {
                ViewRoundingUtils.setCornerRadii(
                    (topHolder.liveBorder.value as View),
                    absPx,
                    0f,
                    0f,
                    absPx
                )
                ViewRoundingUtils.setCornerRadii(
                    (topHolder.normalBorder.value as View),
                    0f,
                    absPx,
                    absPx,
                    0f
                )
            }
        }

        val fromGroupId = searchSessionInfo?.source
        val productInfo = eventParams?.aweme?.productsInfo
        var productNum: Int =
            if (eventParams != null && eventParams.aweme != null && productInfo != null) productInfo.size else 0
        var fromLiveRoomDataExt = aweme.getNewLiveRoomDataExt()
        var dropsRoomInfo = fromLiveRoomDataExt?.dropsRoomInfo

        var showEntrance = true
        var hideTopRightArea = true

        // A drops tag replaces the entrance only for non-ads without a usable product anchor. The
        // top-right area then stays visible unless the source is "game_rewards". Example: a drops
        // room reached from another source shows the top-right area.
        if (!aweme.isAd &&
            (!topHolder.isLiveAnchorEnabled() || productNum <= 0) &&
            dropsRoomInfo != null &&
            dropsRoomInfo.showDropsTag
        ) {
            showEntrance = false
            hideTopRightArea = fromGroupId == "game_rewards"
        }

        topHolder.setTopRightAreaHidden(hideTopRightArea)

        // The drops anchor type applies only when the entrance is suppressed; otherwise the
        // default type is used.
        topHolder.mLiveAnchorType = if (showEntrance) {
            DefaultAnchorType.INSTANCE
        } else if (dropsRoomInfo != null) {
            LiveAnchorType(dropsRoomInfo)
        } else {
            DefaultAnchorType.INSTANCE
        }

        val dataProvider = topHolder.getLivePreviewView().dataProvider
        // The lambda reads mLiveAnchorType when it is called, so a later change on the holder is
        // seen without rebinding.
        dataProvider.anchorTypeProvider = { topHolder.mLiveAnchorType }

        val lastFromGroupId = LiveCardMobHelper.getLastFromGroupId(topHolder.itemView)
        // Builds a diagnostic message about this bind and only returns the builder to the pool.
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("bind before show mob, aid=").append(aweme.aid)
                .append(", hasDynamicAnchor=").append(DynamicAnchorChecker.hasAnchor(aweme.ecomAnchorViewObject))
                .append(", cardLogParams=").append(topHolder.mCardLogParams).append(", lastFromGroupId=")
                .append(lastFromGroupId ?: "")
        )
        // Two show events are logged for each bind: a search result show and a live show, and only
        // the second carries the anchor type parameters.
        LiveCardMobHelper.logShow(
            "search_result_show", aweme, logContext, topHolder.position, topHolder.itemView,
            topHolder.layoutPosition,
            if (topHolder.enableEcomLiveModel) LiveCardMobHelper.getEntranceForm(topHolder.getProductCarrier()) else "",
            topHolder.viewerCount, lastFromGroupId, null, null, topHolder.mCardLogParams, 3072
        )
        val cardPosition = topHolder.position
        val itemView = topHolder.itemView
        val layoutPosition = topHolder.layoutPosition
        val entranceForm =
            if (topHolder.enableEcomLiveModel) LiveCardMobHelper.getEntranceForm(topHolder.getProductCarrier()) else ""
        val viewerCount = topHolder.viewerCount
        val logParams = LinkedHashMap<String, String>()
        AnchorTypeMobHelper.appendParams(logParams, topHolder.mLiveAnchorType)
        LiveCardMobHelper.logShow(
            "livesdk_live_show", aweme, logContext, cardPosition, itemView, layoutPosition, entranceForm,
            viewerCount, lastFromGroupId, null, logParams, null, 5120
        )

        // The preview callback and the ready lambda capture this aweme, so each bind replaces the
        // previous card's callbacks.
        val previewCallback = LivePreviewCallback(topHolder, aweme, searchSessionInfo, this, logContext)
        ViewOps.setPreviewCallback(topHolder.getLivePreviewView(), previewCallback)
        val previewView = topHolder.getLivePreviewView()
        val liveCore = topHolder.getLivePreviewView().liveCore
        LivePreviewBinder.bind(previewView, aweme, liveCore) { topHolder.onLivePreviewReady(aweme) }

        val clickHandler = topHolder.createCardClickHandler(aweme, searchSessionInfo)
        topHolder.enableDoubleTap = true
        // The gesture listener wraps onPreviewTouch; enableDoubleTap is set just above, so the
        // double-tap handler is always attached here.
        val touchTarget: View = topHolder.getLivePreviewView()
        val touchListener = View.OnTouchListener { view, event -> topHolder.onPreviewTouch(view, event) }
        val context = touchTarget.context
        val gestureListener = LiveCardTouchListener(topHolder, context)
        if (topHolder.enableDoubleTap) {
            gestureListener.doubleTapHandler = CardDoubleTapHandler(topHolder, clickHandler)
        }
        gestureListener.touchListener = touchListener
        touchTarget.setOnTouchListener(gestureListener)

        // Old click bindings are cleared before the new listener is set. The button is then hidden
        // (8 is View.GONE), and later calls such as updateActionButton may change that.
        topHolder.tuxTextButton?.let { ClickUtils.bindClick(it, null) }
        topHolder.searchContext = logContext
        topHolder.tuxTextButton?.let {
            ViewOps.setClickListener(it, View.OnClickListener { view -> topHolder.onActionButtonClick(view) })
        }
        LivePreviewBinder.bindActionButton(topHolder.tuxTextButton)
        topHolder.tuxTextButton?.let { ViewOps.setButtonVisibility(it, 8) }
        topHolder.bindAdInfo(aweme)
        topHolder.updateActionButton()
        topHolder.tuxTextButton?.let {
            LayoutDirectionUtils.updateMargins(it, null, null, null, 0, false, 23)
        }
        // Non-ads hide the ad container. Live ads that are not ads keep the title and layout but
        // still get an ad binder; true ads also hide the title, core layout and top-right area.
        if (!aweme.isAd) {
            ViewOps.setGroupVisibility(8, topHolder.adContainer.value)
        }
        if (!aweme.isAd && !AdChecker.isLiveAd(aweme)) {
            topHolder.adBinder = null
        } else {
            topHolder.adBinder = AdBinderFactory.instance.create(LiveAdCallback(topHolder, aweme))
            if (aweme.isAd) {
                ViewOps.setTextVisibility(8, topHolder.titleBox)
                topHolder.liveCoreLayout?.let { ViewOps.setLayoutVisibility(8, it) }
                topHolder.setTopRightAreaHidden(aweme.isAd)
            }
            topHolder.adBinder?.bind()
        }
        topHolder.typeConfigHolder = holderTypeLazy.value
        // Once position 0 is bound, the data holder is told after the view's next layout pass, but
        // only while the fix injector is off.
        if (position == 0 && !ECFixInjector.isEnabled()) {
            HandlerHook.viewPost(holder.itemView, Runnable { searchDataHolder.onFirstCardBound() })
        }
    }

    /**
     * Every holder is a TopLiveProductViewHolder, whatever the view type, since getItemViewType
     * has a single value.
     */
    override fun onCreateViewHolder(group: ViewGroup, index: Int): RecyclerView.ViewHolder {
        val session = searchSession
        val searchDataHolder = searchDataHolder
        val itemView = LayoutInflaterCache.inflate(R.layout.f0f, group)
        if (RoundCardSetting.isEnabled()) {
            ViewRoundingUtils.clipToRoundRect(MathUtils.roundToInt(DimenUtils.dpToPx(0x4)), itemView)
        }
        val cardContainer = itemView.findViewById<ViewGroup>(R.id.sz6)
        // Styles 3 and 8 make the card container fill the parent width (-1 is MATCH_PARENT).
        if (LiveCardStyle.get() == 0x3 || LiveCardStyle.get() == 0x8) {
            val params = cardContainer.layoutParams as ViewGroup.MarginLayoutParams
            params.width = -0x1
            ViewOps.applyGroupLayoutParams(cardContainer, params)
        }
        // The ecom product view is appended only when the provider supplies one that is a View;
        // otherwise the container keeps just its inflated children.
        val ecomProductView = cardContainer?.let {
            EcomSearchServiceProvider.get()?.getTopLiveProductViewProvider()?.getTopLiveProductView(it)
        } as? View
        if (ecomProductView != null) {
            cardContainer?.addView(ecomProductView)
        }

        val trafficReporter = TopLiveProductViewHolder(itemView, session, searchDataHolder, this, group)

        // The parent tag is set inside runCatching so a failing provider does not stop holder
        // creation.
        runCatching {
                trafficReporter.itemView?.setTag(R.id.ex3, ParentTagProvider.get(group))
        }
        trafficReporter.itemView.setTag(R.id.zp5, group.hashCode())
        // An inflated view that already has a parent is detached so the RecyclerView can attach
        // it. The setting defaults to true and stays true if reading it throws, and any other
        // exception is reported rather than thrown.
        try {
            if (trafficReporter.itemView.parent != null) {
                var catchCrash = true
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log("onCreateViewHolder getParent() != null crash hook, holder " + TopLiveProductViewHolder::class.java.name + " parent " + group.javaClass.name + " viewType " + index)
                    val parent = trafficReporter.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewOps.removeFromParent(trafficReporter.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            CrashHookReporter.report(e)
            ExceptionMonitor.report(e)
        }
        // Records the class name of the most recently created holder.
        ViewHolderTracker.lastCreatedHolder = trafficReporter::class.java.name
        return trafficReporter
}

}
