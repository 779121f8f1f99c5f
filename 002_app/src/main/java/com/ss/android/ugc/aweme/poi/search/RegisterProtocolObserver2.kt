/*
 * A lifecycle observer that, once its owner reaches ON_DESTROY, clears IPoiSearchProvider
 * registrations from ProtocolRegistry.
 */
package com.ss.android.ugc.aweme.poi.search

import app.ui.ProtocolRegistry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.poi.search.eventtrack.IPoiSearchProvider

class RegisterProtocolObserver2 : LifecycleEventObserver {
    /**
     * Every event except ON_DESTROY is ignored; the unregister call passes null for both host and
     * instance.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, IPoiSearchProvider::class.java, null)
        }
    }
}
