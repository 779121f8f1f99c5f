package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import online.lihon.tiktok.R

/**
 * Represents a scene component for confirm buttons in the application.
 * This class extends BaseFragment2 to inherit common functionality for UI scenes.
 */
class ConfirmButtonsScene : BaseFragment2<ConfirmBottomStates, ActionCallbacks3>() {

    /**
     * Inflates the view for this scene and sets up the click listeners.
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
        // When the setting is off, an empty FrameLayout is returned and no click listeners are
        // attached.
        if (!ConfirmBottomBarSetting.isEnabled()) {
            return FrameLayout(requireSceneContext())
        }
        val root = inflater.inflate(R.layout.c2f, container, false) as ViewGroup

        // Click listeners
        root.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            actionCallbacks.value.onReset?.invoke()
        }

        root.findViewById<View>(R.id.tv_save)?.setOnClickListener {
            actionCallbacks.value.onConfirm?.invoke()
        }
        return root
    }

    /**
     * Called immediately after `onCreateView()` has returned.
     * @param view The View returned by onCreateView().
     * @param savedInstanceState If non-null, this scene is being re-constructed from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State observation
        this.observe(stateHolder(), EnableTouchEventProperty, Lifecycle.State.STARTED) {}

        // View initialization
        if (DeviceUtils.isEnabled()) {
            val cancelView: View? = findViewById(R.id.tv_cancel)
            cancelView?.applyPadding(end = DimenUtils.toPx(DpConverter.toDp(24)))
            val saveView: View? = findViewById(R.id.tv_save)
            saveView?.applyPadding(start = DimenUtils.toPx(DpConverter.toDp(37)))
        }
    }
}
