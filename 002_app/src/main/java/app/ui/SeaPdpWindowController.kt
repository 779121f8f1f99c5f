/*
 * Gathers what the PDP mini window needs: a lifecycle owner, fragment-scope abilities resolved
 * through AbilityBinder2, and a scene id per host. It also holds mutable playback state, such as
 * the current aweme, position and isPlaying, which PdpWindowPlaybackListener reads and writes. The
 * view model delegate and player scene come from LazyFactory holders only when FeatureFlags9.value
 * is negative at construction; otherwise those holders are null.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPdpMediaWindowInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.TrackParamsContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.feed.model.Aweme

class SeaPdpWindowController(
    val context: Context,
    val abilityHost: AbilityHost,
    fragment: SeaPdpFragment
) {

    val lifecycleOwner: LifecycleOwner = fragment

    /**
     * The as? cast yields null when the scope or ability is missing or has another type.
     */
    val trackParamsContext = AbilityBinder2.resolveScope(abilityHost, SeaPdpFragmentScope::class.java)
        ?.getAbility(TrackParamsContext::class.java) as? TrackParamsContext

    var pageStateContext: PageStateContext? = null

    val lazyViewModelDelegate =
        if (FeatureFlags9.value < 0) {
            LazyFactory.create {
                AbilityBinder2.resolveScope(abilityHost, SeaPdpFragmentScope::class.java)
                    ?.getAbility(PdpViewModelDelegate::class.java) as? PdpViewModelDelegate
            }
        } else {
            null
        }

    var viewModelDelegate: PdpViewModelDelegate? = null

    val lazyPlayerDelegate =
        if (FeatureFlags9.value < 0) {
            LazyFactory.create {
                AbilityBinder2.resolveScope(abilityHost, SeaPdpFragmentScope::class.java)
                    ?.getAbility(SeaPdpPlayerScene::class.java) as? SeaPdpPlayerScene
            }
        } else {
            null
        }

    var sceneCallback: SeaPdpPlayerScene? = null

    /**
     * Copied once here, and getViewModelDelegate branches on this copy rather than on a fresh
     * read.
     */
    val featureFlag = FeatureFlags9.value

    var windowInfo: SeaPdpMediaWindowInfo? = null
    var windowState: MiniWindow? = null
    /**
     * Built from the host's hashCode, so a hash of 12345 gives pdp_window_video_scene_12345, the
     * key PdpWindowPlaybackListener uses for reporting and player lookup.
     */
    val sceneId = "pdp_window_video_scene_${abilityHost.hashCode()}"
    var playbackState: VideoPlayerBuilder? = null
    var currentAweme: Aweme? = null
    var currentPosition = 0
    var extraParams: Map<String, Any> = MapUtils2.createMap()
    var isPlaying = false

    fun getViewModelDelegate(): PdpViewModelDelegate? {
        // A negative flag resolves the delegate through the lazy holder, otherwise it is cached on first lookup
        if (featureFlag < 0) {
            return lazyViewModelDelegate?.value
        }
        // A non-null lookup is cached in viewModelDelegate; a null result is not stored, so the
        // next call tries the lookup again.
        var delegate = viewModelDelegate
        if (delegate == null) {
            delegate = AbilityBinder2.resolveScope(abilityHost, SeaPdpFragmentScope::class.java)
                ?.getAbility(PdpViewModelDelegate::class.java) as? PdpViewModelDelegate
            viewModelDelegate = delegate
        }
        return delegate
    }

    /**
     * Initialized after the fields above, so the observer receives a controller whose earlier
     * fields are already set.
     */
    val lifecycleObserver = PdpWindowLifecycleObserver(this)

}
