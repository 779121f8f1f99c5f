/*
 * Puts a back button in the course video edit screen's navigation slot and forwards its taps to
 * the hosting activity's onBackPressed.
 */
package com.ss.android.ugc.aweme.pcs.course.managementpage.ui

import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemLifecycleProvider
import app.ui.AssemVMFactory
import app.ui.CourseEventParams
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import android.app.Activity
import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.vm.PcsVideoEditVM
import online.lihon.tiktok.R

class PcsCourseVideoEditNavigationAssem : UISlotAssem() {

    val viewModelLazy = ViewModelLazy2(
        PcsVideoEditVM::class,
        null,
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        AssemArgsProvider.of(this),
        { it },
        { javaClass.name },
        AssemConfig(this, true, true),
        AssemLifecycleProvider(this),
    )

    var defaultSource: CourseEventParams? = null

    override fun getLayoutId(): Int = R.layout.hv6

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // If the icon's context is not an Activity, such as a wrapping context, the cast yields
        // null and the tap does nothing.
        val backIcon = view.findViewById<LiveIconView>(R.id.n9c)
        if (backIcon != null) {
            ViewUtils.onClick({
                (backIcon.context as? Activity)?.onBackPressed()
            }, backIcon)
        }
    }
}
