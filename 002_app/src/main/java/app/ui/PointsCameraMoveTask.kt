package app.ui

import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.AFwS220S0000000_40_I1

class PointsCameraMoveTask(
    @JvmField val padding: Int,
    @JvmField val animation: AnimationOptions?,
    @JvmField val mapController: MapCameraController,
    @JvmField val points: Array<LatLng2>
) :
    Runnable {
    override fun run() {
        ResourceWatchers3.beginSection("GoogleMapHandler@f4b9.moveCamera\$4")
        try {
            moveCamera()
        } catch (e: Throwable) {
            if (!ExceptionFilter.handle(e)) {
                throw e
            }
        }

        ResourceWatchers3.endSection("GoogleMapHandler@f4b9.moveCamera\$4")
    }

    fun moveCamera() {
        val boundsUpdate =
            MapApiCalls.newLatLngBounds(
                points.fold(LatLngBoundsBuilder())
                { builder, point ->
                    MapApiCalls.include(
                        builder,
                        LatLng(point.lat, point.lon),
                        ApiCallSite(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/Ef71M4lygwyO5tYA8WZ5WkKiamLoNSOaZV5+RmzghnGsUJTGVULQrkoyrPmJwoUImv8Xr0WFM+pYwy/KuHUkf2PnYjVAZysu7CwheFTvQjHwWQNks=",
                            null
                        )
                    )
                }.build(),
                padding,
                ApiCallSite(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/Ef71M4lygwyO5tYA8WZ5WkKiamLoNSOaZV5+RmzghnGsUJTGVULQrkoyrPmJwoUImv8Xr0WFM+pYwy/KuHUkf2PnYjVAZysu7CwheFTvQjHwWQNks=",
                    null
                )
            )

        val callback = PointsAnimationCallback(animation, mapController)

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
