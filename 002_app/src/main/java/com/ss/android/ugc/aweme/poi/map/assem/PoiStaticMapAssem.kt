/*
 * Prepares a static map view and keeps it in step with POI state events. onViewCreated records
 * orientation and night mode. It then posts a step to the main-thread handler that gives the
 * callback the gesture detector, passes the view to PoiStaticActions, and only then attaches the
 * callback to the listener. It also binds PoiStaticEvents so each state update goes to
 * PoiStaticActions.onPoiStateUpdate. The subscription job is disposed in onDestroy.
 */
package com.ss.android.ugc.aweme.poi.map.assem

import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.ColorResolver
import app.ui.FeatureFlags9
import app.ui.JobFactory
import app.ui.LazyFactory
import app.ui.ParentJob
import app.ui.PoiStaticEvents
import app.ui.PoiStaticMapCallback
import app.ui.PoiStaticMapListener
import app.ui.PoiStaticStateFactory
import app.ui.ViewUtils
import app.ui.bindEvent
import android.os.Looper
import android.view.GestureDetector
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.poi.map.PoiMapViewModel

class PoiStaticMapAssem : UIContentAssem() {
    private val mapMode = FeatureFlags9.mapMode

    val mapViewModel: PoiMapViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.viewModelStoreOwner(this, PoiMapViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        { PoiMapViewModel::class.java.name },
        PoiStaticStateFactory,
        null,
        true,
    )

    /**
     * This is built only when the flag's map mode is negative and is null otherwise.
     */
    private val deferredTask = if (mapMode < 0) {
        LazyFactory.create { mapViewModel }
    } else null
    private val mapListener: PoiStaticMapListener = PoiStaticMapListener()
    private val mapCallback: PoiStaticMapCallback = PoiStaticMapCallback(this)
    /**
     * The handler is on the main looper, so posted setup runs on the UI thread after the current
     * work.
     */
    private val mainHandler = BPEAHandler(Looper.getMainLooper())
    private var gestureDetector: GestureDetector? = null
    private var orientation: Int? = null
    private val subscription: ParentJob = JobFactory.create()

    override fun onDestroy() {
        super.onDestroy()
        subscription.dispose(null)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        orientation = context?.resources?.configuration?.orientation
        // This defaults to false when there is no context.
        val isNightMode = context?.let { context ->
            ColorResolver.isNightMode(context)
        } ?: false
        // This clears every setup block posted earlier on this handler, so a repeated
        // onViewCreated runs only the latest one.
        mainHandler.removeCallbacksAndMessages(null)
        ViewUtils.post(mainHandler) {
            mapCallback.setGestureDetector(gestureDetector)
            PoiStaticActions.onMapCallbackAvailable(view, this, mapViewModel, isNightMode)
            mapListener.setMapCallback(mapCallback)
        }
        bindEvent(mapViewModel, eventData = PoiStaticEvents) {
            // Each update uses the night-mode value captured when the view was created.
            PoiStaticActions.onPoiStateUpdate(view, this, it, isNightMode)
        }
    }
}
