/*
 * Manages a content preview page inside an input host. It lazily obtains a ComposeView, either by
 * inflating a stub or by building an overlay, and attaches it to the host once. It shows or hides
 * an overlay that is placed on the parent dialog's window or in a container from a provider,
 * depending on the overlay mode. onPageSelected drives everything: selecting the page binds views,
 * starts observers, creates an ImageInputController and shows the overlay, and deselecting it
 * tears these down and restores the input mode, insets and background. The two AtomicBoolean flags
 * and the cached overlayState carry state between calls.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.ss.android.ugc.aweme.tako.botpage.bottombox.skilllabel.TakoInputSkillLabelViewModel
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.BottomInputViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewViewModel
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS33S0001000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import online.lihon.tiktok.R

class ContentPreviewPage(
    host: TakoInputView,
    val contentPreviewViewModel: TakoContentPreviewViewModel,
    val bottomInputViewModel: BottomInputViewModel?,
    val messageViewModel: MessageViewModel?,
    val skillLabelViewModel: TakoInputSkillLabelViewModel,
    val fragmentViewModel: TakoFragmentViewModel,
    val isEnabled: Boolean,
) {
    /**
     * The constructor takes a TakoInputView but stores it as ContentPreviewHost, so every host
     * call below goes through that type.
     */
    val host: ContentPreviewHost = host

    var composeView: ComposeView? = null
    var viewStub: ViewStub? = null
    var previewBinder: ImageInputController? = null
    var visibilityListener: AutoPlayConfig2? = null
    var pageKey: String? = null
    var previewBackground: View? = null
    var gradientView: View? = null
    var overlayState: VideoPlayerMode? = null

    /**
     * Guards the observer launches in onPageSelected. It is only ever set to true here, so
     * selecting the page again does not start duplicate jobs or subscriptions.
     */
    val collecting = AtomicBoolean(false)
    /**
     * Makes sure host.attachComposeView runs at most once per instance. Deselection does not clear
     * it.
     */
    val bound = AtomicBoolean(false)

    /**
     * Uses the existing composeView, or inflates viewStub if there is none. If neither is
     * available, or the inflated view is not a ComposeView, it returns without setting bound, so a
     * later call can try again.
     */
    fun bindComposeView() {
        if (bound.get()) {
            return
        }
        // Inflate the stub lazily the first time the compose view is needed
        val internalComposeView = composeView ?: run {
            val internalStub = viewStub ?: return
            val generatedView = ViewUtils.inflate(internalStub)
            if (generatedView !is ComposeView) {
                return
            }
            composeView = generatedView
            // The stub is dropped after inflation because a ViewStub can only be inflated once.
            viewStub = null
            generatedView
        }
        // compareAndSet keeps the attach single even if two calls get past the early bound check
        // together.
        if (bound.compareAndSet(false, true)) {
            host.attachComposeView(internalComposeView)
        }
    }

    /**
     * Returns the controller's cached snapshot only when the feature is enabled, a controller
     * exists and the bottom input model reports input mode. A null bottomInputViewModel fails the
     * == true test and gives null.
     */
    fun currentInputSnapshot(): LogRecordV2? {
        if (!isEnabled || previewBinder == null) {
            return null
        }
        return if (bottomInputViewModel?.isInputMode() == true) {
            previewBinder?.cache?.snapshot
        } else {
            null
        }
    }

    /**
     * When selected, it resolves two theme attributes through a themed context and falls back to 0
     * for any that cannot be resolved. The gradient runs from color 0 at the top to endColor at
     * the bottom. When not selected, both backgrounds are removed.
     */
    fun updatePreviewBackground(isSelected: Boolean) {
        previewBackground?.let { background ->
            if (isSelected) {
                val themedContext = ContextThemeWrapper(background.context, R.style.z6)
                val startColor = EffectUiStateV2.resolveColor(R.attr.a0_, themedContext) ?: 0
                background.setBackgroundColor(startColor)
                val endColor = EffectUiStateV2.resolveColor(R.attr.a1b, themedContext) ?: 0
                gradientView?.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0, endColor))
            } else {
                background.background = null
                gradientView?.background = null
            }
        }
    }

    /**
     * On the hide path it always returns true. On the show path it returns false only when the
     * host input config is ClosedStatus2 and control gets past the mode branch, for example after
     * an attach that bailed out. The caller then resets the preview state.
     */
    fun updateOverlay(isSelected: Boolean): Boolean {
        if (isSelected) {
            val inputConfig = host.getInputConfig() ?: return true
            // The cached overlay state is reused, and a new one is created from the current input
            // config only when none is cached.
            val internalOverlayState = overlayState ?: host.createOverlayState(inputConfig).also {
                overlayState = it
            }
            when (val mode = internalOverlayState.mode) {
                // return@attach leaves only this run block, so a failed attach falls through to
                // the ClosedStatus2 check below rather than returning from the method.
                ClosedStatus2 -> run attach@{
                    val pageView: ComposeView
                    // A non-null container means the overlay was built earlier and only hidden, so
                    // it is shown again instead of rebuilt.
                    if (internalOverlayState.container != null) {
                        // Show the overlay that was created before
                        val window = (internalOverlayState.fragment.parentFragment as? DialogFragment)?.dialog?.window
                        if (window != null) {
                            internalOverlayState.prepareWindow(window)
                            internalOverlayState.container?.let { container ->
                                ViewUtils.setVisibility(0, container)
                                container.isClickable = true
                                container.isFocusable = true
                            }
                        }
                        pageView = internalOverlayState.composeView ?: return@attach
                    } else {
                        // Create a full-screen overlay on top of the dialog's decor view
                        val window = (internalOverlayState.fragment.parentFragment as? DialogFragment)?.dialog?.window ?: return@attach
                        val decorView = window.decorView as? ViewGroup ?: return@attach
                        val context = internalOverlayState.fragment.context ?: return@attach
                        internalOverlayState.prepareWindow(window)
                        val overlay = FrameLayout(context)
                        overlay.tag = "tako_preview_page_overlay"
                        // The overlay is clickable and focusable, so it consumes touches instead
                        // of passing them to the dialog content underneath.
                        overlay.isClickable = true
                        overlay.isFocusable = true
                        ViewUtils.applyLayoutParams(overlay, FrameLayout.LayoutParams(-1, -1))
                        pageView = ComposeView(context)
                        ViewUtils.applyChildLayoutParams(pageView, FrameLayout.LayoutParams(-1, -1))
                        // The decor view is outside the fragment's view tree, so the ComposeView
                        // needs the fragment's lifecycle owner and saved-state owner set on it
                        // directly.
                        val viewLifecycleOwner = internalOverlayState.fragment.viewLifecycleOwner
                        ViewTreeLifecycleOwner.set(pageView, viewLifecycleOwner)
                        pageView.setTag(R.id.view_tree_saved_state_registry_owner, viewLifecycleOwner as? SavedStateOwner)
                        pageView.setViewCompositionStrategy(PreviewCompositionStrategy.DEFAULT)
                        overlay.addView(pageView)
                        decorView.addView(overlay)
                        internalOverlayState.container = overlay
                        internalOverlayState.composeView = pageView
                    }
                    // The overlay's view is adopted only if no compose view came from the stub.
                    // bindComposeView then attaches whichever view is stored.
                    if (composeView == null) {
                        composeView = pageView
                    }
                    bindComposeView()
                    host.onOverlayShown()
                    return true
                }
                is ContainerStatus -> {
                    // In ContainerStatus mode the container is fetched from the provider only once
                    // and given the same tag as a built overlay. If the provider returns null, the
                    // next call tries again.
                    if (internalOverlayState.container == null) {
                        internalOverlayState.container = mode.containerProvider.invoke()?.apply { tag = "tako_preview_page_overlay" }
                    }
                }
            }
            // This tests the host's input config, not the overlay mode, and releases the cached
            // state before reporting failure.
            if (inputConfig is ClosedStatus2) {
                internalOverlayState.release()
                overlayState = null
                return false
            }
            host.onOverlayShown()
            return true
        }

        // Hide path. onHide runs first, and then the overlay is handled according to its mode.
        val internalOverlayState = overlayState
        val restorePadding = if (internalOverlayState != null) {
            internalOverlayState.onHide()
            when (internalOverlayState.mode) {
                // Overlays built on the window are hidden and stay cached with their window
                // restored, so a later show reuses them.
                ClosedStatus2 -> {
                    internalOverlayState.container?.let { container ->
                        ViewUtils.setVisibility(8, container)
                        container.isClickable = false
                        container.isFocusable = false
                    }
                    internalOverlayState.restoreWindow()
                }
                is ContainerStatus -> {
                    internalOverlayState.container = null
                }
            }
            true
        } else {
            false
        }

        if (host.getInputConfig() is ContainerStatus) {
            overlayState = null
        }
        // onOverlayHidden fires only if there was a state to hide.
        if (restorePadding) {
            host.onOverlayHidden()
        }
        return true
    }

    /**
     * Replaces the insets listener on one view under the host root and requests a new insets pass
     * so the flags take effect at once. Selection passes (false, true) and deselection passes
     * (true, true).
     */
    fun updateRootInsets(captureInsets: Boolean, preserveLeftRight: Boolean) {
        host.rootView?.findViewById<View>(R.id.om7)?.let { rootView ->
            InsetsHelper.setInsetsListener(rootView, InsetsListener5(captureInsets, preserveLeftRight))
            rootView.requestApplyInsets()
        }
    }

    fun onPageSelected(isSelected: Boolean, hostAttachedAt: ViewModelHost, scope: LaunchScope, lifecycleOwner: LifecycleOwner) {
        if (isSelected) {
            // Under ClosedStatus2 the compose view is bound later by updateOverlay's attach path,
            // after the overlay view exists.
            if (host.getInputConfig() !is ClosedStatus2) {
                bindComposeView()
            }
            if (isEnabled) {
                val viewModel = messageViewModel
                // The three lifecycle jobs and the property subscription start only once per
                // instance, and only when a message model exists.
                if (viewModel != null && collecting.compareAndSet(false, true)) {
                    DataObservation.launch(scope, null, null, InlineEditFirstLifecycleJob(lifecycleOwner, this@ContentPreviewPage, null), 3)
                    DataObservation.launch(scope, null, null, InlineEditSecondLifecycleJob(lifecycleOwner, this@ContentPreviewPage, null), 3)
                    DataObservation.launch(scope, null, null, InlineEditThirdLifecycleJob(lifecycleOwner, this@ContentPreviewPage, null), 3)
                    ImagePreviewEvent.subscribe(hostAttachedAt, viewModel, BottomInputState.trackedProperty, DispatcherProvider.dispatcher(), AwS598S0100000_33_I1(this@ContentPreviewPage, 237), 4)
                }
                // The controller and the input listener are created together while the page is
                // selected. Deselection clears both, so the next selection creates them again.
                if (previewBinder == null) {
                    bottomInputViewModel?.let { preview ->
                        previewBinder = ImageInputController(ImageInputHostImpl(this@ContentPreviewPage, preview))
                        preview.inputListener = AwS567S0100000_33_I1(this@ContentPreviewPage, 915)
                    }
                }
            }
            // If the overlay cannot be shown, the preview state is reset and the rest is skipped,
            // so pageKey is not recorded.
            if (!updateOverlay(true)) {
                contentPreviewViewModel.resetState()
                return
            }
            composeView?.let { ViewVisibility.setVisible(it, true) }
            if (isEnabled) {
                host.getInputAbility()?.onContentPreviewShown()
                host.getChatAbility()?.onContentPreviewShown()
                gradientView?.let { ViewVisibility.setVisible(it, false) }
                updateRootInsets(false, true)
            }
            pageKey = contentPreviewViewModel.getState().key
            if (host.getInputConfig() !is ClosedStatus2) {
                fragmentViewModel.setState(AwS33S0001000_33_I1(R.attr.zr, 30))
            }
            // The visibility listener is turned off while the preview is shown and turned back on
            // when the page is deselected.
            visibilityListener?.setActive(false)
        } else {
            // Hides the overlay first, then the compose view.
            updateOverlay(false)
            composeView?.let { ViewVisibility.setVisible(it, false) }
            if (isEnabled) {
                gradientView?.let { ViewVisibility.setVisible(it, false) }
                host.getSkillLabelAbility()?.updateSkillLabel(false)
                // Clears the controller's last text, snapshot and cached items before dropping the
                // controller, so no stale snapshot remains.
                previewBinder?.let {
                    it.lastText = null
                    it.cache.apply {
                        snapshot = null
                        (items as LinkedHashMap<*, *>).clear()
                    }
                }
                previewBinder = null
                bottomInputViewModel?.inputListener = null
                updateRootInsets(true, true)
                updatePreviewBackground(false)
                // If the input mode is not CHAT, it is set back to CHAT and the state is
                // refreshed. If it is already CHAT, nothing is done.
                bottomInputViewModel?.let { preview ->
                    val chatMode = TwoStepVerificationDialog.CHAT
                    if (preview.getState().inputMode != chatMode) {
                        preview.setState(AwS567S0100000_33_I1(chatMode, 674))
                        preview.refreshState()
                    }
                }
            }
            pageKey = null
            // Under ClosedStatus2 the fragment state is left unchanged, as on the selection path.
            if (host.getInputConfig() !is ClosedStatus2) {
                fragmentViewModel.setState(AwS33S0001000_33_I1(R.attr.a04, 30))
            }
            visibilityListener?.setActive(true)
        }
    }
}
