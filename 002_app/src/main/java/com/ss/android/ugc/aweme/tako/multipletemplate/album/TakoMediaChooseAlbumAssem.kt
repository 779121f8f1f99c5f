/*
 * Shows the album chooser list inside a slot and keeps its content height in step with the photo
 * choose view model. When the view is created, it registers album cells on the list, starts album
 * loading and subscribes to album list, pending task, fold and title changes. Most of these
 * subscriptions, along with the layout listeners added once the view is ready, end in
 * updateContentHeight. That method gives the content the parent's height minus the view model's
 * bottom bar height, or a match-parent height in every other case.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.album

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.AssemParams
import app.ui.AssemVMFactory
import app.ui.BufferMode
import app.ui.CornerRadii
import app.ui.DispatcherProvider
import app.ui.LazyInitSetting
import app.ui.NoopComponentMarker
import app.ui.NumberUtils
import app.ui.PowerListView
import app.ui.SubscribeHelper
import app.ui.TakoPhotoChooseState
import app.ui.VMStoreScopes
import app.ui.ViewUtils

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.views.RoundingCornerLayout

import online.lihon.tiktok.R

class TakoMediaChooseAlbumAssem : UISlotAssem() {

    val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, TakoPhotoChooseViewModel::class),
        NoopComponentMarker,
        VMStoreScopes.DEFAULT,
        { TakoPhotoChooseViewModel::class.java.name },
        { },
        null,
        true
    )

    /**
     * Set in onViewCreated and null before then, so every use goes through a safe call.
     */
    var recyclerView: PowerListView? = null
    var roundingCornerLayout: RoundingCornerLayout? = null

    // A negative value makes the bar flag a lazy value instead of a cached field
    val lazyInitMode = LazyInitSetting.mode

    /**
     * Reads the useInnerBottomActionBar param. A missing value, a non-Boolean value or a lookup
     * that throws all yield false.
     */
    val innerBottomActionBarLazy = if (lazyInitMode < 0) lazy {
        runCatching { AssemParams.getParam(this, "useInnerBottomActionBar") as Boolean? ?: false }.getOrNull() ?: false
    } else null
    /**
     * Caches the same flag on its first use when the mode is not negative.
     */
    var innerBottomActionBarCache : Boolean? = null

    override val layoutId = R.layout.fv0

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        recyclerView = slotView().findViewById(R.id.kzc)
        recyclerView?.layoutManager = LinearLayoutManager(context)

        recyclerView?.context?.getString(R.string.fkr)
        recyclerView?.run {
            registerCells(TakoAlbumCell::class.java)
            itemAnimator = null
            state.bufferMode = BufferMode.BUFFER
        }

        SubscribeHelper.subscribe(
            this,
            takoPhotoChooseViewModel,
            TakoPhotoChooseState::albumList,
            DispatcherProvider.current(),
            { _ -> updateContentHeight() },
            4
        )

        roundingCornerLayout = view.findViewById(R.id.ngw)
        ViewUtils.setVisibility(4, slotView())
        takoPhotoChooseViewModel.loadAlbums(view.context)

        // Each pending task from the state is posted to the list view, so it runs later on the
        // main thread instead of inside the state callback. If the list is still null, the task is
        // dropped.
        SubscribeHelper.subscribe(
            this,
            takoPhotoChooseViewModel,
            TakoPhotoChooseState::pendingTask,
            null,
            { task -> recyclerView?.post(task) },
            6
        )

        // A fold change recomputes the height in a posted runnable rather than straight away.
        SubscribeHelper.subscribe(
            this,
            takoPhotoChooseViewModel,
            TakoPhotoChooseState::folded,
            null,
            { _ -> view.post { updateContentHeight() } },
            6
        )

        SubscribeHelper.subscribe(
            this,
            takoPhotoChooseViewModel,
            TakoPhotoChooseState::albumTitle,
            null,
            { _ -> updateContentHeight() },
            6
        )

        // Lets children draw outside the slot's bounds and padding. This only applies when the
        // slot is a ViewGroup.
        slotView().run {
            if (this is ViewGroup) {
                clipChildren = false
                clipToPadding = false
            }
        }
        // All four radii are zero, so the rounding layout keeps square corners.
        roundingCornerLayout?.setRoundingParams(CornerRadii(0f, 0f, 0f, 0f))
    }

    /**
     * From here on, every global layout of the slot and every layout change of its parent
     * recomputes the height.
     */
    override fun onViewReady() {
        super.onViewReady()
        // Recompute the content height whenever the slot or its parent is laid out
        ViewUtils.addGlobalLayoutListener(
            slotView().viewTreeObserver,
            ViewTreeObserver.OnGlobalLayoutListener { updateContentHeight() }
        )
        (slotView().parent as? ViewGroup)?.addOnLayoutChangeListener { _, left1, top1, right1, bottom1, left2, top2, right2, bottom2 ->
            updateContentHeight()
        }
    }

    /**
     * For example, a parent height of 1600, a bottom bar of 200 and the flag off give a height of
     * 1400. An empty media list, a parent height of zero or less, or the flag on all give
     * MATCH_PARENT. The height always depends on the current media list, even when the album list
     * subscription triggers the call.
     */
    fun updateContentHeight() {
        val contentView = getContentView()
        val mediaStates =  (takoPhotoChooseViewModel.state as TakoPhotoChooseState).mediaList
        contentView.layoutParams.height = if (mediaStates.isNotEmpty()) {
            // A parent that is not a View gives a null height, which passes through orZero before
            // the positive check.
            val albumViewParentHeight = NumberUtils.orZero((contentView.parent as? View)?.height)
            if (albumViewParentHeight>0) {
                var useInnerBottomActionBar  = false
                if(lazyInitMode<0){
                    useInnerBottomActionBar = innerBottomActionBarLazy!!.value
                }else{
                    useInnerBottomActionBar = innerBottomActionBarCache
                        ?: (runCatching { AssemParams.getParam(this, "useInnerBottomActionBar") as Boolean? ?: false }.getOrNull() ?: false).also {
                            innerBottomActionBarCache = it
                        }
                }
                if (useInnerBottomActionBar) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    albumViewParentHeight-takoPhotoChooseViewModel.bottomBarHeight
                }
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Asks for a new layout so that the changed height takes effect.
        contentView.requestLayout()
    }

}
