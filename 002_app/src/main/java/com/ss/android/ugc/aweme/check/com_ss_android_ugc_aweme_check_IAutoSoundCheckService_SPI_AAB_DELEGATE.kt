/*
 * Supplies IAutoSoundCheckService through the IAabDelegate hooks, backed by one lazily built
 * AutoSoundCheckService that both getters share.
 */
package com.ss.android.ugc.aweme.check

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.gamora.editor.audio.copyrightdetect.AutoSoundCheckService
import java.util.ArrayList

object com_ss_android_ugc_aweme_check_IAutoSoundCheckService_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * PUBLICATION mode lets racing first calls each build an instance, but only the first stored
     * value is returned afterwards.
     */
    private val autoSoundCheckServiceInstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        AutoSoundCheckService()
    }
    override fun getService(): IAutoSoundCheckService = autoSoundCheckServiceInstance

    /**
     * Builds a new list on each call, holding only the shared instance.
     */
    override fun getServices(): ArrayList<IAutoSoundCheckService> {
        val services = arrayListOf<IAutoSoundCheckService>()
         services.add(autoSoundCheckServiceInstance)
        return services
    }
}
