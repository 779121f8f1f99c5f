/*
 * Keeps a cover manager that is looked up through the pluggable service registry on first access,
 * alongside a default instance built eagerly.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.service.IAwemeCoverManager

internal object AwemeCoverManagerHolder {

    private val coverManagerLazy = lazy {
        pluggableSpiForReal(IAwemeCoverManager::class.java)
    }

    val defaultCoverManager = DefaultAwemeCoverManager()

    val coverManager get() = coverManagerLazy.value

}
