/*
 * Shows one user in a stacked recommendation card and switches its layout between style groups 1
 * to 4 read from app settings. The constructor inflates the layout, and every child view is looked
 * up lazily on first use. bind fills the avatar, name, bio, post count and relation label, then
 * adds either a single video cover (group 2) or a follow/message button, plus a strip of up to
 * four covers in group 4. It then resizes and re-margins views and schedules work to run after
 * layout. bind stores the user and view model that the click callbacks read later, so hide and
 * setLoading act on whatever bind set up last.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceUserCardViewModel
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.aweme.services.findSAFExpLifecycleOwner
import com.ss.android.ugc.aweme.upvote.service.IRepostListVMService
import online.lihon.tiktok.R

/**
 * 栈式卡片 User Card View
 */
class StackUserCardView(context: Context) : FrameLayout(context, null, 0) {

    // Negative mode reads the settings lazily on every access instead of caching them.
    private val settingsMode = SettingsOverride.mode

    /**
     * Holds a lazy delegate only when settingsMode is negative; otherwise it is null and the
     * getter below falls back to uiStyleCache.
     */
    private val uiStyleLazy =
        if (settingsMode < 0) lazy { AppSettings.get().stackCard.uiStyle } else null
    /**
     * Filled on the first read of uiStyleGroup when no lazy delegate exists, so later reads in
     * that mode skip the settings lookup.
     */
    private var uiStyleCache: Int? = null
    /**
     * Selects the layout variant. bind checks the values 1, 2, 3 and 4. Any other value takes
     * every else branch: post count hidden, message-style button, bottom strip hidden, 96/84 dp
     * avatar and no skeleton placeholder changes.
     */
    private val uiStyleGroup: Int
        get() {
            uiStyleLazy?.let { return it.value }
            return uiStyleCache ?: AppSettings.get().stackCard.uiStyle.also { uiStyleCache = it }
        }

    /**
     * Computed once per view from the context. It picks the smaller avatar outside group 4 and
     * fixes the middle area height at 96 dp.
     */
    private val compactAvatarLazy = lazy { CardLayoutPlan.useCompactAvatar(context) }

    /**
     * Read only by the group 4 avatar sizing in bind.
     */
    private val wideAvatarLazy = lazy { CardLayoutPlan.useWideAvatar(context) }

    companion object {
        @JvmStatic
        fun canMessage(user: User?): Boolean {
            return user?.getCanMessageFollowStatusList()?.isEmpty() == false &&
                    !ImServiceLocator.get().isDisabled
        }
    }
    /**
     * Mirrors uiStyleLazy: it holds a lazy delegate only for a negative settingsMode, and
     * storyRingCache serves the other case.
     */
    private val storyRingLazy =
        if (settingsMode < 0) lazy { AppSettings.get().stackCard.storyAvatar } else null
    private var storyRingCache: Boolean? = null
    /**
     * Gates the avatar frame binding in bind and the deferred rebinding in its post-layout block.
     */
    private val enableStoryRing: Boolean
        get() {
            storyRingLazy?.let { return it.value }
            return storyRingCache ?: AppSettings.get().stackCard.storyAvatar.also { storyRingCache = it }
        }

    /**
     * Each lookup runs on first access, after init has inflated the layout into this view, so
     * these lazies must not be read before init completes.
     */
    private val avatarViewLazy = lazy { findViewById<AvatarView>(R.id.b6) }
    /**
     * Reading this lazy also forces the avatarView lookup, because the entry wraps that view.
     */
    private val socPubAvatarEntryLazy = lazy<AvatarEntry?> { AvatarEntry(avatarView) }

    private val socPubAvatarFrameLazy = lazy { findViewById<AvatarFrameLayout>(R.id.b7) }
    private val nickNameViewLazy = lazy { findViewById<TuxTextView>(R.id.dkc) }

    private val nickNameSkeletonLazy = lazy { findViewById<CustomView>(R.id.ajf) }

    private val bioViewLazy = lazy { findViewById<TuxTextView>(R.id.dkj) }
    private val bioViewSkeletonLazy = lazy { findViewById<CustomView>(R.id.ajn) }

    private val postCntViewLazy = lazy { findViewById<TuxTextView>(R.id.e2n) }

    private val postCntSkeletonLazy = lazy { findViewById<CustomView>(R.id.awk) }

    private val relationLabelLazy = lazy { findViewById<RelationLabelTextView>(R.id.dx0) }
    private val relationLabelSkeletonLazy = lazy { findViewById<CustomView>(R.id.dx1) }

    private val relationButtonLazy = lazy { findViewById<RelationButton>(R.id.e9d) }

    private val videoCoverLazy = lazy { findViewById<FeedVideoCoverView>(R.id.fmm) }
    private val videoCoverSkeletonLazy = lazy { findViewById<SkeletonView>(R.id.fmn) }

    private val bottomVideoAreaLazy = lazy { findViewById<UserCardHolder>(R.id.b4) }
    private val bottomVideoSkeletonLazy = lazy { findViewById<SkeletonView>(R.id.b5) }

    /**
     * Set by bind; the follow tracker and the video click callbacks pass it along, so they report
     * whichever user was bound last.
     */
    var currentUser: AwemeRef? = null
        private set

    private val rootViewLazy = lazy { findViewById<TuxSkeletonLayout>(R.id.fy2) }

    private val middleAreaLazy = lazy { findViewById<LinearLayout>(R.id.ank) }
    private val infoAreaLazy = lazy { findViewById<LinearLayout>(R.id.ajk) }

    private val avatarView: AvatarView by avatarViewLazy
    private val socPubAvatarEntry: AvatarEntry? by socPubAvatarEntryLazy
    val socPubAvatarFrameLayout: AvatarFrameLayout by socPubAvatarFrameLazy
    private val nickNameView: TuxTextView by nickNameViewLazy
    private val nickNameSkeleton: CustomView by nickNameSkeletonLazy
    private val bioView: TuxTextView by bioViewLazy
    private val bioViewSkeleton: CustomView by bioViewSkeletonLazy
    private val postCntView: TuxTextView by postCntViewLazy
    private val postCntSkeleton: CustomView by postCntSkeletonLazy
    private val relationLabel: RelationLabelTextView by relationLabelLazy
    private val relationLabelSkeleton: CustomView by relationLabelSkeletonLazy
    private val relationButton: RelationButton by relationButtonLazy
    val videoCover: FeedVideoCoverView by videoCoverLazy
    private val videoCoverSkeleton: SkeletonView by videoCoverSkeletonLazy
    private val bottomVideoArea: UserCardHolder by bottomVideoAreaLazy
    private val bottomVideoSkeleton: SkeletonView by bottomVideoSkeletonLazy
    private val rootLayout: TuxSkeletonLayout by rootViewLazy
    private val middleArea: LinearLayout by middleAreaLazy
    private val infoArea: LinearLayout by infoAreaLazy

    /**
     * Set by bind; the callbacks use safe calls, so a null model makes clicks report nothing.
     */
    private var currentModel: PerformanceUserCardViewModel? = null

    /**
     * Attaches the inflated layout to this FrameLayout; every findViewById lazy above depends on
     * it.
     */
    init {
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.e09, this, true)
    }

    /**
     * Called from bind for every style group except 2. It builds button parameters for the current
     * style, shows the button and attaches a click tracker.
     */
    private fun setupRelationButton(user: AwemeRef) {
        GestureViewTags.setGestureTag(relationButton, UserProfileStyle.gestureCardStyle.value)

        // Group 1 gets a plain single-line text button. Other groups get a compact message-style
        // button whose labels depend on the follow status and on canMessage.
        val params: RelationButtonParams = if (uiStyleGroup == 1) {
            RelationButtonParams.Builder(user).apply {
                fragment = FragmentLookup.find(this@StackUserCardView)
                showIcon = false
                showText = true
                scene = ShopRelationType.CUSTOM_FEED_STACK_CARD
                singleLine = true
            }.build()
        } else {
            RelationButtonParams.Builder(user).apply {
                fragment = FragmentLookup.find(this@StackUserCardView)
                showIcon = false
                showText = true
                style = ButtonStyle.MESSAGE
                // canMessage is evaluated at bind time, so the message option and the FOLLOWED /
                // FOLLOW_MUTUAL labels only change on the next bind.
                showMessageButton = canMessage(user)
                compact = true
                statusLabels.putAll(
                    mapOf(
                        FollowStatus.UNFOLLOW to ButtonLabel(ResUtils.getString(R.string.kas), null),
                        FollowStatus.UNFOLLOW_BUT_BE_FOLLOWED to ButtonLabel(ResUtils.getString(R.string.kas), null),
                        FollowStatus.FOLLOWED to ButtonLabel(
                            if (canMessage(user)) ResUtils.getString(2131838273) else ResUtils.getString(R.string.kda),
                            null
                        ),
                        FollowStatus.FOLLOW_MUTUAL to ButtonLabel(
                            if (canMessage(user)) ResUtils.getString(2131838273) else ResUtils.getString(R.string.kda),
                            null
                        )
                    )
                )
                singleLine = true
            }.build()
        }

        relationButton.setFollowClickListener { _ -> }
        ViewUtils.setVisibility(relationButton, VISIBLE)
        relationButton.bindModel(params)
        // Reports a follow click with the bound user's first own post, which may be null, using
        // the fixed strings "feed_card" and "unfollow".
        relationButton.setTracker {
            currentModel?.soundBite?.onClickFollow(
                currentUser?.matchedFriendStruct?.awemeList?.firstOrNull(),
                currentUser, "feed_card", "unfollow", null
            )
        }
    }

    /**
     * Used only by bind for style group 2. It first hides the cover, so when the user has neither
     * posts nor reposts the early return leaves it GONE.
     */
    private fun setupSingleVideoCover(user: AwemeRef) {
        // The old visibility is captured before assignment so the animator receives both the
        // previous and the new state.
        val hiddenVisibility = videoCover.visibility
        videoCover.visibility = GONE
        VisibilityAnimator.onVisibilityChanged(hiddenVisibility, GONE, videoCover)

        // Prefers the first own post and falls back to the first repost.
        val feed = user.matchedFriendStruct?.awemeList?.firstOrNull()
            ?: user.matchedFriendStruct?.repostAwemeList?.firstOrNull()
            ?: return
        // Rounds the cover and its skeleton with the same 8 dp radius so the two line up while
        // loading.
        val offset = DpConverter.toDimen(8)
        ViewOutlineUtils.setRoundedOutline(videoCover, offset, null, null, null, null)
        ViewOutlineUtils.setRoundedOutline(videoCoverSkeleton, offset, null, null, null, null)

        // Looks in the view tree first, then in the context. A null owner skips the tracking block
        // below but still binds the cover.
        val lifecycleOwner: LifecycleOwner? = findSAFExpLifecycleOwner(this, null)
            ?: ContextOwners.find(context)

        ViewAlphaUtils.resetAlpha(videoCover, null)
        val shownVisibility = videoCover.visibility
        videoCover.visibility = VISIBLE
        VisibilityAnimator.onVisibilityChanged(shownVisibility, VISIBLE, videoCover)
        videoCover.showLoading()

        // Without own posts the card falls back to the user's reposts.
        val isRepost = user.matchedFriendStruct?.awemeList.isNullOrEmpty()
        // With own posts, a first post that is itself a repost shows a hint; otherwise the cover
        // shows postCount. For example, 3 own posts with a normal first post show postCount. With
        // no own posts, the fallback repost is shown in the empty state.
        if (!isRepost) {
            if (CardActionHelper.isRepost(feed)) {
                videoCover.showAwemeHint()
            } else {
                videoCover.showPostCount(user.postCount)
            }
        } else {
            videoCover.showEmpty()
        }

        // Repost cards notify the repost service with the "big_card" source. Cards with own posts
        // are tracked as the big-card recommendation scene instead.
        if (lifecycleOwner != null) {
            if (isRepost) {
                pluggableSpi(IRepostListVMService::class.java)?.notifyRepost(lifecycleOwner, user, "big_card", user.uid, null)
            } else {
                ExperimentTracker.track(lifecycleOwner, user, RecUserScene.FEED_REC_USER_BIG_CARD)
            }
        }
        // The click handler reports the feed captured above, not the aweme passed to the callback,
        // together with the card's position from indexOf(currentUser).
        videoCover.bind(feed, object : FeedVideoCoverView.Callback {
            override fun onClick(view: View, aweme: Aweme, isPost: Boolean) {
                currentModel?.soundBite?.onClickVideo(isPost, indexOf(currentUser), feed)
            }

            override fun onLongClick(
                view: View,
                aweme: Aweme
            ) {
            }

            override fun onBind(view: View?, aweme: Aweme?) {
            }
        })
    }

    /**
     * Main entry point. It must run before hide or setLoading so the style-specific views are set
     * up. Every call rebinds all fields and rebuilds the bottom strip.
     */
    fun bind(user: AwemeRef, viewModel: PerformanceUserCardViewModel?) {
        currentModel = viewModel
        currentUser = user

        // Clears any leftover foreground and makes the avatar visible before the new image
        // request.
        avatarView.foreground = null
        val avatarVisibility = avatarView.visibility
        avatarView.visibility = VISIBLE
        VisibilityAnimator.onVisibilityChanged(avatarVisibility, VISIBLE, avatarView)

        // The frame mode is reset to DEFAULT, then bindUser may change it. authorHandledMap
        // records true when a frame remains and false when the mode became NONE, keyed by uid. The
        // post-layout block reads this map to decide whether to bind again.
        if (enableStoryRing) {
            socPubAvatarFrameLayout.mode = AvatarFrameMode.DEFAULT
            socPubAvatarEntry?.bindUser(user)
            if (socPubAvatarFrameLayout.mode != AvatarFrameMode.NONE) {
                user.uid?.let { viewModel?.authorHandledMap?.put(it, true) }
                socPubAvatarEntry?.setFrameMode(socPubAvatarFrameLayout.mode)
            } else {
                user.uid?.let { viewModel?.authorHandledMap?.put(it, false) }
            }
        }

        // Uses the largest avatar URL available: 300, then medium, then 168. If all three are
        // null, null is passed to the converter.
        val avatarModel: UrlModel? = user.avatar300 ?: user.avatarMedium ?: user.avatar168
        // The request is configured in the following lines and handed off at submitImageRequest.
        val request = ImageLoader.load(ImageModelConverter.convert(avatarModel, true))
        request.into(avatarView)
        // The placeholder color comes from a theme attribute; if it does not resolve, the
        // placeholder is null.
        val placeholderColor = ThemeAttrs.resolveColor(R.attr.a0q, context)
        request.placeholder(placeholderColor?.let { ColorDrawable(it) })
        request.error(R.drawable.bi0)
        request.scaleType = ImageScaleType.SMALL
        ViewUtils.submitImageRequest(request)

        with(nickNameView) {
            ViewUtils.setTextViewVisibility(this, VISIBLE)
            text = user.nickname
        }

        with(bioView) {
            ViewUtils.setTextViewVisibility(this, VISIBLE)
            val signature = user.signature
            // Shows the signature, or the uniqueId when the signature is null or has no text.
            text = if (!StringUtils.hasText(signature) || signature == null) user.uniqueId else signature
        }

        // Post count appears only in groups 1 and 3. For example, newPostCount 3 selects the first
        // plural string with 3. newPostCount 0 and postCount 12 select the second plural string
        // with 12.
        if (uiStyleGroup == 1 || uiStyleGroup == 3) {
            with(postCntView) {
                ViewUtils.setTextViewVisibility(this, VISIBLE)
                val res = this@StackUserCardView.context.resources
                text = if (user.newPostCount > 0)
                    res.getQuantityString(2131755130, user.newPostCount, user.newPostCount)
                else
                    res.getQuantityString(2131755131, user.postCount, user.postCount)
            }
        } else {
            // Other groups hide both the text and its skeleton so neither takes up space.
            ViewUtils.setTextViewVisibility(postCntView, GONE)
            val skeletonVisibility = postCntSkeleton.visibility
            postCntSkeleton.visibility = GONE
            VisibilityAnimator.onVisibilityChanged(skeletonVisibility, GONE, postCntSkeleton)
        }

        ViewUtils.setVisibilityCompat(relationLabel, VISIBLE)
        // The label style preset depends on whether the ring feature is on.
        val scene = if (RingStatusSets.isFeatureOn())
            AvatarStylePresets.SEPARATE_SHADOW_ALT
        else
            AvatarStylePresets.SEPARATE_SHADOW_STYLE
        RelationLabelTextView.bind(relationLabel, user.matchedFriendStruct, scene)

        // Every bound user with a uid is marked true in authorFollowMap, whatever its follow
        // status.
        user.uid?.let { viewModel?.authorFollowMap?.put(it, true) }

        // Group 2 replaces the follow button with the single video cover; hide and setLoading make
        // the same split.
        if (uiStyleGroup == 2) {
            setupSingleVideoCover(user)
        } else {
            setupRelationButton(user)
        }

        // Group 4 builds a bottom strip of up to four covers.
        if (uiStyleGroup == 4) {
            ViewUtils.setVisibilityRaw(bottomVideoSkeleton, VISIBLE)
            ViewOutlineUtils.setRoundedOutline(bottomVideoSkeleton, DpConverter.toDimen(10), null, null, null, null)

            val areaVisibility = bottomVideoArea.visibility
            bottomVideoArea.visibility = VISIBLE
            VisibilityAnimator.onVisibilityChanged(areaVisibility, VISIBLE, bottomVideoArea)
            val awemeList = user.matchedFriendStruct?.awemeList ?: emptyList()
            val repostAwemeList = user.matchedFriendStruct?.repostAwemeList ?: emptyList()

            // Starts with no items. If the user has neither posts nor reposts, items stay empty
            // and no cover view is added below.
            val entity = CardItemHolder(user, arrayListOf())

            // Up to four covers: own posts first, filled up with reposts.
            if (awemeList.isNotEmpty() || repostAwemeList.isNotEmpty()) {
                val items = ArrayList<Aweme>()

                // Examples: 0 own posts and 6 reposts give 4 reposts. 5 own posts give the first
                // 4. 2 own posts and 5 reposts give those 2 plus 2 reposts, with awemeCount 2 and
                // repostCount 2.
                if (awemeList.isEmpty()) {
                    val list = repostAwemeList.take(4)
                    items.addAll(list)
                    entity.repostCount = list.size
                    entity.awemeCount = 0
                } else if (awemeList.size >= 4) {
                    val list = awemeList.take(4)
                    items.addAll(list)
                    entity.awemeCount = list.size
                    entity.repostCount = 0
                } else {
                    val awemeCount = awemeList.size
                    val repostList = repostAwemeList.take(4 - awemeCount)
                    items.addAll(awemeList)
                    items.addAll(repostList)
                    entity.awemeCount = awemeCount
                    entity.repostCount = repostList.size
                }
                entity.items = items
            }

            // The removal point is recorded before the children are cleared. Fresh cover views are
            // then created on each bind, one per item.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(bottomVideoArea, null)
            bottomVideoArea.removeAllViews()

            repeat(minOf(4, entity.items.size)) {
                bottomVideoArea.addView(FeedVideoCoverView(bottomVideoArea.context))
            }

            bottomVideoArea.viewModel = viewModel

            val bottomOwner: LifecycleOwner? = findSAFExpLifecycleOwner(bottomVideoArea, null)
                ?: ContextOwners.find(bottomVideoArea.context)
            // Without a lifecycle owner, both tracking calls are skipped. The repost notification
            // fires only when reposts filled part of the strip.
            bottomOwner?.let { it ->
                ExperimentTracker.track(it, entity.user, RecUserScene.FEED_REC_USER_BIG_CARD)

                if (entity.repostCount > 0) {
                    pluggableSpi(IRepostListVMService::class.java)?.notifyRepost(
                        it, entity.user,
                        "big_card",
                        entity.user.uid,
                        null
                    )
                }
            }

            // Equals the number of children added above, so getChildAt(i) finds a cover for each
            // index.
            val actualCount = minOf(4, entity.items.size)

            // A single cover gets all four corner flags. With several covers, the first gets the
            // first and third flags, the last gets the second and fourth, and middle covers get no
            // setCorners call.
            repeat(actualCount) { i ->
                (bottomVideoArea.getChildAt(i) as? FeedVideoCoverView)?.let { view ->
                    if (actualCount == 1) {
                        view.setCorners(true, true, true, true, DimenUtils.dp2px(DpConverter.toDimen(0.5)), 16)
                    } else {
                        if (i == 0) {
                            view.setCorners(true, false, true, false, DimenUtils.dp2px(DpConverter.toDimen(0.5)), 26)
                        } else if (i == actualCount - 1) {
                            view.setCorners(false, true, false, true, DimenUtils.dp2px(DpConverter.toDimen(0.5)), 21)
                        }
                    }

                    // Each callback captures its own slot's item and reports that item on click.
                    entity.items.getOrNull(i)?.let { item ->
                        view.bind(item, object : FeedVideoCoverView.Callback {
                            override fun onBind(
                                view: View?,
                                aweme: Aweme?
                            ) {
                            }

                            override fun onClick(
                                view: View,
                                aweme: Aweme,
                                isPost: Boolean
                            ) {
                                currentModel?.soundBite?.onClickVideo(isPost, indexOf(currentUser), item)
                            }

                            override fun onLongClick(
                                view: View,
                                aweme: Aweme
                            ) {
                            }
                        })
                    }
                }
            }
        } else {
            // Outside group 4, the strip and its skeleton are both removed from the layout.
            val areaVisibility = bottomVideoArea.visibility
            bottomVideoArea.visibility = GONE
            VisibilityAnimator.onVisibilityChanged(areaVisibility, GONE, bottomVideoArea)
            ViewUtils.setVisibilityRaw(bottomVideoSkeleton, GONE)
        }

        // Group 1 uses a 40x32 dp button and other groups use 80x28 dp. Group 2 sizes the button
        // too, even though it skips setupRelationButton.
        if (uiStyleGroup == 1) {
            LayoutParamsUtils.setSize(
                relationButton,
                DimenUtils.dp2px(DpConverter.toDimen(40)),
                DimenUtils.dp2px(DpConverter.toDimen(32))
            )
        } else {
            LayoutParamsUtils.setSize(
                relationButton,
                DimenUtils.dp2px(DpConverter.toDimen(80)),
                DimenUtils.dp2px(DpConverter.toDimen(28))
            )
        }

        // Group 4 frames are 84 dp (72 when wide); other groups use 96 dp (84 when compact). With
        // frame mode NONE the avatar fills the frame; otherwise it is 12 dp smaller. For example,
        // group 4 with wide false and a frame shown gives an 84 dp frame and a 72 dp avatar.
        if (uiStyleGroup == 4) {
            val size = DimenUtils.dp2px(DpConverter.toDimen(if (wideAvatarLazy.value) 72 else 84))
            LayoutParamsUtils.setSize(socPubAvatarFrameLayout, size, size)
            if (socPubAvatarFrameLayout.mode == AvatarFrameMode.NONE) {
                avatarView.setAvatarSize(size)
                socPubAvatarFrameLayout.setRingStrokeWidthByAvatarSize(size)
            } else {
                val avatarSize = DimenUtils.dp2px(DpConverter.toDimen(if (wideAvatarLazy.value) 60 else 72))
                avatarView.setAvatarSize(avatarSize)
                socPubAvatarFrameLayout.setRingStrokeWidthByAvatarSize(avatarSize)
            }
        } else {
            val size = DimenUtils.dp2px(DpConverter.toDimen(if (compactAvatarLazy.value) 84 else 96))
            LayoutParamsUtils.setSize(socPubAvatarFrameLayout, size, size)
            if (socPubAvatarFrameLayout.mode == AvatarFrameMode.NONE) {
                avatarView.setAvatarSize(size)
                socPubAvatarFrameLayout.setRingStrokeWidthByAvatarSize(size)
            } else {
                val avatarSize = DimenUtils.dp2px(DpConverter.toDimen(if (compactAvatarLazy.value) 72 else 84))
                avatarView.setAvatarSize(avatarSize)
                socPubAvatarFrameLayout.setRingStrokeWidthByAvatarSize(avatarSize)
            }
        }

        // Only the compact case sets this height; otherwise the middle area keeps its current
        // height.
        if (compactAvatarLazy.value) {
            LayoutParamsUtils.setSize(middleArea, null, DimenUtils.dp2px(DpConverter.toDimen(96)))
        }
        (middleArea.layoutParams as? MarginLayoutParams)?.let { lp ->
            if (uiStyleGroup == 4) {
                // Group 4 uses 12 dp side margins and other groups 14 dp. The info area and text
                // margins below are adjusted only when the middle area's params are
                // MarginLayoutParams.
                lp.setMarginStart(DimenUtils.dp2px(DpConverter.toDimen(12)))
                lp.setMarginEnd(DimenUtils.dp2px(DpConverter.toDimen(12)))
            } else {
                lp.setMarginStart(DimenUtils.dp2px(DpConverter.toDimen(14)))
                lp.setMarginEnd(DimenUtils.dp2px(DpConverter.toDimen(14)))
            }
            ViewUtils.setLayoutParams(middleArea, lp)

            (infoArea.layoutParams as? MarginLayoutParams)?.let { infoLp ->
                if (uiStyleGroup == 4) {
                    // Group 4 gets 12 dp info-area margins and other groups 16 dp.
                    infoLp.leftMargin = DimenUtils.dp2px(DpConverter.toDimen(12))
                    infoLp.topMargin = DimenUtils.dp2px(DpConverter.toDimen(12))
                    infoLp.bottomMargin = DimenUtils.dp2px(DpConverter.toDimen(12))
                } else {
                    infoLp.leftMargin = DimenUtils.dp2px(DpConverter.toDimen(16))
                    infoLp.topMargin = DimenUtils.dp2px(DpConverter.toDimen(16))
                    infoLp.bottomMargin = DimenUtils.dp2px(DpConverter.toDimen(16))
                }
                ViewUtils.setLayoutParams(infoArea, infoLp)
                (nickNameView.layoutParams as? MarginLayoutParams)?.let { nicknameMargin ->

                    (bioView.layoutParams as? MarginLayoutParams)?.let { bioMargin ->
                        when (uiStyleGroup) {
                            // Group 2 uses 5/3 dp bottom margins for the nickname and bio, group 1
                            // uses 4/4 dp, and all other groups use 4/3 dp.
                            2 -> {
                                nicknameMargin.bottomMargin = DimenUtils.dp2px(DpConverter.toDimen(5))
                                bioMargin.bottomMargin = DimenUtils.dp2px(DpConverter.toDimen(3))
                            }
                            1 -> {
                                nicknameMargin.bottomMargin = DimenUtils.dp2px(DpConverter.toDimen(4))
                                bioMargin.bottomMargin = DimenUtils.dp2px(DpConverter.toDimen(4))
                            }
                            else -> {
                                nicknameMargin.bottomMargin = DimenUtils.dp2px(DpConverter.toDimen(4))
                                bioMargin.bottomMargin = DimenUtils.dp2px(DpConverter.toDimen(3))
                            }
                        }

                        ViewUtils.updateLayoutParams(nickNameView, nicknameMargin)
                        ViewUtils.updateLayoutParams(bioView, bioMargin)
                    }
                }
            }
        }

        // Group 2 allows a two-line bio; every other group shows one line.
        bioView.maxLines = if (uiStyleGroup == 2) 2 else 1

        // Placeholder widths are percentage strings. The post count skeleton is sized only in
        // groups 1 and 3, where the count is shown. Values outside 1 to 4 leave every placeholder
        // unchanged.
        when (uiStyleGroup) {
            2 -> {
                nickNameSkeleton.setPlaceholderConfig(PlaceholderConfig.Builder("78%").build())
                bioViewSkeleton.setPlaceholderConfig(PlaceholderConfig.Builder("100%").build())
                relationLabelSkeleton.setPlaceholderConfig(PlaceholderConfig.Builder("100%").build())
            }
            1, 3 -> {
                nickNameSkeleton.setPlaceholderConfig(PlaceholderConfig.Builder("50%").build())
                bioViewSkeleton.setPlaceholderConfig(PlaceholderConfig.Builder("100%").build())
                postCntSkeleton.setPlaceholderConfig(PlaceholderConfig.Builder("70%").build())
                relationLabelSkeleton.setPlaceholderConfig(PlaceholderConfig.Builder("100%").build())
            }
            4 -> {
                nickNameSkeleton.setPlaceholderConfig(PlaceholderConfig.Builder("46%").build())
                bioViewSkeleton.setPlaceholderConfig(PlaceholderConfig.Builder("100%").build())
                relationLabelSkeleton.setPlaceholderConfig(PlaceholderConfig.Builder("100%").build())
            }
        }

        // Runs once the card has been laid out, so width and height are real. The pivot is set to
        // the center of the info area.
        ViewUtils.runWhenLaidOut(this) {
            infoArea.pivotX = infoArea.width / 2.0f
            infoArea.pivotY = infoArea.height / 2.0f
            infoArea.awaitPreDrawOnce {
                // Expands the avatar's touch area by 8 and 6 units converted with dp2px; the call
                // waits for the next pre-draw.
                localTouchBounds(avatarView, DimenUtils.dp2px(8.0), DimenUtils.dp2px(6.0))
            }

            // Group 2 has no follow button, so its touch area is left alone.
            if (uiStyleGroup != 2) {
                relationButton.awaitPreDrawOnce {
                    localTouchBounds(relationButton, DimenUtils.dp2px(8.0), DimenUtils.dp2px(6.0))
                }
            }

            // If relationFacade has no entry for the view model's user uid, the bound user's
            // follow status is published.
            val model = viewModel
            model?.user?.uid?.let {
                if (model.relationFacade.get(it, null) != null) {
                    return@let
                } else {
                    model.relationFacade.publish(user.uid, user.followStatus)
                    return@let
                }
            }

            // The avatar is bound again only when the story ring is enabled and authorHandledMap
            // has no entry. That happens when the uid, the view model or the map was null during
            // bind.
            if (!enableStoryRing) return@runWhenLaidOut

            val handled = if (user.uid != null) {
                viewModel?.authorHandledMap?.get(user.uid)
            } else {
                null
            }

            if (handled != null) return@runWhenLaidOut

            socPubAvatarEntry?.bindUser(user)
        }
    }

    /**
     * Uses INVISIBLE so the card keeps its size. Only the group 2 cover or the group 4 strip
     * changes; other groups are unaffected.
     */
    fun hide() {
        when (uiStyleGroup) {
            2 -> {
                val coverVisibility = videoCover.visibility
                videoCover.visibility = INVISIBLE
                VisibilityAnimator.onVisibilityChanged(coverVisibility, INVISIBLE, videoCover)
            }
            4 -> {
                val areaVisibility = bottomVideoArea.visibility
                bottomVideoArea.visibility = INVISIBLE
                VisibilityAnimator.onVisibilityChanged(areaVisibility, INVISIBLE, bottomVideoArea)
            }
        }

        ViewUtils.runWhenLaidOut(this) { }
    }

    /**
     * Delegates the skeleton state to the root layout. Outside group 2, loading hides the follow
     * button. Passing false does not show it again; the next bind does, through
     * setupRelationButton.
     */
    fun setLoading(loading: Boolean) {
        rootLayout.setLoading(loading)
        if (uiStyleGroup != 2 && loading) {
            ViewUtils.setVisibility(relationButton, GONE)
        }
    }
}
