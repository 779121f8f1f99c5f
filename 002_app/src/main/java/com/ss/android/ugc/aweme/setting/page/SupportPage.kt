package com.ss.android.ugc.aweme.setting.page

import Y.ACListenerS145S0100000_18_I1
import android.app.Activity
import android.os.Bundle
import android.view.View
import app.ui.ActionBarController
import app.ui.ChecklistWarmupTask
import app.ui.ComplianceSyncTask
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageAnnotation
import app.ui.PowerListView
import app.ui.PrivacyCheckupClickListener
import app.ui.PrivacyRefreshTask
import app.ui.SettingItem2
import app.ui.SettingItemData
import app.ui.SettingsPrefetchTask
import app.ui.TuxIconParams
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import online.lihon.tiktok.R

@PageAnnotation
class SupportPage : BasePage() {
    @JvmField var listAdapter: ActionBarController? = null
    @JvmField var listView: PowerListView? = null
    @JvmField var navBar: TuxNavBar? = null
    @JvmField val adapterLazy = if (FeatureFlags52.value < 0) LazyFactory.create(AwS521S0100000_18_I1(this, 618)) else null
    lateinit var helperCenterItem: SettingItem2
    lateinit var safetyCenterItem: SettingItem2
    lateinit var privacyCenterItem: SettingItem2
    lateinit var privacyCheckupItem: SettingItem2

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
        setPageName(AFwS182S0000000_18_I1.`get$arr$`(147))
        (navBar ?: this.view?.findViewById<TuxNavBar>(R.id.prm).also { navBar = it })!!.LJIIZILJ(false)
        (navBar ?: this.view?.findViewById<TuxNavBar>(R.id.prm).also { navBar = it })!!.setNavActions(
            NavActionsBuilder().apply {
                setActions(arrayOf<NavAction>(NavIconAction().also {
                    it.setDefaults()
                    it.iconRes = R.raw.icon_arrow_left_ltr
                    it.title = getString(2131823486)
                    it.visible = true
                    it.setOnClick(AwS521S0100000_18_I1(this@SupportPage, 617))
                }))
                title = NavTitle().also { it.text = getString(2131849363) }
            }
        )
        helperCenterItem = SettingItem2(SettingItemData(
            getString(2131835378),
            TuxIconParams().also { it.iconRes = R.raw.icon_question_mark_circle_fill_ltr },
            ACListenerS145S0100000_18_I1(this, 172),
            "helper_center", false, false, null, 16777200
        ))
        safetyCenterItem = SettingItem2(SettingItemData(
            getString(2131848230),
            TuxIconParams().also { it.iconRes = R.raw.icon_shield_plus_fill },
            ACListenerS145S0100000_18_I1(this, 173),
            "safety_center", false, false, null, 16777200
        ))
        privacyCenterItem = SettingItem2(SettingItemData(
            getString(2131846391),
            TuxIconParams().also { it.iconRes = R.raw.icon_lock_large_fill },
            ACListenerS145S0100000_18_I1(this, 174),
            "privacy_center", false, false, null, 16777200
        ))
        privacyCheckupItem = SettingItem2(SettingItemData(
            getString(2131846426),
            TuxIconParams().also { it.iconRes = R.raw.icon_shield_tick_fill },
            PrivacyCheckupClickListener.INSTANCE,
            "privacy_checkup",
            false,
            ComplianceServiceProvider.getComplianceService().getRestrictionItem(0, "checkup")?.showType == 0,
            ACListenerS145S0100000_18_I1(this, 171),
            16121840
        ))
        adapter.update(helperCenterItem)
        adapter.update(safetyCenterItem)
        adapter.update(privacyCenterItem)
        if (ComplianceServiceProvider.getComplianceService().shouldShowPrivacyCheckup()) {
            adapter.update(privacyCheckupItem)
            EventTracker2.getExecutor().submit(ChecklistWarmupTask.INSTANCE)
        }
        adapter.refresh()
        EventTracker2.getExecutor().submit(SettingsPrefetchTask.INSTANCE)
        EventTracker2.getExecutor().submit(ComplianceSyncTask.INSTANCE)
        EventTracker2.getExecutor().submit(PrivacyRefreshTask.INSTANCE)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjHELIOSYpPTs6JiJiOS40LWsfPD8jJzc4GS40LQ=="
    }
}
