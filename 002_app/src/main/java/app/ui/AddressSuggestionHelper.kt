/*
 * Static helpers that hand address events, updates and suggestion requests to launchers bound to
 * AddressAssociateFragment.currentFragment. Each call does nothing when no fragment is current.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import kotlin.jvm.internal.AwS104S0110000_30_I1

class AddressSuggestionHelper {

    var params: Map<String, Any?> = MapUtils2.emptyMap()

    var suggestedListKey: String = "suggested_address_list"

    companion object {
        @JvmStatic
        fun sendAddressEvent(id: Long?, first: String?, second: String?, third: String?, flag: Boolean) {
            // AddressEventPayload takes third before second, so its argument order differs from
            // this method's parameter order.
            AddressAssociateFragment.currentFragment?.let { AddressEventLauncher().launch(it, AddressEventPayload(id, first, third, second, flag)) }
        }

        @JvmStatic
        fun sendAddressUpdate(code: Int?, id: Long?, first: String?, second: String?, third: String?, fourth: String?, flag: Boolean) {
            AddressAssociateFragment.currentFragment?.let {
                // All seven arguments pass to AddressUpdatePayload in the order they arrive.
                AddressUpdateLauncher().launch(
                    it,
                    AddressUpdatePayload(code, id, first, second, third, fourth, flag),
                )
            }
        }

        @JvmStatic
        fun sendSuggestions(requestParams: HashMap<String, @JvmSuppressWildcards Any?>?, confirmed: Boolean) {
            // requestParams may be null and is passed on unchanged together with the confirmed
            // flag.
            AddressAssociateFragment.currentFragment?.let { AddressRequestLauncher().launch(it, AwS104S0110000_30_I1(requestParams, confirmed, 15)) }
        }
    }
}
