/*
 * Holds a single friends-tab prediction config; lazyConfig only hands back that same already-built
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.experiment.PostPageClickPostPredictionFriendsTabDataConfig

object FriendsTabConfigHolder {

    val friendsTabConfig = PostPageClickPostPredictionFriendsTabDataConfig()

    val lazyConfig: Lazy<PostPageClickPostPredictionFriendsTabDataConfig> = lazy { friendsTabConfig
    }
}
