/*
 * Inflates a slot layout and, once its view is created, subscribes to the load state of
 * PcsCourseDetailVM. The view model comes from the same AssemVMFactory delegate used by the other
 * assems in these files, with its owner resolved by AssemVMFactory.ownerOf for this assem and the
 * class name passed as a lambda.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem

import android.view.View
import app.ui.AssemVMFactory
import app.ui.CourseDetailState
import app.ui.DslBuilderHolder
import app.ui.LoadingView
import app.ui.NoopComponentMarker
import app.ui.bind
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM
import online.lihon.tiktok.R

class CourseDetailLoadingAssem : UISlotAssem() {
    private var loadingView: LoadingView? = null
    private val vm: PcsCourseDetailVM by run {
        val vmClass = PcsCourseDetailVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            NoopComponentMarker,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            { },
            null,
            true
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.dkq
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        bind(vm, CourseDetailState::loadState) {
        }
    }
}
