/*
 * Drives one video cell in a direct-message media feed: it binds an Aweme, resolves the related
 * chat message, wires long press and cover image, reports chat entry and playback events, and
 * answers ability and view-model subscription requests for its components. bindAweme fills
 * rawAweme, convertedAweme and chatMessage, which onItemShown, getAweme, onPlayFailed and
 * createVideoItemParams later read, so bindAweme has to run before those paths yield full data.
 * Components reach each other through bindAbility, unbindAbility and getAbility, which share one
 * slot per ability type. The cell serves as its own lifecycle owner and receiver, and
 * onDestroyView releases what init added to the disposable bag.
 */
package com.ss.android.ugc.aweme.feed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import common.AbilityBinder
import common.AbilityHost
import common.AbilityLoadListener
import common.AbilityLocator
import common.AbilityOwner
import common.AccountService
import app.ui.ActualReceiver
import app.ui.AsyncValue
import app.ui.AwemeAuthorCheck
import common.AwemeFallback
import app.ui.AwemeStateUtils
import app.ui.BannerContext
import app.ui.CameraSendReporter
import app.ui.CellFeedHelper
import common.CellLifecycleCallback
import app.ui.CellLoadListener
import app.ui.CellTouchHelper
import common.ChatMessage
import app.ui.ContainerUtils
import common.DisposableBag
import common.EdgeSpeedupFlag
import common.EmptyCellArgs
import common.EventSender
import app.ui.FirstFrameInfo
import common.FiveArgFunction
import common.FourArgFunction
import app.ui.FragmentHolder
import app.ui.ImMessageStore
import app.ui.ImServiceHolder
import app.ui.LifecycleOwnerHolder
import app.ui.LongParser
import app.ui.LongPressBinder
import common.LongPressView
import common.MapUtils
import app.ui.MediaDetailDelayTracker
import common.MediaSafetyModel
import app.ui.MessageRepository
import common.PhotoFeatureGate
import common.PhotoHelper
import app.ui.PhotoSwapFlag
import common.PlayError
import app.ui.PlayListenerDispatch
import app.ui.PlayerViewFactory
import app.ui.ProtocolRegistry
import common.ReceiverHolder
import common.RepositoryLocator
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.SecondaryCellAbility
import app.ui.ShareDispatcher
import app.ui.SixArgFunction
import app.ui.StateSelector
import common.StoreLocator
import common.SubscribeConfig
import app.ui.SubscribeHelper
import common.Subscription
import common.TertiaryCellAbility
import common.ThreeArgFunction
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import common.Tuple5
import app.ui.ViewModelHost
import app.ui.ViewState
import common.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.bottom.BottomToastVM
import com.ss.android.ugc.aweme.feed.dm.BaseDMVideoCell
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.imMsgId
import com.ss.android.ugc.aweme.feed.model.mediaSafetyModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

/**
 * Implements several host interfaces at once, and most of their getters return the cell itself, so
 * subscriptions and abilities are tied to this cell's own lifecycle rather than to the hosting
 * fragment.
 */
class MediaVideoCell(private val cardState: FragmentHolder) : BaseDMVideoCell(cardState, EmptyCellArgs()), CellLifecycleCallback, OnUIPlayListener, ViewModelHost, AbilityOwner, ScopeProvider {

    /**
     * Holds the Aweme exactly as passed to bindAweme, and getAweme returns it; the other two
     * fields are derived from it during the same call.
     */
    private var rawAweme: Aweme? = null
    /**
     * Result of AwemeAuthorCheck.convert on rawAweme; it is what the base class, onItemShown and
     * the video params see.
     */
    private var convertedAweme: Aweme? = null
    /**
     * Assigned only when the converted Aweme's imMsgId parses to a number; in any other case the
     * value from an earlier bind stays in place.
     */
    private var chatMessage: ChatMessage? = null

    /**
     * Looked up lazily in isEdgeSpeedupEnabled and cached once found; a null lookup result is
     * retried on the next call.
     */
    private var edgeSpeedupAbility: EdgeSpeedupAbility? = null
    /**
     * Each field from here down to interactAreaSizeMobAbility is one ability slot: bindAbility
     * writes it, unbindAbility clears it, and getAbility reads it by class.
     */
    private var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
    private var photoModeAbility: IPhotoModeAbility? = null
    private var photoSlidesAbility: IPhotoSlidesAbility? = null
    private var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    private var slideIndicatorAbility: ISlideIndicatorAbility? = null
    private var commercePhotoSlideAbility: ICommercePhotoSlideAbility? = null
    private var carouselTranslationAbility: ICarouselComponentTranslationAbility? = null
    private var videoCellAbility: IVideoCellAbility? = null
    private var pauseTimeAbility: PauseTimeAbility? = null
    private var feedBarSearchAbility: FeedBarSearchAbility? = null
    private var secondaryAbility: SecondaryCellAbility? = null
    private var tertiaryAbility: TertiaryCellAbility? = null
    private var rootCellCommonAbility: RootCellCommonAbility? = null
    private var fcpMetaTagAbility: FcpMetaTagAbility? = null
    private var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null
    private var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null

    /**
     * Stays null until the first registration; entries may be null or repeated, and they are
     * notified only when a FeedBarSearchAbility is bound.
     */
    private var abilityLoadListeners: MutableList<AbilityLoadListener?>? = null

    /**
     * Collects the photo image receiver created in init so that onDestroyView can dispose of it.
     */
    private val disposables = DisposableBag()

    /**
     * Null when the layout has no view with this id; LongPressBinder and the edge-speedup
     * interceptor receive it as is.
     */
    private val longPressView: LongPressView?
    private var frameLayout: FrameLayout? = null
    /**
     * Taken from the card state and handed to LongPressBinder on every bind.
     */
    private val cellScope: CellTouchHelper
    /**
     * Made visible as soon as it is found in init.
     */
    private val loadingView: View?
    private val coverImage: ImageView?

    init {
        // Every view is resolved once here from the card's root view, so layouts without a given
        // id leave the matching field null.
        val view: View = cardState.view
        longPressView = view.findViewById<LongPressView?>(R.id.mediaLongPressView)
        frameLayout = cardState.view.findViewById<FrameLayout?>(R.id.player_container)
        // The player view is created only when a player container exists; otherwise it stays null.
        playerView = if (frameLayout != null) {
            PlayerViewFactory.create(frameLayout!!, cardState)
        } else null
        cellScope = cardState.cellScope
        loadingView = view.findViewById<View?>(R.id.video_loading_view)?.apply {
            ViewUtils.setViewVisibility(View.VISIBLE, this)
        }
        coverImage = view.findViewById(R.id.cover_image)
        view.findViewById<View?>(R.id.iv_translation_none)
        // With the photo feature enabled, bindPhotoImage may return a receiver that must be
        // disposed later, so it goes into the bag; the other branch sets up the cover image and
        // adds nothing to dispose.
        if (PhotoFeatureGate.isEnabled()) {
            val receiver = PhotoHelper.bindPhotoImage(viewParams.view.context, coverImage)
            if (receiver != null) {
                disposables.add(receiver)
            }
        } else {
            PhotoHelper.setupPhotoImage(viewParams.view.context, coverImage)
        }
    }

    /**
     * Does nothing for a null listener or a target type other than "aweme"; the BottomToastVM is
     * scoped to the fragment, so every cell in that fragment shares one instance.
     */
    override fun showBottomToast(player: CellLoadListener?) {
        if (player == null) return
        if (player.targetType != "aweme") return
        val vm = ViewModelProviders.of(cardState.fragment).get(BottomToastVM::class.java)
        ShareDispatcher.dispatch(player, CellFeedHelper(vm), 0L, feedAweme)
    }

    /**
     * Position changes need no handling here.
     */
    override fun onPositionChanged(offset: Int, position: Boolean) {}

    /**
     * Fixed identifier that the feed uses for this kind of cell.
     */
    override fun getCellType(): String {
        return "cell_dm_media_video"
    }

    /**
     * Order matters: the raw value is stored, converted and passed to the base class before the
     * message lookup. The lookup needs the converted imMsgId, and the long-press flag then reads
     * chatMessage.
     */
    override fun bindAweme(aweme: Aweme?) {
        rawAweme = aweme
        convertedAweme = AwemeAuthorCheck.convert(aweme)
        super.bindAweme(convertedAweme)
        // An absent or unparsable imMsgId gives null, which skips the repository lookup.
        val msgId = convertedAweme?.imMsgId?.let { LongParser.parse(it) }
        if (msgId != null) {
            chatMessage = RepositoryLocator.get(MessageRepository.DEFAULT)?.getMessageBySeq(msgId)
        }
        // The enable flag reads ((aweme non-null and converted non-null and IM author) or
        // PhotoSwapFlag) and the block below is true, because && binds tighter than ||. For
        // example, with PhotoSwapFlag on but no chat message found, the second part fails and the
        // flag is false.
        LongPressBinder.bind(
            longPressView,
            aweme,
            cellScope,
            hostActivity,
            eventParams.payload.eventType,
            (aweme != null && AwemeAuthorCheck.convert(aweme) != null &&
                AwemeStateUtils.isImAuthorAweme(AwemeAuthorCheck.convert(aweme)) || PhotoSwapFlag.isEnabled()) &&
                (aweme?.let { AwemeAuthorCheck.convert(it) }?.let {
                    // hasImMessage is asked about the raw Aweme, while the id check uses the
                    // converted one, and the chat message must report success status.
                    AwemeStateUtils.hasImMessage(aweme) &&
                        (it.imMsgId != null || it.imMsgId != "") &&
                        chatMessage?.isSuccessStatus == true
                } == true),
            false
        )
        // The cell intercepts long presses only when edge speedup is enabled; this is set again on
        // each bind and never removed here.
        if (EdgeSpeedupFlag.isEnabled()) {
            longPressView?.setLongPressInterceptor(this)
        }
    }

    /**
     * Delegates so that the override below, which swaps in the converted Aweme, also applies here.
     */
    override fun getVideoItemParams(aweme: Aweme?, visible: Boolean): VideoItemParams {
        return createVideoItemParams(aweme, visible)
    }

    override fun getConfigurationProtocols(
        host: AbilityHost?
    ): List<CellConfigurationProtocol<BannerContext, BaseCellContentComponent<out ActualReceiver?>?>?>? {
        // The protocols come from the registry by class, with the host passed through.
        return ProtocolRegistry.findProtocols(host, MediaVideoCellConfigurationProtocol::class.java, false)
    }

    override fun createVideoItemParams(aweme: Aweme?, visible: Boolean): VideoItemParams {
        // The base builds the params from the given Aweme; the `!!` throws if the base returns
        // null.
        val params = super.createVideoItemParams(aweme, visible)
        // The params carry the converted Aweme, so the player sees the same object as the base
        // binding.
        params!!.aweme = AwemeAuthorCheck.convert(aweme)
        return params
    }

    override fun isEdgeSpeedupEnabled(): Boolean {
        // With the flag off, the method returns false without any lookup.
        if (!EdgeSpeedupFlag.isEnabled()) return false
        if (edgeSpeedupAbility == null) {
            // The owner for the lookup is resolved from this cell through ContainerUtils.
            edgeSpeedupAbility = AbilityLocator.find(ContainerUtils.resolveOwner(this), EdgeSpeedupAbility::class.java, null)
        }
        return edgeSpeedupAbility != null && edgeSpeedupAbility!!.isAvailable()
    }

    override fun onItemShown(offset: Int) {
        // The base runs first; the rest applies only to a bound, converted Aweme.
        super.onItemShown(offset)
        if (convertedAweme == null) return
        // When the Aweme has no safety model, one is built from the chat message's uuid and
        // message id, using empty strings if no message exists, with all six flags false.
        val safetyModel = convertedAweme!!.mediaSafetyModel
            ?: MediaSafetyModel(
                chatMessage?.uuid ?: "",
                chatMessage?.msgId?.toString() ?: "",
                false, false, false, false, false, false
            )
        // The chat type is "filtered_message_request" only when the store finds the conversation's
        // message and it is risky; a missing store or message gives "chat".
        val chatType = StoreLocator.get(ImMessageStore.KEY)?.findMessage(chatMessage?.conversationId)?.let {
            if (it.isRisky) "filtered_message_request" else "chat"
        } ?: "chat"
        // Without fragment arguments, nothing is tracked.
        val args = cardState.fragment.arguments ?: return
        // Missing arguments default to "" for strings and -1 for chat_type. The masked flag is
        // isSafetyMask or isNudeMsg; for example, false and true gives masked true and nude true.
        ImServiceHolder.instance.cameraLogService().trackChatEnter(
            args.getString("conversation_id", ""),
            safetyModel.msgUuid,
            safetyModel.serverMsgId,
            chatType,
            args.getString("enter_method", ""),
            convertedAweme!!.awemeType,
            args.getInt("chat_type", -1),
            safetyModel.isSafetyMask || safetyModel.isNudeMsg,
            safetyModel.isNudeMsg
        )
    }

    override fun bindAbility(instance: Any?, type: Class<*>?) {
        // The `as X?` casts throw ClassCastException if the instance does not match its type key.
        when (type) {
            // A type with no slot is ignored by the when but still reaches AbilityBinder.bind
            // below.
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = instance as BottomSlideIndicatorAbility?
            IPhotoModeAbility::class.java -> photoModeAbility = instance as IPhotoModeAbility?
            IPhotoSlidesAbility::class.java -> photoSlidesAbility = instance as IPhotoSlidesAbility?
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility = instance as IPhotoSlidesEventDispatchAbility?
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility = instance as ISlideIndicatorAbility?
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = instance as ICommercePhotoSlideAbility?
            ICarouselComponentTranslationAbility::class.java -> carouselTranslationAbility = instance as ICarouselComponentTranslationAbility?
            IVideoCellAbility::class.java -> videoCellAbility = instance as IVideoCellAbility?
            PauseTimeAbility::class.java -> pauseTimeAbility = instance as PauseTimeAbility?
            FeedBarSearchAbility::class.java -> {
                // Only this ability triggers the registered load listeners, which run after the
                // slot is set.
                feedBarSearchAbility = instance as FeedBarSearchAbility?
                ScopeChecker.notifyLoadListeners(this, abilityLoadListeners, instance, type)
            }
            SecondaryCellAbility::class.java -> secondaryAbility = instance as SecondaryCellAbility?
            TertiaryCellAbility::class.java -> tertiaryAbility = instance as TertiaryCellAbility?
            RootCellCommonAbility::class.java -> rootCellCommonAbility = instance as RootCellCommonAbility?
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility = instance as FcpMetaTagAbility?
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility = instance as InteractAreaMobCommonAbility?
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility = instance as InteractAreaSizeMobAbility?
        }
        // Runs for every type, whether or not it has a slot.
        AbilityBinder.bind(this, instance, type)
    }

    override fun unbindAbility(instance: Any?, type: Class<*>?) {
        // The slot is cleared by type alone, and the passed instance is not compared with the
        // stored one.
        when (type) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = null
            IPhotoModeAbility::class.java -> photoModeAbility = null
            IPhotoSlidesAbility::class.java -> photoSlidesAbility = null
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility = null
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility = null
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = null
            ICarouselComponentTranslationAbility::class.java -> carouselTranslationAbility = null
            IVideoCellAbility::class.java -> videoCellAbility = null
            PauseTimeAbility::class.java -> pauseTimeAbility = null
            FeedBarSearchAbility::class.java -> feedBarSearchAbility = null
            SecondaryCellAbility::class.java -> secondaryAbility = null
            TertiaryCellAbility::class.java -> tertiaryAbility = null
            RootCellCommonAbility::class.java -> rootCellCommonAbility = null
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility = null
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility = null
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility = null
        }
        // Like binding, this runs for every type.
        AbilityBinder.unbind(this, instance, type)
    }

    override fun getAbility(type: Class<*>?): Any? {
        // Returns the slot's current value, which is null before binding or after unbinding; types
        // without a slot give null.
        return when (type) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility
            IPhotoModeAbility::class.java -> photoModeAbility
            IPhotoSlidesAbility::class.java -> photoSlidesAbility
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility
            ICarouselComponentTranslationAbility::class.java -> carouselTranslationAbility
            IVideoCellAbility::class.java -> videoCellAbility
            PauseTimeAbility::class.java -> pauseTimeAbility
            FeedBarSearchAbility::class.java -> feedBarSearchAbility
            SecondaryCellAbility::class.java -> secondaryAbility
            TertiaryCellAbility::class.java -> tertiaryAbility
            RootCellCommonAbility::class.java -> rootCellCommonAbility
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility
            else -> null
        }
    }

    /**
     * Scroll changes need no handling here.
     */
    override fun onScrollChanged(type: Int, isDown: Boolean) {}

    override fun getActualReceiver(): ActualReceiver? {
        // The cell is its own receiver for subscription callbacks.
        return this
    }

    /**
     * May be null when the layout has no cover image.
     */
    override fun getCoverImage(): ImageView? = coverImage

    override fun checkParentScope() {
        // Checks that the cell sits inside a VideoCellScope.
        ScopeChecker.check(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    override fun getAweme(): Aweme? {
        // Returns the unconverted Aweme; before any bind, a fallback from AwemeFallback is created
        // on each call.
        return rawAweme ?: AwemeFallback.create(this)
    }

    override fun getAwemeType(): Int {
        // Converts feedAweme and uses its type; a null conversion yields 502.
        return AwemeAuthorCheck.convert(feedAweme)?.awemeType ?: 502
    }

    override fun onDestroyView() {
        // The base teardown runs before the bag is disposed, which releases the photo image
        // receiver.
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onPlayFailed(pk: PlayError?) {
        // The listener dispatch happens first, then the report; both the error code and the
        // message's region may be null.
        PlayListenerDispatch.dispatchPlayFailed(this, pk)
        CameraSendReporter.reportVideoPlayFailed(pk?.errorCode, chatMessage?.sourceVregion)
    }

    override fun onRenderFirstFrame(model: FirstFrameInfo?) {
        // After the base handling, the first frame is recorded for the delay tracker and a
        // play-start event is sent.
        super.onRenderFirstFrame(model)
        MediaDetailDelayTracker.trackFirstFrame()
        (AccountService.service() as EventSender).sendEvent("dm_video_start_play", MapUtils.emptyParams())
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        // This method and the two below return the cell itself as its lifecycle owner and holder.
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder? {
        return this
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
        // The list is created on the first registration.
        if (abilityLoadListeners == null) {
            abilityLoadListeners = mutableListOf()
        }
        // Duplicates are kept, so a listener added twice is notified twice.
        abilityLoadListeners!!.add(listener)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
        // Removes one matching entry, and does nothing if no listener was ever registered.
        abilityLoadListeners?.remove(listener)
    }

    override fun <S : ViewState, A, B, C, D, E> AssemViewModel<S>.selectSubscribe(
        selector: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        selector4: StateSelector<S, out D>,
        selector5: StateSelector<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: Function1<Throwable, Unit>,
        onResult: SixArgFunction<in ActualReceiver?, in A, in B, in C, in D, in E, Unit>
    ): Subscription {
        // Each overload forwards to SubscribeHelper along with the cell and the view model, so
        // results arrive with this cell as receiver.
        return SubscribeHelper.subscribeWith5(this@MediaVideoCell, this, selector, selector2, selector3, selector4, selector5, config, onError, onResult)
    }

    override fun <S : ViewState, A, B, C, D> AssemViewModel<S>.selectSubscribe(
        selector: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        selector4: StateSelector<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: Function1<Throwable, Unit>,
        onResult: FiveArgFunction<in ActualReceiver?, in A, in B, in C, in D, Unit>
    ): Subscription {
        return SubscribeHelper.subscribeWith4(this@MediaVideoCell, this, selector, selector2, selector3, selector4, config, onError, onResult)
    }

    override fun <S : ViewState, A, B, C> AssemViewModel<S>.selectSubscribe(
        selector: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: Function1<Throwable, Unit>,
        onResult: FourArgFunction<in ActualReceiver?, in A, in B, in C, Unit>
    ): Subscription {
        return SubscribeHelper.subscribeWith3(this@MediaVideoCell, this, selector, selector2, selector3, config, onError, onResult)
    }

    override fun <S : ViewState, A, B> AssemViewModel<S>.selectSubscribe(
        selector: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: Function1<Throwable, Unit>,
        onResult: ThreeArgFunction<in ActualReceiver?, in A, in B, Unit>
    ): Subscription {
        // Unlike the others, this call passes the view model first, the cell second, and the
        // selectors last.
        return SubscribeHelper.subscribeWith2(this, this@MediaVideoCell, config, onError, onResult, selector, selector2)
    }

    override fun <S : ViewState, A> AssemViewModel<S>.selectSubscribe(
        selector: StateSelector<S, out A>,
        config: SubscribeConfig<AsyncValue<A>>,
        onError: Function1<Throwable, Unit>,
        onResult: Function2<in ActualReceiver?, in A, Unit>
    ): Subscription {
        return SubscribeHelper.subscribeWith1(this@MediaVideoCell, this, selector, config, onError, onResult)
    }

    override fun <S : ViewState, A> AssemViewModel<S>.selectSubscribeOnAsync(
        selector: StateSelector<S, out A>,
        config: SubscribeConfig<AsyncValue<A>>,
        onError: Function1<Throwable, Unit>,
        onResult: Function2<in ActualReceiver?, in A, Unit>
    ): Subscription {
        // Same as the single-selector form but routed through the async helper.
        return SubscribeHelper.subscribeAsyncOn<S, A>(this@MediaVideoCell, this, selector, config, onError, onResult)
    }

    override fun <S : ViewState> AssemViewModel<S>.subscribe(
        config: SubscribeConfig<S>,
        onError: Function1<Throwable, Unit>,
        onResult: Function2<in ActualReceiver?, in S, Unit>
    ): Subscription {
        // Subscribes to the whole state rather than to selected parts.
        return SubscribeHelper.subscribeModel(this@MediaVideoCell, this, config, onError, onResult)
    }

    override fun getUniqueOnlyDefault(): Boolean {
        // Always true for this cell.
        return true
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        // There is no separate receiver for the host view model.
        return null
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        // There is no host lifecycle owner, so the cell's own owner applies.
        return null
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver>? {
        // The cell holds its own receiver.
        return this
    }

    override fun getScopes(): List<Class<*>>? {
        // Each call returns a new list holding only VideoCellScope.
        return mutableListOf<Class<*>>(VideoCellScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>>? {
        // Parent scopes match the cell's own scopes, which is the class that checkParentScope
        // checks for.
        return mutableListOf<Class<*>>(VideoCellScope::class.java)
    }
}
