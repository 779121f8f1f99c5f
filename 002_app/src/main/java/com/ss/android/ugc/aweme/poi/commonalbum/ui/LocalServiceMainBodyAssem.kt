/*
 * Drives the main photo grid of the album screen: a three-column list of photo cells, optionally
 * led by a take-photo cell. handlePermission turns the current album and camera permissions into
 * either a fresh media query that resets the view model's paging and collections, or a list
 * holding at most the take-photo entry. onViewCreated registers both cell types and the grid
 * layout, and subscribes to AlbumEvent, permission, loading and refresh state. The refresh
 * subscription's scope depends on usedInReusedScene. reloadAlbums requests more media only while
 * hasMore is set and AlbumFeatureGate is enabled.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui

import shared.AlbumEvent
import shared.AlbumFeatureGate
import app.ui.AlbumPermission
import shared.AssemEventBinder
import shared.AssemLazyConfig
import shared.AssemScopes
import shared.AssemViewModels
import shared.BindingConfig
import shared.CellItem
import shared.LazyFactory
import shared.LoadingAction
import shared.LoadingEvent
import shared.MainBodyBinding
import shared.MainBodyStateInit
import shared.PermissionAction
import shared.PermissionEvent
import shared.PhotoViewState
import shared.PropertyHandle
import shared.PropertyHandleImpl
import shared.ReflectionRegistry
import shared.RefreshAction
import shared.RefreshEvent
import shared.TakePhotoItem
import app.ui.TakePhotoPermission
import shared.VMScopes
import shared.ViewUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM
import kotlin.jvm.internal.AwS393S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1
import kotlin.jvm.internal.AwS623S0100000_28_I1
import callbacks.ViewModelKeyLambda

class LocalServiceMainBodyAssem : UIContentAssem() {

    companion object {
        @JvmField
        val propertyRefs: Array<PropertyHandle<Any>> = arrayOf(
            PropertyHandleImpl(LocalServiceMainBodyAssem::class.java, "vm", "getVm()Lcom/ss/android/ugc/aweme/poi/commonalbum/viewmodel/LocalServiceAlbumVM;", 0)
        )
    }

    @JvmField
    var binding: MainBodyBinding? = null

    @JvmField
    val bindingMode = BindingConfig.mode

    @JvmField
    val bindingLazy = if (bindingMode < 0) LazyFactory.create(AwS531S0100000_28_I1(this, 767)) else null

    @JvmField
    val vmLazy = ReflectionRegistry.classOf(LocalServiceAlbumVM::class.java).let { vmClass ->
        AssemViewModels.lazyViewModel(this, AssemViewModels.keyOf(this, vmClass), AssemLazyConfig.DEFAULT, VMScopes.DEFAULT,
            ViewModelKeyLambda(vmClass, 152), MainBodyStateInit.INSTANCE, null,
            true)
    }

    /**
     * Casts vmLazy.value on every access instead of caching the result.
     */
    val vm: LocalServiceAlbumVM
        get() = vmLazy.value as LocalServiceAlbumVM

    fun getBinding(): MainBodyBinding = if (bindingMode < 0) bindingLazy!!.value as MainBodyBinding else
        binding ?: MainBodyBinding.bind(LJJIZ()).also { binding = it }

    fun handlePermission(
        albumPermission: AlbumPermission?,
        takePhotoPermission: TakePhotoPermission?
    ) {
        // If either permission is still null, the method returns without touching the list or the
        // view model.
        albumPermission ?: return
        takePhotoPermission ?: return
        val items = mutableListOf<CellItem>()
        // Example: TAKE_PHOTO_PERMISSION always adds TakePhotoItem(true, 1).
        // NO_TAKE_PHOTO_PERMISSION with ALBUM_ALL_PERMISSION adds TakePhotoItem(false, 1).
        // NO_TAKE_PHOTO_PERMISSION with ALBUM_NO_PERMISSION adds nothing, and any other camera
        // value adds nothing.
        if (takePhotoPermission === TakePhotoPermission.TAKE_PHOTO_PERMISSION) {
            val takePhotoItem = TakePhotoItem(true, 1)
            items.add(takePhotoItem)
            // The item is kept on the view model as well as placed at the front of items.
            vm.takePhotoItem = takePhotoItem
        } else if (takePhotoPermission === TakePhotoPermission.NO_TAKE_PHOTO_PERMISSION) {
            val notAlbumPermission = listOf(AlbumPermission.ALBUM_NO_PERMISSION, AlbumPermission.NOT_NEED_ALBUM_PERMISSION)
            if (!notAlbumPermission.contains(albumPermission)) {
                val takePhotoItem = TakePhotoItem(false, 1)
                items.add(takePhotoItem)
                vm.takePhotoItem = takePhotoItem
            }
        }
        // Full or partial album access both take the query path; every other album permission
        // falls through to the no-access branch.
        if (albumPermission === AlbumPermission.ALBUM_ALL_PERMISSION || albumPermission === AlbumPermission.ALBUM_PARTIAL_PERMISSION) {
            // 1. 请求媒体
            val ctx = context ?: return
            ViewUtils.setVisibility(0, getBinding().albumList)
            val albumVM = vm
            // Clearing both collections and setting page 0 with hasMore false makes the query
            // start from the first page instead of appending; the callback captures items, so the
            // take-photo entry is available when the results arrive.
            albumVM.bucketPhotos.clear()
            albumVM.recentPhotos.clear()
            vm.page = 0
            vm.hasMore = false
            vm.queryMedia(ctx, AwS393S0200000_28_I1(items, this, 58))
        } else {
            // 不能访问相册
            getBinding().albumList.let {
                if (items.isNotEmpty()) {
                    ViewUtils.setVisibility(0, it)
                    vm.setState(AwS562S0100000_28_I1(PhotoViewState.PHOTO_SHOW, 708))
                } else {
                    ViewUtils.setVisibility(4, it)
                }
                it.state.submitList(items, null)
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val rv = getBinding().albumList
        rv.apply {
            // A null item animator turns off RecyclerView's change animations when items are
            // rebound.
            itemAnimator = null
            registerCell(LocalServicePhotoCell::class.java)
            registerCell(LocalServiceTakePhotoCell::class.java)
            val mContext = rv.context
            if (mContext != null) {
                // Three spans per row; with a null context this step is skipped and the list keeps
                // whatever layout manager it had.
                layoutManager = GridLayoutManager(mContext, 3)
            }
        }

        AssemEventBinder.bindEvent(
            this,
            vm,
            AlbumEvent.INSTANCE,
            AssemScopes.main(),
            AwS593S0100000_28_I1(this, 112),
            4
        )

        selectSubscribe(vm, PermissionEvent.INSTANCE, PermissionAction.INSTANCE, AssemScopes.main(), null, AwS623S0100000_28_I1(this, 10))

        selectSubscribe(vm, LoadingEvent.INSTANCE, LoadingAction.INSTANCE, AssemScopes.main(), null, AwS623S0100000_28_I1(this, 11))

        val model = vm
        // The refresh subscription's scope comes from usedInReusedScene, unlike the other
        // subscriptions, which use the main scope.
        selectSubscribe(model, RefreshEvent.INSTANCE, RefreshAction.INSTANCE, AssemScopes.forReuse(model.usedInReusedScene), null, AwS623S0100000_28_I1(this, 9))
    }

    fun reloadAlbums() {
        // handlePermission resets hasMore to false, so this method requests nothing until hasMore
        // is set true again.
        if (AlbumFeatureGate.isEnabled() && vm.hasMore) {
            vm.queryMedia(context, AwS562S0100000_28_I1(this, 427))
        }
    }
}
