package com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor

import app.ui.ActionParams
import app.ui.AnchorViewModelFactory
import app.ui.EventBus5
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LiveInteractUtils
import app.ui.Logger13
import app.ui.LynxPanelStatusListener
import app.ui.PlayToolType
import app.ui.PlaybookCallback
import app.ui.ServiceLocator7
import app.ui.ShowdownUrlBuilder
import app.ui.StringBuilderUtils
import app.ui.TaskRunner
import app.ui.ToolStateEntry

import callbacks.LinkPlayerObserver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.BaseGuestShowdownWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownEntranceClickEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownOnClosedMessageReceivedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownShowEndDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownUpdatePlaySettingEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.ToolsTypeStateUpdateEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFeSchemaConfigSetting
import com.bytedance.android.livesdk.model.GuestShowdownConfigChannel

import kotlin.jvm.internal.AFwS132S0000000_12_I1
import kotlin.jvm.internal.AFwS172S0000000_12_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1

import webcast.data.multi_guest_play.GuestShowdownConfig

class GuestShowdownAnchorWidget : BaseGuestShowdownWidget<GuestShowdownAnchorViewModel>() {
    
    var playbookCallback: PlaybookCallback? = null
    
    val featureLevel = FeatureFlags52.LEVEL
    
    val fallbackLazy = if (featureLevel < 0) {
        LazyFactory.create(AFwS132S0000000_12_I1.`get$arr$`(18))
    } else {
        null
    }
    
    val linkPlayerObserver = LinkPlayerObserver(this, 0)
    
    val lynxPanelListener: LazyValue<LynxPanelStatusListener> = LazyFactory.create(AwS515S0100000_12_I1(this, 17))
    
    override fun initViewModel() {
        Logger13.debug("GuestShowdownAnchorWidget", "initViewModel")
        try {
            val widgetCallback = widgetCallback
            if (widgetCallback != null) {
                val fragment = widgetCallback.getFragment()
                if (fragment != null) {
                    val dataChannel = this.dataChannel
                    val context = this.context
                    val factory = AnchorViewModelFactory(context, dataChannel)
                    if (fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached() && fragment.getView() != null) {
                        viewModel = ViewModelProviders.of(fragment, factory).get(GuestShowdownAnchorViewModel::class.java)
                    }
                }
            }
        } catch (e: Exception) {
            Logger13.error("GuestShowdownAnchorWidget", StringBuilderUtils.release(StringBuilderUtils.obtain().append("initViewModel error: ").append(e.message)))
        }
    }
    
    override fun onRunStateChanged(runState: Int?) {
        super.onRunStateChanged(runState)
        val dataChannel = this.dataChannel
        if (dataChannel != null) {
            dataChannel.put(ToolsTypeStateUpdateEvent::class.java, ToolStateEntry(PlayToolType.GUEST_SHOWDOWN, isRunning()))
        }
    }
    
    override fun onEntranceClicked(ln: ActionParams?): Boolean {
        return openShowdownPanel(ln)
    }
    
    override fun isRunning(): Boolean {
        val viewModel = viewModel
        return viewModel != null && viewModel.isPlaying()
    }
    
    override fun onCreate() {
        super.onCreate()
        
        EventBus5.register("multi_guest_lynx_panel_status_change", lynxPanelListener.value)
        
        val viewModelValue = viewModel
        if (viewModelValue != null) {
            viewModelValue.linkPlayerList.observe(this, linkPlayerObserver)
        }
        
        val dataChannel = this.dataChannel
        if (dataChannel != null) {
            dataChannel.observe(this, GuestShowdownEntranceClickEvent::class.java, AwS546S0100000_12_I1(this, 13))
            dataChannel.observe(this, GuestShowdownUpdatePlaySettingEvent::class.java, AwS546S0100000_12_I1(this, 14))
            dataChannel.observe(this, GuestShowdownShowEndDialogEvent::class.java, AwS546S0100000_12_I1(this, 15))
            dataChannel.observe(this, GuestShowdownOnClosedMessageReceivedEvent::class.java, AFwS172S0000000_12_I1.`get$arr$`(7))
            dataChannel.observe(this, GuestShowdownConfigChannel::class.java, AwS546S0100000_12_I1(this, 16))
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        
        EventBus5.unregister("multi_guest_lynx_panel_status_change", lynxPanelListener.value)
    }
    
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
    
    override fun end() {
        viewModel?.requestClosePlay(1)
    }
    
    /**
     * 打开玩法设置面板；玩法进行中时不打开并返回 false
     */
    fun openShowdownPanel(ln: ActionParams?): Boolean {
        val viewModel = this.viewModel
        
        val value = viewModel?.runState?.value ?: 0
        val source = ln?.source
        val menuType = when (source) {
            "playbook" -> "playbook"
            "play_panel" -> "funkit"
            else -> ln?.source ?: "unknown"
        }
        
        if (value == 0 || value == 5) {
            if (viewModel != null) {
                TaskRunner.run(AwS515S0100000_12_I1(viewModel, 110))
            }
            
            val config = if (menuType == "playbook") {
                val entity = LiveInteractUtils.getPlaybookEntity(dataChannel)
                if (entity != null) {
                    val data = entity.getData() as GuestShowdownConfig?
                    if (data != null) {
                        val maxPosition = viewModel?.showdownRepository?.playHolder?.maxPosition
                            ?: MultiGuestGuestShowdownConfigSetting.settingValue.defaultMaxPosition
                        val winnerNum = data.winnerNum
                        val maxPunishmentDuration = MultiGuestGuestShowdownConfigSetting.settingValue.maxPunishmentDuration
                        val duration = if (data.duration <= 0L) {
                            60L
                        } else if (data.duration <= maxPunishmentDuration) {
                            data.duration
                        } else {
                            maxPunishmentDuration
                        }
                        val maxLoser = maxPosition - winnerNum - 1
                        val loserNum = if (data.loserNum >= 0) {
                            if (data.loserNum > maxLoser) maxLoser else data.loserNum
                        } else {
                            0
                        }
                        data.duration = duration
                        data.loserNum = loserNum
                        data
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                viewModel?.configData?.value
            }
            
            val urlBuilder = getUrlBuilder()
            val content = viewModel?.contentData?.value
            val maxPosition = viewModel?.showdownRepository?.playHolder?.maxPosition
                ?: MultiGuestGuestShowdownConfigSetting.settingValue.defaultMaxPosition
            val panelParams = urlBuilder.buildPanelParams(
                ln,
                content,
                menuType
            )
            val configParams = ShowdownUrlBuilder.buildConfigParams(config, maxPosition)
            val url = StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(MultiGuestFeSchemaConfigSetting.value.guestShowdownSetting)
                    .append(panelParams)
                    .append(configParams)
            )
            
            try {
                ServiceLocator7.getService(IHybridContainerService::class.java).openContainer(
                    urlBuilder.context,
                    url,
                    null
                )
            } catch (e: Exception) {
                // Ignore
            }
            return true
        } else {
            getUrlBuilder().reportEntrance(
                ln,
                viewModel?.configData?.value,
                viewModel?.contentData?.value,
                menuType
            )
            return false
        }
    }
    
    override fun getWidgetName(): String = "GuestShowdownAnchorWidget"
    
    override fun getShowdownType(): String = "guest_showdown"
}
