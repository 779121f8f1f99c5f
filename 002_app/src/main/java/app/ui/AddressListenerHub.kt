package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import kotlin.jvm.internal.AFwS155S0000000_30_I1

class AddressListenerHub {

    companion object {
        @JvmField
        val instance: Lazy<AddressListenerHub> = lazy(AFwS155S0000000_30_I1.`get$arr$`(806))
    }

    val listeners: MutableList<AddressChangeListener> = ArrayList()

    fun notifyListeners(
        address: Address?,
        addressIsDefault: Boolean?,
        addrName: String?,
        addrId: String?,
        addrStyle: Int?,
        sceneName: String?,
        fromPage: Int?,
        sceneToken: String?
    ) {
        for (listener in listeners) {
            listener.onChanged(address, addressIsDefault, addrName, addrId, addrStyle, sceneName, fromPage, sceneToken)
        }
    }
}
