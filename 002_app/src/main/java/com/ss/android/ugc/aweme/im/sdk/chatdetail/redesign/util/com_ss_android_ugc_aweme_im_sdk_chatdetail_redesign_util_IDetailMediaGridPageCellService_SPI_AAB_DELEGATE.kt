/*
 * Supplies the IDetailMediaGridPageCellService implementation through the IAabDelegate contract.
 * It backs both lookups with one lazily created DetailMediaGridPageCellServiceImpl.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.util

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.sdk.chatdetail.ui.DetailMediaGridPageCellServiceImpl

public object com_ss_android_ugc_aweme_im_sdk_chatdetail_redesign_util_IDetailMediaGridPageCellService_SPI_AAB_DELEGATE :
    IAabDelegate {
    /**
     * In PUBLICATION mode, concurrent first accesses may each run the initializer, but only the
     * first stored instance is returned afterwards.
     */
    private val detailMediaGridPageCellServiceImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        DetailMediaGridPageCellServiceImpl()
    }

    override fun getService(): IDetailMediaGridPageCellService =
        detailMediaGridPageCellServiceImplinstance

    /**
     * Each call builds a new one-element list around the shared instance.
     */
    override fun getServices(): ArrayList<IDetailMediaGridPageCellService> =
        arrayListOf(
            detailMediaGridPageCellServiceImplinstance,
        )
}
