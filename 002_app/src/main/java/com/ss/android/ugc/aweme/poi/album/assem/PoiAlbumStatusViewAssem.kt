/*
 * Wraps the album's status view. The holder is built from the root view cast to StatusView, either
 * through a lazy initializer when HierarchyCacheConfig.mode is negative or through a cached field
 * otherwise. On view creation the assem subscribes to StatusViewProperty on PoiAlbumViewModel.
 */
package com.ss.android.ugc.aweme.poi.album.assem

import android.view.View
import app.lambdas.ClassKeyLambda
import app.ui.AssemEventBinder
import app.ui.AssemInitializers
import app.ui.AssemViewModelFactory
import app.ui.DefaultVmScope
import app.ui.HierarchyCacheConfig
import app.ui.PoiAlbumStatusHolder
import app.ui.StatusView
import app.ui.StatusViewProperty
import app.ui.StatusVmStateLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.album.PoiAlbumViewModel
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1

class PoiAlbumStatusViewAssem : UIContentAssem() {

    /**
     * Filled on the first statusView read when cacheMode is zero or positive, and returned as is
     * afterwards.
     */
    private var _status: PoiAlbumStatusHolder? = null

    // A negative mode resolves the status holder through a lazy initializer.
    private val cacheMode: Int = HierarchyCacheConfig.mode

    /**
     * Null unless cacheMode is negative, which is the only case where statusView reads it.
     */
    private val statusLazy: Lazy<*>? =
        if (cacheMode < 0) lazy(AwS528S0100000_25_I1(this, 130)) else null

    val vm: PoiAlbumViewModel by run {
        val viewModelClass = PoiAlbumViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.storeOwnerOf(this, viewModelClass),
            DefaultVmScope.INSTANCE,
            AssemInitializers.DEFAULT,
            ClassKeyLambda(viewModelClass, 37),
            StatusVmStateLambda.INSTANCE,
            null,
            true
        )
    }

    val statusView: PoiAlbumStatusHolder
        get() {
            if (cacheMode < 0) {
                return statusLazy!!.value as PoiAlbumStatusHolder
            }
            val existing = _status ?: run {
                // Throws NullPointerException("rootView") when LJJIZ() returns null. A root that
                // is not a StatusView fails the cast.
                val rootView = LJJIZ() ?: throw NullPointerException("rootView")
                val status = rootView as StatusView
                // The same StatusView is passed as both constructor arguments.
                PoiAlbumStatusHolder(status, status)
            }.also { _status = it }
            return existing
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Binds the handler to StatusViewProperty changes on vm, with this assem as the owner.
        AssemEventBinder.subscribe(this, vm, StatusViewProperty.INSTANCE, null, AwS590S0100000_25_I1(this, 27), 6)
    }
}
