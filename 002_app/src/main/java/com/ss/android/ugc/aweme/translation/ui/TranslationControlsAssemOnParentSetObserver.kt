/*
 * Lifecycle observer that, on ON_DESTROY only, unregisters DescExpandModeProtocol from
 * ProtocolRegistry with null scope and list, undoing what TranslationControlsAssem registers in
 * onParentSet; every other event is ignored.
 */
package com.ss.android.ugc.aweme.translation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import X.ProtocolRegistry
import com.ss.android.ugc.aweme.feed.assem.desc.DescExpandModeProtocol

class TranslationControlsAssemOnParentSetObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, DescExpandModeProtocol::class.java, null)
        }
    }
}
