/*
 * Builds the half-sheet that introduces avatar creation: a header image, title texts, a body text,
 * a close icon and an action button. onCreateView checks all required children in a fixed order
 * and stores the binding. onViewCreated picks one of two layouts through the feature flag checker,
 * loads the header image either in a coroutine or directly, and then follows the shared view
 * model's card state. The init mode decides once whether the view model and services are memoized
 * by lazy delegates or by nullable cache fields. A show event is tracked as enabled or disabled
 * from the card state at view creation.
 */
package com.ss.android.ugc.aweme.story.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AvatarImageLoader
import app.ui.AvatarResourceType
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.FeatureFlagChecker
import app.ui.FeatureFlags52
import app.ui.HeaderImageLayoutListener
import app.ui.HeaderImageLoadBlock
import app.ui.LazyFactory
import app.ui.StoryThoughtAvatarSheetBinding
import app.ui.ViewBindingUtils
import app.ui.ViewUtils
import Y.ACListenerS148S0100000_21_I1
import Y.AObserverS182S0200000_21_I1
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import online.lihon.tiktok.R

class StoryThoughtAvatarSheetFragment : BaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZisjPSHELIOSp9GzEjOzYHICo5LicnCTMtPS4hGy0pLDsVOiQrJCo9PA=="
    }

    var fastFlowService: SocialAvatarFastFlowService? = null

    /**
     * Cache used when the init mode is not negative; if the lookup returns null, the next read
     * looks again, because only a non-null result is kept.
     */
    var cachedSocialAvatarService: ISocialAvatarService? = null

    var cachedViewModel: StoryThoughtAvatarCreationVM? = null

    var binding: StoryThoughtAvatarSheetBinding? = null

    val initMode = FeatureFlags52.initMode

    // A negative init mode resolves the view model and services through lazy delegates.
    val creationViewModelLazy = if (initMode < 0) {
        LazyFactory.create {
            ViewModelProvider(requireActivity()).get(StoryThoughtAvatarCreationVM::class.java)
        }
    } else null

    val fastFlowServiceLazy =
        if (initMode < 0) {
            LazyFactory.create {
                pluggableSpi(SocialAvatarFastFlowService::class.java)
            }
        } else null

    val socialAvatarServiceLazy =
        if (initMode < 0) {
            LazyFactory.create {
                pluggableSpi(ISocialAvatarService::class.java)
            }
        } else null

    /**
     * Nullable, so callers must handle the case where no implementation is registered.
     */
    val socialAvatarService: ISocialAvatarService? get() {
        if (initMode < 0) return socialAvatarServiceLazy!!.value as ISocialAvatarService?
        if (cachedSocialAvatarService == null) {
            cachedSocialAvatarService = pluggableSpi(ISocialAvatarService::class.java)
        }
        return cachedSocialAvatarService
    }

    /**
     * Both branches return the activity-scoped view model, so this fragment shares state with the
     * other avatar fragments; reading it before attach throws.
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
        val view = ViewUtils.inflate(inflater, R.layout.fl4, container, false)
        // The cast comes before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before missing children are checked.
        val layout = view as FrameLayout
        // Children are checked in the order ddp, m36, m7w, tv_body, tv_title, tv_title_regenerate,
        // and missingId makes the exception name the first one absent.
        var missingId = R.id.ddp
        val actionButton = ViewBindingUtils.findChildViewById(R.id.ddp, view) as ActionButton2?
        if (actionButton != null) {
            missingId = R.id.m36
            val iconView = ViewBindingUtils.findChildViewById(R.id.m36, view) as TuxIconView?
            if (iconView != null) {
                missingId = R.id.m7w
                val imageView = ViewBindingUtils.findChildViewById(R.id.m7w, view) as SmartImageView?
                if (imageView != null) {
                    missingId = R.id.tv_body
                    val bodyText = ViewBindingUtils.findChildViewById(R.id.tv_body, view) as TuxTextView?
                    if (bodyText != null) {
                        missingId = R.id.tv_title
                        val titleText = ViewBindingUtils.findChildViewById(R.id.tv_title, view) as TuxTextView?
                        if (titleText != null) {
                            missingId = R.id.tv_title_regenerate
                            val regenerateTitleText =
                                ViewBindingUtils.findChildViewById(R.id.tv_title_regenerate, view) as TuxTextView?
                            if (regenerateTitleText != null) {
                                // The root layout fills both of the binding's first two slots.
                                binding = StoryThoughtAvatarSheetBinding(
                                    layout, layout, actionButton, iconView, imageView,
                                    bodyText, titleText, regenerateTitleText
                                )
                                // Failures while registering the lifecycle, view-model store and
                                // saved-state owners on the root are swallowed, and the layout is
                                // still returned.
                                runCatching {
                                    ViewTreeLifecycleOwner.set(layout, viewLifecycleOwner)
                                    ViewTreeViewModelStoreOwner.set(layout, this)
                                    layout.setTag(R.id.view_tree_saved_state_registry_owner, this)
                                    val activity = activity
                                    ActivityBinder.bind(activity as? ActivityHost)
                                }
                                return layout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        // With the flag on, the close icon and subtitle are hidden, the action button gets 28 dp
        // top and bottom and 27 dp side margins, and the title gets a 17 dp top margin and another
        // string; if dpToPx scales by a density of 3.0, 28 dp becomes 84 px.
        if (FeatureFlagChecker.isEnabled()) {
            ViewUtils.setIconVisibility(binding.closeButton, View.GONE)
            ViewUtils.setTextVisibility(binding.subtitleText, View.GONE)
            val actionView: View = binding.actionButton
            // This assumes the action button's parent is a LinearLayout; any other parent throws
            // ClassCastException.
            val actionParams = actionView.layoutParams as LinearLayout.LayoutParams
            actionParams.bottomMargin = DimenUtils.roundToInt(DpConverter.dpToPx(28))
            actionParams.topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(28))
            actionParams.leftMargin = DimenUtils.roundToInt(DpConverter.dpToPx(27))
            actionParams.rightMargin = DimenUtils.roundToInt(DpConverter.dpToPx(27))
            ViewUtils.setLayoutParams(actionView, actionParams)
            val titleView: View = binding.titleText
            val titleParams = titleView.layoutParams as LinearLayout.LayoutParams
            titleParams.topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(17))
            ViewUtils.setLayoutParams(titleView, titleParams)
            binding.titleText.text = getString(R.string.aweme_97803_ic)
        } else {
            // The close listener is attached only in this branch, because the other branch hides
            // the close icon.
            ViewUtils.setOnClickListener(binding.closeButton, ACListenerS148S0100000_21_I1(this, 75))
        }
        // The layout listener receives the whole binding, not just the header image it observes.
        ViewUtils.addTreeObserverListener(binding.headerImage.viewTreeObserver, HeaderImageLayoutListener(binding))

        // The flag is checked again here: when it is on, the header image loads in a coroutine on
        // lifecycleScope, which is cancelled when the fragment is destroyed; when it is off, the
        // load starts directly from the half-sheet header resource.
        if (FeatureFlagChecker.isEnabled()) {
            CoroutineLauncher.launch(
                lifecycleScope,
                Dispatchers2.launchDispatcher,
                null,
                HeaderImageLoadBlock(this, binding, null),
                2
            )
        } else {
            AvatarImageLoader.load(AvatarResourceType.HALF_SHEET_HEADER_IMG, binding.headerImage)
        }
        // adjustViewBounds lets the image view resize to keep the drawable's aspect ratio.
        binding.headerImage.adjustViewBounds = true
        // Bound to the view lifecycle, so the observer is removed with the view and re-added on
        // recreation.
        creationViewModel.cardState.observe(viewLifecycleOwner, AObserverS182S0200000_21_I1(binding, this, 2))
        binding.actionButton.apply {
            setBackgroundResource(R.drawable.dcv)
            setTextColorRes(R.attr.zr)
        }
        // Comparing with true treats a card state with no value yet the same as false, so a null
        // state tracks the disabled show event.
        if (creationViewModel.cardState.value == true) {
            creationViewModel.trackEnabledEvent("show")
            return
        }
        creationViewModel.trackDisabledEvent("show")
    }
}
