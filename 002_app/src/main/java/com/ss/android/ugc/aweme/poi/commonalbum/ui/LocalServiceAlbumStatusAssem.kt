/*
 * Status section of the local service album page: it uses the same binding and view model setup as
 * the header assem, with AlbumStatusFactory as the factory. In onViewCreated it subscribes a
 * StatusSubscriber to the state, event and select properties of LocalServiceAlbumVM using the
 * default dispatcher config.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui

import android.view.View
import callbacks.VmInitializer
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM
import helpers.AlbumStatusFactory
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import helpers.LazyFactory
import app.ui.NoopComponentMarker
import helpers.PoiAlbumPartStatusBinding2
import helpers.StatusEventProperty
import helpers.StatusSelectProperty
import helpers.StatusStateProperty
import helpers.StatusSubscriber

class LocalServiceAlbumStatusAssem : UIContentAssem() {
    private var cachedBinding: PoiAlbumPartStatusBinding2? = null
    /**
     * A negative flag value binds through LazyFactory; otherwise the binding is created on first
     * read and kept in cachedBinding.
     */
    private val useLazyInit = FeatureFlags52.lazyInit
    private val lazyBinding = if (useLazyInit < 0) {
        LazyFactory.create { PoiAlbumPartStatusBinding2.bind(requireView()) }
    } else {
        null
    }
    /**
     * Binds requireView(), so read it only after the view exists.
     */
    val binding: PoiAlbumPartStatusBinding2
        get() {
            if (useLazyInit < 0) {
                return lazyBinding!!.value
            }
            val existing = cachedBinding
            if (existing != null) return existing
            val bound = PoiAlbumPartStatusBinding2.bind(requireView())
            cachedBinding = bound
            return bound
        }
    private val vmLazy
    val vm: LocalServiceAlbumVM
        get() = vmLazy.value as LocalServiceAlbumVM

    init {
        val vmClass = LocalServiceAlbumVM::class
        vmLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            VmInitializer(vmClass, 149),
            AlbumStatusFactory,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Runs after super.onViewCreated, once the view exists; the StatusSubscriber is built with
        // this assem.
        selectSubscribe(
            vm,
            StatusStateProperty.INSTANCE,
            StatusEventProperty.INSTANCE,
            StatusSelectProperty.INSTANCE,
            DispatcherProvider.defaultConfig(),
            null,
            StatusSubscriber(this)
        )
    }
}
