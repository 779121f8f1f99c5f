/*
 * Static click handlers for music picking, beauty, mix, text-input, dialog and panel views, each
 * taking a ClickListener and the clicked view. Each handler casts the listener's shared target
 * field to the one type it expects and calls into that object, its listeners or its view models.
 * The target has to be set to an object of that type before the handler runs, or the cast throws
 * ClassCastException. Some handlers also touch state outside the target, such as
 * TextInputPanel.savedText, the default EventBus and event logging.
 */
package Y

import X.ActionCell
import X.ActionItem
import X.ActivityStack
import X.AddYoursPanel
import X.AppUtils
import X.BeautyPanelView
import X.BeautySwitchDialogListener
import X.BeautySwitchItem
import X.BeautySwitchView
import X.BottomPanel
import X.CallDescriptor
import X.CancelableView
import X.ClickForwardingView
import X.ClosableView
import X.ConfirmDialogBuilder
import X.ConfirmView
import X.ConfirmationDialog
import X.ContextToast
import X.DialogHelper
import X.EventLogger
import X.EventParamsBuilder
import X.GroupIdProvider
import X.InfoDialog
import X.ItemView
import X.LoginLauncher
import X.MixEditCell
import X.MixEditPanel
import X.MusicCollectEvent
import X.MusicPageSource
import X.MusicSelectedEvent
import X.PanelAnimator
import X.PanelEvents
import X.PromptView
import X.ScreenUtils
import X.StringBuilderPool
import X.TextAccess
import X.TextEditPanel
import X.TextInputPanel
import X.ToastBuilder
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.choosemusic.view.ChooseMusicSelectView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.addfeed.AddFeedToMixListCell
import com.ss.android.ugc.aweme.mix.addfeed.viewmodel.GetMixListViewModel
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.tools.beauty.impl.view.InternalBeautyPanel
import com.ss.android.ugc.tiktok.tns.commentsafety.creator.commentfilter.toolkit.keywords.CommentFilterKeywordsPageV2
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

// Click listener whose handlers act on the object held in [target].
class ClickListener : View.OnClickListener {
    /**
     * The object the handlers act on. It is untyped, so a wrong type shows up only as a
     * ClassCastException when a handler casts it.
     */
    @JvmField
    var target: Any? = null

    companion object {

        // Toggles the collected state of the selected music, or asks the user to log in.
        @JvmStatic
        fun onCollectClick(listener: ClickListener, view: View?) {
            val selectView = listener.target as ChooseMusicSelectView
            val model = selectView.LLJLLIL
            // With no model selected the click does nothing, not even the login prompt.
            if (model != null) {
                val context = selectView.LLJJJJLIIL
                context?.getString(2131835249)
                // The logged-in check picks the branch: logged-out users fall through to the login
                // launch at the end.
                val login = ServiceManager.get().getService(IAccountService::class.java).LJIIJJI().isLogin()
                val emptyGroupId = ""
                if (login) {
                    // The flag is read before the value is toggled further down. For example,
                    // value 1 gives collected = true, CollectionType.COLLECTED and a follow_type
                    // event, and then 0 is posted. Any other value, including null, takes the
                    // not-collected path.
                    val value = selectView.LLJJLIIIJLLLLLLLZ!!.q53().value as Int?
                    val collected: Boolean
                    val type: MusicModel.CollectionType
                    if (value != null && value == 1) {
                        collected = true
                        type = MusicModel.CollectionType.COLLECTED
                    } else {
                        collected = false
                        type = MusicModel.CollectionType.NOT_COLLECTED
                    }
                    model.setCollectionType(type)
                    val callback = selectView.LLJJL
                    // Without a callback the collect event and the favourite_song log are skipped,
                    // but the value toggle and the toast below still happen.
                    if (callback != null) {
                        callback.fragment.LLJJIII.LLI(
                            MusicCollectEvent(if (collected) "follow_type" else "unfollow_type", -1, -1, model)
                        )
                        val fragment = callback.fragment
                        // Only a collect logs favourite_song. Its enter_from takes the second
                        // '_'-separated part of MusicPageSource.value, so "a_b_c" gives
                        // "change_music_page_b". A value with no '_' has no index 1, and the
                        // lookup throws.
                        if (collected) {
                            // Same result as Java's String.split, which drops trailing empty parts.
                            val enterFrom = StringBuilderPool.release(
                                StringBuilderPool.obtain().append("change_music_page").append("_")
                                    .append(MusicPageSource.value.split("_").dropLastWhile { it.isEmpty() }[1])
                            )
                            // The log id falls back to an empty string when the model has no log
                            // data.
                            val musicLogId = if (model.getLogPb() != null) model.getLogPb().getImprId() else ""
                            val params = EventParamsBuilder()
                            params.put("creation_id", fragment.LLLF)
                            params.put("enter_from", enterFrom)
                            params.put("enter_method", "change_music_bar")
                            params.put("shoot_way", fragment.LLLFZ)
                            params.put("music_id", model.getMusicId())
                            params.put("content_source", fragment.LLLFF)
                            params.put("content_type", fragment.LLLFFI)
                            params.put("music_log_id", musicLogId)
                            // A meme song reports 1 and its style. Any other music, or a null
                            // music, reports 0 and an empty style.
                            if (model.getMusic() != null && model.getMusic().isMemeSong()) {
                                params.putInt(1, "is_meme_song")
                                params.putValue("meme_song_style", model.getMusic().getMemeSongStyle())
                            } else {
                                params.putInt(0, "is_meme_song")
                                params.putValue("meme_song_style", "")
                            }
                            // currentGroupId() is called twice, and emptyGroupId is used when the
                            // first call returns null.
                            params.putValue(
                                "group_id",
                                if (GroupIdProvider.currentGroupId() != null) GroupIdProvider.currentGroupId() else emptyGroupId
                            )
                            EventLogger.onEvent("favourite_song", params.params)
                        }
                    }
                    // The value flips between 1 and 0, and null or any other value becomes 1. It
                    // is read again here rather than reusing the earlier read.
                    val data = selectView.LLJJLIIIJLLLLLLLZ!!.q53()
                    val current = selectView.LLJJLIIIJLLLLLLLZ!!.q53().value as Int?
                    data.postValue(if (current == null || current != 1) 1 else 0)
                    // The toast is chosen from the value read before the toggle, and each branch
                    // returns so only one toast shows.
                    if (collected) {
                        val toast = ToastBuilder(selectView.LLJJJIL)
                        toast.setText(2131829288)
                        toast.show()
                        return
                    }
                    val toast = ToastBuilder(selectView.LLJJJIL)
                    toast.setText(R.string.fa7)
                    toast.show()
                    return
                }
                // This runs only when the user is logged out, and it opens login from the top
                // activity.
                LoginLauncher.launch(ActivityStack.topActivity(), "")
            }
        }

        // Uses the selected music when the selection is ready, else shows a hint.
        @JvmStatic
        fun onUseMusicClick(listener: ClickListener, view: View?) {
            val viewModel = (listener.target as ChooseMusicSelectView).LLJJLIIIJLLLLLLLZ
            // The o53() value acts as a gate: only true goes on, and false or null shows the hint
            // toast at the end.
            if (viewModel!!.o53().value == true) {
                val selectView = listener.target as ChooseMusicSelectView
                val model = selectView.LLJLLIL
                if (model != null) {
                    // LIZIZ() runs and t53() is posted false before the callback gets the model.
                    selectView.LIZIZ()
                    selectView.LLJJLIIIJLLLLLLLZ!!.t53().postValue(false)
                    val callback = selectView.LLJJL
                    if (callback != null) {
                        callback.useMusic(model)
                    }
                }
                // MusicSelectedEvent is posted whenever the gate passes, even when no model is
                // selected.
                EventBus.getDefault().post(MusicSelectedEvent())
                return
            }
            val toast = ContextToast((listener.target as ChooseMusicSelectView).LLJJJJLIIL)
            toast.setMessage(2131830425)
            toast.show()
        }

        @JvmStatic
        fun onCloseClick(listener: ClickListener, view: View?) {
            // The click is ignored when no close listener is registered.
            val closeListener = (listener.target as ClosableView).closeListener
            if (closeListener != null) {
                closeListener.onClose()
            }
        }

        @JvmStatic
        fun onTextEditOutsideClick(listener: ClickListener, view: View?) {
            (listener.target as TextEditPanel).close()
        }

        // Shows a confirm dialog while beauty is off, else runs the switch callback.
        @JvmStatic
        fun onBeautySwitchClick(listener: ClickListener, view: View?) {
            // The beauty-off branch notifies the disabled-click listener first, then builds the
            // confirm dialog.
            if (!(listener.target as BeautySwitchView).controller.isBeautyOn()) {
                val switchListener = (listener.target as BeautySwitchView).controller.switchListener
                if (switchListener != null) {
                    switchListener.onDisabledClicked()
                }
                val switchView = listener.target as BeautySwitchView
                val context = switchView.hostContext
                // The builder only carries the context, the texts and the listener. The dialog
                // itself is built by hand below from the builder's fields.
                val builder = ConfirmDialogBuilder()
                builder.context = context
                builder.title = context.getString(2131827645)
                builder.message = context.getString(2131827642)
                builder.rightText = context.getString(2131827643)
                builder.leftText = context.getString(2131827644)
                builder.listener = BeautySwitchDialogListener(switchView)
                val dialogContext = builder.context
                // With a null context no dialog is shown, but the dialog-show report and
                // onConfirmDialogShown below still run.
                if (dialogContext != null) {
                    val contentView = AppUtils.inflate(R.layout.acf, AppUtils.layoutInflater(dialogContext), null)
                    val titleView = contentView.findViewById<TextView>(R.id.tv_title)
                    val messageView = contentView.findViewById<TextView>(R.id.tv_content)
                    val leftView = contentView.findViewById<TextView>(R.id.tv_left)
                    val rightView = contentView.findViewById<TextView>(R.id.tv_right)
                    // The dialog cannot be dismissed by back or an outside touch, so only the two
                    // buttons close it. Its window is sized after show().
                    val dialog: Dialog = AlertDialog.Builder(dialogContext).setCancelable(false).setView(contentView).show()
                    val window = dialog.window
                    if (window != null) {
                        // The width is the screen width minus dpToPx(80) truncated by toInt. For
                        // example, a 1080 screen and 240.7 give 840, and the height is kept as is.
                        window.setLayout(
                            ScreenUtils.screenWidth(dialogContext) - ScreenUtils.dpToPx(80.0f, dialogContext).toInt(),
                            window.attributes.height
                        )
                    }
                    titleView.setText(builder.title)
                    messageView.setText(builder.message)
                    leftView.setText(builder.leftText)
                    rightView.setText(builder.rightText)
                    // Each button gets its own TwoTargetClickListener over the same dialog and
                    // builder, told apart only by the int passed.
                    AppUtils.setOnClickListenerSafely(leftView, TwoTargetClickListener(dialog, builder, 16))
                    AppUtils.setOnClickListenerSafely(rightView, TwoTargetClickListener(dialog, builder, 17))
                }
                val controller = switchView.controller
                val state = controller.state
                controller.reporter.reportDialogShow()
                val stateListener = state.listener
                if (stateListener != null) {
                    stateListener.onConfirmDialogShown()
                }
            } else {
                // When beauty is on, the configured onSwitchClick runs if present, and otherwise
                // the click does nothing.
                val onSwitchClick = (listener.target as BeautySwitchView).config.options.onSwitchClick
                if (onSwitchClick != null) {
                    onSwitchClick.invoke()
                    return
                }
            }
        }

        @JvmStatic
        fun onBeautySwitchToggle(listener: ClickListener, view: View?) {
            (listener.target as BeautySwitchItem).owner.reporter.reportClick()
            // The click is reported before the switch flips.
            val switchView = (listener.target as BeautySwitchItem).switchView
            switchView.setChecked(!switchView.checked)
            val item = listener.target as BeautySwitchItem
            val owner = item.owner
            // The checked state is read after the flip, so false becomes true and
            // onSwitchChanged(true) is sent.
            val checked = item.switchView.checked
            val stateListener = owner.state.listener
            if (stateListener != null) {
                stateListener.onSwitchChanged(checked)
            }
        }

        @JvmStatic
        fun onBeautyResetClick(listener: ClickListener, view: View?) {
            // A pending beauty value, if any, is applied before the panel UI is reset.
            val panel = listener.target as BeautyPanelView
            val beauty = panel.pendingBeauty
            if (beauty != null) {
                panel.applyBeauty(beauty)
            }
            val resetPanel = listener.target as BeautyPanelView
            // Visibility 0 is View.VISIBLE, so the content is shown again.
            AppUtils.setVisibility(resetPanel.contentView, 0)
            resetPanel.adapter.notifyDataSetChanged()
            resetPanel.setResetEnabled(true)
            // The panel is marked unmodified and the current category is reselected, so the reset
            // view matches the adapter refresh above.
            resetPanel.isModified = false
            resetPanel.selectCategory(resetPanel.currentCategory)
            val state = resetPanel.controller.state
            if (state != null) {
                val stateListener = state.listener
                if (stateListener != null) {
                    // The saved lastValue goes to onRestore and is then cleared, so a second reset
                    // sends null.
                    stateListener.onRestore(state.lastValue)
                }
                state.lastValue = null
            }
            // The reset listener runs last, after the panel and state are restored, and it runs
            // even when the state is null.
            val resetListener = (listener.target as BeautyPanelView).controller.resetListener
            if (resetListener != null) {
                resetListener.onReset()
            }
        }

        @JvmStatic
        fun onBeautyToggleClick(listener: ClickListener, view: View?) {
            (listener.target as BeautyPanelView).controller.reporter.reportClick()
            val panel = listener.target as BeautyPanelView
            // The click is reported before currentState() is read, so onToggle gets the reporter's
            // state after that report.
            panel.onToggle(panel.controller.reporter.currentState())
        }

        /**
         * The panel hides itself, then Jf() is called on its LLJILLL field.
         */
        @JvmStatic
        fun onBeautyPanelHideClick(listener: ClickListener, view: View?) {
            (listener.target as InternalBeautyPanel).hide()
            (listener.target as InternalBeautyPanel).LLJILLL.Jf()
        }

        @JvmStatic
        fun onItemViewClick(listener: ClickListener, view: View?) {
            val itemClickListener = (listener.target as ItemView).itemClickListener
            if (itemClickListener != null) {
                // The item click listener gets the clicked view, 0, and null for the other two
                // arguments.
                itemClickListener.onItemClick(null, view, null, 0)
            }
        }

        // Opens the mix picker for the video held by the fragment's view model.
        @JvmStatic
        fun onAddToMixClick(listener: ClickListener, view: View?) {
            // Nothing happens when the view or its context is null.
            if (view != null) {
                val context = view.context
                if (context != null) {
                    val cell = listener.target as AddFeedToMixListCell
                    val bundle = Bundle()
                    // The aweme is put into the bundle only when the view model and its aweme are
                    // both present, and the bundle stays empty otherwise.
                    val viewModel = cell.getFragmentViewModel(GetMixListViewModel::class.java, null) as GetMixListViewModel?
                    if (viewModel != null) {
                        val aweme = viewModel.LLJJIJIIJIL
                        if (aweme != null) {
                            AppUtils.putAweme(bundle, "key_mix_add_aweme_info", aweme)
                        }
                    }
                    // The view model is fetched again for each value, and a missing view model or
                    // field falls back to an empty string for mixId and enterFrom.
                    val service = ServiceManager.get().getService(IMixFeedService::class.java)
                    val mixViewModel = cell.getFragmentViewModel(GetMixListViewModel::class.java, null) as GetMixListViewModel?
                    val mixId = mixViewModel?.LLJJIJIL ?: ""
                    val sourceViewModel = cell.getFragmentViewModel(GetMixListViewModel::class.java, null) as GetMixListViewModel?
                    val enterFrom = sourceViewModel?.LLJJJ ?: ""
                    // The service is given the context, the bundle, 3, the mix id and enterFrom.
                    service.LJJI(context, bundle, 3, mixId, enterFrom)
                }
            }
        }

        @JvmStatic
        fun onMixPanelCloseClick(listener: ClickListener, view: View?) {
            val panel = listener.target as MixEditPanel
            // The mix panel's view model closes the panel with false and a null second argument.
            panel.panelViewModel.closePanel(false, null)
        }

        /**
         * The current item must be an ActionItem, whose stored action is invoked with its result
         * discarded.
         */
        @JvmStatic
        fun onActionCellClick(listener: ClickListener, view: View?) {
            ((listener.target as ActionCell).currentItem() as ActionItem).action.invoke()
        }

        /**
         * The icon click does the same as the cell click.
         */
        @JvmStatic
        fun onActionCellIconClick(listener: ClickListener, view: View?) {
            ((listener.target as ActionCell).currentItem() as ActionItem).action.invoke()
        }

        @JvmStatic
        fun onTextEditDoneClick(listener: ClickListener, view: View?) {
            (listener.target as TextEditPanel).close()
        }

        @JvmStatic
        fun onKeywordClearClick(listener: ClickListener, view: View?) {
            // The keyword field is cleared only when it exists.
            val keywordView = (listener.target as CommentFilterKeywordsPageV2).LLJJIJIIJIL
            if (keywordView != null) {
                keywordView.setText("")
            }
        }

        /**
         * The panel shows through PanelAnimator, and nothing happens when there is no panel view.
         */
        @JvmStatic
        fun onTextInputShowClick(listener: ClickListener, view: View?) {
            val panelView = (listener.target as TextInputPanel).panelView
            if (panelView != null) {
                PanelAnimator.show(panelView)
            }
        }

        /**
         * The panel hides through PanelAnimator, and nothing happens when there is no panel view.
         */
        @JvmStatic
        fun onTextInputHideClick(listener: ClickListener, view: View?) {
            val panelView = (listener.target as TextInputPanel).panelView
            if (panelView != null) {
                PanelAnimator.hide(panelView)
            }
        }

        // Keeps the entered text, then hides the input panel.
        @JvmStatic
        fun onTextInputSaveClick(listener: ClickListener, view: View?) {
            val inputView = (listener.target as TextInputPanel).inputView
            // A missing input view or a null editable both give an empty string, so savedText is
            // never set to null here.
            val text = if (inputView == null) {
                ""
            } else {
                // The text is read through TextAccess.getEditable with a CallDescriptor rather
                // than directly from the view.
                TextAccess.getEditable(
                    inputView,
                    CallDescriptor(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlYpjLkiKI8Y0JxLnEAF6d3wJvPFgpGBKRB+t3wzLt4gLiDtpzw5KuHtKMxUwFmt2//eK7cViDQ+1NGx5L2fg+QgwL+OKC8SRcGYKEsLR4gA==",
                        null
                    )
                )?.toString() ?: ""
            }
            // savedText is set on the class, not the instance, so it is shared by every
            // TextInputPanel.
            TextInputPanel.savedText = text
            val panelView = (listener.target as TextInputPanel).panelView
            // The panel hides only after the text is stored.
            if (panelView != null) {
                PanelAnimator.hide(panelView)
            }
        }

        @JvmStatic
        fun onTextInputClearClick(listener: ClickListener, view: View?) {
            // The view is cleared only when it exists, but the stored text is reset either way.
            val inputView = (listener.target as TextInputPanel).inputView
            if (inputView != null) {
                inputView.setText("")
            }
            TextInputPanel.savedText = ""
        }

        @JvmStatic
        fun onPromptActionClick(listener: ClickListener, view: View?) {
            (listener.target as PromptView).onAction()
        }

        /**
         * Dismisses the info dialog, then hands it to DialogHelper.afterDismiss.
         */
        @JvmStatic
        fun onInfoDialogCloseClick(listener: ClickListener, view: View?) {
            val dialog = listener.target as InfoDialog
            dialog.dismiss()
            DialogHelper.afterDismiss(dialog)
        }

        @JvmStatic
        fun onMixEditBackClick(listener: ClickListener, view: View?) {
            // The click is ignored when the cell has no host. Otherwise the host's panel view
            // model goes back one step.
            val host = (listener.target as MixEditCell).host
            if (host != null) {
                host.panelViewModel.goBack()
            }
        }

        /**
         * The clicked view is passed on unchanged to the forwarding view's listener, if it has
         * one.
         */
        @JvmStatic
        fun forwardRootClick(listener: ClickListener, view: View?) {
            val clickListener = (listener.target as ClickForwardingView).clickListener
            if (clickListener != null) {
                clickListener.onClick(view)
            }
        }

        /**
         * This does the same as forwardRootClick, so a root click and a child click reach the same
         * listener.
         */
        @JvmStatic
        fun forwardChildClick(listener: ClickListener, view: View?) {
            val clickListener = (listener.target as ClickForwardingView).clickListener
            if (clickListener != null) {
                clickListener.onClick(view)
            }
        }

        /**
         * The close button, the done button and an outside click all call close() on the text edit
         * panel.
         */
        @JvmStatic
        fun onTextEditCloseClick(listener: ClickListener, view: View?) {
            (listener.target as TextEditPanel).close()
        }

        /**
         * Cancels the target view.
         */
        @JvmStatic
        fun onCancelClick(listener: ClickListener, view: View?) {
            (listener.target as CancelableView).cancel()
        }

        /**
         * The target must be a Function0. It is invoked with its result discarded, and the three
         * handlers below do the same.
         */
        @JvmStatic
        fun invokeOnClick(listener: ClickListener, view: View?) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun invokeOnIconClick(listener: ClickListener, view: View?) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun invokeOnTextClick(listener: ClickListener, view: View?) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun invokeOnButtonClick(listener: ClickListener, view: View?) {
            (listener.target as Function0<*>).invoke()
        }

        /**
         * The click is ignored when no confirm listener is set.
         */
        @JvmStatic
        fun onConfirmViewClick(listener: ClickListener, view: View?) {
            val confirmListener = (listener.target as ConfirmView).confirmListener
            if (confirmListener != null) {
                confirmListener.onConfirm()
            }
        }

        @JvmStatic
        fun onConfirmationNegativeClick(listener: ClickListener, view: View?) {
            // The callback runs while the dialog is still showing, before the dismiss.
            val callback = (listener.target as ConfirmationDialog).callback
            if (callback != null) {
                callback.onNegative()
            }
            // The dialog is dismissed and passed to afterDismiss even when there is no callback.
            val dialog: Dialog = listener.target as ConfirmationDialog
            dialog.dismiss()
            DialogHelper.afterDismiss(dialog)
        }

        /**
         * This mirrors the negative handler, with onPositive called before the dismiss.
         */
        @JvmStatic
        fun onConfirmationPositiveClick(listener: ClickListener, view: View?) {
            val callback = (listener.target as ConfirmationDialog).callback
            if (callback != null) {
                callback.onPositive()
            }
            val dialog: Dialog = listener.target as ConfirmationDialog
            dialog.dismiss()
            DialogHelper.afterDismiss(dialog)
        }

        @JvmStatic
        fun submitAddYoursFromButton(listener: ClickListener, view: View?) {
            // Submits the sticker view's content edit text.
            val panel = listener.target as AddYoursPanel
            panel.submit(panel.getAddYoursStickerView().getContentEditText())
        }

        @JvmStatic
        fun submitAddYoursFromKeyboard(listener: ClickListener, view: View?) {
            // The keyboard action submits exactly as the button does.
            val panel = listener.target as AddYoursPanel
            panel.submit(panel.getAddYoursStickerView().getContentEditText())
        }

        @JvmStatic
        fun onBottomPanelHideClick(listener: ClickListener, view: View?) {
            (listener.target as BottomPanel).hide()
            // The listener is told only after hide() has run.
            val panelListener = (listener.target as BottomPanel).listener
            if (panelListener != null) {
                panelListener.onHidden()
            }
            // The close is reported on every click, whether or not a listener is set.
            PanelEvents.reportClose()
        }

        // Switches to the next text alignment and reports the change.
        @JvmStatic
        fun onAlignmentClick(listener: ClickListener, view: View?) {
            val panel = listener.target as TextEditPanel
            // The next alignment is stored before the button and text view refresh, so both use
            // the new value.
            panel.alignment = panel.nextAlignment(panel.alignment)
            panel.refreshAlignmentButton()
            panel.textView.setAligin(panel.alignment)
            val editListener = panel.editListener
            if (editListener != null) {
                // The style change is reported with 0, the alignment's string form, "caption" or
                // "text" from isCaption, and two nulls.
                editListener.onTextStyleChanged(
                    0,
                    panel.alignment.toString(),
                    if (panel.isCaption) "caption" else "text",
                    null,
                    null
                )
            }
        }
    }
}
