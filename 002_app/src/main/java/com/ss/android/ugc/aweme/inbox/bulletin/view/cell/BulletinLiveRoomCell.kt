/*
 * Drives a bulletin list cell that shows a live-room card. It lazily builds a LiveCardHelper over
 * a view stub and feeds it the bound item plus the live block state from
 * BulletinAutoPlayViewModel. It starts, resumes or stops inline playback as the cell resumes,
 * attaches, detaches and unbinds. Taps go back to the room already being watched, to the room
 * owner's profile when the stream has ended, or to a full-screen room launch. On first bind the
 * view model also runs a one-time check of whether the card owner is live. Live services come from
 * ServiceManager, either through a lazy or through a field cache, depending on
 * ServiceCacheConfig.mode.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import app.ui.ActivityScope
import app.ui.BulletinAutoPlayState
import app.ui.BulletinLiveItem
import app.ui.BulletinLogger
import app.ui.CellRoundingHolder
import app.ui.DebugLogger
import app.ui.DiffPayload
import app.ui.DimenUtils
import app.ui.EventBusRegistry
import app.ui.FragmentScope
import app.ui.ItemViewScope
import app.ui.LayoutParamsUtils
import app.ui.ListUtils
import app.ui.LiveCardHelper
import app.ui.LivePlayCallback
import app.ui.LivePlayConfig
import app.ui.LivePlayScene
import app.ui.LiveRoomHost
import app.ui.LiveRoomService
import app.ui.LongParser
import app.ui.NumberUtils
import app.ui.ParentArgumentsAcceptor
import app.ui.ParentScope
import app.ui.ServiceCacheConfig
import app.ui.SubscribeConfigs
import app.ui.SuccessResult
import app.ui.ViewUtils

import android.view.View
import android.view.ViewStub

import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinAutoPlayViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMediaViewModel
import com.ss.android.ugc.aweme.live.ILiveOuterService

import online.lihon.tiktok.R

import java.lang.ref.WeakReference

/**
 * Implements LiveRoomHost so the list can ask whether this cell is playing and can stop its card
 * from outside.
 */
class BulletinLiveRoomCell : BulletinBaseCell<BulletinLiveItem>(), LiveRoomHost {
    /**
     * Field cache for the live room service, filled on the first live tap when serviceCacheMode is
     * zero or more; the lazy path does not use it.
     */
    var liveRoomService: LiveRoomService? = null

    /**
     * Created once by initLazyWidgets or updateAbilityViews, whichever runs first; every other
     * method tolerates it being null.
     */
    var liveCardHelper: LiveCardHelper? = null

    /**
     * Read once per cell, so the choice between liveRoomServiceLazy and the liveRoomService field
     * stays fixed for the cell's life; a negative value selects the lazy path.
     */
    val serviceCacheMode: Int = ServiceCacheConfig.mode

    // The view model is resolved according to the scope the cell is hosted in.
    val vm: BulletinAutoPlayViewModel by run {
        val scope: Any = ItemViewScope
        val kClass = BulletinAutoPlayViewModel::class
        when (scope) {
            ActivityScope -> AssemVMLazy<BulletinAutoPlayViewModel>(
                { kClass.java }, { kClass.java.name }, { it },
                { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell },
                { }, { this@BulletinLiveRoomCell }, null, { this@BulletinLiveRoomCell }
            )
            is ParentScope -> {
                val ownerProducer = { this@BulletinLiveRoomCell }
                val hostProducer = { this@BulletinLiveRoomCell }
                // Owner lookup is deferred until a producer first runs, then shared by every
                // producer that needs the owner.
                val parentLazy = lazy { scope.findOwner(ownerProducer) }
                AssemVMLazy<BulletinAutoPlayViewModel>(
                    { kClass.java }, { kClass.java.name }, ParentArgumentsAcceptor(),
                    { parentLazy.value }, { parentLazy.value }, hostProducer,
                    { }, { parentLazy.value }, { parentLazy.value }, { parentLazy.value }
                )
            }
            // With the scope set to ItemViewScope, this branch is taken and the cell itself acts
            // as store owner and host, with no parent lookup.
            ItemViewScope -> AssemVMLazy<BulletinAutoPlayViewModel>(
                { kClass.java }, { kClass.java.name }, { it },
                { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell },
                { }, { this@BulletinLiveRoomCell }, null, { this@BulletinLiveRoomCell }
            )
            FragmentScope -> AssemVMLazy<BulletinAutoPlayViewModel>(
                { kClass.java }, { kClass.java.name }, { it },
                { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell },
                { }, null, null, { this@BulletinLiveRoomCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Built only in lazy mode; handleInteractionClick dereferences it with !! under the same
     * negative-mode test, so the two conditions must stay matched.
     */
    val liveRoomServiceLazy: Lazy<LiveRoomService?>? = if (serviceCacheMode < 0) {
        lazy { ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomService() }
    } else {
        null
    }

    /**
     * Handed to LiveCardHelper as a producer rather than a value, so this view model is resolved
     * only when the helper first asks for media.
     */
    private val _mediaVm: BulletinMediaViewModel by run {
        val scope: Any = ItemViewScope
        val kClass = BulletinMediaViewModel::class
        when (scope) {
            ActivityScope -> AssemVMLazy<BulletinMediaViewModel>(
                { kClass.java }, { kClass.java.name }, { it },
                { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell },
                { }, { this@BulletinLiveRoomCell }, null, { this@BulletinLiveRoomCell }
            )
            is ParentScope -> {
                val ownerProducer = { this@BulletinLiveRoomCell }
                val hostProducer = { this@BulletinLiveRoomCell }
                val parentLazy = lazy { scope.findOwner(ownerProducer) }
                AssemVMLazy<BulletinMediaViewModel>(
                    { kClass.java }, { kClass.java.name }, ParentArgumentsAcceptor(),
                    { parentLazy.value }, { parentLazy.value }, hostProducer,
                    { }, { parentLazy.value }, { parentLazy.value }, { parentLazy.value }
                )
            }
            ItemViewScope -> AssemVMLazy<BulletinMediaViewModel>(
                { kClass.java }, { kClass.java.name }, { it },
                { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell },
                { }, { this@BulletinLiveRoomCell }, null, { this@BulletinLiveRoomCell }
            )
            FragmentScope -> AssemVMLazy<BulletinMediaViewModel>(
                { kClass.java }, { kClass.java.name }, { it },
                { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell }, { this@BulletinLiveRoomCell },
                { }, null, null, { this@BulletinLiveRoomCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * False while no helper exists, so a cell whose widgets are not set up never reports playback.
     */
    override val isLivePlaying: Boolean
        get() = liveCardHelper?.canPlay() ?: false

    override fun initLazyWidgets() {
        super.initLazyWidgets()
        // The null check lets both setup hooks share one creation and keeps bindGestureCallback
        // from being attached twice.
        if (liveCardHelper == null) {
            val vs = itemView.findViewById<ViewStub>(R.id.d7f)
            liveCardHelper = LiveCardHelper(vs = vs, panel = commonAbility, autoPlayVm = vm, mediaProvider = { _mediaVm })
            bindGestureCallback()
        }
    }

    override fun stopLiveCard() {
        liveCardHelper?.stopPlay(null)
    }

    override fun subscribeViewModels() {
        super.subscribeViewModels()
        // Rebinds the card each time the live block state changes; skipped while no item is bound.
        vm.asyncSubscribe(BulletinAutoPlayState::liveBlockState, this, SubscribeConfigs.defaultConfig()) { blockState ->
            val current = item
            if (current != null) {
                liveCardHelper?.bindItem(current, blockState)
            }
        }
    }

    override fun updateAbilityViews() {
        super.updateAbilityViews()
        if (liveCardHelper == null) {
            val vs = itemView.findViewById<ViewStub>(R.id.d7f)
            liveCardHelper = LiveCardHelper(
                vs = vs,
                panel = commonAbility,
                autoPlayVm = vm,
                mediaProvider = { _mediaVm }
            )
            bindGestureCallback()
        }
    }

    override fun bindAvatarMargin(h: CellRoundingHolder, i: BulletinBaseItem) {
        avatarImg?.let { view ->
            h.roundingParams?.let { view.setRoundingParams(it) }
            val lp = LayoutParamsUtils.getMarginLayoutParams(view)
            // The 4 dp gap goes on the end side for creators and on the start side otherwise;
            // rounding params from the holder are applied first when present.
            if (isIdentityCreator) {
                lp?.marginEnd = NumberUtils.roundToInt(DimenUtils.dp2px(4))
            } else {
                lp?.marginStart = NumberUtils.roundToInt(DimenUtils.dp2px(4))
            }
            ViewUtils.setLayoutParams(view, lp)
        }
    }

    override fun handleInteractionClick(view: View?): Boolean {
        // Example: a current room id of 123 and a card room id of 123 return to that room instead
        // of relaunching it; missing ids become 0 and never match, because the card id must be
        // positive.
        if (commonAbility?.isLive == true) {
            // Same cache choice as set up by serviceCacheMode: the lazy in negative mode,
            // otherwise the field, fetched and stored on first use.
            val roomService = if (serviceCacheMode < 0) {
                liveRoomServiceLazy!!.value
            } else {
                liveRoomService ?: ServiceManager.get().getService(ILiveOuterService::class.java)
                    .getLiveRoomService().also { liveRoomService = it }
            }
            val currentLiveRoomId = roomService?.getCurrentRoom()?.id ?: 0L
            val itemRoomId = item?.liveRoomCard?.roomId ?: 0L

            if (currentLiveRoomId == itemRoomId && itemRoomId > 0L) {
                commonAbility?.backToLiveRoom()
                listViewModel.logItemClick(viewId = item?.itemId?.toString(),
                    action = "live_card",
                    item = item,
                    target = item?.author,
                    styleType = "click_live_card")
                item?.itemId?.let { listViewModel.markItemClicked(null, it, 9, null, null) }
                return true
            }
        }

        // Returns early when the base cell consumes the tap, so the logging and navigation below
        // happen only for taps it leaves unhandled.
        if (super.handleInteractionClick(view)) {
            return true
        }
        listViewModel.logItemClick(viewId = item?.itemId?.toString(),
            action = "live_card",
            item = item,
            target = item?.author,
            styleType = "click_live_card")
        item?.itemId?.let {
            listViewModel.markItemClicked(null, it, 9, null, null)
        }

        // Every path returns true, so a tap with no view context still counts as handled after
        // being logged.
        val ctx = view?.context ?: return true
        val card = item?.liveRoomCard
        val roomId = card?.roomId ?: 0L
        if (roomId > 0L) {
            // A finished stream, known from the card or from the helper, leads to the owner's
            // profile instead of the room; the route opens if either id is non-empty.
            if (card?.isFinished == true || liveCardHelper?.isFinished == true) {
                val secUserId = card?.roomStruct?.owner?.secUid
                val uid = card?.roomStruct?.owner?.uid
                if (!secUserId.isNullOrEmpty() || !uid.isNullOrEmpty()) {
                    SmartRouter.buildRoute(ctx, "aweme://user/profile/").run {
                        withParam("uid", uid)
                        withParam("sec_user_id", secUserId)
                        withParam("enter_from", "bulletin_board_page")
                        open()
                    }
                } else {
                    BulletinLogger.i("BulletinBaseCell", "jumpToProfile: secUid and uid is null")
                }
            } else {
                // The owner uid from the room struct wins and the card uid is the fallback; a
                // missing enter-from or enter-method becomes an empty string.
                val config = EnterRoomConfig()
                config.mRoomsData.userId = card?.roomStruct?.owner?.uid ?: card?.uid
                config.mRoomsData.roomId = roomId
                config.mRoomsData.enterFromMerge = liveCardHelper?.getEnterFrom() ?: ""
                config.mRoomsData.enterMethod = liveCardHelper?.getEnterMethod() ?: ""
                config.mRoomsData.enterType = "click"
                config.mLogData.anchorType = "click"
                config.mRoomsData.windowMode = "full_screen"
                ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomLauncher()
                    .watchLive(ctx, config, card?.roomData)
            }
        } else {
            // A room id of zero or below means there is no room to open, so the tap is logged and
            // swallowed.
            BulletinLogger.e("BulletinBaseCell", "singleClick: room data exception, $card")
            return true
        }
        return true
    }

    /**
     * -1 whenever the block state is not a SuccessResult, for example while it is still loading or
     * after it has failed.
     */
    val liveState: Int
        get() = ((vm.getState_2() as BulletinAutoPlayState).liveBlockState as? SuccessResult<Int>)?.value ?: -1

    override fun onResume(isInit: Boolean) {
        super.onResume(isInit)
        // Resumes the card on every resume, including the first.
        liveCardHelper?.resumePlayback()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        liveCardHelper?.resumePlayback()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // The reason string passed to stopPlay names the trigger that stopped the card.
        liveCardHelper?.stopPlay("onDetached")
    }

    override fun startPlay() {
        // Needs both a helper and a room struct; without either, a start request does nothing.
        val helper = liveCardHelper ?: return
        val roomStruct = helper.currentRoomStruct ?: return
        if (!helper.canPlay()) {
            "play_fail: ,reason=${null}, Err=${helper.hasError}, RM=${helper.isRemoved}, InLive=${helper.isInLive}, isFinished=${helper.isFinished}, errorCode =${helper.errorCode},  kickOut=${helper.isKickedOut}, isPrivate=${helper.isPrivate}, isPaidEvent=${helper.isPaidEvent}"
        } else if (!helper.isPlaying) {
            // Stops any leftover session first, so a fresh start always begins from a stopped
            // helper.
            helper.stopPlay("reset")
            val player = helper.mediaProvider()?.player
            if (player != null) {
                // Held weakly so the helper does not keep the media player alive; the listener is
                // attached only when a player exists.
                helper.playerRef = WeakReference(player)
                player.addListener(helper.playerListener)
            } else {
                helper.playerRef = null
            }
            // Marked as playing before startLive, so a second startPlay during startup is stopped
            // by the isPlaying guard.
            helper.isPlaying = true
            helper.playStartTime = 0L
            val playHelper = ServiceManager.get().getService(ILiveOuterService::class.java)
                .generateLivePlayHelper(LivePlayCallback(helper), LivePlayScene.SEARCH)
            playHelper.setEnterConfig(LivePlayConfig(helper.getEnterFrom(), helper.getEnterMethod(), "", null, false, true, 40))
            playHelper.startLive(true, roomStruct, helper.playContainer, false, null, "", false, null)
            // Kept on the helper, which owns this play session from here on.
            helper.livePlayHelper = playHelper
            "playLive: reason = ${null}"
        }
    }

    override fun onBindItemView(item: BulletinLiveItem) {
        super.onBindItemView(item)
        // Binds at once with the current liveState, or -1; later state changes arrive through the
        // subscription in subscribeViewModels.
        liveCardHelper?.bindItem(item = item, liveBlockState = liveState)
        val liveUser = item.liveRoomCard?.roomStruct?.owner ?: return

        val model = vm
        val uid = liveUser.uid
        val secUid = liveUser.secUid
        // The flag lives on the view model, so the check runs once per view model rather than once
        // per bind; it is set before the request, so rebinding during the check fires no second
        // request.
        if (!model.hasCheckedLive) {
            model.hasCheckedLive = true
            // A uid that does not parse as a long becomes 0.
            val userId = LongParser.toLongOrNull(uid) ?: 0L
            // Same lazy-versus-field choice as for the room service, driven by the view model's
            // own mode; a null checker ends the bind quietly.
            val checker = (if (model.serviceCacheMode < 0) {
                model.liveCheckerLazy!!.value
            } else {
                model.liveChecker ?: run {
                    val service = ServiceManager.get().getService(ILiveOuterService::class.java)
                    val fetched = service?.getUserLiveChecker()
                    model.liveChecker = fetched
                    fetched
                }
            }) ?: return
            // disposeOnClear ties the subscription to the view model's lifetime; results go to
            // onLiveStatusLoaded and errors to onLiveStatusFailed.
            checker.checkUserLive(userId, secUid)?.let { observable ->
                model.disposeOnClear(observable.subscribe(
                    { status -> model.onLiveStatusLoaded(status) },
                    { error -> model.onLiveStatusFailed(error) }
                ))
            }
        }
    }

    override fun onBindItemView(item: BulletinLiveItem, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
        // Only the first payload is checked; an empty list or a non-DiffPayload entry leaves just
        // the base bind.
        val payload = ListUtils.getOrNull(0, payloads) as? DiffPayload
            ?: return
        DebugLogger.d("payloads bind diff:$payload")
        // Rebinds the card only when the diff reports changed content.
        if (payload.changed) {
            liveCardHelper?.bindItem(item, liveState)
        }
    }

    override fun unBind() {
        super.unBind()
        // Stops playback, disposes the status subscription and resets the helper's flags so a
        // recycled cell starts clean for its next item, then unregisters the helper from the event
        // bus.
        liveCardHelper?.let { helper ->
            helper.stopPlay("unBind")
            helper.statusDisposable?.dispose()
            helper.statusDisposable = null
            helper.hasError = false
            helper.isRemoved = false
            helper.roomCheckTime = 0L
            helper.isPlaying = false
            helper.isInLive = false
            helper.isFinished = false
            EventBusRegistry.unregister(helper)
        }
    }
}
