package Y

import X.BattleInviteGuard
import X.BattleTracker
import X.CoHostHistoryArgs
import X.CoHostPanelShowAction
import X.CoHostSearchArgs
import X.CoHostSettingKey
import X.CombinedInviterHelper
import X.DataChannelProvider
import X.EditTextUtils
import X.EventTracker11
import X.EventTracker31
import X.FlagStore
import X.GuideShownChecker
import X.GuideType4
import X.InviteDialogBuilder
import X.InviteDialogTask
import X.InviteShowAction
import X.Logger13
import X.MatchType
import X.MvpAnimationPresenter
import X.NormalRematchPresenter
import X.NumberChecks
import X.PageTracker
import X.PlaybookButtonHolder
import X.QuickCoHostFlags
import X.RandomLinkMicDelegate
import X.RedDotType
import X.ResourceUtils
import X.RivalCardViews
import X.ServiceLocator18
import X.ServiceLocator7
import X.TaskScheduler2
import X.TextSpec
import X.ToastUtils
import X.UrlBuilderFactory
import X.ViewUtils
import X.ViewUtils4
import X.ViewerLimitChecker
import android.view.View
import android.widget.EditText
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.view.sheet.LiveBaseSheetDialog
import com.bytedance.android.live.design.view.sheet.LiveBottomSheetDialog
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.competition.game.guide.CatchBeansModeGuideFragment
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.coordinator.inviter.view.TwoMatchInviterFragmentV2
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostCollectionFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSearchFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer.MultiCoHostHistoryDialog
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer.MultiCoHostSearchDialog
import com.bytedance.android.live.uikit.reddot.markRedDot
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveFriendRankSuggestionPage
import com.bytedance.android.livesdk.rethink.LiveRethinkBottomDialog
import com.bytedance.android.livesdk.sheet.SheetDemoFragment
import com.bytedance.android.livesdk.sheet.TextIconItem
import com.bytedance.android.livesdk.utils.KeyBoardUtil
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS393S0200000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1
import online.lihon.tiktok.R
import org.json.JSONObject

class ACListenerS155S0100000_28_I1 : View.OnClickListener {

    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun onClick197(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as NormalRematchPresenter
            fragment.logRematchInit("initNormalRematchButton onRematchClick")
            fragment.mRematchHandler?.start()
            BattleTracker.trackRematch()
        }

        @JvmStatic
        fun onClick199(listener: ACListenerS155S0100000_28_I1, view: View) {
            (listener.target as RandomLinkMicDelegate)
                .controller
                .refresh()
        }

        @JvmStatic
        fun onClick181(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as MultiHostInviteListFragmentV2
            val context = fragment.context ?: return
            EventTracker11.reportPanelClick()
            val size = ServiceLocator18.liveRoomSession().inviteCandidates(true).size
            // First candidate that is not yet invited
            val user = ServiceLocator18.liveRoomSession().inviteCandidates(true).firstOrNull { !it.isInvited() }
            val linkId = user?.linkId ?: 0L
            val onConfirm = AwS393S0200000_28_I1(fragment, user, 95)
            val builder = InviteDialogBuilder(context)
            builder.userCount = size
            builder.linkId = linkId
            builder.onConfirm = onConfirm
            TaskScheduler2.enqueue(InviteDialogTask(builder))
        }

        @JvmStatic
        fun onClick184(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as MultiHostInviteListFragmentV2
            fragment.inviteSource = "click"
            CombinedInviterHelper.refresh()
        }

        @JvmStatic
        fun onClick187(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as MultiCoHostCollectionFragment
            val dataChannelEvent = fragment.sheetFragment?.dataChannelEvent
            val onSelectedIdChanged = fragment.onSelectedIdChanged
            val coHostSearchArgs = CoHostSearchArgs(0)
            coHostSearchArgs.callback = onSelectedIdChanged
            val dataChannel = DataChannelProvider.dataChannelOf(fragment)
            if (dataChannel != null && dataChannelEvent != null) {
                coHostSearchArgs.channel = dataChannel
                // Show the fragment
                dataChannelEvent.showFragment(
                    MultiCoHostSearchDialog(coHostSearchArgs),
                    "cohost_search_dialog",
                )
            }
            fragment.trackConnectionSearch(true)
        }

        @JvmStatic
        fun onClick201(listener: ACListenerS155S0100000_28_I1, view: View) {
            (listener.target as LiveBaseSheetDialog).cancel()
        }

        @JvmStatic
        fun onClick196(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as NormalRematchPresenter
            fragment.drawRematchView?.let { it.rematchCountdown.stop() }
            fragment.logRematchInit("initDrawRematchButton onRematchClick")
            fragment.mRematchHandler?.start()
            BattleTracker.trackRematch()
        }

        @JvmStatic
        fun onClick194(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as SheetDemoFragment
            val icon = EditTextUtils.readText(
                fragment.startIconInput,
                TextSpec(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04YneX16Xjm4QBIjCsZI46yNNA4Lkmsj4lata/aiY0kdo",
                    null,
                ),
            )

            if (icon.isNullOrBlank()) {
                return
            }

            fragment.iconTabGroup.addView(
                fragment.createIconItemView(
                    TextIconItem().apply {
                        this.text = EditTextUtils.readText(
                            fragment.startIconInput,
                            TextSpec(
                                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04YneX16Xjm4QBIjCsZI46yNNA4Lkmsj4lata/aiY0kdo",
                                null,
                            ),
                        ).toString()
                    },
                    AwS593S0100000_28_I1(fragment, 100),
                    AwS593S0100000_28_I1(fragment, 101),
                ))
        }

        @JvmStatic
        fun onClick189(listener: ACListenerS155S0100000_28_I1, view: View) {
            try {
                val fragment = listener.target as MultiCoHostCollectionFragment
                val context = fragment.context
                if (context != null) {
                    val hybridContainerService = ServiceLocator7.get(
                        IHybridContainerService::class.java,
                    )
                    if (hybridContainerService != null) {
                        val jsonObject = JSONObject()
                        if (BattleInviteGuard.isEnabled()) {
                            jsonObject.put(
                                CoHostSettingKey.panelSwitch.key.toString(),
                                true,
                            )
                        }
                        val uriBuilder = UrlBuilderFactory.create(
                            "aweme://roma_redirect/?spark_page=live_cohost_setting_panel",
                        )
                        uriBuilder.appendParam("request_from", "cohost_panel")
                        uriBuilder.appendParam(
                            "display_settings",
                            ViewUtils.serialize(jsonObject),
                        )
                        hybridContainerService.openUrl(
                            context,
                            uriBuilder.build().toString(),
                            null,
                        )
                    }
                    markRedDot(RedDotType.COHOST_SETTING_REDDOT)
                }
            } catch (throwable: Throwable) {
                throw rethrow<Throwable>(throwable)
            }
        }

        @JvmStatic
        fun onClick183(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as MultiCoHostSearchFragment
            fragment.searchEditText?.let { searchEditText ->
                searchEditText.setText("")
            }
            fragment.searchEditText?.let { searchEditText ->
                if (!searchEditText.hasFocus()) {
                    fragment.context?.let {
                        fragment.searchEditText?.let {
                            it.requestFocus()
                            KeyBoardUtil.showKeyboard(fragment.context, fragment.searchEditText)
                        }
                    }
                }
            }
            fragment.setViewsVisible(
                fragment.resultRecyclerView,
                AFwS152S0000000_28_I1.`get$arr$`(233),
            )
            val searchHistory = FlagStore.searchHistory
            if (searchHistory.get() != null) {
                val list = searchHistory.get()
                if (list == null || list.size != 0) {
                    fragment.refreshSearchData(true)
                    fragment.searchController?.historyController?.refresh()
                } else {
                    fragment.refreshSearchData(false)
                }
            } else {
                fragment.refreshSearchData(false)
            }
            val searchIcon = fragment.searchIcon
            searchIcon?.let { ViewUtils.setVisible(it, 8) }
        }

        @JvmStatic
        fun onClick2(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as LiveRethinkBottomDialog
            fragment.onPositiveClick(fragment)
        }

        @JvmStatic
        fun onClick203(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as LiveBottomSheetDialog
            if (fragment.shouldResolveCloseFlag && fragment.isShowing) {
                if (!fragment.closeOnTouchOutsideResolved) {
                    val k = fragment.context.obtainStyledAttributes(
                        intArrayOf(android.R.attr.windowCloseOnTouchOutside),
                    )
                    fragment.closeOnTouchOutside = k.getBoolean(0, true)

                    k.recycle()
                    fragment.closeOnTouchOutsideResolved = true
                }
                if (fragment.closeOnTouchOutside) {
                    (listener.target as LiveBottomSheetDialog).cancel()
                }
            }
        }

        @JvmStatic
        fun onClick200(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as CatchBeansModeGuideFragment
            val dialog = fragment.featureEnabledCache
            if (dialog != null) {
                dialog.dismiss()
            }
            // Determine whether the current guide entry is from a capsule (entry type 7)
            val isCapsuleEntry = fragment.guideType == 7
            if (isCapsuleEntry && GuideShownChecker.check(
                    MatchType.MATCH_TYPE_CATCH_BEANS,
                    false,
                    AFwS200S0000000_28_I1.`get$arr$`(282),
                )
            ) {
                Logger13.info("CatchBeansModeGuideFragment", "handleCatchBeanInviteClick: isCompetitionUnavailable")
            } else {
                fragment.onModeSelected?.invoke(MatchType.MATCH_TYPE_CATCH_BEANS)
            }
            EventTracker31.reportGuideClick(
                "catch_bean",
                null,
                if (fragment.guideType == 7) "capsule_guide" else "plaza_icon",
                2,
            )

            val guideManager = ServiceLocator18.appServices().guideManager()
            guideManager.markShown(GuideType4.CATCH_BEANS_GUIDE.value)
        }

        @JvmStatic
        fun onClick191(listener: ACListenerS155S0100000_28_I1, view: View) {
            (listener.target as EditText).setText(null)
        }

        @JvmStatic
        fun onClick195(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as SheetDemoFragment
            fragment.showIconMenu(AwS593S0100000_28_I1(fragment, 104))
        }

        @JvmStatic
        fun onClick202(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as PlaybookButtonHolder
            fragment.onSelected.accept(fragment)
        }

        @JvmStatic
        fun onClick198(listener: ACListenerS155S0100000_28_I1, view: View) {
            Logger13.debug("TwoMatchInvitePanelV2", "friend suggestion banner clicked")
            val fragment = listener.target as TwoMatchInviterFragmentV2
            val context = fragment.context
            if (context != null) {
                val rivalId = fragment
                    .inviteeViewModel?.listChanged
                    ?.value
                    ?.get(false)
                    ?.getOrNull(0)
                    ?.rivalId
                    ?: 0L
                val uriBuilder = UriProtector
                    .parse(LiveFriendRankSuggestionPage.value)
                    .buildUpon()
                if (rivalId > 0L) {
                    uriBuilder.appendQueryParameter("voted_anchor_id", rivalId.toString())
                }
                val url = uriBuilder.build().toString()
                Logger13.info(
                    "TwoMatchInvitePanelV2",
                    "openFriendRankSuggestionPage rivalId=" + rivalId + " url=" + url,
                )
                val result = kotlin.runCatching {
                    ServiceLocator7.get(
                        IHybridContainerService::class.java,
                    ).openUrl(context, url, null)
                }
                result.exceptionOrNull()?.let {
                    Logger13.error("TwoMatchInvitePanelV2", "openFriendRankSuggestionPage failed", it)
                }
            }
        }

        @JvmStatic
        fun onClick20(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as MvpAnimationPresenter
            fragment.logRematchInit("initNormalRematchButton onRematchClick")
            fragment.mRematchHandler?.start()
            BattleTracker.trackRematch()
        }

        @JvmStatic
        fun onClick185(listener: ACListenerS155S0100000_28_I1, view: View) {
            Logger13.info("MultiCoHostSearchFrag", "Back Button Click")
            val fragment = listener.target as MultiCoHostSearchFragment
            fragment.sheetFragment?.dataChannelEvent?.hideFragment()
        }

        @JvmStatic
        fun onClick19(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as MvpAnimationPresenter
            ViewUtils4.prepareView(fragment.drawRematchView)
            fragment.drawRematchView?.let { it.rematchCountdown.stop() }
            fragment.logRematchInit("initDrawRematchButton onRematchClick")
            fragment.mRematchHandler?.start()
            BattleTracker.trackRematch()
        }

        @JvmStatic
        fun onClick192(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as SheetDemoFragment
            fragment.showIconMenu(AwS593S0100000_28_I1(fragment, 96))
        }

        @JvmStatic
        fun onClick193(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as SheetDemoFragment
            fragment.showIconMenu(AwS593S0100000_28_I1(fragment, 99))
        }

        @JvmStatic
        fun onClick186(listener: ACListenerS155S0100000_28_I1, view: View) {
            val fragment = listener.target as MultiCoHostCollectionFragment
            val dataChannelEvent = fragment.sheetFragment?.dataChannelEvent
            val onSelectedIdChanged = fragment.onSelectedIdChanged
            val coHostHistoryArgs = CoHostHistoryArgs(0)
            coHostHistoryArgs.callback = onSelectedIdChanged
            val dataChannel = DataChannelProvider.dataChannelOf(fragment)
            if (dataChannel != null && dataChannelEvent != null) {
                coHostHistoryArgs.channel = dataChannel
                // Show the fragment
                dataChannelEvent.showFragment(
                    MultiCoHostHistoryDialog(coHostHistoryArgs),
                    "cohost_history_dialog",
                )
            }
            fragment.trackConnectionHistory(true)
        }

        @JvmStatic
        fun onClick188(listener: ACListenerS155S0100000_28_I1, view: View) {
            PageTracker.track(CoHostPanelShowAction(listener.target as MultiCoHostCollectionFragment))
            EventTracker11.reportInviteShown()
        }

        @JvmStatic
        fun onClick182(listener: ACListenerS155S0100000_28_I1, view: View) {
            PageTracker.track(InviteShowAction(listener.target as MultiHostInviteListFragmentV2))
            EventTracker11.reportInviteShown()
        }

        @JvmStatic
        fun onClick190(listener: ACListenerS155S0100000_28_I1, view: View) {
            Logger13.debug("InteractRandomLinkMicViewHolderDelegate", "IMask clicked")
            val fragment = listener.target as RivalCardViews
            if (ViewUtils4.isTrue(
                    fragment.dataChannel?.get(
                        IsViewerLimitedStatusChannel::class.java,
                    ))
            ) {
                ToastUtils.show(ResourceUtils.getString(R.string.cok))
            } else if (ServiceLocator18.matchState().isMatchLocked() || ViewerLimitChecker.check(
                    (listener.target as RivalCardViews).dataChannel)
            ) {
                ToastUtils.show(ResourceUtils.getString(R.string.bqa))
            } else if (ViewUtils4.isTrue(
                    ServiceLocator18.battleState()
                        .queryBattle(false).isInProcess)
            ) {
                if (ServiceLocator18.session().hasPending()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.ch1))
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.ch_))
                }
            } else if (NumberChecks.isAtMost(
                    ServiceLocator18.liveRoomSession()
                        .inviteCandidates(
                            true,
                        ).size,
                    0,
                )
            ) {
                ToastUtils.showRes(R.string.coe)
            } else if (QuickCoHostFlags.isEnabled()) {
                ToastUtils.show(ResourceUtils.getString(R.string.cir))
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.cok))
            }
        }
    }
}
