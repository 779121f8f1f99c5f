/*
 * Static click handlers that each cast a listener's stored target to one expected component type
 * and forward the click to it. The forwarding takes several forms: dismissing a dialog or sheet,
 * invoking a callback lambda held by a component, logging an analytics event, or changing
 * view-model state. The target is stored untyped, so a handler works only when the listener was
 * built with a target of the type that handler casts to; any other target makes the cast throw.
 * Several handlers drop the click first: on a repeated tap detected by ClickDebouncer, while a
 * panel is locked or animating, or when the component is already busy.
 */
package listeners

import app.ui.AccountPrivacy
import app.ui.ActionBarAssem
import app.ui.ActionBarCallbacks
import app.ui.ActionPanelAssem
import app.ui.ActionPanelCallbacks
import app.ui.ActionRowAssem
import app.ui.ActionRowCallbacks
import app.ui.BackClickEvent
import app.ui.BannerConfig3
import app.ui.BioEditService
import app.ui.CancelClickEvent
import app.ui.CancelPresenter
import app.ui.CancelReporter
import app.ui.ClickDebouncer
import app.ui.ClickTarget
import app.ui.CompletionCallbacks
import app.ui.CompletionDialogAssem
import app.ui.CompletionHeaderAssem
import app.ui.ConfirmClickEvent
import app.ui.ConfirmDialog
import app.ui.ConfirmPanelAssem
import app.ui.ConfirmPanelCallbacks
import app.ui.ConfirmPanelState
import app.ui.DialogMonitor
import app.ui.EffectPanelHost
import app.ui.EncodedText
import app.ui.EventLogger
import app.ui.EventParams
import app.ui.EventParamsBuilder
import app.ui.EventReporter
import app.ui.IoScheduler
import app.ui.ListHeaderAssem
import app.ui.LoadingButton
import app.ui.MainScheduler
import app.ui.MenuAssem
import app.ui.MenuCallbacks
import app.ui.NgoSearchHost
import app.ui.NgoSearchTracker
import app.ui.PauseInteractionsApi
import app.ui.PauseInteractionsState
import app.ui.PauseRequestFinallyAction
import app.ui.PauseUpdateConsumer
import app.ui.PrivacyClickType
import app.ui.PronounItem
import app.ui.ResourceAction
import app.ui.ResourceItem
import app.ui.ResourceViewHolder
import app.ui.SelectionController
import app.ui.SheetDismissHolder
import app.ui.TextProxy
import app.ui.VoiceChangeCallbacks
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bytedance.tux.sheet.sidesheet.TuxSideSheet
import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.PauseInteractionsPage
import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.vm.PauseInteractionsVM
import com.ss.android.ugc.gamora.editorpro.capabilities.portrait.cutout.chromakey.ChromaKeyTutorialDialogFragment
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePanel
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.powerlist.PronounCell
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui.ProfileEditPronounsSearchAndDisplayAssem
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.viewmodel.ProfileEditPronounsSearchAndDisplayViewModel
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioAssem
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioFragment
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragmentForExistingUsers
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptIntroduceFragmentForExistingUsers
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.text.b0

/**
 * Pairs a click target with an integer kind; both are JVM fields so Java callers can read them
 * without accessors.
 */
class ClickListener(target: ClickTarget, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * Held as Any? and mutable, so every handler below casts it back to the type it expects; a
     * null or differently typed value here makes that cast throw.
     */
    @JvmField
    var target: Any? = target

    companion object {

        @JvmStatic
        fun onDialogCancelClick(listener: ClickListener, view: View) {
            val presenter = listener.target as CancelPresenter
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closed; the callback is optional and the report still runs when none is set.
            presenter.dismiss()
            presenter.callback?.onCancel()
            CancelReporter.report()
        }

        @JvmStatic
        fun onDialogConfirmClick(listener: ClickListener, view: View) {
            val presenter = listener.target as CancelPresenter
            // Mirrors the cancel handler but calls onConfirm; both buttons end in the same
            // CancelReporter.report() call, so that report does not tell them apart.
            presenter.dismiss()
            presenter.callback?.onConfirm()
            CancelReporter.report()
        }

        @JvmStatic
        fun onSideSheetCloseClick(listener: ClickListener, view: View) {
            (listener.target as TuxSideSheet).dismiss()
        }

        @JvmStatic
        fun onNgoSearchCloseClick(listener: ClickListener, view: View) {
            val host = listener.target as NgoSearchHost
            // enterFrom and enterMethod are read before reset() runs, so nothing that reset()
            // clears can change what the close_search_bar event logs.
            val enterFrom = host.enterFrom
            val enterMethod = host.getEnterMethod()
            val params = EventParamsBuilder()
            params.put("enter_from", enterFrom)
            params.put("search_type", "ngo_list")
            params.put("user_id", NgoSearchTracker.getUserId())
            params.put("enter_method", enterMethod)
            EventLogger.log("close_search_bar", params.params)
            host.reset()
            host.closeSearchBar()
        }

        @JvmStatic
        fun onCompletionHeaderCompleteClick(listener: ClickListener, view: View) {
            val assem = listener.target as CompletionHeaderAssem
            (assem.getCallbacks() as CompletionCallbacks).onEvent.invoke("click_complete")
            (assem.getCallbacks() as CompletionCallbacks).onComplete.invoke()
        }

        @JvmStatic
        fun onActionRowPrimaryClick(listener: ClickListener, view: View) {
            ((listener.target as ActionRowAssem).getCallbacks() as ActionRowCallbacks).onPrimaryClick.invoke()
        }

        @JvmStatic
        fun onActionRowSecondaryClick(listener: ClickListener, view: View) {
            ((listener.target as ActionRowAssem).getCallbacks() as ActionRowCallbacks).onSecondaryClick.invoke()
        }

        @JvmStatic
        fun onActionRowTertiaryClick(listener: ClickListener, view: View) {
            ((listener.target as ActionRowAssem).getCallbacks() as ActionRowCallbacks).onTertiaryClick.invoke()
        }

        @JvmStatic
        fun onPanelConfirmClick(listener: ClickListener, view: View) {
            val panel = listener.target as ConfirmPanelAssem
            // A locked panel ignores the click before the debouncer is consulted; only a click
            // that passes both guards runs onConfirm and then tracks ConfirmClickEvent.
            if ((panel.getStateHolder().state as ConfirmPanelState).isLocked) {
                return
            }
            if (ClickDebouncer.isRepeatedClick(view)) {
                return
            }
            (panel.getCallbacks() as ConfirmPanelCallbacks).onConfirm.invoke()
            (panel.getCallbacks() as ConfirmPanelCallbacks).onTrack.invoke(ConfirmClickEvent.INSTANCE)
        }

        @JvmStatic
        fun onPanelCancelClick(listener: ClickListener, view: View) {
            val panel = listener.target as ConfirmPanelAssem
            (panel.getCallbacks() as ConfirmPanelCallbacks).onCancel.invoke()
            (panel.getCallbacks() as ConfirmPanelCallbacks).onTrack.invoke(CancelClickEvent.INSTANCE)
        }

        @JvmStatic
        fun onPanelCloseClick(listener: ClickListener, view: View) {
            ((listener.target as ConfirmPanelAssem).getCallbacks() as ConfirmPanelCallbacks).onClose.invoke()
        }

        @JvmStatic
        fun onPanelBackClick(listener: ClickListener, view: View) {
            ((listener.target as ConfirmPanelAssem).getCallbacks() as ConfirmPanelCallbacks).onTrack.invoke(BackClickEvent.INSTANCE)
        }

        @JvmStatic
        fun onActionPanelClick(listener: ClickListener, view: View) {
            ((listener.target as ActionPanelAssem).getCallbacks() as ActionPanelCallbacks).onAction.invoke()
        }

        @JvmStatic
        fun onBannerClick(listener: ClickListener, view: View) {
            (listener.target as BannerConfig3).clickListener?.onClick(view)
        }

        @JvmStatic
        fun onActionBarClick(listener: ClickListener, view: View) {
            ((listener.target as ActionBarAssem).getCallbacks() as ActionBarCallbacks).onAction.invoke()
        }

        @JvmStatic
        fun onMenuActionClick(listener: ClickListener, view: View) {
            ((listener.target as MenuAssem).getCallbacks() as MenuCallbacks).onAction.invoke()
        }

        @JvmStatic
        fun onMenuIconClick(listener: ClickListener, view: View) {
            // The menu icon and the label below share the same debounced path to openMenu(), so a
            // rapid double tap opens the menu once.
            if (ClickDebouncer.isRepeatedClick(view)) {
                return
            }
            (listener.target as MenuAssem).openMenu()
        }

        @JvmStatic
        fun onMenuLabelClick(listener: ClickListener, view: View) {
            if (ClickDebouncer.isRepeatedClick(view)) {
                return
            }
            (listener.target as MenuAssem).openMenu()
        }

        @JvmStatic
        fun onListHeaderClick(listener: ClickListener, view: View) {
            (listener.target as ListHeaderAssem).onHeaderClick()
        }

        @JvmStatic
        fun onCompletionDialogCompleteClick(listener: ClickListener, view: View) {
            val assem = listener.target as CompletionDialogAssem
            (assem.getCallbacks() as CompletionCallbacks).onEvent.invoke("click_complete")
            (assem.getCallbacks() as CompletionCallbacks).onComplete.invoke()
        }

        @JvmStatic
        fun onInvokeClick(listener: ClickListener, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onEffectPanelClick(listener: ClickListener, view: View) {
            (listener.target as EffectPanelHost).getController().handleClick()
        }

        @JvmStatic
        fun onResourceStatusClick(listener: ClickListener, view: View) {
            // Only status 3 or 4 triggers an action; a null holder item, a null status or any
            // other status value leaves the click without effect.
            val item: ResourceItem? = (listener.target as ResourceViewHolder).item
            if (item != null) {
                val status = item.status
                if (status != null) {
                    // 3: ready to use, 4: download needs a refresh
                    if (status == 3) {
                        val holder = listener.target as ResourceViewHolder
                        // The action receives Pair(category, bindingAdapterPosition) plus the
                        // item, so the listener can identify the row by its category and current
                        // adapter position.
                        holder.actionListener.onAction(Pair(holder.category, holder.bindingAdapterPosition), ResourceAction.USE,
                                holder.item)
                    } else if (status == 4) {
                        val holder = listener.target as ResourceViewHolder
                        holder.actionListener.onAction(Pair(holder.category, holder.bindingAdapterPosition),
                                ResourceAction.REFRESH_DOWNLOAD, holder.item)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun onResourceCollectClick(listener: ClickListener, view: View) {
            val holder = listener.target as ResourceViewHolder
            // Unlike the status handler, collect is sent whatever the item's status and even when
            // the item is null.
            holder.actionListener.onAction(Pair(holder.category, holder.bindingAdapterPosition), ResourceAction.COLLECT,
                    holder.item)
        }

        @JvmStatic
        fun onSheetDismissClick(listener: ClickListener, view: View) {
            (listener.target as SheetDismissHolder).dismiss?.invoke()
        }

        @JvmStatic
        fun onResourcePreviewClick(listener: ClickListener, view: View) {
            val holder = listener.target as ResourceViewHolder
            // Preview goes through the same action listener as use, refresh and collect, with the
            // same (category, position) key.
            holder.actionListener.onAction(Pair(holder.category, holder.bindingAdapterPosition), ResourceAction.PREVIEW,
                    holder.item)
        }

        @JvmStatic
        fun onSelectionClick(listener: ClickListener, view: View) {
            val controller = listener.target as SelectionController
            // While a selection is already in progress the click is ignored; otherwise the
            // controller re-selects its current state value.
            if (!controller.isSelecting) {
                controller.select(controller.state.current)
            }
        }

        @JvmStatic
        fun onChromaKeyTutorialCloseClick(listener: ClickListener, view: View) {
            (listener.target as ChromaKeyTutorialDialogFragment).dismiss()
        }

        @JvmStatic
        fun onVoiceChangeCloseClick(listener: ClickListener, view: View) {
            val panel = listener.target as SlideSlipVoiceChangePanel
            // All four voice-change handlers drop clicks while the panel state reports an
            // animation, so a close, reset, confirm or expand cannot start mid-animation.
            if (panel.state.isAnimating) {
                return
            }
            (panel.getCallbacks() as VoiceChangeCallbacks).onCloseClick.invoke()
        }

        @JvmStatic
        fun onVoiceChangeResetClick(listener: ClickListener, view: View) {
            val panel = listener.target as SlideSlipVoiceChangePanel
            if (panel.state.isAnimating) {
                return
            }
            (panel.getCallbacks() as VoiceChangeCallbacks).onResetClick.invoke()
        }

        @JvmStatic
        fun onVoiceChangeConfirmClick(listener: ClickListener, view: View) {
            val panel = listener.target as SlideSlipVoiceChangePanel
            if (panel.state.isAnimating) {
                return
            }
            (panel.getCallbacks() as VoiceChangeCallbacks).onConfirmClick.invoke()
        }

        @JvmStatic
        fun onVoiceChangeExpandClick(listener: ClickListener, view: View) {
            val panel = listener.target as SlideSlipVoiceChangePanel
            if (panel.state.isAnimating) {
                return
            }
            (panel.getCallbacks() as VoiceChangeCallbacks).onExpandClick.invoke()
        }

        @JvmStatic
        fun onPronounCellClick(listener: ClickListener, view: View) {
            val cell = listener.target as PronounCell
            val model = cell.viewModelLazy.value as ProfileEditPronounsSearchAndDisplayViewModel
            val context: Context? = cell.cellContext
            // A missing pronoun item yields an empty string, which fails the emptiness check
            // below, so nothing is added.
            val text = (cell.item as PronounItem?)?.text ?: ""
            // Pronouns are added only while the input is shorter than maxInputLength; with a
            // maximum of 10 and an input already 10 long, the click does nothing.
            if (!TextUtils.isEmpty(text) && model.inputBuilder.length < model.maxInputLength) {
                model.addPronouns(context, b0.LJJLIIIJL(text, arrayOf("/"), 0, 6))
                model.withState(AwS570S0100000_36_I1(model, 875))
            }
        }

        @JvmStatic
        fun onPronounsClearClick(listener: ClickListener, view: View) {
            val model = (listener.target as ProfileEditPronounsSearchAndDisplayAssem).getViewModel()
            // All pronoun state is reset together: input text, list, map and count. Then withState
            // runs so the view can pick up the cleared values.
            if (model.inputBuilder.length > 0) {
                model.inputBuilder.clear()
            }
            (model.pronounList as ArrayList<*>).clear()
            (model.pronounMap as LinkedHashMap<*, *>).clear()
            model.pronounCount = 0
            model.withState(AwS570S0100000_36_I1(model, 876))
        }

        @JvmStatic
        fun onBioMentionClick(listener: ClickListener, view: View) {
            val assem = listener.target as ProfileEditBioAssem
            // When the bio interceptor consumes the click, no "@" is inserted and the cursor is
            // left alone.
            if (BioEditService.INSTANCE.getInterceptor().interceptClick(AwS570S0100000_36_I1(assem, 741))) {
                return
            }
            val textView: TextView? = assem.bioEditText
            val selectionStart = textView!!.selectionStart
            // The flag is set before the insert, so code reacting to the text change can already
            // see that a mention was inserted.
            assem.mentionInserted = true
            TextProxy.getText(assem.bioEditText,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4eM5Rl/9FfAVZ2Mas4vHVb/ElkafMn+f8/GYm4t72/c=",
                    null)).insert(selectionStart, "@")
            // With the caret at 5 and text that is 11 characters long after the insert, the cursor
            // becomes 6; it is placed only if 6 does not exceed both MAX_BIO_LENGTH and 11.
            val cursor = selectionStart + 1
            // Move the cursor behind the inserted "@" while it stays inside the allowed text.
            if (cursor <= Math.min(ProfileEditBioFragment.MAX_BIO_LENGTH,
                    TextProxy.getText(assem.bioEditText,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4eM5Rl/9FfAVZ2Mas4vHVb/ElkafMn+f8/GYm4t72/c=",
                    null)).length)) {
                val editText: EditText? = assem.bioEditText
                editText!!.setSelection(cursor)
            }
        }

        @JvmStatic
        fun onPauseInteractionsClick(listener: ClickListener, view: View) {
            val page = listener.target as PauseInteractionsPage
            // The button is made unclickable and shown loading before any request, so further taps
            // are ignored until the request finishes or the button is restored below.
            page.confirmButton?.isClickable = false
            val button: LoadingButton? = page.confirmButton
            button?.setLoading(true)
            val viewModel: PauseInteractionsVM? = page.viewModel
            // pauseFrom, pauseDuration and the current status are captured before the request so
            // the success consumer can compare them with the outcome.
            val pauseFrom = viewModel?.pauseFrom?.value as Int?
            val pauseDuration = page.viewModel?.pauseDuration?.value as Int?
            val status = PauseInteractionsState.getStatus()
            val params = LinkedHashMap<String, Int>()
            val eventName: String
            if (PauseInteractionsState.isPaused()) {
                // Resuming always sends a source of 0, so a resume request always has
                // pause_interaction_from and is always sent as "click_resume".
                params["pause_interaction_from"] = 0
                eventName = "click_resume"
            } else {
                // Pausing copies the source and duration from the view model only when present;
                // either may be missing from the params.
                val from = page.viewModel?.pauseFrom?.value as Int?
                if (from != null) {
                    params["pause_interaction_from"] = from
                }
                val duration = page.viewModel?.pauseDuration?.value as Int?
                if (duration != null) {
                    params["pause_interaction_duration"] = duration
                }
                eventName = "click_pause"
            }
            val from = params["pause_interaction_from"]
            // A request goes out only when params carry a source; the update runs on the IO
            // scheduler, results arrive on the main scheduler, and the finally action runs after
            // success or error.
            if (from != null) {
                PauseInteractionsApi.updateSettings(params).subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                        .doFinally(PauseRequestFinallyAction(page))
                        .subscribe(PauseUpdateConsumer(page, from, params, eventName, pauseFrom, pauseDuration, status),
                                ErrorCallback(page, 62))
            } else {
                // Without a source no request is made, so the button is restored here instead of
                // by the finally action.
                page.confirmButton?.setLoading(false)
                page.confirmButton?.isClickable = true
            }
        }

        @JvmStatic
        fun onPrivateAccountClick(listener: ClickListener, view: View) {
            val fragment = listener.target as PaPromptFragmentForExistingUsers
            // An already private account clicking private records STAY_PRIVATE; a public account
            // records SWITCH_PRIVATE.
            fragment.getViewModel().selectedClickType = if (fragment.isPrivateAccount())
                PrivacyClickType.STAY_PRIVATE else PrivacyClickType.SWITCH_PRIVATE
            val reporter = EventReporter.INSTANCE
            val params = EventParams()
            params.put("enter_from", "exist_account_privacy_page")
            params.put("action_type", "click")
            val clickType = fragment.getViewModel().getSelectedClickType()
            // click_type comes from the selected type's etText and is null if the view model
            // reports no selected type.
            params.put("click_type", clickType?.etText)
            reporter.onEventV3("exist_account_privacy_manage_page", params.params)
            val privacy = AccountPrivacy.PRIVATE
            // privacyState is set to PRIVATE before the branch, so it holds the choice whether the
            // prompt closes or a confirm dialog follows.
            fragment.getViewModel().privacyState.value = privacy
            // Once the introduce screen has been shown, the prompt closes at once without a
            // confirm dialog.
            if (PaPromptIntroduceFragmentForExistingUsers.introduceShown) {
                fragment.closePrompt()
                return
            }
            fragment.showConfirmDialog(view.context, privacy)
        }

        @JvmStatic
        fun onPublicAccountClick(listener: ClickListener, view: View) {
            val fragment = listener.target as PaPromptFragmentForExistingUsers
            // Mirrors the private handler: a private account records SWITCH_PUBLIC, a public
            // account STAY_PUBLIC.
            fragment.getViewModel().selectedClickType = if (fragment.isPrivateAccount())
                PrivacyClickType.SWITCH_PUBLIC else PrivacyClickType.STAY_PUBLIC
            val reporter = EventReporter.INSTANCE
            val params = EventParams()
            params.put("enter_from", "exist_account_privacy_page")
            params.put("action_type", "click")
            val clickType = fragment.getViewModel().getSelectedClickType()
            params.put("click_type", clickType?.etText)
            reporter.onEventV3("exist_account_privacy_manage_page", params.params)
            val privacy = AccountPrivacy.PUBLIC
            // PUBLIC is stored before the branch, so the choice is kept whether the prompt closes
            // or the confirm dialog appears.
            fragment.getViewModel().privacyState.value = privacy
            // As with the private choice, an already shown introduce screen closes the prompt
            // instead of asking for confirmation.
            if (PaPromptIntroduceFragmentForExistingUsers.introduceShown) {
                fragment.closePrompt()
                return
            }
            fragment.showConfirmDialog(view.context, privacy)
        }

        @JvmStatic
        fun onDialogNegativeClick(listener: ClickListener, view: View) {
            (listener.target as ConfirmDialog).actionListener.onNegative()
            val dialog: Dialog = listener.target as ConfirmDialog
            dialog.dismiss()
            DialogMonitor.onDismiss(dialog)
        }

        @JvmStatic
        fun onDialogPositiveClick(listener: ClickListener, view: View) {
            (listener.target as ConfirmDialog).actionListener.onPositive()
            val dialog: Dialog = listener.target as ConfirmDialog
            dialog.dismiss()
            DialogMonitor.onDismiss(dialog)
        }
    }
}
