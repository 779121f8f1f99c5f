/*
 * Binds one search-history row and handles taps on it. The init block inflates view stubs chosen
 * by experiment flags, and bind then fills whichever text view exists. When the text-layout style
 * is on, bind hands the text work off to a background task. bind also stores the session, source
 * and position fields that onHistoryClicked and openSearch later read for routing and event
 * logging. A tap either reopens a music page, navigates back, or starts a new search with extra
 * params picked per scene.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRouter
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.model.SearchHistory
import com.ss.android.ugc.aweme.search.pages.middlepage.historytag.ui.HistoryLiveLottieDrawable
import java.util.HashMap
import java.util.UUID
import online.lihon.tiktok.R

class SearchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Width available to the keyword: the screen width minus 88dp converted to whole pixels.
     */
    val maxWidth: Int =
            ScreenUtils.getScreenWidth(itemView.context) - DensityUtils.roundToPx(DimensionUtils.dpToPx(88))
    var textView: TuxTextView? = null
    var richTextView: TextLayoutView? = null
    var searchHistory: SearchHistory? = null

    var isHighlighted: Boolean = true
    var viewPosted: Boolean = false

    var itemPosition: Int? = null

    var searchSessionId: String = ""
    var searchFrom: String = ""
    var currentMusicId: String = ""

    var pageSource: String? = null

    var historyId: Long = 0L

    /**
     * The lazy providers defer building a value until first read. getMaxWidthPx reads
     * lazyMaxWidthPx.
     */
    val lazyItemViewValue = lazyFast(ItemViewValueProvider(itemView))

    val lazyMaxWidthPx = lazyFast(MaxWidthPxProvider(itemView))

    val lazyMusicIcon = lazyFast(MusicIconParamsProvider())

    val lazyClockIcon = lazyFast(ClockIconParamsProvider())

    /**
     * Built eagerly only under the icon-drawable style. Otherwise it stays null, and bind uses the
     * lazy icon params instead.
     */
    val musicNoteDrawable: TuxIconDrawable? = if (SearchHistoryStyleExperiment.useIconDrawable()) {
        TuxIconParams().apply {
            width = DensityUtils.roundToPx(DimensionUtils.dpToPx(16))
            height = DensityUtils.roundToPx(DimensionUtils.dpToPx(16))
            iconRes = R.raw.icon_music_note_s_alt_fill
            tintColorAttr = R.attr.a2i
        }.toDrawable(
            itemView.context
        )
    } else {
        null
    }

    val clockDrawable: TuxIconDrawable? = if (SearchHistoryStyleExperiment.useIconDrawable()) {
        TuxIconParams().apply {
            width = DensityUtils.roundToPx(DimensionUtils.dpToPx(16))
            height = DensityUtils.roundToPx(DimensionUtils.dpToPx(16))
            iconRes = R.raw.icon_clock_fill
            tintColorAttr = R.attr.a2i
        }.toDrawable(itemView.context)
    } else {
        null
    }

    val pendingState = StateHolders.create(null)

    /**
     * Kept so that a rebind can cancel the previous background text job before starting a new one.
     */
    var loadJob: CoroutineJob? = null

    var liveDrawable: HistoryLiveLottieDrawable? = null
    var iconView: TuxIconView? = null

    fun bind(
            searchHistory: SearchHistory?,
            searchSessionId: String,
            searchFrom: String,
            currentMusicId: String,
            pageSource: String?,
            isHighlighted: Boolean,
            position: Int?
    ) {
        // The fields are stored before any text work, because the background task receives this
        // holder, and later clicks read these fields.
        this.searchHistory = searchHistory
        this.searchSessionId = searchSessionId
        this.searchFrom = searchFrom
        this.currentMusicId = currentMusicId
        this.pageSource = pageSource
        this.isHighlighted = isHighlighted
        this.itemPosition = position

        val keyword = searchHistory?.keyword.orEmpty()
        val word = SpannableString(keyword)
        if (SearchHistoryStyleExperiment.useTextLayoutView()) {

            val innerWork: () -> Unit = HistoryTextBindTask(searchHistory, this, keyword, word)

            if (HistoryTagExperiment.enabled) {
                // Cancelling first leaves at most one launched job per holder. If the view has no
                // resolvable fragment scope, loadJob becomes null and the work does not run.
                loadJob?.cancel(null)
                loadJob =
                    ViewFragmentResolver.resolve(itemView)?.lifecycleScope
                        ?.launchJob(Dispatchers2.background) { innerWork() }
            } else {
                ThreadPools.backgroundExecutor().execute(innerWork)
            }
        } else if (!RichHistoryExperiment.isEnabled() && !HistoryTagExperiment.enabled) {
            // Plain path: neither the rich-history nor the tag experiment is on, so the keyword is
            // set without any tag.
            textView?.text = word
        } else if (RichHistoryTagChecker.hasTag(searchHistory, itemView)) {
            // The tag is a 4dp spacer followed by an icon or an animated drawable. It is passed as
            // the suffix kept visible when the keyword is ellipsized.
            val liveTag = SpannableStringBuilder()
            SpacingSpans.appendSpace(DensityUtils.roundToPx(DimensionUtils.dpToPx(4)), liveTag)
            val sceneId = SAFHelper.getSceneId(ContextUtils.getActivity(itemView.context), itemView)
            // A missing scene id falls back to 0, and a missing rich type falls back to NONE.
            val liveType = searchHistory!!.getRichType(sceneId ?: 0) ?: HistoryEventType.NONE.value

            // Only style 2 with a LIVE type uses the animated live drawable and starts it. Every
            // other combination gets the static icon for its type.
            if ((LiveHistoryExperiment.liveTagStyle.value as Number).toInt() == 2 &&
                    liveType == HistoryEventType.LIVE.value) {
                HistoryTagSpans.appendDrawable(
                        liveTag, liveDrawable as? Drawable,
                        this.itemView.context
                )
                liveDrawable?.setAnimating(true)
            } else {
                HistoryTagSpans.appendIcon(liveTag, HistoryTagSpans.iconOf(liveType), this.itemView.context)
            }

            (textView as? EllipsizeTextView)?.let {
                it.setEllipsisText(word, liveTag, true)
            }
        } else {
            (textView as? EllipsizeTextView)?.let {
                it.setEllipsisText(word)
            }
        }

        // A non-empty musicId shows the music note, and anything else shows the clock. iconView is
        // null when the icon stub was not inflated, so these calls then do nothing.
        if (SearchHistoryStyleExperiment.useIconDrawable()) {
            val drawable = if (StringUtils.isNotEmpty(searchHistory?.musicId)) {
                musicNoteDrawable
            } else {
                clockDrawable
            }
            iconView?.setImageDrawable(drawable)
        } else {
            val iconParams = if (StringUtils.isNotEmpty(searchHistory?.musicId)) {
                lazyMusicIcon.value
            } else {
                lazyClockIcon.value
            }
            iconView?.setTuxIcon(iconParams)
        }

        // The flag makes HistoryLayoutRunnable post once per holder, not on every rebind.
        if (!viewPosted) {
            viewPosted = true
            HandlerHook.viewPost(itemView, HistoryLayoutRunnable(this))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * The margin is applied only after the view has been laid out. Null views, such as ones
         * absent from the layout, are skipped.
         */
        fun applyInsetMargin(bottom: Int, view: View?) {
            if (view != null) {
                FragmentUtils.doOnLayout(view, InsetMarginAction(bottom, view))
            }
        }
    }

    /**
     * Stub inflation must come before the live drawable is created, because that drawable is
     * hosted on the inflated text view. It falls back to itemView when no text view exists.
     */
    init {
        val container = itemView.findViewById<View>(R.id.vfp)
        val iconStub = itemView.findViewById<ViewStub>(R.id.fs3)
        if (!HistoryIconExperiment.hideIcon()) {
            val iconContainer = iconStub.inflateStub()
            iconView = iconContainer.findViewById(R.id.ve8)
        }

        if (SearchHistoryStyleExperiment.useTextLayoutView()) {
            richTextView = itemView.findViewById<ViewStub?>(R.id.fs5)?.inflateStub()
                    ?.findViewById(R.id.tvl_his)
        } else {
            val stub = itemView.findViewById<ViewStub?>(R.id.fs4)
            if (!RichHistoryExperiment.isEnabled() && !HistoryTagExperiment.enabled) {
                textView =
                        stub?.inflateStub()
                                ?.findViewById(R.id.tv_his)
            } else {
                // The layout resource is swapped before inflation so the rich or tag path inflates
                // a different layout. The same text view id is then looked up in it.
                stub?.layoutResource = R.layout.f53
                textView = stub?.inflateStub()
                        ?.findViewById(R.id.tv_his)
            }
        }

        if (LiveHistoryExperiment.isEnabled()) {
            liveDrawable = HistoryLiveLottieDrawable(
                if (SearchHistoryStyleExperiment.useTextLayoutView()) richTextView ?: itemView else
                    textView ?: itemView
            )
        }

        // setTuxFont only reaches the plain text view; under the text-layout style, textView stays
        // null.
        textView?.setTuxFont(HistoryFonts.keywordFont())
        (HistoryLayoutConfig.itemSpacing.value as Number?)?.let { innerMargin ->
            val margin = DensityUtils.roundToPx(DimensionUtils.dpToPx(innerMargin))
            applyInsetMargin(margin, itemView)
            applyInsetMargin(margin, container)
            applyInsetMargin(margin, itemView.findViewById(R.id.fxd))
            applyInsetMargin(margin, textView)
            applyInsetMargin(margin, itemView.findViewById(R.id.o45))
        }
        itemView.findViewById<FrameLayout>(R.id.fxd).setClickAction(HistoryContainerClickAction)
        // The row starts fully transparent.
        ViewAlphaUtils.setAlpha(itemView, 0F)
        itemView.findViewById<TuxIconView>(R.id.m2f).setDebouncedClickAction(HistoryDeleteClickAction(this))
        itemView.addOnAttachStateChangeListener(HistoryAttachStateListener(itemView, this))
    }

    fun onHistoryClicked() {
        val keyword = searchHistory?.keyword.orEmpty()
        // The click is recorded before the null check, so a row without history still records its
        // position with an empty keyword.
        HistoryClickRecorder.record(layoutPosition, keyword)
        val searchedKeyword = searchHistory ?: return
        val musicId = searchedKeyword.musicId
        if (musicId.isNullOrEmpty()) {
            // Only non-music entries record a search event against historyId.
            SearchServiceProxy.instance.recordSearchEvent(historyId, "search_history", false)
        }
        // The same id goes to openSearch and to the click log, which ties the two together.
        val searchId = UUID.randomUUID().toString()
        if (StringUtils.isNotEmpty(musicId)) {
            // Tapping the music already being viewed navigates back rather than opening the same
            // page again. Other music ids open the music detail route with a separate process id.
            if (musicId == currentMusicId) {
                SAFHelper.navigateBack(FragmentFinder.findFragment(itemView), FragmentUtils.getHost(itemView))
            } else {
                val processId = UUID.randomUUID().toString()
                SmartRouter.buildRoute(itemView.context, "//music/detail")
                    .withParam("id", musicId)
                    .withParam("extra_music_from", "search_keyword_page")
                    .withParam("enter_method", "click_search_history")
                    .withParam("previous_search_query", QueryUtils.toPreviousQuery(searchedKeyword.keyword))
                    .withParam("process_id", processId).withParam("send_enter_mob", true)
                    .open(0, MusicDetailRouteCallback)
            }
        } else {
            openSearch(searchId, searchedKeyword.keyword, false)
        }
        // The original-music flag is logged as "1" or "0", and the remote flag is the negation of
        // isLocalHistory.
        SearchHistoryTracker.logHistoryEvent(
            searchSessionId,
            searchFrom,
            "click",
            searchedKeyword.keyword ?: "",
            layoutPosition,
            searchId,
            HistorySearchSource.resolve(searchedKeyword, itemView),
            searchedKeyword.enterMethod,
            searchedKeyword.timestamp,
            searchedKeyword.musicId != null,
            searchedKeyword.musicId ?: "",
            if (searchedKeyword.isOriginalMusic) "1" else "0",
            false,
            !searchedKeyword.isLocalHistory(),
            pageSource,
            searchedKeyword.getNewPostLabel(getMaxWidthPx()),
            false,
            null,
            itemPosition,
            isHighlighted
        )

        // This runs after logging. A null keyword returns here without adding to clickedKeywords.
        if (NewPostLimitExperiment.isEnabled()) {
            NewPostLimitHelper.clickedKeywords.add(
                searchedKeyword.keyword
                        ?: return
            )
        }
    }

    fun openSearch(
        requestId: String,
        keyword: String?,
        fromHistory: Boolean
    ) {
        val fragment = FragmentFinder.findFragment(itemView)
        val context = itemView.context
        var extraParams: HashMap<String, String>? = null
        var enterFromTracker: String? = null
        var newPostLabel: String? = null
        val searchHistory = searchHistory
        // extraParams stays null unless the rich-history experiment is on and a history entry
        // exists.
        if (RichHistoryExperiment.isEnabled() && searchHistory != null) {
            val safSceneId = SAFHelper.getSceneId(
                ContextUtils.getActivity(itemView.context), itemView
            )
            val index = safSceneId ?: 0
            // With tag data and the scene index 2, the params are chosen as follows. A true
            // visibility flag at index 2 gives null. If not, a missing info at index 2 gives
            // searchExtraParams. An intent type that differs from info.iconType gives null. A
            // limited keyword with a non-empty subtitle gives null. Every remaining case gives
            // searchExtraParams.
            extraParams = if (HistoryTagExperiment.enabled) {
                val richHisVisibleMap = searchHistory.richHisFlags
                if (richHisVisibleMap == null || searchHistory.richHisInfoMap == null) {
                    searchHistory.searchExtraParams
                } else {
                    if (richHisVisibleMap.get(index) == true) {
                        null
                    } else {
                        val info = searchHistory.richHisInfoMap.get(index)
                        when {
                            info == null -> {
                                searchHistory.searchExtraParams
                            }
                            searchHistory.historySearchIntentType != info.iconType -> {
                                null
                            }
                            NewPostLimitHelper.isLimited(searchHistory.keyword) -> {
                                if (!info.subTitle.isNullOrEmpty()) {
                                    null
                                } else {
                                    searchHistory.searchExtraParams
                                }
                            }
                            else -> {
                                searchHistory.searchExtraParams
                            }
                        }
                    }
                }
            } else {
                searchHistory.searchExtraParams
            }
        }

        if (RichHistoryExperiment.isEnabled()) {
            // The rich type is looked up at the scene id, or at DEFAULT_FLAG (0) when there is
            // none. That type is then mapped to the enter-from value passed to the search.
            enterFromTracker = RichHistoryTracking.enterFromOf(
                this.searchHistory?.getRichType(
                    SAFHelper.getSceneId(ContextUtils.getActivity(itemView.context), itemView)
                        ?: DEFAULT_FLAG
                )
            )
        }

        if (NewPostLimitExperiment.isEnabled()) {
            newPostLabel = this.searchHistory?.getNewPostLabel(getMaxWidthPx())
        }

        // fromHistory is passed as resetLoading. onHistoryClicked passes false.
        SearchLauncher.launchSearch(
            fragment = fragment,
            context = context,
            searchId = requestId,
            keyword = keyword,
            resetLoading = fromHistory,
            extraParams = extraParams,
            enterFrom = enterFromTracker,
            newPostLabel = newPostLabel
        )
    }

    fun getMaxWidthPx(): Int {
        // The lazy value is read as a Number and truncated to an Int.
        return (lazyMaxWidthPx.value as Number).toInt()
    }

}
