/*
 * Shows the current user's avatar in a square whose size comes from the activity-scoped creation
 * view model. onCreateView inflates the layout, requires the avatar child and stores the binding.
 * onViewCreated then sizes the avatar, adjusts and applies its config, and binds the user. Because
 * the view model is requested from the hosting activity, it is the same instance that other
 * fragments of that activity get for this class.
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
import app.ui.AvatarBinding
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.ViewBindingUtils
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

class StoryThoughtAvatarBaseFragment : BaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZisjHELIOSPSp9GzEjOzYHICo5LicnCTMtPS4hCiQ/LAkhKSIhLCEn"
    }
    /**
     * Backing cache for creationViewModel when the init mode is zero or positive; it stays null
     * until the getter first runs.
     */
    var cachedViewModel: StoryThoughtAvatarCreationVM? = null

    /**
     * Set in onCreateView; while it is null, onViewCreated returns without doing anything.
     */
    var binding: AvatarBinding? = null

    /**
     * Read once when the fragment is constructed, so one lookup path is fixed for the fragment's
     * whole life.
     */
    val initMode = FeatureFlags52.initMode

    // A negative init mode resolves the view model through a lazy delegate.
    val creationViewModelLazy = if (initMode < 0) {
        // Building the lazy does not touch the activity; requireActivity only runs on the first
        // read of value, which throws IllegalStateException if the fragment is not attached yet.
        LazyFactory.create {
            ViewModelProvider(requireActivity()).get(StoryThoughtAvatarCreationVM::class.java)
        }
    } else null

    /**
     * Both branches return the activity-scoped instance and differ only in where it is memoized,
     * so this must not be read before attach.
     */
    val creationViewModel: StoryThoughtAvatarCreationVM get() {
        if (initMode < 0) return creationViewModelLazy!!.value as StoryThoughtAvatarCreationVM
        if (cachedViewModel == null) {
            cachedViewModel = ViewModelProvider(requireActivity()).get(StoryThoughtAvatarCreationVM::class.java)
        }
        return cachedViewModel!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.fl1, container, false)
        // A missing child fails at once, with the resource name in the message, instead of
        // yielding a partial binding.
        val avatarView = ViewBindingUtils.findChildViewById(R.id.blf, view) as AvatarComponentView?
        if (avatarView == null) {
            val resourceName = view.resources.getResourceName(R.id.blf)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The inflated root must be a FrameLayout; any other root throws ClassCastException here.
        val layout = view as FrameLayout
        binding = AvatarBinding(layout, avatarView)
        // Registers the view lifecycle, and this fragment as view-model store and saved-state
        // owner, on the root so that child views can find them through the view tree; any
        // exception inside is swallowed and the layout is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(layout, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(layout, this)
            layout.setTag(R.id.view_tree_saved_state_registry_owner, this)
            val activity = activity
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        val currentUser = pluggableSpi(IUserService::class.java)?.currentUser
        val avatarLayoutView: View = binding.avatarView
        val params = avatarLayoutView.layoutParams as FrameLayout.LayoutParams
        // The same rounded pixel value is used for width and height, so the avatar stays square;
        // if dpToPx scales by a density of 2.0, 48 dp becomes 96 px.
        params.width = DimenUtils.roundToInt(DpConverter.dpToPx(creationViewModel.aiLivePhotoApi.avatarSizeDp))
        params.height = DimenUtils.roundToInt(DpConverter.dpToPx(creationViewModel.aiLivePhotoApi.avatarSizeDp))
        ViewUtils.setLayoutParams(avatarLayoutView, params)
        val avatarView = binding.avatarView
        val config = avatarView.config
        // The primary and secondary configs are both passed through first, so a single applyConfig
        // picks up both.
        AwS560S0100000_26_I1(this, 310).invoke(config.primaryConfig)
        AwS560S0100000_26_I1(this, 311).invoke(config.secondaryConfig)
        avatarView.applyConfig(avatarView.config)
        // Binding is skipped when there is no user service, no current user or no uid, which
        // leaves the avatar unbound.
        if (currentUser?.uid != null) {
            binding.avatarView.bindUser(viewLifecycleOwner, currentUser, currentUser.uid, null, false, true)
        }
    }
}
