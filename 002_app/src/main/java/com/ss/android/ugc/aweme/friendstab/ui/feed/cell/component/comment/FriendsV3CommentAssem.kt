/*
 * Shows an aweme's exposed comments inside a friends-feed cell as one flat list, each parent
 * followed by its replies, cut to a visible count stored in the payload's comment state. onCreate
 * registers the component as an ability and under three protocols, and onBeforeDestroy removes the
 * same registrations. onBind sizes the count from config, fills the list view, sets the view-more
 * footer and writes the comment list into CommentCacheStore. insertComment and removeCommentById
 * edit that same list, shift the count and scroll the feed back to this cell. Exposure callbacks
 * and count changes add up comment display time, which buildTrackParams reports and then resets.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment

import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AuthorUtils
import app.ui.AwemeCommentUtils
import app.ui.AwemeHolder2
import app.ui.AwemeUtils
import app.ui.BufferMode
import app.ui.CommentCacheEntry
import app.ui.CommentCacheFlag
import app.ui.CommentCacheStore
import app.ui.CommentClickFlag
import app.ui.CommentConfigHolder
import app.ui.CommentInputType
import app.ui.CommentListRequest
import app.ui.CommentServiceProvider
import app.ui.CommentShowCountFlag
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlagB2
import app.ui.FeatureFlags52
import app.ui.FeedUiUtils
import app.ui.FragmentTrackUtils
import app.ui.FragmentUtils3
import app.ui.FragmentUtils5
import app.ui.FriendsCommentConverter
import app.ui.FriendsFeedItem
import app.ui.FriendsLogger
import app.ui.FriendsUtils
import app.ui.FriendsV3CommentItem
import app.ui.FriendsV3Configs
import app.ui.InputServiceType
import app.ui.KeyboardExtra
import app.ui.KeyboardParams
import app.ui.LazyFactory3
import app.ui.PowerListView
import app.ui.ProhibitedCommentFlag
import app.ui.ProtocolRegistry
import app.ui.RtlUtils
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.ToastBuilder
import app.ui.ViewGroupChildren
import app.ui.ViewVisibility3
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.api.FriendsV3FeedCommentAbility
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.adCommentStruct
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CellTrackParamsProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CommentProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import java.util.Collections
import online.lihon.tiktok.R

class FriendsV3CommentAssem : BaseFriendsV3CellContentAssem(), FriendsV3FeedCommentAbility, FriendsV3ViewStateProtocol, FriendsV3CommentProtocol, FriendsV3CellTrackParamsProtocol {

    companion object {
        const val TYPE_NONE = 0
    }

    /**
     * A negative mode resolves the feed-list ability through feedListAbilityLazy. Any other mode
     * makes notifyPositionChanged look it up on first use and keep it in feedListAbility.
     */
    val feedListMode = FeatureFlags52.mode
    val recyclerViewLazy = lazy { findViewById<PowerListView>(R.id.j40) }
    val viewMoreViewLazy = lazy { findViewById<View>(R.id.j44) }
    /**
     * Null whenever feedListMode is zero or positive, so only the negative-mode branch of
     * notifyPositionChanged reads it.
     */
    val feedListAbilityLazy = if (feedListMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.getHost(this), FriendsV3FeedListAbility::class.java, null) }
    } else null
    var feedListAbility: FriendsV3FeedListAbility? = null

    /**
     * Read again from the current payload on every access, so it follows rebinding. It falls back
     * to FriendsCommentConverter.createState(null) when the payload is not a FriendsFeedItem.
     */
    val commentState get() = (cellItem?.payload as? FriendsFeedItem)?.getCommentState() ?: FriendsCommentConverter.createState(null)
    /**
     * Returns the list held inside the state itself, so every add and remove made through it
     * changes the state directly.
     */
    val commentItems: MutableList<Comment>
        get() {
            var items = commentState.commentList.items
            // A missing list is replaced by an empty ArrayList stored back into the state, so
            // callers can always mutate it.
            if (items == null) {
                items = ArrayList()
                commentState.commentList.items = items
            }
            return items
        }
    val currentAweme: Aweme get() = (cellItem?.payload as AwemeHolder2).aweme
    /**
     * Kept in the comment state rather than a field, so the visible count survives rebinding of
     * the same payload.
     */
    var count: Int
        get() = commentState.showCount
        set(value) {
            // Negative values clamp to 0. For example, count -= 1 at 0 leaves 0.
            commentState.showCount = if (value < 0) 0 else value
        }

    /**
     * Receives exposure changes for every view except the comment list view, which drives the
     * duration timer instead.
     */
    val visibilityListeners = mutableListOf<(view: View, shown: Boolean) -> Unit>()
    val abilityHostLazy = LazyFactory3.create { AbilityLocator.getHost(this) as? AbilityHost }

    var commentDurationMs = 0L
    /**
     * 0 means no exposure is being timed. Otherwise it holds the wall-clock start of the current
     * timed span.
     */
    var durationStartTime = 0L
    /**
     * Only read and reset to 0 by buildTrackParams.
     */
    var clickVmNum = 0

    val recyclerView: PowerListView
        get() = recyclerViewLazy.value

    /**
     * Takes the first count entries of the flattened list. With parents A (replies a1, a2) and B,
     * a count of 3 gives A, a1, a2.
     */
    fun buildCellList(): List<FriendsV3CommentItem> {
        return buildFlatComments().take(count).mapTo(ArrayList()) {
            FriendsV3CommentItem(it)
        }
    }

    /**
     * Has side effects: it stamps commentType 1 on parents and 2 on replies, and fills blank
     * reply-target fields from the parent's user. insertComment, findCommentPosition and the
     * toggled reply flag in onCommentClick depend on these types.
     */
    fun buildFlatComments(): List<Comment> {
        val list = commentItems
        val result = ArrayList<Comment>()

        list.forEach { parent ->
            parent.commentType = 1

            val subList = parent.replyComments?.onEach { child ->
                child.commentType = 2

                // A parent without a user leaves its replies' target fields untouched, but their
                // commentType is still set to 2.
                val user = parent.user ?: return@onEach
                // Existing valid values are kept, so repeated calls change nothing after the
                // first.
                child.replyToUserId = child.replyToUserId.takeIf(StringUtils4::isValid) ?: user.uid
                child.replyToUserName =
                    child.replyToUserName.takeIf(StringUtils4::isValid) ?: user.uniqueId
                child.replyToNickName =
                    child.replyToNickName.takeIf(StringUtils4::isValid) ?: user.nickname
            }.orEmpty()

            // Order is parent first, then its replies in stored order.
            result += Collections.singletonList(parent) + subList
        }

        return result
    }

    /**
     * Must be called after count has already changed. Adding starts timing only when count has
     * just become 1 (0 to 1). Removing stops timing only when count has reached 0 and a span is
     * open.
     */
    fun updateDurationTimer(isAdd: Boolean) {
        if (isAdd) {
            if (count != 1) return

            durationStartTime = System.currentTimeMillis()
        } else {
            if (count != 0) return

            if (durationStartTime > 0L) {
                commentDurationMs += System.currentTimeMillis() - durationStartTime
                durationStartTime = 0L
            }
        }
    }

    /**
     * When the host fragment is missing or not resumed, flags the state so that the next comment
     * panel opened from onCommentClick forces a refresh.
     */
    fun markPendingRefresh() {
        val resumed = FragmentUtils3.getFragment(this)?.isResumed ?: false
        if (!resumed) {
            commentState.needForceRefresh = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The view-state protocol below is registered only when the host resolves to an
        // AbilityHost. The comment and track-params protocols use the raw host. onBeforeDestroy
        // undoes each of these.
        AbilityLocator.register(AbilityLocator.getHost(this), this, FriendsV3FeedCommentAbility::class.java, null, null)
        (abilityHostLazy.value as AbilityHost?)?.let { host ->
            ProtocolRegistry.register(
                host,
                FriendsV3ViewStateProtocol::class.java,
                listOf<FriendsV3ViewStateProtocol>(this),
            )
        }
        ProtocolRegistry.register(
            AbilityLocator.getHost(this),
            FriendsV3CommentProtocol::class.java,
            listOf<FriendsV3CommentProtocol>(this),
        )
        ProtocolRegistry.register(
            AbilityLocator.getHost(this),
            FriendsV3CellTrackParamsProtocol::class.java,
            listOf<FriendsV3CellTrackParamsProtocol>(this),
        )
    }

    override fun onViewCreated(itemView: View) {
        recyclerView.apply {
            registerCells(
                CommentServiceProvider.get().getCommentCellClass()
            )
            // Tags the list with the ability host under R.id.snm.
            setTag(R.id.snm, AbilityLocator.getHost(this@FriendsV3CommentAssem))
            // Nested scrolling is switched off on this inner list.
            isNestedScrollingEnabled = false
            // The footer is the view-more view that updateViewMoreVisibility shows or hides.
            addFooterView(viewMoreView)
            // Attach is signalled by hand here. onBeforeDestroy sends the matching detach.
            onViewAttachedToWindow(this)

            state.bufferMode = BufferMode.BUFFER
            FriendsV3Configs.inputConfig.value.run {
                // Exposure strategies 1 and 2 drop item animations.
                if (exposeStrategy == 2 || exposeStrategy == 1) {
                    itemAnimator = null
                }
            }
            if (FeatureFlagB2.isEnabled()) {
                // Applies 2 dp when comment avatars are enabled and 4 dp otherwise.
                RtlUtils.updatePaddingRelative(this, null,
                    DimenUtils.dpToPx(DpConverter.of(if (!FeatureFlagB2.config.value.enableCommentAvatar) 4 else 2)),
                    null, null, false, 29)
            }
        }
    }

    override fun onViewExposeChanged(view: View, shown: Boolean) {
        // Nothing is timed or forwarded while no comment is shown.
        if (count == 0) return
        // The list view's own exposure opens or closes a timed span. Any other view is passed to
        // visibilityListeners.
        if (view.id == R.id.j40) {
            if (shown) {
                durationStartTime = System.currentTimeMillis()
            } else if (durationStartTime > 0L) {
                commentDurationMs += System.currentTimeMillis() - durationStartTime
                durationStartTime = 0L
            }
        } else {
            visibilityListeners.forEach { it(view, shown) }
        }
    }

    override fun onVisibilityIdle() {}

    /**
     * Checks run in order: a prohibited aweme shows a toast, then an aweme that cannot take
     * comments shows a toast (with different text for the author). Otherwise it opens either the
     * full comment panel or the quick comment input.
     */
    override fun onCommentClick(comment: Comment) {
        if (ProhibitedCommentFlag.enabled.value && currentAweme.isProhibited) {
            val toast = ToastBuilder(rootView)
            toast.setText(R.string.k2c)
            toast.show()
            return
        }

        if (!FeedUiUtils.canComment(currentAweme)) {
            val toast = ToastBuilder(rootView)
            toast.setText(if (AuthorUtils.isSelf(currentAweme.authorUid)) R.string.oag else R.string.jk0)
            toast.show()
            return
        }

        // With the flag on, the full panel opens, positioned on the clicked comment. With the flag
        // off, the quick input opens with the comment passed in.
        if (CommentClickFlag.enabled.value) {
            (cellItem?.payload as AwemeHolder2).aweme?.let {
                val service = CommentServiceProvider.get()
                val hostActivity = FragmentUtils3.getHostActivity(this)
                val fragment = FragmentUtils3.getFragment(this)
                val request = CommentListRequest(it.aid)
                request.setEnterFrom(FragmentUtils5.getEnterFrom(FragmentUtils3.getFragment(this)?.let { f -> FragmentTrackUtils.getTrackPage(f) }))
                request.setEventType(FragmentUtils5.getEnterFrom(FragmentUtils3.getFragment(this)?.let { f -> FragmentTrackUtils.getTrackPage(f) }))
                request.setEnableComment(!it.isCmtSwt)
                request.setCommentClose(CommentServiceProvider.get().isCommentClosed(it))
                // Limited means closed but not fully closed.
                request.setCommentLimited(CommentServiceProvider.get().isCommentClosed(it) && !CommentServiceProvider.get().isCommentFullyClosed(
                    it))
                request.setLocatePageType(1)
                request.setAuthorUid(it.authorUid)
                request.setEnterMethod("click_exposed_comment")
                request.setVideoFrom(FragmentUtils5.getEnterFrom(FragmentUtils3.getFragment(this)?.let { f -> FragmentTrackUtils.getTrackPage(f) }))
                request.setNavigationBarAutoColorOnHide(true)
                request.setFriendsV3Feed(true)
                request.setFriendsV3TrackScene(
                    FragmentUtils5.getTrackScene(FragmentUtils3.getFragment(this))
                )
                // The second argument is true when the clicked comment is a reply, using the type
                // set by buildFlatComments.
                request.setInsertCids(comment.cid, comment.commentType == 2, false)
                request.setHighlightCids(comment.cid)
                request.setFirstRefreshCount(CommentConfigHolder.getFirstRefreshCount())
                request.setSmoothScrollToHighlightComment(true)
                request.setHighlightWithoutScroll(true)
                // Uses the flag set by markPendingRefresh, and the flag is cleared once the panel
                // has been requested.
                request.forceRefresh(commentState.needForceRefresh)
                request.setNeedShowMask(true)
                service.showCommentPanel(hostActivity, fragment, it, request)
                commentState.needForceRefresh = false
            }
        } else {
            val service = CommentServiceProvider.get()
            val hostActivity = FragmentUtils3.getHostActivity(this)
            val fragment = FragmentUtils3.getFragment(this)
            val aweme = currentAweme
            val enterFrom = FragmentUtils5.getEnterFrom(FragmentUtils3.getFragment(this)?.let { FragmentTrackUtils.getTrackPage(it) })
            val videoFrom = FragmentUtils5.getEnterFrom(FragmentUtils3.getFragment(this)?.let { FragmentTrackUtils.getTrackPage(it) })
            val trackScene = FragmentUtils5.getTrackScene(FragmentUtils3.getFragment(this))
            // Quick input carries only the track scene, an empty text and the text input type.
            val keyboardExtra = KeyboardExtra("", null, null, 0, CommentInputType.TEXT, "", null, trackScene, null, "")
            val dialog = service.openCommentInput(
                hostActivity,
                fragment,
                aweme,
                comment,
                enterFrom,
                "click_exposed_comment",
                videoFrom,
                KeyboardParams(
                    false, false, false, false, false, false,
                    InputServiceType.FEED_QUICK_COMMENT, 0, CommentInputType.TEXT, false, keyboardExtra, false,
                ),
                null,
            )
            if (dialog != null) {
                dialog.doOnShow { }
                dialog.doOnDismiss { }
            }
        }
    }

    /**
     * Steps: sync the aweme comment count with the state total, size count, clamp it, fill the
     * list, set the footer, then update the cache.
     */
    override fun onBind(payload: Any?) {
        // A non-null payload that is not an AwemeHolder2 throws here. A null payload fails later
        // at item!!.
        val item = payload as AwemeHolder2?
        val commentCount = item?.aweme?.statistics?.commentCount ?: 0L

        // A nonzero state total wins. For example, statistics 10 and total 12 sets statistics to
        // 12. A total of 0 leaves statistics alone.
        if (commentCount != commentState.commentList.total && commentState.commentList.total != 0L) {
            item!!.aweme.statistics?.commentCount = commentState.commentList.total
        }

        // A count of 0 means not sized yet. Mode 1 allows default plus view-more counts, otherwise
        // only the default, capped at the flat size. For example, default 2, view-more 3 and 4
        // flat comments give 4.
        if (count == 0) {
            count = if (CommentShowCountFlag.mode.value.toInt() == 1) {
                val config = CommentConfigHolder.config
                (config.value.defaultShowCount + config.value.viewMoreShowCount).let { showCount ->
                    buildFlatComments().size.let {
                        if (showCount > it) it else showCount
                    }
                }
            } else {
                CommentConfigHolder.config.value.defaultShowCount.let { showCount ->
                    buildFlatComments().size.let {
                        if (showCount > it) it else showCount
                    }
                }
            }
        }

        // Clamps again in case the list shrank since count was stored. For example, count 5 with 3
        // flat comments becomes 3.
        count = count
            .let { showCount ->
                buildFlatComments().size.let {
                    if (showCount > it) it else showCount
                }
            }

        // The footer check runs after setData, since it compares count with the flat list size.
        recyclerView.state.setData(buildCellList(), null)
        updateViewMoreVisibility()

        val aid = currentAweme.aid
        val requestId = item!!.aweme.requestId
        val commentList = commentState.commentList
        // With the cache experiment off, nothing is written to the cache.
        if (CommentCacheFlag.isDisabled()) {
            FriendsLogger.info("commentCache", "putCache disabled by commentCache experiment")
        } else if (commentList != null) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("putCache, aid=").append(aid).append(", requestId=")
                    .append(requestId).append(", commentSize=").append(commentList.items?.size)
            )

            // Cache entries are keyed by aid.
            val oldItem = CommentCacheStore.getCache()[aid] as CommentCacheEntry?
            val currentType = FriendsUtils.getListType()

            // Same request and list type: keep the cache time and only replace the list
            if (oldItem != null && oldItem.requestId != null && oldItem.requestId == requestId) {
                // A matching request id but a different list type falls through to a full
                // replacement with a new time.
                val oldType = oldItem.listType
                if (oldType == currentType) {
                    CommentCacheStore.getCache().put(
                        aid,
                        CommentCacheEntry(oldItem.cacheTime, oldItem.requestId, oldType, commentList),
                    )
                    FriendsLogger.info("commentCache", "putCache, only update list")
                    return
                }
            }

            // Any other case writes a fresh entry stamped with the current time and list type.
            CommentCacheStore.getCache().put(
                aid,
                CommentCacheEntry(System.currentTimeMillis(), requestId, FriendsUtils.getListType(), commentList),
            )
            FriendsLogger.info("commentCache", "putCache, replace whole cache")
        }
    }

    /**
     * Undoes onViewCreated's attach and every registration from onCreate, then drops listeners so
     * they are not called after destroy.
     */
    override fun onBeforeDestroy() {
        recyclerView.onViewDetachedFromWindow(recyclerView)
        AbilityLocator.unregister(AbilityLocator.getHost(this), FriendsV3FeedCommentAbility::class.java, null)

        (abilityHostLazy.value as AbilityHost?)?.let { host ->
            ProtocolRegistry.unregister(
                host,
                FriendsV3ViewStateProtocol::class.java,
                this,
            )
        }
        ProtocolRegistry.unregister(
            AbilityLocator.getHost(this),
            FriendsV3CommentProtocol::class.java,
            this,
        )
        ProtocolRegistry.unregister(
            AbilityLocator.getHost(this),
            FriendsV3CellTrackParamsProtocol::class.java,
            this,
        )

        visibilityListeners.clear()
    }

    override fun isCellSupported(payload: Any?): Boolean {
        // A non-null payload of another type throws a ClassCastException rather than returning
        // false.
        val item = payload as AwemeHolder2?
        return item is FriendsFeedItem && !AwemeUtils.isUnsupported(item.aweme)
    }

    override fun isListSupported(payload: List<Any>?): Boolean {
        return true
    }

    /**
     * Searches parents first. A matching parent is removed with all its replies, and count drops
     * by how many of them were visible. Otherwise the first reply with that cid is removed.
     */
    override fun removeCommentById(cid: String?) {
        val commentFirst = commentItems.firstOrNull { it.cid == cid }

        if (commentFirst != null) {
            markPendingRefresh()

            val pendingRemoveCommentList = Collections
                .singletonList(commentFirst) + commentFirst.replyComments.orEmpty()
            val pendingRemoveCommentIdSet = pendingRemoveCommentList
                .mapNotNullTo(ArrayList()) { it.cid }
                .toSet()

            // For example, with count 4, visible A, a1, B, b1, removing A subtracts A and a1,
            // leaving count 2.
            val decreaseCount = count.let { oldValue ->
                buildCellList().count {
                    pendingRemoveCommentIdSet.contains(it.comment.cid)
                }.let {
                    oldValue - it
                }
            }

            count = decreaseCount
            // Stops the timer only if the removal emptied the visible list.
            updateDurationTimer(false)

            // Removed only after counting, because buildCellList above reads the list as it was
            // before.
            commentItems.remove(commentFirst)
            notifyPositionChanged()
            return
        }

        for (parent in commentItems) {
            val commentChild = parent.replyComments?.firstOrNull {
                it.cid == cid
            } ?: continue

            markPendingRefresh()

            // A removed reply lowers count and the parent's replyCommentTotal by one each.
            count -= 1
            updateDurationTimer(false)

            parent.replyComments?.remove(commentChild)
            parent.replyCommentTotal = parent.replyCommentTotal - 1L
            notifyPositionChanged()
            break
        }
    }

    /**
     * Parents go to the front and raise count by one, so they become visible. Replies are accepted
     * only when their direct target is in the flattened list, and they are added under the parent
     * whose cid matches rootCommentId. A comment whose cid is already present is ignored.
     */
    override fun insertComment(comment: Comment) {
        if (comment.commentType == 1) {
            commentItems.any { it.cid == comment.cid }.also {
                if (it) return
            }

            markPendingRefresh()

            // Inserted at index 0, then count grows so the new parent is shown.
            ListProtector.add(commentItems, 0, comment)
            count++
            updateDurationTimer(true)

            notifyPositionChanged()
        } else {
            buildFlatComments().any { it.cid == comment.directReplyCid }.also {
                if (!it) return
            }

            // When no parent matches rootCommentId, nothing is inserted, but the count and scroll
            // steps below still run.
            commentItems.firstOrNull { it.cid == comment.rootCommentId }?.let { root ->
                val list: MutableList<Comment> = root.replyComments ?: ArrayList()
                list.any { it.cid == comment.cid }.also {
                    if (it) return
                }

                markPendingRefresh()

                // Insert right after the last reply that is already shown, otherwise append
                val iterator = list.listIterator(list.size)
                var inserted = false
                while (iterator.hasPrevious()) {
                    val previous = iterator.previous()
                    // After previous(), nextIndex() is the index of that element, so the insert
                    // lands just after it. For example, with replies r1, r2, r3 and r1, r2
                    // visible, r3 is skipped and the insert goes at index 2.
                    if (buildCellList().any { it.comment.cid == previous.cid }) {
                        val nextIndex = iterator.nextIndex()
                        if (nextIndex != -1) {
                            ListProtector.add(list, nextIndex + 1, comment)
                            inserted = true
                        }
                        break
                    }
                }
                if (!inserted) {
                    list.add(comment)
                }

                // Stores the list back for parents that had no reply list.
                root.replyComments = list
                root.replyCommentTotal = root.replyCommentTotal + 1L
            }

            // Count grows only when the reply's target is currently visible, revealing one more
            // row.
            buildCellList().any { it.comment.cid == comment.directReplyCid }.also {
                if (it) {
                    count++
                }
            }

            updateDurationTimer(true)

            notifyPositionChanged()
        }
    }

    /**
     * Writes the total to both the aweme statistics and the state, which onBind later reconciles
     * in the same direction.
     */
    override fun updateCommentTotal(total: Long) {
        currentAweme.statistics?.commentCount = total

        commentState.commentList.total = total

        updateViewMoreVisibility()
    }

    /**
     * A parent yields (its index, -1). A reply yields (root index, reply index or -1). A missing
     * root yields (-1, -1).
     */
    override fun findCommentPosition(targetComment: Comment): Pair<Int, Int> {
        val commentType = targetComment.commentType
        var currentIndex = 0
        var foundIndex = -1
        val notFound = -1
        if (commentType == 1) {
            for (model in commentItems) {
                if (model.cid == targetComment.cid) {
                    foundIndex = currentIndex
                    break
                }
                currentIndex++
            }
            return Pair(foundIndex, notFound)
        }

        var parentIndex = 0
        for (model in commentItems) {
            if (model.cid != targetComment.rootCommentId) {
                parentIndex++
                continue
            }
            // A root found at index 0 fails this check and reaches the break, so the result is
            // (-1, -1).
            if (parentIndex > 0) {
                val replyComments = ListProtector.get(commentItems, parentIndex).replyComments
                if (replyComments != null) {
                    for (reply in replyComments) {
                        if (reply.cid == targetComment.cid) {
                            foundIndex = currentIndex
                            break
                        }
                        currentIndex++
                    }
                }
                return Pair(parentIndex, foundIndex)
            }
            break
        }
        return Pair(notFound, notFound)
    }

    override fun isCurrentAweme(aid: String?): Boolean {
        return currentAweme.aid == aid
    }

    override fun addVisibilityListener(listener: (view: View, shown: Boolean) -> Unit) {
        visibilityListeners.add(listener)
    }

    override fun removeVisibilityListener(listener: (view: View, shown: Boolean) -> Unit) {
        visibilityListeners.remove(listener)
    }

    override fun getAweme(): Aweme {
        return currentAweme
    }

    /**
     * Exposure is tracked for the list view itself plus each of its child views.
     */
    override fun getExposedViews(): List<View> {
        return Collections.singletonList<View>(recyclerView) + ViewGroupChildren(recyclerView)
    }

    /**
     * Takes a snapshot of the counters, then resets them, so each call reports only what
     * accumulated since the previous call. An open span is discarded rather than added.
     */
    override fun buildTrackParams(): Map<String, Any?> {
        val clickVmNum = this.clickVmNum
        val commentDurationMs = this.commentDurationMs

        this.commentDurationMs = 0L
        this.durationStartTime = 0L
        this.clickVmNum = 0

        return mapOf<String, Any?>(
            "is_with_comment" to (count > 0),
            "exposed_comment_cnt" to count,
            "click_vm_num" to clickVmNum,
            "is_view_more" to (viewMoreView.visibility == View.VISIBLE),
            "is_unfold_comment" to commentState.isUnfold,
            "comment_duration_ms" to commentDurationMs,
        )
    }

    /**
     * Hides the footer when every comment is already shown. The expected total is the aweme's
     * comment count plus one for a comment struct or an ad comment, and it stays 0 when comments
     * are closed or hidden.
     */
    fun updateViewMoreVisibility() {
        val currentCount = count

        val closed = CommentServiceProvider.get().isCommentClosed(currentAweme)
        var theoryTotal = 0L
        if (!closed && !AwemeCommentUtils.isCommentHidden(currentAweme)) {
            val awemeCommentCount = currentAweme.statistics?.commentCount ?: 0L
            val commentStruct = CommentServiceProvider.get().getCommentStruct(currentAweme)
            if (currentAweme.statistics?.commentCount != null) {
                // For example, 5 comments with no struct but an ad struct give 6. 0 comments with
                // an ad that shows by default give 1.
                theoryTotal = when {
                    commentStruct != null -> awemeCommentCount + 1L
                    currentAweme.adCommentStruct == null -> awemeCommentCount
                    awemeCommentCount > 0L -> awemeCommentCount + 1L
                    currentAweme.adCommentStruct?.showAsDefault() == true -> awemeCommentCount + 1L
                    else -> awemeCommentCount
                }
            }
        }

        val actualTotal = buildFlatComments().size.toLong()

        // The larger of the expected total and the local flat size is used, so local inserts
        // beyond the server count still show the footer.
        val max = theoryTotal.coerceAtLeast(actualTotal)

        // When the cache experiment is off, the footer is also hidden for an empty list or a state
        // loaded from cache.
        if (currentCount >= max) {
            ViewVisibility3.hide(viewMoreView)
        } else if (CommentCacheFlag.isDisabled() && (count == 0 || commentState.fromCache)) {
            ViewVisibility3.hide(viewMoreView)
        } else {
            ViewVisibility3.show(viewMoreView)
        }
    }

    private val viewMoreView: View
        get() = viewMoreViewLazy.value

    /**
     * Runs only when the payload is a VideoItemParams with a known position. It then scrolls the
     * feed list to this cell.
     */
    fun notifyPositionChanged() {
        (cellItem?.payload as? VideoItemParams)?.takeIf { it.currentPosition != -1 }
            ?: return

        // In a negative mode, a lazy lookup fixed at construction is used. In any other mode, the
        // lookup happens on first use and the result is kept in feedListAbility.
        val list =
            if (feedListMode < 0) feedListAbilityLazy?.value
            else feedListAbility ?: AbilityLocator.find(AbilityLocator.getHost(this), FriendsV3FeedListAbility::class.java, null).also {
                feedListAbility = it
            }

        // Without a feed-list ability, no scroll happens.
        list ?: return

        list.scrollToPosition((cellItem?.payload as? VideoItemParams)?.currentPosition ?: -1)
    }
}
