/*
 * Pairs one object reference with an integer kind inside a two-argument function object, so a
 * single Function2<Any,Any,Any?> class can be built around many unrelated component, view and data
 * types. Every constructor follows the same steps: it calls the LambdaBase constructor with 2,
 * stores its first argument in target and stores its second in kind. The compiler picks the
 * constructor from the static type of the first argument at the call site. Once stored in the Any?
 * field, the reference keeps its identity but loses its declared type. Nothing here checks kind or
 * ties a kind value to a target type.
 */
package kotlin.jvm.internal

import android.view.View
import app.ui.AccessoryHolder
import app.ui.AlbumUpdateGuidePresenter
import app.ui.AutoCutComponent
import app.ui.B2CRequestBody
import app.ui.BooleanRef
import app.ui.ChatActionItem
import app.ui.ChatCardHost
import app.ui.ChatHeaderState
import app.ui.ChatMergeAnalytics
import app.ui.ChatMessage2
import app.ui.ChatSessionHandler
import app.ui.ChatTextState
import app.ui.CompressCallback
import app.ui.ContactPayload
import app.ui.ConversationPayload
import app.ui.ConversationResultItem
import app.ui.EditAutoCutComponent
import app.ui.EditAutoCutDataComponent
import app.ui.LambdaBase
import app.ui.MaterialItem
import app.ui.MixEditingMaterialComponent
import app.ui.NameEditorModel
import app.ui.PanelHost6
import app.ui.ResourceHost
import app.ui.SheetLauncher3
import app.ui.SmartImageViewHolder
import app.ui.SpanConfig
import app.ui.SwitchActionBase
import app.ui.TabViewHolder
import app.ui.TextStickerTemplatePresenter
import app.ui.TextTemplateScene
import app.ui.TimelineSlot
import app.ui.VideoMixEditingMaterialComponent
import app.ui.SelectorTabContactAssem
import app.ui.ActionSubject
import app.ui.ActionCallback
import app.ui.ActionAssem
import app.ui.PendingCallback
import app.ui.HostCallback
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.camera.GroupCameraInlineMsgAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailAvatarAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailNameAndDescAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailNavAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.cell.GroupDetailMemberCell
import com.ss.android.ugc.aweme.chatdetail.redesign.notify.GroupNotifyAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem.EditGroupNameEditTextAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoChangeAvatarAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoEditDescAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoEditNameAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.JoinRequestAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.RequireApprovalAssem
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem
import com.ss.android.ugc.aweme.chatroom.GroupChatAssem
import com.ss.android.ugc.aweme.chatroom.GroupChatroomInputAssem
import com.ss.android.ugc.aweme.chatroom.QRGroupLogicAssem
import com.ss.android.ugc.aweme.detailpage.manageadmin.assem.ManageAdminListAssem
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bottomtab.BottomTabCustomDotHandler
import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageMainSectionVM
import com.ss.android.ugc.aweme.groupcreation.fragment.UnifiedGroupCreationFragment
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarDataControllerAssem
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarDataConverterAssem
import com.ss.android.ugc.aweme.im.b2c.autoreply.BusinessAutoReplyLocalAssem
import com.ss.android.ugc.aweme.im.b2c.fakeinline.UnlimitedStoryRepliesReminderFakeInlineMsgAssem
import com.ss.android.ugc.aweme.im.b2c.input.BusinessSingleChatroomInputAssem
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessLandingMsgAssem
import com.ss.android.ugc.aweme.im.b2c.notice.BusinessLeadInfoAssem
import com.ss.android.ugc.aweme.im.b2c.notice.BusinessSingleChatNoticeAssem
import com.ss.android.ugc.aweme.im.bot.impl.chat.BotChatroomInputAssem
import com.ss.android.ugc.aweme.im.bot.impl.chat.title.BotTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.bot.impl.chat.title.QuickBotTitleBarCenterSingleAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.BaseQuickTitleBarAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.QuickTitleBarCenterSingleAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.ReportTitleBarRightAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarRightAssem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputAssem
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessagePanelContainerAssem
import com.ss.android.ugc.aweme.im.saas.host.api.feature.favorite.FavoriteFeature
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.BaseSingleChatNoticeAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.interactioncard.InteractionCardAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.report.ChatReportAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatroomInputAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.bot.BotDetailMixOperationAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatCircularIconAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailHorizontalAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailHorizontalNewAssem
import kotlin.jvm.functions.Function2

// Each constructor stores the captured target and the kind of lambda it stands for.
open class AssemActionHandler : LambdaBase, Function2<Any,Any,Any?> {

    /**
     * A read-only Int with no initializer, so Kotlin requires each secondary constructor to assign
     * it exactly once, because there is no primary constructor. Until that assignment runs,
     * including while super(2) executes, the JVM field holds 0. No range is enforced, so negative
     * or large values are stored as given.
     */
    val kind: Int
    /**
     * Starts at null, but every constructor overwrites it with its non-null first argument, so a
     * freshly built handler always has a non-null target. As a public var it can later be replaced
     * with any object or with null, and kind will not change to match. Code reading it must cast
     * it back to a concrete type.
     */
    var target: Any? = null

    /**
     * The 2 passed to LambdaBase equals the parameter count of Function2<Any,Any,Any?>, and every
     * constructor passes the same value. super(2) runs before this body, so target is still unset
     * and kind is 0 while the base constructor executes.
     */
    constructor(callback: BooleanRef, 
            kind: Int):super(2) {
        // The reference itself is stored, not a copy. Later changes made to the object through
        // other references are therefore visible through target.
        this.target = callback
        // For example, AssemActionHandler(ref, 3) leaves target === ref and kind == 3. No other
        // state is derived from either value.
        this.kind = kind
    }


    /**
     * Overload resolution uses the first argument's static type. A value typed only as Any fits
     * none of these constructors and will not compile. Because every parameter type is non-null, a
     * nullable value must be checked or unwrapped before the call.
     */
    constructor(receiver: ChatMessage2, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    /**
     * From here on each constructor repeats the same two assignments, and only the accepted
     * first-argument type changes. Supporting another type means adding one more constructor of
     * exactly this shape.
     */
    constructor(component: ChatSessionHandler, 
            kind: Int):super(2) {
        this.target = component
        this.kind = kind
    }


    constructor(component: EditAutoCutComponent, 
            kind: Int):super(2) {
        this.target = component
        this.kind = kind
    }


    constructor(assem: EditAutoCutDataComponent, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(receiver: AutoCutComponent, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    /**
     * If an argument's type is a subtype of two listed parameter types, Kotlin picks the more
     * specific one. If neither is more specific, the call is ambiguous and fails to compile, so
     * adding a constructor for a shared supertype or interface can break existing call sites.
     */
    constructor(callback: TextStickerTemplatePresenter, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(callback: NameEditorModel, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(promise: CompressCallback, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    constructor(callback: VideoMixEditingMaterialComponent, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(callback: MixEditingMaterialComponent, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    /**
     * The parameter names (callback, promise, receiver, assem and so on) are local to each
     * constructor and vary freely. Every one of them writes the same target field, so renaming one
     * changes nothing outside its constructor.
     */
    constructor(callback: MaterialItem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(callback: ResourceHost, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(callback: ChatHeaderState, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(promise: ConversationResultItem, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    constructor(receiver: SpanConfig, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    constructor(promise: ConversationPayload, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    constructor(callback: ContactPayload, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(receiver: ChatTextState, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    /**
     * As with every constructor, target is assigned before kind. Neither assignment reads the
     * other field, so swapping their order would not change the result.
     */
    constructor(subject: ActionSubject, 
            kind: Int):super(2) {
        this.target = subject
        this.kind = kind
    }


    constructor(callback: ActionCallback, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(receiver: ChatMergeAnalytics, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    /**
     * The handler holds a strong reference to this object. The object stays reachable for as long
     * as the handler itself is reachable.
     */
    constructor(assem: ActionAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(listener: SwitchActionBase, 
            kind: Int):super(2) {
        this.target = listener
        this.kind = kind
    }


    constructor(assem: SelectorTabContactAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(callback: PendingCallback, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(callback: ChatCardHost, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    /**
     * Two handlers built from the same object with different kind values share one target. Neither
     * handler can tell that the other exists.
     */
    constructor(subject: ChatActionItem, 
            kind: Int):super(2) {
        this.target = subject
        this.kind = kind
    }


    constructor(action: AlbumUpdateGuidePresenter, 
            kind: Int):super(2) {
        this.target = action
        this.kind = kind
    }


    constructor(callback: B2CRequestBody, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(receiver: SmartImageViewHolder, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    constructor(callback: TabViewHolder, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(callback: AccessoryHolder, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    /**
     * Only the first argument is stored. The handler keeps no argument values and no result from
     * an earlier call.
     */
    constructor(subject: SheetLauncher3, 
            kind: Int):super(2) {
        this.target = subject
        this.kind = kind
    }


    constructor(callback: HostCallback, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(host: PanelHost6, 
            kind: Int):super(2) {
        this.target = host
        this.kind = kind
    }


    constructor(receiver: TextTemplateScene, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    constructor(promise: TimelineSlot, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    /**
     * A View keeps a reference to its Context, so holding the view here also keeps that Context
     * reachable for as long as this handler is. A handler that outlives its screen holds both in
     * memory.
     */
    constructor(view: View, 
            kind: Int):super(2) {
        this.target = view
        this.kind = kind
    }


    constructor(receiver: AssemVMLazy, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    constructor(subject: TuxTextView, 
            kind: Int):super(2) {
        this.target = subject
        this.kind = kind
    }


    /**
     * This constructor and the ones after it take types from other packages of the program. They
     * store them the same way; the class imposes no shared base type on its targets.
     */
    constructor(callback: GroupCameraInlineMsgAssem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    /**
     * The parameter is named target and shadows the property, so the this. qualifier is required.
     * A bare target = target would try to assign the read-only constructor parameter and would not
     * compile.
     */
    constructor(target: GroupDetailAvatarAssem, 
            kind: Int):super(2) {
        // Resolves to the property because of this.; the right-hand target is the parameter.
        this.target = target
        this.kind = kind
    }


    constructor(callback: GroupDetailNameAndDescAssem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(callback: GroupDetailNavAssem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(assem: GroupDetailMemberCell, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(assem: GroupNotifyAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    /**
     * The parameter name rootView does not match its type. Only the declared type matters: it
     * decides when the compiler picks this constructor.
     */
    constructor(rootView: EditGroupNameEditTextAssem, 
            kind: Int):super(2) {
        this.target = rootView
        this.kind = kind
    }


    constructor(promise: EditGroupInfoChangeAvatarAssem, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    constructor(promise: EditGroupInfoEditDescAssem, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    constructor(assem: EditGroupInfoEditNameAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(assem: JoinRequestAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(assem: RequireApprovalAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(promise: GroupChatNoticeAssem, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    constructor(observer: GroupChatAssem, 
            kind: Int):super(2) {
        this.target = observer
        this.kind = kind
    }


    constructor(receiver: GroupChatroomInputAssem, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    /**
     * The parameter again shadows the property, so the qualified assignment below is what actually
     * sets the field.
     */
    constructor(target: QRGroupLogicAssem, 
            kind: Int):super(2) {
        this.target = target
        this.kind = kind
    }


    constructor(promise: ManageAdminListAssem, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    constructor(receiver: BottomTabCustomDotHandler, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    /**
     * The parameter shadows the property here as well, and this.target keeps the assignment
     * pointed at the field.
     */
    constructor(target: FriendsEmptyPageMainSectionVM, 
            kind: Int):super(2) {
        this.target = target
        this.kind = kind
    }


    /**
     * As with every target, the reference is strong. Keeping this handler alive keeps this object
     * alive as well.
     */
    constructor(promise: UnifiedGroupCreationFragment, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    constructor(listener: BusinessChatActionBarDataControllerAssem, 
            kind: Int):super(2) {
        this.target = listener
        this.kind = kind
    }


    constructor(callback: BusinessChatActionBarDataConverterAssem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(callback: BusinessAutoReplyLocalAssem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    /**
     * The stored object's own lifecycle is not observed. If the object is torn down, target still
     * points at it until someone replaces the field.
     */
    constructor(rootView: UnlimitedStoryRepliesReminderFakeInlineMsgAssem, 
            kind: Int):super(2) {
        this.target = rootView
        this.kind = kind
    }


    constructor(assem: BusinessSingleChatroomInputAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(view: BusinessLandingMsgAssem, 
            kind: Int):super(2) {
        this.target = view
        this.kind = kind
    }


    constructor(assem: BusinessLeadInfoAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    /**
     * The parameter shadows the property once more. Dropping this. here would not compile.
     */
    constructor(target: BusinessSingleChatNoticeAssem, 
            kind: Int):super(2) {
        this.target = target
        this.kind = kind
    }


    /**
     * The same shadowing rule applies in this constructor.
     */
    constructor(target: BotChatroomInputAssem, 
            kind: Int):super(2) {
        this.target = target
        this.kind = kind
    }


    constructor(view: BotTitleBarCenterAssem, 
            kind: Int):super(2) {
        this.target = view
        this.kind = kind
    }


    constructor(callback: QuickBotTitleBarCenterSingleAssem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(subject: ArchiveSettingPageAssem, 
            kind: Int):super(2) {
        this.target = subject
        this.kind = kind
    }


    /**
     * Code that reads target back can tell which constructor ran only from the object's runtime
     * type or from kind. The class records nothing else about the construction.
     */
    constructor(callback: SessionInfo, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    /**
     * If the types of this constructor and the next are related by inheritance, a call with the
     * subtype resolves to the more specific constructor. The stored field and kind are the same
     * either way.
     */
    constructor(receiver: BaseQuickTitleBarAssem, 
            kind: Int):super(2) {
        this.target = receiver
        this.kind = kind
    }


    constructor(observer: QuickTitleBarCenterSingleAssem, 
            kind: Int):super(2) {
        this.target = observer
        this.kind = kind
    }


    constructor(subject: ReportTitleBarRightAssem, 
            kind: Int):super(2) {
        this.target = subject
        this.kind = kind
    }


    constructor(item: SingleTitleBarCenterAssem, 
            kind: Int):super(2) {
        this.target = item
        this.kind = kind
    }


    constructor(promise: SingleTitleBarRightAssem, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    /**
     * Stored exactly like the component targets. The field's Any? type accepts any object, so the
     * declared parameter types are the only restriction on what can be wrapped.
     */
    constructor(assem: IMUser, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(callback: IMQuickMessageInputAssem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(callback: IMQuickMessagePanelContainerAssem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(promise: FavoriteFeature, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    constructor(callback: BaseQuickChatRoomFragment, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    /**
     * The kind passed here is stored without comparison to values used by other constructors. The
     * same number may appear alongside different target types.
     */
    constructor(assem: DetailFeedReplyMessageFragment, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(assem: SocialActionBarDataFetchAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(assem: BaseSingleChatNoticeAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    /**
     * The parameter shadows the property, so the this. qualifier below is needed for the
     * assignment to compile.
     */
    constructor(target: CommonChatNoticeAssem, 
            kind: Int):super(2) {
        this.target = target
        this.kind = kind
    }


    constructor(promise: ChatroomEmojiPanelAssem, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    constructor(observer: SuggestedEmojiAssem, 
            kind: Int):super(2) {
        this.target = observer
        this.kind = kind
    }


    constructor(assem: InteractionCardAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(promise: ChatReportAssem, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }


    /**
     * Each constructor resolves purely at compile time. No reflection or runtime type check takes
     * part in storing the target.
     */
    constructor(assem: SingleChatAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    /**
     * Building two handlers from the same object and kind produces two separate instances holding
     * equal field values.
     */
    constructor(assem: SingleChatroomInputAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    constructor(callback: BotDetailMixOperationAssem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(callback: ChatCircularIconAssem, 
            kind: Int):super(2) {
        this.target = callback
        this.kind = kind
    }


    constructor(assem: ChatDetailHorizontalAssem, 
            kind: Int):super(2) {
        this.target = assem
        this.kind = kind
    }


    /**
     * Like every other constructor, this one returns with kind set and target non-null. No
     * constructor checks kind against the target's type, so a mismatched pair is stored without
     * complaint.
     */
    constructor(promise: ChatDetailHorizontalNewAssem, 
            kind: Int):super(2) {
        this.target = promise
        this.kind = kind
    }
}
