/*
 * Holds a single lazy IEcommerceSaasCoreAppDiffProtocol slot, filled by getArr(62) on this
 * holder's class.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.saas.core.appdiff.IEcommerceSaasCoreAppDiffProtocol

object EcommerceSaasCoreAppDiffHolder {
    val ecommerceSaasCoreAppDiffLazy = LazyFactory.createLazy<IEcommerceSaasCoreAppDiffProtocol> {
        EcommerceSaasCoreAppDiffHolder::class.getArr(62)
    }
}
