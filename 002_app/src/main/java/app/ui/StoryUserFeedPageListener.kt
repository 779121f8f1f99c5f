/*
 * Reacts to pager events for a story user feed component. When state 1 arrives, it records the
 * pager position, runs onFirstDrag once and reports a drag start to StickerLogger. When state 0
 * arrives, it reports a cancelled drag if the pager is back on the recorded position and the host
 * is not being torn down. onPageSelected adds the selected item to the seen set and then notifies
 * the component.
 */
package app.ui

import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.SAFExtensionKt
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.StoryImmersiveUserFeedComponent
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility

class StoryUserFeedPageListener(
    val component: StoryImmersiveUserFeedComponent
) : PageChangeListener {

    /**
     * Pager position captured at the last state-1 event. It is -1 until the first drag.
     */
    var lastPosition = -1
    /**
     * Makes onFirstDrag run only on the first state-1 event this listener sees.
     */
    var hasResumed = false

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // empty
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == 0) {
            val service = PluggableExtentionKt.pluggableSpi(IDetailFeedSafService::class.java)
            // Stays null when neither a SafHostFragment nor an activity is found. The check below
            // tests != true, so null counts as not destroyed.
            var isDestroyed: Boolean? = null

            val fragment = service?.findFragment(component.getFeedParam().pageId)
            // A SafHostFragment counts as destroyed when its view is destroyed or it is detaching.
            // Otherwise, the host activity's finishing flag decides.
            if (fragment is SafHostFragment) {
                val isFragmentDestroyed =
                    SAFExtensionKt.isViewDestroyed(fragment) || fragment.isDetaching()
                isDestroyed = isFragmentDestroyed
            } else {
                val activity = component.getHostContext()?.let { ActivityResolver.findActivity(it) }
                if (activity != null) {
                    isDestroyed = activity.isFinishing
                }
            }

            // Settled back on the page the drag started from
            if (lastPosition == component.getPager().currentItem && isDestroyed != true) {
                component.getUserFeedAbility()?.getCurrentViewHolder()?.let { source ->
                    val stickerLogger = if (component.stickerLoggerIndex < 0) {
                        component.defaultLazy.getValue()
                    } else {
                        component.stickerLogger ?: StickerLogger().also {
                            component.stickerLogger = it
                        }
                    }
                    StickerLogger.onDragCancelled(source, component.playerAbilityLazy.getValue() as IPlayerComponentAbility)
                }
            }
        } else if (state == 1) {
            if (!hasResumed) {
                component.onFirstDrag()
                hasResumed = true
            }
            lastPosition = component.getPager().currentItem
            component.getUserFeedAbility()?.getCurrentViewHolder()?.let { source ->
                val stickerLogger = if (component.stickerLoggerIndex < 0) {
                    component.defaultLazy.getValue()
                } else {
                    component.stickerLogger ?: StickerLogger().also {
                        component.stickerLogger = it
                    }
                }
                StickerLogger.onDragStarted(source, component.playerAbilityLazy.getValue() as IPlayerComponentAbility)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // runCatching swallows any failure while recording the seen item, so
        // onUserCollectionSelected below still runs.
        runCatching {
            val component = component
            val item = component.getAdapter().getItem(position)
            "onPageSelected: position = ${position}, nickname = ${item?.author?.nickname}"
            component.getAdapter().getItem(position)?.let { aweme ->
                val seenAwemeIds = component.getUserDataAbility()?.getSeenAwemeIds()
                if (seenAwemeIds != null) {
                    // The item's hashCode, not an id field, is what goes into the seen set.
                    seenAwemeIds.add(aweme.hashCode())
                }
            }
        }
        component.onUserCollectionSelected(position, null, null)
    }
}
