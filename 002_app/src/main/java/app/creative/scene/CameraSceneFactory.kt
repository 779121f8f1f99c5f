/*
 * Builds one of two camera-scene objects, chosen by the id fixed at construction. The untyped arg1
 * and arg2 slots are cast by each builder to the type it needs, so they must match the id. Any id
 * other than 0 or 1 goes to ProviderBase.create.
 */
package app.creative.scene

import androidx.lifecycle.Lifecycle
import app.ui.DiContainer
import app.ui.ExportSessionProvider
import app.ui.ExportSessionTarget
import app.ui.HostActivity
import app.ui.ProviderBase
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.task.PreloadBitmapTask
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import kotlin.jvm.internal.AwS517S0100000_14_I1

open class CameraSceneFactory(arg1: Any?, arg2: Any?, id: Int) : ProviderBase() {
    @JvmField var arg1: Any? = arg1
    @JvmField var arg2: Any? = arg2
    @JvmField val id = id

    // Builds the object selected by this factory's id.
    final override fun create(container: DiContainer): Any? {
        return when (this.id) {
            0 -> provide0(this, container)
            1 -> provide1(this, container)
            else -> super.create(container)
        }
    }

    companion object {
        @JvmStatic fun provide0(factory: CameraSceneFactory, container: DiContainer): Any? {
            // arg1 must be a TikTokCameraBaseGroupScene and arg2 a HostActivity, or the casts
            // throw ClassCastException.
            val lifecycle: Lifecycle = (factory.arg1 as TikTokCameraBaseGroupScene).getLifecycle()
            return PreloadBitmapTask(factory.arg2 as HostActivity, lifecycle)
        }

        @JvmStatic fun provide1(factory: CameraSceneFactory, container: DiContainer): Any? {
            // For id 1, arg1 must be a ShortVideoContext and arg2 a SocialRecordScene. The
            // ExportSessionTarget is looked up in the container rather than taken from the args.
            return ExportSessionProvider(factory.arg1 as ShortVideoContext, container.get(ExportSessionTarget::class.java, null), AwS517S0100000_14_I1(factory.arg2 as SocialRecordScene, 575))
        }
    }
}
