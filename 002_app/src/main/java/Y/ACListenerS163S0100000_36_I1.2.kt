/*
 * Click handlers that all share one mutable target field: each static companion function takes the
 * listener and the clicked View, casts target to the one type it expects, and passes the click on
 * to that object or to its view model, callbacks or event buses. Target must hold an instance of
 * the expected type before a handler runs, or the cast throws (a null target fails too, since
 * every cast is to a non-null type). Handlers re-read target instead of caching it, so they act on
 * whatever it holds at that moment. Many are one-line delegations, while the effect list, photo
 * bar, preview range and lyrics handlers add their own selection, tracking and filtering steps.
 */
package Y

import android.view.View
import app.ui.CountDownSelectScene
import app.ui.CreativeDraftHelper
import app.ui.EditCallback
import app.ui.EditCallback2
import app.ui.EffectData
import app.ui.EffectPanelView3
import app.ui.EffectViewHolder
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.FileUtils4
import app.ui.FragmentNavigator
import app.ui.HintTip
import app.ui.ItemGroup
import app.ui.LifecycleHelper
import app.ui.LogConfig5
import app.ui.Logger11
import Y.LyricLine
import app.ui.LyricsBarView
import app.ui.LyricsEditPanel
import app.ui.LyricsItemView
import app.ui.LyricsMode
import app.ui.LyricsSaveResult
import app.ui.LyricsUiState
import app.ui.MixEditingTrack
import app.ui.ModelEventBus
import app.ui.NavigationTarget
import app.ui.PanelConfig8
import app.ui.PanelShowType
import app.ui.PhotoBarScene
import app.ui.PhotoBarTracker
import app.ui.PhotoItemViewHolder
import app.ui.PollStickerEditor
import app.ui.PreviewRangeMapper
import app.ui.SavePreviewAction
import app.ui.SelectionPanel
import app.ui.TeleprompterActions
import app.ui.TipPopup
import app.ui.ToastBuilder
import app.ui.ToggleSettingItem
import app.ui.TurnOffPreviewAction
import app.ui.ViewUtils
import app.ui.VolumeSeekBarController
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.badge.EditProfileBadgeDialog
import com.ss.android.ugc.aweme.creative.model.CMPreviewInfo
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController
import com.ss.android.ugc.aweme.notification.cell.BioMentionListCell
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.aweme.shortvideo.model.VEEffectSelectOp
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.PublishDefaultPermissionFragment
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorFragment
import com.ss.android.ugc.aweme.tools.draft.adapter.viewholder.NewDraftViewHolder
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.text.b0
import udm.PreviewActionBus

class ACListenerS163S0100000_36_I1 : View.OnClickListener {
    /**
     * The object every handler acts on; since it is untyped, each handler's cast alone decides
     * which kind of object is valid for it.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onClearSelectionClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val panel = listener.target as SelectionPanel
            val overlay = panel.overlayView
            val state = overlay.selectionState
            if (state != null) {
                val iterator = (state.items as ArrayList<*>).iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    LifecycleHelper.of(state.owner).update()
                    throw NullPointerException()
                }
            }
            // The overlay is redrawn, then the panel's selected items are emptied and
            // updateSelection(false, null) is called, so the panel's state follows the now-empty
            // list.
            overlay.invalidate()
            panel.selectedItems.clear()
            panel.updateSelection(false, null)
        }

        @JvmStatic
        fun onConfirmSelectionClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as SelectionPanel).confirmSelection()
        }

        @JvmStatic
        fun onBadgeDialogCloseClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as EditProfileBadgeDialog).dismiss()
        }

        @JvmStatic
        fun onEditBarClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            // In mix-editing mode the click only opens the mix editing track's panel from the
            // bottom button and returns early, so neither edit callback fires and no click is
            // logged.
            if (CreativeDraftHelper.isMixEditing((listener.target as PhotoBarScene).getCreativeModel())) {
                val scene = listener.target as PhotoBarScene
                // The track comes from the delegated property at index 4 of delegatedProperties; a
                // null track turns the click into a no-op.
                val track = scene.mixEditingTrackDelegate.getValue(
                    scene,
                    PhotoBarScene.delegatedProperties[4]
                ) as MixEditingTrack?
                if (track != null) {
                    track.showPanel(PanelConfig8(true, false, PanelShowType.BOTTOM_BUTTON, false, false, 58))
                }
                return
            }
            val scene = listener.target as PhotoBarScene
            val delegate = scene.editCallback2Delegate
            val properties = PhotoBarScene.delegatedProperties
            // EditCallback2 (delegate index 3) takes precedence and is told onEditToggled(false);
            // only when it is null is EditCallback (index 2) asked onEditRequested(true).
            if (delegate.getValue(scene, properties[3]) != null) {
                val currentScene = listener.target as PhotoBarScene
                val callback = currentScene.editCallback2Delegate.getValue(currentScene, properties[3]) as EditCallback2?
                if (callback != null) {
                    callback.onEditToggled(false)
                }
            } else {
                val currentScene = listener.target as PhotoBarScene
                val callback = currentScene.editCallbackDelegate.getValue(currentScene, properties[2]) as EditCallback?
                if (callback != null) {
                    callback.onEditRequested(true)
                }
            }
            // The "tap" click is logged only on the non-mix-editing path, after whichever callback
            // ran.
            PhotoBarTracker.logClick((listener.target as PhotoBarScene).getCreativeModel(), "tap")
        }

        @JvmStatic
        fun onEffectPanelDismissClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            // The dismiss lambda is optional; when it is null the click is ignored.
            val onDismissRequested = (listener.target as EffectPanelView3).onDismissRequested
            if (onDismissRequested != null) {
                onDismissRequested.invoke()
            }
        }

        @JvmStatic
        fun onTipPopupClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            ViewUtils.dismissPopup(listener.target as TipPopup)
        }

        @JvmStatic
        fun onTipPopupButtonClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Does the same dismissal as onTipPopupClick, so either view closes the popup.
            ViewUtils.dismissPopup(listener.target as TipPopup)
        }

        /**
         * The three BioMention handlers differ only in the label passed to handleClick: head, name
         * or whole cell.
         */
        @JvmStatic
        fun onBioMentionHeadClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as BioMentionListCell).handleClick("click_head")
        }

        @JvmStatic
        fun onBioMentionNameClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as BioMentionListCell).handleClick("click_name")
        }

        @JvmStatic
        fun onBioMentionCellClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as BioMentionListCell).handleClick("click_cell")
        }

        @JvmStatic
        fun onEffectItemClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val holder = listener.target as EffectViewHolder
            val adapterPosition = holder.adapterPosition
            // -1 is RecyclerView's no-position value, for example while the holder is being
            // removed; such clicks are dropped entirely, including the final notifyDataSetChanged.
            if (adapterPosition != -1) {
                val adapter = holder.effectAdapter
                // 2: the selected item was clicked again and is deselected
                val clickType: Int
                // Otherwise clickType is 1 and the new item is selected only if its resDir exists
                // on disk, else the selection is cleared to -1 while clickType stays 1. Example:
                // with selectedPosition 3, a click on 3 gives -1 and type 2; a click on 5 with
                // resDir present gives 5 and type 1.
                if (adapter.selectedPosition == adapterPosition) {
                    adapter.selectedPosition = -1
                    clickType = 2
                } else {
                    if (FileUtils4.exists(ListProtector.get(adapter.effects, adapterPosition).resDir)) {
                        holder.effectAdapter.selectedPosition = adapterPosition
                    } else {
                        holder.effectAdapter.selectedPosition = -1
                    }
                    clickType = 1
                }
                val currentAdapter = holder.effectAdapter
                val clickListener = currentAdapter.clickListener
                if (clickListener != null) {
                    // The model is read again with holder.adapterPosition, while the fragment's
                    // own effect list below is indexed with the position saved at the start.
                    val model: EffectModel = ListProtector.get(currentAdapter.effects, holder.adapterPosition)
                    // Flagged models are posted to ModelEventBus with the edit context and skip
                    // both the select and deselect logic below.
                    if (model.isGoToCapCutEffect) {
                        val videoModel = clickListener.fragment.videoModel
                        ModelEventBus.post(videoModel!!.getEditContext(), model)
                    } else {
                        val fragment = clickListener.fragment
                        val videoModel = fragment.videoModel
                        val effect = ListProtector.get(fragment.getEffects(), adapterPosition)
                        if (clickType == 2) {
                            // Deselect path: only with a sticker controller and a downloaded
                            // effect is the oldest applied point popped from index 0 and an
                            // EffectData with opType 7, holding that point's index and uuid,
                            // posted to the effect track's operation; the hint text is reset
                            // whenever that condition holds, even with no points.
                            if (fragment.stickerController != null && EffectDownloadController.isDownloaded(effect)) {
                                if (!fragment.appliedPoints.isEmpty()) {
                                    val point = ListProtector.remove(fragment.appliedPoints, 0)
                                    val operation = videoModel!!.getEffectTrack().getOperation()
                                    val index = point.index
                                    val uuid = point.uuid
                                    val effectData = EffectData()
                                    effectData.opType = 7
                                    effectData.indexes = intArrayOf(index)
                                    effectData.uuids = arrayOf(uuid)
                                    operation.value = effectData
                                }
                                fragment.getHintView().text = fragment.getString(2131827305)
                            }
                        } else {
                            // Select path: the fragment marks the position first, then either
                            // applies the sticker now or defers the work.
                            fragment.selectEffect(adapterPosition)
                            if (fragment.stickerController != null && EffectDownloadController.isDownloaded(effect)) {
                                // The oldest recorded applied point, if any, is removed and passed
                                // with the model; null is passed when none are recorded.
                                videoModel!!.getStickerSelectOp().value = VEEffectSelectOp.selectSticker(
                                    model,
                                    if (!fragment.appliedPoints.isEmpty()) ListProtector.remove(fragment.appliedPoints, 0) else null
                                )
                                val hintData = videoModel.getHintTip()
                                val hint = model.hint
                                val hintTip = HintTip()
                                hintTip.text = hint ?: ""
                                // The effect's hint, or an empty string when it is null, is posted
                                // as a HintTip lasting 2000 ms.
                                hintTip.duration = 2000L
                                hintData.value = hintTip
                                fragment.getHintView().text = fragment.getString(2131827305)
                                // The newest point on the effect track (the last element) is
                                // appended to appliedPoints, which is consumed from index 0, so
                                // points leave in the order they were added; an empty track only
                                // logs an error.
                                val points = videoModel.getEffectTrack().getPoints()
                                if (!points.isEmpty()) {
                                    fragment.appliedPoints.add(ListProtector.get(points, points.size - 1))
                                } else {
                                    Logger11.e(LogConfig5.TAG, "add effect fail")
                                }
                            } else {
                                // Without a sticker controller or a downloaded effect, the work
                                // goes to applyWhenReady as an AwS432S0200000_36_I1 built from the
                                // fragment, the effect and 17.
                                fragment.applyWhenReady(AwS432S0200000_36_I1(fragment, effect, 17))
                            }
                        }
                    }
                }
                // Runs for every click with a valid position, so the whole list redraws its
                // selection state.
                holder.effectAdapter.notifyDataSetChanged()
            }
        }

        @JvmStatic
        fun onPermissionOptionClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as PublishDefaultPermissionFragment).onPermissionClick(view)
        }

        @JvmStatic
        fun onPreviewStartClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val model = (listener.target as PreviewRangeSelectorFragment).viewModel
            // A snapshot of the current state is posted before the start point goes out on
            // clickEvent; onPreviewEndClick follows the same order with endPoint on
            // clickEventView.
            model.stateEvent.postValue(model.getCurrentState().snapshot())
            model.clickEvent.postValue(model.getCurrentState().startPoint)
        }

        @JvmStatic
        fun onPreviewEndClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val model = (listener.target as PreviewRangeSelectorFragment).viewModel
            model.stateEvent.postValue(model.getCurrentState().snapshot())
            model.clickEventView.postValue(model.getCurrentState().endPoint)
        }

        @JvmStatic
        fun onPreviewSaveClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val model = (listener.target as PreviewRangeSelectorFragment).viewModel
            // The saved preview pairs the start point, mapped through PreviewRangeMapper, with the
            // current preview duration, and passes true as the third argument.
            val info = CMPreviewInfo(
                PreviewRangeMapper.toPreviewRange(model.getCurrentState().startPoint),
                model.getCurrentState().previewDuration,
                true
            )
            // The save action is dispatched before tracking, so it is sent even if building the
            // event parameters fails.
            PreviewActionBus.dispatch(SavePreviewAction(info))
            val taskInfo = model.getCurrentState().taskInfo
            // enter_from is null when the state has no task info and is passed to put as is;
            // preview_duration is sent as a string.
            val enterFrom = if (taskInfo != null) taskInfo.enterFrom else null
            val previewDuration = model.getCurrentState().previewDuration.toString()
            val eventParams = EventParams3()
            eventParams.put("enter_from", enterFrom)
            eventParams.put("preview_duration", previewDuration)
            EventTracker2.onEvent("preview_setting_pop_up_save_button_click", eventParams.map)
        }

        @JvmStatic
        fun onPreviewTurnOffClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val model = (listener.target as PreviewRangeSelectorFragment).viewModel
            // Dispatches the shared TurnOffPreviewAction object, then records the same enter_from
            // and preview_duration fields as save under its own event name.
            PreviewActionBus.dispatch(TurnOffPreviewAction)
            val taskInfo = model.getCurrentState().taskInfo
            val enterFrom = if (taskInfo != null) taskInfo.enterFrom else null
            val previewDuration = model.getCurrentState().previewDuration.toString()
            val eventParams = EventParams3()
            eventParams.put("enter_from", enterFrom)
            eventParams.put("preview_duration", previewDuration)
            EventTracker2.onEvent("preview_setting_pop_up_turnoff_button_click", eventParams.map)
        }

        @JvmStatic
        fun onPreviewCloseClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Close dispatches no preview action; it only tracks the click and then dismisses the
            // fragment through FragmentNavigator.
            val model = (listener.target as PreviewRangeSelectorFragment).viewModel
            val taskInfo = model.getCurrentState().taskInfo
            val enterFrom = if (taskInfo != null) taskInfo.enterFrom else null
            val previewDuration = model.getCurrentState().previewDuration.toString()
            val eventParams = EventParams3()
            eventParams.put("enter_from", enterFrom)
            eventParams.put("preview_duration", previewDuration)
            EventTracker2.onEvent("preview_setting_pop_up_close_button_click", eventParams.map)
            TuxSheet._pnsPageId
            FragmentNavigator.dismiss(listener.target as PreviewRangeSelectorFragment, NavigationTarget)
        }

        @JvmStatic
        fun onAnchorClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as AnchorPublishStruct).onClickAction.invoke()
        }

        /**
         * Both anchor handlers run the same onClickAction, so the anchor and its icon behave the
         * same.
         */
        @JvmStatic
        fun onAnchorIconClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as AnchorPublishStruct).onClickAction.invoke()
        }

        @JvmStatic
        fun onPollTitleClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val editor = listener.target as PollStickerEditor
            // Moves focus to the title edit text inside the editor's poll sticker view.
            editor.focusEditText(editor.pollStickerView.pollStickerTitleEditText)
        }

        @JvmStatic
        fun onLyricsCancelClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as LyricsEditPanel).onCancel.invoke()
        }

        @JvmStatic
        fun onCountDownThreeClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val scene = listener.target as CountDownSelectScene
            // Nothing happens when 3 is already the mode, so a repeat click neither sets the mode
            // again nor refreshes the option selection; onCountDownTenClick does the same for 10.
            if (scene.countDownMode != 3) {
                scene.setCountDownMode(3)
                (listener.target as CountDownSelectScene).updateOptionSelection(3)
            }
        }

        @JvmStatic
        fun onLyricsSaveClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            // The save icon's enabled state gates the whole save; with a disabled icon the click
            // does nothing, not even loadLines.
            if (!((listener.target as LyricsEditPanel).saveIcon.value as View).isEnabled) {
                return
            }
            (listener.target as LyricsEditPanel).loadLines()
            // loadLines runs before lyricLines is read, so the lines filtered below are the ones
            // present after it.
            val panel = listener.target as LyricsEditPanel
            val onTextChanged = panel.onTextChanged
            val itemId = panel.args.itemId
            val mode = panel.mode
            val lines = panel.lyricLines
            val nonBlankLines = ArrayList<LyricLine>()
            // Lines for which b0.LJJJJIZL reports true are dropped and the rest keep their order;
            // the result carries itemId, mode, the kept lines and the full text to onTextChanged.
            for (line in lines) {
                if (!b0.LJJJJIZL(line.text)) {
                    nonBlankLines.add(line)
                }
            }
            val text = (listener.target as LyricsEditPanel).text
            onTextChanged.invoke(LyricsSaveResult(itemId, mode, nonBlankLines, text))
        }

        @JvmStatic
        fun onLyricsModeClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            // With no lyrics in args, LYRICS mode cannot be chosen and a toast built from the edit
            // text is shown instead.
            if ((listener.target as LyricsEditPanel).args.lyrics.isEmpty()) {
                val toast = ToastBuilder((listener.target as LyricsEditPanel).getEditText())
                toast.text(2131828621)
                toast.show()
            } else {
                val panel = listener.target as LyricsEditPanel
                val lyricsMode = LyricsMode.LYRICS
                // The mode switches only when it differs: loadLines runs while the old mode is
                // still set, then mode changes and refreshMode redraws the panel.
                if (panel.mode != lyricsMode) {
                    panel.loadLines()
                    panel.mode = lyricsMode
                    panel.refreshMode()
                    return
                }
            }
        }

        @JvmStatic
        fun onScriptModeClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val panel = listener.target as LyricsEditPanel
            val scriptMode = LyricsMode.SCRIPT
            // Unlike LYRICS, SCRIPT mode does not check args.lyrics, so the switch is allowed even
            // with no lyrics.
            if (panel.mode != scriptMode) {
                panel.loadLines()
                panel.mode = scriptMode
                panel.refreshMode()
            }
        }

        @JvmStatic
        fun onLyricsItemClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as LyricsItemView).callback.onItemClick()
        }

        @JvmStatic
        fun onLyricsEditClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val bar = listener.target as LyricsBarView
            // Edit is forwarded only when the lyrics state is not loading and the bar has lyric
            // text; the state data must be LyricsUiState and the actions TeleprompterActions, or
            // the casts throw.
            if (!(bar.getLyricsState().data as LyricsUiState).loadState.isLoading && bar.hasLyricText()) {
                (bar.getActions() as TeleprompterActions).onEditClick.invoke()
            }
        }

        @JvmStatic
        fun onLyricsCloseClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            ((listener.target as LyricsBarView).getActions() as TeleprompterActions).onCloseClick.invoke()
        }

        @JvmStatic
        fun onPhotoItemClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val holder = listener.target as PhotoItemViewHolder
            val info = holder.modificationInfo
            // Clicks on a holder without modificationInfo are ignored; otherwise the listener gets
            // a (groupIndex, bindingAdapterPosition) pair, and the position is not checked against
            // -1 here.
            if (info != null) {
                val clickListener = holder.itemClickListener
                val groupIndex = holder.groupIndex
                val position: Int = holder.bindingAdapterPosition
                clickListener.onItemClick(Pair(groupIndex, position), info)
            }
        }

        @JvmStatic
        fun onItemGroupClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as ItemGroup).handleClick()
        }

        @JvmStatic
        fun onVolumeButtonClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as VolumeSeekBarController).onButtonClick()
        }

        /**
         * Button and icon both call onButtonClick, so they act the same.
         */
        @JvmStatic
        fun onVolumeIconClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            (listener.target as VolumeSeekBarController).onButtonClick()
        }

        @JvmStatic
        fun onCountDownTenClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val scene = listener.target as CountDownSelectScene
            if (scene.countDownMode != 10) {
                scene.setCountDownMode(10)
                (listener.target as CountDownSelectScene).updateOptionSelection(10)
            }
        }

        @JvmStatic
        fun onToggleItemClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val item = listener.target as ToggleSettingItem
            val onToggle = item.onToggle
            if (onToggle != null) {
                val button = item.toggleButton
                // Passes the inverse of the current checked state, so the callback gets the
                // requested new value; a missing toggleButton counts as unchecked, which gives
                // true.
                onToggle.invoke(!(if (button != null) button.isChecked else false))
            }
        }

        @JvmStatic
        fun onDraftCheckClick(listener: ACListenerS163S0100000_36_I1, view: View) {
            val holder = listener.target as NewDraftViewHolder
            // The checkbox is set to the opposite of the draft item's selected flag, not of its
            // own state, and that new value is then reported with false as the third argument; a
            // null draftItem or checkBox makes !! throw.
            holder.checkBox!!.isChecked = !holder.draftItem!!.selected
            val currentHolder = listener.target as NewDraftViewHolder
            currentHolder.selectionListener.onDraftChecked(
                currentHolder.draftItem,
                currentHolder.checkBox!!.isChecked,
                false
            )
        }
    }
}
