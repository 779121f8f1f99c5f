/*
 * Wraps in LazyFactory a NujFactoryManager lookup of IDramaNujService, queried by name drama and
 * version 2.
 */
package app.ui

import com.ss.android.ugc.aweme.account.appdiff.IDramaNujService

object DramaNujServiceHolder {
    val serviceLazy = LazyFactory.create {
        val query = NujQuery()
        query.name("drama")
        query.version(2)
        NujFactoryManager.queryService(IDramaNujService::class.java, query) as IDramaNujService
    }
}
