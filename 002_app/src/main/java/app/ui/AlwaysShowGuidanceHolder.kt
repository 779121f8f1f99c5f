/*
 * Supplies a built-in model and a lazy settings lookup of the same type that receives the built-in
 * one as its default.
 */
package app.ui

import com.ss.android.ugc.aweme.music.experiment.AlwaysShowGuidanceFrequencyControlModel

object AlwaysShowGuidanceHolder {
    val default: AlwaysShowGuidanceFrequencyControlModel = AlwaysShowGuidanceFrequencyControlModel(3, 3, 7, 3)
    val lazyConfig = lazy { SettingsReader.get(AlwaysShowGuidanceFrequencyControlModel::class.java, default) }
}
