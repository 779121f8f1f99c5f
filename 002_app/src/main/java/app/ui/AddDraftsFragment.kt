/*
 * Inflates the themed drafts layout and keeps its child views in nullable fields. Those fields are
 * only set in onViewCreated, so anything that touches them earlier sees null. After lookup it
 * styles the divider and subscribes to the drafts-list and draft-count parts of the shared state
 * store. The cancel button's callbacks are cleared when the view is destroyed.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS568S0100000_34_I1
import listeners.SwitchClickListener
import online.lihon.tiktok.R

class AddDraftsFragment : BaseFragment<AddDraftsState, AddDraftsAction>() {
    @JvmField
    var container: FrameLayout? = null
    @JvmField
    var footerLayout: LinearLayout? = null
    @JvmField
    var contentLayout: LinearLayout? = null
    @JvmField
    var actionButton: CoverImageView? = null
    @JvmField
    var secondaryButton: CoverImageView? = null
    @JvmField
    var cancelButton: CoverImageView? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var subtitleView: TuxTextView? = null
    @JvmField
    var hintView: TuxTextView? = null

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The theme is applied before inflating so the layout's attributes resolve against it.
        setTheme(ActivityProvider.instance.getThemeRes())
        return ViewUtils.inflate(inflater, R.layout.et8, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val button = cancelButton
        if (button != null) {
            // Clears whatever the button holds so nothing registered on it outlives the destroyed
            // view.
            button.callbacks.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = view.findViewById(R.id.doc)
        contentLayout = view.findViewById(R.id.x1r)
        footerLayout = view.findViewById(R.id.hg2)
        cancelButton = view.findViewById(R.id.ghb)
        secondaryButton = view.findViewById(R.id.n94)
        actionButton = view.findViewById(R.id.uo4)
        titleView = view.findViewById(R.id.aef)
        subtitleView = view.findViewById(R.id.ggo)
        hintView = view.findViewById(R.id.ggs)

        // The divider is the only view given a click listener here, and its background may be
        // restyled below.
        val divider = view.findViewById<View>(R.id.aee)

        ViewUtils.setClickListener(
            SwitchClickListener(this, 118),
            divider
        )

        // The corner radius changes only while the gate is off and only if the background is a
        // GradientDrawable; other drawables are left as they are.
        if (!FeatureGate.enabled) {
            val background = divider.background
            if (background is GradientDrawable) {
                background.cornerRadius = DpConverter.dpToPx((CornerRadiusConfig.radius.value as Number).toInt()).toFloat()
            }
        }

        // Each selector gets its own handler, so list changes and count changes are delivered
        // separately, tied to the STARTED lifecycle state.
        subscribe(stateStore(), DraftsItemsSelector.INSTANCE, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 370))
        subscribe(stateStore(), DraftsCountSelector.INSTANCE, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 371))
    }
}
