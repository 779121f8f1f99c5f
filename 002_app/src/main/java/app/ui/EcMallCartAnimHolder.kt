/*
 * Keeps a default EcMallCartAnimConfig and a Lazy returning that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMallCartAnimConfig

object EcMallCartAnimHolder {

    private val defaultConfig = EcMallCartAnimConfig(false, 0L)
    private val defaultConfigLazy = lazy<EcMallCartAnimConfig> { defaultConfig }
}
