/*
 * Shows a round button that toggles isPoiMapModeShowMap on the shared page view model with each
 * debounced tap. A subscription through ButtonStateSelector hides the button while the selected
 * value is true and shows it otherwise. On SDK 35 and above, window insets are also applied to the
 * root view.
 */
package com.ss.android.ugc.aweme.poi.mapmode.assem

import android.os.Build
import android.view.View
import app.ui.AssemUtils
import app.ui.AssemVMFactory
import app.ui.ButtonStateSelector
import app.ui.ButtonStateTransform
import app.ui.ButtonVmSelector
import app.ui.DimenUtils
import app.ui.GradientDrawableBuilder
import app.ui.HostVMScope
import app.ui.InsetsListener
import app.ui.ReusedSceneConfig
import app.ui.VMStoreOwnerProviders
import app.ui.ViewInsetsHelper
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM
import online.lihon.tiktok.R

class PoiMapModeMapButtonAssem : UIContentAssem() {
    var mapButtonView: View? = null

    val pageVM: PoiMapModePageVM by run {
        val vmClass = PoiMapModePageVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            HostVMScope,
            VMStoreOwnerProviders.DEFAULT,
            { vmClass.java.name },
            ButtonVmSelector,
            null,
            true,
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Applied only from API 35, where apps targeting that level are laid out edge to edge.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewInsetsHelper.applyInsets(view, InsetsListener)
        }

        mapButtonView = view.findViewById<View>(R.id.op4)?.apply {
            background = GradientDrawableBuilder().apply {
                radius = DimenUtils.dp2px(22)
                colorAttr = R.attr.a0b
            }.build(view.context)
        }

        mapButtonView?.let {
            AssemUtils.setOnDebounceClickListener(it) {
                // Debounced, so a burst of taps does not flip the flag back and forth.
                pageVM.isPoiMapModeShowMap = !pageVM.isPoiMapModeShowMap
            }
        }

        val value = pageVM
        // showMap == true treats null as false, so the button stays visible until the value is
        // exactly true.
        selectSubscribe(
            value,
            ButtonStateSelector,
            ButtonStateTransform,
            ReusedSceneConfig.create(value.usedInReusedScene),
            null
        ) { showMap, _ ->
            mapButtonView?.visibility = if (showMap == true) View.GONE else View.VISIBLE
        }
    }
}
