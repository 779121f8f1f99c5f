/*
 * Supplies player view options for one ECTrendingVideoAssem: the play container, whether to fall
 * back to a texture view, and empty defaults for params, surface and surface listener.
 */
package app.ui

import android.view.Surface
import android.widget.FrameLayout
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.video.view.ECTrendingVideoAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.settings.EcTrendingOptBean

class VideoPlayerOptions(val videoAssem: ECTrendingVideoAssem) : VideoPlayerCallbacks {

    // Degrades only when the opt flag is on and the surface view setting is off
    override fun shouldDegradeToTextureView(): Boolean {
        // The `as` cast throws if the lazy value is not an EcTrendingOptBean.
        val optBean = TrendingOptSettings.optLazy.value as EcTrendingOptBean
        // Because the flag is compared with true, a null flag counts as off.
        if (optBean.enableTextureViewDegrade == true) {
            SettingsManager.LIZLLL()
            // The setting defaults to true, so when it is missing the method returns false.
            return !SettingsManager.LIZ("trending_player_surface_view", true)
        }
        return false
    }

    override fun getPlayViewContainer(): FrameLayout {
        // When there is no playContainer, each call builds a new FrameLayout on the content view's
        // context.
        return videoAssem.playContainer ?: FrameLayout(videoAssem.contentView.context)
    }

    override fun getParams(): HashMap<Any?, Any?> {
        // A new empty map is returned on every call.
        return HashMap()
    }

    override fun onSurfaceReleased() {}

    override fun onPlayerReleased() {}

    override fun getSurface(): Surface? {
        return null
    }

    override fun getCustomSurfaceLifecycleListener(): SurfaceLifecycleListener? {
        return null
    }
}
