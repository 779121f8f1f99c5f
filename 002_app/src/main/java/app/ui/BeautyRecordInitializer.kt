package app.ui

import android.os.BaseBundle
import android.os.Bundle
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS6S0020000_36_I1

class BeautyRecordInitializer(
    val shortVideoContext: ShortVideoContext,
    val recordNewPage: Boolean,
    recordMode: Boolean,
    recordTag: String,
    memoryEnabled: Boolean,
    defaultOn: Boolean,
    forceReset: Boolean,
) : BeautyPanelConfigurer(recordMode, recordTag, memoryEnabled, defaultOn, forceReset) {

    override fun invoke(state: BeautyPanelState2) {
        super.configure(state)

        val defaultBeautyOff = SettingsManager2.deferLoad().getBooleanFlag(31744, "default_beauty_off", true, false)
        val isLogin = ServiceLocator5.instance().accountService.isLogin()

        if (recordNewPage) {
            state.memoryStore = DisableAllBeauty()
            state.visibleSupplier = AFwS160S0000000_35_I1.`get$arr$`(363)
        }

        // Per-account memory store when default beauty is off and the user is logged in
        if (defaultBeautyOff && isLogin) {
            state.memoryStore = BeautyAccountOption(ServiceLocator5.instance().accountService.currentUserID)
        }

        // The exterior record page may ask to skip beauty memory
        val recordPageOptional: RecordPageOptionalConfig? = shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig
        val nopeMemory = recordPageOptional?.nopeMemory
        if (nopeMemory != null) {
            val disableMemory = nopeMemory
            val bundle: BaseBundle = Bundle()
            bundle.putBoolean("exterior_record_page_memory", disableMemory)
            if (bundle.getBoolean("exterior_record_page_memory")) {
                state.memoryStore = ExteriorSceneBeauty()
                BeautyPanelGate.beautyPanelDisabled = true
                state.enabledSupplier = AFwS160S0000000_35_I1.`get$arr$`(364)
                state.visibleSupplier = AFwS160S0000000_35_I1.`get$arr$`(365)
            } else {
                BeautyPanelGate.beautyPanelDisabled = false
            }
        } else {
            BeautyPanelGate.beautyPanelDisabled = false
        }

        state.resultProvider = AwS6S0020000_36_I1(defaultBeautyOff, isLogin, 0)
    }
}
