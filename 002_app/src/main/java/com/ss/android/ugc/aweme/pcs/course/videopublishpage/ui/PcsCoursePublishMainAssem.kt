/*
 * Supplies the layout for a publish UI slot. When its view is created, it registers a layout
 * observer on the root view for the publish container, then binds a lifecycle callback to itself.
 */
package com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui

import android.view.View
import android.widget.FrameLayout
import app.ui.LifecycleBinder
import app.ui.ViewLayoutListener
import common.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R

class PcsCoursePublishMainAssem : UISlotAssem() {
    var publishLayout: FrameLayout? = null

    override fun getLayoutResId(): Int {
        return R.layout.hom
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        publishLayout = rootView.findViewById(R.id.chg)
        // The observer is registered only when the container id is found; otherwise only the
        // lifecycle binding runs.
        publishLayout?.let { layout ->
            ViewUtils.addObserverListener(rootView.viewTreeObserver, ViewLayoutListener(rootView, layout, 4))
        }
        LifecycleBinder.bindView(this, AwS548S0100000_14_I1(this, 389))
    }
}
