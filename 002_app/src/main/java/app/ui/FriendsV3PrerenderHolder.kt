package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3VideoPrerenderConfig
import kotlin.jvm.internal.AFwS149S0000000_26_I1

object FriendsV3PrerenderHolder {
  val prerenderLazy = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(570))
  @JvmField
  val prerenderConfig: FriendsV3VideoPrerenderConfig =
    FriendsV3VideoPrerenderConfig(false, 30, false, 70, 0, -1)

  fun getPrerenderConfig(): FriendsV3VideoPrerenderConfig {
    return prerenderLazy.value as FriendsV3VideoPrerenderConfig
  }
}
