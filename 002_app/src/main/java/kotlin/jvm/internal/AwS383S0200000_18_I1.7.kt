/*
 * Packs two captured references and an integer tag into one object that can be passed wherever a
 * function from Any? to Any? is expected. Many constructors take different pairs of types,
 * including views, contexts, lifecycle owners, view models, UI state holders and other function
 * values. Each constructor stores its pair in the untyped slots l0 and l1 and the tag in `$t`. No
 * constructor checks its arguments, so either slot may hold null and the tag may be any Int. Code
 * that later reads l0 or l1 must cast them back to the right types, and only the caller's tag
 * tells that code which pairing it holds.
 */
package kotlin.jvm.internal

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior
import com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.MatchOptionViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.MultiLiveSettingDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.MultiGuestAsGuestInviteSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.livesetting.MultiGuestLiveSettingFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.managedialog.MultiGuestAsGuestModeratorManageDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.SharedBackgroundEntity
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestGuestShareRevenueViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.settingview.UpRightIconViewModel
import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.pipo.ttpay.transfer.TransferViewModel
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessViewModel
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.BottomTakoEntranceAssem
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel
import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCompose
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerSettingsVM
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.cell.PrivacyItemVM
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoFullscreenTextInputSlotAssem
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoInputAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import com.ss.android.ugc.trill.feedback.compose.CSPComposeViewModel
import com.ss.android.ugc.trill.setting.compose.DisplayAndCaptionVM
import common.AnchorListItem
import app.ui.AvatarCreationParams
import common.BackgroundHost
import common.BackgroundOption
import common.BizState
import common.BizView
import common.CallbackState
import common.ClickHandler
import app.ui.ClipActionSpec
import common.FilterHost
import common.FilterModel
import common.GiftTarget
import common.GuestManageState
import common.HighlightsCoverPicker
import common.HighlightsCreationScreen
import common.HighlightsDraft
import common.IconState
import common.LambdaBase
import common.LiveSettingHolder
import common.MatchOption
import app.ui.MusicCellItem
import app.ui.NotificationGroup
import common.PageEvent
import common.PageHost
import common.PasswordlessState
import common.PickerState
import app.ui.PrivacyItemState
import common.ScreenHost
import common.SectionHost
import common.SectionState
import common.SelectionTarget
import common.SharedBgItem
import common.SheetHost
import common.SheetState
import app.ui.TakoPreviewState
import common.TransferHolder
import common.UiScope
import app.ui.ValueHolder
import support.TaggedRunnable
import webcast.im.WallpaperReviewMessage

/** One-argument lambda holding two captured values; `$t` selects which body runs. */
open class AwS383S0200000_18_I1 : LambdaBase, (Any?) -> Any? {
  @JvmField val `$t`: Int
  /**
   * This is a public mutable field, so any code holding the instance can replace the captured
   * value after construction. In most constructors it takes the first argument, but the
   * BackgroundHost/BackgroundOption constructor stores its second argument here instead.
   */
  @JvmField var l0: Any?
  @JvmField var l1: Any?

  constructor(sectionHost: SectionHost?, sectionState: SectionState?, kind: Int) : super(1) {
    // The kind is copied through unchanged with no range check. For example, building with kind 4
    // leaves `$t` equal to 4 whatever the two captured arguments are.
    `$t` = kind
    l0 = sectionHost
    l1 = sectionState
  }

  constructor(sheetHost: SheetHost?, sheetState: SheetState?, kind: Int) : super(1) {
    `$t` = kind
    l0 = sheetHost
    l1 = sheetState
  }

  constructor(pageHost: PageHost?, pageEvent: PageEvent?, kind: Int) : super(1) {
    `$t` = kind
    l0 = pageHost
    l1 = pageEvent
  }

  constructor(screen: HighlightsCreationScreen?, vm: StoryHighlightsCreationVM?, kind: Int) : super(1) {
    `$t` = kind
    l0 = screen
    l1 = vm
  }

  constructor(picker: HighlightsCoverPicker?, vm: StoryHighlightsCreationVM?, kind: Int) : super(1) {
    `$t` = kind
    l0 = picker
    l1 = vm
  }

  /**
   * This constructor and the next both take a ScreenHost first, so the type of the second argument
   * picks the overload. With every parameter nullable, a bare null in the second position would be
   * ambiguous to the compiler, so it needs a typed expression such as a cast to UiScope? or
   * ValueHolder?.
   */
  constructor(screenHost: ScreenHost?, scope: UiScope?, kind: Int) : super(1) {
    `$t` = kind
    l0 = screenHost
    l1 = scope
  }

  constructor(screenHost: ScreenHost?, holder: ValueHolder?, kind: Int) : super(1) {
    `$t` = kind
    l0 = screenHost
    l1 = holder
  }

  constructor(filterHost: FilterHost?, filterModel: FilterModel?, kind: Int) : super(1) {
    `$t` = kind
    l0 = filterHost
    l1 = filterModel
  }

  /**
   * FilterModel lands in l0 here but in l1 in the FilterHost constructor above. Reading code must
   * rely on the tag, not the slot, to know where a FilterModel sits.
   */
  constructor(filterModel: FilterModel?, list: List<*>?, kind: Int) : super(1) {
    `$t` = kind
    l0 = filterModel
    l1 = list
  }

  constructor(params: AvatarCreationParams?, viewModel: SocialAvatarCreationViewModelV2?, kind: Int) : super(1) {
    `$t` = kind
    l0 = params
    l1 = viewModel
  }

  constructor(target: GiftTarget?, mode: GiftMode?, kind: Int) : super(1) {
    `$t` = kind
    l0 = target
    l1 = mode
  }

  /**
   * Unlike its parameter order, this constructor stores the option in l0 and the host in l1. The
   * SharedBackgroundEntity overload just below keeps the host in l0. The same BackgroundHost can
   * therefore end up in either slot depending on the second argument's type.
   */
  constructor(host: BackgroundHost?, option: BackgroundOption?, kind: Int) : super(1) {
    `$t` = kind
    l0 = option
    l1 = host
  }

  constructor(host: BackgroundHost?, entity: SharedBackgroundEntity?, kind: Int) : super(1) {
    `$t` = kind
    l0 = host
    l1 = entity
  }

  /**
   * The function is only stored here, never called, so any side effects it has happen later, if at
   * all, through whatever reads l1.
   */
  constructor(handler: ClickHandler?, function: ((Any?) -> Any?)?, kind: Int) : super(1) {
    `$t` = kind
    l0 = handler
    l1 = function
  }

  constructor(holder: TransferHolder?, model: TransferViewModel?, kind: Int) : super(1) {
    `$t` = kind
    l0 = holder
    l1 = model
  }

  constructor(bizView: BizView?, bizState: BizState?, kind: Int) : super(1) {
    `$t` = kind
    l0 = bizView
    l1 = bizState
  }

  /**
   * Four overloads pair a Context with a different view model type. Only the static type of the
   * second argument separates them.
   */
  constructor(context: Context?, model: MusicPlayViewModel?, kind: Int) : super(1) {
    `$t` = kind
    l0 = context
    l1 = model
  }

  constructor(context: Context?, vm: DiskManagerSettingsVM?, kind: Int) : super(1) {
    `$t` = kind
    l0 = context
    l1 = vm
  }

  constructor(context: Context?, model: CSPComposeViewModel?, kind: Int) : super(1) {
    `$t` = kind
    l0 = context
    l1 = model
  }

  constructor(context: Context?, vm: DisplayAndCaptionVM?, kind: Int) : super(1) {
    `$t` = kind
    l0 = context
    l1 = vm
  }

  /**
   * Assigning the Bitmap keeps a reference to it and copies no pixel data. The bitmap therefore
   * stays reachable for as long as this object is.
   */
  constructor(bitmap: Bitmap?, function: (() -> Any?)?, kind: Int) : super(1) {
    `$t` = kind
    l0 = bitmap
    l1 = function
  }

  constructor(listener: View.OnClickListener?, view: View?, kind: Int) : super(1) {
    `$t` = kind
    l0 = listener
    l1 = view
  }

  constructor(view: View?, pickerState: PickerState?, kind: Int) : super(1) {
    `$t` = kind
    l0 = view
    l1 = pickerState
  }

  /**
   * The TaggedRunnable is held, not run. Nothing in this constructor schedules or posts it.
   */
  constructor(view: View?, runnable: TaggedRunnable?, kind: Int) : super(1) {
    `$t` = kind
    l0 = view
    l1 = runnable
  }

  constructor(view: View?, model: SocialMediaPickerViewModel?, kind: Int) : super(1) {
    `$t` = kind
    l0 = view
    l1 = model
  }

  constructor(view: View?, fragment: TakoMultiImagePreviewFragment?, kind: Int) : super(1) {
    `$t` = kind
    l0 = view
    l1 = fragment
  }

  constructor(fragment: Fragment?, widget: MultiMatchAnchorWidget?, kind: Int) : super(1) {
    `$t` = kind
    l0 = fragment
    l1 = widget
  }

  /**
   * Holding a LifecycleOwner here keeps it reachable for as long as this instance lives. Four more
   * overloads share this first parameter and differ only in their second.
   */
  constructor(owner: LifecycleOwner?, holder: ValueHolder?, kind: Int) : super(1) {
    `$t` = kind
    l0 = owner
    l1 = holder
  }

  /**
   * Both the owner and the observer are just captured. This constructor does not register the
   * observer with the owner's lifecycle.
   */
  constructor(owner: LifecycleOwner?, observer: LifecycleEventObserver?, kind: Int) : super(1) {
    `$t` = kind
    l0 = owner
    l1 = observer
  }

  constructor(owner: LifecycleOwner?, model: FollowCreatorsViewModel?, kind: Int) : super(1) {
    `$t` = kind
    l0 = owner
    l1 = model
  }

  constructor(owner: LifecycleOwner?, model: SocialMediaPickerViewModel?, kind: Int) : super(1) {
    `$t` = kind
    l0 = owner
    l1 = model
  }

  constructor(owner: LifecycleOwner?, function: (() -> Any?)?, kind: Int) : super(1) {
    `$t` = kind
    l0 = owner
    l1 = function
  }

  constructor(behavior: ToolbarMultiGuestManageBehavior?, state: GuestManageState?, kind: Int) : super(1) {
    `$t` = kind
    l0 = behavior
    l1 = state
  }

  constructor(model: MatchOptionViewModel?, option: MatchOption?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = option
  }

  /**
   * The next constructor takes the same contract with a one-argument function instead of a
   * zero-argument one. Passing a lambda literal therefore selects the overload by the lambda's
   * parameter count.
   */
  constructor(contract: LayoutSettingContract?, function: (() -> Any?)?, kind: Int) : super(1) {
    `$t` = kind
    l0 = contract
    l1 = function
  }

  constructor(contract: LayoutSettingContract?, function: ((Any?) -> Any?)?, kind: Int) : super(1) {
    `$t` = kind
    l0 = contract
    l1 = function
  }

  constructor(dialog: MultiLiveSettingDialog?, view: View?, kind: Int) : super(1) {
    `$t` = kind
    l0 = dialog
    l1 = view
  }

  /**
   * A non-null Long is boxed when stored, so l1 then holds a java.lang.Long or null. A reader has
   * to cast it back to Long? before using the number.
   */
  constructor(fragment: MultiGuestAsGuestInviteSheetFragment?, value: Long?, kind: Int) : super(1) {
    `$t` = kind
    l0 = fragment
    l1 = value
  }

  constructor(fragment: MultiGuestLiveSettingFragment?, holder: LiveSettingHolder?, kind: Int) : super(1) {
    `$t` = kind
    l0 = fragment
    l1 = holder
  }

  /**
   * The signature spans several lines only because of its long type names. The body follows the
   * same store order as every other constructor: dialog to l0, model to l1.
   */
  constructor(
    dialog: MultiGuestAsGuestModeratorManageDialog?,
    model: MultiGuestGuestShareRevenueViewModel?,
    kind: Int,
  ) : super(1) {
    `$t` = kind
    l0 = dialog
    l1 = model
  }

  /**
   * A two-argument function is captured alongside the entity. Since the class itself takes one
   * argument, the stored function cannot be passed on as this object's own function type without
   * adapting its arguments.
   */
  constructor(entity: NoticeboardEntity?, function: ((Any?, Any?) -> Any?)?, kind: Int) : super(1) {
    `$t` = kind
    l0 = entity
    l1 = function
  }

  constructor(entity: SharedBackgroundEntity?, function: ((Any?, Any?) -> Any?)?, kind: Int) : super(1) {
    `$t` = kind
    l0 = entity
    l1 = function
  }

  /**
   * The LiveIconView is stored as a reference. This constructor makes no change to the view
   * itself.
   */
  constructor(fragment: AigcWallpaperAnchorEditFragment?, view: LiveIconView?, kind: Int) : super(1) {
    `$t` = kind
    l0 = fragment
    l1 = view
  }

  constructor(model: BaseAigcWallpaperViewModel?, message: WallpaperReviewMessage?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = message
  }

  constructor(model: MultiGuestSharedBgAnchorViewModel?, item: SharedBgItem?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = item
  }

  constructor(dialog: MultiLiveAsAnchorListDialogV2?, item: AnchorListItem?, kind: Int) : super(1) {
    `$t` = kind
    l0 = dialog
    l1 = item
  }

  /**
   * This pairs the same dialog type as the AnchorListItem overload above. A reader of l1 must tell
   * an AnchorListItem from a LinkPlayerInfo through the tag.
   */
  constructor(dialog: MultiLiveAsAnchorListDialogV2?, info: LinkPlayerInfo?, kind: Int) : super(1) {
    `$t` = kind
    l0 = dialog
    l1 = info
  }

  constructor(fragment: MultiGuestUserInfoFragment?, context: Context?, kind: Int) : super(1) {
    `$t` = kind
    l0 = fragment
    l1 = context
  }

  constructor(fragment: MultiGuestUserInfoFragment?, view: LiveIconView?, kind: Int) : super(1) {
    `$t` = kind
    l0 = fragment
    l1 = view
  }

  /**
   * Another lambda-style object, of type AwS521S0100000_18_I1, is kept in l1 without being
   * invoked, so one wrapper can carry another.
   */
  constructor(fragment: MultiGuestUserInfoFragment?, lambda: AwS521S0100000_18_I1?, kind: Int) : super(1) {
    `$t` = kind
    l0 = fragment
    l1 = lambda
  }

  constructor(model: UpRightIconViewModel?, state: IconState?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = state
  }

  constructor(ability: ILinkStateAbility?, model: MultiGuestSharedBgAnchorViewModel?, kind: Int) : super(1) {
    `$t` = kind
    l0 = ability
    l1 = model
  }

  constructor(fragment: VoiceChatUserInfoFragment?, context: Context?, kind: Int) : super(1) {
    `$t` = kind
    l0 = fragment
    l1 = context
  }

  constructor(fragment: VoiceChatUserInfoFragment?, lambda: AwS521S0100000_18_I1?, kind: Int) : super(1) {
    `$t` = kind
    l0 = fragment
    l1 = lambda
  }

  /**
   * The AwS552S0100000_18_I1 value is stored as given, next to a LinkPlayerInfo in l0.
   */
  constructor(info: LinkPlayerInfo?, lambda: AwS552S0100000_18_I1?, kind: Int) : super(1) {
    `$t` = kind
    l0 = info
    l1 = lambda
  }

  constructor(settings: MultiLiveAnchorPanelSettings?, function: (() -> Any?)?, kind: Int) : super(1) {
    `$t` = kind
    l0 = settings
    l1 = function
  }

  constructor(model: SignupViewModel?, function: ((Any?) -> Any?)?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = function
  }

  constructor(model: GoPasswordlessViewModel?, state: PasswordlessState?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = state
  }

  constructor(assem: BottomTakoEntranceAssem?, view: ComposeView?, kind: Int) : super(1) {
    `$t` = kind
    // Captures the assem in l0 before the ComposeView in l1, the same order used by the
    // TakoAIVideoFullscreenTextInputSlotAssem overload further down.
    l0 = assem
    l1 = view
  }

  constructor(model: ImNotificationViewModel?, group: NotificationGroup?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = group
  }

  constructor(model: ImNotificationViewModel?, view: ComposeView?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = view
  }

  constructor(model: ImNotificationViewModel?, item: PushItem?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = item
  }

  constructor(compose: MusicCellCompose?, item: MusicCellItem?, kind: Int) : super(1) {
    `$t` = kind
    l0 = compose
    l1 = item
  }

  /**
   * The User parameter is written with its full package name. The store order is the same as
   * elsewhere: user to l0, holder to l1.
   */
  constructor(user: com.ss.android.ugc.aweme.profile.model.User?, holder: ValueHolder?, kind: Int) : super(1) {
    `$t` = kind
    l0 = user
    l1 = holder
  }

  constructor(item: PushItem?, subPageItem: PushSelectedSubPageItem?, kind: Int) : super(1) {
    `$t` = kind
    l0 = item
    l1 = subPageItem
  }

  constructor(vm: PrivacyItemVM?, state: PrivacyItemState?, kind: Int) : super(1) {
    `$t` = kind
    l0 = vm
    l1 = state
  }

  constructor(model: SocialMediaPickerViewModel?, holder: ValueHolder?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = holder
  }

  /**
   * SocialMediaPickerViewModel appears first in three overloads and second in two others. Its slot
   * depends on which constructor the caller chose.
   */
  constructor(model: SocialMediaPickerViewModel?, pickerState: PickerState?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = pickerState
  }

  constructor(model: SocialMediaPickerViewModel?, context: Context?, kind: Int) : super(1) {
    `$t` = kind
    l0 = model
    l1 = context
  }

  constructor(vm: StoryHighlightsCreationVM?, draft: HighlightsDraft?, kind: Int) : super(1) {
    `$t` = kind
    l0 = vm
    l1 = draft
  }

  constructor(assem: TakoAIVideoFullscreenTextInputSlotAssem?, view: ComposeView?, kind: Int) : super(1) {
    `$t` = kind
    l0 = assem
    l1 = view
  }

  constructor(assem: TakoAIVideoInputAssem?, holder: ValueHolder?, kind: Int) : super(1) {
    `$t` = kind
    l0 = assem
    l1 = holder
  }

  constructor(item: TakoContentPreviewItem?, holder: ValueHolder?, kind: Int) : super(1) {
    `$t` = kind
    l0 = item
    l1 = holder
  }

  constructor(item: TakoContentPreviewItem?, state: TakoPreviewState?, kind: Int) : super(1) {
    `$t` = kind
    l0 = item
    l1 = state
  }

  /**
   * The Int? here is a captured value stored boxed in l0 and is separate from kind. For example,
   * passing 5 and kind 2 gives l0 == 5 and `$t` == 2.
   */
  constructor(integer: Int?, target: SelectionTarget?, kind: Int) : super(1) {
    `$t` = kind
    l0 = integer
    l1 = target
  }

  /**
   * The map reference is kept, not copied. If the caller later mutates a mutable map behind it,
   * those changes are visible through l0.
   */
  constructor(map: Map<*, *>?, vm: PushSettingsLoginVM?, kind: Int) : super(1) {
    `$t` = kind
    l0 = map
    l1 = vm
  }

  constructor(function: ((Any?) -> Any?)?, resource: SocMediaResource?, kind: Int) : super(1) {
    `$t` = kind
    l0 = function
    l1 = resource
  }

  constructor(function: ((Any?) -> Any?)?, model: SocialMediaPickerViewModel?, kind: Int) : super(1) {
    `$t` = kind
    l0 = function
    l1 = model
  }

  /**
   * As with the map above, the list is stored by reference, so later changes to a mutable backing
   * list show through l1.
   */
  constructor(function: ((Any?) -> Any?)?, list: List<*>?, kind: Int) : super(1) {
    `$t` = kind
    l0 = function
    l1 = list
  }

  /**
   * Both parameters have the same function type, so swapped arguments compile without error and
   * simply exchange what l0 and l1 hold.
   */
  constructor(function: ((Any?) -> Any?)?, function1: ((Any?) -> Any?)?, kind: Int) : super(1) {
    `$t` = kind
    l0 = function
    l1 = function1
  }

  /**
   * The AFwS182S0000000_18_I1 value is stored as given in l1, after the function in l0.
   */
  constructor(function: ((Any?) -> Any?)?, lambda: AFwS182S0000000_18_I1?, kind: Int) : super(1) {
    `$t` = kind
    l0 = function
    l1 = lambda
  }

  constructor(function: ((Any?, Any?) -> Any?)?, spec: ClipActionSpec?, kind: Int) : super(1) {
    `$t` = kind
    l0 = function
    l1 = spec
  }

  /**
   * This overload and its neighbours differ only in the second argument's type, SocMediaResource
   * versus ClipActionSpec, ThoughtAggregatedModel or List. Each keeps the two-argument function in
   * l0.
   */
  constructor(function: ((Any?, Any?) -> Any?)?, resource: SocMediaResource?, kind: Int) : super(1) {
    `$t` = kind
    l0 = function
    l1 = resource
  }

  constructor(function: ((Any?, Any?) -> Any?)?, model: ThoughtAggregatedModel?, kind: Int) : super(1) {
    `$t` = kind
    l0 = function
    l1 = model
  }

  constructor(function: ((Any?, Any?) -> Any?)?, list: List<*>?, kind: Int) : super(1) {
    `$t` = kind
    l0 = function
    l1 = list
  }

  /**
   * The final overload stores the AwS102S0101000_18_I1 value in l0 and the CallbackState in l1,
   * with the same three assignments as every other constructor.
   */
  constructor(lambda: AwS102S0101000_18_I1?, state: CallbackState?, kind: Int) : super(1) {
    `$t` = kind
    l0 = lambda
    l1 = state
  }
}
