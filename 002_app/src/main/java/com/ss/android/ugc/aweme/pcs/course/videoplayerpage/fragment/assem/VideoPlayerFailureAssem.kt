/*
 * Shows the failure slot of the course video player page with its own layout and, once its view
 * exists, subscribes to FailureEvent on PcsCourseVideoPlayerVM. The view model is obtained lazily
 * through AssemVMFactory, keyed by the view model class name, the same way the content and pager
 * slots obtain it.
 */
package com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem

import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.FailureEvent
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.viewmodel.PcsCourseVideoPlayerVM

import online.lihon.tiktok.R

class VideoPlayerFailureAssem : UISlotAssem() {
    private val vmLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.createOwner(this, PcsCourseVideoPlayerVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        { PcsCourseVideoPlayerVM::class.java.name },
        { this },
        null,
        true
    )

    override fun ur(): Int = R.layout.dkr

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        SubscribeHelper.subscribe(this, vmLazy.value, FailureEvent) { }
    }
}
