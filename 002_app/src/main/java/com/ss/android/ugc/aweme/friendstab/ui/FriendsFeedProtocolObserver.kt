/*
 * Removes the strategy from ProtocolRegistry under the InterceptHomeViewPagerProtocol key for host
 * when the observed lifecycle reaches ON_DESTROY. It does nothing until it is added to a
 * lifecycle, and it ignores all other events.
 */
package com.ss.android.ugc.aweme.friendstab.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tiktok.homepage.mainfragment.InterceptHomeViewPagerProtocol
import com.ss.android.ugc.aweme.friendstab.tab.TopFriendsFeedScrollProfileStrategy
import shared.AbilityHost
import app.ui.ProtocolRegistry

class FriendsFeedProtocolObserver(
    private val host: AbilityHost,
    private val strategy: TopFriendsFeedScrollProfileStrategy
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Only ON_DESTROY triggers removal, so the registration lasts the owner's whole lifetime;
        // the registry receives the same host and strategy passed to the constructor.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregisterProtocol(
                host,
                InterceptHomeViewPagerProtocol::class.java,
                strategy
            )
        }
    }

}
