/*
 * Pairs a numeric kind tag with two untyped object slots in one object that can be passed wherever
 * a one-argument Kotlin function from Any? to Any? is expected. Every secondary constructor takes
 * typed arguments plus a kind and hands the kind and two of those arguments to the private primary
 * constructor, which sets `$t`, l0 and l1. Which argument lands in l0 and which in l1 is fixed by
 * each constructor, and in one case by the kind value. Code that reads the slots must therefore
 * cast them according to both the kind and the constructor that built the instance. The kind
 * cannot change after construction, but both slots stay writable.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.webkit.PermissionRequest
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.ss.android.ugc.aweme.base.ui.assem.FYPSkylightDrawerAssem
import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment
import com.ss.android.ugc.aweme.captionsheet.DMTranslationPanelFragment
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragment
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragmentV2
import com.ss.android.ugc.aweme.comment.exposedcmt.ExposedCommentAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommonCommentKeyboard
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardIconGroupAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.RefactorKeyboardPanelV2
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentSurpriseStruct
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPhotoPageCellAssem
import com.ss.android.ugc.aweme.comment.photocomment.CommentVisualSearchEntryAssem
import com.ss.android.ugc.aweme.comment.photocomment.PhotoCommentInnerCellAssem
import com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailFragmentV2
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.compliance.api.model.AmberAlertCardInfo
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenConsumptionModel
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.commercialize.adshopifycheckout.ShopifyCheckoutEntity
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.history.AdWebHistoryFragment
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonConf
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditFragment
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.inbox.followerv2.InboxFollowerFragmentV2
import com.ss.android.ugc.aweme.msg.OnboardingContentFragment
import com.ss.android.ugc.aweme.notification.creator.model.response.CreatorNoticeResponse
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.NewsAnchorPublishViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.profile.business.effect.dashboard.PopupBannerItem
import com.ss.android.ugc.tools.chat.message.component.AiChatMessageFeatureComponent
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene
import helpers.ActionFeature
import app.ui.AdContext4
import app.ui.AdLandingState
import app.ui.AdWebPresenter
import app.ui.AiChatGenerateService
import app.ui.AiChatHost
import app.ui.AiChatInputFeatureComponent
import app.ui.AmberAlertCardPresenter
import helpers.AssemComponent
import app.ui.AutoPickPanel2
import app.ui.AutofillHolder
import helpers.AbilityHost
import helpers.AwemeRef
import helpers.BooleanRef
import app.ui.BridgeHost2
import app.ui.BubbleSource
import app.ui.ClickTypeSource
import helpers.CloseBannerController
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ui.ComposerPresenter
import helpers.CopyrightDialogState
import app.ui.DarkModeItem
import app.ui.Dismissable
import app.ui.DrawerPanelRequest
import helpers.EditState
import app.ui.EntrancePodHolder
import helpers.ErrorSource
import app.ui.EventBuilder2
import helpers.ExitBannerController
import app.ui.FeedItemHolder2
import app.ui.FeedParam
import app.ui.FewerLikeHandler
import app.ui.GenerationKey
import app.ui.IconHolder2
import app.ui.ImageEditPresenter
import app.ui.InputEventArgs
import app.ui.InputFeatureEvent
import app.ui.InputMode4
import helpers.ItemHolder
import app.ui.KeyboardEventArgs
import helpers.KeyboardState
import helpers.LambdaBase
import app.ui.LiveValueHolder
import app.ui.MatchedFriendViewHolder
import helpers.MessageFeatureHost
import helpers.ObjectRef
import app.ui.OffsetProvider
import app.ui.OnboardingState
import helpers.PageBindingState
import app.ui.PaidContentAwareBannerTask
import app.ui.PaidContentBannerTask
import app.ui.PlayMode4
import helpers.PlayModeSource
import helpers.ProfileBannerController
import helpers.ProfileBannerHolder
import app.ui.RelatedSearchListener
import app.ui.RemixPresenter
import helpers.ReplyListener
import app.ui.RequestType2
import app.ui.SubtitlePanel
import helpers.SurveyHost
import helpers.SurveyResult
import helpers.TagHolder
import app.ui.TopDesignerBannerHolder
import app.ui.ViewStateHolder2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Because the primary constructor is private, outside code can only build an instance through one
 * of the typed overloads, so it cannot put arbitrary objects into the slots at creation time. The
 * class is open, so subclasses can build on the stored kind and slots. No overload checks the kind
 * value, so any Int is stored as given, including zero or negative numbers.
 */
open class AwS402S0200000_37_I1 private constructor(
    @JvmField val `$t`: Int,
    @JvmField var l0: Any?,
    @JvmField var l1: Any?,
) : LambdaBase(1), Function1<Any?, Any?> {

    constructor(bo: ComponentBinder, iq: ComponentRegistry2, scene: AiChatRoomRootScene, kind: Int) : this(kind, iq, scene)

    /**
     * This overload and the next both put the BooleanRef in l0. They are told apart only by the
     * static type of the second argument, so a value typed as both Dismissable and BubbleSource
     * would make the call ambiguous.
     */
    constructor(ref: BooleanRef, lh: Dismissable, kind: Int) : this(kind, ref, lh)

    constructor(ref: BooleanRef, ho: BubbleSource, kind: Int) : this(kind, ref, ho)

    /**
     * The fragment goes into l1 here and in the other subtitle and dark-mode overloads, but the
     * PushSettings overloads further down put the same fragment type in l0.
     */
    constructor(su: ViewStateHolder2, fragment: CaptionsPanelFragment, kind: Int) : this(kind, su, fragment)

    /**
     * The slot order differs from the parameter order: ky goes to l0 and eb to l1. For example, a
     * call with (builder, presenter, 7) gives l0 = presenter, l1 = builder and `$t` = 7.
     */
    constructor(eb: EventBuilder2, ky: ComposerPresenter, kind: Int) : this(kind, ky, eb)

    constructor(u: ItemHolder, flf: ActionFeature, kind: Int) : this(kind, u, flf)

    constructor(lh: Dismissable, ly: CopyrightDialogState, kind: Int) : this(kind, lh, ly)

    constructor(lh: Dismissable, lm: PaidContentAwareBannerTask, kind: Int) : this(kind, lh, lm)

    constructor(lh: Dismissable, lmc: PaidContentBannerTask, kind: Int) : this(kind, lh, lmc)

    constructor(qi: FeedItemHolder2, lk: ClickTypeSource, kind: Int) : this(kind, qi, lk)

    /**
     * The second slot can hold another instance of this same class, so instances can nest. Reading
     * l1 back yields an object that carries its own kind and slots.
     */
    constructor(zv: ReplyListener, inner: AwS402S0200000_37_I1, kind: Int) : this(kind, zv, inner)

    constructor(xv: DarkModeItem, fragment: CaptionsPanelFragment, kind: Int) : this(kind, xv, fragment)

    constructor(p: SubtitlePanel, fragment: CaptionsPanelFragment, kind: Int) : this(kind, p, fragment)

    constructor(p: SubtitlePanel, fragment: DMTranslationPanelFragment, kind: Int) : this(kind, p, fragment)

    constructor(p: SubtitlePanel, fragment: PhotoTranslationPanelFragment, kind: Int) : this(kind, p, fragment)

    constructor(p: SubtitlePanel, v: PhotoTranslationPanelFragmentV2, kind: Int) : this(kind, p, v)

    /**
     * Plain pairing in parameter order: w to l0 and u to l1. The three AiChatInputFeatureComponent
     * overloads below likewise keep the component in l0.
     */
    constructor(w: PlayMode4, u: PlayModeSource, kind: Int) : this(kind, w, u)

    constructor(t: AiChatInputFeatureComponent, v: InputMode4, kind: Int) : this(kind, t, v)

    constructor(t: AiChatInputFeatureComponent, kqf: InputFeatureEvent, kind: Int) : this(kind, t, kqf)

    constructor(t: AiChatInputFeatureComponent, watcher: TextWatcher, kind: Int) : this(kind, t, watcher)

    constructor(u: AiChatGenerateService, k: GenerationKey, kind: Int) : this(kind, u, k)

    constructor(krw: MessageFeatureHost, component: AiChatMessageFeatureComponent, kind: Int) : this(kind, krw, component)

    constructor(ku: AiChatHost, rj: ImageEditPresenter, kind: Int) : this(kind, ku, rj)

    constructor(i: OnboardingState, fragment: OnboardingContentFragment, kind: Int) : this(kind, i, fragment)

    /**
     * The list is stored as given, without copying or checking its size or contents, so later
     * changes to that list object are visible through l1.
     */
    constructor(l8h: BridgeHost2, list: List<*>, kind: Int) : this(kind, l8h, list)

    // Kinds 135, 136, 138 and 139 keep the holder first; all others swap the order.
    constructor(l9k: MatchedFriendViewHolder, on: AwemeRef, kind: Int) : this(
        kind,
        if (kind == 135 || kind == 136 || kind == 138 || kind == 139) l9k else on,
        if (kind == 135 || kind == 136 || kind == 138 || kind == 139) on else l9k,
    )

    /**
     * The second argument is stored by reference, so whatever state that object holds stays
     * reachable through l1 as long as this instance is alive.
     */
    constructor(l9r: FewerLikeHandler, inner: AwS540S0100000_37_I1, kind: Int) : this(kind, l9r, inner)

    constructor(la: SurveyHost, la1: SurveyResult, kind: Int) : this(kind, la, la1)

    /**
     * The response object goes into l1 unchanged. Nothing is read from it here, so an empty or
     * partial response is accepted the same way as a full one.
     */
    constructor(ce: RequestType2, response: CreatorNoticeResponse, kind: Int) : this(kind, ce, response)

    constructor(lfu: OffsetProvider, assem: FYPSkylightDrawerAssem, kind: Int) : this(kind, lfu, assem)

    constructor(fc: DrawerPanelRequest, inner: AwS571S0100000_37_I1, kind: Int) : this(kind, fc, inner)

    constructor(ll: RemixPresenter, lh: Dismissable, kind: Int) : this(kind, ll, lh)

    constructor(ll: ProfileBannerController, lh: Dismissable, kind: Int) : this(kind, ll, lh)

    constructor(llf: ProfileBannerHolder, lh: Dismissable, kind: Int) : this(kind, llf, lh)

    constructor(lmv: TopDesignerBannerHolder, context: Context, item: PopupBannerItem, kind: Int) : this(kind, lmv, context)

    constructor(lyz: AutofillHolder, ref: ObjectRef, kind: Int) : this(kind, lyz, ref)

    /**
     * AdWebPresenter goes into l0 here but into l1 in the ShopifyCheckoutEntity overload near the
     * end.
     */
    constructor(lc: AdWebPresenter, le: EditState, kind: Int) : this(kind, lc, le)

    /**
     * AdContext4 is in l0 for this overload and the Bundle overload, but in l1 for the (Context,
     * AdContext4) overload below.
     */
    constructor(lc: AdContext4, ed: IconHolder2, kind: Int) : this(kind, lc, ed)

    constructor(lc: AdContext4, bundle: Bundle, kind: Int) : this(kind, lc, bundle)

    constructor(f: PageBindingState, context: Context, kind: Int) : this(kind, f, context)

    constructor(lx: CloseBannerController, lh: Dismissable, kind: Int) : this(kind, lx, lh)

    constructor(lx: ExitBannerController, lh: Dismissable, kind: Int) : this(kind, lx, lh)

    constructor(m1d: LiveValueHolder, model: NewsAnchorPublishViewModel, kind: Int) : this(kind, m1d, model)

    /**
     * A call whose argument is statically typed as Activity picks this overload, because Activity
     * is more specific than Context. Both overloads store the arguments in the same order, so the
     * resulting slots are identical either way.
     */
    constructor(activity: Activity, ti: AbilityHost, kind: Int) : this(kind, activity, ti)

    constructor(context: Context, ti: AbilityHost, kind: Int) : this(kind, context, ti)

    constructor(context: Context, kz: EntrancePodHolder, kind: Int) : this(kind, context, kz)

    constructor(context: Context, lc: AdContext4, kind: Int) : this(kind, context, lc)

    /**
     * Unlike the Context overloads around it, this one swaps the order, so the model goes in l0
     * and the context in l1.
     */
    constructor(context: Context, model: AIChatGenConsumptionModel, kind: Int) : this(kind, model, context)

    constructor(bundle: Bundle, ability: ISearchContextAbility, kind: Int) : this(kind, bundle, ability)

    /**
     * View overloads disagree on where the view goes. It is in l1 for this overload, the TagHolder
     * one and the SearchJediMixFeedFragment one, but in l0 for the AutoPickPanel2 and
     * IMEditFragment ones.
     */
    constructor(view: View, assem: AssemComponent, kind: Int) : this(kind, assem, view)

    constructor(view: View, t: TagHolder, kind: Int) : this(kind, t, view)

    constructor(view: View, mp: AutoPickPanel2, kind: Int) : this(kind, view, mp)

    constructor(view: View, fragment: IMEditFragment, kind: Int) : this(kind, view, fragment)

    constructor(view: View, fragment: SearchJediMixFeedFragment, kind: Int) : this(kind, fragment, view)

    /**
     * The request is kept as given in l0. Nothing here grants or denies it, and nothing else is
     * done with it.
     */
    constructor(request: PermissionRequest, e: ErrorSource, kind: Int) : this(kind, request, e)

    constructor(assembler: Assembler, keyboard: PortraitInputKeyboard, kind: Int) : this(kind, assembler, keyboard)

    constructor(assembler: Assembler, v: InboxFollowerFragmentV2, kind: Int) : this(kind, assembler, v)

    /**
     * Swapped: the KeyboardIconGroupAssem (assem1) goes to l0 and the UIAssem to l1.
     */
    constructor(assem: UIAssem, assem1: KeyboardIconGroupAssem, kind: Int) : this(kind, assem1, assem)

    constructor(view: WebKitView, j: AdLandingState, kind: Int) : this(kind, view, j)

    /**
     * Here the fragment is in l0 and the settings in l1, which is the opposite of where the
     * subtitle overloads put the fragment.
     */
    constructor(fragment: CaptionsPanelFragment, settings: PushSettings, kind: Int) : this(kind, fragment, settings)

    constructor(fragment: PhotoTranslationPanelFragment, settings: PushSettings, kind: Int) : this(kind, fragment, settings)

    constructor(assem: ExposedCommentAssem, params: VideoItemParams, kind: Int) : this(kind, assem, params)

    /**
     * The keyboard stays in l0 with either a BooleanRef or a View as its partner, so only the kind
     * tells which type l1 holds.
     */
    constructor(keyboard: CommonCommentKeyboard, ref: BooleanRef, kind: Int) : this(kind, keyboard, ref)

    constructor(keyboard: CommonCommentKeyboard, view: View, kind: Int) : this(kind, keyboard, view)

    /**
     * Plain pairing: vmv goes to l0 and fcv to l1.
     */
    constructor(vmv: KeyboardVMV2, fcv: KeyboardState, kind: Int) : this(kind, vmv, fcv)

    constructor(keyboard: PortraitInputKeyboard, h: KeyboardEventArgs, kind: Int) : this(kind, keyboard, h)

    constructor(keyboard: PortraitInputKeyboard, i: InputEventArgs, kind: Int) : this(kind, keyboard, i)

    /**
     * RefactorKeyboardPanelV2 goes to l1 when paired with a BooleanRef but to l0 when paired with
     * a View, so the same panel can sit in either slot.
     */
    constructor(v: RefactorKeyboardPanelV2, ref: BooleanRef, kind: Int) : this(kind, ref, v)

    constructor(v: RefactorKeyboardPanelV2, view: View, kind: Int) : this(kind, v, view)

    /**
     * The comment goes into l0 and the view model into l1. The overload two calls below moves the
     * view model to l0.
     */
    constructor(comment: Comment, model: CommentPublishViewModel, kind: Int) : this(kind, comment, model)

    constructor(assem: CommentInnerPhotoPageCellAssem, view: View, kind: Int) : this(kind, assem, view)

    constructor(assem: CommentVisualSearchEntryAssem, aweme: Aweme, kind: Int) : this(kind, assem, aweme)

    constructor(assem: PhotoCommentInnerCellAssem, view: View, kind: Int) : this(kind, assem, view)

    constructor(v: PhotoDetailFragmentV2, view: View, kind: Int) : this(kind, v, view)

    /**
     * The ObjectRef is kept as a reference, so a later write through it is visible to anyone
     * holding this instance.
     */
    constructor(cell: BaseCommentCell, ref: ObjectRef, kind: Int) : this(kind, cell, ref)

    constructor(model: CommentPublishViewModel, struct: CommentSurpriseStruct, kind: Int) : this(kind, model, struct)

    constructor(info: AmberAlertCardInfo, l3g: AmberAlertCardPresenter, kind: Int) : this(kind, info, l3g)

    /**
     * Any Function0 is accepted and stored in l1 without being invoked.
     */
    constructor(activity: CreatorCaptionEditActivity, function: Function0<*>, kind: Int) : this(kind, activity, function)

    constructor(activity: CreatorCaptionEditActivity, inner: AwS540S0100000_37_I1, kind: Int) : this(kind, activity, inner)

    constructor(aweme: Aweme, ref: FeedParam, kind: Int) : this(kind, aweme, ref)

    /**
     * With two Aweme arguments, parameter order decides the slots: the first goes to l0 and the
     * second to l1. Passing the same object twice fills both slots with the one reference.
     */
    constructor(aweme: Aweme, aweme1: Aweme, kind: Int) : this(kind, aweme, aweme1)

    constructor(entity: ShopifyCheckoutEntity, lc: AdWebPresenter, kind: Int) : this(kind, entity, lc)

    /**
     * Swapped: the cell goes to l0 and the struct to l1.
     */
    constructor(struct: UpvoteStruct, cell: UpvotePanelListCell, kind: Int) : this(kind, cell, struct)

    /**
     * Swapped: the listener w goes to l0 and the fragment to l1.
     */
    constructor(fragment: AdWebHistoryFragment, w: RelatedSearchListener, kind: Int) : this(kind, w, fragment)

    /**
     * SessionInfo goes into l1 here but into l0 in the EmojiGameInfo overload just below. The
     * assem stays in l0 for this overload and the next two.
     */
    constructor(info: SessionInfo, assem: SocialActionBarDataFetchAssem, kind: Int) : this(kind, assem, info)

    constructor(info: SessionInfo, info1: EmojiGameInfo, kind: Int) : this(kind, info, info1)

    constructor(assem: SocialActionBarDataFetchAssem, conf: ActionBarButtonConf, kind: Int) : this(kind, assem, conf)

    constructor(assem: SocialActionBarDataFetchAssem, conf: ActionBarButtonConf, info: SessionInfo, kind: Int) : this(kind, assem, info)

}
