/*
 * Builds a cover helper when the cell's content view is created and hands it the visible-area
 * container plus suppliers for the cover image, player view, sign view and an optional overlay.
 * Binding and unbinding are forwarded to that helper, so onViewCreated must run first or both
 * calls do nothing. On parent set the component registers itself as a VideoCoverAbility with a
 * host found by lookup, and it unregisters from that host before destroy.
 */
package com.ss.android.ugc.aweme.feed.collection.sub.video.component

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import app.AbilityHost
import app.AbilityLocator
import app.AppContext
import app.ui.CellCoverHelper
import app.ColorResolver
import app.ComponentInitializer
import app.CoverContainer
import app.CoverSlots
import app.FragmentFinder
import app.PostCoverListener
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.component.cover.VideoCoverAbility
import online.lihon.tiktok.R

class PostCoverComponent : BaseCellContentComponent<Any?>(), VideoCoverAbility {

    var coverPresenter: CellCoverHelper? = null
    val coverAbilityLazy = ComponentInitializer.lazyOf { AbilityLocator.findHost(this) }

    init {
        ComponentInitializer.lazyOf { FragmentFinder.findFragment(this) }
    }

    val coverLazy = ComponentInitializer.lazyOf { coverPresenter }

    /**
     * Yields null both before onViewCreated has created the helper and when the helper's view is
     * not a SmartImageView.
     */
    override fun getVideoCover(): SmartImageView? = coverPresenter?.coverView() as? SmartImageView
    /**
     * These three setters ignore their arguments, so callers reaching this component through
     * VideoCoverAbility can read the cover but cannot change it here.
     */
    override fun setCoverUrl(url: String?) {}
    override fun setCoverVisible(visible: Boolean) {}
    override fun setPlaceholderUrl(url: String?) {}

    override fun onViewCreated(contentView: View) {
        val container = CoverContainer(
            PostCoverListener(this),
            contentView.findViewById<ViewGroup>(R.id.video_visible_area_container)
        )
        val playerView = contentView.findViewById<ViewGroup>(R.id.player_view)
        val signView = contentView.findViewById<ViewGroup>(R.id.lig)
        val boostViewStub = contentView.findViewById<ViewStub>(R.id.y69)

        val context = AppContext.current
        // The overlay is inflated only when its config is enabled and the layout has the stub; its
        // color comes from theme attribute R.attr.bn resolved against the stub's context.
        val overlay = if (!context.flags.getCoverOverlayConfig().isDisabled() && boostViewStub != null) {
            context.flags.getCoverOverlayConfig().inflate(boostViewStub, ColorResolver.resolve(R.attr.bn, boostViewStub.context))
        } else {
            null
        }

        // The cover slot calls getVideoCover lazily, so it sees the helper assigned below, while
        // the other three views are captured from this call.
        val slots = CoverSlots(
            { getVideoCover() },
            { playerView },
            { signView },
            { overlay }
        )

        // If onViewCreated runs again, the first helper is kept and the newly built container and
        // slots are dropped.
        if (coverPresenter == null) {
            coverPresenter = CellCoverHelper(container, slots)
        }
    }

    override fun onBind(model: Any?) {
        coverPresenter?.bind()
    }

    override fun unBind() {
        coverPresenter?.unbind()
    }

    override fun onParentSet() {
        super.onParentSet()
        (coverAbilityLazy.value as AbilityHost?)?.let { host ->
            AbilityLocator.register(host, this, VideoCoverAbility::class.java, null, null)
        }
    }

    override fun onBeforeDestroy() {
        (coverAbilityLazy.value as AbilityHost?)?.let { host ->
            AbilityLocator.unregister(host, VideoCoverAbility::class.java, null)
        }
    }
}
