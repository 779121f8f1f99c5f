/*
 * Owns the beauty data host used when recording. createController configures the filter, user data
 * and preset, and builds the host only once. getBeautyComposerInfos and releaseController act on
 * that host; before it exists they return null or do nothing. isBeautyEnabledByDefault works on
 * its own, from stored preferences or a global default level.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo
import com.ss.android.ugc.aweme.dependence.beauty.utils.SafeMutableLiveData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.IRecordBeautyConfigService
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyFilterConfig

class BeautyComposerController(
    val context: Context,
    val sessionConfig: SessionConfig2,
    val effectService: ExtendedEffectService,
    beautyOption: BeautyOption,
    val preferences: BeautyPreferences
) {
    val beautyOption: BeautyOptionBase = beautyOption
    /**
     * Stays null until the factory returns a host; once it is set, createController never rebuilds
     * it.
     */
    private var controller: BeautyDataHost? = null
    /**
     * Updated on every createController call, but only read when the host is first built.
     */
    private var enabled = false


    fun getBeautyComposerInfos(): SafeMutableLiveData<List<BeautyComposerInfo>>? {
        return if (controller != null) controller!!.getComposerInfos() else null;
    }


    fun isBeautyEnabledByDefault(): Boolean {
        // With the stored switch in use, 1 means on, 0 defers to the plugin service's default
        // (false without the service), and any other value means off. Without it, the default
        // level must be above zero, so level 0 gives false.
        return if (preferences.useStoredSwitch) {
            when (preferences.store.getBeautySwitch(0)) {
                0 -> {
                    val recordBeautyConfigService = IRecordBeautyConfigService::class.java.pluggableSpi()
                    if (recordBeautyConfigService != null) {
                        recordBeautyConfigService.isBeautySwitchDefaultOn()
                    } else {
                        false
                    }
                }
                1 -> true
                else -> false
            }
        } else {
            val defaultLevel = BeautySwitchConfig.defaultLevel()
            defaultLevel > 0
        }
    }

    /**
     * The reference is kept after release, so a later createController reuses this host instead of
     * building another.
     */
    fun releaseController(){
        if (controller != null) {
            controller!!.release()
        }
    }
    fun createController(params: ComposerControllerParams){
        enabled = params.enabled
        if (controller == null) {
            val filterConfig = BeautyFilterConfig(
                BeautyBusiness.businessId(),
                "",
                true
            )
            filterConfig.setPrimaryBeautyPanelEnable(false)
            filterConfig.setBeautyMobAddConfig(false)
            filterConfig.setBeautyMainSwitchConfig(false)
            filterConfig.setBeautyOptimizeEffectChange(0)
            filterConfig.setBeautyDownloadToThread(true)
            filterConfig.setEnableRecordBeautyEligibility(false)
            filterConfig.setBeautyEffectOptimize(false)
            filterConfig.setULike2ComposerTagValueConvert(true)
            filterConfig.setConvertKey(true)
            filterConfig.setItemShape(0)
            val ift = BeautyHolder()
            // When deferred, user info is supplied lazily instead of being passed as strings
            val deferUserInfo = DeferredUserInfoSetting.isEnabled()
            // With deferral, the id strings stay empty and the two suppliers bound to this
            // controller provide them; otherwise both ids are read now from the session's current
            // user.
            ift.config = BeautyPreloadWhitelist(
                context, BeautyBusiness.businessId(),
                if (deferUserInfo) "" else sessionConfig.currentUserInfo().primaryId(),
                if (deferUserInfo) "" else sessionConfig.currentUserInfo().secondaryId(),
                if (deferUserInfo) CallTextSupplier1(this) else null,
                if (deferUserInfo) CallTextSupplier2(this) else null,
                enabled
            ).config
            filterConfig.setDataConfig(ift)

            controller = BeautyDataHostFactory.create("record",
                filterConfig,
                beautyOption,
                CallUserSupplier(this),
                BooleanConsumer()
            )
            val preconfigBeautyObject = BeautyComposerPreset(
                BeautyBusiness.businessId(),
                "composer1",
                false,
                true,
                false
            )

            // The factory result may be null; then the preset and refresh are skipped, and the
            // next createController call tries to build again.
            if (controller != null) {
                controller!!.hasPreset = true
                controller!!.composerManager.applyPreset(preconfigBeautyObject, null)
            }
            if (controller != null) {
                controller!!.refreshPanel(false, BeautyCallback.CUR)
            }
        }
    }
}
