/*
 * Holds static callbacks that push observed values into UI components of group, poll, music and
 * chat-preview screens. Each callback receives an AssemActionHandler, a p1 argument and a value
 * p2. It casts handler.target to the one component type it serves and p2 to the type it expects.
 * It then updates views, starts animations, sends fake messages or reports events. A target of any
 * other type makes the cast throw, so target must point at the right component before a callback
 * runs. Every callback except formatTextWithSpans returns Unit.
 */
package kotlin.jvm.internal

import app.ui.InterpolatorFactory
import app.ui.ViewUtils
import app.ui.ParamMap
import app.ui.LambdaBase
import app.ui.EmptyList
import app.ui.EncodedText
import app.ui.EditTextUtils
import kotlin.jvm.internal.ListUtils
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.ScopeChecker
import app.ui.ValueHolder
import app.ui.UnknownStateException
import app.ui.ChatMessage
import app.ui.SpanFormatter
import app.ui.FloatRef
import app.ui.EditTextView
import app.ui.EventTracker
import app.ui.ChatHeaderState
import app.ui.SpanCache
import app.ui.SnackbarUtil
import app.ui.AnimationHolder
import app.ui.PollOptionViews
import app.ui.PollAddEvent
import app.ui.StickerHolder
import app.ui.PollEvent
import app.ui.ConversationWidgetFactory
import app.ui.GroupRole
import app.ui.MessageExtKeys
import app.ui.MessageExtKey
import app.ui.ChatRoomEntrySource
import app.ui.FakeMsgBuilder
import app.ui.SwitchView
import app.ui.InputViewController

import Y.AAListenerS332S0100000_21_I1
import Y.AUListenerS225S0200000_21_I1
import Y.AUListenerS253S0100000_21_I1
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperController
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListInteractionAbility
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationPreviewEntryAssem
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionContainerAssem
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionNavAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem
import com.ss.android.ugc.aweme.poll.create.GroupPollCreateOptionsAssem
import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationShowOnProfileAssem
import com.ss.android.ugc.aweme.publicgroup.data.PreviewEntryMeta
import com.ss.android.ugc.aweme.publicgroup.fragment.GroupListFragment
import com.ss.android.ugc.aweme.publicgroup.preview.ChatPreviewModeAssem

import app.ui.click.ClickHandler
import java.util.Collections

import kotlin.jvm.functions.Function2

/**
 * Implements Function2 over Any?, so values arrive unchecked and each callback casts them itself.
 * The only per-instance state the callbacks read is target.
 */
open class AssemActionHandler : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * The component a callback acts on. It is read and cast on every access, so replacing it
     * redirects the next call. A null target makes each cast throw.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Shows the preview entry button only when p2 is a PreviewEntryMeta. It passes 0 (Android
         * View.VISIBLE) for a non-null meta and 8 (View.GONE) for null. The label is set to
         * meta.buttonText, or to an empty string when meta or its text is null, so a hidden button
         * keeps no old label. Any p2 that is neither null nor a PreviewEntryMeta throws on the
         * cast.
         */
        @JvmStatic
        fun applyPreviewButtonText(handler: AssemActionHandler, p1: Any?, p2: Any?): Any? {
            val meta = p2 as PreviewEntryMeta?
            ViewUtils.setVisibility(
                if (meta == null) 8
                    else 0
                ,
                (handler.target as GroupInvitationPreviewEntryAssem).getEntryButton()
            )
            val buttonView: TextView = (handler.target as GroupInvitationPreviewEntryAssem).getEntryButton()
            buttonView.text = meta?.buttonText ?: ""
            return Unit
        }

        /**
         * Maps a Boolean p2 to the visibility of the container's lazily created view: true gives 0
         * (visible), false gives 8 (gone). Reading lazyView.value creates the view if it does not
         * exist yet. A null or non-Boolean p2 throws on the cast.
         */
        @JvmStatic
        fun applyJoinQuestionVisibility(handler: AssemActionHandler, p1: Any?, p2: Any?): Any? {
            ViewUtils.setVisibility(
                if (p2 as Boolean) 0
                    else 8
                , (handler.target as EditJoinQuestionContainerAssem).lazyView.value as View)
            return Unit
        }

        /**
         * Turns p2 into the state of the navigation bar's done action, and does nothing when that
         * action view is missing or is not a TuxTextView. True enables the view at full opacity
         * and binds a ClickHandler built from the nav component with code 9. False disables it at
         * half opacity. The text color resource is the same in both branches, so only the enabled
         * state and alpha differ.
         */
        @JvmStatic
        fun applyJoinQuestionDoneState(handler: AssemActionHandler, p1: Any?, p2: Any?): Any? {
            val allowMultipleOption = p2 as Boolean
            val actionView: View? = ((handler.target as EditJoinQuestionNavAssem).navBarLazy.value as TuxNavBar)
                .findActionView("nav_action_done")
            if (actionView is TuxTextView) {
                val doneView: TuxTextView = actionView
                val assem = handler.target as EditJoinQuestionNavAssem
                if (allowMultipleOption) {
                    doneView.isEnabled = true
                    doneView.setTextColorRes(online.lihon.tiktok.R.attr.a2k)
                    ViewUtils.setAlpha(doneView, 1.0F)
                    ViewUtils.bindClickListener(ClickHandler(assem, 9), doneView)
                } else {
                    doneView.isEnabled = false
                    doneView.setTextColorRes(online.lihon.tiktok.R.attr.a2k)
                    ViewUtils.setAlpha(doneView, 0.5F)
                }
            }
            return Unit
        }

        /**
         * Plays one of two icon animations from a horizontal delta carried as the second element
         * of the Pair in p2, and only while shakeEnabled is set. A dx above 10 plays the swing,
         * but only while the holder is expanded. A dx below -10 plays the collapse sequence, but
         * only while it is not expanded. Values from -10 to 10, such as 6 or -10, do nothing. Both
         * paths need a non-null holder that is not already animating.
         */
        @JvmStatic
        fun playMusicShootShake(handler: AssemActionHandler, p1: Any?, p2: Any?): Any? {
            val deltaX = p2 as Pair<*, *>
            if ((handler.target as MusicShootAssem).shakeEnabled) {
                val dx = (deltaX.second as Number).toInt()
                if (dx > 10) {
                    val holder: AnimationHolder? = (handler.target as MusicShootAssem).animationHolder
                    if (holder != null && !holder.animating && holder.expanded) {
                        // Set before any animator is built, so a repeated delta during the run
                        // fails the !animating check. Nothing in this method clears the flag;
                        // resetting it is left to the listener attached to the set.
                        holder.animating = true
                        val expandAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                            duration = 200L
                            interpolator = InterpolatorFactory.create()
                            addUpdateListener(AUListenerS253S0100000_21_I1(holder, 18))
                        }
                        // The four rotations chain 0 to -5, -5 to 5, 5 to -2 and -2 to 0 degrees,
                        // each starting where the last one ended so the icon never jumps. Played
                        // in order, they last 80 + 200 + 180 + 100 = 560 ms.
                        val rotateRight = ObjectAnimator.ofFloat(holder.iconView,
                            "rotation", 0.0F, -5.0F).apply {
                            interpolator = InterpolatorFactory.create()
                            duration = 80L
                        }
                        val rotateToDeg3 = ObjectAnimator.ofFloat(holder.iconView,
                            "rotation", -5.0F, 5.0F).apply {
                            interpolator = InterpolatorFactory.create()
                            duration = 200L
                        }
                        val rotateToDeg = ObjectAnimator.ofFloat(holder.iconView,
                            "rotation", 5.0F, -2.0F).apply {
                            interpolator = InterpolatorFactory.create()
                            duration = 180L
                        }
                        val rotateToDeg2 = ObjectAnimator.ofFloat(holder.iconView,
                            "rotation", -2.0F, 0.0F).apply {
                            interpolator = InterpolatorFactory.create()
                            duration = 100L
                        }
                        val swingSet = AnimatorSet()
                        swingSet.playSequentially(rotateRight, rotateToDeg3,
                            rotateToDeg, rotateToDeg2)
                        val bounceSet = AnimatorSet()
                        // The 200 ms expandAnimator runs alongside the 560 ms swing, so the whole
                        // set ends after 560 ms, which is when its listener fires.
                        bounceSet.playTogether(swingSet, expandAnimator)
                        bounceSet.addListener(AAListenerS332S0100000_21_I1(holder, 10))
                        bounceSet.start()
                    }
                } else if (dx < -10) {
                    val holder: AnimationHolder? = (handler.target as MusicShootAssem).animationHolder
                    if (holder != null && !holder.animating && !holder.expanded) {
                        holder.animating = true
                        // One FloatRef is handed to every update listener of this run, so they all
                        // see the same mutable float. A fresh one is made per run, so separate
                        // runs never share it.
                        val progressRef = FloatRef()
                        val collapseAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                            duration = 300L
                            interpolator = InterpolatorFactory.create()
                            addUpdateListener(AUListenerS225S0200000_21_I1(holder, progressRef, 2))
                        }
                        val holdAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                            duration = 170L
                            addUpdateListener(AUListenerS225S0200000_21_I1(holder, progressRef, 9))
                        }
                        val reverseAnimator = ValueAnimator.ofFloat(1.0F, 0.0F).apply {
                            duration = 300L
                            interpolator = InterpolatorFactory.create()
                            addUpdateListener(AUListenerS225S0200000_21_I1(holder, progressRef, 8))
                        }
                        // First track: 300 ms forward, 170 ms hold and 300 ms reverse, 770 ms in
                        // all.
                        val firstSequence = AnimatorSet()
                        firstSequence.playSequentially(collapseAnimator, holdAnimator, reverseAnimator)
                        // secondDelay and thirdDelay have no listeners and only offset their
                        // tracks, so visible motion starts at 120 ms on the second track and at
                        // 180 ms on the third. The second track totals 120 + 250 + 50 + 300 = 720
                        // ms.
                        val secondDelay = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                            duration = 120L
                        }
                        val secondForward = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                            duration = 250L
                            interpolator = InterpolatorFactory.create()
                            addUpdateListener(AUListenerS225S0200000_21_I1(holder, progressRef, 3))
                        }
                        val secondPause = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                            duration = 50L
                        }
                        val secondReverse = ValueAnimator.ofFloat(1.0F, 0.0F).apply {
                            duration = 300L
                            interpolator = InterpolatorFactory.create()
                            addUpdateListener(AUListenerS225S0200000_21_I1(holder, progressRef, 4))
                        }
                        val secondSequence = AnimatorSet()
                        secondSequence.playSequentially(secondDelay, secondForward, secondPause, secondReverse)
                        // Third track: 180 + 250 + 100 + 300 = 830 ms, the longest of the three.
                        val thirdDelay = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                            duration = 180L
                        }
                        val thirdForward = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                            duration = 250L
                            interpolator = InterpolatorFactory.create()
                            addUpdateListener(AUListenerS225S0200000_21_I1(holder, progressRef, 5))
                        }
                        val thirdFollow = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                            duration = 100L
                            interpolator = InterpolatorFactory.create()
                            addUpdateListener(AUListenerS225S0200000_21_I1(holder, progressRef, 7))
                        }
                        val thirdReverse = ValueAnimator.ofFloat(1.0F, 0.0F).apply {
                            duration = 300L
                            interpolator = InterpolatorFactory.create()
                            addUpdateListener(AUListenerS225S0200000_21_I1(holder, progressRef, 6))
                        }
                        val thirdSequence = AnimatorSet()
                        thirdSequence.playSequentially(thirdDelay, thirdForward, thirdFollow, thirdReverse)
                        val collapseSet = AnimatorSet()
                        // The three tracks start together, so the collapse set ends after the
                        // longest one, 830 ms, and only then does its listener run.
                        collapseSet.playTogether(firstSequence, secondSequence, thirdSequence)
                        collapseSet.addListener(AAListenerS332S0100000_21_I1(holder, 11))
                        collapseSet.start()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun handlePollEvent(handler: AssemActionHandler, p1: Any?, p2: Any?): Any? {
            val result = p2 as ValueHolder?
            val event: PollEvent? = if (result != null) result.value as PollEvent?
                else null
            when (event) {
                is PollAddEvent -> {
                    (handler.target as GroupPollCreateOptionsAssem).addOptionView(event.option)
                    (handler.target as GroupPollCreateOptionsAssem).refreshOptionHints()
                    // Hints are refreshed first. Focus then goes to the last entry of optionViews,
                    // which this branch treats as the option addOptionView just created, and the
                    // keyboard opens on its input.
                    val added: View = ListUtils.getLastItem(
                        (handler.target as GroupPollCreateOptionsAssem).optionViews).inputView
                    added.requestFocus()
                    InputViewController.showKeyboard(added)
                }
                is StickerHolder -> {
                    // Position of the removed option, or -1 when it is not in the list
                    val indexIterator = (handler.target as GroupPollCreateOptionsAssem).optionViews.iterator()
                    // The scan counts entries until a key matches. If none matches, removedIndex
                    // ends at -1, which later skips refocusing. Example: keys [a, b, c] and event
                    // key b give 1.
                    var removedIndex = 0
                    while (true) {
                        if (!indexIterator.hasNext()) {
                            removedIndex = -1
                            break
                        }
                        if ((indexIterator.next() as PollOptionViews).key == event.key) {
                            break
                        }
                        removedIndex++
                    }
                    val assem = handler.target as GroupPollCreateOptionsAssem
                    val removedKey = event.key
                    // Only the first view with the key is removed, from both the list and the
                    // layout container. With no match neither changes, though hints are still
                    // refreshed below.
                    val removed: PollOptionViews? = assem.optionViews.firstOrNull { (it as PollOptionViews).key == removedKey }
                    if (removed != null) {
                        assem.optionViews.remove(removed)
                        val container = assem.optionsContainerLazy.value as LinearLayout
                        ViewUtils.removeFromContainer(removed.root, container)
                    }
                    (handler.target as GroupPollCreateOptionsAssem).refreshOptionHints()
                    // After a removal, focus moves to the option now at the same position, or to
                    // the new last option when the removed one was last. Example: with three
                    // options, removing index 2 leaves size 2 and lastIndex 1, so focus goes to 1.
                    // Removing index 0 focuses 0, which is the former second option. An emptied
                    // list or an unmatched key leaves focus where it was.
                    if (removedIndex >= 0 && !(handler.target as GroupPollCreateOptionsAssem).optionViews.isEmpty()) {
                        val lastIndex = (handler.target as GroupPollCreateOptionsAssem).optionViews.size - 1
                        val focusIndex = if (removedIndex > lastIndex) lastIndex
                            else removedIndex
                        val targetView: EditTextView = ListProtector.get(
                            (handler.target as GroupPollCreateOptionsAssem).optionViews, focusIndex).inputView
                        targetView.requestFocus()
                        val editable: Editable? = EditTextUtils.getText(targetView,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqnb5OA3yDLZ0efc8nvfhySFBYRnaaBuk+2Tp1uKRE+MIJe17BJxft9qx/O5HFBgMvAtnlfdF5n2VteKmbu0uUz+HtQOKWWTvlghGuQ/1dPzWU4FWstCWBUnv3F/sb8drXTIqBtB7Hg376dTE0Itz3Yx/zb++MPj5oPMth3IGQDyaXn8uvzXulb",
                                null))
                        // Places the cursor at the end of the focused option's text, or at 0 when
                        // getText returns null, before the keyboard opens.
                        targetView.setSelection(editable?.length ?: 0)
                        InputViewController.showKeyboard(targetView)
                    }
                }
                // A null event, coming from a null holder or an empty value, is ignored.
                null -> {
                }
                else -> {
                    throw UnknownStateException()
                }
            }
            return Unit
        }

        /**
         * Sets the show-on-profile switch to p2, creating the switch through its lazy holder on
         * first use. A null or non-Boolean p2 throws on the cast.
         */
        @JvmStatic
        fun setShowOnProfileChecked(handler: AssemActionHandler, p1: Any?, p2: Any?): Any? {
            val showOnProfile = p2 as Boolean
            ((handler.target as GroupCreationShowOnProfileAssem).showOnProfileSwitchLazy.value as SwitchView)
                .setChecked(showOnProfile)
            return Unit
        }

        /**
         * Builds the text for a chat header view, where p1 is the TuxTextView and p2 an index. The
         * header text becomes a spannable with at most one highlight range. It is rendered with
         * the index shifted by a cached offset, then passed through a cached SpanFormatter when
         * one exists. Unlike the other callbacks, it returns a CharSequence.
         */
        @JvmStatic
        fun formatTextWithSpans(handler: AssemActionHandler, p1: Any?, p2: Any?): Any? {
            val view = p1 as TuxTextView
            val index = (p2 as Number).toInt()
            // A missing range becomes (-1, -1), which the check below turns into no highlight.
            val range: Pair<*, *> = (handler.target as ChatHeaderState).range ?: Pair(-1, -1)
            val start = (range.first as Number).toInt()
            val end = (range.second as Number).toInt()
            val context: Context = view.context
            val text = (handler.target as ChatHeaderState).text
            val spannable: CharSequence = ConversationWidgetFactory.toSpannable(context, text)
            // A range is used only when 0 <= start < end <= the spannable's length. Example:
            // length 10 with range (2, 5) gives [(2, 5)]. The ranges (5, 5), (-1, -1) and (2, 12)
            // each give an empty list, so a range left over from longer text never reaches past
            // the end.
            val ranges: List<*> = if (start >= 0 && end > start && end <= spannable.length) Collections.singletonList(Pair(start, end))
                    else EmptyList.INSTANCE
            val state = handler.target as ChatHeaderState
            val cache: SpanCache
            // A negative cacheIndex takes the SpanCache from the lazy holder. Otherwise the cache
            // is created on first use and stored in state.spanCache, so later calls reuse the same
            // instance.
            if (state.cacheIndex < 0) {
                cache = state.spanCacheLazy.value as SpanCache
            } else {
                var created = state.spanCache
                if (created == null) {
                    created = SpanCache()
                    state.spanCache = created
                }
                cache = created
            }
            val entry = cache.resolve(view, (handler.target as ChatHeaderState).spanOffset)
            // resolve yields a formatter and an offset, and the offset is subtracted from the
            // index. Example: index 7 with offset 3 renders at 4. With no entry, the index is used
            // unchanged.
            val rebasedIndex = if (entry != null) index - (entry.second as Number).toInt() else index
            val formatted: CharSequence = ConversationWidgetFactory.render(view, spannable, rebasedIndex,
                0, ranges, 61)
            // The formatter's output is returned only when both the formatter and its result are
            // non-null. Otherwise the rendered text is returned as it is.
            if (entry != null) {
                val formatter: SpanFormatter? = entry.first
                if (formatter != null) {
                    val reformatted: CharSequence? = formatter.format(formatted)
                    if (reformatted != null) {
                        return reformatted
                    }
                }
            }
            return formatted
        }

        /**
         * Shows the string held in p2 as a snackbar on the fragment's view. A null string shows
         * nothing, while a null holder throws on the non-null cast.
         */
        @JvmStatic
        fun showGroupListToast(handler: AssemActionHandler, p1: Any?, p2: Any?): Any? {
            val message = (p2 as ValueHolder).value as String?
            if (message != null) {
                SnackbarUtil.show(
                    (handler.target as GroupListFragment).view,
                    message)
            }
            return Unit
        }

        /**
         * Reacts to the GroupRole in p2. PREVIEW calls the fake message service's extras variant
         * and reports the page-enter event once. MEMBER calls the plain variant, notifies the
         * message list, applies the wallpaper and refreshes the header. Any other role does
         * nothing. A missing fake message service skips only its own call, not the rest of the
         * branch.
         */
        @JvmStatic
        fun handlePreviewAction(handler: AssemActionHandler, p1: Any?, p2: Any?): Any? {
            val role = p2 as GroupRole
            when (role) {
                GroupRole.PREVIEW -> {
                    val assem = handler.target as ChatPreviewModeAssem
                    val bridge: FakeMsgOperatorService? = assem.fakeMsgService
                    if (bridge != null) {
                        bridge.sendFakeMessageWithExtras(assem.sessionInfo.conversationId,
                            (handler.target as ChatPreviewModeAssem).currentUser,
                            (handler.target as ChatPreviewModeAssem).sessionInfo.uuid, null,
                            null)
                    }
                    val reportAssem = handler.target as ChatPreviewModeAssem
                    if (!reportAssem.enterReported) {
                        // The flag is set before the count is gathered, so the enter event goes
                        // out at most once per component, even when the ability lookup below finds
                        // nothing.
                        reportAssem.enterReported = true
                        var messageCount = 0
                        val eventAbility: ChatroomEventAbility?
                        if (reportAssem.abilityMode < 0) {
                            eventAbility = reportAssem.chatroomEventAbilityLazy.value as ChatroomEventAbility?
                        } else {
                            var cached = reportAssem.chatroomEventAbility
                            if (cached == null) {
                                val host: AbilityHost? = ScopeChecker.findHost(AbilityLocator.locate(reportAssem), ChatRoomScope::class.java)
                                val ability = host?.getAbility(ChatroomEventAbility::class.java)
                                cached = ability as? ChatroomEventAbility
                                reportAssem.chatroomEventAbility = cached
                            }
                            eventAbility = cached
                        }
                        // message_num stays 0 when the ability or its message list is missing, so
                        // the event is still sent.
                        if (eventAbility != null) {
                            val messages: List<ChatMessage>? = eventAbility.getMessages()
                            if (messages != null) {
                                messageCount = messages.size
                            }
                        }
                        val trackedEvents: Set<String> = EventTracker.trackedEvents
                        // Params start from the session info and gain message_num as a string; for
                        // example, 12 messages give "12".
                        val params: ParamMap = EventTracker.buildParams(reportAssem.sessionInfo)
                        params.put("message_num", messageCount.toString())
                        EventTracker.track("ttsocial_group_preview_page_enter", params)
                    }
                }
                GroupRole.MEMBER -> {
                    val assem = handler.target as ChatPreviewModeAssem
                    val fakeMsgService: FakeMsgOperatorService? = assem.fakeMsgService
                    if (fakeMsgService != null) {
                        fakeMsgService.sendFakeMessage(assem.sessionInfo.conversationId,
                            (handler.target as ChatPreviewModeAssem).currentUser,
                            (handler.target as ChatPreviewModeAssem).sessionInfo.uuid, null)
                    }
                    // The interaction ability and the wallpaper controller are found the same way
                    // as the event ability above, each cached in its own field. Either one missing
                    // only skips its own call.
                    val interactionAssem = handler.target as ChatPreviewModeAssem
                    var interactionAbility: MessageListInteractionAbility?
                    if (interactionAssem.abilityMode < 0) {
                        interactionAbility = interactionAssem.interactionAbilityLazy.value as MessageListInteractionAbility?
                    } else {
                        interactionAbility = interactionAssem.interactionAbility
                        if (interactionAbility == null) {
                            val host: AbilityHost? = ScopeChecker.findHost(AbilityLocator.locate(interactionAssem), ChatRoomScope::class.java)
                            val ability = host?.getAbility(MessageListInteractionAbility::class.java)
                            interactionAbility = ability as? MessageListInteractionAbility
                            interactionAssem.interactionAbility = interactionAbility
                        }
                    }
                    if (interactionAbility != null) {
                        interactionAbility.onPreviewEntered()
                    }
                    val abilityHost = handler.target as ChatPreviewModeAssem
                    var wallpaperController: IChatWallpaperController?
                    if (abilityHost.abilityMode < 0) {
                        wallpaperController = abilityHost.wallpaperControllerLazy.value as IChatWallpaperController?
                    } else {
                        wallpaperController = abilityHost.wallpaperController
                        if (wallpaperController == null) {
                            val host: AbilityHost? = ScopeChecker.findHost(AbilityLocator.locate(abilityHost), ChatRoomScope::class.java)
                            val ability = host?.getAbility(IChatWallpaperController::class.java)
                            wallpaperController = ability as? IChatWallpaperController
                            abilityHost.wallpaperController = wallpaperController
                        }
                    }
                    if (wallpaperController != null) {
                        wallpaperController.applyWallpaper()
                    }
                    (handler.target as ChatPreviewModeAssem).refreshHeader()
                }
                else -> {
                }
            }
            return Unit
        }

        /**
         * Builds one fake message and sends it through the component's fake message service. p2 is
         * a ValueHolder of Boolean, and a null holder or null value sends nothing. True uses the
         * extras variant of the service call and false the plain one. Both send the same message
         * with the same conversation id and session uuid.
         */
        @JvmStatic
        fun sendPreviewFakeMessage(handler: AssemActionHandler, p1: Any?, p2: Any?): Any? {
            val result = p2 as ValueHolder?
            if (result != null) {
                val booleanResult = result.value as Boolean?
                if (booleanResult != null) {
                    val assem = handler.target as ChatPreviewModeAssem
                    val showPreview: Boolean = booleanResult
                    val msg = FakeMsgBuilder()
                    msg.setMessageType(27)
                    // Every message built here carries this fixed client uuid and has the
                    // fake-message extra set to true.
                    msg.clientUuid = "group_creation_fake_message_uuid"
                    val fakeKey: MessageExtKey = MessageExtKeys.fakeMsgKey
                    msg.extras.put(fakeKey, true)
                    val info: SessionInfo = assem.sessionInfo
                    // Session info and conversation context are attached before sending, so the
                    // message is complete whichever service call is chosen below.
                    msg.setSessionInfo(ChatRoomEntrySource.sessionSource, info)
                    msg.setContext(assem.conversationContext)
                    if (showPreview) {
                        val service: FakeMsgOperatorService? = assem.fakeMsgService
                        if (service != null) {
                            service.sendFakeMessageWithExtras(assem.sessionInfo.conversationId,
                                msg, assem.sessionInfo.uuid, null, null)
                        }
                    } else {
                        val service: FakeMsgOperatorService? = assem.fakeMsgService
                        if (service != null) {
                            service.sendFakeMessage(assem.sessionInfo.conversationId,
                                msg, assem.sessionInfo.uuid, null)
                        }
                    }
                }
            }
            return Unit
        }
    }
}
