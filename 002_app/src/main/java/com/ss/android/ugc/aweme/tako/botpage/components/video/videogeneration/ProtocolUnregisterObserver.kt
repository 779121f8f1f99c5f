/*
 * Listens to a lifecycle and, on ON_DESTROY only, removes TakoContentPreviewCellProtocol entries
 * from ProtocolRegistry, passing null for both the owner and the instance arguments.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration

import app.ui.ProtocolRegistry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewCellProtocol

public class ProtocolUnregisterObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, TakoContentPreviewCellProtocol::class.java, null)
        }
    }
}
