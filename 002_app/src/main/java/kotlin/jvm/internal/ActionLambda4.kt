package kotlin.jvm.internal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.AnchorGiftItem
import app.ui.AssemState5
import app.ui.BackpackEntryViewHolder
import app.ui.BannerHolder
import app.ui.BannerPresenterBase
import app.ui.BannerRequest
import app.ui.BgAnimationSpec
import app.ui.CancelEvent2
import app.ui.CardOwner
import app.ui.CardSettings
import app.ui.ChannelCallback
import app.ui.ChannelHolder2
import app.ui.ChannelRequest
import app.ui.ChatTagTypeC
import app.ui.ColorState
import app.ui.CommentFeedItem
import app.ui.CommentHolder
import app.ui.CommentReplyItem
import app.ui.ContactUsTracker
import app.ui.CustomUrlSource
import app.ui.DataChannelHolder2
import app.ui.DeferredValue
import app.ui.DiamondPanelItem
import app.ui.DiamondSource
import app.ui.DialogHolder3
import app.ui.EcommerceTracker
import app.ui.EntranceAnimationView
import app.ui.EventMeta
import app.ui.EventReporter28
import app.ui.ExtendedMessageViewHolder
import app.ui.FansClubEntrancePresenter
import app.ui.GiftBannerHost
import app.ui.GiftBannerView2
import app.ui.GiftEventSource
import app.ui.GiftGuideController
import app.ui.GiftIconElementSpec
import app.ui.GiftInfo
import app.ui.GiftListFetchCallback
import app.ui.GiftPrivilegeEntrancePresenter
import app.ui.GiftRechargeEntryView
import app.ui.GiftRemoteDataSource
import app.ui.GiftSelectionRequest
import app.ui.HierarchyData
import app.ui.IntBox
import app.ui.ItemRenderer2
import app.ui.ItemTransform2
import app.ui.LambdaBase
import app.ui.LandscapeHost2
import app.ui.LegacySettingsFetchCallback
import app.ui.LegalHolder
import app.ui.ListLoadState
import app.ui.MessageHolder
import app.ui.ObjectBox
import app.ui.PanelOwner
import app.ui.PaidContentCollection
import app.ui.PayCallback
import app.ui.PayParams
import app.ui.PriceEmailPresenter
import app.ui.ProductRequest2
import app.ui.PurchaseOptionState
import app.ui.RechargePanelHeaderParams
import app.ui.RequestSource2
import app.ui.SheetOwner
import app.ui.SheetStatus
import app.ui.ShortTouchManager
import app.ui.ShortTouchModel
import app.ui.SlotSpec
import app.ui.SeriesVipSubscriptionState
import app.ui.SubviewViewHolder
import app.ui.SummaryHolder
import app.ui.TabViewData
import app.ui.ViewerWishesItem
import app.ui.ViewerWishesSettingPresenter2
import app.ui.VipFooterState
import app.ui.WishGiftSetting
import app.ui.WishGiftState
import app.ui.WishesGiftBarListener
import app.ui.XBaseHandlerImpl
import app.ui.CacheSubject
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedPublicScreenWidget
import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterStatusInfoSheet
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory
import com.bytedance.android.livesdk.chatroom.model.GetUserInteractionSummaryResponse
import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.list.AnchorGiftCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.top.GiftAnchorPanelTopAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.recharge.RechargeBtnViewModel
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.android.livesdk.model.message.GiftGuideMessage
import com.bytedance.android.livesdk.quiz.ActQuizWidget
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.JoinDialogProxyViewModel
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.superfan.SuperFansClubJoinDialog
import com.bytedance.android.livesdk.widget.LiveSubscribeMaskWidget
import com.bytedance.android.livesdk.widgets.giftwidget.presenter.FastGiftConfirmDialog
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.favorites.base.ui.BaseFavoritePage
import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse
import com.ss.android.ugc.aweme.poi.PoiBaseFragment
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.assem.NavBarRightButtonsAssem
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem
import com.ss.android.ugc.aweme.series.seriesdetail.fragment.SeriesDetailFragment
import com.ss.android.ugc.aweme.series.serieslist.fragment.SeriesListFragment
import com.ss.android.ugc.aweme.series.singleepisode.fragment.SeriesPurchaseOptionFragment
import com.ss.android.ugc.aweme.series.vip.fragment.SeriesVipSubscriptionFragment
import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl
import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem.BottomSubscribeComponent
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.SpaceFeedGuestSettingDialogFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordFragment
import webcast.api.profit.IapListResult
import webcast.api.room.UnifyBaseBusinessResponse

/**
 * A single one-argument function type that carries two captured references and an integer tag.
 * Each constructor only stores its three arguments and does no other work, so building an instance
 * has no side effects.
 */
open class ActionLambda4 :
    LambdaBase,
    Function1<Any?, Any?> {
    /**
     * Fixed for the life of the instance. No constructor checks its range, so any Int is accepted
     * and stored as is.
     */
    @JvmField
    val typeTag: Int
    /**
     * Both slots are mutable and exposed as plain JVM fields, so they can be replaced after
     * construction. The typeTag stays the same, and any replacement must keep the type that the
     * tag's reader expects in that slot.
     */
    @JvmField
    var firstCapture: Any?
    @JvmField
    var secondCapture: Any?

    /**
     * Creates a new typed action lambda with captured gift banner host data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(objectRef: ObjectBox, host: GiftBannerHost, typeTag: Int) : super(1){
        // With no primary constructor, Kotlin requires every secondary constructor to assign
        // typeTag, firstCapture and secondCapture. A new overload that skips one of them will not
        // compile.
        this.typeTag = typeTag
        this.firstCapture = objectRef
        this.secondCapture = host
    }

    /**
     * Creates a new typed action lambda with captured public screen widget data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(objectRef: ObjectBox, widget: ExtendedPublicScreenWidget, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = objectRef
        this.secondCapture = widget
    }

    /**
     * Creates a new typed action lambda with captured list load state data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(state: ListLoadState, list: List<*>, typeTag: Int) : super(1){
        // Only the list reference is stored; no copy is made. Changes made later by the list's
        // owner are visible through secondCapture, and an empty list is stored like any other.
        this.typeTag = typeTag
        this.firstCapture = state
        this.secondCapture = list
    }

    /**
     * Creates a new typed action lambda with captured channel request data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(request: ChannelRequest, block: CompletionBlock, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = request
        this.secondCapture = block
    }

    /**
     * Creates a new typed action lambda with captured channel callback data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(callback: ChannelCallback, block: CompletionBlock, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = callback
        this.secondCapture = block
    }

    /**
     * Creates a new typed action lambda with captured short touch manager data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(manager: ShortTouchManager, model: ShortTouchModel, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = manager
        this.secondCapture = model
    }

    /**
     * Creates a new typed action lambda with captured data channel holder data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(holder: DataChannelHolder2, spec: BgAnimationSpec, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = holder
        this.secondCapture = spec
    }

    /**
     * Creates a new typed action lambda with captured fans club entrance presenter data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(presenter: FansClubEntrancePresenter, view: EntranceAnimationView, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = presenter
        this.secondCapture = view
    }

    /**
     * Creates a new typed action lambda with captured channel holder 2 data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(holder: ChannelHolder2, info: GiftInfo, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = holder
        this.secondCapture = info
    }

    /**
     * Creates a new typed action lambda with captured legal holder data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(holder: LegalHolder, assem: LegalAssem, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = holder
        this.secondCapture = assem
    }

    /**
     * Creates a new typed action lambda with captured dialog holder3 data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(holder: DialogHolder3, fragment: DetailSettingDialogFragment, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The slots are reversed relative to the parameters: firstCapture holds the
        // DetailSettingDialogFragment and secondCapture the DialogHolder3. Code that reads these
        // slots must cast them in that order.
        this.firstCapture = fragment
        this.secondCapture = holder
    }

    /**
     * Creates a new typed action lambda with captured dialog holder 3 data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(holder: DialogHolder3, fragment: SpaceFeedGuestSettingDialogFragment, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The same reversal applies here: firstCapture is the SpaceFeedGuestSettingDialogFragment,
        // not the holder. This matches the DetailSettingDialogFragment overload, so both dialog
        // fragments share one slot layout.
        this.firstCapture = fragment
        this.secondCapture = holder
    }

    /**
     * Creates a new typed action lambda with captured gift selection request data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(request: GiftSelectionRequest, source: RequestSource2, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = request
        this.secondCapture = source
    }

    /**
     * Creates a new typed action lambda with captured gift event source data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(source: GiftEventSource, data: GiftRemoteDataSource, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = source
        this.secondCapture = data
    }

    /**
     * Creates a new typed action lambda with captured banner holder data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(holder: BannerHolder, request: BannerRequest, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = holder
        this.secondCapture = request
    }

    /**
     * Creates a new typed action lambda with captured tab view data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(data: TabViewData, holder: BackpackEntryViewHolder, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = data
        this.secondCapture = holder
    }

    /**
     * Creates a new typed action lambda with captured gift privilege entrance presenter data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(presenter: GiftPrivilegeEntrancePresenter, config: PrivilegeCenterConfig, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // PrivilegeCenterConfig is secondCapture here and in the GiftRechargeEntryView overload,
        // so the two differ only in their first type and in typeTag.
        this.firstCapture = presenter
        this.secondCapture = config
    }

    /**
     * Creates a new typed action lambda with captured gift recharge entry view data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(view: GiftRechargeEntryView, config: PrivilegeCenterConfig, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = view
        this.secondCapture = config
    }

    /**
     * Creates a new typed action lambda with captured wishes gift bar listener data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(listener: WishesGiftBarListener, context: Context, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = listener
        this.secondCapture = context
    }

    /**
     * Creates a new typed action lambda with captured diamond panel item data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(item: DiamondPanelItem, source: DiamondSource, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = item
        this.secondCapture = source
    }

    /**
     * Creates a new typed action lambda with captured card owner data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(owner: CardOwner, settings: CardSettings, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = owner
        this.secondCapture = settings
    }

    /**
     * Creates a new typed action lambda with captured product request 2 data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(request: ProductRequest2, source: CustomUrlSource, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = request
        this.secondCapture = source
    }

    /**
     * Creates a new typed action lambda with captured product request 2 data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(request: ProductRequest2, map: Map<*, *>, typeTag: Int) : super(1){
        // Only the map reference is stored, so entries added or removed by its owner afterwards
        // are visible through secondCapture.
        this.typeTag = typeTag
        this.firstCapture = request
        this.secondCapture = map
    }

    /**
     * Creates a new typed action lambda with captured product request 2 data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(request: ProductRequest2, extra: IapListResult.ListResultExtra, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = request
        this.secondCapture = extra
    }

    /**
     * Creates a new typed action lambda with captured gift guide controller data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(controller: GiftGuideController, message: GiftGuideMessage, typeTag: Int) : super(1){
        // GiftGuideController has three overloads, with a GiftGuideMessage, a DataChannel or a
        // Runnable second. In each one the controller is firstCapture.
        this.typeTag = typeTag
        this.firstCapture = controller
        this.secondCapture = message
    }

    /**
     * Creates a new typed action lambda with captured gift guide controller data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(controller: GiftGuideController, channel: DataChannel, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The DataChannel sits in secondCapture here, unlike the DataChannel-first overload that
        // captures a GiftBannerHost.
        this.firstCapture = controller
        this.secondCapture = channel
    }

    /**
     * Creates a new typed action lambda with captured gift guide controller data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(controller: GiftGuideController, runnable: Runnable, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The Runnable is only stored, not run, when this instance is built.
        this.firstCapture = controller
        this.secondCapture = runnable
    }

    /**
     * Creates a new typed action lambda with captured pay callback data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(callback: PayCallback, block: CompletionBlock, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = callback
        this.secondCapture = block
    }

    /**
     * Creates a new typed action lambda with captured ecommerce tracker data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(tracker: EcommerceTracker, view: View, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = tracker
        this.secondCapture = view
    }

    /**
     * Creates a new typed action lambda with captured event reporter28 data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(reporter: EventReporter28, view: View, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = reporter
        this.secondCapture = view
    }

    /**
     * Creates a new typed action lambda with captured sheet status data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(state: SheetStatus, owner: SheetOwner, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = state
        this.secondCapture = owner
    }

    /**
     * Creates a new typed action lambda with captured comment holder data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(holder: CommentHolder, item: CommentReplyItem, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = holder
        this.secondCapture = item
    }

    /**
     * Creates a new typed action lambda with captured price email presenter data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(presenter: PriceEmailPresenter, state: AssemState5, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = presenter
        this.secondCapture = state
    }

    /**
     * Creates a new typed action lambda with captured item renderer2 data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(renderer: ItemRenderer2, transform: ItemTransform2, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = renderer
        this.secondCapture = transform
    }

    /**
     * Creates a new typed action lambda with captured contact us tracker data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(tracker: ContactUsTracker, params: PayParams, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = tracker
        this.secondCapture = params
    }

    /**
     * Creates a new typed action lambda with captured cancel event2 data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(event: CancelEvent2, meta: EventMeta, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = event
        this.secondCapture = meta
    }

    /**
     * Creates a new typed action lambda with captured gift icon element spec data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(spec: GiftIconElementSpec, host: LandscapeHost2, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = spec
        this.secondCapture = host
    }

    /**
     * Creates a new typed action lambda with captured extended message view holder data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(holder: ExtendedMessageViewHolder, type: ChatTagTypeC, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = holder
        this.secondCapture = type
    }

    /**
     * Creates a new typed action lambda with captured wish gift state data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(state: WishGiftState, item: ViewerWishesItem, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = state
        this.secondCapture = item
    }

    /**
     * Creates a new typed action lambda with captured wish gift state data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(state: WishGiftState, setting: WishGiftSetting, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = state
        this.secondCapture = setting
    }

    /**
     * Creates a new typed action lambda with captured viewer wishes setting presenter2 data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(presenter: ViewerWishesSettingPresenter2, callback: LegacySettingsFetchCallback, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = presenter
        this.secondCapture = callback
    }

    /**
     * Creates a new typed action lambda with captured gift list fetch callback data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(callback: GiftListFetchCallback, presenter: ViewerWishesSettingPresenter2, typeTag: Int) : super(1){
        // The ViewerWishesSettingPresenter2 is secondCapture here but firstCapture in the
        // LegacySettingsFetchCallback overload, so its slot depends on which constructor built the
        // instance.
        this.typeTag = typeTag
        this.firstCapture = callback
        this.secondCapture = presenter
    }

    /**
     * Creates a new typed action lambda with captured deferred value data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(value: DeferredValue, ref: IntBox, typeTag: Int) : super(1){
        // The IntBox is stored by reference, so an Int written into it after construction is what
        // a later reader of secondCapture sees.
        this.typeTag = typeTag
        this.firstCapture = value
        this.secondCapture = ref
    }

    /**
     * Creates a new typed action lambda with captured subview view holder data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(holder: SubviewViewHolder, message: MessageHolder, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = holder
        this.secondCapture = message
    }

    /**
     * Creates a new typed action lambda with captured series vip subscription state data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(state: SeriesVipSubscriptionState, list: List<*>, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The list is kept by reference without copying, as in the ListLoadState overload.
        this.firstCapture = state
        this.secondCapture = list
    }

    /**
     * Creates a new typed action lambda with captured clipboard manager data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(manager: ClipboardManager, data: ClipData, typeTag: Int) : super(1){
        // Constructing this instance only keeps the ClipboardManager and ClipData; nothing is
        // placed on the clipboard here.
        this.typeTag = typeTag
        this.firstCapture = manager
        this.secondCapture = data
    }

    /**
     * Creates a new typed action lambda with captured context data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(context: Context, list: List<*>, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The list goes into firstCapture and the Context into secondCapture, the opposite of
        // parameter order. The WishesGiftBarListener overload also keeps its Context in
        // secondCapture.
        this.firstCapture = list
        this.secondCapture = context
    }

    /**
     * Creates a new typed action lambda with captured wish gift state data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(view: View, state: WishGiftState, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // Three overloads take a View first: this one, the FrameLayout overload and the
        // PoiBaseFragment overload. The second argument's static type decides which one runs, and
        // all three store the View in firstCapture.
        this.firstCapture = view
        this.secondCapture = state
    }

    /**
     * Creates a new typed action lambda with captured frame layout data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(view: View, layout: FrameLayout, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // FrameLayout is itself a View, but only the second parameter accepts it here. Passing the
        // two views in the other order can select a different overload or fail to compile.
        this.firstCapture = view
        this.secondCapture = layout
    }

    /**
     * Creates a new typed action lambda with captured poi base fragment data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(view: View, fragment: PoiBaseFragment, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = view
        this.secondCapture = fragment
    }

    /**
     * Creates a new typed action lambda with captured banner presenter base data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(group: ViewGroup, presenter: BannerPresenterBase, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = group
        this.secondCapture = presenter
    }

    /**
     * Creates a new typed action lambda with captured panel owner data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(fragment: Fragment, owner: PanelOwner, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = fragment
        this.secondCapture = owner
    }

    /**
     * Creates a new typed action lambda with captured wallet bottom fixed body view model data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(model: WalletBottomFixedBodyViewModel, colors: ColorState, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = model
        this.secondCapture = colors
    }

    /**
     * Creates a new typed action lambda with captured wallet bottom fixed body view model data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(model: WalletBottomFixedBodyViewModel, sequence: CharSequence, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The CharSequence is kept by reference. If it is a mutable type, later edits by its owner
        // remain visible.
        this.firstCapture = model
        this.secondCapture = sequence
    }

    /**
     * Creates a new typed action lambda with captured recharge dialog data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(dialog: RechargeDialogNew, source: CustomUrlSource, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // RechargeDialogNew has two overloads, with a CustomUrlSource or a
        // RechargePanelHeaderParams second; the dialog is firstCapture in both. CustomUrlSource is
        // also accepted by the ProductRequest2 overload, so it is not tied to one first type.
        this.firstCapture = dialog
        this.secondCapture = source
    }

    /**
     * Creates a new typed action lambda with captured recharge dialog data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(dialog: RechargeDialogNew, header: RechargePanelHeaderParams, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = dialog
        this.secondCapture = header
    }

    /**
     * Creates a new typed action lambda with captured live center status info sheet data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(sheet: LiveCenterStatusInfoSheet, view: View, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = sheet
        this.secondCapture = view
    }

    /**
     * Creates a new typed action lambda with captured sub space new post vm data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(category: SpaceTopicCategory, vm: SubSpaceNewPostVM, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = category
        this.secondCapture = vm
    }

    /**
     * Creates a new typed action lambda with captured get user interaction summary response response data data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(data: GetUserInteractionSummaryResponse.ResponseData, holder: SummaryHolder, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = data
        this.secondCapture = holder
    }

    /**
     * Creates a new typed action lambda with captured middle touch widget data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(widget: MiddleTouchWidget, data: UnifyBaseBusinessResponse.Data, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = widget
        this.secondCapture = data
    }

    /**
     * Creates a new typed action lambda with captured anchor gift cell data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(cell: AnchorGiftCell, item: AnchorGiftItem, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = cell
        this.secondCapture = item
    }

    /**
     * Creates a new typed action lambda with captured gift anchor panel top assem data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(assem: GiftAnchorPanelTopAssem, view: View, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = assem
        this.secondCapture = view
    }

    /**
     * Creates a new typed action lambda with captured recharge btn view model data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(model: RechargeBtnViewModel, item: DiamondPanelItem, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // DiamondPanelItem is secondCapture here but firstCapture in the DiamondSource overload.
        this.firstCapture = model
        this.secondCapture = item
    }

    /**
     * Creates a new typed action lambda with captured gift panel banner data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(banner: GiftPanelBanner, view: GiftBannerView2, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = banner
        this.secondCapture = view
    }

    /**
     * Creates a new typed action lambda with captured act quiz widget data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(widget: ActQuizWidget, ref: ObjectBox, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The ObjectBox is secondCapture here, whereas the GiftBannerHost and
        // ExtendedPublicScreenWidget overloads put it in firstCapture.
        this.firstCapture = widget
        this.secondCapture = ref
    }

    /**
     * Creates a new typed action lambda with captured super fans club join dialog data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(dialog: SuperFansClubJoinDialog, model: JoinDialogProxyViewModel, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = dialog
        this.secondCapture = model
    }

    /**
     * Creates a new typed action lambda with captured live subscribe mask widget data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(widget: LiveSubscribeMaskWidget, dispatch: DispatchLambda8, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // DispatchLambda8 is stored as an object, not invoked, so whatever it does happens only
        // when some reader calls it.
        this.firstCapture = widget
        this.secondCapture = dispatch
    }

    /**
     * Creates a new typed action lambda with captured fast gift confirm dialog data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(dialog: FastGiftConfirmDialog, gift: Gift, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = dialog
        this.secondCapture = gift
    }

    /**
     * Creates a new typed action lambda with captured assembler data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(assembler: Assembler, fragment: TakoRecordFragment, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // Type tag 44 stores the two captures in reverse order.
        if (44 - typeTag != 0) {
            // For any tag other than 44, including 0 or a negative value, the slots follow
            // parameter order. For example, tag 12 gives firstCapture = assembler, and tag 44
            // gives firstCapture = fragment.
            this.firstCapture = assembler
            this.secondCapture = fragment
        }else {
            this.firstCapture = fragment
            this.secondCapture = assembler
        }
    }

    /**
     * Creates a new typed action lambda with captured uiassem data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(assem: UIAssem, slot: SlotSpec, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = assem
        this.secondCapture = slot
    }

    /**
     * Creates a new typed action lambda with captured data channel data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(channel: DataChannel, host: GiftBannerHost, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The DataChannel is firstCapture here but secondCapture in the GiftGuideController
        // overload. GiftBannerHost likewise sits second both here and in the ObjectBox overload.
        this.firstCapture = channel
        this.secondCapture = host
    }

    /**
     * Creates a new typed action lambda with captured completion block data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(block: CompletionBlock, handler: XBaseHandlerImpl, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The CompletionBlock is firstCapture here. In the ChannelRequest, ChannelCallback and
        // PayCallback overloads it is secondCapture, so a slot's type depends on the typeTag, not
        // on which classes were captured.
        this.firstCapture = block
        this.secondCapture = handler
    }

    /**
     * Creates a new typed action lambda with captured base favorite page data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(page: BaseFavoritePage, view: View, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = page
        this.secondCapture = view
    }

    /**
     * Creates a new typed action lambda with captured vip subscription detail response data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(response: VipSubscriptionDetailResponse, model: SeriesVipSubscriptionViewModel, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = response
        this.secondCapture = model
    }

    /**
     * Creates a new typed action lambda with captured nav bar right buttons assem data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(assem: NavBarRightButtonsAssem, view: TuxIconView, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = assem
        this.secondCapture = view
    }

    /**
     * Creates a new typed action lambda with captured series detail description assem data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(assem: SeriesDetailDescriptionAssem, context: Context, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = assem
        this.secondCapture = context
    }

    /**
     * Creates a new typed action lambda with captured series detail fragment data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(fragment: SeriesDetailFragment, data: HierarchyData, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = fragment
        this.secondCapture = data
    }

    /**
     * Creates a new typed action lambda with captured series list fragment data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(fragment: SeriesListFragment, collection: PaidContentCollection, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = fragment
        this.secondCapture = collection
    }

    /**
     * Creates a new typed action lambda with captured series purchase option fragment data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(fragment: SeriesPurchaseOptionFragment, state: PurchaseOptionState, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = fragment
        this.secondCapture = state
    }

    /**
     * Creates a new typed action lambda with captured series vip subscription fragment data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(fragment: SeriesVipSubscriptionFragment, footer: VipFooterState, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = fragment
        this.secondCapture = footer
    }

    /**
     * Creates a new typed action lambda with captured series subscription service impl data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(impl: SeriesSubscriptionServiceImpl, cache: CacheSubject, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The CacheSubject is stored first and the service impl second, reversing parameter order.
        // Swapping these lines would hand each slot's reader an object of the wrong type.
        this.firstCapture = cache
        this.secondCapture = impl
    }

    /**
     * Creates a new typed action lambda with captured bottom subscribe component data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(component: BottomSubscribeComponent, ref: ObjectBox, typeTag: Int) : super(1){
        this.typeTag = typeTag
        // The box is stored in secondCapture by reference, so later writes into it are seen
        // through this slot.
        this.firstCapture = component
        this.secondCapture = ref
    }

    /**
     * Creates a new typed action lambda with captured sub space detail list assem data.
     *
     * @param typeTag Internal type discriminator for the lambda implementation.
     */
constructor(assem: SubSpaceDetailListAssem, item: CommentFeedItem, typeTag: Int) : super(1){
        this.typeTag = typeTag
        this.firstCapture = assem
        this.secondCapture = item
    }

}
