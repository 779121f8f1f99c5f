/*
 * Builds and wires the sticker panel view. onCreateView inflates the layout and gives o0y a
 * rounded, themed background. onViewCreated then attaches listeners, applies compact sizing, and
 * subscribes the root view to loaded, selected and error actions at the STARTED lifecycle state.
 */
package app.ui

import Y.ViewListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class StickerPanelFragment : BaseFragment2<StickerPanelState, StickerAction2>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CheckableView2>(R.id.dyc)?.let {
            ViewUtils.setListener(it, ViewListener(this, 178))
        }
        // On compact devices o0y gets a layout listener, a fixed 44dp height and 9dp margins;
        // otherwise its layout-defined size stays.
        if (DeviceUtils4.isCompact()) {
            view.findViewById<LinearLayout>(R.id.o0y)?.let {
                ViewUtils.setLayoutListener(it, ViewListener(this, 179))
            }
            view.findViewById<View>(R.id.o0y)?.apply {
                this.layoutParams.apply {
                    height = DimenUtils.roundToInt(DpConverter.dpToPx(44))
                }.let {
                    ViewUtils.setLayoutParams(this, it)
                }
            }
            view.findViewById<View>(R.id.o0y)?.apply {
                // Passes 9dp, rounded to whole pixels, in the second and fourth margin slots and
                // null in the first and third.
                RtlUtils.updateMargins(
                    this,
                    null,
                    DimenUtils.roundToInt(DpConverter.dpToPx(9)),
                    null,
                    DimenUtils.roundToInt(DpConverter.dpToPx(9)),
                    21
                )
            }
        }
        viewLifecycle(stateHolder(), StickerLoadedAction, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 881))
        viewLifecycle(stateHolder(), StickerSelectedAction, Lifecycle.State.STARTED, AwS570S0100000_36_I1(view, 882))
        viewLifecycle(stateHolder(), StickerErrorAction, Lifecycle.State.STARTED, AwS557S0100000_23_I1(view, 1024))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val rootView = ViewUtils.inflate(inflater, R.layout.fhd, container, false)
        if (DeviceUtils4.isCompact()) {
            // -2: wrap content
            (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = -2
            }
        }
        // The colour comes from theme attribute a0o, resolved against the scene context wrapped in
        // style xn.
        rootView.findViewById<View>(R.id.o0y).background = GradientDrawableBuilder().apply {
            val radius = DimenUtils.roundToInt(DpConverter.dpToPx(99))
            this.radius = radius.toFloat()
            colorAttr = R.attr.a0o
        }.build(ThemedContext(requireSceneContext(), R.style.xn))
        // The cast requires the layout's root to be a ViewGroup; any other root type throws
        // ClassCastException.
        return rootView as ViewGroup
    }
}
