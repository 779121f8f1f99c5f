/*
 * Inflates the icon panel layout, shows the icon view once the activity exists, and then observes
 * two properties of the panel view model. The second observation is tied to the STARTED lifecycle
 * state. The static helper places any view by the reverse-upload flag: it uses end gravity and end
 * margin when reversed, and start gravity and start margin otherwise, always 48 dp.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R

class StickerIconFragment : BaseFragment2<IconPanelState, IconPanelParams>() {

    @JvmField
    var retryCount: Int = 0

    @JvmField
    val iconView: LazyValue<*> = LazyFactory.create(AwS523S0100000_20_I1(this, 595))

    @JvmField
    val titleView: LazyValue<*> = LazyFactory.create(AwS523S0100000_20_I1(this, 594))

    override fun onCreateView_2(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val root = ViewUtils.inflate(inflater, R.layout.wc, parent, false)
        return root as ViewGroup
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws if the lazy supplier yields anything other than a TuxIconView.
        val iconTux = iconView.value as TuxIconView
        ViewUtils.applyVisibility(iconTux, 0)

        BaseFragment2.observe(this, getPanelViewModel(), IconVisibleSelector.PROPERTY, AwS554S0100000_20_I1(this, 488))

        val viewModel: PanelViewModel<IconPanelState> = getPanelViewModel()
        val state = IconStateSelector.PROPERTY
        val stateLambda = AwS554S0100000_20_I1(this, 489)
        observeWithState(viewModel, state, Lifecycle.State.STARTED, stateLambda)
    }

    companion object {
        @JvmStatic
        fun adjustIconLayout(view: View) {
            // The view must already hold FrameLayout.LayoutParams, or this cast throws.
            val lp = view.layoutParams as FrameLayout.LayoutParams
            val reversed = BottomStickerConfigs.isReverseEffectUpload()
            // Only one margin side is written, so the other side keeps whatever value the view
            // already had.
            if (reversed) {
                lp.gravity = 8388693
                val margin = DimensionUtils.toPixelSize(DpConverter.dpToPx(48))
                lp.marginEnd = margin
            } else {
                lp.gravity = 8388691
                val margin = DimensionUtils.toPixelSize(DpConverter.dpToPx(48))
                lp.marginStart = margin
            }
            ViewUtils.applyLayoutParams(view, lp)
        }
    }
}
