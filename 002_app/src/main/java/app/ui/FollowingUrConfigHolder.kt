/*
 * Holds five lazy values from getArr 462 to 466 on this class, a Boolean accessor over one of
 * them, and a fixed Config default.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.following.ui.Config

object FollowingUrConfigHolder {
    val configLazyA = LazyFactory.createLazy {
        FollowingUrConfigHolder::class.getArr(466)
    }
    val configLazyB = LazyFactory.createLazy {
        FollowingUrConfigHolder::class.getArr(463)
    }
    val configLazyE = LazyFactory.createLazy {
        FollowingUrConfigHolder::class.getArr(462)
    }
    val configLazyC = LazyFactory.createLazy {
        FollowingUrConfigHolder::class.getArr(464)
    }
    val configLazyD = LazyFactory.createLazy {
        FollowingUrConfigHolder::class.getArr(465)
    }

    /**
     * Reads configLazyB, which uses number 463; because the lazy's type is inferred from getArr,
     * this compiles only if that type is Boolean.
     */
    fun isConfigFlagEnabled(): Boolean = configLazyB.value

    val followingConfig = Config(false, 1, false, 5)
}
