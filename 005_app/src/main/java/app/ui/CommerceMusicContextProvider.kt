/*
 * Returns the music context of the commerce tools service found through pluggableSpi, or null when
 * that lookup yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.ICommerceToolsService

class CommerceMusicContextProvider : () -> CommerceMusicContext? {
    override fun invoke(): CommerceMusicContext? = pluggableSpi(
            ICommerceToolsService::class.java
        )?.musicContext
}
