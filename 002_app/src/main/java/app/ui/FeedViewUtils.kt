/*
 * Shared helpers for the post-mode detail page: they build the shared-element transitions, size
 * and offset its content, read photo flags and counts from an Aweme, and set up the follow button.
 * In the follow path, bindFollowButton resets the button, builds its model and lets
 * applyFollowIcon pick the icon from the current follow status. The only state kept is the lazily
 * created icon typeface service.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.findLifecycleOwner
import com.ss.android.ugc.aweme.experiment.ExploreDetailVisualWeakeningExperiment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.fullpagev3.assem.FullPageParam
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility
import online.lihon.tiktok.R

object FeedViewUtils {
    /**
     * Created on the first read of service and reused after that.
     */
    private val serviceLazy = LazyFactory.create(IconTypefaceFactory())

    val service: IconTypeface
        get() = serviceLazy.getValue()
    /**
     * Both not-yet-following states get the small plus icon, and other statuses have no entry. The
     * map is passed to the button model only when follow-button weakening is on.
     */
    val statusIcons = mapOf(
        FollowStatus2.UNFOLLOW to R.raw.icon_plus_small,
        FollowStatus2.UNFOLLOW_BUT_BE_FOLLOWED to R.raw.icon_plus_small
    )

    /**
     * Bounds, clip bounds and image matrix animate together under a 4.0 corner-radius
     * interpolator; content with less cover runs 150 ms, the rest 100 ms.
     */
    fun createBaseTransition(isLessCoverContent: Boolean): TransitionSet {
        return TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeClipBounds())
            addTransition(ChangeImageTransform())
            if (isLessCoverContent) {
                duration = 150L
            } else {
                duration = 100L
            }
            setInterpolator(CornerRadius(4.0F))
            ordering = TransitionSet.ORDERING_TOGETHER
        }
    }

    /**
     * Returns the button to its plain look: no icon and no icon click, a zero-size icon slot, 4 dp
     * between icon and text, and 12 dp start and end padding.
     */
    fun resetFollowButton(relationButton: RelationButton) {
        relationButton.setIconClickListener(null)
        relationButton.setButtonStartIcon(null)
        relationButton.setIconWidth(MathUtils.roundToInt(DimenUtils.dp(0)))
        relationButton.setIconHeight(MathUtils.roundToInt(DimenUtils.dp(0)))
        relationButton.setCompoundDrawablePadding(MathUtils.roundToInt(DimenUtils.dp(4)))
        relationButton.setPaddingRelative(
            MathUtils.roundToInt(DimenUtils.dp(12)),
            0,
            MathUtils.roundToInt(DimenUtils.dp(12)),
            0
        )
    }

    /**
     * Reads the system status_bar_height dimension; a null context, a missing resource id or a
     * NotFoundException all yield 0.
     */
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) return 0
        var statusBarHeight = 0
        val resourceId = ViewUtils.getResourceId(context.resources, "status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            try {
                statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
            } catch (e: Resources.NotFoundException) {
            }
        }
        return statusBarHeight
    }

    /**
     * Uses the gap between the top of the visible window frame and the top of the content view, so
     * a frame top of 72 px over a content top of 0 gives 72. A gap of zero or less, or no content
     * view, falls back to ScreenUtils3.getWindowOffset.
     */
    fun getContentTopOffset(activity: HostActivity): Int {
        val rect = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val visibleTop = rect.top
        val contentView = ViewUtils.findViewByWindow(window, android.R.id.content)
        if (contentView != null) {
            val contentTop = contentView.top
            val offset = visibleTop - contentTop
            if (offset == 0 || offset < 0) return ScreenUtils3.getWindowOffset(activity)
            return offset
        }
        return ScreenUtils3.getWindowOffset(activity)
    }


    fun isCommentEnabled(aweme: Aweme?): Boolean {
        // Enabled if the comment service says so or the Aweme's own isCmtSwt flag is true.
        return CommentServiceProvider.instance().isEnabled(aweme) || (aweme != null && aweme.isCmtSwt == true)
    }

    /**
     * Opaque black returns at once. Otherwise the value tested is one minus the weighted
     * brightness, so higher means darker: pure red gives 1 - 0.299 = 0.701 and counts as dark,
     * while white gives 0 and does not. Alpha is not weighed.
     */
    fun isDarkColor(color: Int): Boolean {
        if (color == 0xFF000000.toInt()) return true
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        val luminance = 1 - (0.299 * r + 0.587 * g + 0.114 * b) / 255
        return luminance >= 0.5
    }

    fun isExploreCardMode(params: PostModeDetailParams?): Boolean {
        return params?.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD
    }


    /**
     * The extra map must hold the key with a value equal to true; a present key with any other
     * value gives false.
     */
    fun hasPhotoBlurhash(aweme: Aweme): Boolean {
        return aweme.photoModeImageInfo?.postExtraMap?.containsKey("photo_blurhash") == true && aweme.photoModeImageInfo?.postExtraMap?.get("photo_blurhash") == true
    }

    fun hasPhotoProgressive(aweme: Aweme?): Boolean = aweme?.photoModeImageInfo?.postExtraMap?.containsKey("photo_progressive") == true && aweme?.photoModeImageInfo?.postExtraMap?.get("photo_progressive") == true


    fun getTransitionDuration(params: PostModeDetailParams): Long {
        // 345 ms by default, scaled through DurationUtil only for explore-card entry.
        return if (isExploreCardMode(params)) DurationUtil.scale(345L) else 345L
    }

    fun getDisplayCount(aweme: Aweme, count: Long): String {
        if (CoverVisibilityHelper.shouldHideCount(aweme)) return "0"
        return ViewPaddingUtils.formatCount(count)
    }

    /**
     * When the crash-fix config flag is set, returns a fixed 58 dp and ignores the arguments.
     * Otherwise returns the larger of desiredMinHeight and the header's height, using the measured
     * height while the header is not laid out. For example, desired 100 with a header measured at
     * 140 but laid out at 0 gives 140.
     */
    fun getMinContentHeight(desiredMinHeight: Int, context: Context?): Int {
        if (ColorConstants.getConfig().enableCrashFix) return MathUtils.roundToInt(DimenUtils.dp(58))
        val activity = context?.findActivity()
        val headerView = if (context != null && activity != null) {
            activity.findViewById<View>(R.id.usr)
        } else {
            null
        }

        val headerHeight =
            if (headerView != null) {
                if (headerView.height == 0) {
                    headerView.measuredHeight
                } else {
                    headerView.height
                }
            } else 0


        return if (headerHeight >= desiredMinHeight) headerHeight else desiredMinHeight
    }

    /**
     * Needs both a mix id and an index in the playlist info; once both exist, the answer comes
     * only from the relation-label policy for this Aweme, the page params and fragment visibility.
     */
    fun isMixPlaylistItem(aweme: Aweme?, itemParams: VideoItemParams?): Boolean {
        if (aweme == null) return false
        val playlistInfo = aweme.playlist_info
        if (playlistInfo?.mixId == null) return false
        val playlistInfo2 = aweme.playlist_info
        if (playlistInfo2?.index == null) return false
        val baseFeedPageParams: BaseFeedPageParams? = itemParams?.baseFeedPageParams
        val isVisibleForHomePage = AnalyticsService.isVisibleFor(itemParams?.fragment)
        return RelationLabelPolicy.isRelationLabelAllowed(aweme, baseFeedPageParams, isVisibleForHomePage)
    }

    /**
     * Copies the layout's current constraints, changes only the vertical offset of the R.id.r8q
     * view, and applies them back; a null layout is left alone.
     */
    fun applyConstraintOffset(constraintLayout: ConstraintLayout?, offset: Float) {
        if (constraintLayout == null) return
        val constraintSet = ConstraintSetBuilder()
        constraintSet.clone(constraintLayout)
        constraintSet.getConstraint(R.id.r8q).layout.verticalOffset = offset
        constraintSet.applyTo(constraintLayout)
    }

    fun shouldHideBottomBar(itemParams: VideoItemParams?, bottomBarPriorityAbility: BottomBarPriorityAbility?): Boolean {
        return (itemParams != null && PlayListUtils.isPlayListHidden(itemParams)) || BottomBarPriorityUtils.hasNonPoiRetagTags(bottomBarPriorityAbility)
    }

    /**
     * Same three transitions as createBaseTransition plus a DetailTransitionCallback. Here
     * isLessCoverContent goes to the callback, and the duration comes from getTransitionDuration.
     */
    fun createDetailTransition(params: PostModeDetailParams, isLessCoverContent: Boolean) : TransitionSet =
        TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeClipBounds())
            addTransition(ChangeImageTransform())
            addTransition(DetailTransitionCallback(params,isLessCoverContent))
            duration = getTransitionDuration(params)
            setInterpolator(CornerRadius(4.0F))
            ordering = TransitionSet.ORDERING_TOGETHER
        }



    /**
     * Leaves the button untouched when there is no delegate or Aweme. The button is hidden on the
     * signed-in user's own profile. For anyone else it gets a fresh model, an icon for the current
     * follow status, a data listener given the weakening flag, and a tracker carrying the search
     * and full-page params.
     */
    fun bindFollowButton(relationButton: RelationButton, user: User, delegate: PostModeDetailDelegate?) {
        val aweme = delegate?.aweme ?: return
        val postModeDetailParams = delegate.params
        val fullPageParam =
            FullPageParam(aweme, postModeDetailParams, ArrayList(),false).apply {
                setIsEnterGraphicDetail(delegate.sharedViewModel.isEnterGraphicDetail)
            }
        val aweme2 = fullPageParam.aweme ?: return
        val params = fullPageParam.postModeDetailParams ?: return
        val contentSearchParams = ServiceManager.get().getService(ISearchService::class.java).buildParams(aweme2, params.eventType)
        val searchParams = SearchParamsMerger.merge(aweme2, contentSearchParams)
        resetFollowButton(relationButton)
        val uid = user.uid
        ServiceLocator.get()

        if (TextUtils.equals(uid, ServiceLocator.instance.getAccountService().curUserId)) {
            ViewUtils.applyVisibility(relationButton, View.GONE)
        } else {
            ViewUtils.applyVisibility(relationButton, View.VISIBLE)
            val isWeakenEnabled = ExploreDetailVisualWeakeningExperiment.enableFollowButtonWeakening(params)
            val build = RelationButtonParams2(user).apply {
                // Fall back to the context's owner when the button has none
                lifecycleOwner = relationButton.findLifecycleOwner() ?: relationButton.context.resolveLifecycleOwner()
                lifecycleProvider = relationButton.context.resolveLifecycle()
                if (isWeakenEnabled) setIcons(FeedViewUtils.statusIcons)
            }.build()
            relationButton.bindModel(build)
            applyFollowIcon(relationButton, isWeakenEnabled, FollowStatus2.fromValue(user.followStatus))
            relationButton.setDataChangeListener(FollowDataListener(relationButton, isWeakenEnabled))
            relationButton.setTracker(GraphicDetailEventParams(params, aweme2, searchParams, fullPageParam))
        }
    }

    /**
     * With weakening off, the button is only reset. With it on, the two unfollow statuses get
     * variant 1, a 16 dp plus icon, 2 dp spacing and an icon click action; any other status gets
     * the reset look with variant 1 and no icon.
     */
    fun applyFollowIcon(
        relationButton: RelationButton,
        isWeakenEnabled: Boolean,
        followStatus: FollowStatus2
    ) {
        if (!isWeakenEnabled) {
            resetFollowButton(relationButton)
        } else if (followStatus == FollowStatus2.UNFOLLOW || followStatus == FollowStatus2.UNFOLLOW_BUT_BE_FOLLOWED) {
            relationButton.setButtonVariant(1)
            relationButton.setButtonStartIcon(R.raw.icon_plus_small)
            relationButton.setIconWidth(MathUtils.roundToInt(DimenUtils.dp(16)))
            relationButton.setIconHeight(MathUtils.roundToInt(DimenUtils.dp(16)))
            relationButton.setCompoundDrawablePadding(MathUtils.roundToInt(DimenUtils.dp(2)))
            relationButton.setIconClickListener(IconClickAction())
        } else {
            resetFollowButton(relationButton)
            relationButton.setButtonStartIcon(null)
            relationButton.setButtonVariant(1)
        }
    }

    private fun hasMultipleImages(aweme: Aweme?): Boolean {
        val imageCount = aweme?.photoModeImageInfo?.imageList?.size ?: 0
        return imageCount > 1
    }

    /**
     * Adds extra space under the media only when weakening is on: 24 dp for posts with more than
     * one image and 16 dp otherwise, rounded to pixels before adding. For example, a base of 500
     * px with three images at 3x density gives 500 + 72 = 572.
     */
    fun getMediaHeightOffset(aweme: Aweme?, isWeakenEnabled: Boolean, isLessCoverContent: Boolean): Float {
        val baseHeight = AspectRatioUtils.getMediaHeight(aweme, isLessCoverContent)
        return if (isWeakenEnabled) {
            val padding = if (hasMultipleImages(aweme)) 24 else 16
            baseHeight + MathUtils.roundToInt(DimenUtils.dp(padding))
        } else {
            baseHeight
        }.toFloat()
    }
}
