/*
 * Turns taps on a cell's gesture-intercept root into feed actions. The assem registers itself as
 * the root layout's tap listener and, once parented, as IFriendsV3GestureHandleAbility on the host
 * fragment. Other components use that ability to add TouchInterceptors. A double tap pushes the
 * item's aweme into VideoViewModel and, for friends feed items, forwards the screen coordinates to
 * the page ability's container. A single tap is offered to the interceptors. onBeforeDestroy
 * undoes each registration.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base

import android.view.MotionEvent
import android.view.View
import app.AbilityLocator
import app.ui.ActualReceiver
import app.AwemeHolder
import app.FragmentFinder
import app.FragmentUtils
import app.ui.FriendsFeedItem
import app.ui.GestureTapListener
import app.IdentityFunction
import app.LazyAbilityConfig
import app.PayloadUtils
import app.TouchInterceptor
import app.ui.ViewModelLazyFactory
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.friendstab.ui.FriendsV3GestureInterceptLayout
import com.ss.android.ugc.aweme.friendstab.ui.tab.IFriendsV3PageAbility
import java.util.concurrent.CopyOnWriteArrayList

class FriendsV3GestureDetectorAssem : BaseFriendsV3CellContentAssem<ActualReceiver, Any>(), IFriendsV3GestureHandleAbility, GestureTapListener {

    private val flagValue = LazyAbilityConfig.value
    /**
     * The page lookup is deferred only when the flag is negative; otherwise onDoubleTap resolves
     * it and caches it in pageAbility.
     */
    private val pageAbilityLazy: Lazy<IFriendsV3PageAbility?>? = if (flagValue < 0) lazy {
        AbilityLocator.locate(AbilityLocator.findHost(this), IFriendsV3PageAbility::class.java, null)
    } else null
    private var pageAbility: IFriendsV3PageAbility? = null

    private val videoVM: VideoViewModel by ViewModelLazyFactory.viewModelLazy(this, VideoViewModel::class, IdentityFunction)
    /**
     * A copy-on-write list lets interceptors be added or removed while a tap is being dispatched,
     * without disturbing the iteration in progress.
     */
    private val gestureListeners = CopyOnWriteArrayList<TouchInterceptor>()

    override fun onViewCreated(view: View) {
        val root = contentRoot
        // Taps arrive only when the root is the intercept layout; any other root gets no listener.
        if (root is FriendsV3GestureInterceptLayout) {
            root.setGestureListener(this)
        }
    }

    /**
     * The fragment is looked up once the parent is set, and the ability is attached to that
     * fragment's host.
     */
    override fun onParentSet() {
        super.onParentSet()
        FragmentFinder.findFragment(this)?.let {
            AbilityLocator.attachAbility(FragmentUtils.getHost(it, null),
                this,
                IFriendsV3GestureHandleAbility::class.java,
                null,
                null)
        }
    }

    override fun onDoubleTap(event: MotionEvent) {
        // This runs for every double tap, and before the FriendsFeedItem check; the item must be
        // an AwemeHolder.
        videoVM.updateAweme((contentHolder?.item as AwemeHolder).aweme)
        if (contentHolder?.item is FriendsFeedItem) {
            // The page ability is resolved once and cached unless the lazy lookup is enabled.
            val ability = if (flagValue < 0) pageAbilityLazy?.value ?: return else pageAbility ?: AbilityLocator.locate(AbilityLocator.findHost(this),
                IFriendsV3PageAbility::class.java,
                null).also {
                // Only a non-null lookup is cached, so a failed lookup is retried on the next
                // double tap.
                pageAbility = it
            } ?: return
            // rawX and rawY are screen coordinates; a null container drops the tap.
            ability.container?.dispatchTap(event.rawX, event.rawY, (contentHolder?.item as AwemeHolder).aweme)
        }
    }

    override fun addGestureListener(listener: TouchInterceptor) {
        gestureListeners.add(listener)
    }

    override fun removeGestureListener(listener: TouchInterceptor) {
        gestureListeners.remove(listener)
    }

    override fun onSingleTapConfirmed(event: MotionEvent) {
        // The first interceptor that returns true stops the others from seeing the event.
        if (gestureListeners.isNotEmpty() && gestureListeners.any { it.onInterceptMotion(event) }) {
            return
        }
    }

    override fun shouldBind(list: List<Any>): Boolean = !PayloadUtils.isSkippable(list)

    override fun onBind(item: Any) {}
    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false
    override fun onBeforeDestroy() {
        // Interceptors are cleared first. The ability is then detached from the host fragment, and
        // the layout's listener is cleared, so the root no longer calls into this assem after it
        // is destroyed.
        gestureListeners.clear()
        val fragment = FragmentFinder.findFragment(this)
        fragment?.also {
            AbilityLocator.detachAbility(FragmentUtils.getHost(it, null),
                IFriendsV3GestureHandleAbility::class.java,
                null)
        }
        val root = contentRoot
        if (root is FriendsV3GestureInterceptLayout) {
            root.setGestureListener(null)
        }
    }
}
