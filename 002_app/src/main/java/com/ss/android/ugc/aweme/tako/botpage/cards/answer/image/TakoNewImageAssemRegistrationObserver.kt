/*
 * Listens to lifecycle events and, on ON_DESTROY only, removes a TakoContentPreviewCellProtocol
 * registration from ProtocolRegistry; every other event is ignored.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.image

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewCellProtocol
import app.ui.ProtocolRegistry

/**
 * Lifecycle observer that removes [TakoNewImageAssem]'s
 * [TakoContentPreviewCellProtocol] registration once the lifecycle is destroyed.
 */
class TakoNewImageAssemRegistrationObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Passes null for both scope and instance, while TakoNewImageAssem.onBeforeDestroy
            // passes its own scope and itself.
            ProtocolRegistry.unregister(
                null,
                TakoContentPreviewCellProtocol::class.java,
                null,
            )
        }
    }
}
