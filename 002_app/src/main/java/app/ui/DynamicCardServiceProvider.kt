/*
 * When invoked, returns the pluggable dynamic card open service, or a new downgrade implementation
 * when the lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.dynamic.card.api.event.IIMDynamicCardOpenService
import com.ss.android.ugc.aweme.dynamic.card.api.event.IIMDynamicCardOpenServiceDowngradeImpl
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class DynamicCardServiceProvider : LambdaBase(0), () -> Any {
    override fun invoke(): Any {
        return pluggableSpi(IIMDynamicCardOpenService::class.java)
            ?: IIMDynamicCardOpenServiceDowngradeImpl()
    }
}
