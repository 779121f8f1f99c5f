/*
 * Releases a SkuLynxPowerCell's template factory when the observed lifecycle is destroyed;
 * onStateChanged ignores every event.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.powercells

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.Logger25

class SkuLynxPowerCellObserver(val cell: SkuLynxPowerCell) : DefaultLifecycleObserver, GenericLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Does nothing if no bind has created a factory yet.
        cell.viewFactory?.release()
        Logger25.info("PdpLynxCardHolder, released")
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {}
}
