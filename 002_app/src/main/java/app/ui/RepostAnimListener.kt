/*
 * Reacts to the start of a repost animation by bringing the repost bubble's item list and flip
 * state in line with a new upvote list. On start it copies the FIFA easter-egg flag onto the
 * styled views. With RepostFeature2 enabled it edits the host's bubble view directly: action 1
 * runs the publish path, and any other action runs the removal path. With the feature disabled it
 * hands the upvote list to the host's own setup. Both bubble paths read and change the bubble's
 * items, curIndex, nextIndex and flipRunnable, so their order of writes matters. The end, cancel
 * and repeat callbacks do nothing.
 */
package app.ui

import android.animation.Animator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.PublishFrom
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import kotlin.jvm.internal.Ref

/**
 * Holds the host, the action code (1 for publish, anything else for removal), the upvote list to
 * apply, and a shared reference whose element the disabled-feature branch reads as a String.
 */
class RepostAnimListener(val host: RepostContext, val action: Int, val upvoteList: UpvoteList, val ref: Ref.ObjectRef<*>) : Animator.AnimatorListener {

    /**
     * All work happens at animation start, so the views are updated before the animation plays.
     */
    override fun onAnimationStart(animation: Animator?) {
        // Computed once and applied to every styled view the branches below reach.
        val isFifa = RepostUtils.isFifaEasterEgg(host.holder.aweme)
        if (RepostFeature2.isEnabled()) {
            val curView = host.bubbleView?.curView
            if (curView is StyledView) {
                curView.isFifaEasterEgg = isFifa
            }
            val nextHost = host.bubbleView
            // The next view only gets the flag while it is attached; a detached next view is left
            // as it is.
            val nextView = if (nextHost != null && nextHost.nextAttached) nextHost.nextView else null
            if (nextView is StyledView) {
                nextView.isFifaEasterEgg = isFifa
            }
            // The publish path makes the bubble visible before editing it, so an item switch later
            // on shows on screen.
            if (action == 1) {
                val shown = host.bubbleView
                if (shown != null) {
                    ViewUtils.setVisibility(shown, 0)
                }
                // Sets white-bar style 3 for publish; the removal path leaves the style unchanged.
                host.whiteBarStyle = 3
                val view = host.bubbleView
                if (view != null) {
                    val data = upvoteList
                    val aweme: Aweme? = host.holder.aweme
                    val requestId = host.requestId
                    // The boolean returned here decides whether MethodIDManager.LJ() is called on
                    // every exit from this block, including the early returns below.
                    val methodTracked = MethodIDManager.LJI(71967)
                    if (aweme == null) {
                        if (methodTracked) {
                            MethodIDManager.LJ()
                        }
                        return
                    }
                    // Cleared before the item list is changed, so a task queued for the old items
                    // does not run afterwards.
                    view.pendingTask = null
                    // The message is built but never logged
                    "onPublish. data=${view.items?.size}, cur=${view.curIndex}, nex=${view.nextIndex}"
                    // Without a publish struct there is no source to branch on, so the bubble is
                    // left untouched.
                    val publishStruct = ListUtils6.getPublishStruct(data)
                    if (publishStruct == null) {
                        if (methodTracked) {
                            MethodIDManager.LJ()
                        }
                        return
                    }
                    val pFrom: PublishFrom? = publishStruct.publishFrom
                    Logger19.log("RepostPublishMonitor", "binding aid: ${aweme.aid}, on publish, publish from: $pFrom")
                    // When the flag is on and any comment upvote belongs to the current user, the
                    // bubble is fully rebuilt from the data, and the per-source handling below is
                    // skipped.
                    if (FeatureFlags17.isEnabled && data.commentUpvotes.any { AuthorUtils.isSelfUser(it.user) }) {
                        view.reset()
                        view.updateData(data, aweme, requestId)
                        view.refreshIfChanged()
                    } else {
                        val owner = view
                        val milestone: Int
                        // The PublishFrom ordinal is mapped through PublishFromSwitch; a null
                        // source or an unmapped ordinal gives -1 and falls to the else branch.
                        when (pFrom?.let { PublishFromSwitch.publishFromMap[it.ordinal] } ?: -1) {
                            1 -> {
                                // Source 1 only updates the text shown, taking it from the current
                                // user's upvote, or using empty text when the user has none.
                                val it = data.upvotes.find { AuthorUtils.isSelfUser(it.user) }
                                if (it != null) {
                                    owner.onTextData(RepostUtils.getUserText(it) ?: "", it.textExtra)
                                } else {
                                    owner.onTextData("", null)
                                }
                            }
                            2 -> {
                                // With items already shown, the self item is changed in place and
                                // a new self entry is inserted; with none, the list is built fresh
                                // from the data.
                                if (!owner.items.isNullOrEmpty()) {
                                    val items = owner.items
                                    if (items != null) {
                                        // Assumes the list holds an item marked isSelf; first
                                        // throws if none exists.
                                        val selfItem = items.first { it.isSelf }
                                        RepostBubbleView.addSelfUpvote(selfItem, 0)
                                        val it2 = data.upvotes.find { AuthorUtils.isSelfUser(it.user) }
                                        val newSelf = if (it2 != null) {
                                            RepostBubbleView.createSelfItem(RepostUtils.getUserText(it2) ?: "", it2.textExtra)
                                        } else {
                                            RepostBubbleView.createSelfItem("", null)
                                        }
                                        // Duplicate and first flags are cleared before insertion,
                                        // so the new self item is the only one carrying them.
                                        RepostBubbleView.clearDuplicateFlags(owner.items)
                                        RepostBubbleView.clearFirstFlag(owner.items)
                                        val targetItems = owner.items
                                        if (targetItems != null) {
                                            // Inserted at nextIndex, so the flip that restarts
                                            // below shows it next.
                                            ListProtector.add(targetItems, owner.nextIndex, newSelf)
                                        }
                                        owner.animateNext = true
                                        owner.restartFlip()
                                    }
                                } else {
                                    owner.updateData(data, aweme, requestId)
                                    // In experiment group 1 the flip jumps to the first
                                    // highlighted item that has users but no text, if one exists;
                                    // otherwise nextIndex stays where updateData left it.
                                    if (RepostExperiment.getExperiment().toInt() == 1) {
                                        val existingItems = owner.items
                                        if (existingItems != null) {
                                            val selfIdx = existingItems.indexOfFirst { it.isHighlighted && ListFactory.hasUsers(it.userList) && StringUtils.isNullOrEmpty(it.text) }
                                            if (selfIdx >= 0) {
                                                owner.animateNext = true
                                                owner.nextIndex = selfIdx
                                            }
                                        }
                                    }
                                    // Shows the item at nextIndex, then advances nextIndex; for
                                    // example, nextIndex 0 shows item 0 and leaves 1 for the next
                                    // flip.
                                    owner.switchToIndex(owner.nextIndex, true)
                                    owner.nextIndex++
                                }
                            }
                            else -> {
                                if (!owner.items.isNullOrEmpty()) {
                                    val items2 = owner.items
                                    // milestone is 1 only when exactly one item is highlighted;
                                    // for example, highlighted flags [true, false, false] give 1,
                                    // and [true, true, false] give 0.
                                    milestone = if (!items2.isNullOrEmpty() && items2.count { it.isHighlighted } == 1) 1 else 0
                                    val items5 = owner.items
                                    if (items5 != null) {
                                        val selfItem = items5.first { it.isSelf }
                                        // The self item is only changed when it has no users yet;
                                        // a self item that already has users leaves the list
                                        // untouched.
                                        if (!ListFactory.hasUsers(selfItem.userList)) {
                                            RepostBubbleView.addSelfUpvote(selfItem, 2)
                                            // Other real items in state 1 return to state 0 once
                                            // the self upvote is added; placeholders are skipped.
                                            owner.items?.forEach {
                                                if (!it.isSelf && !it.isPlaceholder && it.state == 1) {
                                                    it.state = 0
                                                }
                                            }
                                            // With empty current text the guide is rebuilt around
                                            // the self item, and the item at curIndex gets its
                                            // guide flags.
                                            if (owner.isCurrentTextEmpty(owner.items)) {
                                                val oncomingItems = owner.items
                                                if (oncomingItems != null) {
                                                    RepostBubbleView.ensureNoteGuideItem(2, selfItem.count, oncomingItems)
                                                }
                                                owner.rebuildGuide(selfItem, data, 1, 2)
                                                owner.runPendingTask(selfItem)
                                                val guideItem = owner.items?.getOrNull(owner.curIndex)
                                                owner.handleGuideFlags(guideItem)
                                                val swtch = RepostSwitch.isEnabled
                                                // The next flip is scheduled when the switch is on
                                                // and either nothing is playing or exactly one item
                                                // is highlighted.
                                                if (swtch && (!owner.isPlaying || milestone != 0)) {
                                                    owner.scheduleNext()
                                                }
                                            } else {
                                                // With RepostSwitch on, the bubble jumps to the self
                                                // item; with it off, a non-self copy of the self
                                                // item is inserted instead.
                                                if (RepostSwitch.isEnabled) {
                                                    val pendingItems = owner.items
                                                    if (pendingItems != null) {
                                                        RepostBubbleView.ensureNoteGuideItem(2, selfItem.count, pendingItems)
                                                    }
                                                    val snapshot = owner.items
                                                    // A missing self item (index -1) or a null list
                                                    // falls back to index 0.
                                                    val selfIdx = (snapshot?.indexOfFirst { it.isSelf } ?: 0).coerceAtLeast(0)
                                                    // While playing with milestone 0, pending flips are
                                                    // cancelled and the self item is shown, but
                                                    // nextIndex is not moved.
                                                    if (owner.isPlaying && milestone == 0) {
                                                        HandlerHook.viewRemoveCallbacks(owner, owner.flipRunnable)
                                                        owner.switchToIndex(selfIdx, true)
                                                    } else {
                                                        owner.switchToIndex(selfIdx, true)
                                                        // For example, self at index 3 makes the next flip
                                                        // show item 4, posted 2000 ms later after any queued
                                                        // flip is removed.
                                                        owner.nextIndex = selfIdx + 1
                                                        HandlerHook.viewRemoveCallbacks(owner, owner.flipRunnable)
                                                        HandlerHook.viewPostDelay(owner, owner.flipRunnable, 2000L)
                                                    }
                                                } else {
                                                    // The copy takes over every field of the self item
                                                    // except isSelf, and gets its own copy of the user
                                                    // list.
                                                    val insertItem = RepostItem3(
                                                        userList = ArrayList(selfItem.userList), count = selfItem.count,
                                                        text = selfItem.text, textExtra = selfItem.textExtra,
                                                        state = selfItem.state, isHighlighted = selfItem.isHighlighted,
                                                        isSelf = false,
                                                        animateIn = selfItem.animateIn, showBar = selfItem.showBar,
                                                        isDirty = selfItem.isDirty, userText = selfItem.userText,
                                                        isPlaceholder = selfItem.isPlaceholder
                                                    )
                                                    val targetItems = owner.items
                                                    if (targetItems != null) {
                                                        ListProtector.add(targetItems, owner.nextIndex, insertItem)
                                                    }
                                                    owner.restartFlip()
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // With no items yet, the list is built from the data and the
                                    // flip starts at nextIndex, which is then advanced.
                                    owner.updateData(data, aweme, requestId)
                                    owner.switchToIndex(owner.nextIndex, true)
                                    owner.nextIndex++
                                }
                            }
                        }
                    }
                    // Matches the MethodIDManager.LJI check made on entry to this block.
                    if (methodTracked) {
                        MethodIDManager.LJ()
                    }
                }
            } else {
                // Removal path: the current user's repost is withdrawn from the bubble.
                val view = host.bubbleView
                if (view != null) {
                    val data = upvoteList
                    view.pendingTask = null
                    // The message is built but never logged
                    "onRemove. data=${view.items?.size}, cur=${view.curIndex}, nex=${view.nextIndex}"
                    // With no items there is nothing to withdraw, so the bubble stays as it is.
                    val items = view.items ?: return
                    if (FeatureFlags17.isEnabled && ListFactory.isRepostOnly(data)) {
                        // When the data only holds reposts and none of them is a real video repost
                        // by the current user, the bubble is rebuilt from scratch.
                        if (data.upvotes.none { AuthorUtils.isSelfUser(it.user) && it.isRealVideoRepost }) {
                            view.reset()
                            view.updateData(data, view.aweme, view.source)
                            view.refreshIfChanged()
                            return
                        }
                    }
                    // Repost-only data with no comment repost: the first item becomes highlighted
                    // with state 2, and the flip restarts only if the current item is not
                    // highlighted.
                    if (ListFactory.isRepostOnly(data) && !ListFactory.hasCommentRepost(data)) {
                        RepostBubbleView.clearDuplicateFlags(items)
                        val repostItem = items.getOrNull(0)
                        if (repostItem != null) {
                            repostItem.isHighlighted = true
                            repostItem.state = 2
                        }
                        // Reads the item at curIndex; curIndex has to point inside the list.
                        val item = ListProtector.get(items, view.curIndex)
                        if (!item.isHighlighted) {
                            view.restartFlip()
                        }
                    } else {
                        // Otherwise the first item is treated as the self slot, and the current
                        // user is taken out of it.
                        val oPlace = items.getOrNull(0)
                        val place = oPlace
                        if (place != null) {
                            RepostBubbleView.clearDuplicateFlags(items)
                            // Counts highlighted items with empty text, before the self item is
                            // changed.
                            val placeholderCount = items.count { it.isHighlighted && StringUtils.isNullOrEmpty(it.text) }
                            // Only a self item that still has users is decremented; for example,
                            // count 2 drops to 1, and the state is set to 1.
                            if (place.isSelf && ListFactory.hasUsers(place.userList)) {
                                place.userList.removeAll { AuthorUtils.isSelfUser(it) }
                                place.count--
                                val count = place.count
                                place.state = 1
                                place.isDirty = false
                                // The item stays highlighted unless exactly one user remains and
                                // exactly one textless item was highlighted; count 1 with
                                // placeholderCount 1 gives false.
                                place.isHighlighted = count != 1L || placeholderCount != 1
                            }
                            // Textless non-self items lose their highlight, so only items with
                            // text keep one.
                            items.forEach {
                                if (!it.isSelf && !it.isPlaceholder && it.text.isNullOrEmpty()) {
                                    it.isHighlighted = false
                                }
                            }
                            // When one user remains in state 1, every non-placeholder item with
                            // text is also put in state 1.
                            if (place.count == 1L && place.state == 1) {
                                items.forEach {
                                    if (!it.isSelf && !it.isPlaceholder && !it.text.isNullOrEmpty()) {
                                        it.state = 1
                                    }
                                }
                            }
                            // The guide item is kept in line with the self slot's updated state
                            // and count.
                            RepostBubbleView.ensureNoteGuideItem(place.state, place.count, items)
                            val currentItem = ListProtector.get(items, view.curIndex)
                            // An unhighlighted current item restarts the flip; a highlighted one
                            // with empty text gets its guide rebuilt instead.
                            if (!currentItem.isHighlighted) {
                                view.restartFlip()
                            } else if (view.isCurrentTextEmpty(items)) {
                                view.rebuildGuide(place, data, 2, 1)
                                view.handleGuideFlags(ListProtector.get(items, view.curIndex))
                            }
                        }
                    }
                }
            }
        } else {
            // With the feature disabled, the styled view and the host's setup take over, and the
            // host copies the white-bar style back from the view.
            val view = host.styledView
            if (view != null) {
                view.isFifaEasterEgg = isFifa
                host.setupUpvote(upvoteList, action)
                host.whiteBarStyle = view.whiteBarStyle
                val nav = host.navigator
                if (nav != null) {
                    // Expects the shared reference to hold a String or null; the cast throws for
                    // any other type.
                    nav.bind(ref.element as String?)
                }
            }
        }
    }

    /**
     * Nothing is cleaned up when the animation ends, is cancelled or repeats.
     */
    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
