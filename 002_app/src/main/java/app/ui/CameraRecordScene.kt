/*
 * Pulls ShortVideoContext and a live broadcast surface controller from its DI container. On attach
 * it asks IExternalService to run asynchronously for the current shoot way, passing the resolved
 * BaseMediaScene's arguments and the context to a RecordSceneAsyncCallback.
 */
package app.ui

import android.content.Context
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class CameraRecordScene(override val diContainer: DiContainer) : BaseComponent(), ComponentApi, DiContainerOwner {
    fun asApiComponent(): ComponentApi {
        return this
    }

    override val apiComponent: ApiComponent
        get() {
            asApiComponent()
            return this
        }

    val shortVideoContext: ShortVideoContext? by injectModel(diContainer, ShortVideoContext::class.java, null)

    val liveBroadcastSurfaceViewController: ILiveBroadcastSurfaceViewController by injectModel(
        diContainer,
        ILiveBroadcastSurfaceViewController::class.java,
        null
    )

    /**
     * Writes fixed flags for an album-tab camera launch, the call time and the cold-start flag,
     * which falls back to false when the context, creative model or record model is missing.
     */
    fun putRecordArguments(bundle: android.os.Bundle) {
        bundle.putBoolean("is_record_camera_from_album_tab", true)
        bundle.putLong("extra_start_record_time", System.currentTimeMillis())
        bundle.putBoolean("is_light_record_container_mode", false)
        val creativeModel = shortVideoContext?.creativeModel
        val recordModel = creativeModel?.recordMobModel
        bundle.putBoolean("is_cold_start", recordModel?.isColdStart ?: false)
        bundle.putBoolean("to_live", false)
    }

    override fun onAttach(context: Context) {
        val scene = diContainer.resolve(null, BaseMediaScene::class.java) as Scene?
        val bundle = scene?.arguments
        val service = pluggableSpi<IExternalService>()
        // An empty shoot way is sent when none is known, and nothing runs when no service is
        // found.
        service?.asyncService(shortVideoContext?.shootWay ?: "", RecordSceneAsyncCallback(bundle, this, context))
    }
}
