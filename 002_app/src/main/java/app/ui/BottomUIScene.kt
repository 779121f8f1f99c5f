package app.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

/**
 * Represents a bottom UI scene component in the application.
 * This class extends BaseFragment2 to inherit common functionality for UI scenes.
 */
class BottomUIScene :
    BaseFragment2<ConfirmBottomStates, ActionCallbacks3>() {

    /** Icon view for the reset button */
    private var resetIcon: TuxIconView? = null

    /** Icon view for the confirm button */
    private var confirmIcon: TuxIconView? = null

    /** Panel view for the reset functionality */
    private var resetPanel: View? = null

    /** Text view for displaying the title */
    private var titleText: TuxTextView? = null

    /** Text view next to the reset icon */
    private var resetText: TuxTextView? = null

    /** Context of the scene, initialized lazily */
    private val sceneContext by LazyFactory.create { requireSceneContext() }

    /** Flag to indicate whether to use the compact layout */
    private val isRedesign = FeatureChecker.isEnabled()

    /**
     * Creates an icon drawable with the specified icon resource and selection state.
     * @param iconId The resource ID of the icon.
     * @param isSelected Whether the icon is in the selected state.
     * @return The created drawable.
     */
    private fun createIconDrawable(iconId: Int, isSelected: Boolean): Drawable {
        // The icon is 20dp in the compact layout and 24dp otherwise. Its colour attribute depends
        // on the selected state.
        val iconDrawable = TuxIconParams().apply {
            this.iconRes = iconId
            this.colorAttr = if (isSelected) R.attr.er else R.attr.a02
            this.width = DimenUtils.toPx(DpConverter.toDp(if (isRedesign) 20 else 24))
            this.height = DimenUtils.toPx(DpConverter.toDp(if (isRedesign) 20 else 24))
        }.build(sceneContext)

        // In the compact layout the background is the same 20dp as the icon. Otherwise it is 44dp
        // around a 24dp icon.
        val backgroundDrawable = GradientDrawableBuilder().apply {
            this.width = DimenUtils.toPx(DpConverter.toDp(if (isRedesign) 20 else 44))
            this.height = DimenUtils.toPx(DpConverter.toDp(if (isRedesign) 20 else 44))
        }.build(sceneContext)

        return RtlUtils.combineDrawables(iconDrawable, backgroundDrawable)
    }

    /**
     * Applies a state-specific icon to a view.
     * @param view The TuxIconView to apply the icon to.
     * @param iconResId The resource ID of the icon.
     */
    private fun applyStateIcon(view: TuxIconView?, iconResId: Int) {
        // StateListDrawable uses the first state that matches. The selected entry must come before
        // the empty default set, or the default would always win.
        val drawable = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                createIconDrawable(iconResId, true)
            )
            addState(intArrayOf(), createIconDrawable(iconResId, false))
        }
        view?.setImageDrawable(drawable)
    }

    /**
     * Inflates the view for this scene and looks up its child views.
     * @param inflater The LayoutInflater object.
     * @param container The parent view that the scene's UI should be attached to.
     * @param savedInstanceState If non-null, this scene is being re-constructed from a previous saved state.
     * @return The inflated view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // When the setting is off, an empty FrameLayout is returned and no child views are looked
        // up. Every view field stays null, so the `?.` calls later do nothing.
        if (!ConfirmBottomBarSetting.isEnabled()) {
            return FrameLayout(requireSceneContext())
        }
        val root = inflater.inflate(
            if (isRedesign) R.layout.c2h else R.layout.c2g,
            container,
            false
        ) as ViewGroup
        // Only the reset panel id differs between the two layouts. The other ids are shared.
        resetPanel = root.findViewById(if (isRedesign) R.id.uej else R.id.tv_edit_panel_reset)
        resetIcon = root.findViewById(R.id.ueh)
        resetText = root.findViewById(R.id.ueq)
        confirmIcon = root.findViewById(R.id.eyw)
        titleText = root.findViewById(R.id.tv_title)
        return root
    }

    /**
     * Called immediately after `onCreateView()` has returned.
     * @param view The View returned by onCreateView().
     * @param savedInstanceState If non-null, this scene is being re-constructed from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root takes the touches on the bar, so they don't reach views underneath.
        view.isClickable = true
        // The tick icon is the default. A non-null confirmBtnIconResId in the config replaces it.
        applyStateIcon(confirmIcon, R.raw.icon_tick_fill)

        // State handling
        this.observe(stateHolder(), UiConfigProperty, Lifecycle.State.STARTED) { config ->
            if (config == null) return@observe
            // The view is resized only when it already has layout params. Reassigning them makes
            // the new size take effect. Only the horizontal padding changes; the vertical padding
            // is kept.
            confirmIcon?.apply {
                layoutParams?.let { params ->
                    params.width = config.iconSize
                    params.height = config.iconSize
                    layoutParams = params
                }
                setPadding(config.iconPadding, paddingTop, config.iconPadding, paddingBottom)
            }
            config.confirmBtnIconResId?.let { applyStateIcon(confirmIcon, it) }

            // The reset icon can only be replaced in the compact layout.
            if (isRedesign) {
                config.resetBtnIconResId?.let { applyStateIcon(resetIcon, it) }
            }
        }

        this.observe(stateHolder(), TitleTextProperty, Lifecycle.State.STARTED) {
            titleText?.text = it
        }

        // If a mode is missing from the map, that button keeps its current visibility.
        this.observe(stateHolder(), BtnVisibleProperty, Lifecycle.State.STARTED) { btnVisibleMap ->
            btnVisibleMap[ResetMode.CONFIRM]?.let {
                this.confirmIcon?.isVisible = it
            }
            btnVisibleMap[ResetMode.RESET]?.let {
                this.resetPanel?.isVisible = it
            }
        }

        // Selected follows enabled, so an enabled button draws with the selected colour from its
        // StateListDrawable.
        this.observe(stateHolder(), ConfirmBtnEnableProperty, Lifecycle.State.STARTED) {
            this.confirmIcon?.apply {
                isEnabled = it
                isSelected = it
            }
        }

        this.observe(stateHolder(), ResetBtnEnableProperty, Lifecycle.State.STARTED) {
            this.resetPanel?.apply {
                isEnabled = it
                isSelected = it
            }
        }

        // Event handling
        this.resetPanel?.setOnClickListener {
            // The callbacks are read on every click, not captured when the listener is set.
            actionCallbacks.value.onReset?.invoke()
        }

        this.confirmIcon?.setOnClickListener {
            actionCallbacks.value.onConfirm?.invoke()
        }
    }
}
