/*
 * Supplies IDmContextPayloadBuilder by handing out one DmContextPayloadBuilderImpl, built on first
 * use. getService returns it directly, and getServices wraps the same instance as the only element
 * of a new list.
 */
package com.ss.android.ugc.aweme.im.chatroom.api.quoted

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.service.impl.quoted.DmContextPayloadBuilderImpl

object com_ss_android_ugc_aweme_im_chatroom_api_quoted_IDmContextPayloadBuilder_SPI_AAB_DELEGATE : IAabDelegate<IDmContextPayloadBuilder> {

    /**
     * PUBLICATION mode lets racing threads each build an instance, but only the first finished
     * value is stored, so every later read returns that same object.
     */
    private val dmContextPayloadBuilderImplInstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        DmContextPayloadBuilderImpl()
    }

    private val dmContextPayloadBuilderImplInstance: DmContextPayloadBuilderImpl
        get() = dmContextPayloadBuilderImplInstanceDelegate.value

    override fun getService(): IDmContextPayloadBuilder {
        return dmContextPayloadBuilderImplInstance
    }

    override fun getServices(): ArrayList<IDmContextPayloadBuilder> {
        return arrayListOf<IDmContextPayloadBuilder>().apply {
            add(dmContextPayloadBuilderImplInstance)
        }
    }
}
