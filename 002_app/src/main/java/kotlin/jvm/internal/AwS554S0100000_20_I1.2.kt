/*
 * Pairs one captured object with an integer kind inside a single-argument function object that
 * takes and returns Any?. Each public constructor accepts one specific target type plus the kind,
 * widens the target to Any? and forwards both to the private primary constructor. That constructor
 * stores the kind in `$t` and the object in l0. Because every overload takes the same path, the
 * declared parameter type matters only at compile time, where it limits what callers may pass; at
 * runtime every instance has the same two fields whichever overload built it. Passing 1 to
 * LambdaBase matches the single argument declared by Function1.
 */
package kotlin.jvm.internal

import X.AICreateTaskInfo
import X.AutoCutComponent
import X.AutoCutProgressView
import X.CreativeTarget
import X.DiContainer
import X.DuetGestureHintPresenter
import X.EPMoreOptionComponent
import X.EditAutoSaveDraftComponent
import X.EditEffectPanel
import X.EditPreviewApi
import X.EditRootScene
import X.EditToolBarClickCallbacksComponent
import X.EditorProSaveAndCancelComponent
import X.InitTask
import X.ItemSelectionHandler
import X.LambdaBase
import X.LighteningGoNextAction
import X.MentionUser
import X.NewEditToolbarScene
import X.PaddingView
import X.PanelTarget
import X.PreloadTask11
import X.ProfileTarget
import X.ResourceProvider
import X.SpeedController2
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.creativex.recorder.beauty.BeautyPanel
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.creativex.recorder.sticker.core.BaseStickerPresenter
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.bytedance.tux.sheet.BaseSheet
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.account.loginapproval.TwoStepPromoteFragment
import com.ss.android.ugc.aweme.aime.AIMEDetailFragment
import com.ss.android.ugc.aweme.aiportrait.detail.AIPortraitDetailFragment
import com.ss.android.ugc.aweme.aiportrait.detail.model.AIPortraitDetailHeaderModel
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.commerce.tools.sticker.CommerceToolsStickerContext
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.creative.model.FeedPropPinModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCGenerationModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.creative.model.mention.MentionResponse
import com.ss.android.ugc.aweme.creative.model.mention.SpecMentionResponse
import com.ss.android.ugc.aweme.detail.component.biz.MusicBottomComponent
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import com.ss.android.ugc.aweme.feed.assem.usercard.VideoUserCardVM
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.filter.repository.internal.main.FilterRepository
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.mention.ui.assem.VideoCaptionMentionRecommendListAssem
import com.ss.android.ugc.aweme.music.assem.list.MusicListAssem
import com.ss.android.ugc.aweme.poi.detail.videolist.container.BaseCreatePostCell
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssem
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneInitState
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2Assem
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM
import com.ss.android.ugc.aweme.publish.EffectMobilePublishVM
import com.ss.android.ugc.aweme.publish.detail.EffectMobilePublishDetailAssem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishCampaignListAssem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishHintAssem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.filter.ShortVideoFilter
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCBaseCameraScene
import com.ss.android.ugc.aweme.shortvideo.ui.component.UiComponent
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.aweme.social.sendtodm.SendToDMComponent
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.AbstractStickerFragment
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.FavoriteFragment
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.OriginalFragment
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.StickerCategoryFragment
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer
import com.ss.android.ugc.aweme.texttoimage.TextToImageEditScene
import com.ss.android.ugc.aweme.texttoimage.choose.Text2ImageAIChooseCell
import com.ss.android.ugc.aweme.texttoimage.choose.Text2ImageBaseChooseCell
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.aweme.tools.draft.ftc.pages.KidsDraftVideoFeedFragment
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicScene
import com.ss.android.ugc.gamora.recorder.control.RecordControlFragment
import com.ss.android.ugc.gamora.recorder.exit.ExitCoordinator
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenScene
import com.ss.android.ugc.gamora.recorder.progress.ProgressTracker
import com.ss.android.ugc.gamora.recorder.speed.SpeedSetupTask
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.viewpager.OptionCategoryFragment
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectIconResponse
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerProviderListViewModel
import sticker.panel.EffectPanelViewModel
import kotlin.jvm.functions.Function1

// Constructors that capture one target object and its kind for the lambda; the primary
// constructor stores both and the others delegate to it (the cast to Any? selects the primary one).
public class AwS554S0100000_20_I1 private constructor(
    target: Any?,
    kind: Int,
) : Function1<Any?, Any?>,
    LambdaBase(1) {
    @JvmField
    public val `$t`: Int = kind

    @JvmField
    public var l0: Any? = target

    /**
     * Without the cast to Any?, overload resolution would choose this AutoCutComponent constructor
     * as the most specific match for its own argument, and Kotlin rejects such a constructor
     * delegation cycle at compile time. Every overload below depends on the same widening to reach
     * the primary constructor.
     */
    public constructor(target: AutoCutComponent, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EditRootScene, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * The named arguments target and kind must match the primary constructor's parameter names, so
     * renaming either parameter there means updating every delegating call in the class.
     */
    public constructor(target: EditToolBarClickCallbacksComponent, kind: Int) : this(target = target as Any?, kind =
            kind)

    public constructor(target: EditPreviewApi, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: NewEditToolbarScene, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: AutoCutProgressView, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EditAutoSaveDraftComponent, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EditorProSaveAndCancelComponent, kind: Int) : this(target = target as Any?, kind =
            kind)

    public constructor(target: EPMoreOptionComponent, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EditEffectPanel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: PaddingView, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: ProfileTarget, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: CreativeTarget, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: AICreateTaskInfo, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: PanelTarget, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: InitTask, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: LighteningGoNextAction, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: MentionUser, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * Every overload passes kind through untouched, and nothing ties a kind value to a target
     * type, so the same kind can be paired with objects of different types.
     */
    public constructor(target: SpeedController2, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: DuetGestureHintPresenter, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: ItemSelectionHandler, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: ResourceProvider, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: PreloadTask11, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: DiContainer, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * Platform types such as Context, Bitmap, Bundle, MotionEvent and View are handled exactly
     * like the app types: the reference is widened and stored in l0 without copying, so the object
     * stays reachable for as long as this function object is reachable.
     */
    public constructor(target: Context, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: Bitmap, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: Bundle, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * Every public target parameter is non-null, so Kotlin callers cannot pass null here. Only the
     * private primary constructor accepts a nullable target, and it can be called only from inside
     * the class.
     */
    public constructor(target: MotionEvent, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * An argument whose static type fits two of these overloads, where neither parameter type is a
     * subtype of the other, is a compile-time ambiguity. Casting the argument to one listed type
     * picks that overload, and the stored fields come out the same either way.
     */
    public constructor(target: View, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: UIAssem, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: BeautyPanel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: FilterPanelViewModel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: BaseStickerPresenter, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: RecordStickerPanelViewModel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: BaseSheet, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: TuxSheet, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * The star projection accepts a future of any result type. The element type does not matter
     * here because the value is widened to Any? before it is stored.
     */
    public constructor(target: ListenableFuture<*>, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: TwoStepPromoteFragment, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: AIMEDetailFragment, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: AIPortraitDetailFragment, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: AIPortraitDetailHeaderModel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: ImageUrlModel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: CommerceToolsStickerContext, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: AnchorTransData, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: FeedPropPinModel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: AIGCGenerationModel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: MentionDataItem, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: MentionResponse, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: SpecMentionResponse, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: MusicBottomComponent, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * The widening cast `as Any?` can never fail at runtime, because every non-null reference is
     * an Any?. None of these overloads can throw from the cast.
     */
    public constructor(target: EffectHint, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: VideoUserCardVM, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: FilterBean, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: FilterRepository, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: FTCVideoRecordNewActivity, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: ImageEditRootScene, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * The public overloads are the only way in from outside, since the primary constructor is
     * private. A caller holding a value of a type that is not listed here, or one typed only as
     * Any, cannot build an instance without first casting to a listed type.
     */
    public constructor(target: VideoCaptionMentionRecommendListAssem, kind: Int) : this(target = target as Any?, kind
            = kind)

    public constructor(target: MusicListAssem, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: BaseCreatePostCell, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectDraftDetailAssem, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectDraftDetailViewModel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EditImage, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectDoneInitState, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectEditAssem, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectEditVM, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectEditV2Assem, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectEditV2VM, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectMobilePublishVM, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectMobilePublishDetailAssem, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectPublishCampaignListAssem, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectPublishHintAssem, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * Kotlin requires every secondary constructor of a class that has a primary constructor to
     * delegate to it. That delegation is what runs LambdaBase(1) and both field initializers once
     * per instance, whichever overload is used.
     */
    public constructor(target: VideoPublishEditModel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: ShortVideoFilter, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: AIGCBaseCameraScene, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: UiComponent, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EnterStoryParam, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: StoryEditToolbarComponent, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: SocialRecordScene, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: SendToDMComponent, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectInfoViewModel, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * An argument whose type is a subtype of a listed parameter type, but is not listed itself,
     * binds to that supertype's overload. If it is a subtype of two listed types and one of those
     * is a subtype of the other, the more specific one wins.
     */
    public constructor(target: AbstractStickerFragment, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: FavoriteFragment, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: OriginalFragment, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: StickerCategoryFragment, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: SearchStickerViewContainer, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: TextToImageEditScene, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: Text2ImageAIChooseCell, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: Text2ImageBaseChooseCell, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: AITheaterModel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: KidsDraftVideoFeedFragment, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: TTEPEffectPreviewActivity, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: Effect, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: ChooseMusicScene, kind: Int) : this(target = target as Any?, kind = kind)

    /**
     * The order of these overloads has no effect on which one is chosen. Kotlin resolves by
     * parameter type, not by position, so a new overload can go anywhere in the list.
     */
    public constructor(target: RecordControlFragment, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: ExitCoordinator, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: GreenScreenScene, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: ProgressTracker, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: SpeedSetupTask, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: OptionCategoryFragment, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: StickerLogicComponent, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: MobileEffectData, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectTemplateCategoryFragment, kind: Int) : this(target = target as Any?, kind =
            kind)

    public constructor(target: MobileEffectIconResponse, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: EffectProfileListViewModel, kind: Int) : this(target = target as Any?, kind = kind)

    public constructor(target: FullWidthEffectCarouselComponent, kind: Int) : this(target = target as Any?, kind =
            kind)

    public constructor(target: InfoStickerProviderListViewModel, kind: Int) : this(target = target as Any?, kind =
            kind)

    /**
     * Supporting another target type only needs one more overload of this exact form; the primary
     * constructor and both fields stay as they are. An existing kind value can be reused with the
     * new type, because nothing in the class checks how a kind is paired with a target.
     */
    public constructor(target: EffectPanelViewModel, kind: Int) : this(target = target as Any?, kind = kind)
}
