package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

abstract class BeautyPanelConfigurer(
    val recordMode: Boolean,
    val recordTag: String,
    val memoryCache: Boolean,
    val downloadStatusFlag: Boolean,
    val autoSave: Boolean,
) : Function1<BeautyPanelState2, Unit> {

    /**
     * 共用默认配置。子类在 configure 之后继续覆盖部分字段。
     */
    fun configure(state: BeautyPanelState2) {
        state.defaultLevel = AFwS156S0000000_31_I1.`get$arr$`(432)
        state.titleSupplier = AFwS156S0000000_31_I1.`get$arr$`(433)
        state.subtitleSupplier = AFwS156S0000000_31_I1.`get$arr$`(434)
        state.enabledSupplier = AFwS161S0000000_36_I1.`get$arr$`(131)
        state.visibleSupplier = if (BeautyExperiment.isEnabled()) {
            AFwS161S0000000_36_I1.`get$arr$`(132)
        } else {
            state.enabledSupplier
        }
        state.maxLevelSupplier = AFwS144S0000000_23_I1.`get$arr$`(187)
        state.minLevelSupplier = AFwS161S0000000_36_I1.`get$arr$`(133)
        state.panelShownSupplier = AFwS161S0000000_36_I1.`get$arr$`(134)
        state.memorySupplier = AFwS161S0000000_36_I1.`get$arr$`(130)
        state.presenter = AFwS204S0000000_31_I1.`get$arr$`(43)
        state.recordPageKey = RecordPageKeyProvider.getInstance().recordPageKeyEnabled()
        state.scaleSupplier = AFwS144S0000000_23_I1.`get$arr$`(185)
        state.autoSave = true
        state.recordEnabled = recordMode
        state.recordTag = recordTag
        state.memoryCache = memoryCache
        state.updateDownloadStatusFromBgThread = SettingsManager2.deferLoad()
            .getBooleanFlag(31744, "update_beauty_download_status_from_bg_thread", true, false)
        state.downloadStatusFlag = downloadStatusFlag
        state.debugFlag = DebugFlagProvider.current()
        if (autoSave) {
            state.showHint = true
        }

        // 记忆桥接开关
        val bridgeFlag = SettingsManager2.deferLoad()
            .getBooleanFlag(31744, "studio_beauty_memory_bridge", true, true)

        if (state.enabledSupplier.invoke()) {
            if (bridgeFlag) {
                state.memoryStore.updateRecordPageKey(state.recordPageKey)
                state.visibleSupplier = AwS539S0100000_36_I1(state, 404)
            }
        } else {
            if (bridgeFlag) {
                state.memoryStore = BridgeBeautyMemoryStore()
                val mode = ServiceLocator5.instance().beautyService.resolveMode(0)
                if (mode == 1) {
                    state.defaultOnSupplier = AFwS144S0000000_23_I1.`get$arr$`(186)
                    return
                }
                if (mode == 2) {
                    state.visibleSupplier = AFwS160S0000000_35_I1.`get$arr$`(361)
                    state.showHint = true
                    state.defaultOnSupplier = AFwS144S0000000_23_I1.`get$arr$`(186)
                    return
                }
            }
            // 面板默认不开启且没有记忆时，改用关闭态
            if (!SettingsManager2.deferLoad().getBooleanFlag(31744, "studio_beauty_panel_default_on", true, true)
                && !state.memoryStore.hasMemory()
            ) {
                state.visibleSupplier = AFwS160S0000000_35_I1.`get$arr$`(362)
                state.showHint = true
            }
        }

        state.defaultOnSupplier = AFwS144S0000000_23_I1.`get$arr$`(186)
    }
}
