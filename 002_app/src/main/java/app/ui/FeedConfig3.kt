/*
 * Holds three feed request settings, each read lazily on first use; limit() returns the third as
 * an Int.
 */
package app.ui

object FeedConfig3 {

    val countConfig = lazy { TTECFeedSettings.getLiveTabFeedRequestConfig(762) }
    val sizeConfig = lazy { TTECFeedSettings.getLiveTabFeedRequestConfig(763) }
    val limitConfig = lazy { TTECFeedSettings.getLiveTabFeedRequestConfig(764) }

    @JvmStatic
    fun limit(): Int {
        return (limitConfig.value as Number).toInt()
    }
}
