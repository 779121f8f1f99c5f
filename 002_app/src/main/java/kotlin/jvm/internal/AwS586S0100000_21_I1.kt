/*
 * Wraps one captured receiver and an integer selector into a two-argument function object, so one
 * class can stand in for many small callbacks across chat, group, selector, avatar and other
 * screens. The constructors differ only in the static type of the receiver they accept. Each one
 * stores that receiver in target as Any?, stores the selector in kind, and passes 2 up to
 * LambdaBase. Any code that later runs a body must cast target back to the type that body expects.
 * The companion holds two static bodies that take the wrapper plus the two call arguments, cast
 * target to BusinessLandingMsgAssem, drive its landing logic and return Unit as the Any result.
 */
package kotlin.jvm.internal

import app.AbilityLocator
import app.LambdaBase
import app.QuestionItem
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessLandingMsgAssem
import com.ss.android.ugc.aweme.im.b2c.landing.SuggestedQuestion
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.ISendMessageTransientAbility
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailVerticalAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailVerticalNewAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatIconAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatSwitchAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatTextAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.AiReplySingleChatAbilityAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.BotChatRoomAbilityAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateProgressAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.suggestedreply.IMSuggestedReplyAssem
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicStickerPanelAssem
import com.ss.android.ugc.aweme.im.ui.assem.HistorySearchAssem
import com.ss.android.ugc.aweme.im.ui.assem.HistorySearchListAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinInputLayoutAssem
import com.ss.android.ugc.aweme.inbox.search.InboxSearchFilterUserListFragment
import com.ss.android.ugc.aweme.inbox.search.InboxSearchResultBaseFragment
import com.ss.android.ugc.aweme.inbox.search.InboxSearchResultFragment
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchDefaultAssem
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.InternalShareEditTextAssem
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationConfirmBtnAssem
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationGroupInfoAssem
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationLoadingAssem
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationPreviewEntryAssem
import com.ss.android.ugc.aweme.invitation.newdesign.fragment.GroupInvitationFragment
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionContainerAssem
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionEditTextAssem
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionNavAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem
import com.ss.android.ugc.aweme.poll.create.GroupPollCreateOptionsAssem
import com.ss.android.ugc.aweme.publicgroup.assem.GroupListAssem
import com.ss.android.ugc.aweme.publicgroup.assem.WhoCanJoinNavBarAssem
import com.ss.android.ugc.aweme.publicgroup.assem.WhoCanJoinPanelAssem
import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationFormAssem
import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationShowOnProfileAssem
import com.ss.android.ugc.aweme.publicgroup.fragment.GroupListFragment
import com.ss.android.ugc.aweme.publicgroup.preview.ChatPreviewModeAssem
import com.ss.android.ugc.aweme.publicgroup.view.GroupAssemCell
import com.ss.android.ugc.aweme.share.invitelink.InviteLinkContainerAssem
import com.ss.android.ugc.aweme.share.invitelink.InviteLinkGroupInfoAssem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseFragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioPageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.TextInputSheetFragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.iddropdown.IdPowerCell
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareFragment
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnBoardingGridAssem
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingHorizontalAssem
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarCenterAssem
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarRightAssem
import com.ss.android.ugc.aweme.titlebar.quicktitlebar.QuickTitleBarCenterGroupAssem
import com.ss.android.ugc.aweme.titlebar.quicktitlebar.QuickTitleBarCenterGroupWithStoryAssem
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.assem.RepostReplyListAssem
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostInteractPanel
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarCell
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarImageAssem
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarListAssem
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarPageAssem
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarSwipeBackgroundAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorConfirmWidgetAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorContainerAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorContentPageContainerAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorNavBarAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchBarAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchPageAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSelectedListAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorStatusAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorTabContactListAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorSelectedContactCell
import detailpage.assem.SingleDetailAvatarAssem
import detailpage.assem.SingleDetailLogicAssem
import detailpage.assem.SingleDetailNameAssem
import detailpage.assem.SingleDetailNavAssem
import java.util.concurrent.atomic.AtomicReference
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * All three generic parameters of Function2 are Any?, so arguments and results cross the call
 * boundary untyped and every body has to cast them itself. A wrong cast surfaces only at call
 * time, never at construction.
 */
open class AwS586S0100000_21_I1 : LambdaBase, Function2<Any?, Any?, Any?> {
    // Captured receiver the selected lambda body works on.
    @JvmField
    var target: Any?

    // Selects which lambda body this instance runs.
    @JvmField
    val kind: Int

    /**
     * Every constructor follows this pattern: it stores the index and the receiver unchanged and
     * passes 2, matching the two parameters of Function2. None of them checks i, so any integer is
     * accepted here, whether or not a body exists for it.
     */
    constructor(assem: ChatDetailVerticalAssem, i: Int) : super(2) {
        // kind is a val and is fixed once set here, while target is a var and can be replaced
        // after construction, so the receiver a body sees is whatever target holds at call time.
        this.kind = i
        this.target = assem
    }

    constructor(assem: ChatDetailVerticalNewAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: ChatIconAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: ChatSwitchAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: ChatTextAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: AiReplySingleChatAbilityAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: BotChatRoomAbilityAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: IMBotCreateProgressAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: IMSuggestedReplyAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: BasicStickerPanelAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: HistorySearchAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: HistorySearchListAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: BulletinInputLayoutAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    /**
     * Fragments share the same target slot as assems, so kind alone, not the field, tells a body
     * which receiver type to expect.
     */
    constructor(fragment: InboxSearchFilterUserListFragment, i: Int) : super(2) {
        this.kind = i
        this.target = fragment
    }

    constructor(fragment: InboxSearchResultBaseFragment, i: Int) : super(2) {
        this.kind = i
        this.target = fragment
    }

    constructor(fragment: InboxSearchResultFragment, i: Int) : super(2) {
        this.kind = i
        this.target = fragment
    }

    constructor(assem: InboxSearchDefaultAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: InternalShareEditTextAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: GroupInvitationConfirmBtnAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: GroupInvitationGroupInfoAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: GroupInvitationLoadingAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: GroupInvitationPreviewEntryAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    /**
     * As with the other fragment overloads, the receiver is held by a strong reference for as long
     * as this wrapper is reachable.
     */
    constructor(fragment: GroupInvitationFragment, i: Int) : super(2) {
        this.kind = i
        this.target = fragment
    }

    constructor(assem: EditJoinQuestionContainerAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: EditJoinQuestionEditTextAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: EditJoinQuestionNavAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: MusicShootAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: GroupPollCreateOptionsAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: GroupListAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: WhoCanJoinNavBarAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: WhoCanJoinPanelAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: GroupCreationFormAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: GroupCreationShowOnProfileAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(fragment: GroupListFragment, i: Int) : super(2) {
        this.kind = i
        this.target = fragment
    }

    constructor(assem: ChatPreviewModeAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    /**
     * Cells are stored the same way; nothing here distinguishes a cell receiver from an assem or
     * fragment once it is in target.
     */
    constructor(cell: GroupAssemCell, i: Int) : super(2) {
        this.kind = i
        this.target = cell
    }

    constructor(assem: InviteLinkContainerAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: InviteLinkGroupInfoAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    /**
     * The receiver need not be a UI component; a plain model object is captured the same way, and
     * the constructor does nothing beyond the two assignments.
     */
    constructor(model: VideoPublishEditModel, i: Int) : super(2) {
        this.kind = i
        this.target = model
    }

    constructor(fragment: MixStudioBaseFragment, i: Int) : super(2) {
        this.kind = i
        this.target = fragment
    }

    constructor(assem: MixStudioPageAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: MixStudioGeneratingPageAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: MixStudioHomePageAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(fragment: TextInputSheetFragment, i: Int) : super(2) {
        this.kind = i
        this.target = fragment
    }

    constructor(cell: IdPowerCell, i: Int) : super(2) {
        this.kind = i
        this.target = cell
    }

    constructor(fragment: MixStudioShareFragment, i: Int) : super(2) {
        this.kind = i
        this.target = fragment
    }

    constructor(assem: TakoOnBoardingGridAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: TakoOnboardingHorizontalAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: GroupTitleBarCenterAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: GroupTitleBarRightAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: QuickTitleBarCenterGroupAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: QuickTitleBarCenterGroupWithStoryAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(cell: BaseStickerPanelCell, i: Int) : super(2) {
        this.kind = i
        this.target = cell
    }

    constructor(assem: RepostReplyListAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(panel: RepostInteractPanel, i: Int) : super(2) {
        this.kind = i
        this.target = panel
    }

    /**
     * An effect Asset is also accepted as a receiver; like every overload, this one only records
     * it and defers all work to the selected body.
     */
    constructor(asset: Asset, i: Int) : super(2) {
        this.kind = i
        this.target = asset
    }

    constructor(cell: SocialAvatarCell, i: Int) : super(2) {
        this.kind = i
        this.target = cell
    }

    constructor(assem: SocialAvatarImageAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SocialAvatarListAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SocialAvatarPageAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(fragment: SocialAvatarReviewFragment, i: Int) : super(2) {
        this.kind = i
        this.target = fragment
    }

    constructor(assem: SocialAvatarSwipeBackgroundAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SelectorConfirmWidgetAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SelectorContainerAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SelectorContentPageContainerAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SelectorNavBarAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SelectorSearchBarAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SelectorSearchPageAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SelectorSelectedListAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SelectorStatusAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SelectorTabContactListAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(cell: SelectorSelectedContactCell, i: Int) : super(2) {
        this.kind = i
        this.target = cell
    }

    constructor(assem: SingleDetailAvatarAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SingleDetailLogicAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SingleDetailNameAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    constructor(assem: SingleDetailNavAssem, i: Int) : super(2) {
        this.kind = i
        this.target = assem
    }

    /**
     * The wildcard type accepts an AtomicReference of any element type, so a body reading through
     * it must cast the held value itself.
     */
    constructor(reference: AtomicReference<*>, i: Int) : super(2) {
        this.kind = i
        this.target = reference
    }

    /**
     * Any one-argument function can be captured, whatever its parameter and result types; the
     * wildcards mean no argument type is checked here.
     */
    constructor(function1: Function1<*, *>, i: Int) : super(2) {
        this.kind = i
        this.target = function1
    }

    /**
     * Any two-argument function can be captured, including another instance of this class, since
     * this class is itself a Function2.
     */
    constructor(function2: Function2<*, *, *>, i: Int) : super(2) {
        this.kind = i
        this.target = function2
    }

    /**
     * These bodies are plain static functions: the wrapper arrives as the first parameter in place
     * of this, and both bodies reach the receiver only through its target field.
     */
    companion object {
        /**
         * Ignores both call arguments and only calls onLandingAction on the receiver. target must
         * hold a BusinessLandingMsgAssem: any other type makes the cast throw ClassCastException,
         * and a null target fails the non-null cast too.
         */
        @JvmStatic
        fun handleLandingAction(assemActionHandler: AwS586S0100000_21_I1, obj: Any?, obj2: Any?): Any {
            (assemActionHandler.target as BusinessLandingMsgAssem).onLandingAction()
            // Unit is returned typed as Any, giving the same result shape as a Function2<Any?,
            // Any?, Any?> call.
            return Unit
        }

        /**
         * Forwards a tapped suggested question and its position to the landing logic of the
         * receiver, along with any text the send-message ability currently holds. Only
         * SuggestedQuestion items reach the landing logic; any other item, or null, returns Unit
         * without side effects. The position is converted before that check, so a bad second
         * argument throws even when the item would be skipped.
         */
        @JvmStatic
        fun handleSuggestedQuestion(assemActionHandler: AwS586S0100000_21_I1, obj: Any?, obj2: Any?): Any {
            // Nullable cast: null passes through and later causes the click to be skipped, while a
            // non-null value that is not a QuestionItem throws here. On the next line the second
            // argument goes through Number and toInt, so a Long 3 becomes 3 and a Double 2.9 is
            // truncated to 2. A null or non-numeric second argument throws before anything else
            // happens.
            val questionItem = obj as QuestionItem?
            val position = (obj2 as Number).toInt()
            // Holds the text passed as the third argument of the click; it stays null unless the
            // ability lookup below succeeds.
            var str: String? = null
            // Safe cast: a null item, or a QuestionItem of another subtype, yields null, and the
            // whole branch below is skipped.
            val question = questionItem as? SuggestedQuestion
            // Worked case: obj is a SuggestedQuestion, obj2 is 1, and the ability reports "hi", so
            // onSuggestedQuestionClick receives (question, 1, "hi"). With no ability found, the
            // same call receives (question, 1, null).
            if (question != null) {
                // Cast checked only inside the branch, so a wrong target type goes unnoticed when
                // the item is not a SuggestedQuestion. The same cast is repeated for the click
                // call below.
                val businessLandingMsgAssem = assemActionHandler.target as BusinessLandingMsgAssem
                // Resolves the ability through the owner of this assem, by interface class, with
                // null as the last argument. The result is nullable and is checked before use.
                val iSendMessageTransientAbility: ISendMessageTransientAbility? = AbilityLocator.findAbility(
                    AbilityLocator.abilityOwnerOf(businessLandingMsgAssem),
                    ISendMessageTransientAbility::class.java,
                    null
                )
                // When no ability is registered for the owner, str remains null and the click is
                // still forwarded; a missing ability never blocks the question.
                if (iSendMessageTransientAbility != null) {
                    // Read just before the click call, so onSuggestedQuestionClick receives the
                    // text the ability reports at that moment rather than a value cached earlier.
                    str = iSendMessageTransientAbility.currentTransientText()
                }
                (assemActionHandler.target as BusinessLandingMsgAssem).landingLogic().onSuggestedQuestionClick(question, position, str)
            }
            // Unit is returned whether or not a click was forwarded, so a caller cannot tell the
            // two outcomes apart from the result.
            return Unit
        }
    }
}
