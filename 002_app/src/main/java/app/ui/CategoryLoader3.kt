package app.ui

import Y.AfS141S0200000_30_I1
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1

object CategoryLoader3 {
    // Stores the chosen category data and topics locally, then submits them
    fun loadCategories(
        categoryData: String,
        topics: String? = null,
        onSuccess: Function1<Any?, Unit> = AFwS203S0000000_30_I1.`get$arr$`(352),
        onError: Consumer2<Throwable> = AFwS155S0000000_30_I1.`get$arr$`(839)
    ): Disposable2 {
        KVStore2.getStore().storeString("category_data", categoryData)
        KVStore2.getStore().storeString("topics", topics)
        KVStore2.getStore().storeBoolean("data_recorded", true)

        val disposableRef = ValueHolder<Disposable2?>()
        disposableRef.element = InterestApi.service.submitInterests(categoryData, null, topics, false)
            .runOn(ComputationScheduler.get())
            .listen(
                AfS141S0200000_30_I1(disposableRef, onSuccess, 15),
                AfS141S0200000_30_I1(disposableRef, onError, 16)
            )
        return disposableRef.element!!
    }
}
