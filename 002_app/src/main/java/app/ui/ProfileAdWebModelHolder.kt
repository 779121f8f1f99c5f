/*
 * A default web model of four equal values backs a one-time lazy settings lookup.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.slide.ProfileAdWebModel

object ProfileAdWebModelHolder {
    val default: ProfileAdWebModel = ProfileAdWebModel(100, 100, 100, 100)
    val lazyConfig = lazy { SettingsReader.get(ProfileAdWebModel::class.java, default) }
}
