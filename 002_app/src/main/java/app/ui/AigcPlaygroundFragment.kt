/*
 * Inflates the playground layout in onCreateView, then, in onActivityCreated, sets its bottom
 * padding and subscribes to several flow-state selectors. The root view is read lazily as a
 * LinearLayout, so onCreateView must have produced a LinearLayout before getLayout is first
 * called, and containerLayout additionally expects the first child to be a LinearLayout. A
 * non-null error state clears all padding, and any progress emission makes the layout visible.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import config.DmConfig
import online.lihon.tiktok.R

/**
 * Fragment hosting the AIGC playground layout and reacting to its flow state.
 */
class AigcPlaygroundFragment : BaseEditFragment<AigcFragmentState, AigcFragmentEvent>() {
    val layoutLayout: LinearLayout by lazy { mView as LinearLayout }
    val containerLayout: LinearLayout by lazy { layoutLayout.getChildAt(0) as LinearLayout }

    fun getLayout(): LinearLayout = layoutLayout

    override fun onActivityCreated(bundle: Bundle?) {
        super.onViewCreated(mView, bundle)
        // On tablets the configured value is used, falling back to 11dp when the config or its
        // current value is null; other devices use 11dp directly.
        val padding = if (DeviceChecker.isTablet()) DmConfig.layoutConfig?.currentValue() ?: DensityUtils.toInt(DimensionUtils.dpToPx(11)) else DensityUtils.toInt(DimensionUtils.dpToPx(11))
        val layout = getLayout()
        val minPadding = DensityUtils.toInt(DimensionUtils.dpToPx(11))
        // Never pad less than the 11dp minimum
        layout.applyPadding(bottom = if (padding < minPadding) minPadding else padding)
        viewUtils.bindListener(getLayout(), View.OnClickListener { })
        observeSelector(this.flowState(), CreativeSelectors.ImageSelector.INSTANCE) { }
        observeState(this.flowState(), CreativeSelectors.StartedSelector.INSTANCE, Lifecycle.State.STARTED) { }
        observeState(this.flowState(), CreativeSelectors.ErrorSelector.INSTANCE, Lifecycle.State.STARTED) { error ->
            if (error != null) {
                getLayout().setPadding(0, 0, 0, 0)
            }
        }
        observeSelector(this.flowState(), CreativeSelectors.ProgressSelector.INSTANCE) {
            // Only switches to VISIBLE when it is not already visible; nothing in this file hides
            // the layout again.
            if (getLayout().visibility != View.VISIBLE) {
                getLayout().visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return viewUtils.inflate(inflater, R.layout.nq, container, false) as ViewGroup
    }
}
