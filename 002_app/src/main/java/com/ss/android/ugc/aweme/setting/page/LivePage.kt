package com.ss.android.ugc.aweme.setting.page

import Y.ACListenerS149S0100000_22_I1
import Y.ACListenerS157S0100000_30_I1
import android.app.Activity
import android.os.Bundle
import android.view.View
import app.ui.AccountSheetHelper
import app.ui.ActionBarController
import app.ui.ApiCreator
import app.ui.CellParams
import app.ui.EventTracker2
import app.ui.ExecutorHolder4
import app.ui.FeatureFlags26
import app.ui.FeatureFlags52
import app.ui.FutureListenerTask
import app.ui.ItemUpdate
import app.ui.LazyFactory
import app.ui.LiveApi
import app.ui.LiveEntryCallback
import app.ui.LiveSettingsTracker
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageAnnotation
import app.ui.ParamBuilder
import app.ui.PowerListView
import app.ui.ServiceLocator3
import app.ui.SettingItem2
import app.ui.SettingItemData
import app.ui.SettingsManager2
import app.ui.StringBuilderUtils
import app.ui.TuxIconParams
import app.ui.UserService2
import com.bytedance.keva.Keva
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.app.api.Api
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS104S0110000_30_I1
import kotlin.jvm.internal.AwS126S1100000_30_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R

@PageAnnotation
class LivePage : BasePage() {
    @JvmField var listAdapter: ActionBarController? = null
    @JvmField var listView: PowerListView? = null
    @JvmField var liveRepo: Keva? = null
    @JvmField var navBar: TuxNavBar? = null
    @JvmField val repoLazy = if (FeatureFlags52.value < 0) LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(445)) else null
    @JvmField val adapterLazy = if (FeatureFlags52.value < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 707)) else null
    lateinit var liveEventsItem: SettingItem2
    lateinit var subscriptionItem: SettingItem2
    lateinit var replayItem: SettingItem2

    @JvmField val runtimeFlag = FeatureFlags52.value

    // A negative flag uses the lazily created controller, otherwise it is built on the list view.
    val adapter: ActionBarController
        get() {
            if (runtimeFlag < 0) return adapterLazy!!.value as ActionBarController
            return listAdapter ?: kotlin.run {
                val listView = listView ?: view?.findViewById<PowerListView>(R.id.sn9).also {
                    listView = it
                }
                return ActionBarController(listView).also { listAdapter = it }
            }
        }

    override fun getLayoutId(): Int = R.layout.fcw
    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
        navBar = null
    }

    override fun applyTheme(activity: Activity?) {
        activity?.setTheme(R.style.my)
        super.applyTheme(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPageName(AFwS203S0000000_30_I1.`get$arr$`(232))
        (navBar ?: this.view?.findViewById<TuxNavBar>(R.id.prm).also { navBar = it })!!.LJIIZILJ(false)
        (navBar ?: this.view?.findViewById<TuxNavBar>(R.id.prm).also { navBar = it })!!.setNavActions(
            NavActionsBuilder().apply {
                setActions(arrayOf<NavAction>(NavIconAction().also {
                    it.setDefaults()
                    it.iconRes = R.raw.icon_arrow_left_ltr
                    it.visible = true
                    it.title = getString(2131823486)
                    it.setOnClick(AwS525S0100000_22_I1(this@LivePage, 389))
                }))
                title = NavTitle().also { it.text = getString(R.string.lse) }
            }
        )
        liveEventsItem = SettingItem2(SettingItemData(
            getString(2131846794),
            TuxIconParams().also { it.iconRes = R.raw.icon_calendar_star_fill },
            ACListenerS157S0100000_30_I1(this, 200),
            "live_events", false, false, null, 16777184
        ))
        subscriptionItem = SettingItem2(SettingItemData(
            getString(2131845743),
            TuxIconParams().also { it.iconRes = R.raw.icon_star_ring_fill },
            ACListenerS157S0100000_30_I1(this, 201),
            "live_subscription", false, false, null, 16777200
        ))
        replayItem = SettingItem2(SettingItemData(
            getString(2131855391),
            TuxIconParams().also { it.iconRes = R.raw.icon_replay_fill },
            ACListenerS149S0100000_22_I1(this, 121),
            "notification_manager", false, false, null, 16777184
        ))
        adapter.update(ItemUpdate(CellParams("", false, false, false, true, null, null, null, null, null, false, 0, 65502)))
        adapter.update(liveEventsItem)
        adapter.update(subscriptionItem)
        adapter.update(replayItem)
        adapter.update(ItemUpdate(CellParams("", false, false, true, false, null, null, null, null, null, false, 0, 65518)))
        if ((ServiceLocator3.getService() as UserService2).isLogin() && AccountSheetHelper.instance.canShowProfileFixedEntrance()) {
            liveEventsItem.setVisibility(true)
            liveEventsItem.updateItem(AwS126S1100000_30_I1(liveEventsItem, 17))
            liveEventsItem.updateItem(AwS126S1100000_30_I1(liveEventsItem, 16))
            liveEventsItem.updateItem(AwS126S1100000_30_I1(liveEventsItem, 15))
            val liveRepo = Keva.getRepo("SettingsLiveEvents")
            val curSecUserId = (ServiceLocator3.getService() as UserService2).getCurSecUserId()
            val hasSeen = liveRepo.getBoolean(
                StringBuilderUtils.build(StringBuilderUtils.obtain().append(curSecUserId).append("_has_see_live_events")), false)
            val hasHighlighted = liveRepo.getBoolean(
                StringBuilderUtils.build(StringBuilderUtils.obtain().append(curSecUserId).append("_has_highlight_live_events")), false)
            if (!hasHighlighted && !hasSeen) {
                val liveRepo = Keva.getRepo("SettingsLiveEvents")
                val curSecUserId = (ServiceLocator3.getService() as UserService2).getCurSecUserId()
                liveRepo.storeBoolean(
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append(curSecUserId).append("_has_see_live_events")), true)
                liveEventsItem.updateItem(AwS104S0110000_30_I1(liveEventsItem, true, 12))
            }
            LiveSettingsTracker.trackAction("show")
        }
        if (FeatureFlags26.isSubscriptionEnabled()) {
            subscriptionItem.setVisibility(true)
            val subscriptionValue = FeatureFlags26.subscriptionValue()
            subscriptionItem.updateItem(AwS104S0110000_30_I1(subscriptionItem, subscriptionValue, 12))
        } else {
            subscriptionItem.setVisibility(false)
        }
        if (SettingsManager2.getInstance().getBoolean(31744, "enable_live_setting_replay_cache", true, false)) {
            val liveRepo2 = if (runtimeFlag < 0) repoLazy!!.value as Keva else liveRepo ?: Keva.getRepo("live_setting_page").also {
                liveRepo = it
            }
            replayItem.setVisibility(liveRepo2.getBoolean("replay_entry_show", false))
        }
        val future = ApiCreator.getInstance().createFactory(Api.BASE_URL)?.create(LiveApi::class.java)!!.fetch()
        future.addListener(FutureListenerTask(future, LiveEntryCallback(this)), ExecutorHolder4.INSTANCE)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2HELIOSZjYpPTs6JiJiOS40LWsAIDk2GCQrLA=="

        @JvmStatic
        fun logReplayAction(action: String) {
            ParamBuilder().run {
                putEncoded("enter_from", "creator_account")
                putEncoded("event_page", "setting")
                putEncoded("action_type", action)
                EventTracker2.track("livesdk_live_center_replay", params)
            }
        }
    }
}
