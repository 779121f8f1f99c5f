/*
 * Registers two IMChatRoomNetDispatchConfigService implementations, one for out-push and one for
 * the chat room, each built lazily once and then reused. getService returns only the out-push one,
 * while getServices returns a new list holding both, with out-push first.
 */
package com.ss.android.ugc.aweme.im.service.network

import com.ss.android.ugc.aweme.im.service.impl.network.IMChatRoomNetDispatchConfigServiceImpl
import com.ss.android.ugc.aweme.im.service.impl.network.IMOutPushNetDispatchConfigServiceImpl

object com_ss_android_ugc_aweme_im_service_network_IMChatRoomNetDispatchConfigService_SPI_AAB_DELEGATE :
    com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate<IMChatRoomNetDispatchConfigService> {

    /**
     * PUBLICATION mode may run the constructor more than once under concurrent first access, yet
     * every caller gets the first stored instance.
     */
    private val imOutPushNetDispatchConfigServiceImplDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        IMOutPushNetDispatchConfigServiceImpl()
    }
    private val imChatRoomNetDispatchConfigServiceImplDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        IMChatRoomNetDispatchConfigServiceImpl()
    }

    private fun getImChatRoomNetDispatchConfigServiceImplInstance(): IMChatRoomNetDispatchConfigServiceImpl {
        return imChatRoomNetDispatchConfigServiceImplDelegate.value
    }

    private fun getImOutPushNetDispatchConfigServiceImplInstance(): IMOutPushNetDispatchConfigServiceImpl {
        return imOutPushNetDispatchConfigServiceImplDelegate.value
    }

    override fun getService(): IMChatRoomNetDispatchConfigService {
        return getImOutPushNetDispatchConfigServiceImplInstance()
    }

    override fun getServices(): kotlin.collections.ArrayList<IMChatRoomNetDispatchConfigService> {
        val arrayList = kotlin.collections.ArrayList<IMChatRoomNetDispatchConfigService>()
        arrayList.add(getImOutPushNetDispatchConfigServiceImplInstance())
        // getService never reads the chat-room delegate, so the chat-room instance is created here
        // at the latest.
        arrayList.add(getImChatRoomNetDispatchConfigServiceImplInstance())
        return arrayList
    }

}
