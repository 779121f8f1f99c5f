/*
 * Builds the image edit screen, which reads the bottom-up flag and default input from its
 * arguments, opens a keyboard controller on the activity's decor view, and wires up the header
 * icon, title, rounded input container, input view and image select panel. The input view and the
 * image panel hide and show each other through style-panel and expanded-input listeners. Image
 * selection in the panel drives the input's has-image state, and input height changes animate
 * panelView. finish() hides the input, closes the activity, may call CardNavigator.handleExit
 * depending on the action type, then resets the shared CardNavigator state and releases the
 * keyboard controller. onPause snapshots input visibility and onResume replays it.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.edit

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import common.ActivityHost
import common.ActivityHostBinder
import common.AttrResolver
import app.ui.BackPressCallback4
import app.ui.CardNavigator
import common.ColorResolver
import common.DensityUtils
import common.DimensionUtils
import common.IconDrawableBuilder
import app.ui.ImageSelectPanel
import common.InputView
import common.InterpolatorFactory
import common.KeyboardController
import app.ui.KeyboardDismissListener
import app.ui.KeyboardServiceProvider
import common.MessageTextFormatter
import common.NightModeUtils
import common.StrokeBuilder
import common.TakoReporter
import common.ThemeResolver
import common.ViewUtils
import common.hide
import common.show
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class TakoImageEditFragment : BaseFragment() {
    /**
     * These hold views found in onViewCreated; each stays null if its id is absent, and every use
     * goes through a safe call.
     */
    var titleView: TuxTextView? = null
    var containerLayout: FrameLayout? = null
    var inputView: InputView? = null
    var imageSelectPanel: ImageSelectPanel? = null
    var panelView: View? = null

    var bottomUp = true
    var defaultInputText: String? = null

    var keyboardHandle: KeyboardController? = null
    var inputViewVisible = false
    var unusedCounter = 0

    /**
     * needsResume is set by onPause and cleared by restoreInputState, so a restore runs at most
     * once per pause; resumeFlag is the input visibility captured at pause.
     */
    var needsResume = false
    var resumeFlag = false
    var resumeRunning = false

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jHELIOSKSIpZyY+KSIpZyo3ITFiHS44JwwhKCg2DSElPQkhKSIhLCEn"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        applyConfig { }
        // getBoolean's default of true covers a missing key, and the elvis operator covers null
        // arguments, so both cases end up bottom-up.
        bottomUp = arguments?.getBoolean("tako_bottom_up", true) ?: true
        defaultInputText = arguments?.getString("tako_image_edit_default_input")
        // The controller is attached to the activity's decor view; if the result is null, no
        // listener is set and show is skipped. The same handle is released in finish().
        val controller = KeyboardServiceProvider.get()
            .createKeyboardController(this.activity?.window?.decorView, this.activity)
        keyboardHandle = controller
        controller?.let {
            it.changeAvatarApi = KeyboardDismissListener(this)
            it.show()
        }
        // Registering with this fragment as lifecycle owner ties the back callback to the
        // fragment's lifecycle, so it is removed when the fragment is destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback4(this))
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflate = ViewUtils.inflate(layoutInflater, R.layout.fvr, viewGroup, false)
        // Sets the lifecycle, ViewModel store and saved-state registry owners on the root so views
        // that look them up through the tree find this fragment. Any exception is swallowed by
        // runCatching, and the inflated view is still returned.
        runCatching {
            inflate?.run {
                ViewTreeLifecycleOwner.set(this, this@TakoImageEditFragment.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@TakoImageEditFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@TakoImageEditFragment)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return inflate
    }

    override fun onPause() {
        super.onPause()
        // Captures whether the input was visible and arms restoreInputState for the next onResume.
        resumeFlag = inputViewVisible
        needsResume = true
    }

    override fun onResume() {
        super.onResume()
        restoreInputState()
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

            // Shows a close mark when bottom-up and a back chevron otherwise, 24dp square; tapping
            // it runs this fragment's finish(), which also resets the shared navigator state.
            view?.findViewById<TuxIconView>(R.id.yen)?.apply {
                val builder = IconDrawableBuilder().apply {
                    icon = if (bottomUp) R.raw.icon_x_mark else R.raw.icon_chevron_left_ltr
                    width = DensityUtils.roundToPx(DimensionUtils.dpToPx(24))
                    height = DensityUtils.roundToPx(DimensionUtils.dpToPx(24))
                    colorAttr = R.attr.a2a
                    alpha = ColorResolver.colorFromAttr(R.attr.a2a)
                }
                setTuxIcon(builder)

                ViewUtils.setClickListener(this) {
                    finish()
                }
            }
            titleView =
                view?.findViewById<TuxTextView>(R.id.yfd)?.apply {
                    // Falls back to string eyv when there is no current config or its title is
                    // null.
                    text = CardNavigator.currentConfig?.title ?: getString(R.string.eyv)
                }

            containerLayout =
                view?.findViewById<FrameLayout>(R.id.ye6)?.apply {
                    // In night mode the fill is attribute a00 from a themed context passed through
                    // applyAlpha with 0.07, and stays null if a00 does not resolve; otherwise it
                    // is attribute pg.
                    background = StrokeBuilder().apply {
                        alpha = DimensionUtils.dpToPx(1)
                        radius = DimensionUtils.dpToPx(28)
                        colorDay = if (NightModeUtils.isNightMode(context)) {
                            AttrResolver.resolveColor(
                                R.attr.a00,
                                ThemeResolver.themedContext(context, false)
                            )?.let { ColorResolver.applyAlpha(0.07f, it) }
                        } else {
                            AttrResolver.resolveColor(R.attr.pg, context)
                        }
                        radii = DimensionUtils.dpToPx(16)
                    }.build(context)
                    (parent as? ViewGroup)?.clipChildren = false
                }

            inputView =
                view?.findViewById<InputView>(R.id.ye5)?.apply {
                    // Focus is requested 300 ms after setup unless CardNavigator says to skip auto
                    // focus.
                    if (!CardNavigator.skipAutoFocus()) {
                        editText?.let {
                            HandlerHook.viewPostDelay(it, Runnable { it.requestFocus() }, 300L)
                        }
                    }
                    // Each time the edit text changes height, panelView animates to that height.
                    setEditTextHeightChangeListener {
                        animatePanelHeight(it)
                    }
                    setOnSendButtonClickListener {
                        finish()
                    }
                    // The initial has-image state comes from the shared selected-images list; the
                    // panel listener below keeps it current afterward.
                    setHasImageSelected((CardNavigator.selectedImages as ArrayList<*>).isNotEmpty())
                    setDefaultInputText(defaultInputText)
                    // The style panel and the image panel swap visibility. The expanded input
                    // fragment hides both the container and the image panel, and restores both
                    // when it is dismissed.
                    setStylePanelDismissListener {
                        imageSelectPanel?.isVisible = true
                    }
                    setStylePanelShowListener {
                        imageSelectPanel?.isVisible = false
                    }
                    setExpandInputFragmentShowListener {
                        containerLayout?.isVisible = false
                        imageSelectPanel?.isVisible = false
                    }
                    setExpandInputFragmentDismissListener {
                        containerLayout?.isVisible = true
                        imageSelectPanel?.isVisible = true
                    }
                }

            imageSelectPanel = view?.findViewById<ImageSelectPanel>(R.id.yeo)?.apply {
                setImageSelectedChangedListener { images ->
                    inputView?.setHasImageSelected(images.isNotEmpty())
                }
                setModuleClickListener { }
            }
            panelView = view?.findViewById(R.id.yep)
             // Sends an image_upload event where missing log params become empty strings; source
             // and field come from the current config and may be null.
             TakoReporter.reportEvent(
                enterFrom = CardNavigator.logParams["enter_from"] ?: "",
                enterMethod = CardNavigator.logParams["enter_method"] ?: "",
                processId = CardNavigator.logParams["process_id"] ?: "",
                sessionId = CardNavigator.logParams["tako_session_id"] ?: "",
                chatId = CardNavigator.logParams["tako_chat_id"] ?: "",
                eventType = "image_upload",
                source = MessageTextFormatter.actionTypeName(CardNavigator.currentConfig?.actionType),
                field = CardNavigator.currentConfig?.enterSource,
            )

    }

    fun animatePanelHeight(targetHeight: Int) {
        // Returns without animating when panelView was not found.
        val panel = this.panelView ?: return
        val currentHeight = panel.measuredHeight
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = InterpolatorFactory.defaultInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as Float
                // Interpolates linearly from the height measured at the start. For example, going
                // from 100 to 300 at fraction 0.5 gives 200 px, with the interpolator shaping the
                // fraction over 200 ms.
                val height = currentHeight + (targetHeight - currentHeight) * fraction
                panel.updateLayoutParams {
                    this.height = height.toInt()
                }
            }
        }
        animator.start()
    }

    fun finish() {
        // Without inputView nothing runs: the activity stays open and the shared state is not
        // cleared.
        val inputView = this.inputView ?: return
        inputView.hide()
        activity?.finish()

        // Type 5 exits unless it was entered from action_bar with handleExitOnFinish false. Type 6
        // exits only when handleExitOnFinish is true. Type 6001 always exits, and other types skip
        // handleExit.
        CardNavigator.currentConfig?.run {
            when (actionType) {
                5 -> {
                    if (enterSource == "action_bar") {
                        if (CardNavigator.currentConfig?.handleExitOnFinish != false) {
                            CardNavigator.handleExit()
                        }
                    } else {
                        CardNavigator.handleExit()
                    }
                }

                6 -> {
                    if (handleExitOnFinish) {
                        CardNavigator.handleExit()
                    }
                }

                6001 -> {
                    CardNavigator.handleExit()
                }
            }
        }
        // Shared state is reset only after the branches above, because they read currentConfig.
        CardNavigator.currentConfig = null
        (CardNavigator.selectedImages as ArrayList<*>).clear()
        CardNavigator.logParams = mapOf()
        // Releases the controller created in onCreate.
        keyboardHandle?.release()
    }

    // Restores the keyboard state that was active before onPause.
    fun restoreInputState() {
        // On the first resume after creation no pause has happened, so this returns at once.
        if (!needsResume) return
        resumeRunning = true
        // Worked case: if the input was visible at pause, resumeFlag is true and the input is
        // shown. If resumeFlag is false but inputViewVisible is now true, the input is hidden.
        // Otherwise resumeRunning goes back to false.
        when {
            resumeFlag -> inputView?.show()

            inputViewVisible -> inputView?.hide()

            else -> resumeRunning = false
        }
        if (needsResume) needsResume = false
    }
}
