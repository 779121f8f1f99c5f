/*
 * Hosts the horizontal fan spotlight strip for a music entry. onViewCreated sets up a
 * BulletinRecyclerView with a horizontal WrapLinearLayoutManager and registers the video and
 * add-video cell types. It then hands the list's state to the FanSpotlightProfileDetailShareVM
 * from activityViewModel and applies that view model's config. onBind writes the bound musicId and
 * isMe into the same shared view model and asks it to refresh the list. OriginMusicListViewModel
 * comes from a lazily built ViewModelFactoryCache.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AssemArgsProvider
import app.ui.AssemBindable
import app.ui.BulletinRecyclerView
import app.ui.FanSpotlightBlockState
import app.ui.ListConfig
import app.ui.ListItem
import app.ui.ListItemDecoration
import app.ui.OriginMusicListState
import app.ui.SupervisedLazy
import app.ui.ViewModelFactoryCache
import app.ui.doOnVisible
import app.ui.selectSubscribe
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.fanspotlight.profilemusictab.detail.vm.FanSpotlightProfileDetailShareVM
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import online.lihon.tiktok.R

class MusicFanSpotlightBlockAssem : ReusedUISlotAssem<MusicFanSpotlightBlockAssem>(), AssemBindable {
    var recyclerView: BulletinRecyclerView? = null

    val shareViewModel = activityViewModel(FanSpotlightProfileDetailShareVM::class)

    private val listViewModel: OriginMusicListViewModel by assemViewModel()

    var viewModelFactory: ViewModelFactoryCache? = null

    // Lazily builds one factory that knows how to create the list view model, falling back to the default one
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            synchronized(this) {
                // Re-read under the lock so a thread that waited reuses the factory built
                // meanwhile rather than creating another.
                factory = viewModelFactory
                if (factory == null) {
                    val creators = arrayOf<Any>(OriginMusicListViewModel::class.java, { OriginMusicListViewModel() })
                    return ViewModelFactoryCache(creators, defaultFactory).also { viewModelFactory = it }
                }
            }
        }
        // Non-null here, from either the first read or the locked re-read.
        return factory!!
    }

    override fun getLayoutId(): Int = R.layout.en9

    override fun onBind(data: Any?) {
        // canBind accepts any data, so a value that is not a FanSpotlightBlockState throws
        // ClassCastException here.
        val state = data as FanSpotlightBlockState
        shareViewModel.value.apply {
            // musicId and isMe are set before manualListRefresh so the refresh runs against the
            // newly bound item rather than the previous one.
            musicId = state.musicId
            isMe = state.isMe
            manualListRefresh()
        }
    }

    val musicArg = SupervisedLazy<OriginMusicArg>(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, OriginMusicArg::class.java, null)
    )

    override fun onViewCreated(view: View) {
        val rv = view.findViewById<BulletinRecyclerView>(R.id.i3n)
        rv.layoutManager = WrapLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        // Both cell types must be registered before the list receives items that use them.
        rv.registerCell(FanSpotlightBlockVideoCell::class.java)
        rv.registerCell(FanSpotlightBlockAddVideoCell::class.java)
        rv.addItemDecoration(ListItemDecoration(rv.context))
        // With no item animator, list updates redraw without change animations.
        rv.itemAnimator = null
        rv.setListConfig(ListConfig().apply {
            onClickInputState = true
        })
        // The shared view model receives this list's state before its config is applied to the
        // same list.
        shareViewModel.value.setListState(rv.state)
        shareViewModel.value
        musicArg.value?.isMe

        rv.applyConfig(shareViewModel.value.config)

        recyclerView = rv

        view.doOnVisible {
        }

        selectSubscribe(listViewModel, OriginMusicListState::fanSpotlightItems) {
        }
    }

    override fun unBind() {
    }

    override fun onBindWithPayloads(holder: ListItem, payloads: MutableList<Any>) {
        onBind(holder)
    }

    override fun onRecycle() {
    }

    override fun onDetach(data: Any?) {
    }

    override fun canBind(data: Any?): Boolean = true
}
