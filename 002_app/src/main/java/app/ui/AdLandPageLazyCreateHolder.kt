/*
 * Keeps a fixed default model and fetches the stored one through SettingsReader.get once, on first
 * lazyConfig access.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.settings.AdLandPageLazyCreateModel

object AdLandPageLazyCreateHolder {
    val default: AdLandPageLazyCreateModel = AdLandPageLazyCreateModel(false)
    val lazyConfig = lazy { SettingsReader.get(AdLandPageLazyCreateModel::class.java, default) }
}
