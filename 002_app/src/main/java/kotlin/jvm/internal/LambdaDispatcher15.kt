/*
 * Bundles many two-argument callbacks into one Function2 type: each instance holds an `owner`
 * object and a `kind` number, and the companion's static `invokeN` functions are the bodies. Each
 * body takes the dispatcher instance as an explicit first parameter, reads `owner` from it, casts
 * it to the component type that body works on, and then uses the two call arguments. The bodies
 * here refresh a cashier action handler, open a card-adding cashier dialog, dim an audit bottom
 * bar when its list is empty, log a PIN-set result and then route to a confirm page or show the
 * error, and log a follow or unfollow click from a tagged-list cell. The only state is the pair
 * stored at construction, so an instance must be built with the owner type its body casts to.
 * Every body returns Unit, so the Any? result carries nothing to callers.
 */
package kotlin.jvm.internal

import app.ui.AccountServiceHolder
import app.ui.CashierDialog
import app.ui.CashierType
import app.ui.DialogComponent
import app.ui.FollowStatus2
import app.ui.FragmentFinder
import app.ui.LambdaBase
import app.ui.ListComponent
import app.ui.MapUtils
import app.ui.PageComponent
import app.ui.PanelComponent
import app.ui.PinRouteCallback
import app.ui.PinSetCounter
import app.ui.PinTracker
import app.ui.SheetComponent
import app.ui.ViewComponent
import app.ui.ViewUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightBubbleAssem
import com.ss.android.ugc.aweme.biz.wallet.biz.landing.base.BaseWalletLandingAssem
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationListAssem
import com.ss.android.ugc.aweme.component.phone.PhoneNumberAssem
import com.ss.android.ugc.aweme.component.verify.pin.change.PinChangeViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.forgot.PinForgotViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.model.PinConfirmRouteArg
import com.ss.android.ugc.aweme.component.verify.pin.offline.PinOfflineViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.set.PinConfirmViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.set.PinSetViewAssem
import com.ss.android.ugc.aweme.detailpage.audit.assem.AuditRequestBottomAssem
import com.ss.android.ugc.aweme.detailpage.audit.assem.AuditRequestListAssem
import com.ss.android.ugc.aweme.detailpage.audit.assem.AuditRequestStatusViewAssem
import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragment
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.InboxArchivePageChatListAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.InboxArchivePageTitleBarAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.MessageRequestFragmentV2
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestLifecycleAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestListAssemV2
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestNavBarAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestNoticeAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestTopBarAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierAssem
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment
import com.ss.android.ugc.aweme.social.thought.inbox.ThoughtInboxCell
import com.ss.android.ugc.aweme.story.userpanel.ui.IStoryUserListContentAssem
import com.ss.android.ugc.aweme.story.userpanel.ui.StoryUserListPanelStatusAssem
import com.ss.android.ugc.aweme.story.userpanel.ui.dm.DmListCell
import com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishListCell
import com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishListContentAssem
import com.ss.android.ugc.aweme.tag.BaseFriendsListCell
import com.ss.android.ugc.aweme.tag.FeedTaggedListCell
import com.ss.android.ugc.aweme.tag.assem.SearchResultListAssem
import com.ss.android.ugc.aweme.tag.assem.SelectedListAssem
import com.ss.android.ugc.aweme.tag.assem.SelectedWidgetAssem
import com.ss.android.ugc.aweme.tag.assem.VideoTagFriendsListAssem
import com.ss.android.ugc.aweme.tag.assem.VideoTagHeaderAssem
import com.ss.android.ugc.aweme.tako.botpage.components.videoselector.VideoSelectorItemCell
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicCell
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicHeaderAssem
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicListAssem
import com.ss.android.ugc.aweme.verify.id.IDVerifyAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRScannedAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyGuideAssem
import com.ss.android.ugc.aweme.verify.otp.OtpFragment
import com.ss.android.ugc.aweme.verify.pi.PiVerifyAssem
import com.ss.android.ugc.aweme.verify.pin.PinVerifyViewAssem

// Several two-argument lambdas merged into one class; `kind` selects the body, `owner` is the captured object.
class LambdaDispatcher15 : LambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Set once by whichever constructor runs and never reassigned; none of the companion bodies
     * read it, because each body is reached by its own name.
     */
    @JvmField
    val kind: Int

    /**
     * Typed Any? so a single field can hold any of the owner types the constructors accept. Each
     * body casts it back with a plain `as`, which throws ClassCastException if the instance was
     * built around a different owner type than that body expects.
     */
    @JvmField
    var owner: Any?

    constructor(owner: ViewComponent, kind: Int) : super(2) {
        // Every constructor passes 2 to the base constructor, matching the two parameters of
        // Function2, and then stores the same two fields; the constructors differ only in the
        // declared owner type.
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: PageComponent, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: PanelComponent, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: ListComponent, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: DialogComponent, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: SheetComponent, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: TTPayCashierAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: QrCodeFragment, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: FeedSkylightBubbleAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: BaseWalletLandingAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: BaseCheckupRelationListAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: PhoneNumberAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: PinChangeViewAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: PinForgotViewAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: PinOfflineViewAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: PinConfirmViewAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: PinSetViewAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: AuditRequestBottomAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: AuditRequestListAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: AuditRequestStatusViewAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: FriendsTextPublishKeyboardFragment, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: InboxArchivePageChatListAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: InboxArchivePageTitleBarAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: MessageRequestFragmentV2, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: MessageRequestLifecycleAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: MessageRequestListAssemV2, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: MessageRequestNavBarAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: MessageRequestNoticeAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: MessageRequestTopBarAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: SingleTitleBarCenterAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: CCDCAddCardAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: CashierAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: SubCashierAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: ThoughtInboxCell, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: IStoryUserListContentAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: StoryUserListPanelStatusAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: DmListCell, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: MentionAfterPublishListCell, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: MentionAfterPublishListContentAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: BaseFriendsListCell, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: FeedTaggedListCell, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: SearchResultListAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: SelectedListAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: SelectedWidgetAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: VideoTagFriendsListAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: VideoTagHeaderAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: VideoSelectorItemCell, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: VideoTrendingTopicCell, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    /**
     * Written fully qualified because the imported `SearchResultListAssem` from the tag package
     * has the same simple name; this makes a separate overload for the trending-topic type.
     */
    constructor(owner: com.ss.android.ugc.aweme.topic.trendingtopic.ui.SearchResultListAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: VideoTrendingTopicHeaderAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: VideoTrendingTopicListAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: IDVerifyAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: OCRScannedAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: OCRVerifyGuideAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: OtpFragment, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: PiVerifyAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: PinVerifyViewAssem, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    companion object {
        /**
         * Refreshes the cashier's action handler when the second argument is non-null; the first
         * argument is ignored. The owner must be a CashierAssem. The safe calls make the step a
         * no-op when either `cashierController` or its `actionHandler` is null, and Unit is
         * returned in every case.
         */
        @JvmStatic
        fun invoke0(i: LambdaDispatcher15, param1: Any?, param2: Any?): Any? {
            // A null second argument skips the cast of owner as well, so no ClassCastException can
            // arise on that path.
            if (param2 != null) {
                i.owner.let { it as CashierAssem }.let { self ->
                    self.cashierController?.apply {
                        actionHandler?.apply {
                            update(true)
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Opens a CashierDialog of type CCDC for the currently selected payment option, but only
         * when the second argument is non-null and every lookup below succeeds. Each `?: return
         * Unit` ends the callback quietly, with no dialog and no error.
         */
        @JvmStatic
        fun invoke1(i: LambdaDispatcher15, param1: Any?, param2: Any?): Any? {
            if (param2 != null) {
                i.owner.let { it as CashierAssem }.let { self ->
                    val context = self.getContext() ?: return Unit
                    // Enter parameters from the view model take priority, and the state's
                    // `defaultEnterParams` are used only when those are null. If both are null,
                    // the callback returns without a dialog.
                    val args = (self.getCashierViewModel().enterParams ?: self.getCashierState().defaultEnterParams) ?: return Unit
                    val paymentData = args.paymentData ?: return Unit
                    val selectOption = paymentData.getSelectedOption() ?: return Unit
                    // Even with a selected option present, the dialog is opened only when
                    // `canAddCard` reports true for that option.
                    if (paymentData.canAddCard(selectOption).not()) return Unit
                    // The hosting fragment is passed only if it is a PipoCashierBaseFragment. Any
                    // other fragment type, or none at all, becomes null through `as?` rather than
                    // throwing.
                    CashierDialog(context).show(
                        args,
                        FragmentFinder.findFragment(self) as? PipoCashierBaseFragment,
                        CashierType.CCDC,
                        selectOption,
                        true
                    )
                }
            }
            return Unit
        }

        /**
         * Sets the audit bottom bar's content view to half opacity when the list in the second
         * argument is empty, and to full opacity otherwise. For example, an empty list gives 0.5f
         * and a list of three requests gives 1.0f. The first argument is unused, and both
         * `Unit.apply` wrappers simply yield Unit.
         */
        @JvmStatic
        fun invoke10(i: LambdaDispatcher15, param1: Any?, param2: Any?): Any? = Unit.apply {
            Unit.apply {
                i.owner.let { it as AuditRequestBottomAssem }.let { self ->
                    ViewUtils.setAlpha(self.getContentView(), if (param2.let { req -> req as List<*> }.isEmpty()) 0.5f else 1.0f)
                }
            }
        }

        /**
         * Handles the response to the first PIN entry. The first argument must be a UIAssem, or
         * the cast throws. A null second argument returns at once, before anything is logged. A
         * non-null response is always logged first, and then it either routes to the confirm-PIN
         * page or shows the error on the set-PIN view.
         */
        @JvmStatic
        fun invoke100(i: LambdaDispatcher15, param1: Any?, param2: Any?): Any? {
            val assem = param1 as UIAssem
            val resp = param2 as PinSetCounter? ?: return Unit
            val self = i.owner as PinSetViewAssem
            val args = self.getArgs()
            // The duration is the current time minus `pageStartTime`; with a start of 1000 and a
            // current time of 4500, it logs 3500 ms. The error code and message are logged only on
            // failure and are null on success. Reading the clock twice means the timestamp and the
            // duration can differ by a few milliseconds.
            PinTracker.logPinResult(
                args.scene,
                args.enterFrom,
                "set_pin_first",
                System.currentTimeMillis(),
                System.currentTimeMillis() - self.pageStartTime,
                args.enterMethod,
                if (resp.success) null else resp.errorCode,
                if (resp.success) null else resp.errorMessage,
                args.pageName,
                args.previousPage,
                args.actionType,
                MapUtils.mapOf(Pair("is_reset", self.getResetFlag()))
            )
            if (resp.success) {
                // The route is built from the fragment that hosts the assem passed in the first
                // argument, not from the owner.
                val route = SmartRouter.buildFragmentRoute(FragmentFinder.findFragment(assem), "//verify_center/confirm_pin")
                // Carries `firstPin` from the owner plus the verification and tracking fields from
                // the current args, so the confirm page starts with the same context. The page id
                // comes from the hosting fragment, and an empty string is used when the lookup
                // returns null.
                val confirmArg = PinConfirmRouteArg(
                    args.verifyTicket,
                    self.firstPin,
                    args.enterFrom,
                    args.scene,
                    args.enterMethod,
                    args.verifyType,
                    args.bizType,
                    args.requestId,
                    args.pageName,
                    args.previousPage,
                    args.actionType,
                    args.sessionId,
                    args.callbackId,
                    args.extraInfo,
                    args.backAction,
                    args.successAction,
                    args.contactInfo,
                    args.contactType,
                    args.entrySource,
                    args.verifyChannel,
                    args.riskInfo,
                    args.region,
                    args.language,
                    args.theme,
                    BtmSDK.getPageId(PageFinder.via(FragmentFinder.findFragment(assem))) ?: "",
                    args.logExtra
                )
                // The navigation argument must be attached before `open`, so that the destination
                // receives it when it starts.
                route.withNavArg(confirmArg)
                // Opens with request code 101. The callback is given both the owner and the assem,
                // so the result returns to this set-PIN view.
                route.open(101, PinRouteCallback(self, assem))
            } else {
                // On failure the view stays on the set-PIN page and shows the error message
                // through `applyInputText`. A null message is shown as an empty string.
                self.applyInputText(resp.errorMessage ?: "")
            }
            return Unit
        }

        /**
         * Logs a follow or cancel-follow click through the cell's view model. The label is chosen
         * this way: a negative `mPosition` uses `fallbackVmHolder.value`, cast to String;
         * otherwise the cell uses `tagLabel`, and if that is null it uses the current user's id.
         * The action is "click_follow" only when the second argument is identical to
         * FollowStatus2.FOLLOWED; any other value, including null, logs "click_cancel_follow".
         */
        @JvmStatic
        fun invoke101(i: LambdaDispatcher15, param1: Any?, param2: Any?): Any? = Unit.apply {
            Unit.apply {
                i.owner.let { it as FeedTaggedListCell }.let { feedTaggedListCell ->
                    feedTaggedListCell.feedTaggedListViewModel.logFollowEvent(
                        if (feedTaggedListCell.mPosition < 0) feedTaggedListCell.fallbackVmHolder.value as String else feedTaggedListCell.tagLabel ?: AccountServiceHolder.getAccountService().getCurUserId().also {
                            // The fetched user id is cached in `tagLabel`, so later calls with a
                            // non-negative position take the left side of the elvis and do not
                            // query the account service again.
                            feedTaggedListCell.tagLabel = it
                        },
                        if (param2 === FollowStatus2.FOLLOWED) "click_follow" else "click_cancel_follow"
                    )
                }
            }
        }
    }
}
