/*
 * Shows the spotlight section only while spotlight detail exists, and passes that detail back into
 * the view model. onViewCreated runs prepareView and then subscribes to
 * SpotlightDetailPropertyRef. Each emission sets the root to VISIBLE or GONE by whether the detail
 * is null, then stores it in a SpotlightDetailInfo through setSpotlightDetailInfo.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.SpotlightDetailMapper
import app.ui.SpotlightDetailPropertyRef
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import online.lihon.tiktok.R

class SpotlightMusicDetailAssem : DynamicAssem() {

    private val musicDetailVM by run {
        val viewModelClass = MusicDetailViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            DslBuilderHolder,
            NoopComponentMarker,
            { viewModelClass.java.name },
            SpotlightDetailMapper,
            null,
            true
        )
    }

    companion object

    override fun getLayoutRes(): Int = R.layout.dwt

    override fun onViewCreated(rootView: View) {
        prepareView()
        musicDetailVM.asyncSubscribe(SpotlightDetailPropertyRef, this) { detail ->
            rootView.visibility = if (detail != null) View.VISIBLE else View.GONE
            // Every emission is written back, null included, so the stored info always matches the
            // latest detail; nextAssemKey is always set to null here.
            musicDetailVM.setSpotlightDetailInfo(
                detailInfo = SpotlightDetailInfo(
                    musicDetail = detail,
                    nextAssemKey = null
                )
            )
        }
    }
}
