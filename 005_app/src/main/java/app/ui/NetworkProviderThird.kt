/*
 * Exposes the INetwork lookup as a function, evaluated anew whenever invoked.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.INetwork

object UrllThird {


    val mNetworkProvider = {
        pluggableSpi(INetwork::class.java)
    }
}
