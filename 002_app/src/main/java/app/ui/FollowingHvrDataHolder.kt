/*
 * Holds five lazy values filled by getArr on this class with numbers 417 to 421, plus one fixed
 * FollowingHvrDataConfig.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.hvr.FollowingHvrDataConfig

object FollowingHvrDataHolder {
    val hvrLazyA = LazyFactory.createLazy {
        FollowingHvrDataHolder::class.getArr(421)
    }
    val hvrLazyB = LazyFactory.createLazy {
        FollowingHvrDataHolder::class.getArr(419)
    }
    val hvrLazyC = LazyFactory.createLazy {
        FollowingHvrDataHolder::class.getArr(417)
    }
    val hvrLazyD = LazyFactory.createLazy {
        FollowingHvrDataHolder::class.getArr(418)
    }
    val hvrLazyE = LazyFactory.createLazy {
        FollowingHvrDataHolder::class.getArr(420)
    }

    /**
     * Built eagerly with arguments 3, 86400, 20 and false when the object initializes, independent
     * of the lazy values above.
     */
    val hvrDataConfig = FollowingHvrDataConfig(3, 86400, 20, false)
}
