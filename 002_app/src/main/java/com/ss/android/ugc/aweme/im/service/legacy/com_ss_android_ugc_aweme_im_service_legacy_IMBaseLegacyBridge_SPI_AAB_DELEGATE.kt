/*
 * Supplies IMBaseLegacyBridgeService as the only IMBaseLegacyBridge implementation. It is created
 * lazily on the first request, and that same instance is returned afterwards.
 */
package com.ss.android.ugc.aweme.im.service.legacy

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot.IMBaseLegacyBridgeService

object com_ss_android_ugc_aweme_im_service_legacy_IMBaseLegacyBridge_SPI_AAB_DELEGATE :
    com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate<IMBaseLegacyBridge> {

    /**
     * With PUBLICATION mode, concurrent first calls may each run the constructor, but only the
     * first stored value is kept and returned.
     */
    private val imBaseLegacyBridgeServiceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        IMBaseLegacyBridgeService()
    }

    private fun getImBaseLegacyBridgeServiceInstance(): IMBaseLegacyBridgeService {
        return imBaseLegacyBridgeServiceDelegate.value
    }

    override fun getService(): IMBaseLegacyBridge {
        return getImBaseLegacyBridgeServiceInstance()
    }

    /**
     * Returns a new list on each call that holds the one shared instance.
     */
    override fun getServices(): kotlin.collections.ArrayList<IMBaseLegacyBridge> {
        val arrayList = kotlin.collections.ArrayList<IMBaseLegacyBridge>()
        arrayList.add(getImBaseLegacyBridgeServiceInstance())
        return arrayList
    }

}
