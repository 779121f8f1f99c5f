/*
 * Shows the current user's avatar inside a small fragment, fed by the avatar-creation view model
 * scoped to the host activity, so it shares one instance with anything else asking that activity's
 * provider. onCreateView inflates the layout, insists on the avatar view, wraps both in a
 * FragmentBinding and registers the root as the view tree's lifecycle, view-model-store and
 * saved-state owner. onViewCreated then uses the binding to configure the avatar view and hands
 * avatarResult updates to a ThoughtObserver.
 */
package com.ss.android.ugc.aweme.story.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.FragmentBinding
import app.ui.LazyConfig
import app.ui.ThoughtObserver
import app.ui.ViewFinder
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import online.lihon.tiktok.R

class StoryThoughtAvatarSocialFragment : BaseFragment() {
    var avatarViewModelCache: StoryThoughtAvatarCreationVM? = null
    var binding: FragmentBinding? = null
    val lazyMode = LazyConfig.mode

    // A negative mode resolves the view model through a lazy delegate, otherwise it is cached on first use.
    val avatarViewModelLazy: Lazy<StoryThoughtAvatarCreationVM>? = if (lazyMode < 0) {
        lazy { ViewModelProvider(requireActivity()).get(StoryThoughtAvatarCreationVM::class.java) }
    } else {
        null
    }

    /**
     * Requires the fragment to be attached, because requireActivity throws otherwise. In eager
     * mode the first result is kept in avatarViewModelCache.
     */
    fun getAvatarViewModel(): StoryThoughtAvatarCreationVM {
        if (lazyMode < 0) {
            // lazyMode is a val read once at construction, so the lazy delegate always exists on
            // this branch.
            return avatarViewModelLazy!!.value
        }
        var viewModel = avatarViewModelCache
        if (viewModel == null) {
            viewModel = ViewModelProvider(requireActivity()).get(StoryThoughtAvatarCreationVM::class.java)
            avatarViewModelCache = viewModel
        }
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = ViewUtils.inflate(inflater, R.layout.fl5, container, false)
        // Fails fast with the resource name of the missing id rather than leaving a null view in
        // the binding.
        val avatarView = ViewFinder.findChildViewById(R.id.blf, inflate) as AvatarComponentView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.blf)
            )
        // Assumes the inflated root is a FrameLayout; any other root throws ClassCastException
        // here.
        val layout = inflate as FrameLayout
        binding = FragmentBinding(layout, avatarView)
        // Any failure while registering owners or binding the activity is swallowed, and the
        // layout is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(layout, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(layout, this)
            layout.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each early return leaves the avatar view unconfigured and registers no observer.
        val binding = binding ?: return
        val service = pluggableSpi(IUserService::class.java) ?: return
        val currentUser: User = service.currentUser ?: return

        // The default avatar is hidden only when generation has finished: generated true and
        // generating false. Unset values count as not finished, so generated true with generating
        // null still shows the default.
        val useDefaultAvatar = !(getAvatarViewModel().avatarGenerated.value == true &&
            getAvatarViewModel().avatarGenerating.value == false)

        val avatarView = binding.avatarView
        val config = avatarView.config
        config.imageConfig.apply {
            showDefaultAvatar = useDefaultAvatar
        }
        config.interactionConfig.apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // The same config object, mutated above, is passed back so the view applies both changes.
        avatarView.updateConfig(avatarView.config)
        // Observing with the view lifecycle drops the observer when the view is destroyed;
        // useDefaultAvatar is captured once, as computed above.
        getAvatarViewModel().avatarResult.observe(
            viewLifecycleOwner,
            ThoughtObserver(currentUser, useDefaultAvatar, binding, this)
        )
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZisjPSHELIOSp9GzEjOzYHICo5LicnCTMtPS4hGyovIC4/DjctLiI2JjE="
    }
}
