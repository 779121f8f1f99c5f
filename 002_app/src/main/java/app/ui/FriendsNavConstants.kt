/*
 * Holds a default hide-on-scroll config and a LazyFactory value read from
 * NavHideOnScrollConfigProvider.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3NavHideOnScrollConfig

object FriendsNavConstants {
    @JvmField
    val DEFAULT_CONFIG = FriendsV3NavHideOnScrollConfig(false, 2400.0f, 150L)
    @JvmField
    val lazyValue = LazyFactory.create { NavHideOnScrollConfigProvider.get() }
}
