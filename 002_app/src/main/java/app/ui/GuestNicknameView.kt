package app.ui

import android.content.Context
import android.view.View
import Y.ConsumerDispatcher3
import Y.LinkMicVisibilityFunction
import app.lambda.NicknameClickListener
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestAllPanelFloatNickNameMinWidthSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestRevertFollowButton
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixLetsDanceNicknameRestoreSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixNicknameFollowStatusReInitSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS613S0100000_18_I1
import online.lihon.tiktok.R

class GuestNicknameView(
    context: Context,
    val channel: DataChannel,
    val linkMicManagerRef: WeakReference<LinkMicManager2>,
    config: ElementConfig,
    val guestWindowData: GuestWindowData
) : BaseLayoutElement(context, channel, config, null) {

    var letsDanceServiceCache: GameSession2? = null
    var user: User? = null
    var followButtonDelegateView: View? = null
    var followButton: CountdownTask? = null
    var nicknameView: AnimatedTextView? = null
    var zoomTipsView: AnimatedTextView? = null
    var containerView: View? = null
    var nicknameLayout: View? = null
    var stateSubscription: Subscription? = null
    var phaseSubscription: Subscription? = null
    var letsDanceShown: Boolean? = null
    val letsDanceServiceMode: Int = ServiceLookupConfig.mode
    var active: Boolean = true
    var lastFollowUserId = -1L
    val letsDanceServiceLazy: LazyValue? =
        if (letsDanceServiceMode < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(27)) else null
    val letsDanceStateListener = AwS613S0100000_18_I1(this, 1)
    val letsDancePhaseListener = AwS613S0100000_18_I1(this, 0)
    val followStatusControllerLazy: LazyValue = LazyFactory.create(AwS414S0200000_18_I1(config, this, 8))

    private val followButtonDelegate: View?
        get() = followButtonDelegateView

    private val followStatusController: FollowStatusController?
        get() = followStatusControllerLazy.value as FollowStatusController?

    // Plays the follow-complete animation once the button is no longer animating and is visible
    fun playFollowAnimation() {
        val button = followButton
        if (button != null && button.isPlaying()) {
            followButton?.stop()
        }
        val currentButton = followButton
        if (currentButton != null && !currentButton.isPlaying()) {
            if (followButton?.visibility == View.VISIBLE) {
                val target = followButton
                if (target != null) {
                    val request = ImageRequest5()
                    request.view = target
                    request.autoPlay = true
                    request.resource = ResourceConfig.get("tiktok_live_basic_resource", "tiktok_live_watch_resource_normal_1")
                    request.animationFile = getFollowBtnAnimationFileName()
                    request.listener = AnimationListener(this)
                    ImageLoader2.load(request)
                }
            }
        }
    }

    fun hideFollowButton() {
        val button = followButton
        if (button != null) {
            ViewHider2.hide(button)
            followButtonDelegate?.let {
                ViewHider2.hide(it)
            }
            followButtonDelegate?.isEnabled = false
        }
    }

    fun refreshFollowButton() {
        val controller = followStatusController
        if (controller != null) {
            val followed = controller.isFollowed()
            if (followed != null) {
                if (followed) {
                    hideFollowButton()
                    return
                }
                showFollowButton()
                return
            }
            return
        }
        hideFollowButton()
    }

    fun initFollowStatus() {
        val currentUser = user ?: return
        val userId = currentUser.id ?: return
        if (followStatusController == null) {
            val currentUserId = UserService.getInstance().user().currentUserId
            if (userId != currentUserId && !guestWindow.isEmpty) {
                val observable = UserFetcher.fetch(userId).subscribe(ConsumerDispatcher3(this, 16))
                val disposable = ObservableWrapper2(observable).observeOnMain().toDisposable()
                compositeDisposable.add(disposable)
                return
            }
            hideFollowButton()
            return
        }
        if (lastFollowUserId != userId) {
            val controller = followStatusController
            if (controller != null) {
                if (controller.cachedStatus == -1L) {
                    var status = -1L
                    val cachedUserId = controller.cacheLookup.lookup()
                    if (cachedUserId != null) {
                        val builder = StringBuilderPool.acquire().append("initByCache\uff0cuid=").append(cachedUserId)
                            .append(" followStatus:")
                        val statusCache = FollowStatusController.statusCache
                        LiveLogger.info(
                            "MultiGuestV3GuestMaskControllerV2",
                            StringBuilderPool.release(builder.append(statusCache[cachedUserId]))
                        )
                        val cached = statusCache[cachedUserId]
                        if (cached != null) {
                            status = cached
                        }
                    }
                    controller.cachedStatus = status
                }
            }
            followStatusController?.refresh(null, "isTriggerUpdateFollowStatus")
            lastFollowUserId = userId
        }
    }

    fun updateLetsDanceState() {
        var shown = false
        if (MultiGuestSocialGameLetsDanceSetting.config().participantLetsDanceEnabled && !guestWindow.isEmpty && guestWindow.isOccupied) {
            val snapshot = getLetsDanceService()?.latestPhase()
            if (snapshot != null && snapshot.phase != GamePhase.NONE) {
                val linkMicId = guestWindow.linkMicId
                shown = isLetsDanceActive(if (linkMicId != null) snapshot.letsDanceStates[linkMicId] else null)
            }
        }
        if (letsDanceShown == shown) {
            if (shown) {
                updateZoomTips()
            }
            return
        }
        letsDanceShown = shown
        if (shown) {
            showLetsDanceLayout()
            return
        }
        showNicknameLayout()
    }

    fun showFollowButton() {
        if (!MultiGuestRevertFollowButton.enable()) {
            if (user?.enigmaInfo?.isEnigmaMaskOn != true && guestWindowData.pageType == null) {
                val button = followButton
                if (button != null) {
                    if (!FollowShowChecker.isFollowReportable(button)) {
                        user?.let {
                            FollowReporter.report(it.id)
                        }
                    }
                    setFollowBtnImage(button)
                    ViewVisibility.setVisibility(0, button)
                    followButtonDelegate?.let {
                        ViewVisibility.setVisibility(0, it)
                    }
                    followButtonDelegate?.isEnabled = true
                    followButtonDelegate?.let {
                        ViewUtils.bindClickListener(NicknameClickListener(this, 14), it)
                    }
                }
                return
            }
        }
        followButton?.let {
            ViewHider2.hide(it)
        }
        followButtonDelegate?.let {
            ViewHider2.hide(it)
        }
        followButtonDelegate?.isEnabled = false
    }

    fun updateZoomTips() {
        val multiGuestExtra = guestWindow.multiGuestExtra
        if (multiGuestExtra != null) {
            val socialGameUser = multiGuestExtra.socialGameUser
            if (socialGameUser != null && socialGameUser.isEnlarged) {
                zoomTipsView?.let {
                    ViewVisibility.setVisibility(0, it)
                }
                return
            }
        }
        zoomTipsView?.let {
            ViewHider2.hide(it)
        }
    }

    fun updateNicknameMinWidth() {
        val layoutParams = nicknameView?.layoutParams as? ConstraintLayoutParams
        if (PanelCountChecker.check(RoomIdProvider.get())) {
            val seatCount = linkMicManagerRef.get()?.linkMicSeatCount?.value
            if (seatCount != null) {
                if (seatCount == 0) {
                    layoutParams?.matchConstraintMinWidth = ViewHider2.dpToPx(18)
                } else if (seatCount == 1) {
                    layoutParams?.matchConstraintMinWidth = 0
                }
            }
            nicknameView?.let {
                ViewUtils2.resetLayout(it)
                it.layoutParams = layoutParams
            }
        }
    }

    fun showLetsDanceLayout() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        val view: View? = ViewUtils.inflate(ViewUtils.context(context), R.layout.i36, this, true)
        if (view != null) {
            ViewUtils.bindClickListener(NicknameClickListener(this, 15), view)
        }
        zoomTipsView = findViewById(R.id.tv_lets_dance_zoom_tips)
        updateZoomTips()
        if (isRefine() && view != null) {
            view.setBackgroundResource(R.drawable.ef_)
        }
    }

    fun showNicknameLayout() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        zoomTipsView = null
        val view = ViewUtils.inflate(ViewUtils.context(context), R.layout.i37, this, true)
        nicknameLayout = view
        if (guestWindow.isEmpty) {
            view.background = null
        }
        nicknameView = findViewById(R.id.pzh)
        containerView = findViewById(R.id.lyt)
        val seatCount = linkMicManagerRef.get()?.linkMicSeatCount?.value ?: 0
        updateNicknameTextSize(seatCount)
        followButtonDelegateView = findViewById(R.id.iv7)
        followButton = findViewById(R.id.iwf)
        val controller = followStatusController
        if (controller != null) {
            controller.init()
        } else {
            hideFollowButton()
        }
        val posIdentity = guestWindow.posIdentity
        if (posIdentity != null && posIdentity.type == 1) {
            val value = posIdentity.value
            if (value != null) {
                if (PanelCountChecker.check(RoomIdProvider.get())) {
                    val manager = linkMicManagerRef.get()
                    if (manager != null) {
                        initFollowStatus()
                        val usersObservable = manager.findGuest(value, false, false)?.usersObservable
                        if (usersObservable != null) {
                            val subscription = ObservableCombiner.combineLatest(
                                usersObservable.users(),
                                manager.linkMicSeatCount.toObservable()
                            ).subscribeCombined(LinkMicVisibilityFunction(this, 0))
                            val disposable = ObservableWrapper2(subscription).observeOnMain().toDisposable()
                            compositeDisposable.add(disposable)
                        }
                    }
                } else {
                    val manager = linkMicManagerRef.get()
                    if (manager != null) {
                        val usersObservable = manager.findGuest(value, false, false)?.usersObservable
                        if (usersObservable != null) {
                            val subscription = usersObservable.filterPair(NicknameMatchPredicate.INSTANCE)
                                .subscribe(ConsumerDispatcher3(this, 17))
                            val disposable = ObservableWrapper2(subscription).observeOnMain().toDisposable()
                            compositeDisposable.add(disposable)
                        }
                    }
                }
            }
        }
        if (isRefine()) {
            view.setBackgroundResource(R.drawable.ef_)
        }
        val streamIdentity = guestWindow.posIdentity
        if (streamIdentity != null && streamIdentity.type == 1) {
            val value = streamIdentity.value
            if (value != null) {
                val manager = linkMicManagerRef.get()
                if (manager != null) {
                    val streamObservable = manager.findGuest(value, false, false)?.streamObservable
                    if (streamObservable != null) {
                        val subscription = streamObservable.users().observeOn(IoScheduler.schedulerMain())
                            .subscribe(ConsumerDispatcher3(this, 23))
                        val disposable = ObservableWrapper2(subscription).observeOnMain().toDisposable()
                        compositeDisposable.add(disposable)
                    }
                }
            }
        }
    }

    override fun getDataChannel(): DataChannel {
        return channel
    }

    override fun getElementType(): ElementType {
        return ElementType.NICKNAME
    }

    override fun getElementWidth(): Int {
        nicknameView?.let { return it.width }
        return 0
    }

    override fun getLayoutId(): Int? {
        return R.layout.i35
    }

    override fun getPriority(): ElementPriority {
        return ElementPriority(0, ViewHider2.dpToPx(MultiGuestAllPanelFloatNickNameMinWidthSetting.value()), 1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!MultiGuestSocialGameLetsDanceSetting.config().participantLetsDanceEnabled) {
            showNicknameLayout()
            return
        }
        if (BugFixLetsDanceNicknameRestoreSetting.isEnable()) {
            val linkMicId = guestWindow.linkMicId
            if (!guestWindow.isEmpty && guestWindow.isOccupied && linkMicId != null) {
                stateSubscription?.unsubscribe()
                stateSubscription = getLetsDanceService()?.subscribeState(linkMicId, letsDanceStateListener)
                phaseSubscription?.unsubscribe()
                phaseSubscription = getLetsDanceService()?.subscribePhase(letsDancePhaseListener)
            }
            updateLetsDanceState()
            return
        }
        if (!guestWindow.isEmpty && guestWindow.isOccupied && guestWindow.linkMicId != null) {
            stateSubscription?.unsubscribe()
            val service = getLetsDanceService()
            stateSubscription = if (service != null) {
                val linkMicId = guestWindow.linkMicId
                service.subscribeState(linkMicId ?: "", AwS613S0100000_18_I1(this, 2))
            } else {
                null
            }
        }
        if (!guestWindow.isEmpty && guestWindow.isOccupied) {
            val state = getLetsDanceService()?.latestPhase()?.letsDanceStates?.get(guestWindow.linkMicId)
            if (isLetsDanceActive(state)) {
                showLetsDanceLayout()
                return
            }
        }
        showNicknameLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        followStatusController?.stop()
        stateSubscription?.unsubscribe()
        if (BugFixLetsDanceNicknameRestoreSetting.isEnable()) {
            stateSubscription = null
            phaseSubscription?.unsubscribe()
            phaseSubscription = null
            letsDanceShown = null
        }
    }

    private fun setFollowBtnImage(button: CountdownTask) {
        button.setActualImageResource(R.drawable.f5u)
    }

    fun updateNicknameTextSize(seatCount: Int) {
        updateNicknameMinWidth()
        if (PanelCountChecker.check(RoomIdProvider.get()) && seatCount == 1) {
            nicknameView?.applyTextAppearance(R.style.a9u)
            nicknameView?.textSize = 10f
            return
        }
        if (PanelCountChecker.check(RoomIdProvider.get()) && seatCount == 0) {
            nicknameView?.applyTextAppearance(R.style.a9r)
        }
        val width = guestWindow.shapeDescriptor.bounds.width()
        updateNicknameMinWidth()
        if (width >= UnitConverter.dpToPx(64f).toInt()) {
            if (isRefine()) {
                nicknameView?.textSize = 10f
            } else {
                nicknameView?.textSize = 11f
            }
        } else {
            nicknameView?.textSize = 9f
        }
    }

    fun onGuestUsersChanged(list: List<GuestListItem2>) {
        if (list.isNotEmpty()) {
            ViewVisibility.setVisibility(0, this)
            val item = ListUtils3.firstOrNull(list)
            val guestUser = item?.user
            user = guestUser
            nicknameView?.text = UserNameFormatter2.format(guestUser)
            initFollowStatus()
        } else {
            ViewHider2.hide(this)
        }
        if (BugFixNicknameFollowStatusReInitSetting.isEnable()) {
            val controller = followStatusController
            if (controller != null) {
                val followed = controller.isFollowed()
                if (followed != null) {
                    if (!followed) {
                        showFollowButton()
                        return
                    }
                    hideFollowButton()
                }
            }
        }
    }

    fun onFollowStatusChanged(followStatus: Long, targetUser: User) {
        val controller = followStatusController
        if (controller != null) {
            controller.update(followStatus, targetUser)
            return
        }
        val userApi = UserService.getInstance().user()
        val params = FollowParamsBuilder()
        params.setUserId(targetUser.id)
        params.setFollowStatus(followStatus)
        userApi.follow(FollowRequest2(params)).observeOn(IoScheduler.schedulerMain())
            .subscribeWith(EmptyConsumer.INSTANCE, ErrorConsumer.INSTANCE)
    }

    private fun getFollowBtnAnimationFileName(): String {
        return "ttlive_user_info_follow_complete_1.webp"
    }

    // A negative mode resolves the service lazily; otherwise it is looked up once and cached
    fun getLetsDanceService(): GameSession2? {
        if (letsDanceServiceMode < 0) {
            return letsDanceServiceLazy!!.value as GameSession2?
        }
        var service = letsDanceServiceCache
        if (service == null) {
            service = ServiceRegistry.getService(ILiveDanceService::class.java).getGameSession()
            letsDanceServiceCache = service
        }
        return service
    }

    companion object {
        @JvmStatic
        fun isLetsDanceActive(stateHolder: LetsDanceStateHolder?): Boolean {
            return stateHolder != null && (
                stateHolder.state == LetsDanceState.READY ||
                stateHolder.state == LetsDanceState.JOINED
            )
        }
    }

}
