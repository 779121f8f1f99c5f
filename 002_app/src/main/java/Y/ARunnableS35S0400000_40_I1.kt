package Y

import android.animation.ValueAnimator
import android.os.RemoteException
import android.view.View
import app.ui.AnimationOptions
import app.ui.CameraUpdate
import app.ui.CameraUpdateFactoryHolder
import app.ui.CancelableCallback
import app.ui.ExceptionFilter
import app.ui.ExperimentHolder5
import app.ui.InsetsAnimationCallback
import app.ui.InsetsAnimationConfig
import app.ui.InsetsAnimationHelper
import app.ui.LatLng2
import app.ui.MapCameraController
import app.ui.Preconditions
import app.ui.RuntimeRemoteException
import app.ui.TraceLogger
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.AFwS220S0000000_40_I1

open class ARunnableS35S0400000_40_I1 : Runnable {

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    final override fun run() {
        when (kind) {
            0 -> runApplyInsets(this)
            1 -> runMoveCamera(this)
        }
    }

    // Selects which task run() performs.
    @JvmField
    val kind: Int

    @JvmField
    var first: Any?

    @JvmField
    var second: Any?

    @JvmField
    var third: Any?

    fun moveCamera() {
        val targetZoom = (this.first as Float?)?.toFloat() ?: (this.second as MapCameraController).getZoom()
        val location = this.third as LatLng2
        val latLng = LatLng(location.lat, location.lon)
        val cameraUpdate = try {
            val stub = CameraUpdateFactoryHolder.delegate
            Preconditions.checkNotNull(stub, "CameraUpdateFactory is not initialized")
            CameraUpdate(stub.newLatLngZoom(latLng, targetZoom))
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
        val options = this.fourth as AnimationOptions?
        val controller = this.second as MapCameraController
        val callback = CancelableCallback(options, controller)
        if (options != null) {
            if (options.animated && !controller.animating) {
                controller.animating = true
                controller.animateCamera(cameraUpdate, options.duration, callback)
                return
            }
            if (options.animated && controller.animating) {
                val analytics = ExperimentHolder5.analytics
                analytics.logEvent("google_map_anim_camera_recall", AFwS220S0000000_40_I1.`get$arr$`(383))
            }
        }
        controller.moveCamera(cameraUpdate)
        if (options != null && options.notifyOnFinish) {
            callback.finish()
            return
        }
    }

    @JvmField
    var fourth: Any?

    private fun applyInsets() {
        (this.first as View).let {
            InsetsAnimationHelper.applyInsets(it, this.second as InsetsAnimationConfig, this.third as InsetsAnimationCallback)
            it
        }
        (this.fourth as ValueAnimator).start()
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    companion object {
        @JvmStatic
        fun runApplyInsets(i: ARunnableS35S0400000_40_I1) {
            TraceLogger.begin("WindowInsetsAnimationCompat\$Impl21\$Impl21OnApplyWindowInsetsListener@463f.onApplyWindowInsets\$onApplyWindowInsets\$3")
            try {
                i.applyInsets()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("WindowInsetsAnimationCompat\$Impl21\$Impl21OnApplyWindowInsetsListener@463f.onApplyWindowInsets\$onApplyWindowInsets\$3")
        }

        @JvmStatic
        fun runMoveCamera(i: ARunnableS35S0400000_40_I1) {
            TraceLogger.begin("GoogleMapHandler@f4b9.moveCamera\$1")
            try {
                i.moveCamera()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("GoogleMapHandler@f4b9.moveCamera\$1")
        }
    }
}
