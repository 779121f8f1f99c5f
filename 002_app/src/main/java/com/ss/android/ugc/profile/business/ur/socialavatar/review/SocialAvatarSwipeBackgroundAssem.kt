package com.ss.android.ugc.profile.business.ur.socialavatar.review

import app.ui.AssemVMFactories
import app.ui.AssemViewModels
import app.ui.BackgroundAdapter
import app.ui.BackgroundSelectedChangeListener
import app.ui.BackgroundSelectionCallback
import app.ui.DefaultVMScope
import app.ui.LazyInitConfig
import app.ui.OverScrollEffectFactory
import app.ui.SpacingDecoration
import app.ui.SubscribeHelper
import app.ui.SwipeEventKey
import app.ui.SwipeViewModelKey

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.view.UIContentAssem

import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.math.max

class SocialAvatarSwipeBackgroundAssem : UIContentAssem() {
    var galleryLayoutManager: BackgroundGalleryLayoutManager? = null
    lateinit var adapter: BackgroundAdapter
    var selectedIndex: Int? = null
    val lazyMode: Int = LazyInitConfig.MODE

    // 创建ViewModel，使用SocialAvatarEditViewModel
    val vm: SocialAvatarEditViewModel by run {
        val vmClass = SocialAvatarEditViewModel::class
        AssemViewModels.lazyViewModel(
            this,
            AssemViewModels.defaultOwner(this, vmClass),
            DefaultVMScope,
            AssemVMFactories.DEFAULT,
            { vmClass.java.name },
            SwipeViewModelKey,
            null,
            true
        )
    }

    private val layoutManagerDelegate =
        if (lazyMode < 0) lazy(AFwS142S0000000_21_I1.`get$arr$`(489)) else null

    private val recyclerViewDelegate = lazy(AwS524S0100000_21_I1(this, 956))

    // Either a lazy delegate or a manually cached instance, depending on the lazy mode
    val layoutManager: BackgroundGalleryLayoutManager
        get() {
            if (lazyMode < 0) {
                return layoutManagerDelegate!!.value as BackgroundGalleryLayoutManager
            }
            var manager = galleryLayoutManager
            if (manager == null) {
                manager = BackgroundGalleryLayoutManager()
                galleryLayoutManager = manager
            }
            return manager
        }

    val recyclerView: RecyclerView
        get() = recyclerViewDelegate.value as RecyclerView

    override fun onViewCreated(view: View) {
        val manager = layoutManager
        val attachView: RecyclerView? = recyclerView
        if (attachView == null) {
            throw IllegalArgumentException("The attach RecycleView must not null!!")
        }
        // Attach the gallery layout manager to the list
        manager.attachedRecyclerView = attachView
        manager.currentPosition = max(0, 0)
        attachView.setLayoutManager(manager)
        manager.snapHelper.attach(attachView)
        attachView.addOnScrollListener(manager.scrollListener)

        layoutManager.selectionCallback = BackgroundSelectionCallback()
        layoutManager.selectedChangeListener = BackgroundSelectedChangeListener(this)
        vm
        val backgroundAdapter = BackgroundAdapter().apply {
            setShowFooter(false)
        }
        recyclerView.setAdapter(backgroundAdapter)
        adapter = backgroundAdapter
        recyclerView.addItemDecoration(SpacingDecoration())
        recyclerView.setEdgeEffectFactory(OverScrollEffectFactory())
        adapter.addData(vm.backgroundOptions)
        recyclerView.scrollToPosition(vm.backgroundOptions.size - 1)
        SubscribeHelper.selectSubscribe(this, vm, SwipeEventKey, null, AwS586S0100000_21_I1(this, 169))
    }
}
