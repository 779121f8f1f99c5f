/*
 * Looks up the IMBaseLegacyBridge service once, lazily; later reads reuse that first result, even
 * when it is null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.legacy.IMBaseLegacyBridge

object IMBridgeHolder {
    val bridge: Lazy<IMBaseLegacyBridge?> = lazy {
        ServiceManager.get().getService(IMBaseLegacyBridge::class.java)
    }
}
