/*
 * Feed list view on PowerListView that slows flings, reports scrollToPosition calls to an optional
 * fake-scroll listener and manages its list config. The request config and the reach-bottom flag
 * come from lazy delegates when the mode is negative, and otherwise from fields filled on first
 * use. defaultConfig builds a fresh config from those values. setListConfig records the last
 * config applied, so currentConfig and the preload setters reuse and update it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedRequestConfig
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ui.FriendsV3LoadingFooterCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ui.FriendsV3PowerListLayoutManager
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell

// Friends tab feed list built on the power list
open class FriendsV3FeedList @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = 0
) : PowerListView(context, attrs, defStyleAttr) {

  /**
   * Filled by the getters below when the mode is not negative; null until the first read.
   */
  private var requestConfig: FriendsV3FeedRequestConfig? = null
  private var reachBottomTrackingEnabledCache: Boolean? = null

  private val feedsRequestConfig: FriendsV3FeedRequestConfig
    get() = (if (lazyMode < 0) lazyRequestConfig
    else requestConfig ?: FriendsV3FeedRequestConfigHolder.feedRequestConfig.apply {
      requestConfig = this
    })
  private val reachBottomTrackingEnabled: Boolean
    get() = if (lazyMode < 0) lazyReachBottomTrackingEnabled
    else reachBottomTrackingEnabledCache ?: ReachBottomFlag.isReachBottomTrackingEnabled().apply {
      reachBottomTrackingEnabledCache = this
    }

  /**
   * Until setListConfig is called, each read returns a newly built default.
   */
  val currentConfig: ListConfig
    get() = currentListConfig ?: defaultConfig

  private var fakeScrollListener: FakeScrollListener? = null
  private var currentListConfig: ListConfig? =
    null

  private val lazyMode = FeatureFlags52.mode
  private val lazyRequestConfig by lazy { FriendsV3FeedRequestConfigHolder.feedRequestConfig }
  private val lazyReachBottomTrackingEnabled by lazy { ReachBottomFlag.isReachBottomTrackingEnabled() }

  init {
    setLayoutManager(FriendsV3PowerListLayoutManager(context))
    RelationButtonBinder.setGestureTag(this, RelationViewModelHolder.U.value as ViewModelFactory)
    addOnAttachStateChangeListener(ViewAttachStateListener())
  }

  // Scales the fling velocity, by the configured strategy or by a fixed factor
  override fun fling(velocityX: Int, velocityY: Int): Boolean {
    return if (FriendsFeedScrollConfigHolder.config().enableStrategy) {
      val adaptedX = FriendsFeedScrollConfigHolder.scaleFling(velocityX)
      val adaptedY = FriendsFeedScrollConfigHolder.scaleFling(velocityY)
      super.fling(adaptedX, adaptedY)
    } else {
      // The fixed scaling keeps 76 percent: a velocity of 1000 becomes 760, and toInt truncates
      // the result toward zero.
      super.fling((velocityX * 0.76F).toInt(), (velocityY * 0.76F).toInt())
    }
  }

  // Notifies the fake scroll listener before and after scrolling
  final override fun scrollToPosition(position: Int) {
    fakeScrollListener?.beforeScroll()
    super.scrollToPosition(position)
    fakeScrollListener?.afterScroll()
  }

  /**
   * Each read builds a new ListConfig with loading of previous items turned off; the footer cell
   * class depends on the reach-bottom flag.
   */
  val defaultConfig: ListConfig
    get() {
      return ListConfig().apply {
        preloadOffset = feedsRequestConfig.loadMorePrefetchOffset
        preloadPrevOffset = 0
        loadPreviousEnabled = false
        footerCellClass =
          if (reachBottomTrackingEnabled) FriendsV3LoadingFooterCell::class.java else LoadingFooterCell::class.java
        scene = "friends_feed_v3"
      }
    }

  override fun setListConfig(config: ListConfig) {
    super.setListConfig(config)
    currentListConfig = config
  }

  fun setOnFakeScrollListener(listener: FakeScrollListener) {
    // In any other mode the listener is not stored.
    if (FakeScrollConfig.mode.value == 1) {
      this.fakeScrollListener = listener
    }
  }

  /**
   * Adjusts the preload offset for load-more requests
   */
  fun setPreloadCount(preloadCount: Int) {
    val config = currentListConfig
    // A call with the current offset returns early. With no config yet, the default is built and
    // applied even if the value matches. Example: with offset 8, a call with 5 changes the same
    // config object to 5 and applies it again through setListConfig.
    if (config != null && preloadCount == config.preloadOffset) return
    (config ?: defaultConfig).apply {
      preloadOffset = preloadCount
    }.let {
      setListConfig(it)
    }
  }

  fun setPreloadPrevCount(preloadPrevCount: Int) {
    val config = currentListConfig
    // Works like setPreloadCount, for the offset used when loading previous items.
    if (config != null && preloadPrevCount == config.preloadPrevOffset) return
    (config ?: defaultConfig).apply {
      preloadPrevOffset = preloadPrevCount
    }.let {
      setListConfig(it)
    }
  }
}
