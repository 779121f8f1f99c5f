/*
 * Implements IAddressService by passing both stored-address lookup and address validation straight
 * through to one AddressRepository that the service owns.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.spi

import android.content.Context
import com.ss.android.ugc.aweme.ad.ucp.IAddressService
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress
import common.AddressQuery
import common.AddressRepository

class AddressServiceImpl : IAddressService {
    /**
     * Created once for each service instance, with a null argument, and shared by both methods.
     */
    private val repository = AddressRepository(null)

    override suspend fun getStoredAddress(): Result<CheckoutStoredUserAddress> {
        return repository.getStoredUserAddress()
    }

    override fun checkAddress(
        context: Context,
        query: String,
        country: AddressQuery,
    ): Boolean {
        return repository.isValid(context, query, country)
    }
}
