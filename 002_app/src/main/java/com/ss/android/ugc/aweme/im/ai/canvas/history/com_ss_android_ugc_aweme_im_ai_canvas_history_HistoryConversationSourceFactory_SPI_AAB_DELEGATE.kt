/*
 * Supplies the HistoryConversationSourceFactory service by handing out the
 * ChildCollectionHistorySourceFactory object. getService returns that object directly, and
 * getServices wraps it in a new single-element list on each call.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.history

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate

import java.util.ArrayList

/**
 * AAB delegate for: [HistoryConversationSourceFactory]
 *
 * Provides the lazily created [ChildCollectionHistorySourceFactory] instance.
 */
object com_ss_android_ugc_aweme_im_ai_canvas_history_HistoryConversationSourceFactory_SPI_AAB_DELEGATE : IAabDelegate<HistoryConversationSourceFactory> {
    /**
     * PUBLICATION lets threads racing on the first read each run the initializer, but all of them
     * see one stored value.
     */
    private val childCollectionHistorySourceFactoryinstanceDelegate by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ChildCollectionHistorySourceFactory
    }

    private val childCollectionHistorySourceFactoryinstance get() = childCollectionHistorySourceFactoryinstanceDelegate

    override fun getService(): HistoryConversationSourceFactory = childCollectionHistorySourceFactoryinstance

    override fun getServices(): ArrayList<HistoryConversationSourceFactory> = arrayListOf<HistoryConversationSourceFactory>().apply {
        add(childCollectionHistorySourceFactoryinstance)
    }
}
