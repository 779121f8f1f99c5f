/*
 * Supplies TarsSharedInterface through the IAabDelegate lookup: one TarsSharedInterfaceImpl,
 * created on first access, is returned by getService and as the sole element of a new list by
 * getServices.
 */
package com.ss.android.ugc.aweme.tars

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.tars.core.TarsSharedInterfaceImpl

object com_ss_android_ugc_aweme_tars_TarsSharedInterface_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * PUBLICATION mode lets concurrent first calls each build an instance, but only one is kept
     * and returned afterwards.
     */
    private val TarsSharedInterfaceImplinstance: TarsSharedInterfaceImpl by lazy(
        LazyThreadSafetyMode.PUBLICATION
    ) {
        TarsSharedInterfaceImpl()
    }

    override fun getService(): TarsSharedInterface {
        return TarsSharedInterfaceImplinstance
    }

    override fun getServices(): java.util.ArrayList<TarsSharedInterface> {
        val arrayList = java.util.ArrayList<TarsSharedInterface>()
        arrayList.add(TarsSharedInterfaceImplinstance)
        return arrayList
    }
}
