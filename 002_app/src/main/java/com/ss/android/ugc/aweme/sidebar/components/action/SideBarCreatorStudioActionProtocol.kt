package com.ss.android.ugc.aweme.sidebar.components.action

import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.experiment.CreatorCenterGeckoURLSetting
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.ICreatorCenterPreloadService
import com.ss.android.ugc.aweme.setting.services.ICreatorToolService
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.sidebar.components.protocol.ISideBarComponentActionProtocol
import common.CreatorGeckoSwitch
import common.EventLogger2
import common.FeatureFlags9
import common.LazyFactory
import common.LazyValue
import common.PreloadExecutorTask
import common.SidebarCellItem
import app.ui.SpannedItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AwS264S0300000_11_I1

class SideBarCreatorStudioActionProtocol : ISideBarComponentActionProtocol {

    val serviceMode = FeatureFlags9.serviceMode

    val creatorToolLazy: LazyValue? =
        if (serviceMode >= 0) null
        else LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(48))

    var creatorToolService: ICreatorToolService? = null

    val settingLazy: LazyValue? =
        if (serviceMode >= 0) null
        else LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(49))

    var settingService: ISettingService? = null

    val preloadLazy: LazyValue? =
        if (serviceMode >= 0) null
        else LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(47))

    var preloadService: ICreatorCenterPreloadService? = null

    override fun getCellKey(): String = "content_section_cell_creator_studio"

    override fun createBinder(itemView: View, data: Any?): Function2<*, *, *>? {
        val cell = data as? SidebarCellItem ?: return null
        return AwS264S0300000_11_I1(this, itemView, cell, 2)
    }

    override fun createPayloadHandler(data: Any?): Function2<*, *, *>? = null

    override fun reportShow(itemView: Map<*, *>?, model: SpannedItem?, isRegister: Boolean) {
        if (!isRegister) return
        if (model !is SidebarCellItem) return

        if (CreatorGeckoSwitch.isEnabled()) {
            val geckoModel = SettingsManager.LIZLLL().LJIIIIZZ(
                "creator_center_inapp_gecko_channel",
                CreatorCenterGeckoURLSetting.CreatorCenterGeckoJsonModel::class.java,
                null
            ) as CreatorCenterGeckoURLSetting.CreatorCenterGeckoJsonModel?
            val channelKey = geckoModel?.ccGeckoChanel
            if (serviceMode < 0) {
                (preloadLazy?.getValue() as ICreatorCenterPreloadService?)?.preload(channelKey)
            } else {
                val cachedService = preloadService
                if (cachedService != null) {
                    cachedService.preload(channelKey)
                } else {
                    val loadedService = pluggableSpi(ICreatorCenterPreloadService::class.java)
                    preloadService = loadedService
                    loadedService?.preload(channelKey)
                }
            }
        }

        EventLogger2.getExecutor().execute(PreloadExecutorTask.task)
    }

    fun getSettingService(): ISettingService? {
        if (serviceMode < 0) return settingLazy?.getValue() as ISettingService?
        val cached = settingService
        if (cached != null) return cached
        val loaded = pluggableSpi(ISettingService::class.java)
        settingService = loaded
        return loaded
    }
}
