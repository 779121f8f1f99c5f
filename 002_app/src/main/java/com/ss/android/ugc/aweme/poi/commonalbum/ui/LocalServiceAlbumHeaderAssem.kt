/*
 * Header section of the local service album page: it binds the header layout, sets up
 * LocalServiceAlbumVM through AssemVMFactory in init, and in onViewCreated sets the title from a
 * string resource, subscribes to the view model's state selection and events, and wires clicks on
 * the icon and the container.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui

import android.view.View
import callbacks.VmInitializer
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM
import helpers.AlbumEventProperty
import helpers.AlbumHeaderFactory
import helpers.AlbumSelectProperty
import helpers.AlbumStateProperty
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import helpers.LazyFactory
import app.ui.NoopComponentMarker
import helpers.PoiAlbumPartHeaderBinding2
import app.ui.SubscribeHelper
import helpers.ViewUtils
import app.listeners.HighlightClickHandler

class LocalServiceAlbumHeaderAssem : UIContentAssem() {
    private var cachedBinding: PoiAlbumPartHeaderBinding2? = null
    /**
     * The flag is read once per instance; a negative value picks the LazyFactory path below, any
     * other value the manual cache in cachedBinding.
     */
    private val useLazyInit = FeatureFlags52.lazyInit
    private val lazyBinding = if (useLazyInit < 0) {
        LazyFactory.create { PoiAlbumPartHeaderBinding2.bind(requireView()) }
    } else {
        null
    }
    /**
     * Both paths bind to requireView(), so this must only be read once the view exists, as in
     * onViewCreated; the cached path binds only on the first read.
     */
    val binding: PoiAlbumPartHeaderBinding2
        get() {
            if (useLazyInit < 0) {
                return lazyBinding!!.value
            }
            val existing = cachedBinding
            if (existing != null) return existing
            val bound = PoiAlbumPartHeaderBinding2.bind(requireView())
            cachedBinding = bound
            return bound
        }
    private val vmLazy
    val vm: LocalServiceAlbumVM
        get() = vmLazy.value as LocalServiceAlbumVM

    init {
        val vmClass = LocalServiceAlbumVM::class
        // The view model is reached through vmLazy.value and cast by the vm getter; its key
        // combines this assem with the LocalServiceAlbumVM class.
        vmLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            VmInitializer(vmClass, 148),
            AlbumHeaderFactory,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Falls back to an empty title when the view model has no context.
        binding.titleView.text = vm.getContext()?.getString(2131848135) ?: ""
        val model = vm
        // The dispatcher is chosen from the view model's usedInReusedScene.
        selectSubscribe(
            model,
            AlbumStateProperty.INSTANCE,
            AlbumSelectProperty.INSTANCE,
            DispatcherProvider.forScene(model.usedInReusedScene),
            null
        ) { _, _ -> }
        SubscribeHelper.bindEvent(this, vm, AlbumEventProperty.INSTANCE) { }
        val iconView = binding.iconView
        ViewUtils.bindClickListener(HighlightClickHandler(this, 31), iconView)
        val container = binding.container
        ViewUtils.bindClickListener(HighlightClickHandler(this, 33), container)
    }
}
