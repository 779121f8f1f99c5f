/*
 * Sets up the round trash-bin view shown during recording. onViewCreated paints the root as an
 * oval vertical gradient, sends root clicks to the onClick callback and mirrors the view in
 * right-to-left layouts. It then hands the frame-animation view to five collectors on
 * lifecycleScope. If that animation view is not found, the method returns before any collector
 * starts, and trashLottieView stays null.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.record

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.CoroutineLauncher
import app.ui.DrawableUtils
import app.ui.FrameAnimationView
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LayoutCallbackProvider
import app.ui.ParentScopeAware
import app.ui.StateFlowFactory
import app.ui.TrashBinAnimationCollector
import app.ui.TrashBinClickCollector
import app.ui.TrashBinProgressCollector
import app.ui.TrashBinStateCollector
import app.ui.TrashBinVisibilityCollector
import app.ui.RecordTrashBinCallbacks
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import kotlin.jvm.internal.AwS517S0100000_14_I1
import Y.ACListenerS141S0100000_14_I1
import online.lihon.tiktok.R

/**
 * 录音时显示的垃圾桶组件。
 */
class RecordTrashBinAssem : UISlotAssem(), ParentScopeAware {
    var trashLottieView: FrameAnimationView? = null
    /**
     * Created by StateFlowFactory with an initial value of false.
     */
    val lazyHolder = StateFlowFactory.create(false)

    /**
     * Built with LazyMode.NONE from a factory object that gets this assem with tag 61.
     */
    val pressedState = LazyFactory.create(LazyMode.NONE, AwS517S0100000_14_I1(this, 61))

    override fun ur(): Int {
        return R.layout.co0
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        LayoutCallbackProvider.getViewCreatedCallback<RecordTrashBinAssem>(this)?.invoke(this, view)
        // The gradient runs top to bottom between two fixed ARGB colors, and the OVAL shape makes
        // the background round.
        view.setBackground(
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(-37794, -46022)
            ).apply { setShape(GradientDrawable.OVAL) }
        )
        // The cast needs getCallbacks to return a RecordTrashBinCallbacks; its onClick is wrapped
        // with tag 24 and bound to the whole root view.
        val function1 = (LayoutCallbackProvider.getCallbacks<RecordTrashBinAssem>(this) as RecordTrashBinCallbacks).onClick
        ViewUtils.bindClickListener(
            ACListenerS141S0100000_14_I1(function1, 24), view)
        val context: Context? = getContext_2()
        // Mirror horizontally in right-to-left layouts
        if (context != null && DrawableUtils.isRtl(context)) {
            // A scaleX of -1 flips the root and every child along with it, the animation view
            // included.
            ViewUtils.setScaleX(view, -1.0f)
        }
        // The safe cast leaves trashLottieView null when the id is absent or belongs to another
        // view type, and the early return then skips every collector.
        val lottieView2 = view.findViewById<View>(R.id.b7g) as? FrameAnimationView
        this.trashLottieView = lottieView2
        if (lottieView2 == null) {
            return
        }
        // Playback is capped at frame 16 before any collector can drive the animation.
        lottieView2.setMaxFrame(16)
        // The animation, progress and visibility collectors get the animation view directly; the
        // animation and click collectors also get the root view.
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            TrashBinAnimationCollector(this, view, lottieView2, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            TrashBinStateCollector(this, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            TrashBinProgressCollector(this, lottieView2, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            TrashBinVisibilityCollector(this, lottieView2, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            TrashBinClickCollector(this, view, null),
            3
        )
    }
}
