/*
 * Packs eighteen zero-argument callbacks into one Function0 class. Each instance stores an index
 * plus four untyped captured values, and invoke routes by that index to one static body in the
 * companion object, which casts the captured values back to the types it expects. A caller picks
 * one of the typed secondary constructors, whose four arguments land in captured1 to captured4 in
 * order, and must pass an index whose body expects those types; otherwise the casts throw
 * ClassCastException only when the lambda runs. The bodies cover gift panel leaf binding, view
 * model creation, chat tag and icon reporting, subscription payment, super fan renewal and dialog
 * opening. No body reassigns the captured fields, so an instance can be invoked repeatedly with
 * the same inputs.
 */
package kotlin.jvm.internal

import app.AndroidCompat
import app.BaseLambda
import app.CancelRenewalCallback
import app.ChatMessage
import app.ClassMapping
import app.ClassRef
import app.CollectionDefaults
import app.CommonChatMessage
import app.ConfigurableWidget
import app.ContextHolder
import app.ContractTiming
import app.DefaultRenewHandler
import app.EmptyItems
import app.EntranceItem
import app.EventBuilder
import app.Events
import app.ExchangeDialogArgs
import app.ExchangeDialogHost
import app.FeedChannelItem
import app.FeedItem
import app.FixedIconReporter
import app.FragmentHolder
import app.GiftLeafWidget
import app.GlobalLayoutCallback
import app.HostWidget
import app.IconContainer
import app.LaunchScope
import app.LeafAnimationBinder
import app.LeafBackgroundBinder
import app.LeafBadgeBinder
import app.LeafBinder
import app.LeafBinderGroup
import app.LeafChannelBinder
import app.LeafClickBinder
import app.LeafConfigBinder
import app.LeafCornerBinder
import app.LeafCountdownBinder
import app.LeafDescriptionBinder
import app.LeafDividerBinder
import app.LeafFeatureFlags
import app.LeafGuideBinder
import app.LeafIconBinder
import app.LeafIconStyleBinder
import app.LeafLabelBinder
import app.LeafLayoutBinder
import app.LeafLifecycleBinder
import app.LeafMarginBinder
import app.LeafPaddingBinder
import app.LeafPanelConfig
import app.LeafPanelStateBinder
import app.LeafPriceBinder
import app.LeafReportBinder
import app.LeafRoomStateBinder
import app.LeafRootStateBinder
import app.LeafSelectionBinder
import app.LeafStyleOverlayBinder
import app.LeafTagBinder
import app.LeafTextBinder
import app.LeafTipBinder
import app.LeafTitleBinder
import app.LeafViewModelBinder
import app.LeafVisibilityBinder
import app.LeafWidgetBinder
import app.LiveExtensions
import app.MessageTagReporter
import app.MessageTypes
import app.NetworkClient
import app.PackageRules
import app.PageStyle
import app.PayErrors
import app.PayListener
import app.PayOrder
import app.PayRequest
import app.PayRequestContext
import app.PayResult
import app.PayResultHandler
import app.PaymentChannel
import app.PrivilegeDetailComponent
import app.PurchaseCallback
import app.PurchaseMonitor
import app.PurchaseSession
import app.PurchaseStage
import app.PurchaseStatus
import app.PurchaseTimer
import app.PurchaseTracker
import app.RenewCompletion
import app.RenewHandler
import app.RenewPanelCallback
import app.RenewRequest
import app.RenewRequestInfo
import app.RenewResultCallback
import app.RenewScene
import app.RenewState
import app.RenewTask
import app.SchedulerTransformer
import app.ServiceRegistry
import app.SpaceActivityReporter
import app.SpaceActivityState
import app.SpaceIndicatorView
import app.StageResult
import app.StickerScene
import app.StringBuilders
import app.SubSpaceEntranceComponent
import app.SubscriptionPurchaseFlow
import app.SuperFanLogger
import app.SuperFanMethodParams
import app.SuperFanResultModel
import app.ViewModelExtension
import app.ViewModelFactoryOwner
import app.WalletRepository
import tasks.RenewalResultConsumer
import tasks.ViewPostRunnable
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.setting.LiveMinusOneScreenTipsInFeedSetting
import com.bytedance.android.live.wallet.viewmodel.exchange.LiveIncomeExchangeAndNoSendDialogVM
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityIndicator
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityInfo
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.cpc.LiveCPCViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorClusterSetting
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.api.FansClubApi
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.pgc.wallet.base.subscribe.PGCCreateContractResult
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidgetViewModel
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.subscription.pgc.api.bridge.SubscriptionSceneContext
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.fragment.SubSpaceFeedDialogFragment
import java.lang.ref.Reference
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse

/**
 * Zero-argument lambda whose body is chosen by [switchIndex]; the four captured values are
 * interpreted differently by each body.
 */
class LambdaDispatcher9 private constructor(
    @JvmField val switchIndex: Int,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
    @JvmField var captured3: Any?,
    @JvmField var captured4: Any?,
) : BaseLambda<Any?>(0), Function0<Any?> {

    /**
     * The argument types match the casts in invoke1: a host widget, a key provider, a view model
     * class reference and a one-argument reducer.
     */
    constructor(host: HostWidget?, keyProvider: Function0<*>?, viewModelClass: ClassRef<*>?, reducer: Function1<*, *>?, switchIndex: Int) :
        this(switchIndex, host, keyProvider, viewModelClass, reducer)

    /**
     * The argument types match invoke0, which opens the sticker props dialog.
     */
    constructor(scene: StickerScene?, channel: DataChannel?, manager: FragmentManager?, room: Room?, switchIndex: Int) :
        this(switchIndex, scene, channel, manager, room)

    /**
     * The argument types match invoke5, which passes all four straight into the exchange dialog
     * view model constructor.
     */
    constructor(host: ExchangeDialogHost?, context: Context?, args: ExchangeDialogArgs?, repository: WalletRepository?, switchIndex: Int) :
        this(switchIndex, host, context, args, repository)

    /**
     * The argument types serve invoke10. Note that invoke10 reads captured2 and captured3 as
     * FeedChannelItem.
     */
    constructor(indicatorView: SpaceIndicatorView?, item: FeedItem?, channelItem: FeedChannelItem?, state: SpaceActivityState?, switchIndex: Int) :
        this(switchIndex, indicatorView, item, channelItem, state)

    /**
     * The argument types match invoke17, where onShown runs after the feed dialog is built.
     */
    constructor(component: SubSpaceEntranceComponent?, entrance: EntranceItem?, manager: FragmentManager?, onShown: Function0<*>?, switchIndex: Int) :
        this(switchIndex, component, entrance, manager, onShown)

    /**
     * The argument types serve invoke6, which casts the fourth value to a plain Function1 before
     * handing it to the purchase callback.
     */
    constructor(flow: SubscriptionPurchaseFlow?, session: PurchaseSession?, result: PGCCreateContractResult?, onResult: ContractResultLambda?, switchIndex: Int) :
        this(switchIndex, flow, session, result, onResult)

    /**
     * The argument types serve invoke7 and invoke8, the two variants that deliver a payment
     * failure.
     */
    constructor(handler: PayResultHandler?, order: PayOrder?, payResult: PayResult?, requestContext: PayRequestContext?, switchIndex: Int) :
        this(switchIndex, handler, order, payResult, requestContext)

    /**
     * The argument types serve invoke14. The two lists must be index-aligned with the filtered tag
     * keys for id_params to be filled.
     */
    constructor(reporter: MessageTagReporter?, message: CommonChatMessage?, isShowList: List<*>?, dropReasons: List<*>?, switchIndex: Int) :
        this(switchIndex, reporter, message, isShowList, dropReasons)

    /**
     * The argument types serve invoke15, which forwards the map as extras.
     */
    constructor(reporter: FixedIconReporter?, message: ChatMessage?, icons: List<*>?, extras: Map<*, *>?, switchIndex: Int) :
        this(switchIndex, reporter, message, icons, extras)

    /**
     * The argument types serve invoke16, where the fourth list is the set of free slots that
     * limits how many icons count as shown.
     */
    constructor(reporter: FixedIconReporter?, message: CommonChatMessage?, icons: List<*>?, spaces: List<*>?, switchIndex: Int) :
        this(switchIndex, reporter, message, icons, spaces)

    /**
     * The argument types match invoke4, which detaches the layout listener and then posts work to
     * the container.
     */
    constructor(view: View?, listener: GlobalLayoutCallback?, container: FrameLayout?, child: View?, switchIndex: Int) :
        this(switchIndex, view, listener, container, child)

    /**
     * The argument types match invoke2, which builds the leaf binder group for the view.
     */
    constructor(view: View?, widget: GiftLeafWidget?, channel: DataChannel?, owner: LifecycleOwner?, switchIndex: Int) :
        this(switchIndex, view, widget, channel, owner)

    /**
     * The argument types serve invoke3 and invoke9. These differ from invoke1 by taking the
     * fragment directly and a two-argument reducer.
     */
    constructor(fragment: Fragment?, keyProvider: Function0<*>?, viewModelClass: ClassRef<*>?, reducer: Function2<*, *, *>?, switchIndex: Int) :
        this(switchIndex, fragment, keyProvider, viewModelClass, reducer)

    /**
     * The argument types serve invoke11, invoke12 and invoke13, which open the renew panel, cancel
     * renewal and renew, respectively.
     */
    constructor(viewModel: SuperFanViewModel?, params: SuperFanMethodParams?, block: CompletionBlock?, result: SuperFanResultModel?, switchIndex: Int) :
        this(switchIndex, viewModel, params, block, result)

    /**
     * Selects the body by switchIndex. Any index outside 0 to 17 returns null and never reads the
     * captured values.
     */
    override fun invoke(): Any? = when (switchIndex) {
        0 -> invoke0(this)
        1 -> invoke1(this)
        2 -> invoke2(this)
        3 -> invoke3(this)
        4 -> invoke4(this)
        5 -> invoke5(this)
        6 -> invoke6(this)
        7 -> invoke7(this)
        8 -> invoke8(this)
        9 -> invoke9(this)
        10 -> invoke10(this)
        11 -> invoke11(this)
        12 -> invoke12(this)
        13 -> invoke13(this)
        14 -> invoke14(this)
        15 -> invoke15(this)
        16 -> invoke16(this)
        17 -> invoke17(this)
        else -> null
    }

    companion object {

        /**
         * Reports the entrance click to the detail fragment, builds the arguments bundle from that
         * fragment's current data and shows the sub space feed dialog. The onShown callback in
         * captured4 runs whether or not a fragment manager was present, so it can fire even when
         * no dialog appeared.
         */
        @JvmStatic
        fun invoke17(i: LambdaDispatcher9): Any? {
            (i.captured1 as SubSpaceEntranceComponent).detailFragment?.onEntranceClick((i.captured2 as EntranceItem).key, CollectionDefaults.empty())
            val fragmentManager = i.captured3 as FragmentManager?
            val bundle = Bundle()
            val component: PrivilegeDetailComponent = i.captured1 as SubSpaceEntranceComponent
            val data: PGCGetSubPrivilegeDetailResponse.Data? = component.detailFragment?.detailData
            // When detail data is absent, ban_package_show is false. Otherwise PackageRules
            // decides it from the data.
            bundle.putBoolean("ban_package_show", if (data != null) PackageRules.shouldBanPackageShow(data) else false)
            val pageStyle: PageStyle? = component.detailFragment?.pageStyle
            // back_url is added only when a page style exists and is not full screen. With a null
            // style or a full screen style, the key is left out entirely.
            if (pageStyle != null && !pageStyle.isFullScreen) {
                val detailFragment: SubscriptionPrivilegeDetailFragment? = component.detailFragment
                AndroidCompat.putString("back_url", detailFragment?.getBackUrl(), bundle)
            }
            AndroidCompat.putString("sec_anchor_id", component.detailFragment?.secAnchorId, bundle)
            // package_id always gets a value, falling back to an empty string when the fragment or
            // its id is null. sec_anchor_id may be passed as null instead.
            AndroidCompat.putString("package_id", component.detailFragment?.packageId ?: "", bundle)
            val sceneContext: SubscriptionSceneContext? = component.detailFragment?.sceneContext
            // preview_mode is false when there is no scene context.
            bundle.putBoolean("preview_mode", sceneContext?.isPreview() ?: false)
            val dialog = SubSpaceFeedDialogFragment()
            dialog.enterFrom = "privilege_page"
            dialog.arguments = bundle
            // The host manager is set even when it is null, but show is only called with a
            // non-null manager.
            dialog.hostFragmentManager = fragmentManager
            if (fragmentManager != null) {
                dialog.show(fragmentManager, "SubOnlySpaceFeedDialogFragment")
            }
            (i.captured4 as Function0<*>).invoke()
            return Unit
        }

        /**
         * Reports the show result of fixed icons for the negative page and then toggles the icon
         * container's visibility. It returns Unit when a container exists and null otherwise.
         */
        @JvmStatic
        fun invoke16(i: LambdaDispatcher9): Any? {
            val reporter = i.captured1 as FixedIconReporter
            val message = i.captured2 as ChatMessage
            val icons = i.captured3 as List<*>
            val spaces = i.captured4 as List<*>
            // An icon counts as shown only when a space is left for it
            val showFlags = icons.mapIndexed { index, _ -> if (index < spaces.size) 1 else 0 }
            // The drop reasons mirror the show flags from the same three-icon, two-space case:
            // ["", "", "NoSpace"]. Both lists therefore always have the icon list's size.
            val dropReasons = (i.captured3 as List<*>).mapIndexed { index, _ ->
                if (index < (i.captured4 as List<*>).size) "" else "NoSpace"
            }
            reporter.reportShowResult(message, icons, showFlags, dropReasons, "negative_page_fixed_icon")
            val owner = i.captured1 as FixedIconReporter
            val container: IconContainer? = owner.iconContainer
            if (container != null) {
                // The container is visible only when at least one space exists. An empty spaces
                // list hides it even though the report above still ran.
                owner.updateVisibility(container, (i.captured4 as List<*>).isNotEmpty())
                return Unit
            }
            return null
        }

        /**
         * Reports that the message's icons were shown, passing the shared empty item instance for
         * both middle arguments and forwarding the extras map unchanged.
         */
        @JvmStatic
        fun invoke15(i: LambdaDispatcher9): Any? {
            val reporter = i.captured1 as FixedIconReporter
            val message = i.captured2 as ChatMessage
            val icons = i.captured3 as List<*>
            val empty = EmptyItems.INSTANCE
            reporter.reportShow(message, icons, empty, empty, i.captured4 as Map<*, *>)
            return Unit
        }

        /**
         * Sends the companion tool message show event for a chat message. It combines the filtered
         * creator topic keys with the caller's per-tag show flags and drop reasons.
         */
        @JvmStatic
        fun invoke14(i: LambdaDispatcher9): Any? {
            val message = i.captured2 as CommonChatMessage
            // The data channel comes from the message's own room context, not from a captured
            // value.
            val channel = message.getRoomContext().dataChannel
            val isShowList = i.captured3 as List<*>
            val dropReasons = i.captured4 as List<*>
            val common: PublicAreaMessageCommon? = message.getPublicAreaCommon()
            // Only topics shown at display locations 0 and 2 are reported
            val tagKeys: List<String>? = common?.creatorSuccessInfo?.topicList
                ?.filter { it.displayLocation == 2 || it.displayLocation == 0 }
                ?.map { it.topicText?.key ?: "" }
            val idParams = ArrayList<String>()
            // id_params is filled only when the tag keys, show flags and drop reasons all have the
            // same length. On any mismatch or missing topic list, it stays empty and is reported
            // as "[]".
            if (tagKeys != null && tagKeys.size == isShowList.size && isShowList.size == dropReasons.size) {
                val size = isShowList.size
                for (index in 0 until size) {
                    // Builds one JSON-like object per index from a builder handed out by
                    // StringBuilders.obtain and passed to StringBuilders.release. For example,
                    // flag 1, reason "" and key "k1" give {"is_show":"1", "drop_reason":"",
                    // "tag_id":"k1"}. Show flags must be Numbers; they are truncated to Int.
                    idParams.add(StringBuilders.release(StringBuilders.obtain().append("{\"is_show\":\"")
                        .append((ListProtector.get(isShowList, index) as Number).toInt()).append("\", \"drop_reason\":\"")
                        .append(ListProtector.get(dropReasons, index) as String?).append("\", \"tag_id\":\"")
                        .append(ListProtector.get(tagKeys, index) as String?).append("\"}")))
                }
            }
            val event: EventBuilder = Events.newEvent("livesdk_companion_tool_message_show")
            event.withDataChannel(channel)
            val user: User? = message.user
            // EventBuilder.put takes the value first and the key second. The user id can be null
            // when the message has no user.
            event.put(user?.id, "tag_user_id")
            event.put(LiveAnchorClusterSetting.INSTANCE.value, "anchor_cluster_level")
            event.put(message.getLogId(), "log_id")
            // tag_id is null when there is no topic list. Otherwise the keys are joined inside
            // square brackets using the shared transform from StaticLambdas.
            event.put(
                tagKeys?.joinToString(prefix = "[", postfix = "]", transform = StaticLambdas.getInstance(81) as (String) -> CharSequence),
                "tag_id"
            )
            event.put(MessageTypes.typeOf(message), "msg_type")
            // is_show uses the list's own toString, while drop_reason is joined with brackets
            // through a shared transform. The two fields can therefore differ in element
            // formatting.
            event.put(isShowList.toString(), "is_show")
            event.put(dropReasons.joinToString(prefix = "[", postfix = "]", transform = StaticLambdas.getInstance(82) as (Any?) -> CharSequence), "drop_reason")
            event.put(idParams.toString(), "id_params")
            // report_group is always 0. new_tag_container is 1 only when the phase 3 tags and
            // guide setting is on.
            event.put(0, "report_group")
            event.put(if (LiveMinusOneScreenTipsInFeedSetting.isPhase3TagsAndGuideEnabled()) 1 else 0, "new_tag_container")
            event.send()
            return Unit
        }

        /**
         * Starts a super fan privilege renewal. It logs the action, collects user, room and
         * context data into a request info, and launches a renew task on the context's scope.
         */
        @JvmStatic
        fun invoke13(i: LambdaDispatcher9): Any? {
            val viewModel = i.captured1 as SuperFanViewModel
            val scene = RenewScene.SUPER_FAN_PRIVILEGE
            // source_page falls back to "jsb" when extra params are absent, the key is missing or
            // the value is not a String. The same rule appears in invoke11 and invoke12.
            val sourcePage = (i.captured2 as SuperFanMethodParams).extraParams?.get("source_page") as? String ?: "jsb"
            val renewRequest = RenewRequest(scene, sourcePage, 0)
            val resultCallback = RenewResultCallback(i.captured3 as CompletionBlock, i.captured4 as SuperFanResultModel)
            SuperFanLogger.logRenewAction(viewModel.dataChannel, "1", "renew", sourcePage)
            // When the data channel or its user or room is missing, the user id and room id become
            // 0 and the sec user id becomes the string "0". The request still goes ahead with
            // these values.
            val userId = viewModel.dataChannel?.let { LiveExtensions.getUser(it) }?.id ?: 0L
            val secUserId = viewModel.dataChannel?.let { LiveExtensions.getUser(it) }?.secUid ?: "0"
            val roomId = viewModel.dataChannel?.let { LiveExtensions.getRoom(it) }?.id ?: 0L
            val currentUserId = UserService.getInstance().user().currentUserId
            val renewState: RenewState = viewModel.getRenewState()
            val holder: ContextHolder? = viewModel.contextHolder
            val reference: Reference<*>? = holder?.contextRef
            // The context is read through a Reference held by the view model and may be null. In
            // that case no launch scope is found and nothing is launched.
            val context: Context? = reference?.get() as Context?
            val completion = RenewCompletion(resultCallback, viewModel)
            val requestInfo = RenewRequestInfo(
                userId, secUserId, context, roomId, currentUserId, renewRequest.enterFrom, scene.value, sourcePage, completion
            )
            val handler: RenewHandler? = renewState.renewHandler
            // The task launches only when both a renew handler and a launch scope exist. Otherwise
            // the method still returns Unit after logging, and the completion block is not called
            // from here.
            if (handler != null) {
                val scope: LaunchScope? = LiveExtensions.scopeOf(context)
                if (scope != null) {
                    // The handler is cast to DefaultRenewHandler, so any other RenewHandler
                    // implementation throws here. The final argument 3 is passed as given to
                    // launchDefault.
                    LiveExtensions.launchDefault(scope, null, RenewTask(handler as DefaultRenewHandler, requestInfo, null), 3)
                }
            }
            return Unit
        }

        /**
         * Cancels super fan auto-renewal through the fans club API and routes success and failure
         * to the completion block through the cancel callback.
         */
        @JvmStatic
        fun invoke12(i: LambdaDispatcher9): Any? {
            val viewModel: LiveWidgetViewModel = i.captured1 as SuperFanViewModel
            val toUid = (i.captured2 as SuperFanMethodParams).toUID
            val sourcePage = (i.captured2 as SuperFanMethodParams).extraParams?.get("source_page") as? String ?: "jsb"
            val cancelCallback = CancelRenewalCallback(i.captured3 as CompletionBlock, i.captured4 as SuperFanResultModel)
            // The start time is taken before the request, so both consumers receive the same
            // timestamp.
            val currentTimeMillis = System.currentTimeMillis()
            SuperFanLogger.logRenewAction(viewModel.dataChannel, "1", "cancel", sourcePage)
            NetworkClient.getInstance()
            val api = NetworkClient.createApi(FansClubApi::class.java) as FansClubApi
            // The two-argument subscribe takes the first RenewalResultConsumer as the result
            // handler and the second as the error handler. They differ only by the trailing
            // variant number 2 or 3.
            api.cancelRenewal(toUid).compose(SchedulerTransformer()).subscribe(
                RenewalResultConsumer(cancelCallback, viewModel, sourcePage, currentTimeMillis, 2),
                RenewalResultConsumer(cancelCallback, viewModel, sourcePage, currentTimeMillis, 3)
            )
            return Unit
        }

        /**
         * Opens the renew panel for the super fan privilege scene instead of renewing directly.
         * The panel callback captures all four values, so the completion block is answered later
         * from the panel's outcome.
         */
        @JvmStatic
        fun invoke11(i: LambdaDispatcher9): Any? {
            val viewModel = i.captured1 as SuperFanViewModel
            val scene = RenewScene.SUPER_FAN_PRIVILEGE
            val sourcePage = (i.captured2 as SuperFanMethodParams).extraParams?.get("source_page") as? String ?: "jsb"
            val renewRequest = RenewRequest(scene, sourcePage, 0)
            viewModel.openRenewPanel(
                renewRequest,
                0L,
                RenewPanelCallback(
                    i.captured1 as SuperFanViewModel,
                    i.captured2 as SuperFanMethodParams,
                    i.captured3 as CompletionBlock,
                    i.captured4 as SuperFanResultModel
                )
            )
            return Unit
        }

        /**
         * Collapses the space indicator content to zero height and then, if allowed, reports a
         * click with the number of space activities.
         */
        @JvmStatic
        fun invoke10(i: LambdaDispatcher9): Any? {
            val view = (i.captured1 as SpaceIndicatorView).contentView
            // A view without layout params throws NullPointerException before any change is made.
            val params: ViewGroup.LayoutParams = view.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            params.height = 0
            AndroidCompat.setLayoutParams(view, params)
            val channelItem = i.captured2 as FeedChannelItem?
            if (channelItem != null && channelItem.reportEnabled) {
                val userId = (i.captured3 as FeedChannelItem).user?.idStr ?: ""
                val label = (i.captured2 as FeedChannelItem?)?.label ?: ""
                val indicator: SpaceActivityIndicator? = (i.captured4 as SpaceActivityState).indicator
                val spaceActivityInfoList: List<SpaceActivityInfo>? = indicator?.spaceActivityInfoList
                // The activity count is 0 when there is no indicator or no info list. For example,
                // three infos report 3.
                val activityCount = spaceActivityInfoList?.size ?: 0
                SpaceActivityReporter.report(activityCount, "click", userId, label)
            }
            return Unit
        }

        /**
         * Obtains a keyed view model from the fragment's own factory and attaches its
         * LiveCPCViewModel extension if one is created. It then applies the reducer wrapped
         * together with the fragment and returns the model. It matches invoke3 except for the
         * wrapper variant number.
         */
        @JvmStatic
        fun invoke9(i: LambdaDispatcher9): Any? {
            val fragment = i.captured1 as Fragment
            // The fragment must implement ViewModelFactoryOwner, the key provider must return a
            // String and the created model must be a JediViewModel, or a cast fails.
            val model = ViewModelProviders.of(fragment, (fragment as ViewModelFactoryOwner).getViewModelFactory())
                .get((i.captured2 as Function0<*>).invoke() as String, ClassMapping.toJavaClass(i.captured3 as ClassRef<ViewModel>))
            val reducer = i.captured4 as Function2<*, *, *>
            val jediViewModel = model as JediViewModel<*>
            val extension: ViewModelExtension? = jediViewModel.extensionFactory.create(LiveCPCViewModel::class.java)
            extension?.attach()
            // Variant number 77 chooses the wrapper body. invoke3 uses 29 with otherwise identical
            // steps.
            jediViewModel.updateState(StateReducerLambda(reducer, i.captured1 as Fragment, 77))
            return jediViewModel
        }

        /**
         * Delivers a payment failure with status -3 to the request's listener after marking the
         * result handled. This variant requires a non-null listener; a null one throws
         * NullPointerException.
         */
        @JvmStatic
        fun invoke8(i: LambdaDispatcher9): Any? {
            (i.captured1 as PayResultHandler).billingResult?.responseCode?.value
            // The status message is built from code -3 and the order detail. The result is marked
            // handled before the listener is reached.
            val statusMessage = PayErrors.message(-3, (i.captured2 as PayOrder).detail)
            (i.captured3 as PayResult).handled = true
            val listener: PayListener? = (i.captured4 as PayRequestContext).listener
            // The billing response code defaults to 0 when there is no billing result or response
            // code.
            val value = (i.captured1 as PayResultHandler).billingResult?.responseCode?.value ?: 0
            listener!!.onPayFailed(-3, value, statusMessage, i.captured3 as PayResult)
            return Unit
        }

        /**
         * Same failure delivery as invoke8, but a missing listener is tolerated. The result is
         * still marked handled, and the method returns null instead of Unit.
         */
        @JvmStatic
        fun invoke7(i: LambdaDispatcher9): Any? {
            (i.captured1 as PayResultHandler).billingResult?.responseCode?.value
            val statusMessage = PayErrors.message(-3, (i.captured2 as PayOrder).detail)
            (i.captured3 as PayResult).handled = true
            val listener: PayListener? = (i.captured4 as PayRequestContext).listener
            if (listener != null) {
                val value = (i.captured1 as PayResultHandler).billingResult?.responseCode?.value ?: 0
                listener.onPayFailed(-3, value, statusMessage, i.captured3 as PayResult)
                return Unit
            }
            return null
        }

        /**
         * Starts the in-app purchase for a created contract. It reports IAP_STARTED, resets the
         * purchase timer and calls the payment channel with a callback tied to the session, timing
         * and contract. It then records that order creation succeeded.
         */
        @JvmStatic
        fun invoke6(i: LambdaDispatcher9): Any? {
            val paymentChannel: PaymentChannel = (i.captured1 as SubscriptionPurchaseFlow).paymentChannel
            // The activity comes from a Reference and may be null when the payment channel is
            // called.
            val activity: Activity? = (i.captured2 as PurchaseSession).activityRef.get()
            val payRequest = PayRequest((i.captured3 as PGCCreateContractResult).bizContent, HashMap())
            val flow = i.captured1 as SubscriptionPurchaseFlow
            val contractId = (i.captured3 as PGCCreateContractResult).contractId
            val session = i.captured2 as PurchaseSession
            val onResult = i.captured4 as Function1<*, *>
            val currentTimeMillis = System.currentTimeMillis()
            // The timing records the contract id with the time taken just before payment starts.
            val timing = ContractTiming(contractId, currentTimeMillis)
            PurchaseMonitor.reportStatus(contractId, session.sourceType, PurchaseStatus.IAP_STARTED)
            // The shared timer start is zeroed after the started status is reported and before pay
            // is called.
            PurchaseTimer.startTime = 0L
            paymentChannel.pay(activity, payRequest, PurchaseCallback(session, timing, contractId, flow, onResult))
            val tracker: PurchaseTracker? = (i.captured2 as PurchaseSession).eventTracker
            // The stage is tracked only when the session has a tracker. The return value is Unit
            // in that case and null otherwise, though payment has already started either way.
            if (tracker != null) {
                tracker.track(PurchaseStage.CREATE_ORDER, StageResult.SUCCESS, null, null, null)
                return Unit
            }
            return null
        }

        @JvmStatic
        fun invoke5(i: LambdaDispatcher9): Any? {
            return LiveIncomeExchangeAndNoSendDialogVM(
                i.captured1 as ExchangeDialogHost, i.captured2 as Context, i.captured3 as ExchangeDialogArgs, i.captured4 as WalletRepository
            )
        }

        /**
         * Removes the global layout listener from the view's tree observer so that it does not run
         * again. It then posts a runnable that works on the container and child view, returning
         * whatever HandlerHook.viewPost returns.
         */
        @JvmStatic
        fun invoke4(i: LambdaDispatcher9): Any? {
            AndroidCompat.removeGlobalLayoutListener((i.captured1 as View).viewTreeObserver, i.captured2 as GlobalLayoutCallback)
            val container = i.captured3 as FrameLayout
            return HandlerHook.viewPost(container, ViewPostRunnable(container, i.captured4 as View, 23))
        }

        @JvmStatic
        fun invoke3(i: LambdaDispatcher9): Any? {
            val fragment = i.captured1 as Fragment
            val model = ViewModelProviders.of(fragment, (fragment as ViewModelFactoryOwner).getViewModelFactory())
                .get((i.captured2 as Function0<*>).invoke() as String, ClassMapping.toJavaClass(i.captured3 as ClassRef<ViewModel>))
            val reducer = i.captured4 as Function2<*, *, *>
            val jediViewModel = model as JediViewModel<*>
            val extension: ViewModelExtension? = jediViewModel.extensionFactory.create(LiveCPCViewModel::class.java)
            extension?.attach()
            jediViewModel.updateState(StateReducerLambda(reducer, i.captured1 as Fragment, 29))
            return jediViewModel
        }

        /**
         * Builds the ordered binder group for a gift panel leaf view. Three binders depend on the
         * feature flag, and listOfNotNull drops them when it is off, leaving 29 of 32 entries.
         */
        @JvmStatic
        fun invoke2(i: LambdaDispatcher9): Any? {
            val view = i.captured1 as View
            val widget = i.captured2 as GiftLeafWidget
            val channel = i.captured3 as DataChannel
            val owner = i.captured4 as LifecycleOwner
            // The flag is read again at each conditional entry, so all three optional binders
            // follow its value at build time.
            val flag = LeafFeatureFlags.enabled
            val hostWidget: HostWidget? = widget.hostWidget
            val rootViewModel: GiftLeafRootViewModel = widget.rootViewModel
            val leafViewModel: GiftPanelLeafViewModel = widget.leafViewModel
            val binders: List<LeafBinder> = listOfNotNull(
                if (flag.value as Boolean) LeafIconStyleBinder(view, channel) else null,
                LeafTitleBinder(view, widget.context),
                LeafConfigBinder(view, (hostWidget as? ConfigurableWidget)?.panelConfig ?: LeafPanelConfig()),
                LeafRoomStateBinder(view, owner, channel),
                LeafChannelBinder(view, channel),
                LeafBackgroundBinder(view),
                LeafBadgeBinder(widget.context, view, channel),
                LeafDescriptionBinder(view, widget.context),
                LeafLifecycleBinder(view, channel, owner, widget.context),
                LeafIconBinder(view),
                LeafTagBinder(view, widget.context),
                if (flag.value as Boolean) LeafRootStateBinder(view, widget.context, channel, owner, rootViewModel) else null,
                LeafSelectionBinder(view, owner, channel),
                LeafCountdownBinder(view, owner, channel),
                LeafPriceBinder(widget.context, view, channel),
                if (flag.value as Boolean) LeafStyleOverlayBinder(view) else null,
                LeafLayoutBinder(view),
                LeafCornerBinder(view),
                LeafAnimationBinder(view),
                LeafViewModelBinder(view, owner, leafViewModel),
                LeafTextBinder(view, widget.context),
                LeafClickBinder(view, channel, LeafWidgetLambda(widget, 37)),
                LeafLabelBinder(view, widget.context),
                LeafGuideBinder(widget.context, view, channel),
                LeafTipBinder(view, widget.context),
                LeafPanelStateBinder(view, widget.context, widget.leafViewModel),
                LeafDividerBinder(view),
                LeafMarginBinder(view),
                LeafPaddingBinder(view),
                LeafWidgetBinder(view, channel, widget.hostWidget),
                LeafVisibilityBinder(view),
                LeafReportBinder(view, channel),
            )
            // The group receives the binders in list order, which is the order written above.
            return LeafBinderGroup(binders)
        }

        /**
         * Gets a keyed view model from the host's hosted fragment, using the host's own factory,
         * and applies the reducer directly without the wrapper used in invoke3 and invoke9.
         */
        @JvmStatic
        fun invoke1(i: LambdaDispatcher9): Any? {
            val host = i.captured1 as HostWidget
            val holder: FragmentHolder? = host.fragmentHolder
            val fragment = holder?.fragment
            val factory = (host as ViewModelFactoryOwner).getViewModelFactory()
            // The host must have a fragment holder with a fragment. A null holder or fragment
            // throws NullPointerException before the view model is created.
            val model = ViewModelProviders.of(fragment!!, factory)
                .get((i.captured2 as Function0<*>).invoke() as String, ClassMapping.toJavaClass(i.captured3 as ClassRef<ViewModel>))
            val reducer = i.captured4 as Function1<*, *>
            val jediViewModel = model as JediViewModel<*>
            val extension: ViewModelExtension? = jediViewModel.extensionFactory.create(LiveCPCViewModel::class.java)
            extension?.attach()
            jediViewModel.updateState(reducer)
            return jediViewModel
        }

        /**
         * Looks up the broadcast service and opens its sticker props dialog for the captured
         * scene's scene value, channel, fragment manager and room.
         */
        @JvmStatic
        fun invoke0(i: LambdaDispatcher9): Any? {
            val scene = i.captured1 as StickerScene
            ServiceRegistry.getService(IBroadcastService::class.java)
                .openStickerPropsDialog(scene.scene, i.captured2 as DataChannel, i.captured3 as FragmentManager, i.captured4 as Room)
            return Unit
        }
    }
}
