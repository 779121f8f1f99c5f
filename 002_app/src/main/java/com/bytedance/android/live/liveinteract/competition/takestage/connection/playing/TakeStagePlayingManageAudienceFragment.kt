/*
 * Shows a panel listing competition participants as seat rows in a RecyclerView, with a header
 * whose title and buttons depend on isStyleV3 and audiencePanelPhase. onViewCreated reads
 * isStyleV3, audiencePanelPhase, audienceList, highlightedUserId and isSecondHighlighted once to
 * choose binders and build the rows, so these must be set before the view is created. Scores come
 * from the latest CompetitionScoreChangeEvent in the fragment's data channel through getUserScore,
 * and later score events only rebind the rows already built. The header's extra button asks a
 * parent PanelObserver to exit the panel, and onDestroy releases diContainer and disposes
 * subscription.
 */
package com.bytedance.android.live.liveinteract.competition.takestage.connection.playing

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionScoreChangeEvent
import com.bytedance.mt.protector.impl.collections.ListProtector
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AudiencePhase
import app.ui.AudienceSelector
import app.ui.CoHostUser
import app.ui.CurrentUserProvider2
import app.ui.DataChannelProvider
import app.ui.DisableChangeItemAnimator
import app.ui.Disposable5
import app.ui.DividerBinder
import app.ui.DividerItem
import app.ui.FlagStore
import app.ui.GiftRecyclerView
import app.ui.Logger13
import app.ui.MultiTypeListAdapter
import app.ui.ObjectList
import app.ui.PanelConfig12
import app.ui.RankFormatter
import app.ui.ResourceUtils
import app.ui.ScoreEntry2
import app.ui.ScoreFormatter
import app.ui.SeatItem
import app.ui.SeatItemBinder
import app.ui.SeatItemClickListener
import app.ui.SectionTitleBinder
import app.ui.SectionTitleItem
import app.ui.ServiceLocator18
import app.ui.UserNameFormatter3
import app.ui.ViewUtils
import app.ui.ViewUtils4
import online.lihon.tiktok.R

class TakeStagePlayingManageAudienceFragment : TakeStagePlayingManageAudienceContract.AbsView() {

    @JvmField
    var recyclerView: GiftRecyclerView? = null
    @JvmField
    val adapter = MultiTypeListAdapter()
    @JvmField
    var selectCallback: ((AudienceSelector, Long) -> Unit)? = null
    /**
     * Participants used by both v3 paths; v1 ignores this list and reads linked users from
     * ServiceLocator18 instead.
     */
    @JvmField
    var audienceList: List<CoHostUser> = emptyList()
    /**
     * Only v1 reads this: during PLAYING, the user with this id is lifted into a titled block at
     * the top of the list.
     */
    @JvmField
    var highlightedUserId: Long = 0L

    // v3 state
    @JvmField
    var isStyleV3: Boolean = false
    /**
     * Together with isStyleV3, picks the header title, whether the guide view shows, the holder
     * style given to SeatItemBinder and how rows are ordered.
     */
    @JvmField
    var audiencePanelPhase: AudiencePhase = AudiencePhase.PLAYING
    /**
     * Read only in v3 PLAYING, where it marks the row at index 1 as isFirst.
     */
    @JvmField
    var isSecondHighlighted: Boolean = false

    /**
     * Assigned only on the v3 PLAYING path, to the recommended row built from audienceList index
     * 0.
     */
    @JvmField
    var topItem: SeatItem? = null
    /**
     * Seat rows in display order without titles or dividers; cleared and refilled on every
     * onViewCreated.
     */
    @JvmField
    val displayedItems = ArrayList<SeatItem>()
    /**
     * Disposed and set to null in onDestroy.
     */
    @JvmField
    var subscription: Disposable5? = null

    @JvmField
    var lastUpdateTime = 0L

    override fun buildHeaderState(): PanelConfig12 {
        val hs = PanelConfig12()
        
        // Only v3 gets distinct titles: FINAL_CALL and PLAYING each have their own string, while
        // FINAL_RESULT, any other phase and every v1 panel share the third one.
        hs.title = if (isStyleV3 && audiencePanelPhase == AudiencePhase.FINAL_CALL) {
            SpannableString.valueOf(ResourceUtils.getString(2131853528))
        } else if (isStyleV3) {
            if (audiencePanelPhase == AudiencePhase.FINAL_RESULT) {
                SpannableString.valueOf(ResourceUtils.getString(2131853547))
            } else if (audiencePanelPhase == AudiencePhase.PLAYING) {
                SpannableString.valueOf(ResourceUtils.getString(2131858936))
            } else {
                SpannableString.valueOf(ResourceUtils.getString(2131853547))
            }
        } else {
            SpannableString.valueOf(ResourceUtils.getString(2131853547))
        }
        hs.showDivider = false
        hs.showClose = true
        // The back button appears only in v1.
        hs.showBack = !isStyleV3
        hs.centerTitle = true

        val headerLayout = ViewUtils.from(context)?.let { inflater ->
            ViewUtils.inflate(inflater, R.layout.i1q, view as? ViewGroup, false)?.apply {
                // Taps within 500 ms of each other are throttled, and the exit request reaches
                // only a parent that implements PanelObserver; with any other parent the tap does
                // nothing.
                ViewUtils4.setOnThrottledClickListener(500L, this) {
                    val parentFragment = this@TakeStagePlayingManageAudienceFragment.parentFragment
                    if (parentFragment is PanelObserver) {
                        parentFragment.onPanelAction("panel_audience", "exit")
                    }
                }
            }
        }
        hs.rightView = headerLayout

        return hs
    }

    /**
     * Returns null when the fragment has no data channel, no score event has been posted yet, or
     * the event has no entry for userId; callers below treat null as a score of 0.
     */
    fun getUserScore(userId: Long): ScoreEntry2? {
        val dataChannel = DataChannelProvider.get(this) ?: return null
        val event = dataChannel.get(CompetitionScoreChangeEvent::class.java)
        return event?.scores?.get(userId)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpPSYnISoiZzsyIyA/PS40HELIOSLWsvJiE9LSY4ICA9ZjUgKDY6JiJiHS44LRY4KCg2GCktMCY9LwgtJy40LQQ5LSY2JiYpDz0yLygpJzs="
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.gkk, container, false) as? View
        // runCatching swallows any failure while wiring the view-tree lifecycle, ViewModel store
        // and saved-state owners and ActivityBinder, so the inflated view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription is cleared after disposal so a later onDestroy cannot dispose it a
        // second time.
        diContainer?.release()
        subscription?.let {
            ViewUtils4.dispose(it)
        }
        subscription = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started each time the view is created but released only in onDestroy.
        diContainer?.start()

        recyclerView = view.findViewById(R.id.ohu)
        val switchView = view.findViewById<View>(R.id.n5d)

        // A null flag value counts as not yet shown.
        val wasShown = FlagStore.finalCallGuideShown.getValue() == true
        Logger13.info("TakeStagePlayingManageAudienceFragment", "isStyleV3=$isStyleV3, audiencePanelPhase=$audiencePanelPhase, wasShown=$wasShown")

        // The guide shows only in v3 FINAL_CALL until the mkd view is tapped, which stores the
        // flag so later panels skip it.
        if (isStyleV3 && audiencePanelPhase == AudiencePhase.FINAL_CALL && !wasShown) {
            switchView?.let { ViewUtils4.show(it) }
            view.findViewById<View>(R.id.mkd)?.let {
                ViewUtils4.setOnThrottledClickListener(500L, it) {
                    FlagStore.finalCallGuideShown.setValue(true)
                    switchView?.let { sw -> ViewUtils4.hide(sw) }
                }
            }
        } else {
            switchView?.let { ViewUtils4.hide(it) }
        }

        recyclerView?.layoutManager = LinearLayoutManager(context)

        // Change animations are turned off only when the animator is a DisableChangeItemAnimator,
        // so the notifyDataSetChanged calls below then redraw rows without them.
        recyclerView?.itemAnimator?.let { rawAnim ->
            if (rawAnim is DisableChangeItemAnimator) {
                rawAnim.supportsChangeAnimations = false
            }
        }
        recyclerView?.adapter = adapter

        // Register selectable holder (shared between v1 and v3)
        val isV3Holder = isStyleV3 && audiencePanelPhase != AudiencePhase.PLAYING
        adapter.register(SeatItem::class.java, SeatItemBinder(SeatItemClickListener(this@TakeStagePlayingManageAudienceFragment), isStyleV3, isV3Holder))
        adapter.register(SectionTitleItem::class.java, SectionTitleBinder())
        // DividerItem rows are added only on the v3 PLAYING path, so its binder is needed only in
        // v3.
        if (isStyleV3) {
            adapter.register(DividerItem::class.java, DividerBinder())
        }

        val items: ArrayList<Any> = ObjectList()
        displayedItems.clear()

        val list = ServiceLocator18.getInstance().getLinkedUsers()

        if (isStyleV3) {
            if (audiencePanelPhase != AudiencePhase.PLAYING) {
                // v3 FINAL_CALL / FINAL_RESULT
                val sorted = audienceList.sortedWith(compareByDescending { getUserScore(it.userId)?.score ?: 0L })
                for (user in sorted) {
                    val score = getUserScore(user.userId)
                    // A missing rank shows as "0" here, whereas v1 passes the rank through
                    // RankFormatter.
                    val cp = score?.rank?.toString() ?: "0"
                    val score2 = ScoreFormatter.format(score?.score ?: 0L)

                    val item = SeatItem(
                        userId = user.userId,
                        avatar = user.userInfo?.avatar,
                        name = UserNameFormatter3.format(user.userInfo),
                        role = user.role,
                        cp = cp,
                        showScore = score2,
                        isMe = user.userId == CurrentUserProvider2.getUserId()
                    )
                    items.add(item)
                    displayedItems.add(item)
                }
            } else {
                // v3 PLAYING
                for ((i, user) in audienceList.withIndex()) {
                    val isSecond = isSecondHighlighted
                    // Index 0 is processed first while items is still empty, so inserting at 0, 1
                    // and 2 yields recommended row, divider, section title ahead of every later
                    // row.
                    val isRecommend = i == 0
                    // isFirst is set only for index 1 and only when isSecondHighlighted is true.
                    val isFirst = i == 1 && isSecond
                    val score = getUserScore(user.userId)
                    val score2 = ScoreFormatter.format(score?.score ?: 0L)

                    val item = SeatItem(
                        userId = user.userId,
                        avatar = user.userInfo?.avatar,
                        name = UserNameFormatter3.format(user.userInfo),
                        role = user.role,
                        isRecommend = isRecommend,
                        showScore = score2,
                        isMe = user.userId == CurrentUserProvider2.getUserId(),
                        isFirst = isFirst
                    )
                    if (isRecommend) {
                        topItem = item
                        items.add(0, item)
                        items.add(1, DividerItem())
                        items.add(2, SectionTitleItem(ResourceUtils.getString(2131853549)))
                        ListProtector.add(displayedItems, 0, item)
                    } else {
                        items.add(item)
                        displayedItems.add(item)
                    }
                }
            }
        } else {
            // v1
            for (user in list) {
                val isFirst = user.userId == highlightedUserId
                val score = getUserScore(user.userId)
                // showCp below depends on whether this formatted rank is non-empty.
                val cp = RankFormatter.format(score?.rank ?: 0L)
                val score2 = ScoreFormatter.format(score?.score ?: 0L)

                val item = SeatItem(
                    userId = user.userId,
                    avatar = user.userInfo?.avatar,
                    name = UserNameFormatter3.format(user.userInfo),
                    role = user.role,
                    showCp = ViewUtils4.isNotEmpty(cp),
                    cp = cp,
                    showScore = score2,
                    isMe = user.userId == CurrentUserProvider2.getUserId()
                )
                // A highlighted user in PLAYING is moved to the front between two section titles:
                // for linked users X, Y, Z with Y highlighted, rows become title, Y, title, X, Z,
                // and displayedItems becomes Y, X, Z.
                if (audiencePanelPhase == AudiencePhase.PLAYING && isFirst) {
                    items.add(0, SectionTitleItem(ResourceUtils.getString(2131853537)))
                    items.add(1, item)
                    items.add(2, SectionTitleItem(ResourceUtils.getString(2131853549)))
                    ListProtector.add(displayedItems, 0, item)
                } else {
                    items.add(item)
                    displayedItems.add(item)
                }
            }
        }

        // The whole list is replaced at once, so a full notifyDataSetChanged follows rather than
        // item-level updates.
        adapter.items = items
        adapter.notifyDataSetChanged()

        // Subscribe to score changes
        val dataChannel = DataChannelProvider.get(this)
        // Without a data channel no score updates are observed, and getUserScore above has already
        // returned null for every user.
        if (dataChannel != null) {
            // Each score change only rebinds the current rows while the fragment is added; the row
            // order and the score and rank strings stored in each SeatItem are not recomputed
            // here.
            dataChannel.observe(this, CompetitionScoreChangeEvent::class.java) {
                if (isAdded) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

}
