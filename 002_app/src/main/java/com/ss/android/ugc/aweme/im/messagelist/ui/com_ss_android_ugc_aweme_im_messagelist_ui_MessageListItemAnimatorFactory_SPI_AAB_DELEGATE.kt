/*
 * Exposes MessageListItemAnimatorFactoryImpl as a service through IAabDelegate and hands out a
 * single, lazily created shared instance.
 */
package com.ss.android.ugc.aweme.im.messagelist.ui

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate

object com_ss_android_ugc_aweme_im_messagelist_ui_MessageListItemAnimatorFactory_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * In PUBLICATION mode, concurrent first callers may each run the initializer, but only the
     * first stored instance is kept and returned afterwards.
     */
    private val MessageListItemAnimatorFactoryImplinstance: MessageListItemAnimatorFactoryImpl by lazy(
            LazyThreadSafetyMode.PUBLICATION) {
        MessageListItemAnimatorFactoryImpl()
    }

    override fun getService(): MessageListItemAnimatorFactory {
        return MessageListItemAnimatorFactoryImplinstance
    }

    /**
     * Builds a new one-element list on each call, always holding the same shared instance.
     */
    override fun getServices(): java.util.ArrayList<MessageListItemAnimatorFactory> {
        val arrayList = java.util.ArrayList<MessageListItemAnimatorFactory>()
        arrayList.add(MessageListItemAnimatorFactoryImplinstance)
        return arrayList
    }
}
