/*
 * Keeps list rows that show Aweme items in step with digg changes announced through the shared
 * EventCenter, which the observer joins when it is constructed. awemeMap maps an id to an adapter
 * position and the Aweme shown there; this class reads the map but never fills it. On a VideoEvent
 * of type 13, each mapped Aweme whose aid equals the event data takes new digg values, and then
 * the row keyed by that data is redrawn.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class AwemeDiggObserver<T>(private val recyclerView: RecyclerView) : EventSubscriber<VideoEvent> {
    val awemeService: IAwemeService by lazyLightweight { ServiceManager.get().getService(IAwemeService::class.java) }

    val awemeMap: MutableMap<String, Pair<Int, Aweme>> = mutableMapOf()

    init {
        EventCenter.shared.register(this)
    }

    override fun eventType(): Class<VideoEvent> = VideoEvent::class.java

    override fun onEvent(event: VideoEvent) {
        if (event.type == 13) {
            // Null or non-String event data becomes an empty id for the service lookup.
            val aweme = awemeService.getAweme(event.data as String? ?: "")
            awemeMap.forEach { (_, it) ->
                if (it.second.aid == event.data) {
                    event.extra?.getInt("user_digged")
                        ?.let { userDigg ->
                            it.second.setUserDigg(userDigg)
                        }
                    // This runs after the extras value is set, so the service's userDigg replaces
                    // it whenever the service returns an Aweme.
                    aweme?.also { newAweme ->
                        it.second.userDigg = newAweme.userDigg
                        newAweme.statistics?.also { statistics ->
                            it.second.statistics.diggCount = statistics.diggCount
                        }
                    }
                }
            }
            (event.data as? String)?.let { awemeMap[it] }?.also {
                // A position that is not laid out yields no holder, but the row is still marked
                // changed below.
                val holder = recyclerView.findViewHolderForAdapterPosition(it.first)
                if (holder != null && holder is BaseLiveCardHolder) {
                    val liveView = (holder as LiveViewOwner).getLiveView()
                    if (liveView != null) {
                        liveView.mScrollStateManager?.removeObserver(liveView.mScrollStateObserver)
                    }
                }
                recyclerView.adapter?.notifyItemChanged(it.first)
            }
        }
    }
}
