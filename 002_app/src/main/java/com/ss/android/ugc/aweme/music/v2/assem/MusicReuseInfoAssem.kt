/*
 * Binds the shared MusicDetailViewModel to the same layout that MusicPgcMetaInfoAssem uses. When
 * its view is created, it resets the content view's offset and attaches a single async
 * subscription that holds the view. It has no process id handling and no state subscription.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import X.AssemVMLazies
import X.VMFactoryDefaults
import X.VMOwnerDefaults
import X.ViewExtensions
import X._0tQZ
import X._0tQa
import Y.AObjectS89S0100000_24_I1
import android.view.View
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import kotlin.jvm.internal.AwS389S0200000_24_I1
import online.lihon.tiktok.R

class MusicReuseInfoAssem : DynamicAssem() {
    val musicDetailVMLazy = run {
        val viewModelClass = MusicDetailViewModel::class
        AssemVMLazies.create(this, AssemVMLazies.ownerProvider(this, viewModelClass), VMOwnerDefaults.DEFAULT,
                VMFactoryDefaults.DEFAULT, AObjectS89S0100000_24_I1(viewModelClass, 388), _0tQa.LL, null, true)
    }

    private val musicDetailVM: MusicDetailViewModel
        get() = musicDetailVMLazy.value as MusicDetailViewModel

    override fun onViewCreated(view: View) {
        Eq()
        // Works on the assem's contentView, not on the view passed in.
        ViewExtensions.adjustOffset(contentView, 0.0f)
        val subscriber = AwS389S0200000_24_I1(this, view, 66)
        // This is the assem's only view model subscription.
        musicDetailVM.asyncSubscribe(_0tQZ.LL) { subscriber.invoke(it) }
    }

    override fun ur(): Int {
        return R.layout.dva
    }

    companion object
}
