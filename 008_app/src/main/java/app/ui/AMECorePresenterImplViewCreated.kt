/*
 * Runs the view-created step for an AMECorePresenterImpl inside a trace span. It initializes the
 * presenter, wires up the host, lifecycle, texture and session when a host is given, then loads.
 * It then starts observation, signals readiness through readyEvent, clears the effect resource
 * service when the config is enabled, and preloads.
 */
package app.ui

import android.view.TextureView
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onViewCreated(onActivityCreateBlocked: TextureView?, boundLifecycleOwnerAtActivityCreate: ActivityHost?, lifecycleOwner: LifecycleOwner?, internalId: AMECorePresenterImpl, initListener: InitListener?) {
    TraceLogger.begin("AMECorePresenterImpl@6f97.onViewCreated\$1")
    internalId.initialize()
    // Host-dependent setup only runs when a host is present; loading always follows
    if (boundLifecycleOwnerAtActivityCreate != null) {
        internalId.attachHost(this, boundLifecycleOwnerAtActivityCreate)
        internalId.attachLifecycle(boundLifecycleOwnerAtActivityCreate)
        internalId.attachTexture(boundLifecycleOwnerAtActivityCreate, onActivityCreateBlocked, initListener)
        internalId.startSession(boundLifecycleOwnerAtActivityCreate)
    }
    internalId.getLoader().load()

    // Observation needs both the host and the lifecycle owner; if either is null it is skipped,
    // yet readiness is still reported below.
    if (boundLifecycleOwnerAtActivityCreate != null && lifecycleOwner != null) {
        internalId.observe(boundLifecycleOwnerAtActivityCreate, lifecycleOwner, this, initListener)
    }
    internalId.onPresenterReady()

    internalId.readyEvent.setValue(GifsLoadedEvent(Unit))

    val onEffectResourceServiceLocator = EffectCreatorConfigManager.isEnabled()
    if (onEffectResourceServiceLocator) {
        val canPlaceSticker = EffectResourceServiceLocator.getService()
        canPlaceSticker?.clear()
    }

    // Preloading is skipped when no preloader service is located.
    val canShowStickerDetail = PreloaderLocator.getService()
    canShowStickerDetail?.preload()
    TraceLogger.end("AMECorePresenterImpl@6f97.onViewCreated\$1")
}
