/*
 * Inflates a slot layout, then looks up a status button in the host view, attaches a click
 * listener to it and subscribes to the load state of PcsCourseDetailVM. The button lookup goes
 * through findErrorView, which caches the view after the first successful search.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem

import android.view.View
import app.ui.ActionButton
import app.ui.AssemVMFactory
import app.ui.CourseDetailSource
import app.ui.CourseDetailState
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.StatusButton
import app.ui.StyledTextView
import app.ui.ViewUtils
import app.ui.bind
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM
import online.lihon.tiktok.R

class CourseDetailFailureAssem : UISlotAssem() {
    private var errorView: StatusButton? = null
    private var actionButton: ActionButton? = null
    private var titleView: StyledTextView? = null
    private var courseSource: CourseDetailSource? = null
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
        return R.layout.dkk
    }

    /**
     * Returns the cached view when set, otherwise searches hostView. A miss or a null hostView
     * leaves the field null, so the next call searches again rather than keeping the failure.
     */
    fun findErrorView(): StatusButton? {
        return errorView ?: hostView?.findViewById<StatusButton>(R.id.qoq).also {
            errorView = it
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        findErrorView()?.let {
            ViewUtils.bindClickListener({ }, it)
        }
        bind(vm, CourseDetailState::loadState) {
        }
    }
}
