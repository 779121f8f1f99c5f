package Y

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.ui.AlertDialogBuilder
import app.ui.AnalyticsProvider2
import app.ui.BattleTracker
import app.ui.BooleanUtils3
import app.ui.BotInfoProvider
import app.ui.BotPageStore
import app.ui.CallbackHost
import app.ui.CancelDispatcher
import app.ui.CancelListener
import app.ui.CatchBeansTracker
import app.ui.CellInfoCache
import app.ui.CheckableView2
import app.ui.CompetitionStatus
import app.ui.ConfirmListener
import app.ui.CountryPickerHost
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawerClickEvent
import app.ui.DrawerEventBus
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EnterFromHolder
import app.ui.EventTracker2
import app.ui.FragmentNavigator2
import app.ui.GuideShownChecker
import app.ui.HostFragment
import app.ui.InvitePresenter2
import app.ui.KeyboardHelper
import app.ui.ListUtils3
import app.ui.MapUtils2
import app.ui.MatchType
import app.ui.ParamBuilder
import app.ui.ParamsBundle
import app.ui.PlaybookCallback
import app.ui.PlaybookHost
import app.ui.RecordHost
import app.ui.ResourceUtils
import app.ui.SearchPanel
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.SessionHost
import app.ui.SubtitleView
import app.ui.TakeStageDurationView
import app.ui.ToastUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility4
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.effect.karaoke.view.KaraokeSettingFragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.competition.game.panel.CatchBeansManagementPanelFragment
import com.bytedance.android.live.liveinteract.competition.launcher.CompetitionModeChooseFragment
import com.bytedance.android.livesdk.comp.api.pcs.ui.form.input.countrylistpage.PcsCountrySelectFragment
import com.bytedance.android.livesdk.dialog.CommonBottomConfirmDialog
import com.bytedance.android.livesdk.feed.drawerfeed.viewholder.DrawerSmallLiveViewHolder
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.tako.otherpage.waiting.CheckItemCell
import com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity
import com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingVM
import kotlin.Pair
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS26S0010000_28_I1
import online.lihon.tiktok.R

class ACListenerS155S0100000_28_I1 : View.OnClickListener {
    @JvmField
    var target: Any? = null

    companion object {
        fun onClick232(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as LiveReplayVideoPlayerDialogFragment
            if (target.contentView.alpha < 0.99) {
                target.debugMatcherView?.dismissMask()
            } else {
                target.onBackPressed()
            }
        }

        fun onClick233(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as RecordHost
            target.controller.stop()
        }

        fun onClick234(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as SessionHost
            target.controller.start()
        }

        fun onClick235(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as SearchPanel
            target.close()
        }

        fun onClick236(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as SearchPanel
            target.clearSearch()
            target.close()
            val builder = ParamBuilder()
            builder.putEncoded("enter_method", "click_search")
            builder.putEncoded("enter_from", "label_panel")
            EventTracker2.trackEvent("cancel_anchor_search", builder.values)
        }

        fun onClick237(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as PlaybookHost
            val createLinkSession = ServiceLocator7.getService(IInteractService::class.java).createLinkSession(
                target.dataChannel
            ) ?: return
            val currentPlaybook = createLinkSession.playbook
            if (currentPlaybook != null) {
                val target2 = insideTarget.target as PlaybookHost
                createLinkSession.setPlaybookInfo(currentPlaybook.playbookId, currentPlaybook.buildInfo())
                createLinkSession.submitPlaybook(
                    currentPlaybook,
                    PlaybookCallback(target2),
                    target2.playbookListener
                )
            }
        }

        fun onClick238(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as CountryPickerHost
            val requestKeyNotNull = target.requestKey ?: return
            val fragmentManagerNotNull = target.fragmentManager ?: return
            target.getRootView()?.findFocus()?.clearFocus()
            KeyboardHelper.hideKeyboard(target)
            val sheetOptions = SheetOptions()
            sheetOptions.cornerRadius = DimenUtils.toPx(
                DpConverter.dpToPx(
                    26
                )
            )
            sheetOptions.applyOption(1, null)
            val putArg = Bundle()
            ViewUtils.putArg("has_country_code", "0", putArg)
            ViewUtils.putArg("request_key", requestKeyNotNull, putArg)
            FragmentNavigator2.showSheet(
                fragmentManagerNotNull,
                PcsCountrySelectFragment::class.java,
                "live_pcs_country_select_sheet",
                sheetOptions,
                putArg
            )
        }

        fun onClick239(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as CallbackHost
            val requestKeyNotNull = target.requestKey ?: return
            val fragmentManagerNotNull = target.fragmentManager ?: return
            KeyboardHelper.hideKeyboard(target)
            val sheetOptions = null
            val putArg = Bundle()
            ViewUtils.putArg("has_country_code", "1", putArg)
            ViewUtils.putArg("request_key", requestKeyNotNull, putArg)
            FragmentNavigator2.showSheet(
                fragmentManagerNotNull,
                PcsCountrySelectFragment::class.java,
                "live_pcs_country_select_sheet",
                sheetOptions,
                putArg
            )
        }

        fun onClick24(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as InvitePresenter2
            CatchBeansTracker.track(view.context, "catch_beans_top_bar", target.source)
        }

        fun onClick240(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            if (!(insideTarget.target as KaraokeSettingFragment).lyricsButton!!.isEnabled) {
                val target = insideTarget.target as KaraokeSettingFragment
                val builder = ParamsBundle()
                builder.messageRes = 2131841950
                builder.tag = "pm_mt_LIVEKaraoke_LIVEhostPage_noLyricsToast"
                builder.enabled = true
                builder.dataChannel = target.dataChannel
                ToastUtils.show(builder)
            }
        }

        fun onClick241(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as KaraokeSettingFragment
            val toneSlider = target.toneSlider!!
            val value = toneSlider.value
            if (value > 1) {
                toneSlider.value = value - 1
                toneSlider.onValueChanged?.invoke(Integer.valueOf(value - 1))
                toneSlider.invalidate()
            }
        }

        fun onClick242(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as KaraokeSettingFragment
            val toneSlider = target.toneSlider!!
            val value = toneSlider.value
            if (value < toneSlider.maxValue) {
                toneSlider.value = value + 1
                toneSlider.onValueChanged?.invoke(Integer.valueOf(value + 1))
                toneSlider.invalidate()
            }
        }

        fun onClick243(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
        }

        fun onClick244(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
        }

        fun onClick245(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
        }

        fun onClick246(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val activity = (insideTarget.target as HostFragment).context
            if (activity is Activity) {
                activity.finish()
            }
        }

        fun onClick247(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as DrawerSmallLiveViewHolder
            EnterFromHolder.enterFrom = target.enterFrom
            EnterFromHolder.enterMethod = "live_cell"
            target.feedItem?.item?.let { feedItemData ->
                val map = CellInfoCache.instance.idToName
                val key = feedItemData.id

                EnterFromHolder.reportItem(map[key],target.enterFrom)

            }
            EnterFromHolder.enterPosition = target.pageIndex
            (DrawerClickEvent(target.itemView.context,target.feedItem).let {
                it.source = target.source
                it.position = target.adapterPosition
                it.pageIndex = target.pageIndex
                it.enterFrom = target.enterFrom
                it.channel = target.channel
                it.sectionId = target.sectionId
                it.extraInfo = target.extraInfo
                it
            }).also {
                DrawerEventBus.post(it)
            }
        }

        fun onClick248(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as CheckItemCell
            target.itemView.findViewById<CheckableView2>(R.id.dyb).setChecked(!target.itemView.findViewById<CompoundButton>(R.id.dyb).isChecked)
            (target.vmLazy.value as TakoWaitingVM).let {
                it.checkedStates[target.layoutPosition] = target.itemView.findViewById<CompoundButton>(R.id.dyb).isChecked
                it.setState(
                    AwS26S0010000_28_I1(
                        target.itemView.findViewById<CompoundButton>(R.id.dyb).isChecked,
                        8
                    )
                )
            }
        }

        fun onClick249(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as CheckItemCell
            (target.vmLazy.value as TakoWaitingVM).let {
                it.checkedStates[target.layoutPosition] = target.itemView.findViewById<CompoundButton>(R.id.dyb).isChecked
                it.setState(
                    AwS26S0010000_28_I1(
                        target.itemView.findViewById<CompoundButton>(R.id.dyb).isChecked,
                        8
                    )
                )
            }
        }

        fun onClick25(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as InvitePresenter2
            target.logAction("catchBeansTitle click")
            CatchBeansTracker.track(view.context, "catch_beans_top_bar", target.source)
        }

        fun onClick250(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            (insideTarget.target as TakoWaitingListActivity).finish()
        }

        fun onClick251(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as TakoWaitingListActivity
            val viewModel = target.vmLazy.value as TakoWaitingVM
            val getText = EditTextUtils.getText(
                target.searchInput,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0yZP5SGk0u70Ky06A0XQEL09Vdkg6Uhmywms94uF3bO+RTEMT9YoJb8txrP3TSxrKu39NUavrke/vowi8mSVSTf5pXtDvKsX",
                    null
                )
            ).toString()
            val enterFrom = target.enterFrom.value
            BotPageStore.preferences().storeBoolean("tako_waiting_list_finished", true)
            // Index of each checked option, null for unchecked ones
            val checkedStates = viewModel.checkedStates
            val optionList = ArrayList<Int?>(checkedStates.size)
            var index = 0
            for (checked in checkedStates) {
                optionList.add(if (checked) index else null)
                index++
            }
            val surveyOption = ListUtils3.filterNotNull(optionList).toString()

            val botId = BotInfoProvider.getBotInfo().botId
            val isConfigSent = if (botId == null || botId == "") "0" else "1"

            AnalyticsProvider2.getReporter().logEvent(
                "tikbot_beta_survey_submit",
                MapUtils2.mapOfPairs(
                    Pair("enter_from", enterFrom),
                    Pair("survey_text", getText),
                    Pair("survey_option", surveyOption),
                    Pair("is_config_sent", isConfigSent)
                )
            )
            if (target.finishedLayout == null) {
                target.finishedLayout = target.findViewById(R.id.ien)
            }
            ViewVisibility4.setGone(target.finishedLayout)
            if (target.finishedLayout == null) {
                target.finishedLayout = target.findViewById(R.id.ien)
            }
            target.initFinishedView(target.finishedLayout)
        }

        fun onClick252(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            if (ServiceLocator18.getMatchService().getMatchedPlayers(true).size == 2) {
                (insideTarget.target as CompetitionModeChooseFragment).selectMatchType(
                    MatchType.MATCH_TYPE_1V1,
                    false
                )
            } else {
                (insideTarget.target as CompetitionModeChooseFragment).selectMatchType(
                    MatchType.MATCH_TYPE_INDIVIDUAL,
                    false
                )
            }
        }

        fun onClick253(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            (insideTarget.target as CompetitionModeChooseFragment).selectMatchType(
                if (ServiceLocator18.getMatchService().getMatchedPlayers(true).size == 3) MatchType.MATCH_TYPE_1VN else MatchType.MATCH_TYPE_2V2,
                false
            )
        }

        fun onClick254(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            (insideTarget.target as CompetitionModeChooseFragment).selectMatchType(
                MatchType.MATCH_TYPE_TAKE_THE_STAGE,
                false
            )
        }

        fun onClick255(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            (insideTarget.target as CompetitionModeChooseFragment).selectMatchType(
                MatchType.MATCH_TYPE_CATCH_BEANS,
                false
            )
        }

        fun onClick256(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target1 = insideTarget.target as CompetitionModeChooseFragment
            if (GuideShownChecker.isShown(
                    target1.selectedMatchType,
                    GuideShownChecker.buildKey(
                        target1.pageSource,
                        target1.pageId
                    ),
                    AFwS200S0000000_28_I1.`get$arr$`(364)
                )
            ) {
                return
            }
            if ((insideTarget.target as CompetitionModeChooseFragment).confirmButton?.isEnabled == false) {
                CompetitionModeChooseFragment.updateButtonState(
                    insideTarget.target as CompetitionModeChooseFragment,
                    false
                )
                return
            }
            (insideTarget.target as CompetitionModeChooseFragment).controllerRef?.get()?.onSuccess()
            target1.matchTypeCallback?.invoke(
                target1.selectedMatchType,
                target1.selectedFlag,
                target1.pageId,
                target1.defaultSelected
            )
        }

        fun onClick257(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as CommonBottomConfirmDialog
            target.onConfirm?.invoke(target)
        }

        fun onClick258(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as CommonBottomConfirmDialog
            target.onCancel?.invoke(target)
        }

        fun onClick259(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            (insideTarget.target as SubtitleView).onCloseClick?.invoke()

        }

        fun onClick26(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as InvitePresenter2
            CatchBeansTracker.track(view.context, "catch_beans_top_bar", target.source)
        }

        fun onClick27(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            val target = insideTarget.target as CatchBeansManagementPanelFragment
            if (BooleanUtils3.isTrue(target.disconnectDialog?.isShowing)) {
                return
            }
            val status = ServiceLocator18.getCompetition().getStatus(false)
            // 1 while the match is in the punish phase, otherwise 0
            var count = 0
            if (status == CompetitionStatus.PUNISH) {
                count = 1
            }
            val params: HashMap<String, String> = LinkedHashMap()
            params["request_type"] = if (count == 0) "disconnect_game" else "disconnect_victory"
            params["is_oncemore"] = if (BattleTracker.isOnceMore) "1" else "0"
            params["is_enlarge_mode"] = if (ServiceLocator18.getInteractService().isLinkEnabled) "1" else "0"
            BattleTracker.reportEvent(12, BattleTracker.instance, "livesdk_pk_disconnect_show", params, false)

            val liveDialog: LiveDialog = AlertDialogBuilder(target.context).let {
                it.title = ResourceUtils.getString(2131853360)
                it.setMessage(
                    if (ServiceLocator18.getCompetition()
                            .getStatus(false) === CompetitionStatus.PUNISH || ServiceLocator18.getCompetition()
                            .getStatus(false) === CompetitionStatus.DRAW
                    ) ResourceUtils.getString(
                        2131853358
                    )
                    else ResourceUtils.getString(2131853359)
                )
                it.cancelable = false
                it.setPositiveButton(
                    ResourceUtils.getString(2131853581),
                    ConfirmListener(
                        target,
                        count
                    )
                )
                it.setNegativeButton(
                    ResourceUtils.getString(2131855098),
                    CancelListener(
                        count
                    )
                )
                it.dismissListener = CancelDispatcher(target, 5)
                it.build()
            }
            ViewUtils.showDialog(liveDialog)
            target.disconnectDialog = liveDialog
        }

        fun onClick28(insideTarget: ACListenerS155S0100000_28_I1, view: View) {
            (insideTarget.target as TakeStageDurationView).onClick.invoke()
        }
    }
}
