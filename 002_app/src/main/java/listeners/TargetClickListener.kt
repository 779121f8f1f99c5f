/*
 * Routes view clicks to per-screen actions: each static handler casts the listener's target to the
 * one type it expects, then dismisses a dialog, toggles an edit mode, clears a search box, posts a
 * profile event or opens a panel. The target must be set before a click arrives, and its runtime
 * type must match the handler. Every handler uses a plain cast, so a null or mismatched target
 * throws instead of being ignored. Dialog buttons carry follow-up work as ActionClickListener
 * instances that hold the target and an integer action code. Apart from the target, handlers reach
 * only shared singletons such as the event bus and the service locator.
 */
package listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import core.AlertDialogBuilder
import app.ui.BroadcastDialogPage
import app.ui.CallbackHolder6
import app.ui.ChannelLookup
import app.ui.CountDownViewHolder
import core.CoroutineLauncher
import app.ui.DefaultCancelAction
import app.ui.DialogButtonBuilder
import app.ui.DialogButtonConfig
import app.ui.DialogContent2
import app.ui.DialogItem
import app.ui.DialogItemList
import app.ui.DialogItemWrapper
import app.ui.DrawGuessReporter
import app.ui.EditMode4
import app.ui.EditSelectionState
import app.ui.EditTextUtils
import app.ui.EffectItemHolder
import core.EncodedText
import core.EventBus7
import app.ui.FragmentNavigator2
import app.ui.HostRowViewHolder
import app.ui.ModeratorChannelKey
import app.ui.ModeratorListOptions
import app.ui.ModeratorViewHolder
import core.NameFormatter
import app.ui.PermissionEventReporter
import app.ui.Refreshable2
import core.ResourceUtils
import app.ui.ReverseItemAnimator
import app.ui.SelectionSyncJob
import app.ui.ServiceLocator7
import core.StyledTextView
import core.Trio
import app.ui.ViewHider2
import core.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import app.ui.ActionHolder4
import com.bytedance.android.live.effect.beauty.multiguest.LiveBeautySubItemMultiGuestFragment
import com.bytedance.android.live.effect.soundeffect.SoundEffectFragment
import com.bytedance.android.live.effect.soundeffect.SoundEffectMiniWidget
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSettingsFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer.MultiCoHostCollectionDialog
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer.MultiCoHostHistoryDialog
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer.MultiCoHostSettingDialog
import com.bytedance.android.live.moderator.IModeratorService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.broadcast.LiveBroadcastEndFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.cover.PreviewCoverSelectDialog
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.game.gamelist.GameTopicSearchAssem
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessRoundSummaryDialog
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStartDialog
import com.bytedance.android.livesdk.model.DrawGuessChannel
import com.bytedance.android.livesdk.moderator.AddModeratorFragment
import com.bytedance.android.livesdk.moderator.AddModeratorFragmentSheet
import com.bytedance.android.livesdk.moderator.AddModeratorFragmentSheetNew
import com.bytedance.android.livesdk.moderator.ModeratorListFragment
import com.bytedance.android.livesdk.moderator.ModeratorListFragmentSheet
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragment
import com.bytedance.android.livesdk.moderator.NewModeratorListSheet
import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModeratorListFragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R
import webcast.api.interaction.pictionary.RankEntry

// Click listener whose static handlers each take the target held in this listener and
// run the click action for one screen.
class TargetClickListener : View.OnClickListener{
    @JvmField
    var target: Any? = null

    companion object{
        @JvmStatic
        fun onClick316(listener: TargetClickListener, view: View) {
            // Close action for the sound-effect panel: if the item order changed during editing, a
            // confirmation dialog is shown instead of dismissing at once.
            val fragment = listener.target as SoundEffectFragment
            // The safe cast gives null when the scene is not an EditSelectionState, which makes
            // hasEdited null as well.
            val editState = fragment.editStickerScene as? EditSelectionState

            // True while editing when the current order differs from the original one
            val hasEdited = editState?.let { state ->
                state.isEditing && state.originalIds.withIndex().any { (i, j) -> (j as Number).toLong() != ListProtector.get(state.items, i).id }
            }


            // Example: originalIds [5, 7] with items now holding ids [7, 5] differ at index 0, so
            // hasEdited is true and the dialog opens. The same order, or not being in edit mode,
            // gives false and the panel closes directly. Only indices present in originalIds are
            // compared.
            if (ViewUtils4.isTrue(hasEdited)) {
                val context = fragment.context
                AlertDialogBuilder(context).apply {
                    this.title = ResourceUtils.getString(R.string.k0r)
                    this.setMessage(ResourceUtils.getString(R.string.k0p))
                    setContent(
                        DialogContent2(DialogItemList().apply {
                            add(DialogItem(DialogButtonConfig().apply {
                                this.text = ResourceUtils.getString(R.string.k0q)
                                // The confirming button passes the fragment and action code 39 to
                                // ActionClickListener, which carries out the follow-up when it is
                                // tapped.
                                this.clickListener = ActionClickListener(fragment, 39)
                            }))
                            add(DialogItemWrapper(DialogButtonBuilder().apply {
                                this.text = ResourceUtils.getString(R.string.k0o)
                                // The second button uses the shared cancel action, which leaves
                                // the panel open.
                                this.clickListener = DefaultCancelAction.INSTANCE
                            }))
                            dividerMode = 1
                        })
                    )
                    // With both flags false, back presses and outside taps cannot dismiss the
                    // dialog, so the user must pick one of the two buttons.
                    this.cancelable = false
                    this.cancelOnTouchOutside = false
                }.apply {
                    // The dialog is built only in this second apply, after every field has been
                    // set in the first.
                    ViewUtils.showDialog(this.build())
                }
            } else {
                // Reached when nothing was reordered or no edit state exists.
                fragment.dismiss()
            }
        }

        @JvmStatic
        fun onClick317(listener: TargetClickListener, view: View) {
            // Toggles the sound-effect list between edit and done modes. The button label, the
            // avatar view and the reported mode all follow the state from before the toggle.
            val fragment = listener.target as SoundEffectFragment
            val editState = fragment.editStickerScene as? EditSelectionState
            // When the scene is not an EditSelectionState, nothing happens and no report is sent.
            editState?.let { state ->
                val mode = if (state.isEditing) {
                    EditMode4.DONE // 完成状态
                } else {
                    EditMode4.EDIT // 编辑状态
                }

                if (state.isEditing) {
                    // The view with id R.id.h3e is found once and cached in avatarView. The value
                    // 8 is View.GONE, so the view hides when editing ends.
                    ViewUtils.setVisibility(fragment.avatarView ?: fragment.view?.findViewById<StyledTextView>(R.id.h3e).also { fragment.avatarView = it }, 8)

                    fragment.getEditButton().text = ResourceUtils.getString(R.string.k0k)

                    // The editing flag is cleared before the sync job starts, so the job sees a
                    // finished edit.
                    state.updateEditing(false)

                    // The job runs in the fragment's lifecycleScope, so it is cancelled with that
                    // lifecycle and cannot outlive the fragment.
                    CoroutineLauncher.launchDefault(
                        fragment.lifecycleScope,
                        null, null,
                        SelectionSyncJob(fragment, state, null),
                        3
                    )
                } else {
                    // The value 0 is View.VISIBLE, so the cached view appears while editing.
                    ViewUtils.setVisibility(fragment.avatarView ?: fragment.view?.findViewById<StyledTextView>(R.id.h3e).also { fragment.avatarView = it }, 0)

                    fragment.getEditButton().text = ResourceUtils.getString(R.string.k0j)

                    // Refreshed on every entry into edit mode, so isRtl matches the list's current
                    // layout direction. The step is skipped when the animator is not a
                    // ReverseItemAnimator.
                    val animator = fragment.getEffectList().itemAnimator as? ReverseItemAnimator
                    animator?.isRtl = fragment.getEffectList().layoutDirection == View.LAYOUT_DIRECTION_RTL

                    state.updateEditing(true)
                }
                // Sent on both branches, after the state change has been applied.
                PermissionEventReporter.report(fragment.dataChannel, mode, -1L)
            }
        }

        @JvmStatic
        fun onClick318(listener: TargetClickListener, view: View) {
            // Passes the click to the widget as a "click" action with no extra data.
            val soundEffectMiniWidget = listener.target as SoundEffectMiniWidget
            soundEffectMiniWidget.handleAction("click", null)

        }

        @JvmStatic
        fun onClick319(listener: TargetClickListener, view: View) {
            // The sheet handles its own action button.
            val moderatorListFragmentSheet = listener.target as ModeratorListFragmentSheet
            moderatorListFragmentSheet.onActionClick()
        }

        /**
         * Hides the prompt text on the collection dialog. Nothing else changes.
         */
        @JvmStatic
        fun onClick32(listener: TargetClickListener, view: View) {
            (listener.target as MultiCoHostCollectionDialog).promptText.hide()
        }

        @JvmStatic
        fun onClick320(listener: TargetClickListener, view: View) {
            val newModeratorListSheet = listener.target as NewModeratorListSheet
            newModeratorListSheet.onActionClick()
        }

        @JvmStatic
        fun onClick321(listener: TargetClickListener, view: View) {
            // Empties the search field. The safe call skips clear() when getTextSafe yields null.
            val addModeratorFragment = listener.target as AddModeratorFragment
            EditTextUtils.getTextSafe(addModeratorFragment.getSearchInput(), EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl5iURFHzSXse3dUU2daRzRYNtXZvQfwBY6qRPf/Kx/ZWB5KE3ZBPhiU9suD15EXaB2uWOXQ4oqY7YYDTB4g==", null))?.clear()

        }

        @JvmStatic
        fun onClick322(listener: TargetClickListener, view: View) {
            // Same clearing step as above, for the sheet variant of the add-moderator screen.
            val addModeratorFragmentSheet = listener.target as AddModeratorFragmentSheet
            EditTextUtils.getTextSafe(addModeratorFragmentSheet.getSearchInput(), EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl5iURFHzSXse3dUU2daRzRYNtXZvQfwBY6qRPf/KxjZKKwgWnz3KZcR2B5LQMXPGWB1ABnmQr24AgfHS4nERncerZ", null))?.clear()

        }

        @JvmStatic
        fun onClick323(listener: TargetClickListener, view: View) {
            // Logs the popup as shown before the dialog is built, so the log is written even if
            // showing fails later.
            val moderatorPermissionEditFragment = listener.target as ModeratorPermissionEditFragment
            moderatorPermissionEditFragment.logPopup("show")
            val context = moderatorPermissionEditFragment.context
            val alertDialogBuilder = AlertDialogBuilder(context).apply {
                val moderatorInfo = moderatorPermissionEditFragment.moderatorInfo
                // moderatorInfo may be null, in which case the formatter receives null for both
                // the nickname and the display id.
                this.setMessage(ResourceUtils.getFormattedString(R.string.jnz, NameFormatter.format(moderatorInfo?.nickName, moderatorInfo?.displayId)))
                this.cancelOnTouchOutside = false
                // The positive and negative buttons hand the fragment to ActionClickListener with
                // codes 40 and 41. Tapping outside does not dismiss the dialog.
                this.setPositiveButton(R.string.jno, ActionClickListener(moderatorPermissionEditFragment, 40))
                this.setNegativeButton(R.string.hzw, ActionClickListener(moderatorPermissionEditFragment, 41))
            }
            ViewUtils.showDialog(alertDialogBuilder.build())
        }

        @JvmStatic
        fun onClick324(listener: TargetClickListener, view: View) {
            // Same clearing step as above, for the newer add-moderator sheet.
            val addModeratorFragmentSheetNew = listener.target as AddModeratorFragmentSheetNew
            EditTextUtils.getTextSafe(addModeratorFragmentSheetNew.getSearchInput(), EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl5iURFHzSXse3dUU2daRzRYNtXZvQfwBY6qRPf/KxjZKKwgXKxWv5chqh4/5He7PQL0NmggMGRHwStvPM7g5VHNq4pDsN", null))?.clear()

        }

        @JvmStatic
        fun onClick325(listener: TargetClickListener, view: View) {
            val moderatorListFragment = listener.target as ModeratorListFragment
            // The back button defers to the fragment's own back handling.
            moderatorListFragment.handleBack()

        }

        @JvmStatic
        fun onClick326(listener: TargetClickListener, view: View) {
            val moderatorListFragment = listener.target as ModeratorListFragment
            // Puts the moderator list into editing mode. No toggle is involved, so repeated taps
            // keep it editing.
            moderatorListFragment.setEditing(true)

        }

        @JvmStatic
        fun onClick327(listener: TargetClickListener, view: View) {
            val liveBroadcastEndFragment = listener.target as LiveBroadcastEndFragment
            // The fixed reason string tells the fragment which button closed the end screen.
            liveBroadcastEndFragment.closeWithReason("back_to_main_button")

        }

        @JvmStatic
        fun onClick328(listener: TargetClickListener, view: View) {
            // Asks the target to reload its content.
            val refreshable2 = listener.target as Refreshable2
            refreshable2.refresh()
        }

        @JvmStatic
        fun onClick329(listener: TargetClickListener, view: View) {
            val actionHolder4 = listener.target as ActionHolder4
            // The holder passes itself to getMainAction to pick the action. A null callbacks
            // object or a null action makes the click do nothing.
            actionHolder4.callbacks?.getMainAction(actionHolder4)?.invoke()
        }

        @JvmStatic
        fun onClick33(listener: TargetClickListener, view: View) {
            (listener.target as MultiCoHostHistoryDialog).promptText.hide()
        }

        @JvmStatic
        fun onClick330(listener: TargetClickListener, view: View) {
            val actionHolder4 = listener.target as ActionHolder4
            // Runs the second callback when both the callbacks object and the action exist.
            actionHolder4.callbacks?.secondAction?.invoke()
        }

        @JvmStatic
        fun onClick331(listener: TargetClickListener, view: View) {
            // Any zero-argument function can be the target. Its return value is discarded.
            val function0 = listener.target as Function0<*>
            function0.invoke()
        }

        @JvmStatic
        fun onClick332(listener: TargetClickListener, view: View) {
            val actionHolder4 = listener.target as ActionHolder4
            // Runs the third callback under the same null rules as the other two.
            actionHolder4.callbacks?.thirdAction?.invoke()
        }

        @JvmStatic
        fun onClick333(listener: TargetClickListener, view: View) {
            val liveBeautySubItemMultiGuestFragment = listener.target as LiveBeautySubItemMultiGuestFragment
            // Removes this fragment through its own fragment manager. commit schedules the removal
            // rather than running it at once. If there is no manager, the removal is skipped.
            liveBeautySubItemMultiGuestFragment.getFragmentManager()?.beginTransaction()?.apply {
                remove(listener.target as Fragment)
                commit()
            }
            (listener.target as LiveBeautySubItemMultiGuestFragment).editPreviewApi?.invoke()

        }

        @JvmStatic
        fun onClick334(listener: TargetClickListener, view: View) {
            val hostRowViewHolder = listener.target as HostRowViewHolder
            // Does nothing when hostInfo is null. Otherwise the row's listener, if any, receives
            // the selected user.
            hostRowViewHolder.hostInfo?.let {
                hostRowViewHolder.listener?.onUserSelected(it.userInfo)
            }
        }

        @JvmStatic
        fun onClick335(listener: TargetClickListener, view: View) {
            val moderatorHostIModeratorListFragment = listener.target as ModeratorHostIModeratorListFragment
            // The loading state is shown before the request, and userManageListener receives the
            // result.
            moderatorHostIModeratorListFragment.getStatusView().showLoading()
            ServiceLocator7.getService(IUserManageService::class.java).loadModerators(moderatorHostIModeratorListFragment.userManageListener)
        }

        @JvmStatic
        fun onClick336(listener: TargetClickListener, view: View) {
            val callbackHolder6 = listener.target as CallbackHolder6
            // Invokes the holder's non-null callback directly.
            callbackHolder6.callback.invoke()

        }

        @JvmStatic
        fun onClick337(listener: TargetClickListener, view: View) {
            val previewCoverSelectDialog = listener.target as PreviewCoverSelectDialog
            // Dismisses the cover picker.
            previewCoverSelectDialog.dismiss()

        }

        @JvmStatic
        fun onClick338(listener: TargetClickListener, view: View) {
            val previewCoverSelectDialog = listener.target as PreviewCoverSelectDialog
            // Uses the same dismissal as the previous handler, for a second control.
            previewCoverSelectDialog.dismiss()

        }

        @JvmStatic
        fun onClick339(listener: TargetClickListener, view: View) {
            val gameTopicSearchAssem = listener.target as GameTopicSearchAssem
            // Focus is cleared only on a focusable field. setText(null) then empties the text in
            // every case.
            if (gameTopicSearchAssem.getSearchEditText().isFocusable()) {
                (listener.target as GameTopicSearchAssem).getSearchEditText().clearFocus()
            }
            (listener.target as GameTopicSearchAssem).getSearchEditText().setText(null)

        }

        @JvmStatic
        fun onClick34(listener: TargetClickListener, view: View) {
            // Reading the lazy value creates the settings fragment on first access, so this click
            // works even if the fragment was never shown.
            val multiCoHostSettingsFragment = (listener.target as MultiCoHostSettingDialog).settingsFragmentLazy.value as MultiCoHostSettingsFragment
            
            // The change is reported before confirmed is set. The prompt text is hidden last.
            multiCoHostSettingsFragment.reportSettingsChanged()
            multiCoHostSettingsFragment.confirmed = true
            (listener.target as MultiCoHostSettingDialog).promptText.hide()
        }

        @JvmStatic
        fun onClick340(listener: TargetClickListener, view: View) {
            val holder = listener.target as EffectItemHolder
            // The pending job is disposed before the selection is applied, so stale work cannot
            // override this click.
            ViewUtils4.dispose(holder.pendingJob)
            holder.applySelection()
            // With solo disabled, the panel is hidden and the handler stops. Otherwise it opens
            // the panel as "solo_new" or "solo", depending on isNewSolo.
            if (!holder.isSoloEnabled) {
                holder.lifecycleHelper.showPanel(false)
                return
            }
            if (holder.isNewSolo()) {
                holder.lifecycleHelper.openPanel("solo_new", null)
            } else {
                holder.lifecycleHelper.openPanel("solo", null)
            }

        }

        @JvmStatic
        fun onClick341(listener: TargetClickListener, view: View) {
            val holder = listener.target as EffectItemHolder
            // selectedEffect is passed even when null. Nothing happens when editPreviewApi is
            // null.
            holder.editPreviewApi?.onEffectSelected(holder.selectedEffect, null)
        }

        @JvmStatic
        fun onClick342(listener: TargetClickListener, view: View) {
            // Stops early when no effect is selected. The local item keeps the effect after the
            // field is reset below.
            val item = (listener.target as EffectItemHolder).selectedEffect ?: return
            (listener.target as EffectItemHolder).effectPanel.let {
                // Sets the effect, removes the panel listener, then commits. Every call is skipped
                // when effectPanel is null.
                it?.setEffect(item)
                it?.setListener(null)
                it?.commit()
            }

            (listener.target as EffectItemHolder).avatarView?.let {
                (listener.target as EffectItemHolder).avatarView?.onClick(view)
            }
            (listener.target as EffectItemHolder).selectedEffect = null
            (listener.target as EffectItemHolder).selectedName = ""
            (listener.target as EffectItemHolder).selectedState.update(null)
        }

        @JvmStatic
        fun onClick343(listener: TargetClickListener, view: View) {
            // Opens the profile of the tapped rank entry. An entry without a user posts nothing.
            val eventBus = EventBus7.getInstance()
            val user = (listener.target as RankEntry).user
            if (user != null) {
                eventBus.post(UserProfileEvent(user.id).apply {
                    // The enigma info is read again from the target. The click position marks the
                    // source as the round summary.
                    setEnigmaOutside((listener.target as RankEntry).user?.enigmaInfo)
                    this.mClickUserPosition = "draw_guess_round_summary"
                })
            }

        }

        @JvmStatic
        fun onClick344(listener: TargetClickListener, view: View) {
            (listener.target as DrawGuessRoundSummaryDialog).closeDialog()
        }

        @JvmStatic
        fun onClick345(listener: TargetClickListener, view: View) {
            (listener.target as DrawGuessRoundSummaryDialog).closeDialog()
        }

        @JvmStatic
        fun onClick346(listener: TargetClickListener, view: View) {
            val eventBus = EventBus7.getInstance()
            // Posts a profile event for the current user only when both rankData and currUser
            // exist.
            val currUser = (listener.target as DrawGuessRoundSummaryDialog).rankData?.currUser
            if (currUser != null) {
                eventBus.post(UserProfileEvent(currUser.id).apply {
                    setEnigmaOutside((listener.target as DrawGuessRoundSummaryDialog).rankData?.currUser?.enigmaInfo)
                    this.mClickUserPosition = "draw_guess_round_summary"
                })
            }
        }

        @JvmStatic
        fun onClick347(listener: TargetClickListener, view: View) {
            // The start click is reported before the canvas is cleared and the round is confirmed.
            DrawGuessReporter.reportClick((listener.target as DrawGuessStartDialog).dataChannel, "start", "draw_and_guess", false)
            (listener.target as DrawGuessStartDialog).getCanvasView().clear()
            (listener.target as DrawGuessStartDialog).confirmStart()
            (listener.target as DrawGuessStartDialog).dataChannel?.let { dataChannel ->
                ChannelLookup.find(dataChannel, DrawGuessChannel::class.java)?.getJob()?.cancel()
            }
        }

        @JvmStatic
        fun onClick348(listener: TargetClickListener, view: View) {
            val holder = listener.target as ModeratorViewHolder
            holder.creationVmLazy?.let { moderatorInfo ->
                holder.avatarView?.putValue(ModeratorChannelKey::class.java, Trio(BroadcastDialogPage.MODERATOR_LIST, moderatorInfo, ModeratorListOptions(true, true)))
                val navigator = FragmentNavigator2.from(holder.itemView)
                // With a navigator, the service's permission sheet is shown. If that sheet is
                // null, nothing opens even though the value was stored.
                if (navigator != null) {
                    val moderatorPermissionSheet = ServiceLocator7.getService(IModeratorService::class.java).moderatorPermissionSheet
                    if (moderatorPermissionSheet != null) {
                        navigator.show(moderatorPermissionSheet, "moderator_permission_edit")
                    }
                } else {
                    // Without a navigator, the page switch is sent through the dialog-page channel
                    // instead.
                    holder.avatarView?.sendValue(BroadcastDialogPageChannel::class.java, BroadcastDialogPage.EDIT_MODERATOR_PERMISSION)
                }
            }
        }

        @JvmStatic
        fun onClick349(listener: TargetClickListener, view: View) {
            val holder = listener.target as ModeratorViewHolder
            // 点击举报
            val moderatorInfo = holder.creationVmLazy ?: return
            EventBus7.getInstance().post(UserProfileEvent(moderatorInfo.userId).apply {
                this.mSource = "multi_guest_panel"
                this.clickModule = "moderator_setting"
                this.mReportType = "report_user"
            })
        }

        @JvmStatic
        fun onClick35(listener: TargetClickListener, view: View) {
            // Swaps the countdown preview for the running view. The pause background is removed,
            // the title, content, big digits and change icon are hidden, and the countdown view is
            // shown.
            val countDownViewHolder = listener.target as CountDownViewHolder
            countDownViewHolder.getPauseViewFromXml().setBackground(null)
            ViewHider2.hide(countDownViewHolder.getCountDownTitleFromXml())
            ViewHider2.hide(countDownViewHolder.getCountDownContentFromXml())
            ViewHider2.hide(countDownViewHolder.getCountDownBigFromXml())
            ViewHider2.hide(countDownViewHolder.getChangeIconFromXml())
            ViewVisibility.setVisibility(0, countDownViewHolder.getCountDownViewFromXml())
        }



    }

}
