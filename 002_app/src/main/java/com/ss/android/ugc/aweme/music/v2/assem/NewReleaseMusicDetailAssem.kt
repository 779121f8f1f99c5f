/*
 * Shows the whole new-release section only while the view model holds new-release detail.
 * onViewCreated runs prepareView and then subscribes to NewReleaseDetailPropertyRef. Each emission
 * sets the root to VISIBLE for a non-null detail and to GONE for null, so an empty section takes
 * no layout space. No fields are bound here; other views read the detail themselves.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.NewReleaseDetailMapper
import app.ui.NewReleaseDetailPropertyRef
import app.ui.NoopComponentMarker
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import online.lihon.tiktok.R

class NewReleaseMusicDetailAssem : DynamicAssem() {

    private val musicDetailVM by run {
        val viewModelClass = MusicDetailViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            DslBuilderHolder,
            NoopComponentMarker,
            { viewModelClass.java.name },
            NewReleaseDetailMapper,
            null,
            true
        )
    }

    companion object

    override fun getLayoutRes(): Int = R.layout.dwm

    override fun onViewCreated(rootView: View) {
        prepareView()
        musicDetailVM.asyncSubscribe(NewReleaseDetailPropertyRef) { detail ->
            rootView.visibility = if (detail != null) View.VISIBLE else View.GONE
        }
    }
}
