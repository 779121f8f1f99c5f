/*
 * Drives the dislike button of a story cell. A tap calls vm.onDislike with the item bound most
 * recently. The button is redrawn when the VM's dislike state emits through a distinct scope, or
 * when the activity relation observable fires. Redraws from the relation observer are posted
 * through a main-looper handler, chosen by HandlerStrategy.mode. The observer is registered in
 * onViewCreated and removed in onBeforeDestroy, and clearHandlerCallbacks drops any redraws still
 * pending.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.dislike

import android.os.Handler
import android.os.Looper
import android.view.View
import app.ui.ActivityRelationHost
import app.ui.AssemScopes
import app.ui.AssemTrace
import app.ui.AssemVMFactory
import app.ui.ButtonView
import app.ui.DislikeEventAccessor
import app.ui.DslBuilderHolder
import app.ui.HandlerStrategy
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.immersive.follow.StoryImmersiveBottomBarVM
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class ImmersiveStoryDislikeAssem : BaseCellSlotComponent<VideoItemParams>() {

    /**
     * Lazily filled cache, used only when handlerMode is zero or positive.
     */
    var handler: Handler? = null

    /**
     * Read once at construction, so the handler path stays fixed for this instance's lifetime.
     */
    val handlerMode: Int = HandlerStrategy.mode

    /**
     * The layout root must be a ButtonView, or the first access throws ClassCastException.
     */
    val dislikeButton: ButtonView by lazy { contentView as ButtonView }

    val rootViewValue: LazyValue = LazyFactory.create { contentView }

    val vm: StoryImmersiveBottomBarVM by StoryImmersiveBottomBarVM::class.let { vmClass ->
        ViewModelLazyFactory.viewModelDelegate(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            ViewModelScope,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            null,
            { it }
        )
    }

    /**
     * Non-null exactly when handlerMode is negative, which is what makes the !! in getMainHandler
     * hold.
     */
    val mainHandlerLazy: Lazy<Handler>? =
        if (handlerMode < 0) lazy { Handler(Looper.getMainLooper()) } else null

    override fun onBeforeDestroy() {
        ActivityRelationHost.provider.getService().getRelationObservable().removeObservers(this)
    }

    // Inflation runs inside a named trace section
    override fun onInflateView() {
        AssemTrace.traceSection(this, "story_video_dislike", true) {
            super.onInflateView()
        }
    }

    /**
     * Removes every pending runnable, including queued invalidations. Calling this before any post
     * creates the handler first.
     */
    override fun clearHandlerCallbacks() {
        getMainHandler().removeCallbacksAndMessages(null)
    }

    /**
     * Runs on every bind, and the click listener is replaced so that it captures the current item
     * rather than an earlier one.
     */
    override fun onBind(item: VideoItemParams) {
        SubscribeHelper.selectSubscribe(
            this,
            vm,
            DislikeEventAccessor,
            AssemScopes.distinct(),
            subscriber = { _ -> dislikeButton.invalidate() }
        )
        ViewUtils.setButtonClickListener(dislikeButton, View.OnClickListener {
            vm.onDislike(item)
        })
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The predicate follows contentView.isShown, which is false when the view or any ancestor
        // is hidden or detached.
        dislikeButton.setOnRangeClickListener {
            contentView.isShown
        }

        // The invalidation is posted to the main looper, so the redraw happens there whichever
        // thread emits.
        ActivityRelationHost.provider.getService().getRelationObservable().observe(this) { _ ->
            getMainHandler().post { dislikeButton.invalidate() }
        }
    }

    // A negative mode uses one shared lazy handler, otherwise the handler is created on first use
    fun getMainHandler(): Handler {
        // For example, mode -1 takes the shared lazy handler, while mode 0 builds a handler on the
        // first call and returns that same one afterwards.
        if (handlerMode < 0) {
            return mainHandlerLazy!!.value
        }
        var cached = handler
        if (cached == null) {
            cached = Handler(Looper.getMainLooper())
            handler = cached
        }
        return cached
    }

    override fun getLayoutId(): Int = R.layout.flb
}
