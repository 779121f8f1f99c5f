/*
 * Shows a bottom bar entry that renders through a ComposeView and takes its data from an
 * IBottomTakoEntranceVM view model. The view model comes lazily from vmDelegate.
 * getDefaultViewModelProviderFactory supplies a factory for it, built once and cached. bindContent
 * hands the view model the current item and feed params once per item id. shouldShow rejects ad
 * traffic, live items, filtered or blocked items and blocked authors. canHandleEvent requires a
 * settings switch and a search event type.
 */
package com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.lambdas.ViewModelFactoryProvider
import app.lambdas.VmKeyProvider
import app.ui.AssemVMFactory
import app.ui.AssemLoader
import app.ui.AwemeTrackHelper
import app.ui.AuthorUtils
import app.ui.ChatManagerHolder
import app.ui.CommentDiffHolder
import app.ui.ComponentMarker
import app.ui.DslBuilder
import app.ui.FeedParam
import app.ui.LifecycleBinder
import app.ui.ViewModelFactoryCache
import app.ui.ViewUtils
import app.ui.StringBuilderUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.tako.otherpage.searchdetailfeed.bottombar.communication.IBottomTakoEntranceVM
import kotlin.jvm.internal.AwS383S0200000_18_I1

class BottomTakoEntranceAssem : AbstractBottomPriorityComponent() {

    /**
     * Reset nowhere in this class, not even on detach, so reattaching the same item never rebinds
     * the view model.
     */
    @JvmField var lastAid: String? = null
    @JvmField var factory: ViewModelFactoryCache? = null

    /**
     * Created at construction, but the view model is resolved only when value is first read, in
     * bindContent.
     */
    @JvmField val vmDelegate: AssemVMLazy = run {
        val watcher = ComponentMarker

        val tableId = IBottomTakoEntranceVM::class
        val spec = DslBuilder.DEFAULT

        val localKey = VmKeyProvider(tableId, 8)

        val loader = AssemLoader.DEFAULT
        val lifecycle = AssemVMFactory.scopeFor(this, tableId)

        AssemVMFactory.create(this, lifecycle, watcher, spec, localKey, loader, null, true)
    }

    override fun bindContent(container: ViewGroup) {
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("component onAttach aid:").append(commentAweme?.aid))

        val content = commentAweme ?: return
        val currentAid = content.aid ?: return

        // Binding is skipped for an item id already bound; an item without an aid is never bound.
        if (currentAid == lastAid) return

        lastAid = currentAid
        (vmDelegate.value as IBottomTakoEntranceVM).bindData(commentAweme, commentParams)
    }

    override fun onDetachGroup(container: ViewGroup) {
    }

    override fun shouldShow(): Boolean {
        // Runs before every check, so it happens even when the component ends up hidden.
        CommentDiffHolder.lazyProtocol.value.prepare()

        val data = commentAweme
        if (data == null || data.isAdTraffic()) return false
        if (data.isLive()) return false

        val trackHelper = AwemeTrackHelper

        if (trackHelper.searchRecommend.isFiltered(data)) return false
        if (trackHelper.searchPanelModel.isBlocked(data)) return false
        if (AuthorUtils.isBlockedAuthor(data.authorUid)) return false

        return true
    }

    override fun getTag(): String {
        return "tako_entry"
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The parent factory is fetched on every call, though it is used only when the cache is
        // first filled.
        val superFactory = super.getDefaultViewModelProviderFactory()
        val current = factory
        if (current != null) return current

        // A second check inside the lock stops two threads from each building and storing a
        // separate factory.
        synchronized(this) {
            val locked = factory
            if (locked != null) return locked

            val newFactory = ViewModelFactoryCache(arrayOf<Any>(IBottomTakoEntranceVM::class.java, ViewModelFactoryProvider(this, 40)), superFactory)
            factory = newFactory
            return newFactory
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val ctx = context ?: return
        val content = contentView()

        if (content is ViewGroup) {
            val composeView = ComposeView(ctx, null, 6)
            // Both dimensions match the parent, so the Compose content fills the container.
            val params = ViewGroup.LayoutParams(-1, -1)
            ViewUtils.assignLayoutParams(composeView, params)
            content.addView(composeView)
            LifecycleBinder.bind(this, AwS383S0200000_18_I1(this, composeView, 53))
        }
    }

    override fun canHandleEvent(params: FeedParam?): Boolean {
        // When the settings switch is off, the entry is refused whatever the event type.
        if (!ChatManagerHolder.settings().isEnabled(true)) return false
        val eventType = params?.eventType ?: ""
        return eventType == "general_search" || eventType == "search_result"
    }
}
