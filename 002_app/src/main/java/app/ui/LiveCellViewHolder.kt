/*
 * Binds one search-result card that lists a feed's collectionLive items, and exposes the card to
 * the search-cell, playback and position interfaces. bindData is the main path: it decides whether
 * the inner LiveCellHolder must be rebuilt, inflates it into containerView, then applies the
 * feed's list, load-more wiring, title, click handlers and show event. Playback calls are routed
 * by RevampFlag and FeatureFlagChecker2: when either flag is on they go to playerDelegate,
 * otherwise to the lazily created LiveCellState2. That state's player is assigned only by
 * bindData.
 */
package app.ui

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.callbacks.CardClickListener
import app.callbacks.DeferredPostRunnable
import app.callbacks.SearchParamsListener
import app.callbacks.ViewModelObserver
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.common.theme.activitybg.ActivityCardThemeViewModel
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import kotlin.jvm.internal.AwS257S0300000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import online.lihon.tiktok.R

/**
 * The holder keeps one LiveCellHolder across binds and replaces it only when the card's index or
 * alaSrc changes. Both getLiveState and getPlayState return the same lazily built state object.
 */
open class LiveCellViewHolder(
    view: View,
    ht: FragmentHost2,
    e4y: LiveCardTracker,
    fragment: Fragment
) : BaseSearchViewHolder(view, ht), SearchCellHost, PlaybackCell,
    HolderPositionAware {
    /**
     * Set by bindData and never cleared here, so once the holder has been bound, isBound reports
     * true.
     */
    var bound = false
    val pageContext: FragmentHost2 = ht
    val cardTracker: LiveCardTracker = e4y
    /**
     * Fallback position for getSafePosition when the adapter reports a negative position.
     */
    var boundPosition = 0
    /**
     * Compared with the inner holder's defaultResult to decide whether a rebind can reuse the
     * existing holder.
     */
    var alaSrc = ""
    val fragment = fragment
    var liveHolder: LiveCellHolder? = null
    /**
     * Built on first access, so the state exists only once a playback or state query asks for it.
     */
    val stateLazy: LazyValue = LazyFactory.create {
        LiveCellState2(view, this)
    }
    /**
     * Parent that receives the inflated live layout; it is emptied before each rebuild, so at most
     * one live item view is added per rebuild.
     */
    val containerView: ViewGroup = view.findViewById(R.id.v_u)

    var titleView: TuxTextView? = null
    var subtitleView: View? = null
    var moreContainer: LinearLayout? = null
    var badgeView: TuxTextView? = null
    var iconView: TuxIconView? = null
    var headerLayout: LinearLayout? = null
    var themeViewModel: ActivityCardThemeViewModel? = null

    val themeMode = FeatureFlags52.value
    /**
     * Non-null only when themeMode is negative, which is the only case where bindData dereferences
     * it with !!.
     */
    val themeLazy: LazyValue? = if (themeMode < 0) LazyFactory.create(AwS538S0100000_35_I1(this, 720)) else null

    /**
     * Top margin of 12dp, rounded to whole pixels, applied to headerLayout when the feed hides its
     * title.
     */
    val headerMargin = NumberUtils.roundToInt(DimenUtils.dp(12))

    val playerDelegate = PlayerDelegate(view)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The holder's own hashCode serves as its stable id.
     */
    final override fun getStableId(): Int = hashCode()

    final override fun isBound(): Boolean = bound

    final override fun isCellEnabled(): Boolean {
        return diContainer
    }

    final override fun bindAwemeWithCallback(aweme: Aweme?, callback: CellCallback2?) {
        CellActions.bindAweme(this, aweme, callback)
    }

    final override fun startPlayback() {
        // Either flag selects the delegate player; only when both are off does the legacy state
        // start playback.
        if (RevampFlag.isEnabled() || FeatureFlagChecker2.isEnabled()) {
            playerDelegate.startPlayback()
        } else {
            (stateLazy.value as LiveCellState2).start()
        }
    }

    final override fun pausePlayback() {
        playerDelegate.pausePlayback()
    }

    /**
     * In the legacy branch, position and progressInfo are not passed on, and onSeek is called with
     * no arguments.
     */
    final override fun seekTo(position: Long, progressInfo: LiveProgressInfo?) {
        if (RevampFlag.isEnabled() || FeatureFlagChecker2.isEnabled()) {
            playerDelegate.seekTo(position, null)
        } else {
            (stateLazy.value as LiveCellState2).onSeek()
        }
    }

    final override fun onTouch(event: MotionEvent) {}

    final override fun getSafePosition(): Int {
        // For example, if the holder is detached and adapterPosition is -1 while boundPosition is
        // 4, this returns 4.
        return if (adapterPosition < 0) {
            boundPosition
        } else {
            adapterPosition
        }
    }

    final override fun attachListener(eventListener: EventListener3) {
        CellEventHelper2.register(this, eventListener)
    }

    final override fun detachListener(eventListener: EventListener3) {
        CellEventHelper2.unregister(this, eventListener)
    }

    final override fun getAweme(): Aweme? = null

    final override fun getExtraInfo(): ExtraInfo? = null

    final override fun getSearchParam(): SearchResultParam? = null

    final override fun isStaticCell() = true

    final override fun getViewType(): Int = 72

    final override fun getCellHost(): SearchCellHost {
        return this
    }

    final override fun isFeedMode(): Boolean {
        // The exact negation of the playback routing condition, so feed mode coincides with the
        // legacy LiveCellState2 path.
        return !RevampFlag.isEnabled() && !FeatureFlagChecker2.isEnabled()
    }

    final override fun onCellRecycled() {}

    final override fun onCellDismissed() {}

    final override fun getDetectView() = itemView

    final override fun getItemView() = containerView

    final override fun isPlaying(): Boolean {
        return if (RevampFlag.isEnabled() || FeatureFlagChecker2.isEnabled()) {
            playerDelegate.isPlaying()
        } else {
            liveHolder?.isPlaying ?: false
        }
    }

    final override fun getLiveState(): CellState2 {
        return stateLazy.value as LiveCellState2
    }

    final override fun onPositionChanged(previousPosition: Int) {
    }

    final override fun getItemRoot(): View {
        return itemView
    }

    override fun onViewAttachedToWindow(view: View) {
        super.onViewAttachedToWindow(view)
        // The delegate receives a host only under RevampFlag; the host is found by walking up from
        // itemView.
        if (RevampFlag.isEnabled()) {
            FragmentUtils2.findHost(itemView, null, 3)?.let {
                playerDelegate.host = it
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        // The host is cleared before super runs, so the delegate holds no host once detachment
        // finishes.
        if (RevampFlag.isEnabled()) {
            playerDelegate.host = null
        }
        super.onViewDetachedFromWindow(view)
    }

    final override fun getPlayState(): CellState2 {
        return stateLazy.value as LiveCellState2
    }

    /**
     * The inner holder is rebuilt when none exists, when its stored index differs from
     * currentIndex, or when its defaultResult differs from alaSrc. For example, with 2 header
     * items and adapterPosition 5, currentIndex is 3; a holder built for index 3 with the same
     * alaSrc is reused.
     */
    open fun bindData(feed: SearchMixFeed, ea: SearchParams, i: Int, searchViewModel: ClickSearchViewModel?) {
        bound = true
        boundPosition = i
        val collectionLive = feed.collectionLive
        ea.docId = collectionLive?.docId.toString()
        alaSrc = feed.searchCardInfo?.alasrc.orEmpty()
        var currentHolder = liveHolder
        // The header count comes from the SearchFragment when SearchFlags is on, otherwise from
        // the current search info store; it is 0 when neither is available.
        val adapterStartIndex = if (SearchFlags.isEnabled()) {
            (fragment as? SearchFragment)?.getHeaderCount() ?: 0
        } else {
            AppContext2.of(itemView)?.getSearchInfoStore()?.current()?.headerCountProvider?.invoke() ?: 0
        }
        val currentIndex = adapterPosition - adapterStartIndex
        if (currentHolder == null || currentHolder.application != currentIndex || currentHolder.defaultResult != alaSrc) {
            ViewUtils.removeAllChildren(containerView)
            val adapterStartIndex = if (SearchFlags.isEnabled()) {
                (fragment as? SearchFragment)?.getHeaderCount() ?: 0
            } else {
                AppContext2.of(itemView)?.getSearchInfoStore()?.current()?.headerCountProvider?.invoke() ?: 0
            }
            // Unlike currentIndex, this uses the getSafePosition fallback, so a detached holder is
            // built for boundPosition minus the header count.
            val pos = (if (adapterPosition < 0) boundPosition else adapterPosition) - adapterStartIndex
            val layoutView = LayoutInflater2.inflate(
                if (RevampFlag.isEnabled()) R.layout.f7y else R.layout.f7x,
                itemView as ViewGroup
            )
            val liveItem = LiveCellItem(layoutView)
            val liveInfo = LiveCellHolder(
                liveItem,
                pageContext,
                cardTracker,
                layoutView,
                pos,
                alaSrc
            )
            containerView.addView(liveItem.itemView)
            bindHolderPlaceholder(liveInfo)
            // Gives the cell model a back-reference to this holder.
            liveInfo.getCellModel().ownerHolder = this

            titleView = itemView.findViewById(R.id.vkm)
            subtitleView = if (FeatureGate53.isEnabled()) null else itemView.findViewById<View>(R.id.nxh)
            moreContainer = itemView.findViewById(R.id.vn3)
            badgeView = itemView.findViewById(R.id.vn5)
            iconView = itemView.findViewById(R.id.vmv)
            headerLayout = itemView.findViewById(R.id.vam)
            // A negative themeMode uses the lazy view model. Otherwise the view model is fetched
            // from the page owner's provider once and cached in themeViewModel for later rebuilds.
            val viewModel = if (themeMode < 0) {
                themeLazy!!.value as ActivityCardThemeViewModel
            } else {
                themeViewModel ?: run {
                    ViewModelFactoryUtil.provider(pageContext.getOwner(), getScopeOwner()).get(ActivityCardThemeViewModel::class.java).also { themeViewModel = it }
                }
            }
            LiveDataUtils.observe(
                viewModel.getThemeInfo(),
                SAFHelper.getLifecycleOwner(itemView, getScopeOwner()),
                ViewModelObserver(this, 22)
            )
            // Padding applies only when the configured value is positive; it is converted from dp
            // and rounded before padding the title and the more row.
            ConfigProvider3.getTitlePadding().takeIf { it > 0 }?.let { padding ->
                ContentViewPadder.padText(
                    NumberUtils.roundToInt(DimenUtils.dp(padding)),
                    titleView
                )
                ContentViewPadder.padLayout(
                    NumberUtils.roundToInt(DimenUtils.dp(padding)),
                    moreContainer
                )
            }
            currentHolder = liveInfo
            liveHolder = liveInfo
        }
        currentHolder.animTextStickerView = adapter
        currentHolder.parentContainer = containerView
        val collectionLive2 = feed.collectionLive
        val cardInfo = feed.searchCardInfo
        val list = collectionLive2?.lives ?: emptyList()
        if (list.isNotEmpty()) {
            // Only the first live becomes firstAweme; with an empty list, firstAweme keeps its
            // previous value.
            currentHolder.getCellModel().firstAweme = ListProtector.get(list, 0) as Aweme
        }
        currentHolder.liveList = list
        if (!FeatureFlagChecker2.isEnabled()) {
            currentHolder.bindAdapter(currentHolder.abilityHost.value as RecyclerAdapter)
            ScrollMonitor.of("search_multi_live", false).attach(currentHolder.item.listView)
        }

        // The ability container is hidden with GONE on every bind, whether or not the holder was
        // rebuilt.
        ViewUtils.setVisibility(8, currentHolder.abilityContainer)
        if (!FeatureFlagChecker2.isEnabled()) {
            (currentHolder.abilityHost.value as LiveViewModel).dataChannel = currentHolder.animTextStickerView
            (currentHolder.abilityHost.value as LiveCardViewModel2).let {
                it.animTextStickerView = ea
                it.submitList(currentHolder.liveList ?: emptyList(), cardInfo, collectionLive2?.cursor, true, collectionLive2?.cardTitleType)
            }
            // When more pages exist, scrolling to the end triggers loading and the footer is
            // shown. Otherwise the end listener is cleared, so a reused holder keeps no load
            // callback from an earlier feed.
            if (feed.collectionLive?.isMore == true) {
                currentHolder.currentProgress.isEnable = true
                ViewUtils.setVisibility(0, currentHolder.footerView)
                currentHolder.currentProgress.setOnScrollThresholdHitListener { true }
                currentHolder.currentProgress.setOnScrollToEndListener(AwS257S0300000_35_I1(currentHolder, ea, feed, 10))
                currentHolder.currentProgress.setOnNestedScrollAcceptedListener {
                    true
                }
            } else {
                currentHolder.currentProgress.isEnable = false
                ViewUtils.setVisibility(8, currentHolder.footerView)
                currentHolder.currentProgress.setOnScrollToEndListener(null)
            }
        }
        (stateLazy.value as LiveCellState2).player = currentHolder.getPlayer()
        // Assigns the bound holder's player to the shared state, which is what the legacy
        // startPlayback path starts.
        updatePosition(adapterPosition)
        if (searchViewModel != null) {
            // Builds a tag from the first live's id; the resulting string is not used.
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("bindData")
                    .append(feed.collectionLive?.lives?.let { ListUtils3.firstOrNull(it) }?.aid)
            )
            val searchId = (AppContext2.of(itemView).getSearchInfoStore().current() as SearchInfo2).searchId
            val safePosition = getSafePosition()
            // The search model is created only once per inner holder, so later binds keep the
            // searchId and position captured the first time.
            if (currentHolder.searchModel == null) {
                currentHolder.searchModel = CellModelFactory.create(
                    searchViewModel,
                    searchId,
                    safePosition
                )
            }
        }

        feed.cardTitle?.takeIf { it.isNotEmpty() }?.let {
            // titleView is assigned in the rebuild branch, which the first bind always enters
            // because liveHolder starts null. An empty or null cardTitle falls back to the string
            // resource.
            titleView!!.text = feed.cardTitle
        } ?: run {
            titleView!!.text = itemView.context.resources.getString(R.string.goa)
        }
        // Only an explicit true hides the subtitle and adds headerMargin above the header; null or
        // false shows the subtitle with a zero top margin.
        if (feed.shouldHideTitle == true) {
            subtitleView?.let { ViewUtils.setVisibility(8, it) }
            ViewMarginUtils.updateMargins(headerLayout, 0, headerMargin, 0, 0, false, 16)
        } else {
            subtitleView?.let { ViewUtils.setVisibility(0, it) }
            ViewMarginUtils.updateMargins(headerLayout, 0, 0, 0, 0, false, 16)
        }
        // The more row is hidden when isMore is not true; this line itself never makes it visible.
        if (feed.collectionLive?.isMore != true) {
            ViewUtils.updateVisibility(8, moreContainer)
        }
        ViewUtils.setOnClick(moreContainer, CardClickListener(ea, this, feed, 3))
        ViewUtils.setOnSafeClick(titleView, SearchParamsListener(ea, 51))
        // The show event is posted only when the current card info does not ask to skip it.
        // Posting runs it later on itemView's message queue.
        if (!(AppContext2.of(itemView).getCardInfoStore().current() as CommentCardInfo).skipShowEvent
            && TextUtils.equals("search_result_show", "search_result_show")
            && TextUtils.equals("search_result_show", "search_result_show")
        ) {
            ViewPostHelper.post(itemView, DeferredPostRunnable(ea, feed, this, 12))
        }
        // cellType is set after bindSearchParams runs.
        bindSearchParams(ea)
        ea.cellType = "live_cell"
        if (!RevampFlag.isEnabled() && !FeatureFlagChecker2.isEnabled()) {
            // Attaching the item view happens only in feed mode, matching isFeedMode.
            CellActions.attachItemView(this, itemView)
        }
        // The touch area is expanded only while the more row is visible, so a hidden row gets no
        // enlarged hit area.
        if (moreContainer!!.visibility == View.VISIBLE) {
            TouchDelegateHelper.expand(moreContainer, null)
        }
    }
}
