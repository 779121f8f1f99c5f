/*
 * Builds and binds one row of a school-friends list: an avatar, a text column (name, then either a
 * relation label or a signature, then a graduate year), a follow or message button, and an
 * optional strip of up to four video cover cards below. onCreateItemView creates the views once,
 * wires their ConstraintLayout constraints by generated ids and keeps references in fields.
 * onBindItemView is then called for each data item: it rebuilds the cover strip, chooses which
 * label to show, rewires the constraints that depend on that choice, configures the relation
 * button and sends a show event. The view ids and pixel sizes come from memoized getters, so both
 * methods see the same values.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.aweme.relation.usercard.spi.IPostListVMService
import com.ss.android.ugc.aweme.upvote.service.IRepostListVMService
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility
import common.AbilityLocator
import common.AbilityScopeFinder
import app.ui.ActionType9
import common.AttrResolver
import app.ui.AuthorUtils
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigWrapper
import common.AvatarStyle
import app.ui.AvatarStylePresets
import app.ui.ButtonLabel
import app.ui.ButtonStyle2
import app.ui.ChatSourceProvider
import common.ConstraintLayoutParams
import app.ui.CoverPosition
import app.ui.DimenUtils
import app.ui.DpConverter
import common.EmptyCoverAction
import common.EnterFrom
import app.ui.EnterFrom2
import app.ui.EnterFromReporter
import app.ui.EnterPage
import app.ui.EventTracker2
import app.ui.ExperimentKey
import common.FollowStatus2
import app.ui.IMServiceProvider
import app.ui.ImageLoadCallback3
import common.ImageLoader
import app.ui.ImageScaleType
import common.LazyFactory
import common.LazyInitConfig
import common.LazyValue
import app.ui.ListUtils3
import common.MapUtils
import common.MapUtils2
import app.ui.ParamBuilder
import app.ui.RecUserRedesignState
import app.ui.RedesignCardView
import app.ui.RedesignCoverListener
import app.ui.RedesignVideoCoverLoadCallback
import app.ui.RelationButtonParams2
import app.ui.RtlUtils
import app.ui.SchoolTabName
import app.ui.SchoolUserCellData
import app.ui.SchoolUserClickListener
import app.ui.StringResolver3
import app.ui.StringUtils3
import app.ui.UrlModelConverter
import app.ui.ViewGroupChildren
import common.ViewLifecycleUtils
import common.ViewPropertyUtils
import common.ViewUtils
import app.ui.VisibilityAnimator
import kotlin.math.min
import online.lihon.tiktok.R

/**
 * PowerCell subclass; the framework calls onCreateItemView before any onBindItemView, and the bind
 * step relies on the view fields set during creation.
 */
class SchoolUserItemCell : PowerCell<SchoolUserCellData>() {

    /**
     * Memo fields used when lazyMode is not negative: each getter below stores its first computed
     * value here and returns it afterward, so ids and margins stay the same across create and bind
     * calls.
     */
    var cachedStartMargin: Int? = null
    var cachedTimeLabelId: Int? = null
    var cachedEndMargin: Int? = null
    var cachedPaddingBottom: Int? = null
    var cachedAvatarStartMargin: Int? = null
    var cachedSignatureViewId: Int? = null
    var cachedPaddingTop: Int? = null
    /**
     * Stays null if the ability lookup finds nothing, in which case the containerAbility getter
     * repeats the lookup on every read.
     */
    var cachedContainerAbility: ContainerAbility? = null
    var cachedRelationLabelViewId: Int? = null
    var cachedCoverTopMargin: Int? = null
    var cachedButtonViewId: Int? = null
    var cachedLayoutViewId: Int? = null
    var cachedCoverStartMargin: Int? = null
    var cachedLabelTopMargin: Int? = null

    /**
     * View references filled by onCreateItemView and read by onBindItemView; they are null until
     * the item view has been created.
     */
    var nameView: TuxTextView? = null
    var relationLabelView: RelationLabelTextView? = null
    var signatureView: TuxTextView? = null
    var graduateYearView: TuxTextView? = null
    var followButton: RelationButton? = null
    var avatarView: AvatarComponentView? = null
    /**
     * Holds the cover cards; onBindItemView clears and refills it on each bind.
     */
    var videoCoverLayout: RedesignCoverListener? = null
    /**
     * Middle column that holds the name, relation label, signature and graduate year views; the
     * avatar and button are constrained against its id.
     */
    var contentLayout: ConstraintLayout? = null

    // Negative: the values below come from the lazy delegates, otherwise from the cached fields.
    val lazyMode: Int = LazyInitConfig.mode

    /**
     * Each delegate exists only when lazyMode is negative; otherwise it is null and the matching
     * getter uses the cached field instead, so the !! in the getters is reached only in negative
     * mode.
     */
    val relationLabelViewIdLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { View.generateViewId() } else null
    val signatureViewIdLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { View.generateViewId() } else null
    val timeLabelIdLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { View.generateViewId() } else null
    val buttonViewIdLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { View.generateViewId() } else null
    val layoutViewIdLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { View.generateViewId() } else null
    /**
     * The dp values here match the non-negative branch of each getter: avatar start 10, text
     * column start 6, end 12, cover start 16, cover top 6, label top 3, container top and bottom
     * padding 18.
     */
    val avatarStartMarginLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { DimenUtils.roundToInt(DpConverter.dpToPx(10)) } else null
    val startMarginLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { DimenUtils.roundToInt(DpConverter.dpToPx(6)) } else null
    val endMarginLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { DimenUtils.roundToInt(DpConverter.dpToPx(12)) } else null
    val coverStartMarginLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { DimenUtils.roundToInt(DpConverter.dpToPx(16)) } else null
    val coverTopMarginLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { DimenUtils.roundToInt(DpConverter.dpToPx(6)) } else null
    val labelTopMarginLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { DimenUtils.roundToInt(DpConverter.dpToPx(3)) } else null
    val paddingTopLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { DimenUtils.roundToInt(DpConverter.dpToPx(18)) } else null
    val paddingBottomLazy: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { DimenUtils.roundToInt(DpConverter.dpToPx(18)) } else null
    /**
     * Looks up ContainerAbility from the ability scope found for itemView; the lambda reads
     * itemView, so it has to run after the item view exists, which the first read in
     * onBindItemView satisfies.
     */
    val containerAbilityLazy: LazyValue<ContainerAbility?>? =
        if (lazyMode < 0) {
            LazyFactory.create {
                AbilityLocator.find(AbilityScopeFinder.find(itemView, null), ContainerAbility::class.java, null)
            }
        } else {
            null
        }

    /**
     * Builds the whole row as a ConstraintLayout, named frameLayout here: the avatar sits at the
     * start, the content column sits between the avatar and the button, and the cover strip spans
     * the full width below the avatar.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val frameLayout = ConstraintLayout(parent.context)

        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Applies the 18dp top and bottom container padding and passes the 16dp cover start margin
        // as the third value.
        RtlUtils.updatePaddingRelative(
            frameLayout,
            0,
            containerPaddingTop,
            coverStartMargin,
            containerPaddingBottom,
        )
        ViewUtils.applyLayoutParams(frameLayout, layoutParams)
        ViewPropertyUtils.apply(frameLayout, 0F)

        // These three ids are used only inside this method; the ids that onBindItemView also needs
        // come from the memoized getters.
        val avatarId = View.generateViewId()
        val nameId = View.generateViewId()
        val videoCoverLayoutId = View.generateViewId()

        // The content column has width 0 (match constraints) between the avatar end and the button
        // start and is centered vertically on the avatar through its top and bottom constraints;
        // the avatar and the button reference its id in turn.
        with(ConstraintLayout(parent.context)) {
            id = layoutViewId

            contentLayout = this

            ConstraintLayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                startToEnd = avatarId
                endToStart = buttonViewId

                topToTop = avatarId
                bottomToBottom = avatarId

                marginStart = startMargin
                marginEnd = endMargin
            }.also { frameLayout.addView(this, it) }
        }

        // The avatar starts at the parent's start and is centered vertically in the parent;
        // onBindItemView may later replace its bottom constraint so that it sits above the cover
        // strip.
        with(
            AvatarComponentView(parent.context)
        ) {
            this.id = avatarId
            ConstraintLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                endToStart = layoutViewId

                marginStart = avatarStartMargin
            }.also { frameLayout.addView(this, it) }

            // Points the avatar style's parentView at the row container, updates the config with
            // the school-friends chat source, then applies the config back to the view.
            val avatarConfig = this.config
            val applyAvatarStyle: (AvatarStyle) -> Unit = { style -> style.parentView = frameLayout }
            applyAvatarStyle(avatarConfig.style)
            avatarConfig.update(
                AvatarConfigWrapper(AvatarConfigItem(ChatSourceProvider.SCHOOL_FRIENDS_LIST, AvatarConfigParams()))
            )
            avatarConfig.showCover { }

            this.applyConfig(this.config)

            avatarView = this
        }

        // Name line inside the content column: a single line ending in an ellipsis, stretched
        // across the column with constrainedWidth so long names cannot push past the column edges.
        with(TuxTextView(parent.context)) {
            id = nameId
            setTuxFont(42)
            setTextColorRes(R.attr.a2a)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START

            contentLayout?.let { container ->
                ConstraintLayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    constrainedWidth = true
                }.also { container.addView(this, it) }
            }
            nameView = this
        }

        // The relation label and the signature share one slot, below the name and above the
        // graduate year view; onBindItemView shows exactly one of them and points the surrounding
        // constraints at it.
        with(RelationLabelTextView(parent.context)) {
            id = relationLabelViewId
            setTuxFont(61)
            setTextColorRes(R.attr.a2d)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START

            contentLayout?.let { container ->
                ConstraintLayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = nameId
                    bottomToTop = timeLabelId

                    topMargin = labelTopMargin

                    constrainedWidth = true
                }.also { container.addView(this, it) }
            }
            relationLabelView = this
        }

        with(TuxTextView(parent.context)) {
            id = signatureViewId
            setTuxFont(61)
            setTextColorRes(R.attr.a2d)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START

            contentLayout?.let { container ->
                ConstraintLayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = nameId
                    bottomToTop = timeLabelId

                    topMargin = labelTopMargin

                    constrainedWidth = true
                }.also { container.addView(this, it) }
            }
            signatureView = this
        }

        // Graduate year line; its top starts out below the signature, and each bind re-points it
        // to whichever label was made visible.
        with(TuxTextView(parent.context)) {
            id = timeLabelId
            setTuxFont(61)
            setTextColorRes(R.attr.a2d)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END

            contentLayout?.let { container ->
                ConstraintLayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {

                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = signatureViewId

                    topMargin = labelTopMargin

                    constrainedWidth = true
                }.also { container.addView(this, it) }
            }
            graduateYearView = this
        }

        // Fixed 88x28dp button aligned to the parent's end and centered vertically on the content
        // column.
        with(
            RelationButton(
                parent.context
            )
        ) {
            id = buttonViewId
            setTuxFont(52)
            setButtonSize(1)

            val params =
                ConstraintLayoutParams(
                    DimenUtils.roundToInt(DpConverter.dpToPx(88)),
                    DimenUtils.roundToInt(DpConverter.dpToPx(28))
                ).apply {

                    // 按钮右侧和容器对齐
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = layoutViewId
                    bottomToBottom = layoutViewId
                }
            frameLayout.addView(this, params)
            followButton = this
        }

        // Cover strip, width 0 between the parent edges, below the avatar and bottom-aligned to
        // the parent.
        with(RedesignCoverListener(parent.context)) {
            id = videoCoverLayoutId
            videoCoverLayout = this

            ConstraintLayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // 0 here is ConstraintLayout.LayoutParams.PARENT_ID, the same value named
                // explicitly elsewhere in this method.
                startToStart = 0
                endToEnd = 0
                topToBottom = avatarId
                bottomToBottom = 0
                marginStart = coverStartMargin
                topMargin = coverTopMargin
            }.also { frameLayout.addView(this, it) }
        }

        videoCoverLayout?.requestLayout()

        return frameLayout
    }

    /**
     * Messaging is offered only when the user carries a non-empty canMessageFollowStatusList and
     * the IM service does not report itself restricted; a null list counts as empty.
     */
    fun canMessageUser(user: User): Boolean {
        return !user.canMessageFollowStatusList.isNullOrEmpty() && !IMServiceProvider.getService().isRestricted()
    }

    /**
     * Binds one data item. It first rebuilds the cover strip, which needs a lifecycle owner, then
     * picks the label shown under the name, then sets up the button and its tracker, sends the
     * show_school_member event and installs the row click listener.
     */
    override fun onBindItemView(data: SchoolUserCellData) {
        nameView?.text = data.name
        val user = data.user
        val context = itemView.context

        // A null isMutual counts as false, and a null isSearchPage selects the default page in the
        // same way as false does.
        val isMutual = data.isMutual ?: false
        val isSearchPage = data.isSearchPage
        val enterPage =
            if (isSearchPage == true) EnterPage.SEARCH_PAGE else EnterPage.DEFAULT_PAGE
        // Tri-state copy of isSearchPage: 1, 0, or null when the flag is missing; only the value 1
        // leads to the search page type below.
        val isSearchPageInt = when {
            isSearchPage != null -> if (isSearchPage) 1 else 0
            else -> null
        }
        // Without a lifecycle owner the cover strip is not touched at all, and the video and
        // repost counts read later come from a fresh state built with an empty list.
        val lifecycleOwner = ViewLifecycleUtils.findLifecycleOwner(itemView)
        val recUserVideoConfig: RecUserRedesignState
        if (lifecycleOwner == null) {
            recUserVideoConfig = RecUserRedesignState(user, ArrayList())
        } else {
            // Each bind starts by hiding the strip and removing all of its cards, so a recycled
            // row never keeps covers from the previous user; the strip becomes visible again only
            // when at least one item is selected.
            videoCoverLayout?.run {
                val originPlaceholderVisibility = this.visibility
                this.visibility = View.GONE
                VisibilityAnimator.onVisibilityChanged(originPlaceholderVisibility, View.GONE, this)
            }
            videoCoverLayout?.run {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                removeAllViews()
            }
            // The debug messages below are built but not emitted.
            "setUpVideoCoverView User with nickname ${user.nickname}"
            val videoItems: List<Aweme>? = user.matchedFriendStruct?.awemeList
            val repostItems: List<Aweme>? = user.matchedFriendStruct?.repostAwemeList
            // enterFrom resolution: when the container's internal source is EXTERNAL, its external
            // string is used; otherwise the internal source's paramValue is used; if the container
            // or the value is missing, "school_community_page" is used.
            val containerEnterFrom = containerAbility?.enterFrom
            val enterFromValue =
                if (containerEnterFrom != null && containerEnterFrom.internalEnterFrom == EnterFrom2.EXTERNAL) {
                    containerEnterFrom.externalEnterFrom ?: "school_community_page"
                } else {
                    containerEnterFrom?.internalEnterFrom?.paramValue ?: "school_community_page"
                }
            recUserVideoConfig = RecUserRedesignState(
                user,
                ArrayList(),
                pageType = if (isSearchPageInt == 1) EnterPage.SEARCH_PAGE else EnterPage.DEFAULT_PAGE,
                enterFromV2 = enterFromValue,
            )
            // Picks at most four covers, with posted videos before reposts. Examples: 5 videos and
            // 3 reposts give 4 videos and 0 reposts; 2 videos and 5 reposts give 2 videos plus
            // min(4-2, 5) = 2 reposts; 0 videos and 6 reposts give min(4, 6) = 4 reposts.
            recUserVideoConfig.apply {
                val showAwemeList = arrayListOf<Aweme>()
                if (videoItems.isNullOrEmpty() && repostItems.isNullOrEmpty()) {
                    "obtainShowAwemeList User with nickname ${user.nickname}, no video"
                } else {
                    if (!videoItems.isNullOrEmpty()) {
                        val repostItemsSize = repostItems?.size ?: 0
                        val videoItemsSize = videoItems.size
                        "obtainShowAwemeList User with nickname ${user.nickname}, videoItems has size ${
                            min(
                                videoItemsSize,
                                4
                            )
                        }"
                        // With more than three videos the strip is filled with videos alone; with
                        // three videos and any number of reposts, the remaining slot, 4 - 3 = 1,
                        // goes to one repost.
                        if (videoItemsSize > 3) {
                            repeat(min(videoItemsSize, 4)) { index ->
                                ListProtector.get(videoItems, index)?.let { showAwemeList.add(it) }
                            }
                            this.videoItemCount = min(videoItemsSize, 4)
                            this.repostItemCount = 0
                        } else {
                            repeat(videoItemsSize) { index ->
                                ListProtector.get(videoItems, index)?.let { showAwemeList.add(it) }
                            }
                            // repostLeftCount is at least 1 in this branch because videoItemsSize
                            // is at most 3 here.
                            val repostLeftCount = 4 - videoItemsSize
                            repeat(min(repostLeftCount, repostItemsSize)) { index ->
                                if (repostItems != null) {
                                    ListProtector.get(repostItems, index)?.let { showAwemeList.add(it) }
                                }
                            }
                            "obtainShowAwemeList User with nickname ${user.nickname}, repostItems has size ${
                                min(
                                    repostLeftCount,
                                    repostItemsSize
                                )
                            }"
                            this.videoItemCount = videoItemsSize
                            this.repostItemCount = min(repostLeftCount, repostItemsSize)
                        }
                    } else {
                        val showAwemeCount = min(4, repostItems?.size ?: 0)
                        "obtainShowAwemeList User with nickname ${user.nickname}, all repost videoItems has size $showAwemeCount"
                        repeat(showAwemeCount) { index ->
                            if (repostItems != null) {
                                ListProtector.get(repostItems, index)?.let { showAwemeList.add(it) }
                            }
                        }
                        this.videoItemCount = 0
                        this.repostItemCount = showAwemeCount
                    }
                    // awemeList is replaced only when at least one source list is non-empty; when
                    // both are empty, the list passed to the constructor stays in place.
                    this.awemeList = showAwemeList
                }
            }
            if (recUserVideoConfig.awemeList.isEmpty()) {
                "setUpVideoCoverView User with nickname ${user.nickname}, videoItems = null"
            } else {
                videoCoverLayout?.run {
                    val originVisibility = this.visibility
                    this.visibility = View.VISIBLE
                    VisibilityAnimator.onVisibilityChanged(originVisibility, View.VISIBLE, this)
                }
                // When covers are shown, the avatar's bottom is unset from the parent (-1 is
                // ConstraintLayout's UNSET) and attached to the top of the cover strip, so the
                // avatar sits above the covers instead of being centered in the whole row.
                val avatarParams = avatarView?.layoutParams
                if (avatarParams is ConstraintLayoutParams) {
                    avatarParams.bottomToBottom = -1
                    videoCoverLayout?.let { avatarParams.bottomToTop = it.id }
                }
                "setUpVideoCoverView User with nickname ${user.nickname}, videoItems as ${recUserVideoConfig.videoItemCount}, repostItems as ${recUserVideoConfig.repostItemCount}, recUserVideoConfig.awemeList.size is ${recUserVideoConfig.awemeList.size}"
                // Adds one card per selected item, up to four, so after this the child count
                // equals min(awemeList.size, 4).
                repeat(min(recUserVideoConfig.awemeList.size, 4)) {
                    videoCoverLayout?.addView(RedesignCardView(itemView.context, null, 0))
                }
                videoCoverLayout?.let { coverLayout ->
                    val childCount = coverLayout.childCount
                    val awemeList = recUserVideoConfig.awemeList
                    val displayCount = min(4, awemeList.size)
                    val pageType = recUserVideoConfig.pageType
                    val configUser = recUserVideoConfig.user
                    // hasRelationLabel checks only the "1-", "3-" and "6-" prefixes, so a "0-"
                    // type still shows the relation label under the name but reports no label to
                    // the cover callback.
                    val userHasStory = configUser.storyStatus > 0
                    val configRecType = configUser.accurateRecType
                    val hasRelationLabel = configRecType != null && (configRecType.startsWith("1-") ||
                        configRecType.startsWith("3-") || configRecType.startsWith("6-"))
                    // Total used by the load callback; for example, 2 videos and 2 reposts give 4.
                    val totalItemCount = recUserVideoConfig.videoItemCount + recUserVideoConfig.repostItemCount
                    var index = 0
                    // Walks card slots 0 to 3 and stops at the first slot that has no
                    // RedesignCardView child.
                    do {
                        val cell = coverLayout.getChildAt(index) as? RedesignCardView ?: break
                        val cellVisibility = cell.visibility
                        cell.visibility = View.VISIBLE
                        VisibilityAnimator.onVisibilityChanged(cellVisibility, View.VISIBLE, cell)
                        // Sets the card's place in the strip; with three cards, index 0 is START,
                        // 1 is MIDDLE and 2 is END, while a single card gets SINGLE.
                        cell.position = when {
                            displayCount <= 1 -> CoverPosition.SINGLE
                            index == 0 -> CoverPosition.START
                            index == displayCount - 1 -> CoverPosition.END
                            else -> CoverPosition.MIDDLE
                        }
                        cell.resetCover()
                        cell.applyPosition()
                        // A slot whose item is missing has no cover to load; that card is hidden
                        // and given the empty-cover click action.
                        val aweme: Aweme? = ListUtils3.getOrNull(index, awemeList)
                        if (aweme != null) {
                            val onCoverLoaded = RedesignVideoCoverLoadCallback(
                                cell, index, recUserVideoConfig, aweme, userHasStory, hasRelationLabel,
                                configUser, pageType, totalItemCount, coverLayout
                            )
                            cell.resetCover()
                            // A cover with a null or empty URL list gets a local image resource,
                            // and the callback is told right away that loading failed, so it runs
                            // for every card whether or not a network load happens.
                            val hasInvalidUrl = aweme.video?.cover?.urlList.isNullOrEmpty()
                            "FindSchoolFriendsListVideoCellRedesign bindVideoCover, hasInvalidUrl is $hasInvalidUrl, aweme.video?.cover is ${aweme.video?.cover}"
                            if (hasInvalidUrl) {
                                cell.videoCardCoverFromXml.setActualImageResource(R.attr.a04)
                                onCoverLoaded.invoke(false, "Aweme Cover URL empty")
                            } else {
                                // The image request targets the card's cover image, uses a
                                // theme-resolved placeholder and small size, and reports the
                                // result through the callback wrapper.
                                val request = ImageLoader.load(UrlModelConverter.convert(aweme.video.cover))
                                request.into(cell.videoCardCoverFromXml)
                                request.placeholder(AttrResolver.resolve(R.attr.a0q, cell.context))
                                request.callerId("FindSchoolFriendsListVideoCellRedesign")
                                request.sizeType = ImageScaleType.SMALL
                                request.display(ImageLoadCallback3(onCoverLoaded, cell))
                            }
                        } else {
                            ViewUtils.setClickAction(cell, EmptyCoverAction.INSTANCE)
                            val hiddenVisibility = cell.visibility
                            cell.visibility = View.GONE
                            VisibilityAnimator.onVisibilityChanged(hiddenVisibility, View.GONE, cell)
                        }
                    } while (++index < 4)
                    recUserVideoConfig.user.isAccuratePrivateAccount()
                    "FindSchoolFriendsListVideoCoverLayout bind, childCount is $childCount, config.awemeList.size is ${recUserVideoConfig.awemeList.size}"
                    val children = ViewGroupChildren(coverLayout).iterator()
                    var childIndex = 0
                    while (children.hasNext()) {
                        val child = children.next()
                        "FindSchoolFriendsListVideoCoverLayout bind, index is $childIndex, getChildAt(i) is $child"
                        childIndex++
                    }
                    for (i in 0 until childCount) {
                        "FindSchoolFriendsListVideoCoverLayout bind, index is $i, getChildAt(i) is ${coverLayout.getChildAt(i)}"
                    }
                    // Hides any card at an index past the selected item count; with the child
                    // count equal to min(size, 4) this matters only when the state's list is
                    // shorter than the card count.
                    if (childCount > recUserVideoConfig.awemeList.size) {
                        for (i in recUserVideoConfig.awemeList.size until childCount) {
                            ViewUtils.applyVisibility(View.GONE, coverLayout.getChildAt(i))
                        }
                    }
                }
                // Posts are preloaded only when the redesign experiment value maps back to a known
                // key; the school tab name is passed along as an extra parameter.
                val sceneValue = ExperimentKey.FIND_SCHOOL_FRIENDS_PAGE_REDESIGN.value
                val scene = ExperimentKey.fromValue(sceneValue)
                if (scene != null) {
                    pluggableSpi(IPostListVMService::class.java)?.preloadPosts(
                        lifecycleOwner,
                        user,
                        scene,
                        MapUtils.mapOfPair(Pair("school_tab_name", SchoolTabName.USER.value))
                    )
                }
                // Reposts are preloaded only when at least one repost was chosen for the strip.
                if (recUserVideoConfig.repostItemCount > 0) {
                    pluggableSpi(IRepostListVMService::class.java)?.preloadReposts(
                        lifecycleOwner,
                        recUserVideoConfig.user,
                        EnterFrom2.SCHOOL_COMMUNITY_PAGE.paramValue,
                        recUserVideoConfig.user.uid,
                        MapUtils.mapOfPair(Pair("school_tab_name", SchoolTabName.USER.value))
                    )
                }
            }
        }
        // Read after the cover step on both paths; they feed the item_cnt event field and the
        // click listener.
        val videoCnt = recUserVideoConfig.videoItemCount
        val repostCnt = recUserVideoConfig.repostItemCount

        // Binds the avatar to this user; the remaining arguments are passed exactly as listed.
        avatarView?.bindUser(
            this,
            data.user,
            user.uid,
            null,
            false,
            true,
        )

        // Types starting with "0-", "1-", "3-" or "6-" show the matched-friend relation label; any
        // other value, including null, shows the signature line instead.
        val relationType = user.accurateRecType
        val labelViewId: Int
        if (relationType?.startsWith("0-") == true ||
            relationType?.startsWith("1-") == true ||
            relationType?.startsWith("3-") == true ||
            relationType?.startsWith("6-") == true
        ) {
            // The name's bottom is tied to the visible label so the vertical chain of name, label
            // and graduate year stays connected when the other label is GONE.
            relationLabelView?.bindMatchedFriend(
                user.matchedFriendStruct,
                AvatarStylePresets.DEFAULT_STYLE
            )
            relationLabelView?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
            signatureView?.let { ViewUtils.applyVisibility(View.GONE, it) }
            (nameView?.layoutParams as? ConstraintLayoutParams)?.bottomToTop = relationLabelViewId
            nameView?.requestLayout()

            labelViewId = relationLabelViewId
        } else {
            // signatureType 0 means the user's own signature with line breaks turned into spaces,
            // or "@" plus the handle when the signature is empty; any other value is used as a
            // string resource id, and a null value leaves the text null.
            if (data.signatureType == 0) {
                signatureView?.text = if (user.signature.isNotEmpty()) {
                    user.signature.replace('\n', ' ')
                } else {
                    "@${AuthorUtils.getHandle(user)}"
                }
            } else {
                signatureView?.text =
                    data.signatureType?.let { context.getString(it) }
            }

            relationLabelView?.let { ViewUtils.applyVisibility(View.GONE, it) }
            signatureView?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
            (nameView?.layoutParams as? ConstraintLayoutParams)?.bottomToTop = signatureViewId
            nameView?.requestLayout()

            labelViewId = signatureViewId
        }

        (graduateYearView?.layoutParams as? ConstraintLayoutParams)?.topToBottom = labelViewId
        // The graduate year view's top was just re-pointed to the visible label, so both views
        // request layout for the new constraints to take effect.
        graduateYearView?.requestLayout()
        nameView?.requestLayout()

        // Uses the graduateYear of the first schoolInfo entry; a missing list, a missing entry or
        // a value of 0 hides the line.
        val graduateYear = user.schoolInfo?.let { ListProtector.get(it, 0) }?.graduateYear ?: 0
        val needGraduateYear = graduateYear != 0
        graduateYearView?.let {
            ViewUtils.applyVisibility(if (needGraduateYear) View.VISIBLE else View.GONE, it)
        }
        if (needGraduateYear) {
            // Formats a string resource with the year text after it passes through
            // StringUtils3.truncate with 2.
            graduateYearView?.text = itemView.context.getString(
                2131829313, StringUtils3.truncate(2, graduateYear.toString())
            )
        }

        // Mutual and followed states show the message label when canMessageUser is true and their
        // own follow labels otherwise; the same check switches on enableSendMessage.
        val relationButtonParams =
            RelationButtonParams2(user).apply {
                showIcon = true
                coroutineScope = ViewLifecycleUtils.findLifecycleOwner(itemView)
                enableOnLongClick = false
                enableMutual = true
                followStatusLabelMap.putAll(
                    MapUtils2.mapOfPairs(
                        Pair(
                            FollowStatus2.FOLLOW_MUTUAL,
                            ButtonLabel(
                                if (canMessageUser(user)) {
                                    StringResolver3.getString(2131838273)
                                } else {
                                    StringResolver3.getString(R.string.ijt)
                                },
                                null
                            )
                        ),
                        Pair(
                            FollowStatus2.FOLLOWED,
                            ButtonLabel(
                                if (canMessageUser(user)) {
                                    StringResolver3.getString(2131838273)
                                } else {
                                    StringResolver3.getString(R.string.kda)
                                },
                                null
                            )
                        )
                    )
                )
                enableSendMessage = canMessageUser(user)
                buttonStyle = ButtonStyle2.MESSAGE
            }.build()

        followButton?.bindModel(relationButtonParams)
        // Each button impression or action is forwarded to logButtonImpr with the page and mutual
        // flag captured at this bind.
        followButton?.setTracker { actionType, buttonText ->
            logButtonImpr(
                enterPage = enterPage,
                actionType = actionType,
                buttonText = buttonText,
                isMutual = isMutual,
            )
        }

        val hasStory = data.user.storyStatus > 0
        // Same prefix set as hasRelationLabel above, without "0-"; a null type counts as false.
        val isLocalFriends = relationType?.run {
            startsWith("1-") || startsWith("3-") || startsWith("6-")
        } ?: false

        val followStatus = data.user.followStatus
        val followerStatus = data.user.followerStatus
        val actionType = ActionType9.SHOW
        val enterFrom = EnterFrom(EnterFrom2.SCHOOL_COMMUNITY_PAGE, null, null)
        // Sends show_school_member with the school community page as the source; item_cnt is the
        // sum of chosen videos and reposts, for example 2 + 2 = 4, and 0 when the cover step was
        // skipped.
        ParamBuilder()
            .apply {
                EnterFromReporter.putEnterFrom(this, enterFrom)
                putInt(if (hasStory) 1 else 0, "has_story")
                putInt(if (isLocalFriends) 1 else 0, "has_relation_label")
                putInt(followStatus, "follow_status")
                putInt(followerStatus, "follower_status")
                putString("enter_position", enterPage.paramValue)
                putString("action_type", actionType.paramValue)
                putInt(videoCnt + repostCnt, "item_cnt")
            }
            .values
            .let { EventTracker2.onEvent("show_school_member", it) }

        // One listener per bind carries the user, flags and counts, so a click reports the values
        // from the most recent bind.
        ViewUtils.bindClickListener(
            SchoolUserClickListener(
                user, hasStory, isLocalFriends, data, enterPage, videoCnt, repostCnt, this, isMutual
            ),
            itemView
        )
    }

    /**
     * Not-negative mode: a found ability is cached, but a null result is not remembered, so the
     * lookup runs again on the next read.
     */
    private val containerAbility: ContainerAbility?
        get() = if (lazyMode < 0) containerAbilityLazy!!.value
        else cachedContainerAbility
            ?: AbilityLocator.find(AbilityScopeFinder.find(itemView, null), ContainerAbility::class.java, null)
                .also { cachedContainerAbility = it }

    /**
     * Memoized so that the ids given to views in onCreateItemView and the ids later used in
     * constraints by onBindItemView are the same numbers; a new generateViewId on each read would
     * point constraints at views that do not exist.
     */
    val timeLabelId: Int
        get() = if (lazyMode < 0) timeLabelIdLazy!!.value
        else cachedTimeLabelId ?: View.generateViewId().also { cachedTimeLabelId = it }
    val relationLabelViewId: Int
        get() = if (lazyMode < 0) relationLabelViewIdLazy!!.value
        else cachedRelationLabelViewId ?: View.generateViewId().also { cachedRelationLabelViewId = it }
    val signatureViewId: Int
        get() = if (lazyMode < 0) signatureViewIdLazy!!.value
        else cachedSignatureViewId ?: View.generateViewId().also { cachedSignatureViewId = it }
    val buttonViewId: Int
        get() = if (lazyMode < 0) buttonViewIdLazy!!.value
        else cachedButtonViewId ?: View.generateViewId().also { cachedButtonViewId = it }
    val layoutViewId: Int
        get() = if (lazyMode < 0) layoutViewIdLazy!!.value
        else cachedLayoutViewId ?: View.generateViewId().also { cachedLayoutViewId = it }
    /**
     * Margin and padding getters convert dp to px and round once per cell, then return the stored
     * value; for example, 16dp becomes 32px at a density of 2.
     */
    val coverStartMargin: Int
        get() = if (lazyMode < 0) coverStartMarginLazy!!.value
        else cachedCoverStartMargin
            ?: DimenUtils.roundToInt(DpConverter.dpToPx(16)).also { cachedCoverStartMargin = it }
    val labelTopMargin: Int
        get() = if (lazyMode < 0) labelTopMarginLazy!!.value
        else cachedLabelTopMargin
            ?: DimenUtils.roundToInt(DpConverter.dpToPx(3)).also { cachedLabelTopMargin = it }
    private val avatarStartMargin: Int
        get() = if (lazyMode < 0) avatarStartMarginLazy!!.value
        else cachedAvatarStartMargin
            ?: DimenUtils.roundToInt(DpConverter.dpToPx(10)).also { cachedAvatarStartMargin = it }
    private val startMargin: Int
        get() = if (lazyMode < 0) startMarginLazy!!.value
        else cachedStartMargin
            ?: DimenUtils.roundToInt(DpConverter.dpToPx(6)).also { cachedStartMargin = it }
    private val endMargin: Int
        get() = if (lazyMode < 0) endMarginLazy!!.value
        else cachedEndMargin
            ?: DimenUtils.roundToInt(DpConverter.dpToPx(12)).also { cachedEndMargin = it }
    private val coverTopMargin: Int
        get() = if (lazyMode < 0) coverTopMarginLazy!!.value
        else cachedCoverTopMargin
            ?: DimenUtils.roundToInt(DpConverter.dpToPx(6)).also { cachedCoverTopMargin = it }
    /**
     * Top and bottom container padding are held separately, each at 18dp.
     */
    private val containerPaddingTop: Int
        get() = if (lazyMode < 0) paddingTopLazy!!.value
        else cachedPaddingTop
            ?: DimenUtils.roundToInt(DpConverter.dpToPx(18)).also { cachedPaddingTop = it }
    private val containerPaddingBottom: Int
        get() = if (lazyMode < 0) paddingBottomLazy!!.value
        else cachedPaddingBottom
            ?: DimenUtils.roundToInt(DpConverter.dpToPx(18)).also { cachedPaddingBottom = it }
}
