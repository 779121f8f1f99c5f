/*
 * Binds the address add-and-detail screen to the shared adapter base by passing it the activity, a
 * new AddressEditListener and the "add_address_and_detail" key, and picks the default address-edit
 * strategy.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.DefaultAddressEditDetailStrategyService
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService
import kotlin.Unit

class AddressEditAdapter(
    val detailActivity: AddressEditDetailActivity,
    requestKey: String?,
    val onConfirm: () -> Unit,
) : AdapterContext<Any>(
    detailActivity,
    AddressEditListener(),
    "add_address_and_detail",
    requestKey = requestKey
) {

    /**
     * Passes each position's view type straight to the base's adapter, so this class adds no view
     * types of its own.
     */
    override fun getBasicItemViewType(position: Int): Int {
        return adapter.resolveViewType(position)
    }

    override fun createStrategyService(): IComponentStrategyService {
        return DefaultAddressEditDetailStrategyService()
    }
}
