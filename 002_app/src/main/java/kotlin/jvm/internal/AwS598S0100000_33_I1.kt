/*
 * Pairs one object of any of the many imported types with an integer selector, as a two-argument
 * function object built on LambdaBase. Each constructor overload does the same three things in the
 * same order: it calls the LambdaBase constructor with 2, stores the given selector in kind, then
 * stores the given object in target. The overloads only narrow what a caller may pass when
 * constructing an instance. Once stored, target is typed Any?, so code that reads it must cast it
 * back to whatever type it expects for a given kind. No constructor checks kind, so any Int,
 * including zero or a negative value, is kept exactly as given.
 */
package kotlin.jvm.internal

import X._01g8
import X._02y2
import android.view.View
import app.ui.ActiveItemState
import app.ui.AdInfo
import app.ui.AdWebBottomBarView
import app.ui.AdWebHolder
import app.ui.AiAgentHintsHolder
import app.ui.AnswerState2
import app.ui.BubbleView
import app.ui.CardConfig4
import app.ui.CardController
import app.CardItemModel
import app.ui.ChapterHighlightDecoration
import app.ui.ChoosePhotoScene
import app.CommentPanel
import app.ui.ContentPreviewPage
import app.ui.ConversationDrawerView
import app.DrawerHost
import app.FooterAdapter
import app.LambdaBase
import app.MenuHost
import app.ui.MvChooseAlbumFragment2
import app.ui.OnboardingSuggestionView
import app.ui.PanelAssemHost
import app.ui.PowerListView
import app.ui.PresenterBase
import app.ProgressBarView
import app.RecordingPanel
import app.ui.SearchAdMainCardModule
import app.SheetHost
import app.ui.ShareVideoAssemData
import app.SlotContainer
import app.SlotDecoration
import app.StoryItemCell
import app.TipBadge
import app.ToolbarHost
import app.VideoListModel
import com.bytedance.ies.ugc.aweme.commercialize.compliance.feed.adentry.AdEntryShareSheetFragment
import com.ss.android.ugc.aweme.ad.comment.component.BaseCommerceCommentPowerCell
import com.ss.android.ugc.aweme.ad.comment.component.CommerceCommentPowerCell
import com.ss.android.ugc.aweme.ad.comment.reviewtab.ui.powerlist.ReviewCell
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.CommerceAgentActionBarAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.header.PdpHeaderAssem
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.album.AlbumPreviewFragment
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.nimblecard.tako.component.video.NimbleVideoItemAssem
import com.ss.android.ugc.aweme.ogc.declaration.page.AddDateAndLocationPage
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.ui.SearchSimpleLandingPageFragment
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.text.ui.SearchTop1CardMarkdownAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.text.ui.SearchTop1CardTextAssem
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyframePanelFragment
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxContainerAssem
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxSlotAssem
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.MixedRoundFloatingButtonAssem
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchIntentKeyFrameAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoKeyFrameAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.SearchTakoSugCardAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.newbot.SearchTakoNewBotCardAssem
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginComposeFragment
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginComposeFragment
import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBottomBarAssem
import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoFloatingSugAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.BottomInputAssemV2
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.additional.AdditionalAreaAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.InputInnerAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.photo.PhotoPickerEntrancePanelAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.reference.ReferenceAskInfoAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.shortcuts.ImageShortcutsAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel.TakoInputSkillLabelAssemV2
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.voice.VoiceInputAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.view.TakoInputExpandTextViewFragment
import com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer.BottomDisclaimerAssem
import com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer.BottomDisclaimerAssemV2
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.choice.TakoNovelChoiceAssem
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.assem.TakoNewMarkdownAssem
import com.ss.android.ugc.aweme.tako.botpage.components.loading.TakoLoadingAssem
import com.ss.android.ugc.aweme.tako.botpage.components.mixpic.TakoMixPicListAssem
import com.ss.android.ugc.aweme.tako.botpage.components.mixpic.defaultlist.TakoDefaultImageItemCell
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoContainerSugAssem
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoSugAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.commonvideo.TakoVideoCommonItemAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo.TakoSingleVideoAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videocitation.VideoCitationAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhancedlist.item.TakoEnhancedVideoCell
import com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration.TakoVideoGenerationCoverAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoListAssem
import com.ss.android.ugc.aweme.tako.detail.keyframe.ui.TakoDetailKeyFrameBottomAssemAssem
import com.ss.android.ugc.aweme.tako.menuwindow.MenuItemAssem
import kotlin.jvm.functions.Function2

open class AwS598S0100000_33_I1 : LambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Selector fixed at construction: a val assigned exactly once in every constructor and never
     * changed afterwards. Two instances wrapping the same target but built with different
     * selectors, for example 0 and 1, therefore stay distinct objects with distinct kind values.
     */
    @JvmField
    val kind: Int

    /**
     * Starts as null from this initializer, which runs after the superclass constructor returns
     * and before each constructor body, and is then overwritten by the body. Being a public var,
     * it can later be set to null to release the reference, or to an object of any type. Code
     * reading it cannot assume it still holds the constructor's argument type. It is also a plain
     * non-volatile field, so a reassignment made on one thread has no guaranteed visibility on
     * another without separate synchronization.
     */
    @JvmField
    var target: Any? = null

    /**
     * Every overload calls super(2) before anything else. During that superclass call kind still
     * holds the JVM default 0 and target is still null. Anything the LambdaBase constructor reads
     * from these fields therefore sees those defaults, not the constructor arguments.
     */
    constructor(target: _01g8, kind: Int) : super(2) {
        // Every constructor must assign kind, because it is a val with no initializer. An overload
        // that left out this assignment would not compile.
        this.kind = kind
        // Replaces the null written by the field initializer. The parameter type is non-null, so
        // when called from Kotlin the stored target always starts out non-null.
        this.target = target
    }

    /**
     * Accepts _02y2 as it stands. Like every other overload, it keeps the argument by reference,
     * with no copy and no check of its contents.
     */
    constructor(target: _02y2, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PowerListView, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * When an argument's static type fits more than one overload, Kotlin chooses the most specific
     * one. If none is more specific, the call is ambiguous and fails to compile. Adding an
     * overload for another type that the same argument also satisfies, without either being more
     * specific, can therefore break calls that compile today.
     */
    constructor(target: VideoListModel, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CardItemModel, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CardConfig4, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ShareVideoAssemData, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ConversationDrawerView, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * The overload is chosen at compile time from the argument's declared type, not its runtime
     * class. An object held in a variable of a supertype that has no overload here will not
     * compile as an argument, even if its runtime class matches one.
     */
    constructor(target: AnswerState2, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CardController, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ContentPreviewPage, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StoryItemCell, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BubbleView, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: OnboardingSuggestionView, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ChapterHighlightDecoration, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * An instance built here pairs the RecordingPanel with whatever selector the caller passes.
     * The same panel can be wrapped several times under different kind values without any
     * interference between the wrappers.
     */
    constructor(target: RecordingPanel, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: MvChooseAlbumFragment2, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ProgressBarView, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AiAgentHintsHolder, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchAdMainCardModule, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Since target is declared Any?, nothing stops it from later being reassigned to something
     * other than a SlotContainer. A reader that casts with as SlotContainer would then throw
     * ClassCastException, whereas as? would yield null.
     */
    constructor(target: SlotContainer, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SlotDecoration, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ToolbarHost, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FooterAdapter, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CommentPanel, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SheetHost, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PanelAssemHost, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ActiveItemState, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: DrawerHost, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TipBadge, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: MenuHost, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AdInfo, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * The kind value is copied as a primitive Int. The target, by contrast, is shared: changes
     * made to the PresenterBase through any other reference are visible through target as well.
     */
    constructor(target: PresenterBase, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AdWebBottomBarView, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AdWebHolder, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ChoosePhotoScene, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Accepts any android.view.View subclass. A View-typed argument whose class also matches a
     * more specific overload here binds to that overload instead, though the stored state is
     * identical either way.
     */
    constructor(target: View, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AdEntryShareSheetFragment, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * This overload and the next store their argument the same way. Which one a call binds to has
     * no effect on kind or target, only on which argument types the compiler accepts.
     */
    constructor(target: BaseCommerceCommentPowerCell, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CommerceCommentPowerCell, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ReviewCell, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CommerceAgentActionBarAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PdpHeaderAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * A wrapper keeps its target reachable for as long as the wrapper itself is reachable, unless
     * target is set to null first. That holds for the EcTakePhotoActivity passed here as much as
     * for any other target.
     */
    constructor(target: EcTakePhotoActivity, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AlbumPreviewFragment, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ExploreFeedComponent, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Once constructed, nothing in the instance records that the target came in as an AwemeRawAd.
     * Code that reads target back and needs it as that type must cast it itself.
     */
    constructor(target: AwemeRawAd, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: NimbleVideoItemAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AddDateAndLocationPage, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchSimpleLandingPageFragment, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchTop1CardMarkdownAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchTop1CardTextAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchDetailKeyframePanelFragment, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchBoxContainerAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchBoxSlotAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BaseTakoFloatingButtonAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: MixedRoundFloatingButtonAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchTakoCardAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchIntentKeyFrameAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchVideoKeyFrameAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchVideoHolder, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchTakoSugCardAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchTakoNewBotCardAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * This overload and the next accept two different classes, but nothing records which overload
     * ran. Only the runtime class of target and the value of kind remain to tell the two cases
     * apart.
     */
    constructor(target: PushSettingsLoginComposeFragment, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PushSettingsUnLoginComposeFragment, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoBottomBarAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoFloatingSugAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * As with the other overloads, the constructor does nothing with the BottomInputAssemV2 beyond
     * storing it. It registers no listener, reads no state from it and makes no call on it.
     */
    constructor(target: BottomInputAssemV2, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AdditionalAreaAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: InputInnerAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PhotoPickerEntrancePanelAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ReferenceAskInfoAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ImageShortcutsAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoInputSkillLabelAssemV2, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: VoiceInputAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoInputExpandTextViewFragment, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BottomDisclaimerAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BottomDisclaimerAssemV2, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * A kind of 0 passed here cannot be told apart from the JVM default that kind holds during the
     * super(2) call. It is, however, a normal stored value once the constructor body has run.
     */
    constructor(target: TakoAnswerImageListItemAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoAnswerBaseAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoNovelChoiceAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoNewMarkdownAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoLoadingAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoMixPicListAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoDefaultImageItemCell, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoReferenceAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoContainerSugAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoSugAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoVideoCommonItemAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoSingleVideoAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Because kind is a val, a wrapper built for VideoCitationAssem cannot be retargeted to
     * another selector. Producing a different pairing means constructing a new instance.
     */
    constructor(target: VideoCitationAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoEnhancedVideoCell, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoVideoGenerationCoverAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoVideoListAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TakoDetailKeyFrameBottomAssemAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Final overload. Like all the others, it adds no behaviour of its own, so what a wrapper
     * built here does depends entirely on how its kind and target are used after construction.
     */
    constructor(target: MenuItemAssem, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }
}
