/*
 * Routes a View click to one of many small actions, chosen by an integer tag fixed at
 * construction, and acts on an untyped object kept in target. Each branch of onClick casts target
 * to the one type it needs and then works on it. The actions include dismissing sheets and
 * dialogs, flipping check boxes and mute or play state, opening pickers, editors, web routes or
 * the camera, invoking stored callbacks, and reporting analytics events. The caller must pair tag
 * and target so that the branch's cast succeeds, because a mismatch throws ClassCastException when
 * the view is clicked. Beyond the two fields, nothing is kept between clicks.
 */
package Y

import X.AITheaterActive
import X.AITheaterCellState
import X.AITheaterCellTracker
import X.AITheaterEntryParams
import X.AITheaterNotCreated
import X.AITheaterReviewing
import X.AITheaterServices
import X.AITheaterStatus
import X.AITheaterStatusMapper
import X.AITheaterTrackIds
import X.AbilityLookup
import X.AccountProvider
import X.AccountTab
import X.ActionBannerView
import X.ActionBarButton
import X.ActionButton
import X.ActionCardAssem
import X.ActionCardProps
import X.ActionChipView
import X.ActionRowView
import X.ActionSheetContent
import X.ActivityFinder
import X.ActivityLauncher
import X.AdAgreementDialog
import X.AdConsentDialogButtons
import X.AdPersonalizationRepository
import X.AiCoachDialogButtons
import X.AiCoachState
import X.AiCoachTracker
import X.AiSelfEntryCell
import X.AigcRecordEntryCell
import X.AimeGuideScene
import X.AimeTracker
import X.AlbumEntranceCallback
import X.AlbumEntryCell
import X.AlbumEventParams
import X.AlbumShootEntryCell
import X.AlbumShootServiceCallback
import X.AlbumTrackHelper
import X.AlertDialogBuilder
import X.AlertDialogHost
import X.AlsLogicHelper
import X.AmberAlertCard
import X.AnimatedIconView
import X.AppContextHolder
import X.AppDispatchers
import X.AssemUtils
import X.AutoCutEntryCell
import X.AutoPickLog
import X.AvServices
import X.AwemeCardViewHolder
import X.BannerItem
import X.BooleanUtils
import X.BubbleTipView
import X.CallerInfo
import X.CameraEntryAbility
import X.CarouselBannerView
import X.ChangeBuddyIntent
import X.CheckableRowView
import X.CheckboxRowView
import X.ChooseSceneProvider
import X.ClickActionsAssem
import X.ClickActionsProps
import X.ClickGuard
import X.ClickableItem
import X.ClickableTextCell
import X.CloseableGuideBanner
import X.CloseableHeader
import X.CloseableTipView
import X.CommentPostTracker
import X.CommentServiceProvider
import X.ConfirmAssem
import X.ConfirmProps
import X.ConsentLinkSpan
import X.ContextUtils
import X.CoroutineLauncher
import X.CreationEventHelper
import X.CreativeToasts
import X.DataFlowTracker
import X.DefaultSheetDismiss
import X.DialogMonitor
import X.DimenUtils
import X.DisabledAwareButton
import X.DraftEventHelper
import X.DumpNleTask
import X.EditorProRecordEntryCell
import X.EntryCardAssem
import X.EntryCardProps
import X.EventBus
import X.EventMapBuilder
import X.EventParamsBuilder
import X.EventReporter
import X.ExpandableActionView
import X.ExpandableTextView
import X.FastClickChecker
import X.FloatingEntryWidget
import X.FloatingWidgets
import X.FolderPickerState
import X.FragmentCoroutines
import X.FragmentDismisser
import X.FragmentManagerKey
import X.GsReuseStore
import X.GuideBannerStore
import X.GuidePopup
import X.GuideSheetView
import X.HapticFeedback
import X.HighlightCoverEntryCell
import X.HostFragment
import X.I18nKey
import X.I18nStrings
import X.IntentMonitor
import X.LayoutModeTracker
import X.LayoutSwitchStore
import X.LegacyFlowTracker
import X.LifecycleOwners
import X.LightRecordAlbumConfig
import X.ListUtils
import X.LiveSettingKeys
import X.LiveToast
import X.LivePhotoNotifyTask
import X.LivePhotoTracker
import X.LivePhotoUtils
import X.LogHelper
import X.LoginHelper
import X.MainDispatcherHolder
import X.MainThreadHandler
import X.MaterialPicker
import X.MediaPreviewScene
import X.ModifyUsernameDialog
import X.MultiSelectStore
import X.NewbieGuideNextEvent
import X.NewbieGuideSkipEvent
import X.NleDebugPanel
import X.NlePlayerController
import X.NoteGuideBubbleView
import X.ObjectHolder
import X.OffOptionView
import X.OnThisDayCollageCard
import X.OnThisDayMediaCell
import X.OnThisDayPhotoCard
import X.OnThisDayPreviewAbility
import X.OnThisDayPreviewPanel
import X.OnThisDayTextCard
import X.OnThisDayVideoCard
import X.OpenNpcIntent
import X.PermissionSettings
import X.PhotoPickerEntryCell
import X.PickerQuota
import X.PlayClickInterceptor
import X.PreviewEventHelper
import X.PreviewPopup
import X.ProfileLoginCallback
import X.PublishFlowConfig
import X.PublishFlowExit
import X.PublishFlowTracker
import X.PublishLauncher
import X.PublishPrepareAbility
import X.RecallAuthStore
import X.RecallCardClosedEvent
import X.RecallCardView
import X.RecallMediaAuthorizer
import X.RecallTracker
import X.RecordLaunchRequest
import X.RecordLauncher
import X.RecordTabCloser
import X.ReloadNleTask
import X.RetryPanel
import X.SceneNavigation
import X.SceneUtils
import X.ScopeFactory
import X.SelectionLimits
import X.SheetActionEvent
import X.SheetActions
import X.SheetLauncher
import X.SimpleDialog
import X.StateHolder
import X.StoragePermissionGuide
import X.StoragePermissionTracker
import X.StoryRecordEntryCell
import X.StringBuilderPool
import X.SurveyManager
import X.TabSwitcherView
import X.TagSelectView
import X.TagViewHolder
import X.TapBannerView
import X.TapCardView
import X.ThemeUtils
import X.TipsSheetView
import X.ToastBuilder
import X.ToggleMuteIntent
import X.ToggleRowAssem
import X.ToggleRowProps
import X.ToggleRowState
import X.UploadAlbumEntryCell
import X.UploadPageState
import X.UserService
import X.ViewModelLookup
import X.ViewSnapshot
import X.ViewUtils
import X.ZoomSurfaceClickTask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.broadcast.aicoach.panel.AiCoachFaqPanel
import com.bytedance.android.livesdk.broadcast.aicoach.panel.AiCoachSheetFragment
import com.bytedance.android.livesdk.broadcast.aicoach.widget.AiCoachNpcWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewGuestLayoutZoomSurfaceWidget
import com.bytedance.ies.nle.editor_jni.NLEPlayerState
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.AdPersonalizationActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoSheetFragment
import com.ss.android.ugc.aweme.comment.commentpost.CommentPostDemoDialog
import com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v2.CommerceMusicSubstituteMusicListFragment
import com.ss.android.ugc.aweme.component.guide.GuidePageAssem
import com.ss.android.ugc.aweme.coverpreview.activity.NewCoverPreviewActivity
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity
import com.ss.android.ugc.aweme.deeplink.UpdateTipActivity
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEducatorImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinLoadingFooterCell
import com.ss.android.ugc.aweme.minis.page.ThanksReportActivity
import com.ss.android.ugc.aweme.panel.DanmakuFooterCell
import com.ss.android.ugc.aweme.poi.collect.detailfeed.PoiFeedBottomAbility
import com.ss.android.ugc.aweme.poi.collect.detailfeed.PoiFeedBottomViewMoreAssem
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.list.PoiRecommendFeatureListLoadingFooterCell
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.navbar.PoiUgcSlashNavigationBarAssem
import com.ss.android.ugc.aweme.qrcode.TextQRCodeActivity
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene
import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene
import com.ss.android.ugc.aweme.shortvideo.album.preview.PreviewVideoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.BaseMaterialSelectScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.sticker.ab.EffectUploadPickerFolderUIExperiment
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelAuthorFragment
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.play.PlayViewComponent
import com.ss.android.ugc.aweme.topic.book.creator.BookSearchItemCell
import com.ss.android.ugc.aweme.toplive.cell.HangoutSectionUserHostRoomCell
import com.ss.android.ugc.aweme.toplive.view.TopLivePageUserHostRoomformationFragment
import com.ss.android.ugc.aweme.upvote.publish.panel.UpvoteNewbieGuideFragment
import com.ss.android.ugc.cut_ui_impl.newplayer.NewCutPlayerActivity
import com.ss.android.ugc.cut_ui_impl.process.NLECutCompressActivity
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.BaseOnThisDayPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.localmedia.RecallLocalMediaLearnMoreScene
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl
import com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraFragment
import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileAITheaterCellAssem
import com.ss.android.ugc.tiktok.tns.commentsafety.creator.caremode.topguide.CreatorCareModePopView

import java.util.Collections

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS109S1100000_13_I1
import kotlin.jvm.internal.AwS14S0001000_14_I1
import kotlin.jvm.internal.AwS14S2200000_14_I1
import kotlin.jvm.internal.AwS379S0200000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1

import online.lihon.tiktok.R

/**
 * The class is open, so it can be subclassed, but onClick is final, so a subclass cannot change
 * how the tag picks an action.
 */
open class ACListenerS141S0100000_14_I1 : View.OnClickListener {
    /**
     * Selects the onClick branch and never changes after construction. Every value from 0 through
     * 202 has a branch, and the branch for 91 is empty. Any other value reaches else and the click
     * does nothing.
     */
    @JvmField
    val tag: Int

    /**
     * The object the chosen branch casts and acts on. Depending on the tag, it is a Function0 or
     * Function1, a view, a scene, a fragment, a cell, an activity or a context. It is a public
     * var, so a new value takes effect on the next click and must still match the tag's expected
     * type. Only tags 27, 53, 93, 142 and 143 accept a null target; every other branch fails on
     * its non-null cast.
     */
    @JvmField
    var target: Any?

    constructor(function: Function1<*, *>?, tag: Int) {
        // Whatever the tag, the function is stored as target, so the callback branches later cast
        // and invoke it.
        this.tag = tag
        if (24 - tag != 0) {
            target = function
        } else {
            target = function
        }
    }

    /**
     * Accepts any object as target. Nothing here checks it against the tag, so a wrong pairing
     * only shows up as a failed cast when the view is clicked.
     */
    constructor(target: Any?, tag: Int) {
        this.tag = tag
        this.target = target
    }

    /**
     * Dispatches on tag alone. The clicked view is used only by branches that forward it, read its
     * context or alpha, or pass it to a repeat-click guard. An early return inside a branch just
     * ends the click.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onClick(view: View) {
        when (tag) {
            202 -> {
                // For example, muted true reports stop_mute and muted false reports mute, so the
                // tracked action names the state the user is leaving. Without a view model, muted
                // defaults to false and the npc id to an empty string, and no intent is sent.
                val widget = target as AiCoachNpcWidget
                val muted = (widget.viewModel?.getState() as AiCoachState?)?.muted ?: false
                val npcId = (widget.viewModel?.getState() as AiCoachState?)?.currentNpc?.npcId ?: ""
                AiCoachTracker.trackNpcClick(widget.dataChannel, "click", npcId, if (muted) "stop_mute" else "mute")
                widget.viewModel?.sendIntent(ToggleMuteIntent)
            }
            201 -> {
                val widget = target as AiCoachNpcWidget
                // Tracks the icon click with an empty npc id when no NPC is known. The click is
                // tracked before the view model check, so it is reported even when nothing else
                // happens.
                val npcId = (widget.viewModel?.getState() as AiCoachState?)?.currentNpc?.npcId ?: ""
                AiCoachTracker.trackNpcClick(widget.dataChannel, "click", npcId, "ai_icon")
                val viewModel = widget.viewModel
                if (viewModel != null) {
                    // Unlike the tracking read above, this cast expects a non-null AiCoachState
                    // once the view model exists. OpenNpcIntent is sent only when both the current
                    // NPC and its id are non-null.
                    val currentNpc = (viewModel.getState() as AiCoachState).currentNpc
                    if (currentNpc != null) {
                        val selectedNpcId = currentNpc.npcId
                        if (selectedNpcId != null) {
                            viewModel.sendIntent(OpenNpcIntent(selectedNpcId))
                        }
                    }
                    val dataChannel = widget.dataChannel
                    if (dataChannel != null) {
                        // The sheet opens only when a FragmentManager is stored in the data
                        // channel. The static isShowing flag stops a second click from stacking
                        // another sheet. enterSource is set before showing so that the sheet reads
                        // icon_float.
                        val fragmentManager = dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?
                        if (fragmentManager != null) {
                            if (!AiCoachSheetFragment.isShowing) {
                                AiCoachSheetFragment.enterSource = "icon_float"
                                SheetLauncher.show(fragmentManager, AiCoachSheetFragment::class.java, "AiCoachSheetFragment", null, null)
                            }
                        }
                    }
                }
            }
            200 -> {
                // Tags 199 and 200 act the same way: the tips sheet is dismissed with the default
                // dismiss event.
                SheetActions.dismissFrom(target as TipsSheetView, DefaultSheetDismiss)
            }
            199 -> {
                SheetActions.dismissFrom(target as TipsSheetView, DefaultSheetDismiss)
            }
            198 -> {
                (target as PhotoPickerEntryCell).choosePhotoHandler.openPicker()
            }
            197 -> {
                // Vibrates first, then cancels any running animation before playing it again, so a
                // click during playback starts the animation over. Tags 144 and 161 do the same.
                HapticFeedback((target as AnimatedIconView).context).vibrate(0)
                (target as AnimatedIconView).cancelAnimation()
                (target as AnimatedIconView).playAnimation()
            }
            196 -> {
                (target as BannerItem).onClose.invoke()
            }
            195 -> {
                try {
                    val banner = target as CarouselBannerView
                    // The item at currentIndex must exist. An index past the end, or a negative
                    // one, throws IndexOutOfBoundsException, which is caught so the click is
                    // ignored. For example, with two items and currentIndex 2 nothing runs. items
                    // must be an ArrayList, and the item must be a BannerItem, or the cast fails
                    // outside the try's catch.
                    val item = (banner.items as ArrayList<*>)[banner.currentIndex] as BannerItem
                    item.onItemClick?.invoke((target as CarouselBannerView).contentView)
                } catch (e: IndexOutOfBoundsException) {
                }
            }
            194 -> {
                try {
                    val banner = target as CarouselBannerView
                    // Same lookup as tag 195. An out-of-range currentIndex is swallowed, and
                    // onItemClick runs only when the callback is non-null.
                    val item = (banner.items as ArrayList<*>)[banner.currentIndex] as BannerItem
                    item.onItemClick?.invoke((target as CarouselBannerView).contentView)
                } catch (e: IndexOutOfBoundsException) {
                }
            }
            193 -> {
                // The static dismissed flag is set before the stub is hidden (8 is View.GONE), so
                // any later read of the flag already sees the dismissal. Tag 192 does the same.
                StoragePermissionGuide.dismissed = true
                ViewUtils.setStubVisibility(target as ViewStub, 8)
            }
            192 -> {
                StoragePermissionGuide.dismissed = true
                ViewUtils.setStubVisibility(target as ViewStub, 8)
            }
            191 -> {
                // Shows the fixed toast only when an activity can be found from the target
                // context; otherwise the click does nothing. Tag 97 follows the same pattern with
                // different text.
                val activity = ActivityFinder.find(target as Context)
                if (activity != null) {
                    val toast = ToastBuilder(activity)
                    toast.setText("This is a custom button click")
                    toast.show()
                }
            }
            190 -> {
                // The content view is made invisible (4 is View.INVISIBLE) when it exists. The
                // close callback runs next, and the widget is removed from FloatingWidgets last,
                // so the callback still runs while the widget is registered.
                val contentView = (target as FloatingEntryWidget).mView
                if (contentView != null) {
                    ViewUtils.applyVisibility(4, contentView)
                }
                (target as FloatingEntryWidget).onClose.invoke()
                FloatingWidgets.remove(target as FloatingEntryWidget)
            }
            189 -> {
                (target as TabSwitcherView).onSelectTabListener.invoke(AccountTab.SHOP)
            }
            188 -> {
                (target as TabSwitcherView).onSelectTabListener.invoke(AccountTab.CREATOR)
            }
            187 -> {
                (target as NewCoverPreviewActivity).finish()
            }
            186 -> {
                // Works as a gate before picking a buddy. A missing check box counts as unchecked
                // and takes the shake-and-toast path at the end.
                val checkBox = (target as AiCoachSheetFragment).agreementCheckBox
                if (checkBox != null && checkBox.isChecked) {
                    (target as AiCoachSheetFragment).guideTip.hide()
                    // The agreement is stored as true before the click is tracked with the
                    // selected buddy id, which is an empty string when none is selected.
                    LiveSettingKeys.AI_COACH_AGREEMENT.setValue(true)
                    val buddyId = ((target as AiCoachSheetFragment).getViewModel().getState() as AiCoachState).selectedBuddyId ?: ""
                    val fragment = target as AiCoachSheetFragment
                    AiCoachTracker.trackPanelClick("pick_your_buddy", buddyId, fragment.enterFrom, fragment.connected, 1)
                    // With an NPC already active, the user is asked to confirm the replacement
                    // before the buddy panel can open. The return below skips the panel in this
                    // case even when no dialog could be built.
                    if (((target as AiCoachSheetFragment).getViewModel().getState() as AiCoachState).currentNpc != null) {
                        AiCoachTracker.trackDialog("show", "guide_replace", null, 9)
                        val sheet = target as AiCoachSheetFragment
                        // onConfirm is the action wrapped by the dialog's confirming button. The
                        // dialog is built only while the fragment has a context, so a fragment
                        // without one shows nothing on this path.
                        val onConfirm = AwS517S0100000_14_I1(sheet, 680)
                        val context = sheet.context
                        if (context != null) {
                            val builder = AlertDialogBuilder(context)
                            builder.setTitle(sheet.getString(2131855047))
                            builder.setMessage(sheet.getString(2131855046))
                            AiCoachDialogButtons.apply(builder, AwS379S0200000_14_I1(sheet, onConfirm, 151))
                            // The dialog cannot be cancelled, so it closes only through one of its
                            // buttons. showNow shows it at once rather than later.
                            builder.cancelable = false
                            AlertDialogHost(builder).showNow()
                        }
                        return
                    }
                    (target as AiCoachSheetFragment).buddyPanel?.show()
                    (target as AiCoachSheetFragment).getViewModel().sendIntent(ChangeBuddyIntent)
                    return
                }
                // Reached only when the agreement box is missing or unchecked. Both the box and
                // the agreement text are shaken, and a toast is shown.
                AiCoachSheetFragment.shake((target as AiCoachSheetFragment).agreementCheckBox)
                AiCoachSheetFragment.shake((target as AiCoachSheetFragment).agreementView)
                LiveToast.show(2131855006)
            }
            185 -> {
                val fragment = target as AiCoachSheetFragment
                // Tracks the FAQ click, then pushes the FAQ panel when a panel navigator exists.
                // Tag 15 navigates back from that panel.
                AiCoachTracker.trackPanelClick("faq", null, fragment.enterFrom, fragment.connected, 5)
                (target as AiCoachSheetFragment).panelNavigator?.push(AiCoachFaqPanel::class.java, "AiCoachFaqPanel", null, null)
            }
            184 -> {
                val fragment = target as AiCoachSheetFragment
                // Tracks both the click and the dialog display before the dialog is built, so both
                // are reported even when the fragment has no context and no dialog appears.
                AiCoachTracker.trackPanelClick("disconnect", null, fragment.enterFrom, fragment.connected, 5)
                AiCoachTracker.trackDialog("show", "interrupte", null, 9)
                val sheet = target as AiCoachSheetFragment
                val context = sheet.context
                if (context != null) {
                    val builder = AlertDialogBuilder(context)
                    builder.setTitle(sheet.getString(2131855014))
                    builder.setMessage(sheet.getString(2131855013))
                    AiCoachDialogButtons.apply(builder, AwS548S0100000_14_I1(sheet, 631))
                    builder.cancelable = false
                    AlertDialogHost(builder).showNow()
                }
            }
            183 -> {
                val fragment = target as AiCoachSheetFragment
                // The action name follows the same rule as tag 202: a muted state reports
                // stop_mute. The connected value is always passed as false here, whatever the
                // fragment's connected field holds.
                AiCoachTracker.trackPanelClick(
                    if ((fragment.getViewModel().getState() as AiCoachState).muted) "stop_mute" else "mute",
                    null, fragment.enterFrom, false, 21
                )
                fragment.getViewModel().sendIntent(ToggleMuteIntent)
            }
            182 -> {
                (target as ActionBarButton).onClick?.invoke()
            }
            181 -> {
                // Sends the user to the store listing for this app's package. The first try is a
                // market URI restricted to the store app's package. If no activity resolves it,
                // the web listing is tried.
                val activity = target as UpdateTipActivity
                val intent = Intent("android.intent.action.VIEW")
                try {
                    intent.data = UriProtector.parse(StringBuilderPool.release(StringBuilderPool.obtain().append("market://details?id=")
                        .append(activity.packageName)))
                    intent.setPackage("com.android.vending")
                    // Each intent is started only when resolveActivity finds a handler, so a
                    // device without either handler opens nothing. The data flow id is attached
                    // before starting.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        DataFlowTracker.get().appendDataFlowId(intent, 1207965953)
                        UpdateTipActivity.startActivitySafely(activity, intent)
                    } else {
                        val webIntent = Intent("android.intent.action.VIEW")
                        webIntent.data = UriProtector.parse(StringBuilderPool.release(StringBuilderPool.obtain()
                            .append("https://play.google.com/store/apps/details?id=").append(activity.packageName)))
                        if (webIntent.resolveActivity(activity.packageManager) != null) {
                            DataFlowTracker.get().appendDataFlowId(webIntent, 1207965953)
                            UpdateTipActivity.startActivitySafely(activity, webIntent)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while building or starting the first intents falls back once
                    // to the web listing. An exception thrown here is not caught.
                    val fallbackIntent = Intent("android.intent.action.VIEW")
                    fallbackIntent.data = UriProtector.parse(StringBuilderPool.release(StringBuilderPool.obtain()
                        .append("https://play.google.com/store/apps/details?id=").append(activity.packageName)))
                    if (fallbackIntent.resolveActivity(activity.packageManager) != null) {
                        DataFlowTracker.get().appendDataFlowId(fallbackIntent, 1207965953)
                        UpdateTipActivity.startActivitySafely(activity, fallbackIntent)
                    }
                }
                // The click is reported after the launch attempt, with the activity's schemaUrl
                // and the update position, whether or not anything opened.
                val map = HashMap<String, String>()
                map["schema_url"] = activity.schemaUrl
                map["click_position"] = "update"
                EventReporter.onEvent("schema_update_toast_click", map)
            }
            180 -> {
                (target as UpdateTipActivity).dismissTip()
            }
            179 -> {
                // Hides the bubble tip.
                ViewUtils.applyVisibility(8, target as BubbleTipView)
            }
            178 -> {
                val panel = target as NleDebugPanel
                // The lifecycle owner is found from the panel container's context. Without one the
                // reload silently does nothing, unlike the dump branch, which reports the failure.
                val owner = LifecycleOwners.find(panel.container.context)
                if (owner != null) {
                    val lifecycleScope = owner.lifecycleScope
                    if (lifecycleScope != null) {
                        CoroutineLauncher.launch(lifecycleScope, null, null, ReloadNleTask(panel, null), 3)
                    }
                }
            }
            177 -> {
                val panel = target as NleDebugPanel
                val owner = LifecycleOwners.find(panel.container.context)
                if (owner == null) {
                    // Reports the failure on the panel and stops before changing any button state.
                    panel.showStatus("NLE dump failed: lifecycle owner missing")
                    return
                }
                panel.showStatus("Dumping NLE...")
                val dumpButton = panel.dumpButton
                if (dumpButton != null) {
                    // The dump button is disabled before the task launches, so a second click
                    // cannot start another dump. This branch never re-enables it.
                    dumpButton.isEnabled = false
                }
                CoroutineLauncher.launch(owner.lifecycleScope, null, null, DumpNleTask(panel, null), 3)
            }
            176 -> {
                (target as Function0<*>).invoke()
            }
            175 -> {
                // Pops the guide scene when a navigation is found; otherwise nothing happens.
                val navigation = SceneNavigation.find(target as AimeGuideScene)
                navigation?.pop()
            }
            174 -> {
                val scene = target as AimeGuideScene
                val navigation = SceneNavigation.find(scene)
                var cameraScene: Any? = null
                if (navigation != null) {
                    // Scans sceneList in order and resumes the preview of the first
                    // AimeCameraScene found before the guide is popped. With no navigation, or no
                    // camera scene in the list, only the pop is attempted.
                    for (child in navigation.sceneList as ArrayList<*>) {
                        if (child is AimeCameraScene) {
                            cameraScene = child
                            break
                        }
                    }
                    (cameraScene as AimeCameraScene?)?.resumePreview()
                }
                SceneNavigation.find(scene)?.pop()
            }
            173 -> {
                // The popup is read from the holder at click time, not at construction. A null
                // element makes the click do nothing.
                val popup = (target as ObjectHolder<*>).element as GuidePopup?
                popup?.dismiss()
            }
            172 -> {
                val parent = (target as TextView).parent
                // The text view is removed only when its parent is a ViewGroup, so a view that is
                // already detached is left as it is.
                if (parent is ViewGroup) {
                    ViewUtils.removeFromParent(target as TextView, parent)
                }
            }
            171 -> {
                (target as AlertDialogHost).dismiss(null)
            }
            170 -> {
                (target as Function0<*>).invoke()
            }
            169 -> {
                val dialog = target as CommentPostDemoDialog
                // Missing aweme or comment ids are tracked as empty strings, so the event is
                // always sent with both keys present.
                val aid = dialog.aweme?.aid ?: ""
                val cid = dialog.getComment()?.cid ?: ""
                val enterFrom = dialog.enterFrom
                val params = EventMapBuilder()
                params.put("group_id", aid)
                params.put("comment_id", cid)
                params.put("enter_from", enterFrom)
                CommentPostTracker.trackEvent(params, "confirm_add_as_post")
                val onConfirm = dialog.onConfirm
                if (onConfirm != null) {
                    // The preview container is looked up by id only when previewLayout is null,
                    // and the result is cached on the dialog for later confirms. The snapshot is
                    // taken only when onConfirm is set.
                    var previewLayout: View? = dialog.previewLayout
                    if (previewLayout == null) {
                        previewLayout = dialog.view?.findViewById<View>(R.id.post_preview_container)
                        dialog.previewLayout = previewLayout as LinearLayout?
                    }
                    onConfirm.invoke(ViewSnapshot.capture(previewLayout))
                }
                // The dialog is dismissed whether or not onConfirm exists.
                dialog.dismiss()
            }
            168 -> {
                val dialog = target as CommentPostDemoDialog
                val aid = dialog.aweme?.aid ?: ""
                val cid = dialog.getComment()?.cid ?: ""
                // Tags 167 and 168 differ only in the close method reported: the close button or a
                // tap on the blank area.
                CommentPostTracker.trackDemoClose(aid, cid, dialog.enterFrom, "click_close_button")
                dialog.dismiss()
            }
            167 -> {
                val dialog = target as CommentPostDemoDialog
                val aid = dialog.aweme?.aid ?: ""
                val cid = dialog.getComment()?.cid ?: ""
                CommentPostTracker.trackDemoClose(aid, cid, dialog.enterFrom, "click_blank_area")
                dialog.dismiss()
            }
            166 -> {
                val fragment = target as LiveCoverCameraFragment
                // While a capture is in progress, further clicks are ignored, so only one capture
                // runs at a time.
                if (fragment.capturing) {
                    return
                }
                fragment.capture()
            }
            165 -> {
                val actionView = target as ExpandableActionView
                // The expanded view is shown (0 is View.VISIBLE) and the collapsed one is hidden
                // before the optional expand listener receives the same clicked view.
                ViewUtils.setViewVisibility(actionView.expandedView, 0)
                ViewUtils.setLayoutVisibility(actionView.collapsedView, 8)
                (target as ExpandableActionView).onExpandClick?.onClick(view)
            }
            164 -> {
                // The sheet is dismissed first, then the photo tips click is tracked.
                SheetActions.dismissFrom(target as View, DefaultSheetDismiss)
                AimeTracker.track("aime_upload_page", "photo_tips", "click")
            }
            163 -> {
                // Acts only while the content view is disabled and explains why with a toast. A
                // click on an enabled button does nothing here.
                if (!(target as DisabledAwareButton).contentView.isEnabled) {
                    val button = target as DisabledAwareButton
                    val toast = CreativeToastBuilder()
                    toast.messageRes(2131833994)
                    toast.isTuxToast(true)
                    CreativeToasts.showOn(button, 3041, toast)
                }
            }
            162 -> {
                val option = target as OffOptionView
                // The selection is marked and refreshed before the callback runs, so onOffSelected
                // sees the option already selected.
                option.offSelected = true
                option.refreshSelection()
                (target as OffOptionView).onOffSelected?.invoke()
            }
            161 -> {
                HapticFeedback((target as AnimatedIconView).context).vibrate(0)
                (target as AnimatedIconView).cancelAnimation()
                (target as AnimatedIconView).playAnimation()
            }
            160 -> {
                (target as ActionButton).perform()
            }
            159 -> {
                ((target as ClickActionsAssem).getProps() as ClickActionsProps).onSecondaryClick.invoke()
            }
            158 -> {
                ((target as ClickActionsAssem).getProps() as ClickActionsProps).onPrimaryClick.invoke()
            }
            157 -> {
                // Reports the log-in button click with the profile user id, then opens login.
                // ProfileLoginCallback is bound to this fragment to handle the result.
                val fragment = target as AwemeListFragmentImpl
                val params = EventMapBuilder()
                params.put("button_clicked", "log_in")
                params.put("profile_user_id", fragment.profileUserId)
                params.put("scenario", "logged_out_all")
                EventReporter.onEvent("click_button_on_cc_notice", params.map)
                LoginHelper.showLogin(fragment.activity, "content_classification_profile_notice", "click", null, ProfileLoginCallback(fragment))
            }
            156 -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. The dialer opens only when an activity can be found from the clicked
                // view's context.
                val intent = Intent("android.intent.action.DIAL")
                intent.data = UriProtector.parse("tel:911")
                val activity = ContextUtils.findActivity(view.context)
                if (activity != null) {
                    RouterPageMonitor.dispatcher.dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
                    IntentMonitor.beforeStartActivity(intent, activity)
                    ActivityLauncher.startFromActivity(activity, intent,
                        CallerInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbo/C1TNahjga8SA8Wi7oLVc4I7jBv4e6S+BJ8cQC371OwJx8rl/FGIRGYkzePRgtwSCvkI6bJcXrmM8ViNrcjXpY49NjL2UpN1nFxGJgcDGsTjR8LyWL/SgSlIQac7GCtZXfnjwj3mllh5tUaH++rxjk7puWwkZI0oWnN0UdKZCxqdii43rY7OPFwvqcl4gylJaNhhEnRkfm6LzhFr0Z5KlOMkqhe1Tv3N0Ay6arDI+UMiShQtDIlf2pHvfo1u7DdDps8OqjYRL9gP/PHjgese6QvCDpcxYo82PuJ5pjnQWB9JqtdSWKkLGhSr6RZR/jC0+W4xEPtrnEOIMoEXZoUs6wvKdX2kka+L+se9RqUACzsPU=",
                            null))
                }
                // The event is reported even when no activity was found. Its params come from the
                // AmberAlertCard target, so for this tag the target must be that card.
                EventReporter.onEvent("tt_amber_alert_call_click", (target as AmberAlertCard).buildEventParams().map)
            }
            155 -> {
                // Dismisses the sheet.
                SheetActions.dismissFrom(target as View, DefaultSheetDismiss)
            }
            154 -> {
                // Only vibrates, using the target ViewGroup's context.
                HapticFeedback((target as ViewGroup).context).vibrate(0)
            }
            153 -> {
                (target as Function0<*>).invoke()
            }
            152 -> {
                // An empty media list ends the click before anything is prepared or published.
                if ((target as OnThisDayCardPreviewScene).mediaItems.isEmpty()) {
                    return
                }
                val scene: BaseOnThisDayPreviewScene = target as OnThisDayCardPreviewScene
                // Runs the publish-prepare ability only when the scene's DI container exists and
                // provides one. Publishing follows either way.
                val diContainer = (AlsLogicHelper.getLogicContainer(scene) as FeatureAlsLogicContainer).diContainer
                if (diContainer != null) {
                    val prepareAbility = diContainer.findOrNull(null, PublishPrepareAbility::class.java) as PublishPrepareAbility?
                    prepareAbility?.prepare()
                }
                AvServices.get().publishService.getPublishHelper()
                val model = scene.publishModel
                val enterFrom = model.enterFrom
                // A null enterFrom is published as an empty string.
                PublishLauncher.publish(model, enterFrom ?: "", null)
            }
            151 -> {
                (target as OnThisDayCardPreviewScene).finish()
            }
            150 -> {
                (target as OnThisDayCardPreviewScene).previewAbility?.onCancel()
            }
            149 -> {
                (target as OnThisDayCardPreviewScene).previewAbility?.onConfirm()
            }
            148 -> {
                (target as BaseMaterialSelectScene).confirmSelection()
            }
            147 -> {
                (target as BaseMaterialSelectScene).confirmSelection()
            }
            146 -> {
                val scene = target as BaseMaterialSelectScene
                // The exit is reported before the scene finishes. Tag 69 follows the same order.
                scene.reportExit("click_cancel")
                scene.finish()
            }
            145 -> {
                // The link click is reported before the settings are read, so it is sent whichever
                // dialog follows.
                EventReporter.onEvent("click_past_ad_data_consent_prompt_link", EventMapBuilder().map)
                val activity = target as AdPersonalizationActivity
                val settings = AdPersonalizationRepository.getSettings()
                var message: String? = null
                val reset = settings?.reset
                val builder = AlertDialogBuilder(activity)
                // A resetStatus of 0 shows the prompt with linked items. Any other status, or
                // missing reset data, shows the plain message in the else branch.
                if (reset != null && reset.resetStatus == 0) {
                    val defaultDesc = activity.getString(2131821939)
                    val confirmText = activity.getString(2131821938)
                    val cancelText = activity.getString(2131821937)
                    val defaultItems = Collections.singletonList(activity.getString(2131841778))
                    val defaultLinks = Collections.singletonList("https://www.app.example/legal/changes-to-personalised-advertising-in-the-eea")
                    // Description, items and links each fall back to the bundled values on their
                    // own. A reset that supplies only a description still gets the default item
                    // and link.
                    val desc = reset.resetNotDonePopupDesc ?: defaultDesc
                    val items = reset.itemList ?: defaultItems
                    val links = reset.itemLinkList ?: defaultLinks
                    var text: SpannableStringBuilder
                    // Substitution needs a non-empty description plus at least one item and one
                    // link. Otherwise the description is shown unstyled, and an empty description
                    // gives an empty message.
                    if (!TextUtils.isEmpty(desc) && items != null && !items.isEmpty() && links != null && !links.isEmpty()) {
                        text = SpannableStringBuilder(desc)
                        var index = 0
                        for (item in items) {
                            val nextIndex = index + 1
                            // Links are paired with items by position. A null link becomes empty,
                            // which styles that item as bold only.
                            var link = ListProtector.get(links, index) as String?
                            if (link == null) {
                                link = ""
                            }
                            // Each "%s" placeholder is replaced by the next item and styled as bold or as a link.
                            val start = text.indexOf("%s", 0, false)
                            // indexOf always searches from the start, so each pass fills the first
                            // %s left. When items outnumber placeholders, the extra items are
                            // skipped. For example, the text "See %s" with items A and B inserts
                            // A, then finds no %s for B.
                            if (start != -1) {
                                // The item replaces the two-character placeholder, so every span
                                // below covers start to start plus the item's length. For example,
                                // a 5-character item at 4 is styled from 4 to 9.
                                text = text.replace(start, start + 2, item)
                                if (link.isBlank()) {
                                    // Style 1 is Typeface.BOLD and flag 33 is
                                    // Spannable.SPAN_EXCLUSIVE_INCLUSIVE. A failure in setSpan is
                                    // swallowed so the dialog still shows.
                                    val boldSpan = StyleSpan(1)
                                    try {
                                        text.setSpan(boldSpan, start, item.length + start, 33)
                                    } catch (e: Throwable) {
                                    }
                                } else {
                                    // The link span gets the item's index as well as its URL. The
                                    // color and bold spans are then added over the same range.
                                    val linkSpan = ConsentLinkSpan(activity, link, index)
                                    try {
                                        text.setSpan(linkSpan, start, item.length + start, 33)
                                    } catch (e: Throwable) {
                                    }
                                    // The link color is resolved from the application context.
                                    // When that is null and the holder is initialized, the
                                    // holder's context is used instead.
                                    var appContext = activity.applicationContext
                                    if (AppContextHolder.initialized && appContext == null) {
                                        appContext = AppContextHolder.context
                                    }
                                    val colorSpan = ForegroundColorSpan(ThemeUtils.resolveColor(R.attr.link_text_color, appContext))
                                    try {
                                        text.setSpan(colorSpan, start, item.length + start, 33)
                                    } catch (e: Throwable) {
                                    }
                                    val boldSpan = StyleSpan(1)
                                    try {
                                        text.setSpan(boldSpan, start, item.length + start, 33)
                                    } catch (e: Throwable) {
                                    }
                                }
                            }
                            // The index advances for every item, even when no placeholder was
                            // found, so the links stay aligned with their items.
                            index = nextIndex
                        }
                    } else {
                        text = SpannableStringBuilder(desc)
                    }
                    builder.setMessage(text)
                    builder.cancelable = false
                    // The button handler receives the reset data and both button labels. The
                    // prompt's display is reported once the buttons are applied, before the dialog
                    // is shown.
                    AdConsentDialogButtons.apply(builder, AwS14S2200000_14_I1(reset, confirmText, cancelText, activity, 1))
                    EventReporter.onEvent("show_past_ad_data_consent_prompt", EventMapBuilder().map)
                } else {
                    val defaultDesc = activity.getString(2131821936)
                    val okText = activity.getString(2131821935)
                    // TextUtils.isEmpty treats null as empty, so a missing reset or a missing done
                    // description falls back to the bundled string.
                    if (TextUtils.isEmpty(reset?.resetDonePopupDesc)) {
                        message = defaultDesc
                    } else if (reset != null) {
                        message = reset.resetDonePopupDesc
                    }
                    builder.setMessage(message)
                    builder.cancelable = false
                    AdConsentDialogButtons.apply(builder, AwS109S1100000_13_I1(reset, okText, 7))
                    EventReporter.onEvent("show_pa_consent_revoke_message", EventMapBuilder().map)
                }
                // Both branches end here, so exactly one dialog is shown for each click.
                AlertDialogHost(builder).show()
            }
            144 -> {
                HapticFeedback((target as AnimatedIconView).context).vibrate(0)
                (target as AnimatedIconView).cancelAnimation()
                (target as AnimatedIconView).playAnimation()
            }
            143 -> {
                (target as Function1<Any?, Any?>?)?.invoke(view)
            }
            142 -> {
                (target as Function1<Any?, Any?>?)?.invoke(view)
            }
            141 -> {
                (target as ClickableTextCell).onClick.invoke()
            }
            140 -> {
                val cell = target as BookSearchItemCell
                // The check box is looked up by id twice, once to read it and once to write it.
                // The item view must contain it.
                cell.itemView.findViewById<CompoundButton>(R.id.book_checkbox).isChecked =
                    !cell.itemView.findViewById<CompoundButton>(R.id.book_checkbox).isChecked
            }
            139 -> {
                // Does nothing without an aweme and drops repeated clicks, so the listener
                // receives at most one call for a burst of taps.
                if ((target as AwemeCardViewHolder).aweme == null) {
                    return
                }
                if (ClickGuard.isRepeatedClick(view)) {
                    return
                }
                val holder = target as AwemeCardViewHolder
                val listener = holder.listener
                val aweme = holder.aweme
                holder.adapterPosition
                listener.onAwemeClick(aweme)
            }
            138 -> {
                (target as EPAICreateSelectMaterialScene).onSelectionModeClick(false)
            }
            137 -> {
                (target as EPAICreateSelectMaterialScene).onSelectionModeClick(true)
            }
            136 -> {
                (target as Function1<Any?, Any?>).invoke(view)
            }
            135 -> {
                (target as ClickableItem).onClick.invoke()
            }
            134 -> {
                (target as RetryPanel).retryAction.retry()
            }
            133 -> {
                (target as HostFragment).mActivity?.finish()
            }
            132 -> {
                // Opens the permission settings for the camera permission from the target context.
                PermissionSettings.openSettings(target as Context, "android.permission.CAMERA")
            }
            131 -> {
                (target as NLECutCompressActivity).cancel()
            }
            130 -> {
                (target as Function0<*>).invoke()
            }
            129 -> {
                (target as TapBannerView).onTap?.invoke()
            }
            128 -> {
                (target as NoteGuideBubbleView).onBubbleTap?.invoke()
            }
            127 -> {
                (target as NoteGuideBubbleView).onBubbleTap?.invoke()
            }
            126 -> {
                (target as NoteGuideBubbleView).onNoteGuideAvatarTap?.invoke()
            }
            125 -> {
                (target as TapCardView).onTap?.invoke()
            }
            124 -> {
                // Tags 123 and 124 dismiss the guide sheet in the same way.
                SheetActions.dismissFrom(target as GuideSheetView, DefaultSheetDismiss)
            }
            123 -> {
                SheetActions.dismissFrom(target as GuideSheetView, DefaultSheetDismiss)
            }
            122 -> {
                // Reports how many tags are currently selected, not which tag was clicked. For
                // example, with three tags chosen the callback receives 3. Nothing happens without
                // a callback.
                val size = (target as TagSelectView).selectedTags.size
                val onSelectionChanged = (target as TagSelectView).onSelectionChanged
                if (onSelectionChanged != null) {
                    (onSelectionChanged as Function1<Any?, Any?>).invoke(size)
                }
            }
            121 -> {
                val activity = target as NewCutPlayerActivity
                val playerView = activity.playerView
                if (playerView != null) {
                    val playerApi = playerView.playerApi
                    if (playerApi != null) {
                        val player = playerApi as NlePlayerController
                        // Any state other than STARTED starts playback, and STARTED pauses it.
                        // Without a player view or player API the click changes nothing.
                        if (player.state() != NLEPlayerState.STARTED) {
                            player.play()
                            return
                        }
                        player.pause()
                    }
                }
            }
            120 -> {
                (target as NewCutPlayerActivity).onBackPressed()
            }
            119 -> {
                (target as SimpleDialog).dismiss()
            }
            118 -> {
                (target as CloseableHeader).onClose.invoke()
            }
            117 -> {
                // The survey close is reported before the sheet is dismissed.
                SurveyManager.getInstance().reportAction("533", "popup_close", false)
                SheetActions.dismissFrom(target as View, DefaultSheetDismiss)
            }
            116 -> {
                val dialog = target as ModifyUsernameDialog
                // The dismissal is passed to DialogMonitor right after it happens, and the close
                // event follows.
                dialog.dismiss()
                DialogMonitor.onDismiss(dialog)
                val params = EventMapBuilder()
                params.put("enter_from", "modify_username_notify")
                params.put("click_method", "button")
                EventReporter.onEvent("close_modify_username", params.map)
            }
            115 -> {
                // Flips the row's check box.
                val checkBox = (target as CheckableRowView).checkBox
                checkBox.isChecked = !checkBox.isChecked
            }
            114 -> {
                // Repeated clicks are dropped before anything is tracked.
                if (ClickGuard.isRepeatedClick(view)) {
                    return
                }
                AITheaterCellTracker.trackClick(((target as EditProfileAITheaterCellAssem).cellState.value as AITheaterCellState).trackParams)
                // Everything after the cell tracking needs an activity found from the assem.
                // Without one, only that tracking happens.
                val activity = AssemUtils.findActivity(target as EditProfileAITheaterCellAssem)
                if (activity != null) {
                    val assem = target as EditProfileAITheaterCellAssem
                    val service = AITheaterServices.get()
                    var status: AITheaterStatus? = null
                    if (service != null) {
                        val statusStore = service.getStatusStore()
                        if (statusStore != null) {
                            status = statusStore.currentStatus()
                        }
                    }
                    // A service status of AITheaterNotCreated leaves the session id empty. Any
                    // other status, including null when the service or store is missing, gets a
                    // fresh track id.
                    val notCreated = status is AITheaterNotCreated
                    val trackId = if (notCreated) "" else AITheaterTrackIds.newTrackId()
                    // The profile status comes from the assem's own holder, separate from the
                    // service status above. The service status chooses the event model's shape,
                    // while the profile status supplies the tracked value and the code below.
                    val profileStatus = (assem.profileStatus as StateHolder<*>).value as AITheaterStatus?
                    val statusValue = AITheaterStatusMapper.toTrackValue(profileStatus)
                    val eventService = AITheaterServices.get()
                    if (eventService != null) {
                        val eventLogger = eventService.getEventLogger()
                        if (eventLogger != null) {
                            val entryModel = AITheaterProfileEventModel(sessionId = trackId, enterFrom = "edit_profile",
                                previousPage = "edit_profile", profileStatus = statusValue)
                            // Status codes by profile status: NotCreated gives 3, Active gives 1,
                            // Reviewing gives 4, and anything else, null included, gives 2.
                            val statusCode = if (profileStatus is AITheaterNotCreated) "3"
                            else if (profileStatus is AITheaterActive) "1"
                            else if (profileStatus is AITheaterReviewing) "4" else "2"
                            eventLogger.logEntryClick(entryModel, 0, "edit_profile", null, statusCode, null, null)
                        }
                    }
                    // With a not-created status the editor receives a model without a session id
                    // or profile status. Otherwise both are filled in.
                    val eventModel = if (notCreated)
                        AITheaterProfileEventModel(enterFrom = "edit_profile", enterMethod = "ai_theatre_profile_edit",
                            previousPage = "edit_profile")
                    else
                        AITheaterProfileEventModel(sessionId = trackId, enterFrom = "edit_profile",
                            enterMethod = "ai_theatre_profile_edit", previousPage = "edit_profile", profileStatus = statusValue)
                    val editorService = AITheaterServices.get()
                    editorService?.openEditor(activity, AITheaterEntryParams(true, eventModel = eventModel), null, null)
                }
            }
            113 -> {
                // Tags 112 and 113 send the create and dismiss actions to the sheet content.
                SheetActions.sendAction(target as ActionSheetContent, SheetActionEvent("create"))
            }
            112 -> {
                SheetActions.sendAction(target as ActionSheetContent, SheetActionEvent("dismiss"))
            }
            111 -> {
                (target as ActionChipView).onAction.invoke()
            }
            110 -> {
                ((target as ActionCardAssem).getProps() as ActionCardProps).onClick.invoke()
            }
            109 -> {
                (target as OnThisDayTextCard).previewScene?.onCardClick()
            }
            108 -> {
                (target as OnThisDayCollageCard).previewScene?.onCardClick()
            }
            107 -> {
                (target as OnThisDayVideoCard).previewScene?.onCardClick()
            }
            106 -> {
                (target as OnThisDayPhotoCard).previewScene?.onCardClick()
            }
            105 -> {
                val panel = target as OnThisDayPreviewPanel
                var ability: OnThisDayPreviewAbility?
                if (panel.selectedIndex < 0) {
                    ability = panel.defaultAbility.value as OnThisDayPreviewAbility?
                } else {
                    // A cached ability is confirmed at once. Otherwise the ability is looked up in
                    // the DI container and cached. A null result is cached too, nothing is
                    // confirmed, and the next click looks it up again.
                    ability = panel.cachedAbility
                    if (ability != null) {
                        ability.onConfirm()
                        return
                    }
                    val diContainer = panel.diContainer
                    ability = null
                    if (diContainer != null) {
                        ability = diContainer.findOrNull(null, OnThisDayPreviewAbility::class.java) as OnThisDayPreviewAbility?
                    }
                    panel.cachedAbility = ability
                }
                if (ability == null) {
                    return
                }
                ability.onConfirm()
            }
            104 -> {
                (target as RecallCardView).onCloseClick?.invoke()
            }
            103 -> {
                (target as RecallCardView).onCardClick?.invoke()
            }
            102 -> {
                (target as RecallCardView).onCardClick?.invoke()
            }
            101 -> {
                val scene = target as RecallLocalMediaLearnMoreScene
                // Access is marked as allowed before any check, so the mark stays even when there
                // is no publish model. Without a model, nothing is tracked or requested.
                RecallAuthStore.markAllowed()
                val position = if (scene.fromPopup) "pop_up" else "card"
                val model = scene.publishModel
                if (model != null) {
                    RecallTracker.trackAuthClick(model, position, "click_confirm", RecallTracker.scene, scene.forwardMedia)
                    val activity = scene.requireFragmentActivity()
                    // Source uses the same fromPopup mapping as position. The onGranted and
                    // onDenied callbacks are bound to this scene.
                    val source = if (!scene.fromPopup) "card" else "pop_up"
                    val forwardMedia = scene.forwardMedia
                    val onGranted = AwS517S0100000_14_I1(scene, 369)
                    val onDenied = AwS517S0100000_14_I1(scene, 370)
                    RecallMediaAuthorizer.requestAuthorization(activity, model, source, forwardMedia, onGranted, onDenied)
                }
            }
            100 -> {
                val scene = target as RecallLocalMediaLearnMoreScene
                val position: String
                // A refusal from the popup stores the current time. A refusal from the card posts
                // a closed event instead. Tracking needs a publish model, but the scene closes in
                // every case.
                if (scene.fromPopup) {
                    RecallAuthStore.storage().storeLong("recall_local_auth_dialog_click_not_allow_time", System.currentTimeMillis())
                    position = "pop_up"
                } else {
                    EventBus.post(RecallCardClosedEvent(1))
                    position = "card"
                }
                val model = scene.publishModel
                if (model != null) {
                    RecallTracker.trackAuthClick(model, position, "click_cancel", RecallTracker.scene, scene.forwardMedia)
                }
                scene.close()
            }
            99 -> {
                // Pops the scene through its required navigation.
                SceneNavigation.require(target as RecallLocalMediaLearnMoreScene).pop()
            }
            98 -> {
                (target as BaseOnThisDayPreviewScene).finish()
            }
            97 -> {
                val activity = ActivityFinder.find(target as Context)
                if (activity != null) {
                    val toast = ToastBuilder(activity)
                    toast.setText("This is a custom banner click")
                    toast.show()
                }
            }
            96 -> {
                (target as TuxSheet).dismiss()
            }
            95 -> {
                // Tags 94 and 95 both drop repeated clicks, then dismiss the fragment with the
                // next or skip event.
                if (ClickGuard.isRepeatedClick(view)) {
                    return
                }
                SheetActions.dismissFragment(target as UpvoteNewbieGuideFragment, NewbieGuideSkipEvent)
            }
            94 -> {
                if (ClickGuard.isRepeatedClick(view)) {
                    return
                }
                SheetActions.dismissFragment(target as UpvoteNewbieGuideFragment, NewbieGuideNextEvent)
            }
            93 -> {
                (target as Function0<*>?)?.invoke()
            }
            92 -> {
                // An interceptor from the DI container can take over the click. When it returns
                // true, playback is not toggled and nothing is reported.
                val interceptor = (target as PlayViewComponent).diContainer.getAbility(PlayClickInterceptor::class.java)
                if (interceptor != null && interceptor.interceptPlayClick()) {
                    return
                }
                val component = target as PlayViewComponent
                if (component.paused) {
                    component.play()
                } else {
                    component.pause(true)
                }
                // paused is read after the toggle, so to_status gives the new state: pausing
                // reports stop and playing reports play.
                val paused = (target as PlayViewComponent).paused
                val params = PreviewEventHelper.baseParams((target as PlayViewComponent).diContainer.getPreviewContext())
                params.put("to_status", if (paused) "stop" else "play")
                EventReporter.onEvent("click_video_play_previewpage", params.map)
            }
            91 -> {
                // Clicks on the default section have no action.
            }
            // This branch does nothing.
            90 -> {
                val assem = target as ToggleRowAssem
                (assem.getProps() as ToggleRowProps).onToggle.invoke(!((target as ToggleRowAssem).getStateHolder().value as ToggleRowState).checked)
            }
            89 -> {
                ((target as ConfirmAssem).getProps() as ConfirmProps).onConfirm.invoke()
            }
            88 -> {
                (target as Function0<*>).invoke()
            }
            87 -> {
                (target as View.OnClickListener).onClick(view)
            }
            86 -> {
                (target as View.OnClickListener).onClick(view)
            }
            85 -> {
                val controller = target as VideoImageMixedController
                // Opens the preview for the current media only when a preview launcher is set.
                controller.previewLauncher?.open(controller.getCurrentMedia())
            }
            84 -> {
                (target as VideoImageMixedController).toggleSelectAll(true, true)
            }
            83 -> {
                // When the controller cannot go on, a toast explains why. onNextClick is still
                // called afterwards in both cases, with the clicked view.
                if (!(target as VideoImageMixedController).canGoNext) {
                    val context = view.context
                    if (context != null) {
                        val toast = CreativeToastBuilder()
                        toast.messageRes(2131833994)
                        toast.isTuxToastLegacy(true)
                        CreativeToasts.showIn(context, 3041, toast)
                    }
                }
                (target as VideoImageMixedController).onNextClick(view, false, false, false, false, false, false)
            }
            82 -> {
                val controller = target as VideoImageMixedController
                // Leaves remove mode, then enables the remove button only while some media is
                // still selected.
                controller.removeModeEnabled.value = false
                controller.albumListView.setRemoveButtonEnabled(!controller.selectedMedia.isEmpty())
                val params = EventParamsBuilder()
                params.put("enter_from", "album_panel")
                EventReporter.onEvent("ttcrt_remove_button_click", params.map)
            }
            81 -> {
                val layoutSwitch = (target as VideoImageMixedController).getLayoutSwitch()
                // A missing switch counts as unchecked, so the stored choice becomes true. For
                // example, a checked switch becomes false and false is stored. The value is
                // persisted before tracking, and tracking needs a short-video context.
                val enabled = !(layoutSwitch != null && layoutSwitch.isChecked)
                (target as VideoImageMixedController).getLayoutSwitch()?.isChecked = enabled
                LayoutSwitchStore.keva.storeBoolean("storeLastChoice", enabled)
                val controller = target as VideoImageMixedController
                val context = controller.shortVideoContext
                val albumFromPage = controller.albumParams.invoke().albumFromPage
                val albumFromScene = (target as VideoImageMixedController).albumParams.invoke().albumFromScene
                if (context != null) {
                    val params = EventParamsBuilder()
                    params.put("creation_id", context.getCreationId())
                    params.put("enter_from", "upload_page")
                    params.put("shoot_way", context.shootWay)
                    params.putInt(BooleanUtils.toInt(context.mIsFromDraft), "is_draft")
                    params.put("to_status", if (enabled) "on" else "off")
                    params.put("album_from_page", albumFromPage)
                    params.put("album_from_scene", albumFromScene)
                    EventReporter.onEvent("click_album_layout_switch", params.map)
                }
            }
            80 -> {
                (target as MediaPreviewScene).closePreview()
            }
            79 -> {
                val scene = target as MediaPreviewScene
                // In layout mode, editing is blocked with a toast and tracked, and the branch
                // returns before the editor opens.
                if (scene.layoutConfig.isEnabledLayoutMode) {
                    val toast = CreativeToastBuilder()
                    toast.messageRes(2131828592)
                    toast.isTuxToastLegacy(true)
                    CreativeToasts.showOn(view, 9005, toast)
                    // Reports whether every selected item is an image; an empty selection counts as all images.
                    val selectedMedia = (target as MediaPreviewScene).selectionState?.selectedMedia
                    val allImages = selectedMedia != null && selectedMedia.all { it.isImage() }
                    LayoutModeTracker.track("preview_page", "edit", !allImages, true)
                    return
                }
                MediaPreviewScene.openEditor(scene, true, false, 6)
            }
            78 -> {
                (target as MediaPreviewScene).closePreview()
                val params = EventParamsBuilder()
                params.put("creation_id", (target as MediaPreviewScene).shortVideoContext?.getCreationId())
                params.put("shoot_way", (target as MediaPreviewScene).shortVideoContext?.shootWay)
                DraftEventHelper.appendDraftInfo(params, (target as MediaPreviewScene).shortVideoContext)
                EventReporter.onEvent("click_ok_button", params.map)
            }
            77 -> {
                (target as MediaPreviewScene).setConfirmed(true)
                val scene = target as MediaPreviewScene
                val mediaList = scene.adapter.mediaList
                // Marks the preview as confirmed, then selects the media at the pager's current
                // item. An index outside the adapter's list gives null and leaves the view model
                // unchanged.
                val currentMedia = ListUtils.getOrNull(scene.viewPager.currentItem, mediaList) as TikTokMediaModel?
                if (currentMedia != null) {
                    val viewModel = (target as MediaPreviewScene).chooseMediaViewModel
                    viewModel.setState(AwS548S0100000_14_I1(currentMedia, 188))
                }
            }
            76 -> {
                (target as MediaPreviewScene).closePreview()
            }
            75 -> {
                val scene = target as MvChoosePhotoScene
                // The permission request is tracked with the resolved enter-from and scene before
                // the guide's click listener is built and run at once with the clicked view.
                val enterFrom = AlbumTrackHelper.resolveEnterFrom(scene.shortVideoContext, scene.shootWay)
                val chooseScene = AlbumTrackHelper.resolveScene((target as MvChoosePhotoScene).chooseScene,
                    ChooseSceneProvider(target as MvChoosePhotoScene))
                StoragePermissionTracker.trackRequest(enterFrom, chooseScene, "", false)
                StoragePermissionGuide.createClickListener((target as MvChoosePhotoScene).requireFragmentActivity(),
                    AlbumTrackHelper.toPermissionFlags((target as MvChoosePhotoScene).supportFlags),
                    AwS517S0100000_14_I1(target as MvChoosePhotoScene, 240), 4).onClick(view)
            }
            74 -> {
                ((target as EntryCardAssem).getProps() as EntryCardProps).onClick.invoke()
            }
            73 -> {
                // The view model is looked up from the target view. Tag 73 sets the entry method
                // to button, while tag 68 uses banner.
                val viewModel = ViewModelLookup.of(target as View).get(ChooseMediaViewModel::class.java)
                viewModel.setState(AwS14S0001000_14_I1(4, 8))
                viewModel.albumEntryMethod = "button"
            }
            72 -> {
                val cell = target as OnThisDayMediaCell
                val media = cell.media
                // The media callback runs only when the cell holds media.
                if (media != null) {
                    cell.onMediaClick.invoke(media)
                }
            }
            71 -> {
                (target as Function0<*>).invoke()
            }
            70 -> {
                val scene = target as MaterialSelectPagingScene
                var limit = scene.selectionLimit
                // The picker opens only when a limit exists with pickerEnabled and the scene has
                // both an activity and a context. The quota left is the max minus what is
                // selected; for example, a max of 9 with 3 selected gives 6 of 9.
                if (limit != null && limit.pickerEnabled) {
                    val activity = scene.mActivity
                    val context = scene.shortVideoContext
                    if (activity != null && context != null) {
                        if (limit == null) {
                            limit = SelectionLimits.DEFAULT
                        }
                        val quota = PickerQuota(limit.maxCount - (scene.getSelectedItems() as ArrayList<*>).size, limit.maxCount)
                        MaterialPicker.open(activity, context, quota)
                    }
                }
            }
            69 -> {
                val scene = target as MaterialSelectPagingScene
                scene.reportExit("click_cancel")
                scene.finish()
            }
            68 -> {
                val viewModel = ViewModelLookup.of(target as View).get(ChooseMediaViewModel::class.java)
                viewModel.highlightEntryMethod = "banner"
                viewModel.setState(AwS14S0001000_14_I1(5, 8))
            }
            67 -> {
                (target as PreviewPopup).dismiss()
                val popup = target as PreviewPopup
                // Dismisses the popup, then cancels any loading job and destroys the player, so
                // neither keeps running after the popup closes.
                popup.loadJob?.cancel(null)
                popup.player?.destroy()
            }
            66 -> {
                (target as ActionRowView).actionView.performClick()
            }
            65 -> {
                (target as CloseableTipView).onClose?.invoke()
            }
            64 -> {
                val cell = target as AutoCutEntryCell
                // Logs whether the controller, context, short-video context and creative info are
                // present before starting the auto cut. Without a controller, startAutoCut
                // receives null media.
                val builder = StringBuilderPool.obtain()
                    .append("AutoPickPreview [addMediaAlbum] AI Auto Cut clicked, mixedController=")
                    .append(cell.getChooseScene().videoImageMixedController != null).append(", context=")
                val context = SceneUtils.getContext((target as AutoCutEntryCell).getChooseScene())
                LogHelper.logDebug(AutoPickLog.tag,
                    StringBuilderPool.release(builder.append(context?.javaClass?.simpleName).append(", svc=")
                        .append((target as AutoCutEntryCell).shortVideoContext != null).append(", creativeInfo=")
                        .append((target as AutoCutEntryCell).shortVideoContext?.creativeInfo != null)))
                val autoCutCell = target as AutoCutEntryCell
                val controller = autoCutCell.getChooseScene().videoImageMixedController
                autoCutCell.startAutoCut(controller?.getAutoPickMedia(), "add_media")
            }
            63 -> {
                (target as MvChoosePhotoScene).enterRecordActivityForPhotoModeTemplate()
            }
            62 -> {
                val scene = target as MvChoosePhotoScene
                val checkBox = scene.selectMultipleCheckBox
                if (checkBox != null) {
                    // The check box is flipped and the new value applied to the scene. On the
                    // light record tab the store receives the inverse under the shoot-way key, so
                    // checked true saves false. The album list then mirrors the new value.
                    checkBox.isChecked = !checkBox.isChecked
                    val checked = checkBox.isChecked
                    scene.updateEnableMultiSelect(checked)
                    if (scene.fromLightRecordTab) {
                        val shootWay = scene.shortVideoContext?.shootWay ?: ""
                        MultiSelectStore.save(shootWay, !checked)
                    }
                    val controller = scene.videoImageMixedController
                    if (controller is VideoImageMixedController) {
                        controller.ensureAlbumListView()
                        controller.albumListView.setMultiSelectCheckBox(checked)
                    }
                }
            }
            61 -> {
                (target as MvChoosePhotoScene).enterRecordActivityForUGCTemplate()
            }
            60 -> {
                (target as MvChoosePhotoScene).enterRecordActivityForUGCTemplate()
            }
            59 -> {
                (target as MvChoosePhotoScene).onFinish(false)
            }
            58 -> {
                ServiceManager.get().getService(IExternalService::class.java).performanceMonitorService()
                    .jatoBoostAbilityForEditPage
                // Goes on to the next step through the mixed controller when one exists. With no
                // controller the click does nothing further.
                val controller = (target as MvChoosePhotoScene).videoImageMixedController
                controller?.onNextClick(view, false, false, false, false, false, false)
            }
            57 -> {
                val scene = target as MvChoosePhotoScene
                // On the light record tab the close button either opens the camera or closes the
                // album, then returns before any other cleanup. requireNotNull throws
                // IllegalArgumentException when the DI container is missing.
                if (scene.fromLightRecordTab) {
                    if (LightRecordAlbumConfig.useCameraEntry()) {
                        requireNotNull(scene.diContainer).get(CameraEntryAbility::class.java, null)
                            .openCamera(scene.requireSceneContext())
                        return
                    }
                    requireNotNull(scene.diContainer).get(RecordTabCloser::class.java, null)
                        .closeAlbum("click_cross", -1L, true, true)
                    return
                }
                if (scene.clearBachCache) {
                    ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java).clearBatchCache()
                }
                if (scene is SelectMaterialScene) {
                    val autoPickCoordinator = scene.autoPickCoordinator
                    // An auto-pick coordinator may consume the back press. Otherwise the scene
                    // sets its result with code 0 and no data.
                    if (autoPickCoordinator == null || !autoPickCoordinator.handleBackPressed("top_back_button")) {
                        scene.setResult(0, null)
                    }
                    // Only the last scene ends the publish flow tracking, and only when the
                    // matching tracker is enabled and, for the newer one, started.
                    if (scene.isLastScene) {
                        if (PublishFlowConfig.isEnabled()) {
                            if (PublishFlowTracker.state.started) {
                                PublishFlowTracker.finish(PublishFlowExit.CLOSE_UPLOAD_PAGE.way)
                            }
                        } else if (LegacyFlowTracker.enabled) {
                            LegacyFlowTracker.finish("close_upload_page")
                        }
                    }
                }
                // The scene is finished, the exterior search close is reported when in that mode,
                // the exit is reported, and the page is marked as not showing.
                scene.onFinish(false)
                if (scene.isExteriorPhotoSearchMode) {
                    scene.ecSearchOnClickEvent("close")
                }
                scene.reportExitUploadPage("click", "click_close")
                UploadPageState.setShowing(false)
            }
            56 -> {
                // With the experiment on, the selected folder is reset to the default before the
                // scene finishes with true.
                if (EffectUploadPickerFolderUIExperiment.isEnabled()) {
                    FolderPickerState.selectedFolder = FolderPickerState.defaultFolder
                }
                (target as MvChoosePhotoScene).onFinish(true)
            }
            55 -> {
                // Tags 54 and 55 hide the target view. Tag 53 does the same but skips a null
                // target.
                ViewUtils.applyVisibility(8, target as View)
            }
            54 -> {
                ViewUtils.applyVisibility(8, target as View)
            }
            53 -> {
                val hiddenView = target as View?
                if (hiddenView != null) {
                    ViewUtils.applyVisibility(8, hiddenView)
                }
            }
            52 -> {
                val scene = target as MvChoosePhotoScene
                val checkBox = scene.gsReuseCheckBox
                if (checkBox != null) {
                    // Flips the reuse check box, persists the new value under its key, and reports
                    // the toggle with that value.
                    checkBox.isChecked = !checkBox.isChecked
                    val checked = checkBox.isChecked
                    GsReuseStore.keva.storeBoolean("is_check_box_checked", checked)
                    scene.gsReuseToggleClickET(checkBox.isChecked)
                }
            }
            51 -> {
                (target as MvChoosePhotoScene).requestSelectPhotos(view)
            }
            50 -> {
                (target as MvChoosePhotoScene).requestStoragePermissionForButton()
            }
            49 -> {
                (target as MvChoosePhotoScene).requestSelectPhotos(view)
            }
            48 -> {
                val scene = target as MvChoosePhotoScene
                val shortVideoContext = scene.shortVideoContext
                // Needs a short-video context, and clears any saved album selection first.
                // Selected media comes from the mixed controller, or from the scene's model when
                // there is no controller.
                if (shortVideoContext != null) {
                    scene.albumSelectionRestoreApi?.clear()
                    val params = EventParamsBuilder()
                    val controller = scene.videoImageMixedController
                    val selectedMedia = controller?.getSelectedMedia() ?: scene.selectMediaModel
                    AlbumEventParams.appendMediaParams(params, shortVideoContext, selectedMedia, scene.mediaItemDisplayTracker)
                    // isDraft stays null when no draft info exists, so putNullableInt receives
                    // null rather than 0.
                    var isDraft: Int? = null
                    val albumParams = scene.getAlbumCommonParams(null)
                    params.put("album_from_page", albumParams.albumFromPage)
                    params.put("album_from_scene", albumParams.albumFromScene)
                    val draftInfoModel = scene.shortVideoContext?.creativeModel?.draftInfoModel
                    if (draftInfoModel != null) {
                        isDraft = if (draftInfoModel.isDraft) 1 else 0
                    }
                    params.putNullableInt(isDraft, "is_draft")
                    val map = params.map
                    val eventParams = CreationEventHelper.baseParams(shortVideoContext)
                    // The album params are merged over the base creation params before the click
                    // is reported. The text-to-image page then opens with origin 0 and the upload
                    // page entrance.
                    eventParams.putAll(map)
                    EventReporter.onEvent("click_text_button", eventParams.map)
                    val service = ServiceManager.get().getService(IExternalService::class.java).openTextToImageService()
                    val activity = scene.mActivity
                    val bundle = Bundle()
                    bundle.putInt("origin", 0)
                    ViewUtils.putBundleString("entrance", "upload_page_button", bundle)
                    service.openTextToImageWithShortVideoContext(activity, shortVideoContext, 0, bundle)
                }
            }
            47 -> {
                (target as MvChoosePhotoScene).requestStoragePermissionForButton()
            }
            46 -> {
                (target as MvChoosePhotoScene).allowOneMinuteVideoNoticeKeva.keva.storeBoolean("learn_more_entered", true)
                val videoHintTextView = (target as MvChoosePhotoScene).videoHintTextView
                if (videoHintTextView != null) {
                    ViewUtils.applyTextVisibility(8, videoHintTextView)
                }
                val url = UrlBuilder(LandscapeEducatorImpl.getInstance().getLongVideoIntroUrl())
                url.addParam("enter_from", "upload_page")
                val route = SmartRouter.buildRoute((target as MvChoosePhotoScene).mActivity, "//webview")
                route.withParam("url", url.build())
                route.withParam("hide_nav_bar", true)
                route.withParam("enter_from", "upload_page")
                route.open()
                val params = EventParamsBuilder()
                params.put("current_page", "upload_page")
                // The event carries the current user id from the user service, while enter_from
                // here is video_shot_page.
                params.put("user_id", (AccountProvider.getUserService() as UserService).curUserId)
                params.put("enter_from", "video_shot_page")
                EventReporter.onEvent("click_long_video_intro", params.map)
            }
            45 -> {
                val scene = target as MvChoosePhotoScene
                // Flips multi-select, refreshes the UI, and saves the new state under an empty
                // shoot-way key. The album list check box is synced only when the controller is a
                // VideoImageMixedController.
                scene.enableMultiSelectState = !scene.enableMultiSelectState
                scene.updateMultiSelectUI()
                MultiSelectStore.save("", (target as MvChoosePhotoScene).enableMultiSelectState)
                val controller = (target as MvChoosePhotoScene).videoImageMixedController
                if (controller is VideoImageMixedController) {
                    val enableMultiSelectState = (target as MvChoosePhotoScene).enableMultiSelectState
                    controller.ensureAlbumListView()
                    controller.albumListView.setMultiSelectCheckBox(enableMultiSelectState)
                }
                val photoScene = target as MvChoosePhotoScene
                photoScene.updateEnableMultiSelect(photoScene.enableMultiSelectState)
            }
            44 -> {
                (target as MvChoosePhotoScene).requestSelectPhotos(view)
            }
            43 -> {
                (target as MvChoosePhotoScene).showAlbumAllFragment()
            }
            42 -> {
                (target as MvChoosePhotoScene).requestStoragePermissionForButton()
            }
            41 -> {
                (target as MvChoosePhotoScene).requestSelectPhotos(view)
            }
            40 -> {
                (target as MvChoosePhotoScene).requestStoragePermissionForButton()
            }
            39 -> {
                // requireNotNull throws IllegalArgumentException when the scene has no DI
                // container. Otherwise the camera opens in the scene context.
                val diContainer = requireNotNull((target as MvChoosePhotoScene).diContainer)
                diContainer.get(CameraEntryAbility::class.java, null).openCamera((target as MvChoosePhotoScene).requireSceneContext())
            }
            38 -> {
                // Opens the comment settings from the scene's activity.
                CommentServiceProvider.get().openCommentSettings((target as MvChoosePhotoScene).mActivity)
            }
            37 -> {
                (target as MvChoosePhotoScene).enterRecordActivityForImageEffectTemplate()
            }
            36 -> {
                val scene = target as PreviewVideoScene
                val media = scene.currentMedia
                if (media != null) {
                    val livePhotoInfo = media.livePhotoInfo
                    if (livePhotoInfo != null) {
                        val currentMode = livePhotoInfo.livePhotoPreviewMode
                        // STATIC switches to LIVE_PHOTO. Any other mode switches to STATIC, and
                        // the from-mode is recorded as LOOP only for LOOP and as LIVE_PHOTO
                        // otherwise. Nothing happens without current media or live photo info.
                        val wasStatic = currentMode == "STATIC"
                        val fromMode: LivePhotoPreviewMode
                        val toMode: LivePhotoPreviewMode
                        if (wasStatic) {
                            fromMode = LivePhotoPreviewMode.STATIC
                            toMode = LivePhotoPreviewMode.LIVE_PHOTO
                        } else {
                            fromMode = if (currentMode == "LOOP") LivePhotoPreviewMode.LOOP else LivePhotoPreviewMode.LIVE_PHOTO
                            toMode = LivePhotoPreviewMode.STATIC
                        }
                        // The new mode is written as its enum name, and the icon is marked as
                        // clicked by the user before tracking and refreshing.
                        livePhotoInfo.livePhotoPreviewMode = toMode.name
                        livePhotoInfo.hasUserClickedIcon = true
                        val trackInfo = scene.previewHost?.getTrackInfo()
                        // The configured biz type wins; photo comments fall back to "comment".
                        val bizType = ((trackInfo?.trackingConfig?.passThroughParams?.get("click_live_mode_icon") as Map<*, *>?)
                            ?.get("biz_type") as String?)
                            ?: if (trackInfo?.contentSource == "photo_comment") "comment" else null
                        // The switch is tracked with the page fields from the host's track info.
                        // Any field can be null when there is no host.
                        LivePhotoTracker.trackModeSwitch("content_detail_page", fromMode, toMode, trackInfo?.enterFrom,
                            trackInfo?.contentSource, trackInfo?.pageScene, bizType)
                        scene.refreshLiveIcon()
                        scene.previewHost?.onMediaUpdated(scene.currentMedia)
                        // Switching to live posts playback to the main thread with no delay, and
                        // only when LivePhotoUtils.canPlay allows it. Switching to static shows
                        // the static cover at once.
                        if (wasStatic) {
                            if (LivePhotoUtils.canPlay(scene.currentMedia)) {
                                MainThreadHandler.postDelayed(0L, AwS517S0100000_14_I1(scene, 700))
                            }
                        } else {
                            scene.showStaticCover()
                        }
                        scene.previewHost?.onLivePhotoModeChanged()
                    }
                }
            }
            35 -> {
                val textView = target as ExpandableTextView
                // Flips expanded and then resets the full text, so the view redraws in the new
                // state.
                textView.expanded = !textView.expanded
                textView.setText(textView.fullText)
            }
            34 -> {
                (target as TextQRCodeActivity).finish()
            }
            33 -> {
                // Shows the dialog's toast text, then dismisses it and reports the dismissal.
                val toast = ToastBuilder((target as AdAgreementDialog).themedContext)
                toast.setText((target as AdAgreementDialog).toastText)
                toast.show()
                val dialog = target as AdAgreementDialog
                dialog.dismiss()
                DialogMonitor.onDismiss(dialog)
            }
            32 -> {
                val agreementDialog = target as AdAgreementDialog
                val context = agreementDialog.themedContext
                val agreementUrl = agreementDialog.agreementUrl
                if (context != null) {
                    val intent = Intent(context, CrossPlatformActivity::class.java)
                    val bundle = Bundle()
                    // An empty agreement URL falls back to the built-in address. The activity
                    // starts only when the dialog has a themed context, but the dialog is
                    // dismissed either way.
                    intent.data = UriProtector.parse(if (TextUtils.isEmpty(agreementUrl))
                        "https://www.app.example/aweme/inapp/v2/ad_agreement?hide_nav_bar=1" else agreementUrl)
                    intent.putExtra("hide_nav_bar", true)
                    intent.putExtra("title", if (TextUtils.isEmpty("")) context.resources.getString(2131846881) else "")
                    intent.putExtra("aweme_model", bundle)
                    RouterPageMonitor.dispatcher.dispatchActivityOpReached(context, intent, "Context_startActivity_1")
                    IntentMonitor.beforeStartActivity(intent, context)
                    ActivityLauncher.startFromContext(context, intent,
                        CallerInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq6bJLByDdrbA/Iwmex70Zu9nh+g943nJGDCPekcdikkoR6gpFA4EG7TXvGOclxb1mINfpcscM2HYQdNpWVZhlxlwIsUemFy/iL7je+xCU7Fj8wJsoPoEBEFsvw2GdZ+hgQq7juz1FLV2qnudygb9INZnYaBB2MUYoXhFm/vzKHErjKaMJ8h6tzUZZUAf2p2M7cVv4DDKLmy1TTdP2hl1FBMcony41y9KBlsHKnJHK9mFaKjaX7hV+7I+HVco/wk+98JHkTuZbTbsGbZoHxZaD31g==",
                            null))
                }
                val dialog = target as AdAgreementDialog
                dialog.dismiss()
                DialogMonitor.onDismiss(dialog)
            }
            31 -> {
                // Finishes the activity of the assem's fragment when both exist.
                val fragment = AssemUtils.findFragment(target as PoiUgcSlashNavigationBarAssem)
                if (fragment != null) {
                    val activity = fragment.activity
                    activity?.finish()
                }
            }
            30 -> {
                (target as PoiRecommendFeatureListLoadingFooterCell).retry()
                val errorView = (target as PoiRecommendFeatureListLoadingFooterCell).errorView
                if (errorView != null) {
                    ViewUtils.setViewVisibility(errorView, 8)
                }
            }
            29 -> {
                // Finds the bottom ability from the assem's owner and passes it the clicked view.
                // Without the ability nothing happens.
                val ability = AbilityLookup.find(AbilityLookup.ownerOf(target as PoiFeedBottomViewMoreAssem),
                    PoiFeedBottomAbility::class.java, null)
                ability?.onViewMoreClick(view)
            }
            28 -> {
                (target as DanmakuFooterCell).retry()
            }
            27 -> {
                (target as Function0<*>?)?.invoke()
            }
            26 -> {
                (target as ThanksReportActivity).finish()
            }
            25 -> {
                (target as BulletinLoadingFooterCell).retry()
            }
            24 -> {
                (target as Function1<Any?, Any?>).invoke(view)
            }
            23 -> {
                val params = EventParamsBuilder()
                // Reports the click with the creation id and shoot way of the short-video context
                // target.
                params.put("creation_id", (target as ShortVideoContext).getCreationId())
                params.put("shoot_way", (target as ShortVideoContext).shootWay)
                EventReporter.onEvent("change_music_grey", params.map)
            }
            22 -> {
                (target as Function0<*>).invoke()
            }
            21 -> {
                ((target as GuidePageAssem).onGuideClick.value as Function0<*>).invoke()
            }
            20 -> {
                // Dismisses the music list fragment with the default dismiss event.
                SheetActions.dismissFragment(target as CommerceMusicSubstituteMusicListFragment, DefaultSheetDismiss)
            }
            19 -> {
                (target as Function0<*>).invoke()
            }
            18 -> {
                // The notify task runs on a new IO-backed scope that is not tied to this fragment.
                // The toast needs an attached activity, and the sheet is dismissed in every case.
                CoroutineLauncher.launch(ScopeFactory.create(AppDispatchers.io), null, null, LivePhotoNotifyTask(null), 3)
                val activity = (target as AILivePhotoSheetFragment).activity
                if (activity != null) {
                    val toast = ToastBuilder(activity)
                    toast.setText(I18nStrings.get(I18nKey.POST_TOAST_NOTIFICATIONS))
                    toast.show()
                }
                (target as AILivePhotoSheetFragment).dismiss()
            }
            17 -> {
                val holder = target as TagViewHolder
                val adapterPosition = holder.adapterPosition
                val selector = holder.selector
                // With a header, position 0 is ignored. A position outside the tag list gives null
                // and also does nothing.
                if (!selector.hasHeader || adapterPosition != 0) {
                    val tags = selector.tags
                    if (tags != null) {
                        val selectedTag = ListUtils.getOrNull(adapterPosition, tags)
                        if (selectedTag != null) {
                            val currentSelector = holder.selector
                            // The old and new positions are recorded before rows are refreshed.
                            // For example, with 2 selected, a click on 5 stores 2 and 5 and
                            // refreshes rows 2 and 5. A previous position of -1 refreshes only the
                            // new row.
                            val previousPosition = currentSelector.selectedPosition
                            currentSelector.previousPosition = previousPosition
                            currentSelector.selectedPosition = adapterPosition
                            if (previousPosition != -1) {
                                currentSelector.recyclerView.adapter!!.notifyItemChanged(holder.selector.previousPosition)
                            }
                            holder.selector.recyclerView.adapter!!.notifyItemChanged(holder.selector.selectedPosition)
                            (holder.selector.onTagSelected as Function1<Any?, Any?>).invoke(selectedTag)
                        }
                    }
                }
            }
            16 -> {
                // Launches the zoom task on the main dispatcher, scoped to the widget callback's
                // fragment.
                val fragment = (target as PreviewGuestLayoutZoomSurfaceWidget).widgetCallback.fragment
                FragmentCoroutines.launch(fragment, MainDispatcherHolder.main,
                    ZoomSurfaceClickTask(target as PreviewGuestLayoutZoomSurfaceWidget, null), 2)
            }
            15 -> {
                (target as AiCoachFaqPanel).panelNavigator?.back()
            }
            14 -> {
                (target as CheckboxRowView).checkbox.isChecked = !(target as CheckboxRowView).checkbox.isChecked
            }
            13 -> {
                // The click is reported before routing to the simplified settings with the current
                // enter scene, and the pop view is dismissed only if still showing.
                EventReporter.onEvent("consider_turn_on_care_mode_popup_click", (target as CreatorCareModePopView).buildEventParams())
                val route = SmartRouter.buildRoute((target as CreatorCareModePopView).hostContext,
                    "//creator_care_mode/simplify_settings")
                route.withParam("enter_scene", (target as CreatorCareModePopView).enterScene.value)
                route.open()
                val popView = target as CreatorCareModePopView
                if (popView.isShowing) {
                    popView.dismiss()
                }
            }
            12 -> {
                // Opens the host room sheet with 12 dp corners and dim type 1. It needs a context,
                // a fragment activity and its fragment manager, and a missing one stops the click
                // silently.
                val context = (target as HangoutSectionUserHostRoomCell).itemView.context
                if (context != null) {
                    val activity = ContextUtils.findFragmentActivity(context)
                    if (activity != null) {
                        val supportFragmentManager = activity.supportFragmentManager
                        if (supportFragmentManager != null) {
                            val options = SheetOptions()
                            options.cornerRadius = DimenUtils.dp2px(12.0f).toInt()
                            options.dimBehindType = 1
                            SheetLauncher.show(supportFragmentManager, TopLivePageUserHostRoomformationFragment::class.java,
                                "toplive_user_host_room_info", options, null)
                        }
                    }
                }
            }
            11 -> {
                // Hides the banner and logs the close, then increments the persisted close count.
                // A missing key reads as 0, so the first close stores 1.
                ViewUtils.setBannerVisibility(target as CloseableGuideBanner, 8)
                CloseableGuideBanner.logAction("close")
                val closeCount = GuideBannerStore.storage().getInt("key_close_count", 0)
                GuideBannerStore.storage().storeInt("key_close_count", closeCount + 1)
            }
            10 -> {
                val viewModel = (target as StoryNotePanelAuthorFragment).getAuthorViewModel()
                val context = view.context
                // A null canCreateNote counts as not allowed. When allowed, the creation route
                // opens and the panel is dismissed; otherwise a toast explains.
                if (viewModel.canCreateNote.value == true) {
                    val route = SmartRouter.buildRoute(context, "//story_thought_creation_activity")
                    route.withParam("enter_from", viewModel.enterFrom)
                    route.withParam("enter_method", "note_create_new")
                    route.withParam("publish_landing_page", viewModel.enterFrom)
                    route.open()
                    FragmentDismisser.dismiss(target as StoryNotePanelAuthorFragment)
                    return
                }
                val toast = ToastBuilder(target as StoryNotePanelAuthorFragment)
                toast.setTextRes(2131850663)
                toast.show()
            }
            9 -> {
                // Clicks that FastClickChecker flags within its 1200 ms window are dropped before
                // the callback runs.
                if (FastClickChecker.isFastClick(1200L, view)) {
                    return
                }
                (target as Function0<*>).invoke()
            }
            8 -> {
                (target as ActionBannerView).onActionClick?.invoke()
            }
            7 -> {
                // Asks the external service for the album entrance asynchronously.
                // AlbumEntranceCallback, bound to this cell, receives the result.
                ServiceManager.get().getService(IExternalService::class.java)
                    .asyncService("AlbumEntrance", AlbumEntranceCallback(target as AlbumEntryCell))
            }
            6 -> {
                val cell = target as HighlightCoverEntryCell
                // Acts only when the cell allows clicks. The highlight entry method is set before
                // the state change, and the green dot is hidden afterwards.
                if (cell.enableClick) {
                    val chooseMediaViewModel = cell.chooseMediaViewModel
                    if (chooseMediaViewModel != null) {
                        chooseMediaViewModel.highlightEntryMethod = "highlight_cover"
                        chooseMediaViewModel.setState(AwS14S0001000_14_I1(5, 8))
                    }
                    val greenDot = (target as HighlightCoverEntryCell).greenDot
                    if (greenDot != null) {
                        ViewUtils.applyVisibility(8, greenDot)
                    }
                }
            }
            5 -> {
                // The recording page opens only when both the picker service and its launcher
                // exist. The click is still reported, and finallyDo runs last, in every case.
                val service = pluggableSpi(SocMediaPickerService::class.java)
                if (service != null) {
                    val launcher = service.getStoryRecordingLauncher()
                    launcher?.openStoryRecordingPageDirectly(view.context, (target as StoryRecordEntryCell).param, null)
                }
                val params = EventParamsBuilder()
                params.put("creation_id", (target as StoryRecordEntryCell).creationID)
                params.put("shoot_way", (target as StoryRecordEntryCell).shootWay)
                params.put("enter_from", "upload_page")
                params.put("shoot_enter_from", (target as StoryRecordEntryCell).param.shootEnterFrom)
                params.put("shoot_enter_method", (target as StoryRecordEntryCell).param.shootEnterMethod)
                params.putInt(1, "is_upload_direct_enter")
                EventReporter.onEvent("click_record_entrance", params.map)
                (target as StoryRecordEntryCell).finallyDo?.invoke()
            }
            4 -> {
                // Half-transparent items are disabled.
                if (view.alpha > 0.0f && view.alpha.toDouble() < 0.9) {
                    LogHelper.logInfo("EditorProAIGCEnterPhotoViewHolder", "currently disabled item! return")
                    return
                }
                val cell = target as EditorProRecordEntryCell
                val activity = cell.activity
                if (activity != null) {
                    val editorProRecordInfo = cell.editorProRecordInfo
                    if (editorProRecordInfo != null) {
                        val creativeModel = editorProRecordInfo.creativeModel
                        // isNows is true only when the creative model and its nows shoot model
                        // both exist.
                        editorProRecordInfo.isNows = creativeModel != null && creativeModel.nowsShootModel != null
                        val intent = Intent()
                        intent.putExtra("extra_editor_pro_to_record", true)
                        intent.putExtra("extra_editor_pro_to_record_data", editorProRecordInfo)
                        // The template shoot ways ugc_template and pugc_template are sent as
                        // direct_shoot. Every other shoot way is passed on as it is.
                        intent.putExtra("shoot_way",
                            if (editorProRecordInfo.shootWay != "ugc_template" && editorProRecordInfo.shootWay != "pugc_template")
                                editorProRecordInfo.shootWay else "direct_shoot")
                        intent.putExtra("enter_from", "upload_page")
                        intent.putExtra("enter_method", "click_ep_add_material")
                        var requestCode: Int? = null
                        val fromEditorTabAICreate = editorProRecordInfo.creativeModel?.editorProAIGCInfoModel
                            ?.editorTabAlbumAICreate?.fromEditorTabAICreate
                        // Only the ai_create source sets request code 21114 and the AI-create
                        // extra. Any other source launches with a null request code.
                        if (TextUtils.equals(fromEditorTabAICreate, "ai_create")) {
                            requestCode = 21114
                            intent.putExtra("extra_editor_tab_ai_create_to_record", true)
                        }
                        RecordLauncher.launch(RecordLaunchRequest(activity, intent, requestCode))
                    }
                }
            }
            3 -> {
                val cell = target as UploadAlbumEntryCell
                // Acts only when the cell allows clicks. The state is set before the entry method
                // becomes cell, and the green dot is hidden if present.
                if (cell.enableClick) {
                    val chooseMediaViewModel = cell.chooseMediaViewModel
                    chooseMediaViewModel.setState(AwS14S0001000_14_I1(4, 8))
                    val albumCell = target as UploadAlbumEntryCell
                    albumCell.chooseMediaViewModel.albumEntryMethod = "cell"
                    val greenDot = albumCell.greenDot
                    if (greenDot != null) {
                        ViewUtils.applyVisibility(8, greenDot)
                    }
                }
            }
            2 -> {
                // Half-transparent items are disabled.
                if (view.alpha > 0.0f && view.alpha.toDouble() < 0.9) {
                    LogHelper.logInfo("EditorProAIGCEnterPhotoViewHolder", "currently disabled item! return")
                    return
                }
                val activity = (target as AigcRecordEntryCell).activity
                if (activity != null) {
                    val intent = Intent()
                    intent.putExtra("shoot_way", "direct_shoot")
                    intent.putExtra("enter_from", "upload_page")
                    intent.putExtra("enter_method", "click_ep_add_material")
                    // Unlike tag 4, this entry always launches with request code 21114 and the
                    // playground extra.
                    val requestCode: Int? = 21114
                    intent.putExtra("extra_ai_playground_to_record", true)
                    RecordLauncher.launch(RecordLaunchRequest(activity, intent, requestCode))
                }
            }
            1 -> {
                // Nothing happens unless the cell allows clicks. The shoot entrance is then
                // requested asynchronously with the clicked view.
                if (!(target as AlbumShootEntryCell).enableClick) {
                    return
                }
                val service = pluggableSpi(IExternalService::class.java)
                service?.asyncService(view.context, "album shoot entrance", AlbumShootServiceCallback(target as AlbumShootEntryCell, view, 0))
            }
            0 -> {
                val cell = target as AiSelfEntryCell
                // Opens the AI self page with argument 2, and only when the cell allows clicks.
                if (cell.enableClick) {
                    cell.goToAiSelfPage.invoke(2)
                }
            }
            else -> return
        }
    }
}
