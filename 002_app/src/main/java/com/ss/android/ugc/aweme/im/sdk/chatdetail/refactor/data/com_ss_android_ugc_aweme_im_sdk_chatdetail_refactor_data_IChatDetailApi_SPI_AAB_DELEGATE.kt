/*
 * Supplies the IChatDetailApi service: a single ChatDetailImpl, created lazily on first use, is
 * returned by getService and wrapped in a fresh one-element list by getServices.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.data

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.ChatDetailImpl

object com_ss_android_ugc_aweme_im_sdk_chatdetail_refactor_data_IChatDetailApi_SPI_AAB_DELEGATE: IAabDelegate {
    private val ChatDetailImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {ChatDetailImpl()}
    override fun getService(): IChatDetailApi {
        return ChatDetailImplinstance
    }

    /**
     * A new list is built on each call, so changing it does not touch the shared instance.
     */
    override fun getServices(): ArrayList<IChatDetailApi> {
        val services = ArrayList<IChatDetailApi>()
        services += ChatDetailImplinstance
        return services
    }
}
