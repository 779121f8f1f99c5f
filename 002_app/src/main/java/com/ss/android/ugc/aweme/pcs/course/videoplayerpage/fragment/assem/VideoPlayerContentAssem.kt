/*
 * Shows the course video content slot and starts loading video data around the current page. When
 * the view is created, it reports a "show" event for the current video id. If the view model holds
 * no video ids, it reports an error and stops. Otherwise it either calls updateList(null) when the
 * current item is already loaded, or marks the current item and up to three unloaded neighbours on
 * each side as FETCHING. In that second case it stores the new list in state and asks the
 * repository for those ids, and results and failures flow back through onVideosFetched and
 * reportError.
 */
package com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem

import app.ui.AssemVMFactory
import app.ui.ContentEvent
import app.ui.DslBuilderHolder
import app.ui.FetchState
import app.ui.LifecycleBinder
import app.ui.NoopComponentMarker
import app.ui.PlayReporter
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import app.ui.VideoItem
import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.model.VideoPlayerFragmentScope
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.viewmodel.PcsCourseVideoPlayerVM

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import webcast.api.smb.ListSMBCourseVideosRequest

class VideoPlayerContentAssem : UISlotAssem(), ScopeProvider {
    private val vmLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.createOwner(this, PcsCourseVideoPlayerVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        { PcsCourseVideoPlayerVM::class.java.name },
        { this },
        null,
        true
    )

    override val parentScopes: List<Class<*>>
        get() {
            return mutableListOf(VideoPlayerFragmentScope::class.java)
        }

    override fun checkParentScope() {
        ScopeChecker.checkScope(this, arrayOf<Class<*>>(VideoPlayerFragmentScope::class.java))
    }

    override fun ur(): Int = R.layout.dkn

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        LifecycleBinder.bind(this) { }

        SubscribeHelper.subscribe(this, vmLazy.value, ContentEvent) { }

        val vm = vmLazy.value as PcsCourseVideoPlayerVM
        // runCatching turns a pageIndex outside videoIds into a null id instead of a crash, and a
        // null source also gives null, so the show report is still sent with a null id.
        val videoId = runCatching {
            val state = vm.state
            vm.source?.let { state.videoIds[it.pageIndex] }
        }.getOrNull()
        PlayReporter.report(videoId, "show", null)

        // An empty id list ends here, before items is indexed at all.
        if (vm.state.videoIds.isEmpty()) {
            vm.reportError(Throwable("VideoId list is empty"))
            return
        }
        // Without a source, page 0 is treated as current.
        val index = vm.source?.pageIndex ?: 0

        // The copy is edited, then becomes the new state and is handed to onVideosFetched, so the
        // list already in state is not changed in place.
        val newList = ArrayList(vm.state.items)
        if ((ListProtector.get(newList, index) as VideoItem).isLoaded()) {
            vm.updateList(null)
            return
        }

        // 前后各3个视频中尚未加载的标记为FETCHING，并请求其数据
        val videoIds = ArrayList<Long>()
        // The window is clipped to the list bounds: index 1 in a list of 10 gives 0..4, and index
        // 8 gives 5..9.
        val start = maxOf(0, index - 3)
        val end = minOf(newList.size - 1, index + 3)
        for (i in start..end) {
            val item = ListProtector.get(newList, i) as VideoItem
            if (!item.isLoaded()) {
                // Only unloaded items are replaced by FETCHING copies, and only their ids go into
                // the request.
                val newItem = item.copy(fetchMessageState = FetchState.FETCHING)
                ListProtector.set(newList, i, newItem)
                videoIds.add(newItem.videoId)
            }
        }
        // State is updated before the request starts, so observers see the FETCHING marks before
        // any response.
        vm.setState { copy(items = newList) }

        val repository = vm.repository
        val request = ListSMBCourseVideosRequest()
        // -1 is sent for anchor and course when there is no source.
        request.anchorId = vm.source?.anchorId ?: -1L
        request.courseId = vm.source?.courseId ?: -1L
        request.videoIdList = videoIds
        request.scene = 3
        // The fetch runs in the repository's own coroutine scope, and success is merged against
        // newList, the list carrying the FETCHING marks.
        repository.scope.launch {
            repository.fetchVideos(
                request,
                { response -> vm.onVideosFetched(newList, response) },
                { error -> vm.reportError(error) }
            )
        }
    }
}
