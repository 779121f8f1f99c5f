/*
 * Holds a one-argument default model and puts off the settings lookup until lazyConfig is first
 * read.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.ab.DramaNewTabLandingConfigModel

object DramaNewTabLandingHolder {
    val default: DramaNewTabLandingConfigModel = DramaNewTabLandingConfigModel(1)
    val lazyConfig = lazy { SettingsReader.get(DramaNewTabLandingConfigModel::class.java, default) }
}
