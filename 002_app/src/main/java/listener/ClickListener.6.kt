/*
 * A single View.OnClickListener whose target field holds the object that a click acts on. Each
 * static handler in the companion casts target to one expected type and runs that type's click
 * behaviour, so a handler must only be paired with a listener whose target has that type, or the
 * cast throws. Most handlers hand the click to the target in one step: dismiss, hide, refresh,
 * switch mode or open a page. The live-center entrance handler does the most work: it picks a
 * layout name, posts a show event on the widget's data channel, reports the click, then dismisses
 * or counts the current card. Several handlers persist state through setting holders: the banner
 * close count, challenge click counts and demo input text.
 */
package listener

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.core.paging.viewmodel.PagingViewModel
import com.bytedance.android.live.liveinteract.multihost.biz.event.MultiCohostAuxStreamSwitchClickEvent
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterECSuggestionSetting
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterEntranceWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.realtime.LivePunishListSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewMultiCoHostOffliveBannerWidget
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterStateRemoveOnClick
import com.bytedance.android.livesdk.broadcast.trymode.TryModeEducationDialogFragment
import com.bytedance.android.livesdk.comp.api.pcs.ui.form.input.countrylistpage.PcsCountrySelectFragment
import com.bytedance.android.livesdk.dataChannel.LiveCenterDismissEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterShowEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.feed.adapter.viewholder.GoLiveViewHolder
import com.bytedance.android.livesdk.feed.adapter.viewholder.WatchLaterViewHolder
import com.bytedance.android.livesdk.feed.drawerfeed.game.category.GameDrawerBottomFeedFragment
import com.bytedance.android.livesdk.game.chatroom.drawer.category.assem.GameDrawerCategoryLoadAssem
import com.bytedance.android.livesdk.game.chatroom.drawer.category.assem.GameDrawerCategoryMixedAssem
import com.bytedance.android.livesdk.game.chatroom.drawer.category.assem.GameDrawerCategoryMixedDisplayAssem
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterMockToolSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSheetDemoLynxUrlSetting
import com.bytedance.android.livesdk.model.message.DailyChallengesLiveCardMessage
import com.bytedance.android.livesdk.settings.CustomSettingFragment
import com.bytedance.android.livesdk.settings.customtab.KevaDebugFragment
import com.bytedance.android.livesdk.settings.customtab.KevaTestDialog
import com.bytedance.android.livesdk.sheet.SheetDemoFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidget
import common.AlertDialogBuilder
import app.ui.BaseDialog
import common.BroadcastSettings
import common.CallHooks
import common.CoHostAuxStreamSwitchView
import common.CoHostAuxStreamView
import common.ConfirmCallback
import common.ConfirmDialog
import common.DialogHandle
import app.ui.DialogUtils
import app.ui.EcClickData
import common.EffectNotifyReporter
import common.EncodedKey
import common.EventBuilder
import app.ui.EventFactory
import common.GuidePopup
import common.ItemType
import app.ui.LiveCenterEvent
import app.ui.LiveCenterLayout
import app.ui.LiveCenterMainView
import common.LiveLog
import app.ui.LopState
import common.MainHandler
import common.PreviewSettings
import common.ServiceLocator
import common.SheetDemoSettings
import common.SmbCardState
import common.TextLookup
import app.ui.ToastUtils
import app.ui.ViolationState

/**
 * target is mutable and nullable, but every handler casts it with a non-safe `as`, so a null or
 * mismatched target fails at the first cast.
 */
class ClickListener(@JvmField var target: Any?) : View.OnClickListener {

    companion object {

        /**
         * Order matters here: the mock shortcut runs first, then the layout choice and show event,
         * and card reporting and dismissal run last and only when a live center manager exists.
         */
        @JvmStatic
        fun onLiveCenterEntranceClick(listener: ClickListener, view: View) {
            // Only when the host reports a local test build and the mock switch is on, it applies
            // the mock value, bumps editStickerScene and returns, so no show event, report or
            // dismissal happens.
            if (ServiceLocator.getService(IHostAppContext::class.java).isLocalTest() && LiveCenterMockToolSwitch.isEnable()) {
                // Localtest 模式下生效
                (listener.target as LiveCenterEntranceWidget).applyMockValue(LiveCenterMockToolSwitch.getValue())
                (listener.target as LiveCenterEntranceWidget).editStickerScene++
                return
            }
            val liveType =
                (listener.target as LiveCenterEntranceWidget).dataChannel.query(LiveModeChannel::class.java)
            val action: String
            // Layout priority in VIDEO mode is anchor cue, then EC suggestion (only while its
            // setting is enabled), then play book; other modes only consider play book; otherwise
            // the name is empty. For example, VIDEO mode with EC_SUGGEST and PLAY_BOOK cards but
            // the setting off gives the PLAY_BOOK name.
            action =
                if (liveType == LiveMode.VIDEO) {
                    // A null liveCenterManager makes hasCard yield null, which is not true, so
                    // every branch falls through to the empty name.
                    if ((listener.target as LiveCenterEntranceWidget).liveCenterManager?.hasCard(ItemType.ANCHOR_CUE) == true) {
                        LiveCenterLayout.TIPS_LYNX.getLayoutName()
                    } else if ((listener.target as LiveCenterEntranceWidget).liveCenterManager?.hasCard(ItemType.EC_SUGGEST) == true && LiveCenterECSuggestionSetting.isEnabled()) {
                        LiveCenterLayout.TIPS_LYNX.getLayoutName()
                    } else if ((listener.target as LiveCenterEntranceWidget).liveCenterManager?.hasCard(ItemType.PLAY_BOOK) == true) {
                        LiveCenterLayout.PLAY_BOOK.getLayoutName()
                    } else {
                        ""
                    }
                } else {
                    if ((listener.target as LiveCenterEntranceWidget).liveCenterManager?.hasCard(ItemType.PLAY_BOOK) == true) {
                        LiveCenterLayout.PLAY_BOOK.getLayoutName()
                    } else {
                        ""
                    }
                }
            // Captured before the show event and before onItemClick, so it reflects the card that
            // was current when the click arrived.
            val clickThrouth = (listener.target as LiveCenterEntranceWidget).liveCenterManager?.currentCard?.type == ItemType.STATUS_DEGRADE_NOTIFY
            (listener.target as LiveCenterEntranceWidget).dataChannel.post(LiveCenterShowEvent::class.java, LiveCenterEvent("click", action, null, true, false, 24))
            if (clickThrouth) {
                // Only for a STATUS_DEGRADE_NOTIFY card, a follow-up is queued on the main handler
                // to run 100 ms after the show event.
                MainHandler.postDelayed(DelayedRunnable(listener.target as LiveCenterEntranceWidget, 31), 100L)
            }
            val encEP = (listener.target as LiveCenterEntranceWidget).liveCenterManager
            // Without a manager the click ends after the show event and the optional delayed
            // follow-up.
            if (encEP == null) return
            encEP.onItemClick("click", EcClickData.SUB_TYPE_CLICK)
            val curCard = encEP.currentCard
            // A null current card also passes the DEFAULT check, so canShow decides whether it is
            // logged and reported.
            if (curCard?.type != ItemType.DEFAULT && encEP.canShow(curCard)) {
                LiveLog.info(
                    "EffectNotify#clickLog",
                    "live center id: " + encEP.notifyTask?.id
                )
                // The report is sent only when both notifyTask and its id are non-null.
                encEP.notifyTask?.id?.let { value -> EffectNotifyReporter.reportClick(encEP.getDataChannel(), value) }
            }

            // Each card type has its own click outcome; the branches re-read currentCard and act
            // only when it has the expected state class.
            when (encEP.currentCard?.type) {
                ItemType.PUNISH -> {
                    val card = encEP.currentCard
                    if (card is ViolationState) {
                        encEP.dismissCard(card, true)
                    }
                }

                ItemType.SMB -> {
                    val card = encEP.currentCard
                    if (card is SmbCardState) {
                        // count clicks per challenge season
                        val msg: DailyChallengesLiveCardMessage? = card.challengeMessage
                        // Clicks on a card without a message or season are counted under season 0.
                        val seasonId: Long = msg?.season ?: 0L
                        val storage = BroadcastSettings.challengeCounts
                        // A missing stored map starts an empty one. The map is read, changed and
                        // written back whole; for example {7: 2} with season 7 becomes {7: 3}.
                        val map = storage.get() ?: mutableMapOf()
                        val count = map[seasonId] ?: 0
                        map[seasonId] = count + 1
                        storage.set(map)   // 持久化
                    }
                }

                // DEFAULT cards are never dismissed, even when the remove-on-click setting is on.
                ItemType.DEFAULT -> {}

                ItemType.LOP -> {
                    val card = encEP.currentCard
                    if (card is LopState) {
                        encEP.dismissCard(card, true)
                    }
                }

                else ->
                    if (LiveCenterStateRemoveOnClick.getValue()) {
                        // Card types without their own branch are dismissed only when
                        // LiveCenterStateRemoveOnClick returns true.
                        encEP.currentCard?.let {
                            encEP.dismissCard(it, true)
                        }
                    }
            }
            // Read again after the when block. The tracking event is sent only for a BOOST_CARD,
            // and its data channel is null when the manager has no widget.
            if (encEP.currentCard?.type == ItemType.BOOST_CARD) {
                val widget: LiveWidget? = encEP.getWidget()
                val channel: DataChannel? = widget?.dataChannel
                val event: EventBuilder = EventFactory.create("livesdk_live_service_flare_guidance")
                event.setDataChannel(channel)
                event.putParam("click", "action_type")
                event.send()
            }
        }

        @JvmStatic
        fun onLiveCenterDismissClick(listener: ClickListener, view: View) {
            // With no data channel the click is ignored; otherwise the dismiss event goes to
            // whatever observes the live center's channel.
            val channel: DataChannel? = (listener.target as LiveCenterMainView).dataChannel
            if (channel != null) {
                channel.notifyEvent(LiveCenterDismissEvent::class.java)
            }
        }

        @JvmStatic
        fun onAuxStreamSwitchClick(listener: ClickListener, view: View) {
            // With no data channel the click is ignored; otherwise the switch event goes to
            // observers of the co-host view's channel.
            val channel: DataChannel? = (listener.target as CoHostAuxStreamSwitchView).dataChannel
            if (channel != null) {
                channel.notifyEvent(MultiCohostAuxStreamSwitchClickEvent::class.java)
            }
        }

        @JvmStatic
        fun onPunishListClick(listener: ClickListener, view: View) {
            (listener.target as LivePunishListSheet).listController.switchTo(1)
        }

        @JvmStatic
        fun onOffliveBannerCloseClick(listener: ClickListener, view: View) {
            // The persisted close count goes up by one on every close, for example 2 to 3, before
            // the banner hides.
            val closeCount = PreviewSettings.offliveBannerCloseCount
            closeCount.set(closeCount.get() + 1L)
            (listener.target as PreviewMultiCoHostOffliveBannerWidget).hide()
        }

        @JvmStatic
        fun onTryModeEducationDismissClick(listener: ClickListener, view: View) {
            (listener.target as TryModeEducationDialogFragment).dismiss()
        }

        @JvmStatic
        fun onConfirmDialogCancelClick(listener: ClickListener, view: View) {
            // The dialog is dismissed and reported to DialogUtils before the callback runs, so
            // onCancel always sees a closed dialog; a null callback just closes it.
            val dialog: BaseDialog = listener.target as ConfirmDialog
            dialog.dismiss()
            DialogUtils.onDismissed(dialog)
            val callback: ConfirmCallback? = (listener.target as ConfirmDialog).callback
            if (callback != null) {
                callback.onCancel()
            }
        }

        @JvmStatic
        fun onConfirmDialogConfirmClick(listener: ClickListener, view: View) {
            // Same order as cancel, but ends with onConfirm; a null callback just closes the
            // dialog.
            val dialog: BaseDialog = listener.target as ConfirmDialog
            dialog.dismiss()
            DialogUtils.onDismissed(dialog)
            val callback: ConfirmCallback? = (listener.target as ConfirmDialog).callback
            if (callback != null) {
                callback.onConfirm()
            }
        }

        @JvmStatic
        fun onCountrySelectCloseClick(listener: ClickListener, view: View) {
            (listener.target as PcsCountrySelectFragment).close(1)
        }

        @JvmStatic
        fun onGoLiveClick(listener: ClickListener, view: View) {
            // The guide popup is closed, and onGuideDismiss is invoked, only when the popup
            // exists, is showing and dismissOnClick is set; updateGuide(false) runs in every case.
            val holder = listener.target as GoLiveViewHolder
            val dismissOnClick = holder.dismissOnClick
            val popup: GuidePopup? = holder.guidePopup
            if (popup != null && popup.isShowing() && dismissOnClick) {
                (listener.target as GoLiveViewHolder).onGuideDismiss?.invoke()
                (listener.target as GoLiveViewHolder).guidePopup?.dismiss()
            }
            (listener.target as GoLiveViewHolder).updateGuide(false)
        }

        @JvmStatic
        fun onWatchLaterHistoryClick(listener: ClickListener, view: View) {
            // The history screen is opened with the item view's context, so the view holder must
            // be bound to a view.
            ServiceLocator.getService(IHostWatch::class.java)
                .openWatchLaterHistoryActivity((listener.target as WatchLaterViewHolder).itemView.context)
        }

        /**
         * Forwards the click, so this view behaves exactly like a tap on entryView, including any
         * listener set on it.
         */
        @JvmStatic
        fun onWatchLaterEntryClick(listener: ClickListener, view: View) {
            (listener.target as WatchLaterViewHolder).entryView.performClick()
        }

        @JvmStatic
        fun onBottomFeedRefreshClick(listener: ClickListener, view: View) {
            // Refresh happens only when the fragment has a paging view model; otherwise the click
            // does nothing.
            val model: PagingViewModel? = (listener.target as GameDrawerBottomFeedFragment).pagingViewModel
            if (model != null) {
                model.refresh()
            }
        }

        @JvmStatic
        fun onAuxStreamViewClick(listener: ClickListener, view: View) {
            (listener.target as CoHostAuxStreamView).handleClick()
        }

        @JvmStatic
        fun onCategoryLoadClick(listener: ClickListener, view: View) {
            // Fans one click out to the assem's registered listeners in listenerKeys order,
            // passing the same view; keys with no registered listener are skipped.
            val assem = listener.target as GameDrawerCategoryLoadAssem
            for (key in assem.listenerKeys) {
                val clickListener = assem.clickListeners[key]
                if (clickListener != null) {
                    clickListener.onClick(view)
                }
            }
        }

        /**
         * Reading viewModelLazy.value creates the view model on first access if it does not exist
         * yet.
         */
        @JvmStatic
        fun onMixedCategoryClick(listener: ClickListener, view: View) {
            (listener.target as GameDrawerCategoryMixedAssem).viewModelLazy.value.updateMode(3)
        }

        /**
         * Both this handler and the entry handler below set mode 2, so either view gives the same
         * result.
         */
        @JvmStatic
        fun onMixedDisplayClick(listener: ClickListener, view: View) {
            (listener.target as GameDrawerCategoryMixedDisplayAssem).getCategoryViewModel().updateMode(2)
        }

        @JvmStatic
        fun onMixedDisplayEntryClick(listener: ClickListener, view: View) {
            (listener.target as GameDrawerCategoryMixedDisplayAssem).getCategoryViewModel().updateMode(2)
        }

        @JvmStatic
        fun onDebugToolClick(listener: ClickListener, view: View) {
            // The page is loaded by class name and built through its no-arg constructor. A missing
            // class or a failure in building it, including a wrong target cast inside the try,
            // shows a toast; an instance that is not a Fragment is ignored without a toast.
            try {
                val instance = Class.forName("com.bytedance.android.debug_tool.ui.MainDebugFragment").newInstance()
                if (instance is Fragment) {
                    (listener.target as CustomSettingFragment).openPage(instance)
                    return
                }
            } catch (e: Exception) {
                ToastUtils.showToast("live-settings debug page exception")
            }
        }

        @JvmStatic
        fun onKevaDebugClick(listener: ClickListener, view: View) {
            // The page gets an arguments bundle with EnterFrom set, put through CallHooks, before
            // it is opened.
            val settingFragment = listener.target as CustomSettingFragment
            val page: Fragment = KevaDebugFragment()
            val bundle = Bundle()
            CallHooks.putString("EnterFrom", "enter_live_setting", bundle)
            page.arguments = bundle
            settingFragment.openPage(page)
        }

        @JvmStatic
        fun onKevaResetClick(listener: ClickListener, view: View) {
            // The reset needs confirmation: "Yes" runs DialogButtonAction on the fragment and "No"
            // only closes the dialog. Nothing is cleared until the positive button is pressed.
            val builder = AlertDialogBuilder((listener.target as KevaDebugFragment).context)
            builder.setMessage("Click this button will clear all the properties and reset them to default, are you sure to do this?")
            builder.setPositiveButton("Yes", DialogButtonAction(listener.target as KevaDebugFragment, 5))
            builder.setNegativeButton("No", DialogHandle::dismiss)
            CallHooks.showDialog(builder.create())
        }

        @JvmStatic
        fun onKevaTestDismissClick(listener: ClickListener, view: View) {
            (listener.target as KevaTestDialog).dismiss()
        }

        @JvmStatic
        fun onSheetDemoOpenClick(listener: ClickListener, view: View) {
            // The input text is read three times with the same key: once to hand to the action
            // handler, once for the blank check and once to save it. The action handler receives
            // the text even when it is blank.
            ServiceLocator.getService(IActionHandlerService::class.java)
                .handle(
                    (listener.target as SheetDemoFragment).context,
                    TextLookup.getEditable(
                        (listener.target as SheetDemoFragment).getInputView(),
                        EncodedKey("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04YneX16Xjm4QBIjCsZI46yNNA4Lkmsj4lata/aiY0kdo", null)
                    ).toString()
                )
            val editable: Editable? = TextLookup.getEditable(
                (listener.target as SheetDemoFragment).getInputView(),
                EncodedKey("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04YneX16Xjm4QBIjCsZI46yNNA4Lkmsj4lata/aiY0kdo", null)
            )
            // Only non-blank input overwrites the saved demo input, so clearing the field keeps
            // the value saved before.
            if (!editable.isNullOrBlank()) {
                SheetDemoSettings.sheetDemoInput.set(
                    TextLookup.getEditable(
                        (listener.target as SheetDemoFragment).getInputView(),
                        EncodedKey("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04YneX16Xjm4QBIjCsZI46yNNA4Lkmsj4lata/aiY0kdo", null)
                    ).toString()
                )
            }
        }

        @JvmStatic
        fun onSheetDemoLynxClick(listener: ClickListener, view: View) {
            // Opens whatever address the demo URL setting builds through sparkNavigate, using the
            // fragment's context.
            ServiceLocator.getService(IActionHandlerService::class.java)
                .handle((listener.target as SheetDemoFragment).context, LiveSheetDemoLynxUrlSetting.sparkNavigate())
        }
    }
}
