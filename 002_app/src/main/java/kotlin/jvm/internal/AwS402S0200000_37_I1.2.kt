/*
 * Wraps one-argument callbacks that close over two references. Each constructor records an integer
 * kind in `$t` and two captured objects in l0 and l1. The static invoke$N functions in the
 * companion take such an instance plus the call's argument, cast l0 and l1 back to concrete types
 * and act on them. A body only works on an instance built by the constructor whose argument types
 * match its casts; otherwise it fails with ClassCastException when called. The bodies rebuild
 * immutable state copies, build and register AI chat room components, save quit flags before
 * dismissing dialogs, and lay out a side bar bottom container.
 */
package kotlin.jvm.internal

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.listener.CaptionPanelListener
import app.ui.ActionBarApi
import app.ui.ActionTypeHolder
import app.ui.AdContext4
import app.ui.AiChatActionBarViewModel
import app.ui.AiChatGenerateService
import app.ui.AiChatRoomApi
import app.ui.AiChatRoomViewModel
import app.ui.AiGenImageCellConfig
import app.ui.AssistantErrorQuotaCellConfig
import app.ui.AssistantTextCellConfig
import app.ui.AvAiListenableActivityRegistry
import app.ui.BaseComponent
import app.ui.BotFallbackTextCellConfig
import app.ui.BulletinBoardAnalytics
import app.ui.CellConfig
import app.ui.ChatComponentConfig
import app.ui.ChatOnboardingApi
import app.ui.ChatOnboardingComponent
import app.ui.ClickTypeSource
import app.ui.CommentPublishParams
import app.ui.ComponentRegistry2
import app.ui.DetailMediaGridHolder
import app.ui.DiContainer
import app.ui.DimenUtils
import app.ui.Dismissable
import app.ui.Disposable2
import app.ui.DpConverter
import app.ui.EmptyCellConfig
import app.ui.ErrorCellConfig
import app.ui.FallbackTextCellConfig
import app.ui.FragmentParams
import app.ui.IndexRange
import app.ui.GenerationKey
import app.ui.LambdaBase
import app.ui.LayoutParamsHolder2
import app.ui.ListStateB
import app.ui.ListUtils
import app.ui.ListUtils4
import app.ui.NotificationFilter
import app.ui.PanelCloseTracker
import app.ui.ParamsBuilderWithCallbacks
import app.ui.PlaceholderCellConfig
import app.ui.QuitDialogController
import app.ui.RepostInteractState
import app.ui.SectionItem3
import app.ui.ServiceLocator3
import app.ui.SessionInfo4
import app.ui.SessionManager
import app.ui.StringBuilderUtils
import app.ui.SubtitlePanel
import app.ui.TagFilterConfig
import app.ui.TipCellConfig
import app.ui.TrackingHelper
import app.ui.UpvoteCommentItem
import app.ui.UpvotePanelItem
import app.ui.UserTextCellConfig
import app.ui.ViewStateHolder2
import app.ui.ViewUtils
import app.ui.VisualPoetUserCellConfig
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentSurpriseStruct
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.pluspanel.impl.ui.grid.PlusPanelGridCell
import com.ss.android.ugc.aweme.im.sdk.chatdetail.ui.DetailMediaGridPageCellAssem
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerViewModel
import com.ss.android.ugc.aweme.log.AdWebLogModel
import com.ss.android.ugc.aweme.notice.api.services.IBulletinBoardService
import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupFilterStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItems
import com.ss.android.ugc.aweme.notification.v2.NotificationFragmentV2
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationFragmentV2ViewModel
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationResultViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.sidebar.components.SideBarRootComponent
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarBoxItemAssem
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarCellItemAssem
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarRowItemAssem
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModeLastImageHintAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostPanelCell
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelFragment
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.assem.RepostReplyKeyboard
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostInteractPanel
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel
import com.ss.android.ugc.feed.platform.metric.IDeviceInfoService
import com.ss.android.ugc.tools.chat.message.AiChatMessageInfraApi
import com.ss.android.ugc.tools.chat.message.component.AiChatMessageFeatureComponent
import com.ss.android.ugc.tools.chat.message.component.AiChatMessageInfraComponent
import com.ss.android.ugc.tools.chat.room.component.AiChatRoomFeatureComponent
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.TokenRequest

/**
 * Lambda with two captured values: `$t` selects the body, l0 and l1 hold the captures.
 */
open class AwS402S0200000_37_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Set at construction and never reassigned here; it must match a companion body whose casts
     * agree with the types stored in l0 and l1.
     */
    @JvmField
    val `$t`: Int

    @JvmField
    var l0: Any? = null

    /**
     * Second captured reference; the chat room bodies invoke$100 to invoke$105 read only this
     * field, never l0, and cast it to AiChatRoomRootScene.
     */
    @JvmField
    var l1: Any? = null

    /**
     * Constructors here store the kind, then the first argument in l0 and the second in l1, except
     * the TagFilterConfig overload below. Because both fields are Any?, the parameter types only
     * steer which overload a caller reaches.
     */
    constructor(assem: DetailMediaGridPageCellAssem, holder: DetailMediaGridHolder, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = holder
    }

    constructor(model: AdWebLogModel, bundle: Bundle, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = bundle
    }

    constructor(service: IBulletinBoardService, analytics: BulletinBoardAnalytics, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = service
        this.l1 = analytics
    }

    constructor(fragment: NotificationFragmentV2, params: FragmentParams, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = fragment
        this.l1 = params
    }

    constructor(model: NotificationFragmentV2ViewModel, struct: GroupFilterStruct, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = struct
    }

    constructor(model: NotificationResultViewModel, filter: NotificationFilter, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = filter
    }

    constructor(model: NotificationResultViewModel, items: NoticeItems, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = items
    }

    constructor(fragment: SearchJediMixFeedFragment, holder: LayoutParamsHolder2, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = fragment
        this.l1 = holder
    }

    constructor(component: SideBarRootComponent, section: SectionItem3, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = component
        this.l1 = section
    }

    constructor(assem: SideBarBoxItemAssem, builder: Uri.Builder, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = builder
    }

    /**
     * Overloads for one assem type differ only in the second capture, so the static type of that
     * argument picks the constructor; an AwS433S0200000_37_I1 argument resolves to its own
     * overload rather than this Function2 one.
     */
    constructor(assem: SideBarBoxItemAssem, function: Function2<*, *, *>, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = function
    }

    constructor(assem: SideBarBoxItemAssem, lambda: AwS433S0200000_37_I1, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = lambda
    }

    constructor(assem: SideBarCellItemAssem, builder: Uri.Builder, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = builder
    }

    constructor(assem: SideBarCellItemAssem, function: Function2<*, *, *>, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = function
    }

    constructor(assem: SideBarCellItemAssem, lambda: AwS433S0200000_37_I1, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = lambda
    }

    constructor(assem: SideBarRowItemAssem, builder: Uri.Builder, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = builder
    }

    constructor(assem: SideBarRowItemAssem, function: Function2<*, *, *>, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = function
    }

    constructor(assem: SideBarRowItemAssem, lambda: AwS433S0200000_37_I1, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = lambda
    }

    constructor(config: SideBarSectionComponentConfig, lambda: AwS145S0400000_37_I1, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = config
        this.l1 = lambda
    }

    constructor(config: SideBarSectionComponentConfig, lambda: AwS433S0200000_37_I1, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = config
        this.l1 = lambda
    }

    constructor(assem: PhotoModeLastImageHintAssem, view: View, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = assem
        this.l1 = view
    }

    constructor(cell: CommentRepostPanelCell, item: UpvoteCommentItem, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = cell
        this.l1 = item
    }

    constructor(fragment: UpvotePanelFragment, assembler: Assembler, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = fragment
        this.l1 = assembler
    }

    constructor(cell: UpvotePanelListCell, item: UpvotePanelItem, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = cell
        this.l1 = item
    }

    constructor(keyboard: RepostReplyKeyboard, view: View, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = keyboard
        this.l1 = view
    }

    constructor(panel: RepostInteractPanel, holder: ActionTypeHolder, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = panel
        this.l1 = holder
    }

    constructor(model: RepostInteractListViewModel, struct: UpvoteStruct, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = model
        this.l1 = struct
    }

    constructor(request: TokenRequest, function: Function1<*, *>, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = request
        this.l1 = function
    }

    constructor(list: List<*>, model: FollowerViewModel, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = list
        this.l1 = model
    }

    constructor(map: Map<*, *>, source: ClickTypeSource, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = map
        this.l1 = source
    }

    constructor(flag: AtomicBoolean, disposable: Disposable2, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = flag
        this.l1 = disposable
    }

    constructor(function: Function1<*, *>, context: AdContext4, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = function
        this.l1 = context
    }

    constructor(function: Function1<*, *>, cell: PlusPanelGridCell, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = function
        this.l1 = cell
    }

    /**
     * Arguments are stored crosswise here: the config, passed second, lands in l0 and the lambda,
     * passed first, lands in l1, so a body for this kind must read the TagFilterConfig from l0.
     */
    constructor(lambda: AwS571S0100000_37_I1, config: TagFilterConfig, kind: Int) : super(1) {
        this.`$t` = kind
        this.l0 = config
        this.l1 = lambda
    }

    companion object {
        /**
         * Fills a params builder from the Map in l0, copying three keys as Strings; a missing or
         * null value is sent as an empty string, and a non-String value fails the cast. For a map
         * holding only token_type to "x", the builder gets token_type "x" and empty post_question
         * and search_type. The completion callback is then replaced by a new AwS571S0100000_37_I1
         * built from the ClickTypeSource in l1 with kind 4.
         */
        @JvmStatic
        fun `invoke$0`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val b = o as ParamsBuilderWithCallbacks
            b.putParam("token_type", (i.l0 as Map<*, *>)["token_type"] as String? ?: "")
            b.putParam("post_question", (i.l0 as Map<*, *>)["post_question"] as String? ?: "")
            b.putParam("search_type", (i.l0 as Map<*, *>)["search_type"] as String? ?: "")
            b.onComplete = AwS571S0100000_37_I1(i.l1 as ClickTypeSource, 4)
            return Unit
        }

        /**
         * Returns a new RepostInteractState instead of mutating the argument. Only
         * isInteractLoading changes: it becomes an IndexRange of buildRange's result for the
         * UpvoteStruct in l1, with the flag true. All other fields carry over through copy.
         */
        @JvmStatic
        fun `invoke$1`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val targetSignalMap = o as RepostInteractState
            val updated = (i.l0 as RepostInteractListViewModel).buildRange(i.l1 as UpvoteStruct)
            return targetSignalMap.copy(isInteractLoading = IndexRange(updated, true))
        }

        /**
         * Produces an updated ListStateB through copyWith, passing a fresh CaptionPanelListener
         * over the SubtitlePanel in l0 and the CaptionsPanelFragment in l1 with kind 9; the other
         * positional values and the trailing integer are fixed.
         */
        @JvmStatic
        fun `invoke$10`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val subtitlePanelVM = o as ListStateB
            return ListStateB.copyWith(
                subtitlePanelVM, false,
                CaptionPanelListener(i.l0 as SubtitlePanel, i.l1 as CaptionsPanelFragment, 9), null, false, false,
                131067
            )
        }

        /**
         * Factory for the room feature component, given the DI container as argument. The start
         * time is sampled before construction, so the value handed to afterInit covers
         * construction and every wiring step. The component is added to the scene in l1 as room
         * listener, activity result listener and component. It is then set as the teardown target
         * and registered with ComponentRegistry2, and afterInit runs last.
         */
        @JvmStatic
        fun `invoke$100`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val init = o as DiContainer
            val start = SystemClock.uptimeMillis()
            val featureComponent = AiChatRoomFeatureComponent(init)
            val root = i.l1 as AiChatRoomRootScene
            // The registry may be absent; the safe call then skips only the listener registration,
            // while the scene's lists are still updated.
            val avListenableActivityRegistry: AvAiListenableActivityRegistry? = root.avListenableActivityRegistry
            avListenableActivityRegistry?.addRoomListener(featureComponent)
            root.activityResultListeners.add(featureComponent)
            root.components.add(featureComponent)
            // Assigning teardown replaces whatever the scene held before, so only the component
            // built by the latest call stays referenced there.
            root.teardown = AwS571S0100000_37_I1(featureComponent, 403)
            ComponentRegistry2.register(featureComponent)
            featureComponent.afterInit(start)
            return featureComponent
        }

        /**
         * Builds the room view model from the scene in l1 and the container; unlike invoke$100
         * this body registers nothing and only records init timing.
         */
        @JvmStatic
        fun `invoke$101`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val init = o as DiContainer
            val start = SystemClock.uptimeMillis()
            val vm: BaseComponent<AiChatRoomApi> = AiChatRoomViewModel(i.l1 as AiChatRoomRootScene, init)
            vm.afterInit(start)
            return vm
        }

        /**
         * Same shape as invoke$100 for the message feature component. It is added through
         * addMessageListener when the registry exists and goes into messageComponents, and no
         * teardown is assigned.
         */
        @JvmStatic
        fun `invoke$102`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val init = o as DiContainer
            val start = SystemClock.uptimeMillis()
            val featureComponent = AiChatMessageFeatureComponent(init)
            val root = i.l1 as AiChatRoomRootScene
            val avListenableActivityRegistry: AvAiListenableActivityRegistry? = root.avListenableActivityRegistry
            avListenableActivityRegistry?.addMessageListener(featureComponent)
            root.messageComponents.add(featureComponent)
            ComponentRegistry2.register(featureComponent)
            featureComponent.afterInit(start)
            return featureComponent
        }

        /**
         * Onboarding component: registered with ComponentRegistry2 before afterInit, the same
         * order the feature component bodies use.
         */
        @JvmStatic
        fun `invoke$103`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val init = o as DiContainer
            val start = SystemClock.uptimeMillis()
            val vm: BaseComponent<ChatOnboardingApi> = ChatOnboardingComponent(i.l1 as AiChatRoomRootScene, init)
            ComponentRegistry2.register(vm)
            vm.afterInit(start)
            return vm
        }

        /**
         * Creates the message infrastructure component for the scene in l1, with a config keyed by
         * the current session's uuid and conversation id.
         */
        @JvmStatic
        fun `invoke$104`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val init = o as DiContainer
            val start = SystemClock.uptimeMillis()
            val root = i.l1 as AiChatRoomRootScene
            // SessionManager.current() is called separately for uuid and conversationId, so the
            // two values come from one session only if the current session stays the same between
            // the calls.
            val uuid = SessionManager.current().uuid
            val conversationId = SessionManager.current().conversationId
            val infraConfig = ChatComponentConfig(SessionInfo4(uuid, conversationId))
            // Eleven cell configs, each a fresh instance, are passed as an array to
            // ListUtils.listOf and stored on the config before the component is constructed with
            // it.
            infraConfig.cellConfigs = ListUtils.listOf(
                arrayOf<CellConfig>(
                    AssistantTextCellConfig(), BotFallbackTextCellConfig(), AssistantErrorQuotaCellConfig(),
                    AiGenImageCellConfig(), EmptyCellConfig(), ErrorCellConfig(), FallbackTextCellConfig(),
                    PlaceholderCellConfig(), VisualPoetUserCellConfig(), TipCellConfig(), UserTextCellConfig()
                )
            )
            val vm: BaseComponent<AiChatMessageInfraApi> = AiChatMessageInfraComponent(root, init, infraConfig)
            vm.afterInit(start)
            return vm
        }

        /**
         * Action bar view model factory; like invoke$101 it only records init timing.
         */
        @JvmStatic
        fun `invoke$105`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val init = o as DiContainer
            val start = SystemClock.uptimeMillis()
            val vm: BaseComponent<ActionBarApi> = AiChatActionBarViewModel(i.l1 as AiChatRoomRootScene, init)
            vm.afterInit(start)
            return vm
        }

        /**
         * Handles a dialog choice given as a Number. Only the value 2 records a close action and
         * saves a permanent quit flag. Every value, 2 included, ends by dismissing the Dismissable
         * in l1.
         */
        @JvmStatic
        fun `invoke$106`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            if ((o as Number).toInt() == 2) {
                (i.l0 as PanelCloseTracker).trackAction("close")
                val closeTracker = i.l0 as PanelCloseTracker
                val n = closeTracker.notifier1
                val k = closeTracker.notifier2
                val uid = ServiceLocator3.accountService().getCurUserId()
                // The key is the prefix followed by the current user id, so the flag is per
                // account. With notifier2 true and a user id of 42 the stored key is
                // post_forever_quit42, otherwise forever_quit42.
                n.storage().storeBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(if (k) "post_forever_quit" else "forever_quit").append(uid)), true)
            }
            (i.l1 as Dismissable).dismiss()
            return Unit
        }

        /**
         * Reports first, then submits the CommentSurpriseStruct in l1 through the view model in
         * l0; the call argument is ignored.
         */
        @JvmStatic
        fun `invoke$107`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            TrackingHelper.report(true, true)
            (i.l0 as CommentPublishViewModel).submitSurprise(i.l1 as CommentSurpriseStruct)
            return Unit
        }

        /**
         * Republishes a comment by its fake id. publish runs with type 4 and the fake id of the
         * Comment in l0, and only afterwards is that id removed from publishTasks. A null comment
         * yields a null id for both steps.
         */
        @JvmStatic
        fun `invoke$108`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val publishParams = CommentPublishParams(4, null, (i.l0 as Comment?)?.getFakeId())
            (i.l1 as CommentPublishViewModel).publish(publishParams, null)
            val tasks = (i.l1 as CommentPublishViewModel).publishTasks
            // Removal follows publish, so the task entry still exists while publish is being
            // called.
            ListUtils4.mutable(tasks).remove((i.l0 as Comment?)?.getFakeId())
            return Unit
        }

        /**
         * Creates a bottom container FrameLayout, match-parent wide and wrap-content tall, with
         * margins chosen from device type and scene. It is added to the content view of the root
         * component in l0 when that view is a ViewGroup. The SectionItem3 in l1 is then attached
         * through the Assembler argument with a callback over the container.
         */
        @JvmStatic
        fun `invoke$109`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val container = o as Assembler
            val c = i.l0 as SideBarRootComponent

            val service = pluggableSpi(IDeviceInfoService::class.java)
            // A missing device info service counts as device type 0, which selects the
            // non-landscape branch.
            val v = service?.deviceType() ?: 0
            // Landscape holds when the type shifted right by one equals 1, so types 2 and 3
            // qualify while 0, 1 and 4 do not.
            val bIsLand = (v shr 1) == 1
            var bottomPad: FrameLayout? = null
            val context: Context? = c.context
            // Without a context no container is created, and the margin and id steps are skipped.
            if (context != null) {
                bottomPad = FrameLayout(context)
                ViewUtils.applyLayoutParams(bottomPad, FrameLayout.LayoutParams(-1, -2))
                val rLp = bottomPad.layoutParams
                if (rLp is ViewGroup.MarginLayoutParams) {
                    rLp.apply {
                        // Start and end margins are 16dp in landscape, else 20dp in a special
                        // scene and 24dp otherwise; in landscape the scene check is not used for
                        // these.
                        if (bIsLand) {
                            marginStart =
                                DimenUtils.toPixels(DpConverter.toDimen(16))
                            marginEnd =
                                DimenUtils.toPixels(DpConverter.toDimen(16))
                        } else {
                            val margin = DimenUtils.toPixels(
                                DpConverter.toDimen(if (c.isSpecialScene()) 20 else 24)
                            )
                            marginStart = margin
                            marginEnd = margin
                        }
                        // The bottom margin checks the special scene first, so a special scene
                        // gets 8dp even in landscape; landscape alone gets 12dp and the rest get
                        // 16dp.
                        bottomMargin =
                            DimenUtils.toPixels(
                                DpConverter.toDimen(
                                    if (c.isSpecialScene()) 8
                                    else if (bIsLand) 12
                                    else 16
                                )
                            )
                    }
                }
                // A generated id gives the container a unique view id before it joins the
                // hierarchy.
                bottomPad.id = View.generateViewId()
            }

            // The content view is read again from l0, and the container is added only when that
            // view is a ViewGroup.
            val rContentView = (i.l0 as SideBarRootComponent).contentView
            if (rContentView is ViewGroup) {
                rContentView.addView(bottomPad)
            }

            (i.l0 as SideBarRootComponent).attachComponent(container, i.l1 as SectionItem3, AwS571S0100000_37_I1(bottomPad, 411))
            return Unit
        }

        /**
         * Copies the list state with the current state of the ViewStateHolder2 in l0 and the panel
         * title from the CaptionsPanelFragment in l1. It passes null in the third position, where
         * invoke$10 passes a listener.
         */
        @JvmStatic
        fun `invoke$11`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val st = o as ListStateB
            val stateHolder = i.l0 as ViewStateHolder2
            val fragment = i.l1 as CaptionsPanelFragment
            return ListStateB.copyWith(st, stateHolder.state, null, fragment.panelTitle(), false, false, 126974)
        }

        /**
         * Quit dialog choice: 1 and 2 track a close click and store is_quit_forever as true, and 3
         * stores the flag without tracking. Any other value stores nothing, and every case then
         * dismisses the Dismissable in l1.
         */
        @JvmStatic
        fun `invoke$110`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            val choice = (o as Number).toInt()
            if (choice == 1 || choice == 2) {
                QuitDialogController.trackClick("click", "close")
                (i.l0 as QuitDialogController).quitStore.storage.storeBoolean("is_quit_forever", true)
            } else if (choice == 3) {
                (i.l0 as QuitDialogController).quitStore.storage.storeBoolean("is_quit_forever", true)
            }
            (i.l1 as Dismissable).dismiss()
            return Unit
        }

        /**
         * Removes the GenerationKey in l1 from the service's inFlightGenerations, ignoring the
         * call argument; it returns Unit whether or not the key was present.
         */
        @JvmStatic
        fun `invoke$111`(i: AwS402S0200000_37_I1, o: Any?): Any? {
            (i.l0 as AiChatGenerateService).inFlightGenerations.remove(i.l1 as GenerationKey)
            return Unit
        }
    }
}
