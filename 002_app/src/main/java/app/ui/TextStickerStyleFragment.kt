/*
 * Shows the style panel's color palette and picker button, built in onCreateView and wired in
 * onActivityCreated, which relies on those fields already being set. State supplies the selected
 * color and a hidden flag, and the palette and button report back through listeners and callbacks.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class TextStickerStyleFragment : BaseFragment<StateResult, StyleCallbacks>() {
    var rootView: View? = null
    var colorPalette: ColorPickerView2? = null
    var colorPickerButton: TuxIconView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        collectState(stateFlow(), StyleLifecycleObserver, Lifecycle.State.STARTED) {
            // A null color is skipped, leaving the palette's current selection.
            colorPalette?.selectedColor = it ?: return@collectState
        }
        BaseFragment.collectStateChanges(this, stateFlow(), StyleVisibilityObserver) { hidden ->
            if (hidden) hideAllowingStateLoss()
        }
        colorPalette?.setColorChangeListener(StyleColorChangeListener(this))
        colorPalette?.setOnColorShowListener(StyleColorShowListener(this))
        colorPickerButton?.setClickListener {
            callbacks().onShowColorPicker(Unit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.y1)
        val colorPalette = inflater.inflateView(R.layout.fh_, container, false)
        // A negative top margin of 8 pulls the u37 view upward.
        RtlUtils.updateMargins(colorPalette.findViewById<View>(R.id.u37), top = (-8).dp.screenDp)
        rootView = colorPalette
        this.colorPalette = colorPalette.findViewById(R.id.efz)
        colorPickerButton = rootView?.findViewById(R.id.e_0)
        colorPickerButton?.background = GradientDrawableBuilder().apply {
            cornerRadiusFloat = 8.dp.screenDp.toFloat()
            attr = R.attr.eg
        }.build(container!!.context)
        return rootView as ViewGroup
    }
}
