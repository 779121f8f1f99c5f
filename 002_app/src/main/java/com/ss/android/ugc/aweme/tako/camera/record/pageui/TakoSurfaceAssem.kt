/*
 * Places the camera preview surface in the TakoSurfaceScope page, linking a SurfaceView to the
 * record view model through one shared SurfaceCallback. onCreate hands the callback to the view
 * model as its recorder. onViewCreated gives the same callback the SurfaceView and a second view,
 * then registers it on the surface holder so surface events reach it. Both methods use a
 * double-checked lock on this assem, so the first caller creates the callback and the other reuses
 * it.
 */
package com.ss.android.ugc.aweme.tako.camera.record.pageui

import app.ui.AssemVMFactory
import common.DefaultScope
import app.ui.LifecycleBinder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.SurfaceCallback
import common.VMOwnerProviders

import android.view.SurfaceView
import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.tako.camera.record.TakoSurfaceScope
import com.ss.android.ugc.aweme.tako.vm.TakoRecordFragmentViewModel

import online.lihon.tiktok.R

class TakoSurfaceAssem : UISlotAssem(), ScopeProvider {

    override fun checkParentScope() {
        ScopeChecker.check(this, TakoSurfaceScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf(TakoSurfaceScope::class.java)
    }

    /**
     * Volatile so that the unlocked first read sees a callback published by another thread.
     */
    @Volatile
    var surfaceViewManager: SurfaceCallback? = null

    /**
     * Resolved with DefaultScope and the default owner providers, and keyed by the view model's
     * class name.
     */
    private val recordFragmentVM: TakoRecordFragmentViewModel by run {
        val viewModelClass = TakoRecordFragmentViewModel::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.resolveViewModelClass(this, viewModelClass),
            DefaultScope,
            VMOwnerProviders.DEFAULT,
            { viewModelClass.java.name },
            { this },
            null,
            true
        )
    }


    @Suppress("OVERRIDE_DEPRECATION")
    override fun onCreate() {
        super.onCreate()
        val viewModel = recordFragmentVM
        // The check is repeated inside the lock so that two concurrent callers cannot each create
        // a callback.
        val callback = surfaceViewManager ?: synchronized(this) {
            surfaceViewManager ?: SurfaceCallback()
                .also { surfaceViewManager = it }
        }
        viewModel.recorder = callback
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val surfaceView = view.findViewById<SurfaceView>(R.id.xvv)
        // Without the SurfaceView, the callback is not given a surface and is not added to any
        // holder.
        if (surfaceView != null) {
            val callback = surfaceViewManager ?: synchronized(this) {
                surfaceViewManager ?: SurfaceCallback()
                    .also { surfaceViewManager = it }
            }
            callback.surfaceView = surfaceView
            callback.kotlinSurfaceHolderRef = view.findViewById(R.id.xvw)
            surfaceView.holder.addCallback(callback)
        }
        LifecycleBinder.bindSingle(this) {
        }
    }

    /**
     * Returns the layout resource fyr.
     */
    override fun ur(): Int {
        return R.layout.fyr
    }
}
