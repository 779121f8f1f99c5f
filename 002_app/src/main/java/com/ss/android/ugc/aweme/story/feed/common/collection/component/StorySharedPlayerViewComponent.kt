/*
 * Supplies a shared feed video player view for story cells and exposes it through
 * IStorySharedPlayerViewAbility. The ability is registered on the host when the view is created
 * and unregistered before destroy. Binding only sets the cell view's visibility by whether the
 * item is a story.
 */
package com.ss.android.ugc.aweme.story.feed.common.collection.component

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AwemeUtils
import app.ui.LazyFactory3
import app.ui.LazyValue4
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.adapter.playerview.FeedVideoPlayerView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class StorySharedPlayerViewComponent : BaseCellContentComponent(),
    IStorySharedPlayerViewAbility {

    @JvmField
    var playerView: FeedVideoPlayerView? = null
    val playerViewAbility: LazyValue4<AbilityHost?> =
        LazyFactory3.create { AbilityLocator.findHost(this) }

    override fun onViewCreated(view: View) {
        // A view that is not a ViewGroup skips both registration and player creation, so
        // getPlayerView returns null.
        if (view !is ViewGroup) return
        playerViewAbility.value?.let {
            AbilityLocator.register(it, this, IStorySharedPlayerViewAbility::class.java, null, null)
        }
        // Without a fragment holder the function returns before assigning, so playerView keeps its
        // earlier value while the ability stays registered.
        playerView = hierarchyData.fragmentHolder?.let {
            FeedVideoPlayerView(view, it)
        } ?: return
    }

    override fun onBeforeDestroy() {
        playerViewAbility.value?.let {
            AbilityLocator.unregister(it, IStorySharedPlayerViewAbility::class.java, null)
        }
    }

    override fun onBind(statusCallback: Any?) {
        // The callback must be a VideoItemParams; any other type throws ClassCastException.
        val videoItemParams = statusCallback as VideoItemParams
        val aweme = videoItemParams.aweme
        val view = getView4()
        ViewUtils.setVisibility(if (AwemeUtils.isStory(aweme)) View.VISIBLE else View.GONE, view)
    }

    override fun getPlayerView(): BaseFeedPlayerView? = playerView
}
