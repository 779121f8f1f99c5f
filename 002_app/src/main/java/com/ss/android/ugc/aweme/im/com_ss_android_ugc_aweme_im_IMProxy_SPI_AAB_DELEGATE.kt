/*
 * Lazily creates one IMProxyImpl and returns it from getService and, inside a new one-element
 * list, from getServices. Under PUBLICATION mode several threads may construct it, but only one
 * instance is kept.
 */
package com.ss.android.ugc.aweme.im

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

object com_ss_android_ugc_aweme_im_IMProxy_SPI_AAB_DELEGATE : IAabDelegate<IMProxy> {
    private val imProxyImplInstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        IMProxyImpl()
    }

    private val imProxyImplInstance
        get() = imProxyImplInstanceDelegate.value

    override fun getService(): IMProxy {
        return imProxyImplInstance
    }

    override fun getServices(): ArrayList<IMProxy> {
        return arrayListOf(imProxyImplInstance)
    }
}
