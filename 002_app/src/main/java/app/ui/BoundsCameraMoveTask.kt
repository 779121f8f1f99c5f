package app.ui

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.jvm.internal.AFwS220S0000000_40_I1

class BoundsCameraMoveTask(
    @JvmField val origin: LatLng2,
    @JvmField val destination: LatLng2,
    @JvmField val animation: AnimationOptions?,
    @JvmField val mapController: MapCameraController
) :
    Runnable {
    @JvmField
    val padding: Int = 0

    override fun run() {
        ResourceWatchers3.beginSection("GoogleMapHandler@f4b9.moveCamera\$2")
        try {
            moveCamera()
        } catch (e: Throwable) {
            if (!ExceptionFilter.handle(e)) {
                throw e
            }
        }

        ResourceWatchers3.endSection("GoogleMapHandler@f4b9.moveCamera\$2")
    }

    fun moveCamera() {
        val boundsUpdate = MapApiCalls.newLatLngBounds(
            if (FeatureFlags114.isEnabled()) {
                MapApiCalls.include(
                    MapApiCalls.include(
                        LatLngBoundsBuilder(),
                        LatLng(origin.lat, origin.lon),
                        ApiCallSite(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/Ef71M4lygwyO5tYA8WZ5WkKiamLoNSOaZV5+RmzghnGsUJTGVULQrkoyrPmJwoUImv8Xr0WFM+pYwy/KuHUkfwPnYjVAZysu7CwheFTvRfVsAz7+w=",
                            null
                        )
                    ),
                    LatLng(destination.lat, destination.lon),
                    ApiCallSite(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/Ef71M4lygwyO5tYA8WZ5WkKiamLoNSOaZV5+RmzghnGsUJTGVULQrkoyrPmJwoUImv8Xr0WFM+pYwy/KuHUkfwPnYjVAZysu7CwheFTvRfVsAz7+w=",
                        null
                    )
                ).build()
            } else {
                // Bounds built straight from the two corners
                LatLngBounds(
                    LatLng(destination.lat, origin.lon),
                    LatLng(origin.lat, destination.lon)
                )
            },
            padding,
            ApiCallSite(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/Ef71M4lygwyO5tYA8WZ5WkKiamLoNSOaZV5+RmzghnGsUJTGVULQrkoyrPmJwoUImv8Xr0WFM+pYwy/KuHUkfwPnYjVAZysu7CwheFTvRfVsAz7+w=",
                null
            )
        )

        val callback = AnimationCallback9(animation, mapController)

        if (animation != null) {
            if (animation.animate && !mapController.isAnimating) {
                mapController.isAnimating = true
                mapController.animateCamera(boundsUpdate, animation.duration, callback)
                return
            }
            if (animation.animate && mapController.isAnimating) {
                ExperimentHolder5.instance.report(
                    "google_map_anim_camera_recall",
                    AFwS220S0000000_40_I1.`get$arr$`(383)
                )
            }
        }
        mapController.moveCamera(boundsUpdate)
    }
}
