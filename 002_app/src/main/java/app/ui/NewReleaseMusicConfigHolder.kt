/*
 * Gives a default built from three zeros and a lazy settings lookup that caches its result after
 * the first access.
 */
package app.ui

import com.ss.android.ugc.aweme.music.ab.NewReleaseMusicConfigModel

object NewReleaseMusicConfigHolder {
    val defaultConfig: NewReleaseMusicConfigModel = NewReleaseMusicConfigModel(0, 0, 0)
    val lazyConfig = lazy { SettingsReader.get(NewReleaseMusicConfigModel::class.java, defaultConfig) }
}
