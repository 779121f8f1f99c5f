/*
 * Registers under the same shipping_info service name as its parent and returns the same list
 * type, inheriting all other behavior unchanged.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us;

import app.ui.AddressEditType;
import app.ui.ServiceName;

@ServiceName(name = "shipping_info")
public final class UsAddressListHalfScreenStrategyService extends UsAddressListStrategyService {

    @Override
    public final AddressEditType getType() {
        return AddressEditType.TTS_US_ADDRESS_LIST_V1;
    }
}
