/*
 * Runs one deferred action, picked by taskId, against target, which is cast to the type that
 * action needs; the two int fields are that action's arguments. Each branch brackets its work with
 * matching TraceLogger begin and end calls under a fixed tag. A throwable is rethrown unless
 * ExceptionFilter.shouldSuppress accepts it, in which case it is dropped. Branch 0 passes the ints
 * to a scroll-state listener, branch 1 uses them as view heights for the header layout, and branch
 * 2 uses them as a list position and pixel offset for a scroll. If taskId does not match the real
 * type of target, the cast throws inside the try and goes through the same filter.
 */
package Y

import X.ExceptionFilter
import X.FixedHeightLayoutParams
import X.FeedLogger
import X.PhotoModeExperimentHolder
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.ss.android.ugc.aweme.commentv2.commentpage.landscapevideo.LandscapeCommentPageContainer
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3SkylightAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent

import kotlin.jvm.internal.AwS24S0010000_26_I1

// Runs one of several deferred tasks, chosen by taskId, on target with two int arguments.
class HeaderLayoutRunnable(var target: Any?, var targetHeight: Int, var targetOffset: Int, val taskId: Int) : Runnable {
    override fun run() {
        // A taskId other than 0, 1 or 2 matches no branch, so nothing runs and nothing is traced.
        when (taskId) {
            0 -> {
                // The ?. chain skips the callback when any link is null; targetHeight and
                // targetOffset are passed, in that order, as the listener's two arguments.
                TraceLogger.begin("LandscapeCommentPageContainer@dfb5.onViewCreated\$1\$3\$onStateChanged\$1")
                try {
                    (target as LandscapeCommentPageContainer).commentSource?.commonModel?.scrollStateChangedListener?.onScrollStateChanged(targetHeight, targetOffset)
                } catch (t: Throwable) {
                    // A suppressed throwable still reaches TraceLogger.end below, but a rethrown
                    // one leaves run before end is called.
                    if (!ExceptionFilter.shouldSuppress(t)) throw t
                }
                TraceLogger.end("LandscapeCommentPageContainer@dfb5.onViewCreated\$1\$3\$onStateChanged\$1")
            }
            1 -> {
                TraceLogger.begin("PostModeNestHeaderComponent@e60e.runOnEnterAnimationFinished\$delayRun\$1")
                try {
                    applyPostModeHeaderLayout()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) throw t
                }
                TraceLogger.end("PostModeNestHeaderComponent@e60e.runOnEnterAnimationFinished\$delayRun\$1")
            }
            2 -> {
                TraceLogger.begin("FriendsV3FeedListAssem@36ba.tryLandingToTargetPosition\$1")
                try {
                    tryLandingToTargetPosition()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) throw t
                }
                TraceLogger.end("FriendsV3FeedListAssem@36ba.tryLandingToTargetPosition\$1")
            }
        }
    }

    /**
     * Puts taskId in front of the default Object text, for example
     * "1_Y.HeaderLayoutRunnable@1a2b", so logs show which branch the runnable holds.
     */
    override fun toString(): String = "${taskId}_${super.toString()}"

    /**
     * Lays out the header only when the fragment has a view lifecycle owner whose state is at
     * least INITIALIZED and the fragment is not detached; otherwise no view is touched.
     * targetHeight sizes the bottom view and targetOffset sizes the slides view.
     */
    fun applyPostModeHeaderLayout() {
        var component = target as PostModeNestHeaderComponent
        var f = component.headerState.fragment
        if (f != null) {
            var viewLifeCycle = f.viewLifecycleOwnerLiveData
            if (viewLifeCycle != null) {
                var lifecycleOwner = viewLifeCycle.value
                if (lifecycleOwner != null) {
                    var lifecycle = lifecycleOwner.lifecycle
                    if (lifecycle != null) {
                        var currentState = lifecycle.currentState
                        if (currentState != null) {
                            // In the Lifecycle state order, every state except DESTROYED passes
                            // this check.
                            if (currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                                var fragment = component.headerState.fragment
                                if (fragment != null) {
                                    if (!fragment.isDetached) {

                                        var bottom = component.bottomView?.layoutParams
                                        // Existing RelativeLayout params are reused so their rules
                                        // and margins stay; otherwise new params are built with
                                        // width -1 (MATCH_PARENT) and height targetHeight.
                                        var params = if (bottom is RelativeLayout.LayoutParams) bottom else RelativeLayout.LayoutParams(-1, targetHeight)
                                        // Params are reapplied only when the height changes; for
                                        // example, a current height of 300 with a targetHeight of
                                        // 300 skips setLayoutParams.
                                        if (params.height != targetHeight) {
                                            params.height = targetHeight
                                            component.bottomView?.let { ViewUtils.setLayoutParams(it, params) }
                                        }

                                        // Content margin and padding change only when
                                        // enableMusicWeaken is off, and contentPaddingHorizontal
                                        // is used for all four padding sides.
                                        if (!PhotoModeExperimentHolder.getExperimentModel().enableMusicWeaken) {
                                            var contentView = component.headerState.contentView()
                                            var px = component.contentPaddingHorizontal
                                            var contentParams = contentView?.layoutParams
                                            // bottomMargin is set only when the params support
                                            // margins; otherwise only the padding changes.
                                            if (contentParams is ViewGroup.MarginLayoutParams) {
                                                contentParams.bottomMargin = component.contentBottomMargin
                                            }
                                            contentView?.setPadding(px, px, px, px)
                                        }

                                        var aweme = component.headerState.aweme
                                        // multiImagePadding is chosen only when the photo-mode
                                        // image list has more than one entry, so 3 images give
                                        // multiImagePadding. A null aweme, null image info, null
                                        // list, or a list of 0 or 1 items gives
                                        // singleImagePadding.
                                        var bottomPadding = if (aweme != null) {
                                            var imageInfo = aweme.photoModeImageInfo
                                            var px = if (imageInfo != null) {
                                                var imageList = imageInfo.imageList
                                                if (imageList != null) {
                                                    if (imageList.size > 1) {
                                                        component.multiImagePadding
                                                    } else {
                                                        component.singleImagePadding
                                                    }
                                                } else component.singleImagePadding
                                            } else component.singleImagePadding
                                            px
                                        } else component.singleImagePadding
                                        // The left, top and right padding of the slides view are
                                        // set to 0, and only the bottom padding takes the chosen
                                        // value.
                                        component.slidesView?.setPadding(0, 0, 0, bottomPadding)

                                        var slidesParams = component.slidesView?.layoutParams
                                        // An existing FixedHeightLayoutParams is reused, otherwise
                                        // one is built from targetOffset. Either way its height is
                                        // then set to targetOffset and applied without comparing
                                        // it to the old height.
                                        var fixedParams: FrameLayout.LayoutParams = if (slidesParams is FixedHeightLayoutParams) slidesParams else FixedHeightLayoutParams(targetOffset)
                                        fixedParams.height = targetOffset
                                        component.slidesView?.let { ViewUtils.setLayoutParams(it, fixedParams) }

                                        // Pending layers are added only when the feature is
                                        // enabled and nestPanel does not exist yet.
                                        if (component.isFeatureEnabled()) {
                                            if (component.nestPanel == null) {
                                                component.addPendingLayers(null, null, null)
                                            }
                                        }
                                        // These calls come after all the layout params above have
                                        // been set: the float guide ability, if present, is told
                                        // the layout was applied, and then fullscreen mode is
                                        // switched on.
                                        component.getFloatGuideAbility()?.onHeaderLayoutApplied()
                                        component.setFullscreenMode(true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Treats targetHeight as the adapter position and targetOffset as the pixel offset, and
     * returns at once when the RecyclerView has no parent.
     */
    fun tryLandingToTargetPosition() {
        var component = target as FriendsV3FeedListAssem
        if (component.recyclerView.parent == null) {
            return
        }
        // Logs the target position, dismisses the skylight when the lazy value is non-null, and
        // then scrolls; the scroll is skipped when the layout manager is not a
        // LinearLayoutManager.
        FeedLogger.log(
            "feedList",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("tryLandingToTargetPosition, scrollToPositionWithOffset targetPosition=")
                    .append(targetHeight)
            )
        )

        (component.skylightLazy.value as FriendsV3SkylightAbility?)?.let { it.dismissSkylight() }
        (component.recyclerView.layoutManager as? LinearLayoutManager)?.let { it.scrollToPositionWithOffset(targetHeight, targetOffset) }

        var model = component.feedViewModel
        // Pushes a new state to the feed view model once the scroll has been requested.
        model.setState(AwS24S0010000_26_I1(true, 18))
    }
}
