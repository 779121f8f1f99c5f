/*
 * Supplies the IChatDetailActionFactory service: one ChatDetailActionFactoryImpl is created lazily
 * on first request, and both getService and getServices hand out that same instance.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.data

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.actions.ChatDetailActionFactoryImpl

object com_ss_android_ugc_aweme_im_sdk_chatdetail_refactor_data_IChatDetailActionFactory_SPI_AAB_DELEGATE: IAabDelegate {
    /**
     * With PUBLICATION, concurrent first calls may each run the initializer, but only the first
     * stored result is returned.
     */
    private val ChatDetailActionFactoryImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {ChatDetailActionFactoryImpl()}
    override fun getService(): IChatDetailActionFactory {
        return ChatDetailActionFactoryImplinstance
    }

    /**
     * A new one-element list is built on every call.
     */
    override fun getServices(): ArrayList<IChatDetailActionFactory> {
        val services = ArrayList<IChatDetailActionFactory>()
        services += ChatDetailActionFactoryImplinstance
        return services
    }
}
