/*
 * Supplies IIMCameraEntranceService through IAabDelegate: getService and getServices both hand
 * back one lazily created IMCameraEntranceServiceImpl, so every caller shares that single
 * instance.
 */
package com.ss.android.ugc.aweme.im.camera.entrance

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate

object com_ss_android_ugc_aweme_im_camera_entrance_IIMCameraEntranceService_SPI_AAB_DELEGATE :
    IAabDelegate<IIMCameraEntranceService> {

    /**
     * PUBLICATION mode lets racing threads each run the initializer, but only the first stored
     * result is ever returned.
     */
    private val IMCameraEntranceServiceImplinstance: IMCameraEntranceServiceImpl by lazy(LazyThreadSafetyMode.PUBLICATION) {
         IMCameraEntranceServiceImpl()
    } 

    override fun getService(): IIMCameraEntranceService {
        return IMCameraEntranceServiceImplinstance
    }

    override fun getServices(): ArrayList<IIMCameraEntranceService> {
        // Builds a new list on each call, always holding just that one instance.
        return arrayListOf(IMCameraEntranceServiceImplinstance)
    }
}
