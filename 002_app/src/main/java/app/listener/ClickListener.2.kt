/*
 * Each handler in the companion takes a ClickListener and the clicked view, casts the listener's
 * target to one specific dialog, sheet, fragment, feed cell or callback type, and acts on it. The
 * handlers fall into groups: opening a picker, editor or sheet; confirming, cancelling or
 * dismissing a dialog; flipping a switch, sometimes after logging the value it is about to take;
 * navigating from a feed cell and then reporting the click; and invoking a stored callback. The
 * target is the only state the handlers share. A handler must only be called with a listener whose
 * target has the type that handler casts to, because a mismatch makes the cast throw before
 * anything runs.
 */
package app.listener

import X._012f
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import app.ui.AlertDialogBuilder
import app.ui.CollectionArgs
import app.ui.ConnectionPanelType
import app.ui.DialogUtils
import app.ui.DismissAction
import app.ui.EditTextUtils
import app.ui.EffectListener
import app.ui.EffectPreviewLauncher
import app.ui.EncodedText
import app.ui.EventTracker11
import app.ui.EventTracker31
import app.ui.FeedItemNavigator
import app.ui.GuideType4
import app.ui.MatchCountDownState
import app.ui.MatchType
import app.ui.PlaybookDetailView
import app.ui.PlaybookEntityBase
import app.ui.PlaybookTask
import app.ui.PreferencePanelProvider
import app.ui.ServiceLocator18
import app.ui.StringResolver7
import app.ui.ToastUtils
import app.ui.TopLiveReporter
import app.ui.TopLiveState
import app.ui.ViewUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.HowToPlayEditDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.MatchEffectPreviewEditDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.SuggestedScriptEditDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.sort.PlaybookEditorSortDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.trymodel.TryModeMultiGuestAnchorManageSheet
import com.bytedance.android.live.liveinteract.multiguestv3.main.trymodel.TryModeMultiGuestAnchorSettingSheet
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.MultiCoHostScreenshareEducationDialog
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.ReservationGuideDialog
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostAuxStreamSwitchListContract.AbsView
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.CoHostTakeTheStageGuideFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer.MultiCoHostCollectionDialog
import com.bytedance.android.live.liveinteract.multihost.biz.link.viewbinder.randomlinkmic.InteractRandomLinkMicLargeViewBinder
import com.bytedance.android.live.liveinteract.multihost.trymode.TryModeCoHostManageSheet
import com.bytedance.android.live.liveinteract.multihost.trymode.TryModeCoHostSettingsSheet
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectPanelSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectTabSetting
import com.bytedance.android.livesdk.model.PreviewEffect
import com.bytedance.android.livesdk.model.SuggestedScriptItem
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.aweme.toplive.cell.HangoutSectionKTVorDrawingCell
import com.ss.android.ugc.aweme.toplive.cell.HangoutSectionMultiGuestButtonCell
import kotlin.jvm.internal.AwS562S0100000_28_I1
import webcast.api.feed.ToplivePageItem

/**
 * The target is a public mutable JVM field, so it can be set or replaced from Java after
 * construction. It is nullable, but every handler casts it to a non-null type, so a listener whose
 * target is still null fails in whichever handler it reaches.
 */
class ClickListener(@JvmField var target: Any?) : View.OnClickListener {

    companion object {
        /**
         * Opens a system content chooser limited to images through the dialog's
         * imagePickerLauncher. The OPENABLE category limits the choices to items that can be
         * opened as a stream, so the result can be read directly.
         */
        @JvmStatic
        fun onClick50(_this: ClickListener, it: View) {
            val launcher: _012f<Intent> = (_this.target as HowToPlayEditDialog).imagePickerLauncher
            // GET_CONTENT returns a picked item instead of opening an editor. The picked item
            // comes back through the launcher's result path, not through this handler.
            val intent = Intent("android.intent.action.GET_CONTENT")
            intent.setType("image/*")
            intent.addCategory("android.intent.category.OPENABLE")
            launcher.LIZ(intent)
        }

        /**
         * Collects the selected resource, the duration, the playbook, the data channel, the
         * listeners and the view lifecycle owner from the match effect dialog, works out an effect
         * type, and starts an effect preview with all of them.
         */
        @JvmStatic
        fun onClick51(_this: ClickListener, it: View) {
            // With no resource selected, the preview is built with an empty id instead of being
            // skipped.
            val resId: String = (_this.target as MatchEffectPreviewEditDialog).selectedResourceId ?: ""
            val effect = PreviewEffect(resId, (_this.target as MatchEffectPreviewEditDialog).duration)
            val playbook: PlaybookEntityBase? = (_this.target as MatchEffectPreviewEditDialog).playbook
            val channel: DataChannel? = (_this.target as MatchEffectPreviewEditDialog).dataChannel
            val editListener: PlaybookTask? = (_this.target as MatchEffectPreviewEditDialog).editListener
            val effectListener: EffectListener? = (_this.target as MatchEffectPreviewEditDialog).effectTypeListener
            // The view lifecycle owner ties the preview to the dialog's view and not to the dialog
            // object, so the preview follows the view's lifetime.
            val lifecycleOwner: LifecycleOwner = (_this.target as MatchEffectPreviewEditDialog).viewLifecycleOwner
            val onPreviewStart = AwS562S0100000_28_I1(_this.target, 542)
            val hdr: EncodedText = EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVTxvA2lXZOrZ+qDVoULVg3e2L0vHC4T4z7lei2e4W87FDRjQzuSk8d1AATTxaakqJg6WSrTECV+OUkLONWerd0lINvDCbi525Qon4dQXwttxA==",
                null)
            val text: Editable? = EditTextUtils.readText((_this.target as MatchEffectPreviewEditDialog).nameInputLazy.value as EditText, hdr)
            // Trimming means input of only whitespace counts as empty. For example, "  Fireworks "
            // becomes "Fireworks", and "   " becomes "", which triggers the fallback below.
            var effectType = text?.let { it.toString().trim() } ?: ""
            // An empty name falls back to the dialog's effect type, then to the panel setting.
            if (effectType.length <= 0) {
                effectType = (_this.target as MatchEffectPreviewEditDialog).effectTypeSource.getEffectType() ?: LiveMatchVictoryLapFunnyEffectPanelSetting.value
            }
            // The tab always comes from the tab setting. The panel setting only supplies the
            // effect type, and only when both the typed name and the dialog's own effect type are
            // missing.
            EffectPreviewLauncher.showPreviewableEffect(playbook, channel, editListener, effect, effectListener, null, lifecycleOwner, onPreviewStart, effectType, LiveMatchVictoryLapFunnyEffectTabSetting.value, AwS562S0100000_28_I1(_this.target, 543))
        }

        /**
         * Adds a blank script row, up to a limit of ten. Each child of itemContainer counts as one
         * row. With 9 rows the click adds a tenth, and with 10 rows it shows a toast and adds
         * nothing.
         */
        @JvmStatic
        fun onClick52(_this: ClickListener, it: View) {
            if ((_this.target as SuggestedScriptEditDialog).itemContainer.childCount >= 10) {
                ToastUtils.show("Maximum 10 script rows")
                return
            }
            (_this.target as SuggestedScriptEditDialog).addScriptItem(SuggestedScriptItem("", ""))
        }

        /**
         * Passes selectedOrder to onSortConfirmed before closing, so the callback gets the order
         * while the dialog is still open.
         */
        @JvmStatic
        fun onClick53(_this: ClickListener, it: View) {
            (_this.target as PlaybookEditorSortDialog).onSortConfirmed.invoke((_this.target as PlaybookEditorSortDialog).selectedOrder)
            (_this.target as PlaybookEditorSortDialog).close(1)
        }

        /**
         * Closes with the same argument as the confirm path but never calls onSortConfirmed, so
         * any reordering made in the dialog is dropped.
         */
        @JvmStatic
        fun onClick54(_this: ClickListener, it: View) {
            (_this.target as PlaybookEditorSortDialog).close(1)
        }

        /**
         * Asks the detail view to load its data again. Whatever appears afterwards depends on
         * requestData's own result handling.
         */
        @JvmStatic
        fun onClick55(_this: ClickListener, it: View) {
            (_this.target as PlaybookDetailView).requestData()
        }

        /**
         * Asks for confirmation before acting instead of acting right away. Only the positive
         * button carries a DialogClickListener bound to this sheet, and the negative button just
         * dismisses through the shared DismissAction instance.
         */
        @JvmStatic
        fun onClick56(_this: ClickListener, it: View) {
            // The sheet's context may be null, and it is passed to the builder as it is, without a
            // check.
            val context1: Context? = (_this.target as TryModeMultiGuestAnchorManageSheet).context
            val builder: AlertDialogBuilder = AlertDialogBuilder(context1)
            builder.title = StringResolver7.resolve(2131842824, "pm_mt_endgolive")
            builder.setMessage(2131842734)
            builder.setPositiveButton(2131842814, DialogClickListener(_this.target as TryModeMultiGuestAnchorManageSheet, 4))
            builder.setNegativeButton(2131845487, DismissAction.instance)
            ViewUtils.show(builder.build())
        }

        /**
         * Opens the anchor setting sheet through this sheet's host, using a fixed tag and no extra
         * arguments.
         */
        @JvmStatic
        fun onClick57(_this: ClickListener, it: View) {
            (_this.target as TryModeMultiGuestAnchorManageSheet).sheetHost.open(TryModeMultiGuestAnchorSettingSheet::class.java, "try_mode_multi_guest_anchor_setting_dialog", null, null)
        }

        /**
         * Flips optionSwitch. Comparing with true treats a missing switch as unchecked, and the
         * safe call then makes the click do nothing. Checked becomes unchecked, and unchecked
         * becomes checked.
         */
        @JvmStatic
        fun onClick58(_this: ClickListener, it: View) {
            val current: Boolean = (_this.target as TryModeMultiGuestAnchorSettingSheet).optionSwitch?.isChecked == true
            (_this.target as TryModeMultiGuestAnchorSettingSheet).optionSwitch?.setChecked(!current)
        }

        /**
         * Flips settingSwitch in the same way. With no switch present, the click has no effect.
         */
        @JvmStatic
        fun onClick59(_this: ClickListener, it: View) {
            val current: Boolean = (_this.target as TryModeMultiGuestAnchorSettingSheet).settingSwitch?.isChecked == true
            (_this.target as TryModeMultiGuestAnchorSettingSheet).settingSwitch?.setChecked(!current)
        }

        /**
         * Navigates to the cell's page item first and then reports the click, so the report is
         * sent after navigation has been started. Each value is read from item again, so a null
         * item gives null for the page, null for the request id and "hangout" for the source tag.
         */
        @JvmStatic
        fun onClick6(_this: ClickListener, it: View) {
            val item: ToplivePageItem? = (_this.target as HangoutSectionKTVorDrawingCell).item?.pageItem
            val context: Context = it.context
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
            // bound to an adapter position at click time.
            val position: Int = (_this.target as HangoutSectionKTVorDrawingCell).absoluteAdapterPosition
            FeedItemNavigator.navigate(item, null, context, position, (_this.target as HangoutSectionKTVorDrawingCell).item?.requestId)
            val reporter: TopLiveReporter = TopLiveReporter
            val lastPage: ToplivePageItem? = TopLiveState.lastPage
            val src: ToplivePageItem? = (_this.target as HangoutSectionKTVorDrawingCell).item?.pageItem
            val ecDropReason: String = (_this.target as HangoutSectionKTVorDrawingCell).item?.sourceTag ?: "hangout"
            val requestId: String? = (_this.target as HangoutSectionKTVorDrawingCell).item?.requestId
            reporter.reportClick(lastPage, src, ecDropReason, -1, requestId)
        }

        /**
         * Flips guestSwitch. A null switch leaves the click with no effect.
         */
        @JvmStatic
        fun onClick60(_this: ClickListener, it: View) {
            val current: Boolean = (_this.target as TryModeMultiGuestAnchorSettingSheet).guestSwitch?.isChecked == true
            (_this.target as TryModeMultiGuestAnchorSettingSheet).guestSwitch?.setChecked(!current)
        }

        /**
         * The checks run in a fixed order. If the back press is handled, the dialog is routed
         * through onBackPressed and nothing else runs. If isBlocked returns true, the click is
         * ignored. Only after that does dismissible matter, and onDismissed runs after dismiss. A
         * dialog that is not dismissible and not blocked ignores the click.
         */
        @JvmStatic
        fun onClick61(_this: ClickListener, it: View) {
            if ((_this.target as LinkDialog).config.backHandled) {
                (_this.target as LinkDialog).onBackPressed()
                return
            }
            if ((_this.target as LinkDialog).config.isBlocked.invoke()) {
                return
            }
            if ((_this.target as LinkDialog).config.dismissible) {
                (_this.target as LinkDialog).dismiss()
                (_this.target as LinkDialog).config.onDismissed?.invoke()
            }
        }

        @JvmStatic
        fun onClick62(_this: ClickListener, it: View) {
            (_this.target as MultiCoHostScreenshareEducationDialog).dismiss()
            DialogUtils.dismissSafely(_this.target as MultiCoHostScreenshareEducationDialog)
        }

        @JvmStatic
        fun onClick63(_this: ClickListener, it: View) {
            (_this.target as ReservationGuideDialog).dismiss()
        }

        /**
         * Dismisses the dialog held by the view, not the view itself.
         */
        @JvmStatic
        fun onClick64(_this: ClickListener, it: View) {
            (_this.target as AbsView).dialog.dismiss()
        }

        /**
         * First closes the guide dialog, if one exists. It then reports the take-the-stage match
         * type to the result callback, logs the event, and requests the guide matching the
         * fragment's style: isV2Style picks TAKE_STAGE_GUIDE_V2, and otherwise TAKE_STAGE_GUIDE is
         * used.
         */
        @JvmStatic
        fun onClick65(_this: ClickListener, it: View) {
            (_this.target as CoHostTakeTheStageGuideFragment).guideDialog?.dismiss()
            (_this.target as CoHostTakeTheStageGuideFragment).onResultCallback?.invoke(MatchType.MATCH_TYPE_TAKE_THE_STAGE)
            EventTracker31.trackEvent("take_stage")
            val guideType: GuideType4 = if ((_this.target as CoHostTakeTheStageGuideFragment).isV2Style()) GuideType4.TAKE_STAGE_GUIDE_V2 else GuideType4.TAKE_STAGE_GUIDE
            ServiceLocator18.getInstance().getGuideService().request(guideType.getValue())
        }

        /**
         * Reads and writes the same view returned by getSwitchView, so each click sets it to the
         * opposite of its current state.
         */
        @JvmStatic
        fun onClick66(_this: ClickListener, it: View) {
            (_this.target as MultiCoHostBeInvitedFragment).getSwitchView().setChecked(!(_this.target as MultiCoHostBeInvitedFragment).getSwitchView().isChecked)
        }

        /**
         * Builds the collection arguments with the invite callback in every case. The arguments
         * are used only on the branch that shows the dialog and are dropped otherwise.
         */
        @JvmStatic
        fun onClick67(_this: ClickListener, it: View) {
            val sheetHost = (_this.target as MultiHostInviteListFragmentV2).sheet?.sheetHost
            val dataChannel: DataChannel? = (_this.target as MultiHostInviteListFragmentV2).dataChannel
            val onInviteSelected = (_this.target as MultiHostInviteListFragmentV2).onInviteSelected
            val args = CollectionArgs(0)
            args.callback = onInviteSelected
            // The collection dialog opens only with both a data channel and a sheet host.
            if (dataChannel != null && sheetHost != null) {
                val pageId: String = MultiCoHostCollectionDialog._pnsPageId
                args.dataChannel = dataChannel
                sheetHost.showDialog(MultiCoHostCollectionDialog(args), "cohost_collection_dialog")
            }
        }

        /**
         * The target here is a function that takes a Boolean. It is always invoked with false, and
         * whatever it returns is ignored.
         */
        @JvmStatic
        fun onClick68(_this: ClickListener, it: View) {
            (_this.target as Function1<Boolean, *>).invoke(false)
        }

        /**
         * Logs the preference entrance click only when tracking parameters for "cohost_panel"
         * exist, then opens the preference panel at the quick pair card. Either step is skipped
         * without error when its lookup returns null.
         */
        @JvmStatic
        fun onClick69(_this: ClickListener, it: View) {
            val context: Context = (_this.target as InteractRandomLinkMicLargeViewBinder.InteractRandomLinkMicLargeViewHolder).itemView.context
            val position: Int = InteractRandomLinkMicLargeViewBinder.InteractRandomLinkMicLargeViewHolder.rowIndex
            EventTracker11.getParams("cohost_panel")?.let {
                EventTracker11.logEvent("livesdk_connection_preference_entrace_click", it)
            }
            PreferencePanelProvider.get()?.open(context, ConnectionPanelType.QUICK_PAIR_CARD)
        }

        /**
         * Does the same as onClick6 for the multi-guest button cell: it navigates first, then
         * reports with "hangout" as the default source tag and -1 as the fixed fourth argument.
         */
        @JvmStatic
        fun onClick7(_this: ClickListener, it: View) {
            val item: ToplivePageItem? = (_this.target as HangoutSectionMultiGuestButtonCell).item?.pageItem
            val context: Context = it.context
            val position: Int = (_this.target as HangoutSectionMultiGuestButtonCell).absoluteAdapterPosition
            FeedItemNavigator.navigate(item, null, context, position, (_this.target as HangoutSectionMultiGuestButtonCell).item?.requestId)
            val reporter: TopLiveReporter = TopLiveReporter
            val lastPage: ToplivePageItem? = TopLiveState.lastPage
            val src: ToplivePageItem? = (_this.target as HangoutSectionMultiGuestButtonCell).item?.pageItem
            val ecDropReason: String = (_this.target as HangoutSectionMultiGuestButtonCell).item?.sourceTag ?: "hangout"
            val requestId: String? = (_this.target as HangoutSectionMultiGuestButtonCell).item?.requestId
            reporter.reportClick(lastPage, src, ecDropReason, -1, requestId)
        }

        /**
         * Logs the manage click before opening the co-host settings sheet, so the event is
         * recorded even if opening the sheet fails.
         */
        @JvmStatic
        fun onClick70(_this: ClickListener, it: View) {
            EventTracker11.trackManageClick()
            (_this.target as TryModeCoHostManageSheet).sheetHost.open(TryModeCoHostSettingsSheet::class.java, "try_mode_co_host_anchor_setting_dialog", null, null)
        }

        /**
         * Logs the value the application switch is about to take, which is the negation of its
         * current state, and then flips it. For example, an unchecked switch logs true and then
         * becomes checked. The non-null assertion means a missing switch throws, and nothing is
         * logged.
         */
        @JvmStatic
        fun onClick71(_this: ClickListener, it: View) {
            EventTracker11.trackToggle("application", !(_this.target as TryModeCoHostSettingsSheet).applicationSwitch!!.isChecked)
            (_this.target as TryModeCoHostSettingsSheet).applicationSwitch!!.let { it.setChecked(!it.isChecked) }
        }

        /**
         * Same pattern for the application try switch, logged through trackToggleTry under the
         * "application" key before the switch flips.
         */
        @JvmStatic
        fun onClick72(_this: ClickListener, it: View) {
            EventTracker11.trackToggleTry("application", !(_this.target as TryModeCoHostSettingsSheet).applicationTrySwitch!!.isChecked)
            (_this.target as TryModeCoHostSettingsSheet).applicationTrySwitch!!.let { it.setChecked(!it.isChecked) }
        }

        /**
         * Same pattern for the invitation switch: the new value is logged under "invitation", then
         * the switch flips.
         */
        @JvmStatic
        fun onClick73(_this: ClickListener, it: View) {
            EventTracker11.trackToggle("invitation", !(_this.target as TryModeCoHostSettingsSheet).invitationSwitch!!.isChecked)
            (_this.target as TryModeCoHostSettingsSheet).invitationSwitch!!.let { it.setChecked(!it.isChecked) }
        }

        /**
         * Same pattern for the invitation try switch, logged through trackToggleTry under
         * "invitation".
         */
        @JvmStatic
        fun onClick74(_this: ClickListener, it: View) {
            EventTracker11.trackToggleTry("invitation", !(_this.target as TryModeCoHostSettingsSheet).invitationTrySwitch!!.isChecked)
            (_this.target as TryModeCoHostSettingsSheet).invitationTrySwitch!!.let { it.setChecked(!it.isChecked) }
        }

        /**
         * Logs the new value of the lock switch as the master toggle, and then flips it.
         */
        @JvmStatic
        fun onClick75(_this: ClickListener, it: View) {
            EventTracker11.trackMasterToggle(!(_this.target as TryModeCoHostSettingsSheet).lockSwitch!!.isChecked)
            (_this.target as TryModeCoHostSettingsSheet).lockSwitch!!.let { it.setChecked(!it.isChecked) }
        }

        /**
         * Runs the pending callback only if one is set. Otherwise the click does nothing.
         */
        @JvmStatic
        fun onClick76(_this: ClickListener, it: View) {
            (_this.target as MatchCountDownAssem).pendingCallback?.invoke()
        }

        /**
         * Invokes onFinished directly, without a null check.
         */
        @JvmStatic
        fun onClick77(_this: ClickListener, it: View) {
            (_this.target as MatchCountDownState).onFinished.invoke()
        }
    }
}
