/*
 * Inflates a slot layout and, once its view exists, finds an action button and an icon in the host
 * view, caching each in a field. It gives the button a rounded background, sets the icon image,
 * attaches a click listener to the button and subscribes to the load state of PcsCourseDetailVM.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem

import android.view.View
import app.ui.ActionButton
import app.ui.AssemVMFactory
import app.ui.CourseDetailState
import app.ui.DrawableBuilder
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.ui.NoopComponentMarker
import app.ui.ViewUtils
import app.ui.bind
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM
import online.lihon.tiktok.R

class CourseDetailDeletedAssem : UISlotAssem() {
    private var backgroundView: ActionButton? = null
    private var iconView: LiveIconView? = null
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
        return R.layout.dkj
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        (backgroundView ?: hostView?.findViewById<ActionButton>(R.id.cxa).also {
            // Storing the found view lets the later lookup for the click listener reuse it; if
            // hostView is null or the id is missing, the block is skipped and the field stays
            // null.
            backgroundView = it
        })?.run {
            background = GradientDrawableBuilder().apply {
                // The radius comes from a dimension resource in pixels, while color takes a theme
                // attribute id rather than a resolved color.
                radius = contentView.context.resources.getDimension(R.dimen.b4)
                color = R.attr.f38
            }.build(contentView.context)
        }
        (iconView ?: hostView?.findViewById<LiveIconView>(R.id.l4t).also {
            iconView = it
        })?.setImageDrawable(DrawableBuilder().apply {
            resId = R.drawable.ng
        }.build(contentView.context))

        (backgroundView ?: hostView?.findViewById<ActionButton>(R.id.cxa).also {
            backgroundView = it
        })?.let {
            ViewUtils.bindClickListener({ }, it)
        }
        bind(vm, CourseDetailState::loadState) {

        }
    }
}
