/*
 * Styles a live button with a rounded, outlined background, subscribes to the view model's live
 * status, and binds a click listener to the button container. The companion helper moves the e36
 * view's bottom anchor. With anchorToButton true, e36 sits above the button; otherwise it sits at
 * the parent bottom. Callers can use it to change the layout when the button's presence changes.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem

import adapters.ViewModelLambda
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AssemVMFactory
import app.ui.ConstraintSetBuilder
import app.ui.DensityUtils2
import app.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.LiveButtonStateKeys
import app.LiveStatusProperty
import app.ui.NoopComponentMarker
import app.ViewUtils
import clicklisteners.ClickListenerLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.ECLivePlaybackViewModel
import kotlin.jvm.internal.AwS568S0100000_34_I1
import online.lihon.tiktok.R

class ECLivePlaybackLiveButtonAssem : UIContentAssem() {

    /**
     * The view model is resolved lazily in the same way as in the other playback assems, with its
     * own key set LiveButtonStateKeys.
     */
    val vmLazy: AssemVMLazy = ECLivePlaybackViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            ViewModelLambda(vmClass, 62),
            LiveButtonStateKeys.INSTANCE,
            null,
            true,
        )
    }
    val viewModel: ECLivePlaybackViewModel
        get() = vmLazy.value as ECLivePlaybackViewModel

    var buttonContainer: ConstraintLayout? = null
    var liveIcon: SmartImageView? = null
    var liveText: TuxTextView? = null
    var liveContainer: ConstraintLayout? = null
    var liveLabel: String? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        buttonContainer = view.findViewById(R.id.uqj)
        liveIcon = view.findViewById(R.id.ltk)
        liveText = view.findViewById(R.id.tvLiveText)
        liveContainer = view.findViewById(R.id.j03)

        buttonContainer?.background = GradientDrawableBuilder().apply {
            // Corner radius and stroke width are rounded to whole pixels. Fill and stroke both use
            // attribute a01, so the outline matches the fill.
            cornerRadius = DimenUtils.roundToPx(DpConverter.dp(6)).toFloat()
            colorAttr = R.attr.a01
            strokeColorAttr = R.attr.a01
            strokeWidth = DimenUtils.roundToPx(DpConverter.dp(1))
        }.build(view.context)

        // The live status subscription is made after the views are found, so its callback, built
        // with this assem, sees them set.
        viewModel.subscribeState(LiveStatusProperty.INSTANCE, null, AwS568S0100000_34_I1(this, 22))

        // The click listener is bound only when the uqj container is found.
        buttonContainer?.let { container ->
            ViewUtils.bindClickListener(ClickListenerLambda(this, 2), container)
        }
    }

    companion object {
        /**
         * Anchors the bottom of the e36 view either above the live button (20dp)
         * or to the parent bottom (50dp).
         */
        @JvmStatic
        fun applyButtonConstraints(layout: ConstraintLayout?, anchorToButton: Boolean) {
            // A null layout is ignored, and no constraints change.
            if (layout == null) return
            val constraints = ConstraintSetBuilder()
            // clone copies the layout's current constraints, so only the e36 anchor changes.
            // applyTo at the end writes the result back.
            constraints.clone(layout)
            // The old bottom connection is cleared first, so the new connect replaces it instead
            // of leaving the previous anchor in place.
            constraints.clear(R.id.e36, 4)
            if (anchorToButton) {
                constraints.connect(R.id.e36, 4, R.id.uqj, 3, DensityUtils2.dp(20))
            } else {
                constraints.connect(R.id.e36, 4, 0, 4, DensityUtils2.dp(50))
            }
            constraints.applyTo(layout)
        }
    }
}
