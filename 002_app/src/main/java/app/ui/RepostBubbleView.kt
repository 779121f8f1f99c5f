/*
 * Shows a bubble bar that cycles through repost items built from an UpvoteList, using two bar
 * views that trade roles on each switch. setData and bindData turn the list into a header item,
 * then one item per qualifying upvoter, then an optional self guide item; showItemAt and
 * switchToIndex bind items to the views, and flipRunnable is posted on this view through
 * HandlerHook to pace the cycling. curHolder and nextHolder hold the visible and incoming views:
 * the instant path swaps them directly, while the animated paths leave the later steps to listener
 * classes. onTextData inserts the current user's own item and restarts the cycle with a scale-in
 * animation, and companion helpers group upvotes by uid, build items and fingerprint the bound
 * data.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.upvote.experiment.RepostBubbleOptConfig

/**
 * Clipping is turned off in init so the scaled-in next view can draw past this layout's bounds;
 * defStyleAttr is fixed at 0.
 */
class RepostBubbleView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet, 0) {
    var aweme: Aweme? = null
    /**
     * Set only by onTextData and consumed once by switchToIndex, which then takes the
     * scale-and-fade path instead of the plain fade.
     */
    var animateNext: Boolean = false
    var animatorSet: AnimatorSet? = null
    /**
     * Built on the animateNext path of switchToIndex; only the X animator carries
     * SwapLayerListener, so one listener covers both scale axes.
     */
    var nextScaleXAnim: AnimatorHolder? = null
    var nextScaleYAnim: AnimatorHolder? = null
    var nextFadeInAnim: Animator? = null
    /**
     * Null until bindData runs; index 0 is the header item, user items follow, and
     * ensureNoteGuideItem may insert a self item.
     */
    var items: MutableList<RepostItem>? = null
    /**
     * Set by scheduleNext to curDataIndex + 1 and used by onTextData as the insert position of the
     * user's own item; resetState puts it back to 0.
     */
    var nextDataIndex: Int = 0
    var isPlaying: Boolean = false
    var upvoteList: UpvoteList? = null
    /**
     * Holds the buildKey result of the last full bind while BubbleOptToggle is on; reset clears it
     * so the next setData always binds.
     */
    var lastDataKey: String? = null
    /**
     * Invoked once, when switchToIndex adds the second view on its first switch.
     */
    var onSecondViewLazyCreated: ((StyledView) -> Unit)? = null
    var onFollowRepostShow: () -> Unit = ShowCallback()
    /**
     * curHolder holds the visible view and nextHolder the incoming one; curView and nextView read
     * through them, so after a swap each getter returns the other view.
     */
    var curHolder: BarViewHolder = BarViewHolder()
    var nextHolder: BarViewHolder = BarViewHolder()
    var source: String = ""

    /**
     * Both shared fade animators are reused by the plain animated path of switchToIndex, which
     * sets their target before each use.
     */
    val fadeInAnim: ObjectAnimator = ObjectAnimator.ofFloat(null, View.ALPHA, 0.0f, 1.0f).apply {
        duration = 250L
        interpolator = LinearInterpolator()
    }

    val fadeOutAnim: ObjectAnimator = ObjectAnimator.ofFloat(null, View.ALPHA, 1.0f, 0.0f).apply {
        duration = 250L
        interpolator = LinearInterpolator()
    }

    /**
     * -1 means nothing is showing; scheduleNext treats any out-of-range value as the end of the
     * cycle and calls hideAll.
     */
    var curDataIndex: Int = -1
    /**
     * Coroutines from handleGuideFlags and runPendingTask are launched in this scope.
     */
    val scope: LaunchScope = CoroutineScopeFactory.create(AppDispatchers.defaultDispatcher)

    // true once the items for the current data are fully built
    var needsRebind: Boolean = true
    /**
     * Tells whether nextView is a child; it starts false only when BubbleOptToggle is on and
     * becomes true on the first switchToIndex.
     */
    var nextAttached: Boolean = true
    val flipRunnable: FlipRunnable

    val curView: BarView
        get() {
            // Creates the view on first read with white bar style 3 and stores it in the holder,
            // so later reads return the same instance.
            return curHolder.view ?: StyledView(context).also {
                it.setWhiteBarStyle(3)
                curHolder.view = it
            }
        }

    val nextView: BarView
        get() {
            return nextHolder.view ?: StyledView(context).also {
                it.setWhiteBarStyle(3)
                nextHolder.view = it
            }
        }

    init {
        setClipChildren(false)
        setClipToPadding(false)
        flipRunnable = FlipRunnable(this)
        // Reading curView here creates the first view; it is added as GONE (8) until an item is
        // bound.
        addView(curView)
        ViewUtils.setVisibility(curView, 8)
        // with the option on, the second view is created on first switch
        if (BubbleOptToggle.isEnabled()) {
            nextAttached = false
        } else {
            addView(nextView)
            ViewUtils.setVisibility(nextView, 8)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The ancestor walk runs only when RepostSwitch is on.
        if (!RepostSwitch.isEnabled()) {
            return
        }
        // let the bubble draw outside its parents, up to the content root
        var ancestor: ViewParent? = parent
        var depth = 0
        // Walks at most 12 ViewGroup ancestors and stops after the content root; for example, if
        // the content root is the third parent, exactly three ancestors are changed.
        while (ancestor is ViewGroup && depth < 12) {
            ancestor.setClipChildren(false)
            ancestor.setClipToPadding(false)
            if (ancestor.id == android.R.id.content) {
                break
            }
            ancestor = ancestor.parent
            depth++
        }
    }

    /**
     * Under BubbleOptToggle, an unchanged key with existing items only refreshes aweme and source,
     * or also reruns rebuildItems when needsRebind is false; a new key is stored before the full
     * bind. With the toggle off, every call rebinds.
     */
    fun setData(upvoteList: UpvoteList, aweme: Aweme?, source: String?) {
        if (BubbleOptToggle.isEnabled()) {
            val key = buildKey(upvoteList, aweme, source)
            if (key == lastDataKey && items != null && needsRebind) {
                this.aweme = aweme
                this.source = source ?: ""
                return
            }
            if (key == lastDataKey && items != null && !needsRebind) {
                this.aweme = aweme
                this.source = source ?: ""
                rebuildItems()
                return
            }
            lastDataKey = key
        }
        bindData(upvoteList, aweme, source)
    }

    /**
     * Acts only while needsRebind is false: it appends freshly built user items from the stored
     * upvoteList to the existing list, and it always leaves needsRebind true, so one false setting
     * allows at most one append.
     */
    fun rebuildItems() {
        if (!needsRebind) {
            val upvoteList = this.upvoteList ?: run {
                needsRebind = true
                return
            }
            val itemList = items ?: run {
                needsRebind = true
                return
            }

            val validUpvotes = upvotesByValidUid(upvoteList)
            val commentUpvotes = commentUpvotesByUid(upvoteList)
            itemList.addAll(buildItems(upvoteList, source, validUpvotes, commentUpvotes))

            val firstItem = itemList.getOrNull(0)
            // With total 1 and exactly one user item after the header, the header is hidden and
            // the user item takes the header's type.
            if (upvoteList.total == 1L && itemList.size == 2 && firstItem != null) {
                firstItem.visible = false
                ListProtector.get(itemList, 1).type = firstItem.type
            }

            // An empty list falls back to type 0 for the guide check.
            val type = firstItem?.type ?: 0
            ensureNoteGuideItem(type, upvoteList.total, itemList)
            needsRebind = true
        }
    }

    /**
     * Always builds a new list and replaces items; the header item gathers every upvote's user
     * with count set to the list total.
     */
    fun bindData(upvoteList: UpvoteList, aweme: Aweme?, source: String?) {
        this.aweme = aweme
        this.source = source ?: ""

        attachNoteGuide(curView)
        if (nextAttached) {
            attachNoteGuide(nextView)
        }

        val itemList = ArrayList<RepostItem>()
        val validUpvotes = upvotesByValidUid(upvoteList)
        val commentUpvotes = commentUpvotesByUid(upvoteList)
        // Despite its name, this holds the current user's uid, or "" when absent, and serves as a
        // key into validUpvotes.
        val hasSelfUpvote = AuthorUtils.currentUser().uid ?: ""
        // Type 0 when the user already has an upvote, 1 when the list is not repost-only and the
        // aweme is neither blocked nor flagged by the tracker, 2 when the list is repost-only, and
        // 0 otherwise.
        val type = if (RepostListUtils.hasSelfUpvote(upvoteList) || validUpvotes.containsKey(hasSelfUpvote)) {
            0
        } else if (!RepostListUtils.isRepostOnly(upvoteList) && !AwemeFilter.isBlocked(aweme?.aid) && !CommentEventTracker.instance.shouldReport(aweme)) {
            1
        } else if (RepostListUtils.isRepostOnly(upvoteList)) {
            2
        } else {
            0
        }

        var scene: String? = null
        // A scene is set only for exactly one upvote with total at most 1; with
        // CommentRepostToggle the upvote competes with that user's comment upvotes, and with it
        // off repostItemSource 1 gives "video_comment".
        if (upvoteList.total <= 1L && upvoteList.upvotes.size == 1) {
            if (CommentRepostToggle.isEnabled()) {
                val firstUpvote = upvoteList.upvotes.first()
                val singleList = listOf(firstUpvote)
                val uid = firstUpvote.user?.uid ?: ""
                val selectedUpvote = RepostUtils.selectUpvote(singleList + (commentUpvotes[uid] ?: emptyList()))
                scene = if (selectedUpvote == null) null else if (selectedUpvote.isComment) "comment" else "video"
            } else {
                val firstUpvote = upvoteList.upvotes.first()
                scene = if (firstUpvote.repostItemSource == 1) "video_comment" else "video"
            }
        }

        // isEnabled marks this as the header: ensureNoteGuideItem inserts after the first enabled
        // item and scheduleNext gives enabled items the shorter delay.
        val repostItem = RepostItem(
            users = ArrayList(upvoteList.upvotes.mapNotNull { it.user }),
            count = upvoteList.total,
            text = "",
            type = type,
            isEnabled = true,
            scene = scene
        )
        itemList.add(repostItem)
        itemList.addAll(buildItems(upvoteList, source, validUpvotes, commentUpvotes))

        // For example, total 1 with one qualifying upvote gives [header hidden, user item with the
        // header's type].
        if (upvoteList.total == 1L && itemList.size == 2) {
            ListProtector.get(itemList, 0).visible = false
            ListProtector.get(itemList, 1).type = type
        }

        // upvoteList is cleared and needsRebind set, so rebuildItems does nothing after this bind
        // until both change again.
        needsRebind = true
        this.upvoteList = null
        ensureNoteGuideItem(type, upvoteList.total, itemList)
        items = itemList
    }

    /**
     * Only a StyledView receives the note guide click listener; other BarView types are left as
     * they are.
     */
    fun attachNoteGuide(view: BarView) {
        (view as? StyledView)?.setOnNoteGuideClick(NoteGuideClickListener(this))
    }

    /**
     * A missing list or an out-of-range index leaves the view untouched; otherwise the item is
     * bound without the flag and the current view is made VISIBLE (0) and opaque.
     */
    fun showItemAt(index: Int) {
        val itemList = items ?: return
        val item = itemList.getOrNull(index) ?: return
        curDataIndex = index
        curHolder.view?.bindItem(item, aweme, false)
        ViewUtils.setVisibility(curView, 0)
        ViewUtils.setAlpha(curView, 1.0f)
    }

    /**
     * Removes any pending flip, gives rebuildItems its chance, then hides and restarts the cycle
     * through hideAll(true) when curDataIndex has run off the list.
     */
    fun scheduleNext() {
        HandlerHook.viewRemoveCallbacks(this, flipRunnable)
        isPlaying = false
        rebuildItems()

        val itemList = items ?: return
        if (curDataIndex < 0 || curDataIndex >= itemList.size) {
            hideAll(true)
            return
        }

        // Under BubbleOptToggle, the current item's pending tasks and guide flags also run each
        // time the next flip is scheduled.
        if (BubbleOptToggle.isEnabled()) {
            itemList.getOrNull(curDataIndex)?.let { item ->
                runPendingTask(item)
                handleGuideFlags(item)
            }
        }

        nextDataIndex = curDataIndex + 1
        val currentItem = itemList.getOrNull(curDataIndex)
        // The header item stays 2000 ms and every other item 3000 ms before flipRunnable runs.
        val delay = if (currentItem != null && currentItem.isEnabled) 2000L else 3000L
        HandlerHook.viewPostDelay(this, flipRunnable, delay)
    }

    /**
     * Switches to the first visible item when nothing is showing, or when its user uids or text
     * differ from the current item; for example, current users [a, b] against first visible [c, a,
     * b] triggers a switch.
     */
    fun refreshIfChanged() {
        val itemList = items ?: return
        var displayedIndex = -1
        for ((index, item) in itemList.withIndex()) {
            if (item.visible) {
                displayedIndex = index
                break
            }
        }
        // With no visible item, nothing is switched.
        if (displayedIndex < 0) {
            return
        }

        if (curDataIndex >= 0) {
            // An out-of-range current index returns without switching.
            val currentItem = itemList.getOrNull(curDataIndex) ?: return
            val newItem = itemList.getOrNull(displayedIndex)

            if (newItem != null) {
                val currentUids = currentItem.users.map { it.uid }
                val newUids = newItem.users.map { it.uid }
                val usersChanged = currentUids != newUids
                val textChanged = currentItem.text != newItem.text
                if (!usersChanged && !textChanged) {
                    return
                }
            }
        }

        switchToIndex(displayedIndex, true)
    }

    /**
     * Binds the item to the incoming view, then takes the scale path, the plain fade path or an
     * instant swap, and finally runs the new item's tasks.
     */
    fun switchToIndex(nextIndex: Int, animate: Boolean) {
        val itemList = items ?: return
        if (nextIndex < 0 || nextIndex >= itemList.size) return

        // The second view is created here on first use: added as GONE, prepared, reported through
        // onSecondViewLazyCreated and given the note guide listener.
        if (!nextAttached) {
            nextAttached = true
            addView(nextView)
            ViewUtils.setVisibility(nextView, 8)
            (nextView as? StyledView)?.let { view ->
                view.prepare()
                onSecondViewLazyCreated?.invoke(view)
                attachNoteGuide(view)
            }
        }

        curDataIndex = nextIndex
        val item = ListProtector.get(itemList, nextIndex)
        if (item != null) {
            // Binds through nextHolder.view directly, so a holder without a view is skipped.
            nextHolder.view?.bindItem(item, aweme, false)
        }

        if (animateNext) {
            animateNext = false
            // The pivot sits at the bottom leading corner (bottom-right in RTL), so the next view
            // grows from 0.8 to 1.0 out of that corner.
            if (RtlUtils.isRtl()) {
                nextView.pivotX = nextView.width.toFloat()
                nextView.pivotY = nextView.height.toFloat()
            } else {
                nextView.pivotX = 0.0f
                nextView.pivotY = nextView.height.toFloat()
            }

            nextScaleXAnim = InterpolatorFactory.animateProperty(nextView, AnimatedProperty.scaleX, 1.0f).apply {
                setStartValue(0.8f)
                addListener(SwapLayerListener(this@RepostBubbleView))
            }
            nextScaleYAnim = InterpolatorFactory.animateProperty(nextView, AnimatedProperty.scaleY, 1.0f).apply {
                setStartValue(0.8f)
            }
            nextFadeInAnim = ObjectAnimator.ofFloat(nextView, View.ALPHA, 0.0f, 1.0f).apply {
                duration = 250L
                interpolator = LinearInterpolator()
                addListener(NextViewStartListenerAlt(this@RepostBubbleView))
            }

            // Only the 150 ms fade-out of the current view starts here; the rest of the sequence
            // is left to the attached listeners.
            val curFadeOut = ObjectAnimator.ofFloat(curView, View.ALPHA, 1.0f, 0.0f).apply {
                duration = 150L
                interpolator = LinearInterpolator()
                addListener(EndShowNextListener(this@RepostBubbleView))
            }
            curFadeOut.start()
        } else if (animate) {
            val curFadeOut = fadeOutAnim.apply {
                setTarget(curView)
                addListener(FadeOutEndListener(this@RepostBubbleView))
            }
            val nextFadeIn = fadeInAnim.apply {
                setTarget(nextView)
                addListener(NextViewStartListener(this@RepostBubbleView))
            }

            // Plays the 250 ms fade-out and the 250 ms fade-in one after the other, 500 ms in
            // total, and keeps the set so restartFlip can cancel it.
            animatorSet = AnimatorSet().apply {
                playSequentially(curFadeOut, nextFadeIn)
                addListener(SequenceEndListener(this@RepostBubbleView))
                start()
            }
        } else {
            // The instant path shows the next view, hides the current one and swaps the holders so
            // the view just shown becomes current.
            ViewUtils.setVisibility(nextView, 0)
            ViewUtils.setAlpha(nextView, 1.0f)
            ViewUtils.setVisibility(curView, 8)
            ViewUtils.setAlpha(curView, 0.0f)

            val temp = curHolder
            curHolder = nextHolder
            nextHolder = temp
        }

        // Runs on all three paths, right after the switch has started, for the item now being
        // shown.
        val currentItem = ListProtector.get(itemList, nextIndex)
        runPendingTask(currentItem)
        handleGuideFlags(currentItem)
    }

    /**
     * Cancels the pending flip and the fade sequence, then posts flipRunnable with no delay.
     */
    fun restartFlip() {
        HandlerHook.viewRemoveCallbacks(this, flipRunnable)
        animatorSet?.cancel()
        HandlerHook.viewPostDelay(this, flipRunnable, 0L)
    }

    fun bindPosition(item: RepostItem, upvoteList: UpvoteList, status: Int, guideType: Int) {
        // With RepostSwitch on, the current StyledView is rebound with the flag set only when
        // status is 1.
        if (RepostSwitch.isEnabled()) {
            (curView as? StyledView)?.bindItem(item, aweme, status == 1)
        } else {
            // The legacy bar is used when CommentGate is open and either the threshold is 0 or
            // below or the screen check fails; otherwise the change is logged and the StyledView
            // is rebound.
            if (CommentGate.isOpen() && ((ThresholdConfig.lazyValue.value as Number).toInt() <= 0 || !ScreenWidthCheck.check(6.8f))) {
                (curView as? LegacyBarView)?.let { view ->
                    view.bindUpvotes(status, upvoteList.total, upvoteList.upvotes)
                    view.setGuide(guideType, aweme)
                }
            } else {
                // Status 1 is logged as "publish" and any other status as "remove".
                val scene = if (status == 1) "publish" else "remove"
                MonitorLogger.log("RepostPublishMonitor", "binding aid: ${aweme?.aid}, white bar rebind by $scene")
                (curView as? StyledView)?.bindItem(item, aweme, false)
            }
        }
    }

    /**
     * Type 2 items launch markFirstGuideShown and type 1 items launch reportGuideDisplay on the UI
     * dispatcher; each flag is cleared before its launch, so each fires at most once per item.
     */
    fun handleGuideFlags(item: RepostItem?) {
        if (item == null) return
        when {
            item.type == 2 -> {
                if (item.pendingGuide) {
                    item.pendingGuide = false
                    CoroutineLauncher.launch(scope, null, null, markFirstGuideShown(this, item, null), 3)
                }
            }
            item.type != 1 -> return
            item.pendingNote -> {
                item.pendingNote = false
                CoroutineLauncher.launch(scope, UiDispatcher.dispatcher, null, reportGuideDisplay(this, null), 2)
            }
        }
    }

    /**
     * pendingFlip is set by addSelfUpvote and cleared before the launch, so the block runs once
     * per set.
     */
    fun runPendingTask(item: RepostItem) {
        if (item.pendingFlip) {
            item.pendingFlip = false
            CoroutineLauncher.launch(scope, null, null, markGuideShownBlock(this, item, null), 3)
        }
    }

    /**
     * Views stay visible when keepViews is true, or when the aweme is in photo mode and
     * repostJumpFix is on; for example, keepViews false with a photo-mode aweme and the fix on
     * resets the indices but leaves the views shown.
     */
    fun hideAll(keepViews: Boolean) {
        HandlerHook.viewRemoveCallbacks(this, flipRunnable)
        rebuildItems()
        val currentAweme = aweme
        resetState(!keepViews && (currentAweme == null || !currentAweme.isPhotoMode() || !ColorConstants.settings().repostJumpFix))
        HandlerHook.viewPostDelay(this, flipRunnable, 0L)
    }

    /**
     * Indices return to their empty values; views are hidden only on request, and nextView only if
     * it has been attached.
     */
    fun resetState(hideViews: Boolean) {
        curDataIndex = -1
        nextDataIndex = 0
        isPlaying = false
        if (hideViews) {
            ViewUtils.setVisibility(curView, 8)
            if (nextAttached) {
                ViewUtils.setVisibility(nextView, 8)
            }
        }
    }

    /**
     * Drops the items, stored list and key, so the next setData always does a full bind.
     */
    fun reset() {
        HandlerHook.viewRemoveCallbacks(this, flipRunnable)
        items = null
        needsRebind = true
        upvoteList = null
        lastDataKey = null
        resetState(true)
    }

    /**
     * Returns true when the current item's text is null or empty, and also when the list is null
     * or curDataIndex is out of range.
     */
    fun hasSelfUpvoteText(list: List<RepostItem>?): Boolean {
        val text = list?.let { itemList ->
            itemList.getOrNull(curDataIndex)?.text
        }
        return text.isNullOrEmpty()
    }

    fun onTextData(textDigest: String?, textExtras: List<TextExtraStruct?>?) {
        val info = StringBuilder().apply {
            append("onText. data=")
            append(items?.size)
            append(", cur=")
            append(curDataIndex)
            append(", nex=")
            append(nextDataIndex)
        }

        // Before inserting, self-only items without text and any existing self guide item are
        // hidden.
        val selfItem = createSelfItem(textDigest, textExtras)
        clearDuplicateFlags(items)
        clearFirstFlag(items)
        // The user's own item goes in at nextDataIndex; for example, with cur=2 and nex=3 it lands
        // at position 3, right after the shown item.
        items?.let { ListProtector.add(it, nextDataIndex, selfItem) }

        val firstItem = items?.let { it.getOrNull(0) }
        // The header goes back to type 0 and is hidden when its only user is empty.
        firstItem?.let {
            it.type = 0
            if (it.users.size == 1 && AuthorUtils.isEmptyUser(it.users.getOrNull(0))) {
                it.visible = false
            }
        }

        animateNext = true
        restartFlip()
    }

    companion object {
        // fingerprint of the bound data, used to skip rebuilding unchanged lists
        @JvmStatic
        fun buildKey(upvoteList: UpvoteList, aweme: Aweme?, source: String?): String {
            val sb = StringBuilder()
            sb.append(aweme?.aid)
                .append('|')
                .append(upvoteList.total)
                .append('|')
                .append(source ?: "")

            for (upvote in upvoteList.upvotes) {
                sb.append('#')
                    .append(upvote.user?.uid)
                    .append(':')
                    .append(upvote.text?.length ?: 0)
                    .append(':')
                    .append(upvote.createTime)
                    .append(':')
                    .append(upvote.repostItemSource)
                    .append(':')
                    .append(upvote.bubbleHidden)
            }

            sb.append("|c")
            for (upvote in upvoteList.commentUpvotes) {
                sb.append('#')
                    .append(upvote.user?.uid)
                    .append(':')
                    .append(upvote.createTime)
            }

            return sb.toString()
        }

        /**
         * An upvote passes the filter when its user is empty, or when it is a repost user and not
         * bubble-hidden, since && binds tighter than ||.
         */
        @JvmStatic
        fun buildItems(
            upvoteList: UpvoteList,
            source: String?,
            upvotesMap: Map<String, MutableList<UpvoteStruct>>,
            commentUpvotesMap: Map<String, MutableList<UpvoteStruct>>
        ): List<RepostItem> {
            val filteredUpvotes = upvoteList.upvotes.filter { upvote ->
                AuthorUtils.isEmptyUser(upvote.user) || RepostUtils.isRepostUser(upvote.user) && !upvote.bubbleHidden
            }

            // For "repost_feed" the count is the number of filtered upvotes; for example, total 5
            // with 3 passing gives count 3 on every item.
            val total = if (source == "repost_feed") filteredUpvotes.size.toLong() else upvoteList.total
            val result = ArrayList<RepostItem>()

            // With CommentRepostToggle on, selectUpvote chooses between the upvote and that user's
            // comment upvotes, and users whose chosen text is empty get no item.
            if (CommentRepostToggle.isEnabled()) {
                for (upvote in filteredUpvotes) {
                    val user = upvote.user ?: continue
                    val uid = user.uid ?: continue
                    val commentList = commentUpvotesMap[uid] ?: emptyList()
                    val candidates = listOf(upvote) + commentList
                    val selected = RepostUtils.selectUpvote(candidates) ?: continue
                    val text = selected.text
                    if (text.isNullOrEmpty()) continue
                    // Items are always stored with type 0; the computed type only decides the
                    // scene.
                    val type = if (selected.isComment) 1 else 0
                    result.add(RepostItem(
                        users = mutableListOf(user),
                        count = total,
                        text = text,
                        textExtra = selected.textExtra,
                        type = 0,
                        scene = if (type == 1) "comment" else "video"
                    ))
                }
            } else {
                for (upvote in filteredUpvotes) {
                    val user = upvote.user ?: continue
                    val uid = user.uid ?: continue
                    val videoUpvotes = if (RepostUtils.isVideoUpvote(upvote)) listOf(upvote) else emptyList()
                    val upvoteList2 = upvotesMap[uid] ?: emptyList()
                    val candidates = videoUpvotes + upvoteList2
                    // Picks the newest by createTime among the upvote, if it is a video upvote,
                    // and that uid's entries in upvotesMap; with no candidates the user gets no
                    // item.
                    val best = candidates.maxByOrNull { it.createTime }
                    if (best != null) {
                        val type = if (best.carrierType == CarrierType.COMMENT.value) 1 else 0
                        result.add(RepostItem(
                            users = mutableListOf(user),
                            count = total,
                            text = RepostUtils.textOf(best),
                            textExtra = best.textExtra,
                            type = 0,
                            scene = if (type == 1) "comment" else "video"
                        ))
                    }
                }
            }
            return result
        }

        /**
         * The guide shows only when the config enables it, there is more than one upvote and the
         * first item's type is 2; otherwise any existing self item is hidden.
         */
        @JvmStatic
        fun ensureNoteGuideItem(firstType: Int, upvoteCount: Long, items: MutableList<RepostItem>) {
            val selfItem = items.find { it.isSelfItem }
            // The config is read only when RepostSwitch is on; otherwise it is null and the guide
            // stays hidden.
            val config = if (RepostSwitch.isEnabled()) RepostSwitch.configLazy.value as RepostBubbleOptConfig? else null
            val shouldShowGuide = config != null &&
                    config.enableNoteGuide &&
                    upvoteCount > 1 &&
                    firstType == 2

            if (shouldShowGuide) {
                // An existing self item is shown again instead of adding a second one.
                if (selfItem != null) {
                    selfItem.visible = true
                } else {
                    // the guide goes right after the header item, or at position 1 when there is none
                    val insertIndex = items.indexOfFirst { it.isEnabled }.let {
                        if (it >= 0) it + 1 else 1
                    }
                    ListProtector.add(items, insertIndex, RepostItem(
                        users = mutableListOf(AuthorUtils.currentUser()),
                        count = upvoteCount,
                        text = "",
                        type = 2,
                        isSelfItem = true
                    ))
                }
            } else {
                selfItem?.visible = false
            }
        }

        @JvmStatic
        fun addSelfUpvote(item: RepostItem, type: Int) {
            if (!item.isEnabled) return
            ListProtector.add(item.users, 0, AuthorUtils.currentUser())
            item.count += 1
            item.type = type
            item.visible = true
            item.pendingFlip = true
        }

        @JvmStatic
        fun clearFirstFlag(items: MutableList<RepostItem>?) {
            val selfItem = items?.find { it.isSelfItem }
            selfItem?.visible = false
        }

        /**
         * Hides every item whose users are only the current user and that has no text.
         */
        @JvmStatic
        fun clearDuplicateFlags(items: MutableList<RepostItem>?) {
            if (items == null) return
            val selfItems = items.filter { item ->
                RepostListUtils.isSelfOnly(item.users) && StringChecks.hasNoText(item.text)
            }
            for (item in selfItems) {
                item.visible = false
            }
        }

        @JvmStatic
        fun createSelfItem(text: String?, textExtra: List<TextExtraStruct?>?): RepostItem {
            return RepostItem(
                users = mutableListOf(AuthorUtils.currentUser()),
                count = 1,
                text = text,
                textExtra = textExtra,
                type = 0
            )
        }

        @JvmStatic
        fun commentUpvotesByUid(upvoteList: UpvoteList): Map<String, MutableList<UpvoteStruct>> {
            if (!CommentRepostToggle.isEnabled()) {
                return emptyMap()
            }

            val result = LinkedHashMap<String, MutableList<UpvoteStruct>>()
            for (upvote in upvoteList.commentUpvotes) {
                val uid = upvote.user?.uid ?: ""
                result.getOrPut(uid) { ArrayList() }.add(upvote)
            }
            return result
        }

        @JvmStatic
        fun upvotesByValidUid(upvoteList: UpvoteList): Map<String, MutableList<UpvoteStruct>> {
            if (!RepostBubbleGate.isBubbleEnabled()) {
                return emptyMap()
            }

            val validUpvotes = ArrayList<UpvoteStruct>()
            for (upvote in upvoteList.commentUpvotes) {
                if (RepostUtils.isVideoUpvote(upvote)) {
                    validUpvotes.add(upvote)
                }
            }

            val result = LinkedHashMap<String, MutableList<UpvoteStruct>>()
            for (upvote in validUpvotes) {
                val uid = upvote.user?.uid ?: ""
                result.getOrPut(uid) { ArrayList() }.add(upvote)
            }
            return result
        }
    }
}
