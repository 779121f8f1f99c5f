/*
 * Ties a publish callback to the owner's lifecycle: onCreate looks up the publish bridge service,
 * wraps this helper in a PublishCallback and registers it, and onDestroy unregisters that same
 * callback. The service and callback fields carry the state between the two events, so onCreate
 * has to run first for onDestroy to unregister anything.
 */
package com.ss.android.ugc.aweme.search.csi.profile.publish

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.publish.ISocialPublishBridgeService
import app.ui.ItemCountAdapter
import shared.PublishCallback
import shared.PublishObserveConfig

class CSIPublishInsertHelper(val fragment: Fragment): DefaultLifecycleObserver,
    GenericLifecycleObserver {
    var socialPublishService: ISocialPublishBridgeService? = null
    var publishInsertListener: ItemCountAdapter? = null

    var publishCallback: PublishCallback? = null

    override fun onCreate(owner: LifecycleOwner) {
        val service = pluggableSpi(ISocialPublishBridgeService::class.java)
        socialPublishService = service
        val callback = PublishCallback(this)
        publishCallback = callback
        // When the service lookup gives null, nothing is registered, and onDestroy then skips
        // unregistering through the same null service.
        service?.registerPublishCallback(callback, PublishObserveConfig())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        publishCallback?.let {
            socialPublishService?.unregisterPublishCallback(it)
        }
        // Cleared so that a second onDestroy without a new onCreate unregisters nothing.
        publishCallback = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
