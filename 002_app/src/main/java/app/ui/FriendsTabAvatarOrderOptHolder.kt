/*
 * Offers a lazy FriendsTabAvatarOrderOptConfig from
 * FriendsTabAvatarOrderOptimizationExperiment.getArr(209), six lazy flags from getArr 203 to 208
 * on this class, and a fixed default config. One accessor returns the config, and two others
 * expose two of the flags as Booleans.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.exp.FriendsTabAvatarOrderOptConfig

object FriendsTabAvatarOrderOptHolder {
    /**
     * The default holds two false flags, 1f, 0f, 0 and 0f, in constructor order.
     */
    val DEFAULT_CONFIG = FriendsTabAvatarOrderOptConfig(false, false, 1f, 0f, 0, 0f)

    /**
     * This is the same instance as DEFAULT_CONFIG, because only the reference is assigned.
     */
    val fallbackConfig = DEFAULT_CONFIG

    val configLazy = LazyFactory.createLazy {
        FriendsTabAvatarOrderOptimizationExperiment.getArr(209)
    }
    val firstFlagLazy = LazyFactory.createLazy {
        FriendsTabAvatarOrderOptHolder::class.getArr(207)
    }
    val secondFlagLazy = LazyFactory.createLazy {
        FriendsTabAvatarOrderOptHolder::class.getArr(208)
    }
    val thirdFlagLazy = LazyFactory.createLazy {
        FriendsTabAvatarOrderOptHolder::class.getArr(203)
    }

    val fourthFlagLazy = LazyFactory.createLazy {
        FriendsTabAvatarOrderOptHolder::class.getArr(206)
    }
    val fifthFlagLazy = LazyFactory.createLazy {
        FriendsTabAvatarOrderOptHolder::class.getArr(204)
    }
    val sixthFlagLazy = LazyFactory.createLazy {
        FriendsTabAvatarOrderOptHolder::class.getArr(205)
    }

    fun getAvatarOrderConfig(): FriendsTabAvatarOrderOptConfig {
        return configLazy.value
    }

    /**
     * This reads number 207, while isFourthFlagEnabled reads 206, so the ordinal names don't
     * follow numeric order.
     */
    fun isFirstFlagEnabled(): Boolean = firstFlagLazy.value
    fun isFourthFlagEnabled(): Boolean = fourthFlagLazy.value
}
