/*
 * Resolves the feature config bridge through the pluggable SPI lookup, or a shared default when no
 * implementation is found.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

abstract class AwemeFeatureConfigBridge : IAwemeFeatureConfigBridge {
    companion object {
        /**
         * Created on the first null lookup, then reused by every later call.
         */
        private val fallback by lazy { AwemeFeatureConfigBridgeDefault() }

        @JvmStatic
        fun instance(): IAwemeFeatureConfigBridge  {
            return pluggableSpi(IAwemeFeatureConfigBridge::class.java)
                ?: fallback
        }
    }

    abstract fun getConfigSnapshot(): Map<String, String>
}
