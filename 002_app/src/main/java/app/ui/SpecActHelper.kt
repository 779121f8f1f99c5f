/*
 * Reports whether a special activity is active by reading its id from a lazily created provider,
 * where -1 means none.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.specact.api.ISpecActService

object SpecActHelper {
    @JvmField
    val specActIdLazy = LazyFactory.create(SpecActIdProvider())

    @JvmStatic
    fun isSpecActActive(): Boolean {
        // prepare is called on every check, before the id is read.
        pluggableSpi(ISpecActService::class.java)?.prepare()
        return specActId() != -1
    }

    @JvmStatic
    fun specActId(): Int = (specActIdLazy.value as Number).toInt()
}
