/*
 * Runs one of eleven deferred view tasks selected by kind (0 to 10), with target, extra and index
 * cast by each branch to whatever that task expects. Several tasks repost a fresh instance of this
 * class and use index as a poll counter or retry budget, so the repeating ends. Every kind except
 * 4 runs inside a named TraceLogger section and rethrows a throwable only when ExceptionFilter
 * does not suppress it. Unknown kinds do nothing.
 */
package runnable

import app.ui.ExceptionFilter
import app.ui.TraceLogger
import online.lihon.tiktok.R

class ViewTaskRunnable : Runnable {

    /**
     * Depending on kind, index is a list position, poll counter, retry budget, dp amount or
     * reserved width, while target and extra hold the objects the task casts them to.
     */
    public var index: Int
    public var target: Any?
    public var extra: Any?
    public val kind: Int

    constructor(index: Int, target: Any?, extra: Any?, kind: Int) {
        this.index = index
        this.target = target
        this.extra = extra
        this.kind = kind
    }

    /**
     * Convenience form for a view and a TuxTextView, with index fixed at 8.
     */
    constructor(view: android.view.View, textView: com.bytedance.tux.input.TuxTextView, kind: Int) {
        this.kind = kind
        this.target = view
        this.extra = textView
        this.index = 8
    }


    /**
     * Fits the holder's signature into at most two lines. For each font, the text is laid out at
     * the view's inner width. If it runs past two lines, it is cut after the first line plus as
     * much following text as fits beside the ellipsis, then ended with "... " and the text's last
     * character.
     */
    fun ellipsizeSignature() {
        val viewHolder = target as app.ui.TextViewHolder2
        val textWidth: Int = viewHolder.signatureView().width - viewHolder.signatureView().getPaddingLeft() - viewHolder.signatureView().getPaddingRight()
        // A width of zero or less, such as before the first layout pass, leaves the text
        // unchanged.
        if (textWidth <= 0) {
            return
        }

        // Try each font in turn; stop at the first one whose text fits in two lines, else keep the last truncated text.
        val fontSizeCandidates = intArrayOf(62, 72, 82)
        var lastCandidate: android.text.SpannableStringBuilder = extra as android.text.SpannableStringBuilder
        for (size in fontSizeCandidates) {
            viewHolder.signatureView().setTuxFont(size)
            val builder = extra as android.text.SpannableStringBuilder
            val textPaint: android.text.TextPaint = viewHolder.signatureView().getPaint()
            // index is reserved as extra width next to the ellipsis.
            val lineSpacingExtra: Int = index
            val layout = android.text.DynamicLayout(
                builder, textPaint, textWidth, android.text.Layout.Alignment.ALIGN_NORMAL, 1F, 0F, true)

            var trimmed: android.text.SpannableStringBuilder = builder
            if (layout.lineCount > 2) {
                // This is the budget for the kept part after the first line: inner width minus the
                // ellipsis and index, e.g. 300 - (20 + 8) = 272 px.
                var remainingWidth = textWidth.toFloat() - (textPaint.measureText("... ") + lineSpacingExtra.toFloat())
                var cutIndex = layout.getLineStart(1)
                var string = trimmed.toString() as java.lang.String
                while (true) {
                    // Scanning stops at a newline or at the final character, which is kept apart
                    // as the suffix. A character whose width would use up the budget is not kept.
                    if (cutIndex >= trimmed.length - 1 || '\n' == trimmed[cutIndex]) {
                        break
                    }
                    // Advancing by code points keeps surrogate pairs together when measuring and
                    // cutting.
                    var nextIndex = string.offsetByCodePoints(cutIndex, 1)
                    if (nextIndex > trimmed.length) {
                        break
                    }
                    remainingWidth -= textPaint.measureText(trimmed, cutIndex, nextIndex)
                    if (remainingWidth <= 0F) {
                        break
                    }
                    cutIndex = nextIndex
                }

                val suffix = trimmed.subSequence(trimmed.length - 1, trimmed.length)
                trimmed = android.text.SpannableStringBuilder(trimmed.subSequence(0, cutIndex))
                trimmed.append("... ")
                trimmed.append(suffix)
            }

            lastCandidate = trimmed
            // Identity with the original builder means no cut was needed, so this font fits and
            // later fonts are not tried. Otherwise the truncated text from the last font tried is
            // shown.
            if (trimmed === builder) {
                break
            }
        }

        viewHolder.signatureView().setText(lastCandidate)
    }

    /**
     * Brings the adapter item at index toward the RecyclerView's horizontal centre. Positions
     * outside 0 until itemCount are ignored, and layout managers other than LinearLayoutManager do
     * nothing.
     */
    fun scrollToPositionCentered() {
        val adapter = target as app.ui.SkuOptionAdapter
        val recyclerView = extra as androidx.recyclerview.widget.RecyclerView
        val position: Int = index
        if (position < 0) {
            return
        }
        if (position >= adapter.getItemCount()) {
            return
        }
        val layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
        var targetView: android.view.View?
        if (layoutManager is androidx.recyclerview.widget.LinearLayoutManager) {
            val linearLayoutManager = layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
            linearLayoutManager?.let {
                targetView = it.findViewByPosition(position)
                if (targetView == null) {
                    // A position with no laid-out view is scrolled into range instead of centred.
                    recyclerView.smoothScrollToPosition(position)
                    return
                }
                // dx is the item centre minus the list centre. For example, width 600 with the
                // item spanning 500..700 gives 600 - 300 = 300, which exceeds 600 / 6 = 100 and
                // scrolls; offsets within a sixth of the width are left alone.
                val dx = (((targetView?.left ?: 0) + (targetView?.right ?: 0)) / 2) - (recyclerView.width / 2)
                if (Math.abs(dx) > recyclerView.width / 6) {
                    recyclerView.smoothScrollBy(dx, 0)
                }
            }
        }
    }

    /**
     * Polls every 16 ms until the target view and all its ancestors are shown, at full alpha and
     * unscaled. It then checks once whether the view is clipped and, if so, marks the popup
     * fragment and tells its listener.
     */
    fun waitForStableVisibility() {
        val fragment = target as com.ss.android.ugc.aweme.pns.universalpopup.core.ui.default_.UniversalPopupBlocksUI
        if (!fragment.isAdded) {
            return
        }
        val targetView = extra as android.view.View
        if (!targetView.isAttachedToWindow) {
            return
        }

        var current: android.view.View? = targetView
        // The climb ends when a parent is not a View, such as the window root.
        while (current != null) {
            if (!current.isShown ||
                current.alpha < 0.99f ||
                Math.abs(current.scaleX - 1F) > 0.01f ||
                Math.abs(current.scaleY - 1F) > 0.01f
            ) {
                // index counts polls, and reposting stops once it reaches 15, so a view that never
                // settles is never checked.
                if (index < 15) {
                    com.bytedance.bpea.transmit.hook.HandlerHook.viewPostDelay(
                        targetView,
                        ViewTaskRunnable(index + 1, fragment, targetView, 6),
                        16L
                    )
                }
                return
            }
            current = current.parent as? android.view.View
        }

        // A fragment already marked as failed is not reported again.
        if (fragment.visibilityCheckFailed || !targetView.isShown) {
            return
        }
        if (targetView.height <= 0 || targetView.width <= 0) {
            return
        }
        // Report the view once it is clipped by more than the tolerance on either axis.
        val visibleRect = android.graphics.Rect()
        val isVisible = targetView.getGlobalVisibleRect(visibleRect)
        // The tolerance is 2 dp in pixels, e.g. 6 px at density 3. A 300 px tall view with 290 px
        // visible has a gap of 10 and is reported.
        val tolerancePx = app.ui.DimenUtils.roundToInt(app.ui.DpConverter.dpToPx(2))
        val visibleWidth = visibleRect.width()
        val visibleHeight = visibleRect.height()
        val widthGap = targetView.width - visibleWidth
        val heightGap = targetView.height - visibleHeight
        if (isVisible && widthGap <= tolerancePx && heightGap <= tolerancePx) {
            return
        }
        fragment.visibilityCheckFailed = true
        fragment.popupListener?.onVisibilityCheckFailed()
    }

    /**
     * Plays the highlight on the row at index only when several conditions hold: the list is
     * attached, it has no pending adapter updates that could shift positions, and the item now at
     * index has the same comment cid as extra. A row with no bound view holder is skipped.
     */
    fun replayHighlight() {
        val listView = target as app.ui.PowerListView
        if (!listView.isAttachedToWindow || listView.hasPendingAdapterUpdates()) {
            return
        }

        val items = listView.listItems
        val item = items?.let { app.ui.ListUtils3.getOrNull(index, it) } as? app.ui.CommentItem4
        if (item?.comment?.cid != (extra as app.ui.CommentItem4).comment.cid) {
            return
        }

        val viewHolder = listView.findViewHolderForAdapterPosition(index) ?: return
        val itemView = viewHolder.itemView ?: return

        app.ui.BackgroundCache.playHighlight(itemView)
    }

    /**
     * Adds a touch delegate to the parent in extra that grows target's hit rect by index dp on
     * each side. getHitRect already gives the rect in that parent's coordinates.
     */
    fun expandHitRect() {
        val hitRect = android.graphics.Rect()
        (target as android.view.View).getHitRect(hitRect)
        val density = (target as android.view.View).getResources().getDisplayMetrics().density
        // Rounds index dp to pixels, e.g. 8 dp at density 2.75 gives (int)(22 + 0.5) = 22. The
        // value is negated so that inset grows the rect.
        val inset = -((index.toFloat() * density) + 0.5f).toInt()
        hitRect.inset(inset, inset)

        val parent = extra as android.view.ViewGroup
        val touchDelegate = parent.getTouchDelegate()
        // An existing ExpandedTouchDelegateGroup is reused, so several children can share one
        // parent delegate. Each call appends another delegate, even for a view already added.
        val delegateGroup = if (touchDelegate is app.ui.ExpandedTouchDelegateGroup) {
            touchDelegate
        } else {
            val delegateGroup = app.ui.ExpandedTouchDelegateGroup(parent)
            parent.setTouchDelegate(delegateGroup)
            delegateGroup
        }
        delegateGroup.delegates.add(android.view.TouchDelegate(hitRect, target as android.view.View))
    }

    /**
     * Removes the bottom padding of the sheet's container and drops its last child when more than
     * one child remains.
     */
    fun removeIconOnlyFooter() {
        val sheet = target as com.bytedance.tux.sheet.actionsheet.TuxActionSheet
        val container = sheet.getView()?.findViewById<android.widget.LinearLayout>(R.id.a76)
        if (container != null) {
            container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), 0)
            if (container.getChildCount() > 1) {
                app.ui.ViewUtils.removeChildAt(container.getChildCount() - 1, container)
            }
        } else {
            // index is the remaining retry budget: each repost passes index - 1, and no repost is
            // made once it reaches 0.
            if (index > 0) {
                // The sheet's view is not ready yet: retry on the next frame.
                val anchor = extra as android.view.View
                com.bytedance.bpea.transmit.hook.HandlerHook.viewPost(anchor, ViewTaskRunnable(index - 1, sheet, anchor, 9))
            }
        }
    }

    /**
     * Installs on target a delegate that forwards touches to extra when they fall inside extra's
     * hit rect, grown by index dp truncated to pixels. It replaces any delegate target already
     * had.
     */
    fun expandTouchArea() {
        val targetView = target as android.view.View
        if (targetView.getParent() == null) {
            return
        }

        val parentView = extra as android.view.View
        val rect = android.graphics.Rect()
        // getHitRect returns coordinates in extra's parent, so the rect matches touches on target
        // only when target is that parent.
        parentView.getHitRect(rect)
        val scale = -((index.toFloat() * parentView.getResources().getDisplayMetrics().density).toInt())
        rect.inset(scale, scale)
        targetView.setTouchDelegate(android.view.TouchDelegate(rect, parentView))
    }

    override fun run() {
        when (kind) {
            0 -> {
                TraceLogger.beginSection("SuperRecommendViewHolderV2@a91f.bindSignature\$1")
                try {
                    ellipsizeSignature()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("SuperRecommendViewHolderV2@a91f.bindSignature\$1")
            }
            1 -> {
                TraceLogger.beginSection("SeaUserRightViewHolderV2@5810.bindMoreEntry\$\$inlined\$doOnPreDraw\$1")
                try {
                    val view = target as android.view.View
                    // The bind token filters out stale callbacks: the more-entry view is hidden (8
                    // is View.GONE) only if the holder still carries this index as its token and
                    // the text view's first line is ellipsized.
                    if (index == (extra as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.SeaUserRightViewHolderV2).moreEntryBindToken) {
                        if (view is com.bytedance.tux.input.TuxTextView) {
                            val layout = (view as? android.widget.TextView)?.getLayout()
                            if (layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(0) > 0) {
                                (extra as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.SeaUserRightViewHolderV2).moreEntryView?.let {
                                    app.ui.ViewUtils.setVisibility(8, it)
                                }
                            }
                        }
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("SeaUserRightViewHolderV2@5810.bindMoreEntry\$\$inlined\$doOnPreDraw\$1")
            }
            2 -> {
                TraceLogger.beginSection("BulletinUnreadIndicatorAssem@2ee0.smoothScrollToPosition\$1\$1")
                try {
                    val assem = target as com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinUnreadIndicatorAssem
                    // pendingPosition is set before the scroller is started so the scroll heads to
                    // index.
                    assem.smoothScroller().pendingPosition = index
                    val layoutManager = extra as androidx.recyclerview.widget.LinearLayoutManager
                    layoutManager.startSmoothScroll(assem.smoothScroller())
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("BulletinUnreadIndicatorAssem@2ee0.smoothScrollToPosition\$1\$1")
            }
            3 -> {
                TraceLogger.beginSection("BaseColorSkuAdapter\$ColorViewHolder@fcd.bind\$1\$1")
                try {
                    scrollToPositionCentered()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("BaseColorSkuAdapter\$ColorViewHolder@fcd.bind\$1\$1")
            }
            4 -> {
                val editor = target as app.ui.SelectionEditorWrapper
                val selection = index
                val text = extra as android.text.Editable
                // Clamps the selection to the text length, e.g. 12 on a 10-character text selects
                // 10. This kind runs without a trace section or exception filter.
                editor.setSelection(Math.min(selection, text.length))
            }
            5 -> {
                TraceLogger.beginSection("BulletinPatAssem@5ee.showConsumerEducationTip\$1")
                try {
                    val assem = target as com.ss.android.ugc.aweme.inbox.bulletin.pat.assem.BulletinPatAssem
                    @Suppress("UNCHECKED_CAST")
                    val callback = extra as kotlin.jvm.functions.Function0<kotlin.Unit>
                    assem.showConsumerEducationTip(index + 1, callback)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("BulletinPatAssem@5ee.showConsumerEducationTip\$1")
            }
            6 -> {
                TraceLogger.beginSection("UniversalPopupBlocksUI@db40.waitForBottomPinnedVisibilityCheckStability\$1")
                try {
                    waitForStableVisibility()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("UniversalPopupBlocksUI@db40.waitForBottomPinnedVisibilityCheckStability\$1")
            }
            7 -> {
                TraceLogger.beginSection("BulletinCommentListScrollHelper@c6f1.replayPinnedReplyHighlight\$1")
                try {
                    replayHighlight()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("BulletinCommentListScrollHelper@c6f1.replayPinnedReplyHighlight\$1")
            }
            8 -> {
                TraceLogger.beginSection("TouchDelegateUtils@78fe.expandHitRect\$1")
                try {
                    expandHitRect()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("TouchDelegateUtils@78fe.expandHitRect\$1")
            }
            9 -> {
                TraceLogger.beginSection("SearchImageTop1ToolbarPanel@a02b.removeIconOnlyFooterWhenReady\$1")
                try {
                    removeIconOnlyFooter()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("SearchImageTop1ToolbarPanel@a02b.removeIconOnlyFooterWhenReady\$1")
            }
            10 -> {
                TraceLogger.beginSection("TouchDelegateUtilsKt@a246.expandTouchArea\$1")
                try {
                    expandTouchArea()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("TouchDelegateUtilsKt@a246.expandTouchArea\$1")
            }
            else -> {}
        }
    }

    override fun toString(): String {
        // Kind is prefixed to the default identity string so logged tasks show their branch.
        return kind.toString() + "_" + super.toString()
    }
}
