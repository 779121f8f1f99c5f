/*
 * Backs a gift-sending panel shown as a dialog leaf in a live room, holding its views, selection
 * state, gift id lists and lifecycle flags. isBusy decides whether sending is blocked by checking
 * the root view model's data channel first and then the risk-control settings against the current
 * user. resetState runs the base reset, restarts a preload collector in instant mode and then
 * subscribes to three send-limiting events on the data channel. onPanelShown and clearGifts react
 * to panel display and a running animation. The companion picks the coroutine context used for
 * event tracking from a live setting.
 */
package app.ui

import app.tasks.RefreshRunnable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.GiftLimitDisableEvent
import com.bytedance.android.livesdk.api.coin.incentive.UgPointsGiftEndEvent
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelBottomLeafViewModel
import com.bytedance.android.livesdk.gift.event.LiveGiftPanelSendDisableEvent
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.gift.model.RiskCtl
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelRefactorEventTrackingSetting
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS188S0000000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlinx.coroutines.JobSupport

class PurchaseFragmentPresenter : DialogLeaf(), PurchaseController, PanelHost, GiftClickListener {
    var isFromNle: Boolean = false
    val featureFlag: Int = FeatureFlags52.DEFAULT
    val eventScope: CoroutineContextHolder2
    val dispatcher: CoroutineContextHolder2
    var leafAdapter: GiftPanelAdapter3? = null
    var dataChannelHelper: GiftDataChannelHelper? = null
    var giftStateStore: GiftExposureTracker? = null
    var giftAnimator: RealTimeRequestGate? = null
    var recyclerView: GiftRecyclerView? = null
    var adapter: GiftPanelAdapter2? = null
    var debugButton: StyledTextView? = null
    var balanceChecker: LoadingView3? = null
    var errorView: GiftTabBarView? = null
    var animationView: AnimationView? = null
    var bagController: BagHolder? = null
    var areaItemDecoration: AreaItemDecoration? = null
    var pageIndex: Int = 0
    var hashtagSubtitle: String? = null
    var hashtagTitle: String? = null
    var detailView: GiftDetailView? = null
    var keepPreviousSelection: Boolean = false
    var isLoading: Boolean = false
    /**
     * Returned unchanged through visibleGiftIds, so callers of that property see this same list.
     */
    val pendingGiftIds: List<Long>
    var room: Room? = null
    var isAnchor: Boolean = false
    var senderResolver: SenderResolver? = null
    var closeButton: View? = null
    var headerView: View? = null
    var giftContainer: ViewGroup? = null
    var sideContainer: ViewGroup? = null
    var bannerContainer: ViewGroup? = null
    var contentView: GiftPanelHost? = null
    var isContentShown: Boolean = false
    var panelLayout: ConstraintLayout? = null
    var frameContainer: FrameLayout? = null
    var groupContainer: ViewGroup? = null
    var maxGiftCount: Int = 0
    var avatarView: View? = null
    var anchorView: View? = null
    var giftDialogState: BannerPalette? = null
    /**
     * Holds the collector started by resetState, which cancels it before launching a replacement,
     * so repeated resets do not stack collectors from this path.
     */
    var preloadJob: CoroutineJob? = null
    /**
     * Cached on first lookup in resetState and reused on later calls instead of asking the
     * provider again.
     */
    var bottomLeafViewModel: GiftPanelBottomLeafViewModel? = null
    /**
     * Only when true does resetState look up the bottom leaf view model and start the preload
     * collector.
     */
    val instantMode: Boolean
    var pageCount: Int = 0
    var pendingSend: Boolean = false
    var boosterNotice: GiftEvent? = null
    var boosterNoticeShown: Boolean = false
    var boosterEnabled: Boolean = false
    var isSelectionAllowed: Boolean = false
    var dismissCallback: Function0<Unit>? = null
    var blockSend: Boolean? = null
    var pendingItem: GiftListItem<out GiftData>? = null
    var pinnedGiftId: Long? = null
    /**
     * When null, or when its disableSendGift flag is false, isBusy returns false unless the data
     * channel already disables sending.
     */
    var riskControl: RiskCtl? = null
    var giftCatalogProvider: LineLimitTextView? = null
    var balanceView: View? = null
    var giftSender: ExpandableTextHolder? = null
    var avatarStatusView: AvatarView6? = null
    var hintText: TextView? = null
    var createTimeMillis: Long = 0L
    var hasShown: Boolean = false
    var lastGiftId: Long? = null
    var createCostMillis: Long = 0L
    var hasPendingRefresh: Boolean = false
    var hasLockedGift: Boolean = false
    var panelTracker: GiftPanelTracker? = null
    var sendAllowed: Boolean? = null
    var lastUpdateTime: Long = 0L
    /**
     * Exposed through shownGiftIds.
     */
    val pinnedGiftIds: List<Long>
    val historyGiftIds: List<Long>
    val lockedGiftIds: List<Long>
    var giftStates: Map<Long, GiftState>? = null
    var giftCounts: Map<Long, Int>? = null
    val stateHolder: PanelStateHolder
    var isUpdatePending: Boolean = false
    var forceRefresh: Boolean = false
    /**
     * Set to true by onPanelShown.
     */
    var isPanelReady: Boolean = false
    var requestStartTime: Long = 0L
    var requestEndTime: Long = 0L
    val colorSelection: ColorSelectionState
    var selectedPosition: Int = 0
    val maxCount: Int
    var giftPages: ArrayList<GiftPage>? = null
    val contextLazy: LazyValue
    val contextLazy2: LazyValue
    val lazyAnimator: LazyValue
    val lazyLayout: LazyValue
    val anchorLazy: LazyValue
    val lazyPanel: LazyValue
    var isFirstLoad: Boolean = false
    val selectedIndexData: MutableLiveValue<Int>
    val receiverUsersData: LiveValue<List<User>>
    val selectedIdData: MutableLiveValue<Long>
    val selectedCountData: MutableLiveValue<Int>
    var isRefreshing: Boolean = false
    var isLoaded: Boolean = false
    var enabled: Boolean = false
    val sendIntervalMs: Long
    var listeners: CopyOnWriteArraySet<Double>? = null
    val maxVisibleCount: Int
    val busy: AtomicBoolean
    val subscriptions: SubscriptionHolder
    val cacheStore: LazyValue
    val adapterLazy: LazyValue
    val giftCache: LazyValue
    val preDrawListener: GiftPanelPreDrawListener
    val dataStore: GlobalLayoutDispatcher2
    val refreshTask: RefreshRunnable
    val dataObserver: GiftPanelEventHandler
    var active: Boolean = false
    val config: GiftPanelStateAdapter
    val eventStore: LazyValue
    var tabIndex: Int = 0

    override var anchorIdText: String? = null

    // Sending is blocked by the data channel, or by risk control when the current user
    // is the first send-all receiver.
    override val isBusy: Boolean
        get() {
            // The data channel check comes first, so a disabled channel blocks sending even on the
            // host side or without risk control.
            val giftRootViewModel = getGiftRootViewModel()
            if (giftRootViewModel != null) {
                val liveDataChannel = giftRootViewModel.dataChannel
                if (liveDataChannel != null && ViewUtils4.isSendDisabled(liveDataChannel)) return true
            }
            val riskControl = riskControl
            // Risk control never blocks the host side; there, only the data channel check above
            // can return true.
            if (riskControl == null || !riskControl.disableSendGift || CurrentUserProvider3.isHostSide()) return false
            // Only the first send-all entry is considered; an empty list gives null, and the
            // method then returns false.
            val sendAllItem = ListUtils3.firstOrNull(CurrentUserProvider3.sendAllUsers()) as GuestUserItem?
            val charmSendAllUserItem = sendAllItem?.user
            // Compares ids, so if the first send-all user has id 42 and the signed-in user's id is
            // also 42 the result is true, and any other id gives false.
            return charmSendAllUserItem != null && charmSendAllUserItem.id == UserService.getInstance().user().currentUserId
        }

    override val visibleGiftIds: List<Long>
        get() = pendingGiftIds

    override val shownGiftIds: List<Long>
        get() = pinnedGiftIds

    override val leafZIndex: Int
        get() = GiftLeafType.GIFT_PANEL_LEAF.zIndex

    /**
     * Does nothing unless an animation view exists and is currently playing.
     */
    override fun clearGifts() {
        val current = animationView
        if (current != null && ViewUtils4.isPlaying(current)) {
            // Returns quietly when there is no anchor view, leaving the animation where it is.
            val anchor = anchorView ?: return
            val animationView2 = animationView ?: return
            // Moves the playing animation view to the anchor view's current x and y.
            GiftViewUtils.moveTo(animationView2, anchor.x, anchor.y, false)
        }
    }

    override fun onPanelShown() {
        // The flag is set before setPaused runs, so it already reads true during that call.
        isPanelReady = true
        setPaused(true, false)
    }

    override fun resetState() {
        // The base reset runs before the preload and event subscriptions are set up.
        super.resetState()
        if (instantMode) {
            // Takes the cached model if present; otherwise it resolves one from the provider's
            // fragment, but only while that fragment is added, and caches it. ViewModelProvider
            // scoped to the same fragment hands back the same instance on later lookups.
            val viewModel = bottomLeafViewModel ?: editPreviewApi?.let { provider ->
                provider.fragment.takeIf { it?.isAdded == true }?.let {
                    ViewModelProvider(it).get(GiftPanelBottomLeafViewModel::class.java).also { model ->
                        bottomLeafViewModel = model
                    }
                }
            }
            // A null model, such as when there is no provider or the fragment is not added, skips
            // the preload entirely.
            if (viewModel != null) {
                val job: JobSupport? = preloadJob
                // The old job is cancelled before the new one is assigned, so only the latest
                // collector stays referenced in preloadJob.
                job?.cancel(null)
                // The collector receives the view model and this presenter, and it runs in the
                // leaf's lifecycle scope.
                preloadJob = CoroutineLauncher.launch(getLifecycleScope(), null, null, GiftPanelCollector(viewModel, this, null), 3)
            }
        }
        // Skipped when there is no root view model or no data channel, so no send-limiting events
        // are observed in that case.
        getGiftRootViewModel()?.dataChannel?.apply {
            // Each of the three observers uses the provider's fragment as owner and routes its
            // event back to this presenter through the given handler object.
            observeEvent(editPreviewApi?.fragment, GiftLimitDisableEvent::class.java, AwS556S0100000_22_I1(this@PurchaseFragmentPresenter, 30))
            observeEvent(editPreviewApi?.fragment, LiveGiftPanelSendDisableEvent::class.java, AwS556S0100000_22_I1(this@PurchaseFragmentPresenter, 32))
            observeEvent(editPreviewApi?.fragment, UgPointsGiftEndEvent::class.java, AwS188S0000000_22_I1(this@PurchaseFragmentPresenter, 0))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        fun getEventScope(): CoroutineContextHolder2 {
            // With the tracking setting on, the IO dispatcher's tracking scope is returned;
            // otherwise the plain default context is used.
            return if (LiveGiftPanelRefactorEventTrackingSetting.enabled()) {
                val sw = Dispatchers2.DEFAULT
                IoDispatcher.DEFAULT.trackingScope()
            } else {
                Dispatchers2.DEFAULT
            }
        }
    }
}
