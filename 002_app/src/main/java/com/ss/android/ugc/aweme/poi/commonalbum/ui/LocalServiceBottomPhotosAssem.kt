/*
 * Bottom photo strip of the local service album page: it shares the header assem's binding and
 * view model setup, using BottomPhotosFactory. In onViewCreated it turns the list into a
 * horizontal, animated list of LocalServiceHorizontalPhotoCell items and gives the header a
 * rounded, themed background. It then subscribes to the view model's select and state properties
 * and its events, and routes header clicks to TextClickHandler.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui

import android.view.View
import callbacks.VmInitializer
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM
import app.ui.AssemVMFactory
import app.ui.BaseItemAnimator
import helpers.BottomEventProperty
import helpers.BottomPhotosFactory
import helpers.BottomSelectProperty
import helpers.BottomStateProperty
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import helpers.LazyFactory
import app.ui.NoopComponentMarker
import helpers.PoiBottomPhotosLayoutBinding
import app.ui.SubscribeHelper
import helpers.ViewUtils
import listeners.TextClickHandler
import online.lihon.tiktok.R

class LocalServiceBottomPhotosAssem : UIContentAssem() {
    private var cachedBinding: PoiBottomPhotosLayoutBinding? = null
    /**
     * Read once per instance; a negative value binds through LazyFactory, any other value through
     * cachedBinding.
     */
    private val useLazyInit = FeatureFlags52.lazyInit
    private val lazyBinding = if (useLazyInit < 0) {
        LazyFactory.create { PoiBottomPhotosLayoutBinding.bind(requireView()) }
    } else {
        null
    }
    val binding: PoiBottomPhotosLayoutBinding
        get() {
            if (useLazyInit < 0) {
                return lazyBinding!!.value
            }
            val existing = cachedBinding
            if (existing != null) return existing
            val bound = PoiBottomPhotosLayoutBinding.bind(requireView())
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
            VmInitializer(vmClass, 150),
            BottomPhotosFactory,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        with(binding.list) {
            // 0 is Android's HORIZONTAL orientation constant, so cells scroll sideways.
            orientation = 0
            // Add, remove, move and change animations each run for 250 ms.
            itemAnimator = BaseItemAnimator().apply {
                addDuration = 250L
                removeDuration = 250L
                moveDuration = 250L
                changeDuration = 250L
            }
            // Registered before the subscriptions below are set up.
            registerCell(LocalServiceHorizontalPhotoCell::class.java)
        }
        binding.header.let { headerForBg ->
            headerForBg.context?.let { ctx ->
                headerForBg.setBackground(GradientDrawableBuilder().apply {
                    cornerRadius = DpConverter.dpToPx(200)
                    backgroundColorAttr = R.attr.a0r
                }.build(ctx))
            }
        }
        SubscribeHelper.bindEvent(this, vm, BottomEventProperty.INSTANCE) { }
        selectSubscribe(
            vm,
            BottomSelectProperty.INSTANCE,
            BottomStateProperty.INSTANCE,
            DispatcherProvider.defaultConfig(),
            null
        ) { _, _ -> }
        // TextClickHandler gets both this assem and the header view it is attached to.
        binding.header.let { headerBind ->
            ViewUtils.bindClickListener(TextClickHandler(this, headerBind, 4), headerBind)
        }
    }
}
