/*
 * Covers the course video edit screen with a clickable layer that toggles whether the interaction
 * widgets are visible. Each tap gets the widget builder for the view model's diContainer, sets its
 * layer state to the opposite of the current isVisible, then applies the builder back to the same
 * container.
 */
package com.ss.android.ugc.aweme.pcs.course.managementpage.ui

import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemLifecycleProvider
import app.ui.AssemVMFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import android.view.View
import android.widget.FrameLayout
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.vm.PcsVideoEditVM
import online.lihon.tiktok.R

class PcsCourseVideoEditInteractionLayerAssem : UISlotAssem() {

    /**
     * value is read while the assem is constructed, so the view model is resolved at that point
     * and only its diContainer is kept.
     */
    val interactionState = ViewModelLazy2(
        PcsVideoEditVM::class,
        null,
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        AssemArgsProvider.of(this),
        { it },
        { javaClass.name },
        AssemConfig(this, true, true),
        AssemLifecycleProvider(this),
    ).value.state_2.diContainer

    override fun getLayoutId(): Int = R.layout.hv3

    var layerView: FrameLayout? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        layerView = view.findViewById<FrameLayout?>(R.id.qvj)?.apply {
            ViewUtils.setLayerClickListener(this) {
                // Each tap flips the flag, for example a visible layer (true) is set to false, and
                // the next tap sets it back to true.
                val builder = InteractionWidgetsAlias.getWidgetBuilder(interactionState)
                builder.updateVideoEditInteractionLayerState(
                    InteractionWidgetsBuilder.InteractionLayerState(
                        !builder.interactionLayerState.isVisible
                    )
                )
                builder.applyToSession(interactionState)
            }
        }
    }
}
