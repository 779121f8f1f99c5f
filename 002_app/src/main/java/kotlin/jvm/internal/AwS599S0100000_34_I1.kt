/*
 * Wraps one captured object and an integer tag in a single two-argument function type, so that
 * many unrelated callers can share one class. Each secondary constructor takes a nullable object
 * of one specific type. It calls the base constructor with 2 first, then records the tag in kind
 * and the object in the untyped target field. No constructor inspects, copies or checks its
 * argument, so a null target is stored as is. Because target is declared Any?, code that reads it
 * back has to cast it to the type it was built with.
 */
package kotlin.jvm.internal

import android.view.View
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardFragment
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.godav1.SeaPdpHeadGodaV1ViewHolder
import com.ss.android.ugc.aweme.ecommerce.pictureinpicture.EcPiPAssem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackVideoControlAssem
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.surpriseset.UsMaxBidNonPicFragment
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedFooterCell
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicFeedFooterCell
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicGeneralFeedListComponent
import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.hotcomment.PreviewHotCommentWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.localservice.LSLiveProductPreviewCardWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel
import com.ss.android.ugc.aweme.innerpush.refactor.assem.LeftAvatarAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.LeftSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.MiddleSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.TopSlotAssem
import com.ss.android.ugc.aweme.input.DanmakuEmojiKeyboardAssem
import com.ss.android.ugc.aweme.input.DanmakuInputAssem
import com.ss.android.ugc.aweme.pcs.course.PcsVideoPublishActivity
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailContentAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailFailureAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailLoadingAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailPurchaseSectionAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseInfoEditAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseManagementContainerAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseManagementFragment
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePinnedNoticeAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePriceTierAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseVideoListAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementContainerAssemV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementContentAssemV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementFragmentV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CoursePriceCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseVideoListTitleCell
import com.ss.android.ugc.aweme.pcs.course.musicpeelpage.ui.PcsCourseMusicPeelFragment
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditFragment
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditLoadingAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerPagerAssem
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCoursePublishContentAssem
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCourseVideoPublishFragment
import com.ss.android.ugc.aweme.toptab.ui.LiveDualFeedContentAssem
import com.ss.android.ugc.now.interaction.assem.CommentListAssem
import com.ss.android.ugc.now.interaction.assem.LikeListAssem
import com.ss.android.ugc.now.interaction.assem.NowFakeCommentInputAssem
import com.ss.android.ugc.now.interaction.assem.NowKeyboardInputAssem
import com.ss.android.ugc.now.interaction.ui.InteractionFragment
import com.ss.android.ugc.now.interaction.ui.NowCommentListFragment
import core.ContextRef
import shared.BannerReceiver
import shared.CardReceiver
import shared.CellReceiver
import shared.ControlReceiver
import shared.DialogReceiver
import shared.FeedReceiver
import shared.FooterReceiver
import shared.HeaderReceiver
import shared.HostReceiver
import shared.InputReceiver
import shared.ItemReceiver
import shared.LambdaBase
import shared.ListReceiver
import shared.OverlayReceiver
import shared.PageReceiver
import shared.PanelReceiver
import shared.PlayerReceiver
import shared.PopupReceiver
import shared.ScreenReceiver
import shared.SheetReceiver
import shared.StateReceiver
import shared.TabReceiver
import shared.WidgetReceiver
import unnamed.VideoPlayerLoadingAssem

// Two-argument lambda that stores a captured object together with the tag given to its constructor.
open class AwS599S0100000_34_I1 : LambdaBase, Function2<Any?, Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(target: VideoPlayerLoadingAssem?, kind: Int) : super(2) {
        // Body shared by every overload: kind first, then target. The order does not change the
        // result, because neither assignment reads the other field. The super(2) call has already
        // finished by the time this body runs.
        this.kind = kind
        // For example, passing a VideoPlayerLoadingAssem and 5 gives kind 5 and a target that
        // points at that same object. Reading it back needs target as VideoPlayerLoadingAssem?,
        // since the static type is lost once it is stored.
        this.target = target
    }

    /**
     * The overloads from here on differ only in their parameter type. Kotlin picks one by the
     * argument's static type, so a bare null literal matches all of them and does not compile.
     * Callers must write a typed null instead, such as null as HostReceiver?.
     */
    constructor(target: HostReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * A null argument leaves target null while kind still takes the given value. So kind alone
     * cannot tell whether an object was actually captured.
     */
    constructor(target: PanelReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SheetReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CardReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ListReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PageReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: DialogReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BannerReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TabReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PlayerReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ControlReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FeedReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: InputReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ItemReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: HeaderReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FooterReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CellReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ScreenReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: WidgetReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: OverlayReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PopupReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StateReceiver?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * An argument whose static type is a View subclass resolves here. If that static type also
     * fits another overload and neither is more specific, the call is ambiguous and needs an
     * explicit cast to pick one.
     */
    constructor(target: View?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Holding a fragment or assem here keeps a strong reference to it for as long as this instance
     * is reachable, or until target is set to null.
     */
    constructor(target: NowKeyboardFragment?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: MessageCenterAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SeaPdpHeadGodaV1ViewHolder?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EcPiPAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ECLivePlaybackVideoControlAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: UsMaxBidNonPicFragment?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * No overload records which constructor ran. The same kind value can therefore be paired with
     * targets of different types, and only the runtime class of target tells them apart.
     */
    constructor(target: ExploreFeedCell?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ExploreFeedComponent?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ExploreFeedFooterCell?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ExploreRecommendTopicListComponent?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ExploreTopicFeedFooterCell?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ExploreTopicGeneralFeedListComponent?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LabelContainerWidget?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PreviewHotCommentWidget?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LSLiveProductPreviewCardWidget?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LiveRepostVM?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PreviewSurveyViewModel?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LeftAvatarAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LeftSlotAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: MiddleSlotAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TopSlotAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: DanmakuEmojiKeyboardAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: DanmakuInputAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * An activity passed here is kept as target with no lifecycle handling in this class. Since
     * target is a public var, clearing or replacing it falls to whoever holds the instance.
     */
    constructor(target: PcsVideoPublishActivity?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CourseDetailContentAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CourseDetailFailureAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CourseDetailLoadingAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CourseDetailPurchaseSectionAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Building twice with the same object and the same kind yields two separate instances that
     * hold equal values.
     */
    constructor(target: PcsCourseInfoEditAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCourseManagementContainerAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCourseManagementFragment?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCoursePinnedNoticeAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCoursePriceTierAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCourseVideoListAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * The V2 management types have overloads separate from PcsCourseManagementContainerAssem and
     * PcsCourseManagementFragment. Swapping one type for the other at a call site selects a
     * different constructor but produces the same kind of stored state.
     */
    constructor(target: PcsCourseManagementContainerAssemV2?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCourseManagementContentAssemV2?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCourseManagementFragmentV2?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CoursePriceCell?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CourseVideoListTitleCell?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCourseMusicPeelFragment?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCourseVideoEditFragment?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCourseVideoEditLoadingAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: VideoPlayerPagerAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCoursePublishContentAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PcsCourseVideoPublishFragment?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Constructors run no code beyond the two assignments. Building an instance therefore calls
     * nothing on the captured object and registers it nowhere.
     */
    constructor(target: LiveDualFeedContentAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CommentListAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LikeListAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: NowFakeCommentInputAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: NowKeyboardInputAssem?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: InteractionFragment?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    constructor(target: NowCommentListFragment?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * The star projection accepts a Map with any key and value types. The map reference itself is
     * stored, not a copy, so later changes to a mutable map are visible through target.
     */
    constructor(target: Map<*, *>?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Accepts any two-argument function, including a plain Kotlin lambda with two parameters.
     * Because this class itself implements Function2, one instance can capture another through
     * this overload.
     */
    constructor(target: Function2<*, *, *>?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Resolves only for arguments whose static type is AwS399S0200000_34_I1 or a subtype of it.
     * The stored value is the same reference that was passed in.
     */
    constructor(target: AwS399S0200000_34_I1?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * As in every other overload, kind and target are the only state written here. The base
     * constructor always receives 2, whichever overload is used.
     */
    constructor(target: ContextRef?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }
}
