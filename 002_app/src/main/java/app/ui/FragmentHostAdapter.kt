/*
 * Adapts a PostModePhotosComponent to PhotoSlideContext by copying the fragment and activity from
 * its hostParams once, at construction, and then returning them unchanged. The fragment also
 * serves as the lifecycle owner, so getLifecycleOwner returns null when the host has no fragment.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent

class FragmentHostAdapter(
    component: PostModePhotosComponent
) : PhotoSlideContext {
    val hostFragment: Fragment?
    val hostActivity: HostActivity?
    val abilityHostProvider: () -> AbilityHost?

    init {
        val hostParams = component.hostParams
        hostFragment = hostParams.fragment
        hostActivity = hostParams.activity
        // The lambda asks the component on each call, so callers get its ability host at that
        // moment rather than one fixed at construction.
        abilityHostProvider = {
            component.getAbilityHost()
        }
    }

    override fun getActivity(): HostActivity? {
        return hostActivity
    }

    override fun getLifecycleOwner(): LifecycleOwner? {
        return hostFragment
    }

    override fun getAbilityHostRetriever(): () -> AbilityHost? {
        return abilityHostProvider
    }
}
