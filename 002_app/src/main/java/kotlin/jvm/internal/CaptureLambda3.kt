/*
 * Holds static bodies for a one-argument lambda whose two untyped slots, captured0 and captured1,
 * carry UI objects such as view models, view holders, mutable values and contexts. Each companion
 * function receives the lambda instance and the single invocation argument, casts the slots and
 * the argument to the types that body expects, and then updates state, emits an event, opens a
 * dialog, builds a view or list items, or returns a copied state object. Most bodies return Unit;
 * the rest return the built layout, the copied state, or null when no row matches.
 */
package kotlin.jvm.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.AllShareHolder
import app.ui.AllShareModel
import app.ui.AvatarEvent
import app.ui.AvatarStage
import app.ui.AvatarStateTracker
import app.ui.AvatarUiState
import app.ui.BindPayload
import app.ui.BoundViewHolder
import app.ui.CaptionLanguages
import app.ui.ClickSource
import app.ui.DialogChannelHelper
import app.ui.DialogServices
import app.ui.EffectHolder
import app.ui.EffectItem
import app.ui.EntranceTracker2
import app.ui.GuestRequestSettingsStore
import app.ui.GuideConfig
import app.ui.GuideData
import app.ui.GuideShowInfo
import app.ui.HostActivity
import app.ui.ItemContent
import app.ui.ItemHandler
import app.ui.KaraokeLayoutWidget
import app.ui.KaraokePanelState
import app.ui.LambdaBase
import app.ui.LayoutCoords
import app.ui.LayoutCoordsUtils
import app.ui.LayoutHost
import app.ui.LayoutListener
import app.ui.ListScope
import kotlin.jvm.internal.ListUtils
import app.ui.MatchEventLogger
import app.ui.MatchOption
import app.ui.MatchOptionState
import app.ui.MediaBucket
import app.ui.MediaBucketClicked
import app.ui.MediaPickerScreenKt
import app.ui.MediaPickerTracker
import app.ui.MugshotStage
import app.ui.MutableValue
import app.ui.NotificationUnit
import app.ui.PickerTooltipPrefs
import app.ui.PushCategoryRow
import app.ui.PushRow
import app.ui.ResourceUtils
import app.ui.SelectionViewHolder
import app.ui.SettingOption
import app.ui.SettingPanelAdapter
import app.ui.SettingsState
import app.ui.TemplateItem
import app.ui.TemplatePanel
import app.ui.TextHeaderViewHolder
import app.ui.UpRightIconState
import app.ui.ValueBoxer
import app.ui.ValueHolder
import app.ui.ViewUtils
import com.bytedance.android.live.effect.api.KaraokeModeStatusChannel
import com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.MatchOptionViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.decoration.AllShareBgDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.decoration.AllTemplateDialog
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.settingview.UpRightIconViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerSettingsVM
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity
import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2
import com.ss.android.ugc.trill.setting.compose.DisplayAndCaptionVM

// Lambda bodies that share one class: each takes the values held in captured0 and captured1
// and acts on the argument passed to the lambda.
open class CaptureLambda3 : LambdaBase, Function1<Any?, Any?> {

    /**
     * Set once at construction; none of the companion bodies shown here read it.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped slot, so every body casts it to the type it expects; pairing a body with the wrong
     * captured object fails with a ClassCastException only when the lambda is invoked.
     */
    @JvmField
    var captured0: Any?

    @JvmField
    var captured1: Any?

    companion object {
        // Builds an empty FrameLayout from the argument, which must be a Context, and registers a
        // global-layout listener that holds the layout, the view model from captured0 and the icon
        // state from captured1. Returns the layout itself, not Unit, so the caller can attach it.
        @JvmStatic
        fun createUpRightIconLayout(lambda: CaptureLambda3, context: Any?): Any? = run {
            val layout = FrameLayout(context as Context)
            val viewModel = lambda.captured0 as UpRightIconViewModel
            val iconState = lambda.captured1 as UpRightIconState
            ViewUtils.addGlobalLayoutListener(layout.viewTreeObserver, LayoutListener(layout, viewModel, iconState))
            layout
        }

        // Copies alpha from captured0 and one scale value from captured1 into the layer. Each
        // value is cast to Number before toFloat(), so an Int or a Float holder both work.
        @JvmStatic
        fun applyLayerValues(lambda: CaptureLambda3, scope: Any?): Any? = run {
            val layoutHost = scope as LayoutHost
            layoutHost.alpha = ((lambda.captured0 as ValueHolder).value as Number).toFloat()
            layoutHost.scaleX = ((lambda.captured1 as ValueHolder).value as Number).toFloat()
            // The same captured1 value is written to scaleY as well, so the layer always scales
            // uniformly.
            layoutHost.scaleY = ((lambda.captured1 as ValueHolder).value as Number).toFloat()
            Unit
        }

        // Stores the new checked flag in captured1 before calling the captured callback with that
        // same flag, so the callback runs after the stored value has changed.
        @JvmStatic
        fun onCheckedChange(lambda: CaptureLambda3, value: Any?): Any? = run {
            val checked = value as Boolean
            (lambda.captured1 as MutableValue).value = checked
            (lambda.captured0 as (Boolean) -> Unit)(checked)
            Unit
        }

        // Does nothing when the presenter provider yields null. Otherwise it logs the click, then
        // dismisses the panel and sends the chosen or cleared resource id to the anchor view
        // model.
        @JvmStatic
        fun onSharedBgEffectClick(lambda: CaptureLambda3, any: Any?): Any? = run {
            val presenter = (lambda.captured0 as EffectHolder).presenterProvider.invoke()
            if (presenter != null) {
                val effect = (lambda.captured1 as EffectItem).effect
                val resId = effect?.resourceId
                // With a null resourceId this compares null with the selected id, so it is true
                // only when nothing is currently selected.
                val selected = resId == presenter.getSelectedResourceId()
                val source = ClickSource.DESIGN_PAGE
                EntranceTracker2.logEffectClick(selected, effect, source.value)
                // Tapping the effect that is already applied clears the shared background
                val resourceId = if (selected || resId == null) "" else resId
                // Logging has already happened at this point; the panel dismissal and the
                // background update are skipped when the host has no context.
                if (presenter.host.context != null) {
                    presenter.dismissPanel()
                    presenter.getSharedBgAbility()?.getAnchorViewModel()?.updateSharedBg(resourceId, source.value, null, null)
                }
            }
            Unit
        }

        // With a non-null item and a presenter available, only refresh() runs and the body returns
        // early. In every other case it asks the provider again and opens the presenter with null,
        // which does nothing if the provider still returns null.
        @JvmStatic
        fun onTextHeaderClick(lambda: CaptureLambda3, any: Any?): Any? = run {
            if ((lambda.captured0 as ItemHandler).item != null) {
                val presenter = (lambda.captured1 as TextHeaderViewHolder).presenterProvider.invoke()
                if (presenter != null) {
                    presenter.refresh()
                    return@run Unit
                }
            }
            (lambda.captured1 as TextHeaderViewHolder).presenterProvider.invoke()?.open(null)
            Unit
        }

        // Unlike onCheckedChange, the callback receives the value read back from captured1 after
        // the write, not the argument itself.
        @JvmStatic
        fun onCheckedStateChange(lambda: CaptureLambda3, value: Any?): Any? = run {
            val checked = value as Boolean
            (lambda.captured1 as MutableValue).value = checked
            (lambda.captured0 as (Boolean) -> Unit)((lambda.captured1 as MutableValue).value as Boolean)
            Unit
        }

        // Closes the bucket menu by setting captured1 to false, then sends the chosen bucket to
        // the picker view model as a MediaBucketClicked event.
        @JvmStatic
        fun onMediaBucketClick(lambda: CaptureLambda3, value: Any?): Any? = run {
            val bucket = value as MediaBucket
            (lambda.captured1 as MutableValue).value = false
            (lambda.captured0 as SocialMediaPickerViewModel).onEvent(MediaBucketClicked(bucket))
            Unit
        }

        // Sets captured1 to false unless the flag held in captured0 reports pinned; when pinned,
        // nothing changes.
        @JvmStatic
        fun collapseUnlessPinned(lambda: CaptureLambda3, any: Any?): Any? = run {
            if (!MediaPickerScreenKt.isPinned(lambda.captured0 as MutableValue)) {
                (lambda.captured1 as MutableValue).value = false
            }
            Unit
        }

        // Adds two items to the list scope, each built from the captured Context and
        // DisplayAndCaptionVM. The two calls differ only in the number given to ItemContentLambda
        // and the key given to ItemContent, so the keys keep the items distinct.
        @JvmStatic
        fun addDisplayAndCaptionItems(lambda: CaptureLambda3, value: Any?): Any? = run {
            val scope = value as ListScope
            val first = ItemContentLambda(lambda.captured0 as Context, lambda.captured1 as DisplayAndCaptionVM, 9)
            scope.item(null, null, ItemContent(true, 248645375, first))
            val second = ItemContentLambda(lambda.captured0 as Context, lambda.captured1 as DisplayAndCaptionVM, 10)
            scope.item(null, null, ItemContent(true, -435057162, second))
            Unit
        }

        // Returns a copy of the settings state in which the summary text is the selected caption
        // language names joined with ", " and the click handler is a new SettingClickLambda.
        // Example: selected names English and Spanish give "English, Spanish".
        @JvmStatic
        fun updateLanguageSummary(lambda: CaptureLambda3, value: Any?): Any? = run {
            val state = value as SettingsState
            SettingsState.copyWith(
                state, false, false, false, false, false, false, null, false, null, null,
                ListUtils.joinToText(CaptionLanguages.getSelectedNames(null), ", ", null, null, 0, null, null, 62),
                SettingClickLambda(lambda.captured0 as Context, lambda.captured1 as DisplayAndCaptionVM, 200), 4095
            )
        }

        // Same copy as updateLanguageSummary; the only difference is the number passed to
        // SettingClickLambda.
        @JvmStatic
        fun updateAlternateLanguageSummary(lambda: CaptureLambda3, value: Any?): Any? = run {
            val state = value as SettingsState
            SettingsState.copyWith(
                state, false, false, false, false, false, false, null, false, null, null,
                ListUtils.joinToText(CaptionLanguages.getSelectedNames(null), ", ", null, null, 0, null, null, 62),
                SettingClickLambda(lambda.captured0 as Context, lambda.captured1 as DisplayAndCaptionVM, 201), 4095
            )
        }

        // Opens nothing when the host has no data channel. Otherwise it builds an
        // AllTemplateDialog that carries the panel's template source and a result callback bound
        // to the panel, and shows it through the channel under the tag "AllTemplateDialog".
        @JvmStatic
        fun openAllTemplateDialog(lambda: CaptureLambda3, any: Any?): Any? = run {
            val dataChannel = (lambda.captured0 as TemplateItem).host.dataChannel
            if (dataChannel != null) {
                val panel = lambda.captured1 as TemplatePanel
                val templateSource = panel.templateSource
                val callback = ClickLambda(panel, 866)
                val dialog = AllTemplateDialog()
                dialog.templateSource = templateSource
                dialog.resultCallback = callback
                DialogChannelHelper.showDialog(dataChannel, dialog, "AllTemplateDialog")
            }
            Unit
        }

        // Dismisses the current panel first, even when no dialog can be shown afterwards.
        @JvmStatic
        fun openAllShareBgDialog(lambda: CaptureLambda3, any: Any?): Any? = run {
            (lambda.captured0 as AllShareHolder).presenter?.dismissPanel()
            // The channel comes from captured1, while the presenter, the callback target and the
            // stored dialog reference all come from the holder in captured0.
            val dataChannel = (lambda.captured1 as AllShareModel).host.dataChannel
            if (dataChannel != null) {
                val holder = lambda.captured0 as AllShareHolder
                val presenter = holder.presenter
                val callback = ClickLambda(holder, 872)
                val dialog = AllShareBgDialog()
                dialog.presenter = presenter
                dialog.resultCallback = callback
                (lambda.captured0 as AllShareHolder).shareBgDialog = dialog
                DialogChannelHelper.showDialog(dataChannel, dialog, "AllShareBgDialog")
            }
            Unit
        }

        // Writes the flag to captured1 and then calls the callback with the argument; its
        // behaviour matches onCheckedChange.
        @JvmStatic
        fun onSwitchCheckedChange(lambda: CaptureLambda3, value: Any?): Any? = run {
            val checked = value as Boolean
            (lambda.captured1 as MutableValue).value = checked
            (lambda.captured0 as (Boolean) -> Unit)(checked)
            Unit
        }

        // Works together with onSelectedOptionClick. Both bodies do nothing while lockedPosition
        // is other than -1. This body reports onSelect only for a row other than the selected one,
        // using the holder's current absolute adapter position and the option at that position.
        // Example: with row 2 selected, tapping row 4 calls onSelect(4, option at 4), while
        // tapping row 2 is left to onSelectedOptionClick.
        @JvmStatic
        fun onOptionClick(lambda: CaptureLambda3, any: Any?): Any? = run {
            if ((lambda.captured0 as SettingPanelAdapter).lockedPosition == -1) {
                val position = (lambda.captured1 as SelectionViewHolder).absoluteAdapterPosition
                val adapter = lambda.captured0 as SettingPanelAdapter
                if (position != adapter.selectedPosition) {
                    adapter.listener?.onSelect(
                        (lambda.captured1 as SelectionViewHolder).absoluteAdapterPosition,
                        (lambda.captured0 as SettingPanelAdapter).getItemAt((lambda.captured1 as SelectionViewHolder).absoluteAdapterPosition) as SettingOption
                    )
                }
            }
            Unit
        }

        // Fires onReselect with the clicked view and the option at that row, but only when the
        // tapped row is the one already selected and the adapter has a listener.
        @JvmStatic
        fun onSelectedOptionClick(lambda: CaptureLambda3, value: Any?): Any? = run {
            val view = value as View
            if ((lambda.captured0 as SettingPanelAdapter).lockedPosition == -1) {
                val position = (lambda.captured1 as SelectionViewHolder).absoluteAdapterPosition
                val adapter = lambda.captured0 as SettingPanelAdapter
                if (position == adapter.selectedPosition) {
                    val listener = adapter.listener
                    if (listener != null) {
                        (lambda.captured1 as SelectionViewHolder).absoluteAdapterPosition
                        listener.onReselect(
                            view,
                            (lambda.captured0 as SettingPanelAdapter).getItemAt((lambda.captured1 as SelectionViewHolder).absoluteAdapterPosition) as SettingOption
                        )
                    }
                }
            }
            Unit
        }

        // Stores the window bounds of the measured layout in captured0 and its bounds within the
        // root in captured1, each wrapped by ValueBoxer before assignment.
        @JvmStatic
        fun onLayoutMeasured(lambda: CaptureLambda3, value: Any?): Any? = run {
            val coords = value as LayoutCoords
            (lambda.captured0 as MutableValue).value = ValueBoxer.wrap(LayoutCoordsUtils.windowBounds(coords))
            (lambda.captured1 as MutableValue).value = ValueBoxer.wrap(LayoutCoordsUtils.rootBounds(coords))
            Unit
        }

        // Closes the menu through the captured callback with false, then sends the bucket to the
        // picker view model held in captured1.
        @JvmStatic
        fun onMediaBucketMenuClick(lambda: CaptureLambda3, value: Any?): Any? = run {
            val bucket = value as MediaBucket
            (lambda.captured0 as (Boolean) -> Unit)(false)
            (lambda.captured1 as SocialMediaPickerViewModel).onEvent(MediaBucketClicked(bucket))
            Unit
        }

        // Shows the upload tooltip below the measured view, logs the show, and stores false under
        // the tooltip key so that later calls skip it.
        @JvmStatic
        fun showUploadTooltip(lambda: CaptureLambda3, value: Any?): Any? = run {
            val coords = value as LayoutCoords
            val keva = PickerTooltipPrefs.keva
            // Shown while the key is missing or still true; stored as false once shown
            if (!keva.contains(PickerTooltipPrefs.getTooltipKey()) || keva.getBoolean(PickerTooltipPrefs.getTooltipKey(), false)) {
                // Position and size are packed as two 32-bit halves: x/width high, y/height low
                val position = LayoutCoordsUtils.windowPosition(coords)
                // Horizontal centre: the x position plus half the width, using integer division.
                // Example: x 40.0 and width 201 give 40.0 + 100 = 140.0.
                val x = Float.fromBits((position shr 32).toInt()) + (coords.packedSize() shr 32).toInt() / 2
                // Bottom edge: the y position plus the full height. Example: y 300.0 and height 50
                // give 350.0. Both coordinates are truncated to Int when passed to the tooltip.
                val y = Float.fromBits((position and 0xffffffffL).toInt()) + (coords.packedSize() and 0xffffffffL).toInt()
                val viewModel = lambda.captured0 as SocialMediaPickerViewModel
                viewModel.getTooltipConfig().showTooltip.invoke(
                    lambda.captured1 as Context, x.toInt(), y.toInt(),
                    viewModel.getTooltipConfig().message, viewModel.getTooltipConfig().style
                )
                MediaPickerTracker.logTooltip("show", "upload_page")
                keva.storeBoolean(PickerTooltipPrefs.getTooltipKey(), false)
            }
            Unit
        }

        // Logs a SHOW event only when the stage in captured0 equals MUGSHOT_TAKEN, passing 1 for a
        // recreate and 0 otherwise. Every stage is then written into a copy of the UI state, and
        // that copy is the return value.
        @JvmStatic
        fun onAvatarStageChanged(lambda: CaptureLambda3, value: Any?): Any? = run {
            val uiState = value as AvatarUiState
            if ((lambda.captured0 as AvatarStage) == MugshotStage.MUGSHOT_TAKEN) {
                AvatarStateTracker.logMugshot(
                    (lambda.captured1 as BaseSocialAvatarCreationVM).getTrackParams(), AvatarEvent.SHOW,
                    if ((lambda.captured1 as BaseSocialAvatarCreationVM).isRecreate) 1 else 0
                )
            }
            AvatarUiState.copyWith(uiState, false, lambda.captured0 as AvatarStage, null, 5)
        }

        // Adds three items built from the captured Context and DiskManagerSettingsVM. The items
        // differ only in the number given to ItemContentLambda and the key given to ItemContent.
        @JvmStatic
        fun addDiskManagerItems(lambda: CaptureLambda3, value: Any?): Any? = run {
            val scope = value as ListScope
            val first = ItemContentLambda(lambda.captured0 as Context, lambda.captured1 as DiskManagerSettingsVM, 12)
            scope.item(null, null, ItemContent(true, 1321138127, first))
            val second = ItemContentLambda(lambda.captured0 as Context, lambda.captured1 as DiskManagerSettingsVM, 13)
            scope.item(null, null, ItemContent(true, -1796607930, second))
            val third = ItemContentLambda(lambda.captured0 as Context, lambda.captured1 as DiskManagerSettingsVM, 14)
            scope.item(null, null, ItemContent(true, -1694130937, third))
            Unit
        }

        // Calls save() on the store first and only then invokes the captured callback, so the
        // callback runs after save returns. If save throws, the callback is not called.
        @JvmStatic
        fun saveAndContinue(lambda: CaptureLambda3, any: Any?): Any? = run {
            (lambda.captured0 as GuestRequestSettingsStore).save()
            (lambda.captured1 as () -> Any?).invoke()
            Unit
        }

        // Always records the latest state on the widget, but applies it only when the karaoke mode
        // query returns exactly true; a false or null result leaves the state stored without being
        // applied.
        @JvmStatic
        fun onKaraokeStateChanged(lambda: CaptureLambda3, value: Any?): Any? = run {
            val state = value as KaraokePanelState
            (lambda.captured0 as KaraokeLayoutWidget).latestState = state
            if ((lambda.captured1 as DataChannel).query(KaraokeModeStatusChannel::class.java) == true) {
                (lambda.captured0 as KaraokeLayoutWidget).applyState(state)
            }
            Unit
        }

        // Builds nothing when permission is denied. On a grant it opens the photo chooser set to
        // pick exactly one photo, passes the view model's entry information along, and launches
        // through the view model's picker callback.
        @JvmStatic
        fun openPhotoPicker(lambda: CaptureLambda3, hasPermission: Any?): Any? = run {
            if (hasPermission as Boolean) {
                val intent = Intent(lambda.captured0 as HostActivity, SocialAvatarChoosePhotoActivity::class.java)
                val viewModel = lambda.captured1 as SocialAvatarCreationViewModelV2
                val bundle = Bundle()
                // The minimum and maximum counts are both 1, so the chooser accepts exactly one
                // photo.
                bundle.putInt("key_photo_select_min_count", 1)
                bundle.putInt("key_photo_select_max_count", 1)
                bundle.putBoolean("key_enable_selected_medias_container_ui", false)
                bundle.putInt("key_support_flag", 1)
                intent.putExtras(bundle)
                intent.putExtra("key_choose_request_code", 0)
                intent.putExtra("enter_from", viewModel.entranceInfo.enterFrom)
                intent.putExtra("enter_method", viewModel.entranceInfo.enterMethod)
                intent.putExtra("source", "social_avatar")
                (lambda.captured1 as SocialAvatarCreationViewModelV2).launchPicker.invoke(intent)
            }
            Unit
        }

        // The holder in captured0 passes itself and the payload from captured1 to its own view
        // model's bind.
        @JvmStatic
        fun bindViewModel(lambda: CaptureLambda3, any: Any?): Any? = run {
            (lambda.captured0 as BoundViewHolder).viewModel.bind(lambda.captured0 as BoundViewHolder, lambda.captured1 as BindPayload)
            Unit
        }

        // Reads the "friends_only_push" value from the captured map. A missing key gives null, and
        // the body then returns null instead of a built item.
        @JvmStatic
        fun buildFriendsOnlyPushItem(lambda: CaptureLambda3, value: Any?): Any? = run {
            val row = value as PushCategoryRow
            val friendsOnly = (lambda.captured0 as Map<*, *>)["friends_only_push"] as Int?
            if (friendsOnly != null) {
                return@run PushSettingsLoginVM.buildItem(friendsOnly, row.category)
            }
            null
        }

        // Returns a copy of the row with the sub-page title when the row is a PushRow whose own
        // item id or whose push item's id matches the captured item. Rows of any other type, and
        // rows that do not match, produce null.
        @JvmStatic
        fun updateSubPageTitle(lambda: CaptureLambda3, value: Any?): Any? = run {
            val unit = value as NotificationUnit
            if (unit is PushRow) {
                if (unit.itemId == (lambda.captured0 as PushItem).itemId
                    || unit.pushItem.itemId == (lambda.captured0 as PushItem).itemId
                ) {
                    return@run PushRow.copyWith(unit, (lambda.captured1 as PushSelectedSubPageItem).title, false, 8190)
                }
            }
            null
        }

        // The new value is the inverse of the current one. Outside a match it is applied at once.
        @JvmStatic
        fun onIcyClashToggle(lambda: CaptureLambda3, any: Any?): Any? = run {
            val optionViewModel = lambda.captured0 as MatchOptionViewModel
            val enabled = !(lambda.captured1 as MatchOptionState).icyClashEnabled
            // During a match, only a change from on to off with a reachable context goes through
            // the confirm dialog, which receives the new value. Example: currently on, so enabled
            // is false and the dialog opens. Turning the option on, or turning it off with no
            // context, applies the change directly.
            if (!optionViewModel.isMatching) {
                optionViewModel.updateOption(enabled, MatchOption.ICY_CLASH)
            } else {
                val context = optionViewModel.optionView?.rootView?.context
                // Turning the option off asks for confirmation first
                if (!enabled && context != null) {
                    DialogServices.get().showConfirmDialog(
                        context, ResourceUtils.getString(2131854873), ResourceUtils.getString(2131854872),
                        ResourceUtils.getString(2131854871), ResourceUtils.getString(2131854870),
                        ToggleConfirmLambda(optionViewModel, enabled, 6), CachedLambdas.get(245)
                    )
                } else {
                    optionViewModel.updateOption(enabled, MatchOption.ICY_CLASH)
                }
            }
            Unit
        }

        // Follows the same flow as onIcyClashToggle. The differences are that a click event is
        // logged before the confirm dialog opens, and that the dismiss action is a ClickLambda
        // bound to the option view model.
        @JvmStatic
        fun onAiCommentaryToggle(lambda: CaptureLambda3, any: Any?): Any? = run {
            val optionViewModel = lambda.captured0 as MatchOptionViewModel
            val enabled = !(lambda.captured1 as MatchOptionState).aiCommentaryEnabled
            if (!optionViewModel.isMatching) {
                optionViewModel.updateOption(enabled, MatchOption.AI_COMMENTARY)
            } else {
                val context = optionViewModel.optionView?.rootView?.context
                // Turning the option off asks for confirmation first
                if (!enabled && context != null) {
                    val channel = optionViewModel.dataChannel
                    MatchEventLogger.logClick(channel, "match_option", "pk_icon", "turn_off_ai_comment", "", false)
                    DialogServices.get().showConfirmDialog(
                        context, ResourceUtils.getString(2131855549), ResourceUtils.getString(2131855546),
                        ResourceUtils.getString(2131855547), ResourceUtils.getString(2131855548),
                        ToggleConfirmLambda(optionViewModel, enabled, 5), ClickLambda(optionViewModel, 930)
                    )
                } else {
                    optionViewModel.updateOption(enabled, MatchOption.AI_COMMENTARY)
                }
            }
            Unit
        }

        // Returns a copy of the guide data whose show info pairs the guide id from captured0 with
        // the config from captured1.
        @JvmStatic
        fun withGuideConfig(lambda: CaptureLambda3, value: Any?): Any? = run {
            val guideData = value as GuideData
            GuideData.copyWith(
                guideData, null,
                GuideShowInfo((lambda.captured0 as GuideShowInfo).guideId, lambda.captured1 as GuideConfig),
                null, 5
            )
        }
    }
}
