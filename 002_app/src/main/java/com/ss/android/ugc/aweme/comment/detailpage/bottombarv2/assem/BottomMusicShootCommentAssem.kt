/*
 * Shows a detail-page bottom bar made of a read-only comment input, a hidden secondary button and
 * a transparent shoot entry, for posts that have creation intention. bindContent inflates the
 * layout once per content view and builds a hint line whose second half is a clickable, coloured,
 * bold span. It then focuses the input and pushes the current aid, event type and author to the
 * search detail model, but only when the aid has changed. onDetachView sets the enabled state and
 * hint from the prohibited flag. createInputViews passes the three views that bindContent prepared
 * to the base class.
 */
package com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem

import app.ui.AppModeHolder
import app.ui.AttrResolver
import app.ui.ClickWrapConfig
import app.ui.CommentEditText
import app.ui.DarkModeChecker
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EntryClickListener
import app.ui.FeedParam
import app.ui.InputViews
import app.ui.ReplyClickSpan
import app.ui.SearchServiceProxy
import app.ui.StringBuilderUtils
import app.ui.ViewAlphaUtils
import app.ui.ViewInjector
import app.ui.ViewUtils
import app.click.TrackedClickListener
import app.guard.ClickGuardWrapper

import Y.ACListenerS153S0100000_26_I1

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.hasCreationIntention
import com.ss.android.ugc.aweme.feed.model.isProhibited

import java.util.Objects

import online.lihon.tiktok.R

class BottomMusicShootCommentAssem : AbstractBottomInputPriorityComponent() {
    override fun getComponentKey(): String = "music_shoot_comment"

    @JvmField
    var commentInputView: CommentEditText? = null
    @JvmField
    var shootEntryView: View? = null
    /**
     * Aid last sent to the search detail model; it starts as null, so the first bind always sends
     * the context.
     */
    @JvmField
    var lastAid: String? = null

    /**
     * A null comment aweme counts as not prohibited, so the input is enabled and gets the normal
     * hint.
     */
    override fun onDetachView() {
        if (getCommentAweme()?.isProhibited == true) {
            commentInputView?.setEnabled(false)
            commentInputView?.setHint(2131829536)
        } else {
            commentInputView?.setEnabled(true)
            commentInputView?.setHint(2131829481)
        }
    }

    override fun bindContent(group: ViewGroup) {
        getContentView()?.let { root ->
            if (root is ViewGroup) {
                // 记忆化：仅在首次创建输入框 View
                if (root.findViewById<View>(R.id.g1z) == null) {
                    val inflater = ViewUtils.getInflater(root.context)
                    ViewUtils.inflateLayout(R.layout.a1q, inflater, root).apply {
                        // Giving the inflated root the id g1z is what makes the findViewById check
                        // above fail on later binds, so the layout is not inflated twice.
                        id = R.id.g1z
                    }
                    commentInputView = root.findViewById<CommentEditText>(R.id.ejc)
                    val subInputBtn = root.findViewById<View>(R.id.mzd)
                    // INVISIBLE keeps the button's space in the layout, and createInputViews still
                    // looks it up by the same id.
                    ViewUtils.setVisibility(View.INVISIBLE, subInputBtn)

                    shootEntryView = root.findViewById<View>(R.id.elw)
                    // Alpha 0 hides the entry, but the view stays VISIBLE, so it still takes
                    // touches and the click listener bound below still fires.
                    shootEntryView?.let { btn ->
                        ViewAlphaUtils.setAlpha(btn, 0f)
                    }
                    shootEntryView?.let { btn ->
                        ViewUtils.bindClickListener(
                            EntryClickListener(this, 19),
                            btn
                        )
                    }

                    root.findViewById<TextView>(R.id.eid)?.apply {
                        // The prefix ends with one space, and every span below starts at
                        // prefix.length, so only the second string is styled; for example, a
                        // 4-character prefix and a 6-character description give spans over 4..10.
                        val prefix = StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append(
                                getHostContext()?.getString(2131829486) ?: ""
                            ).append(' ')
                        )
                        val desc = (getHostContext()?.getString(2131860785) ?: "")
                        val spannable = SpannableStringBuilder(
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append(prefix).append(desc))
                        )
                        // Failures while applying a span are ignored
                        val clickSpan = ReplyClickSpan(this@BottomMusicShootCommentAssem)
                        try {
                            // Flag 18 is SPAN_EXCLUSIVE_INCLUSIVE, so text inserted at the end
                            // would extend the span.
                            spannable.setSpan(clickSpan, prefix.length, spannable.length, 18)
                        } catch (e: Throwable) {
                        }
                        val colorSpan = ForegroundColorSpan(
                            getHostContext()?.let { DarkModeChecker.resolveColor(R.attr.er, it) } ?: 0
                        )
                        try {
                            spannable.setSpan(colorSpan, prefix.length, spannable.length, 18)
                        } catch (e: Throwable) {
                        }
                        // Style 1 is Typeface.BOLD.
                        val boldSpan = StyleSpan(1)
                        try {
                            spannable.setSpan(boldSpan, prefix.length, spannable.length, 18)
                        } catch (e: Throwable) {
                        }
                        text = spannable
                        // LinkMovementMethod makes the TextView pass touches to clickable spans in
                        // its text; without it the span set above would not get taps.
                        movementMethod = LinkMovementMethod()
                    }

                    commentInputView?.apply {
                        // The cursor stays hidden because taps are handled by the click listener
                        // set below, not by typing here.
                        isCursorVisible = false
                    }
                    // The hint colour changes only when the attribute resolves; otherwise the
                    // layout's colour stays.
                    getHostContext()?.let { context ->
                        AttrResolver.resolveColorOrNull(R.attr.et, context)
                    }?.let { color ->
                        commentInputView?.setHintTextColor(color)
                    }
                }
            }
        }
        // 请求焦点
        commentInputView?.requestFocus()

        Objects.toString(
            commentInputView?.let {
                EditTextUtils.readText(
                    it,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaJrbQazgwx+q9myKHnkDP0A9QTVsNdLPdCSrYvHLAxHvpTe1jqkvHDq090/KkKpO+Ae1da9IYo39zYeRW4mVIyrIWitPDVqbm4NSVk2J4bYEc6rp44dRH76DmmErutse5/eNctpcPohZemg==",
                        null
                    )
                )
            }
        )
        Objects.toString(commentInputView?.hint)
        // Comparing with the stored aid keeps repeated binds of the same post from resending the
        // same context.
        if (lastAid != getAid()) {
            lastAid = getAid()
            SearchServiceProxy.INSTANCE.getSearchDetailModel().updateContext(
                getAid(),
                getCommentParams()?.eventType,
                getCommentAweme()?.authorUid
            )
        }

        // 设置点击事件
        commentInputView?.let { input ->
            val listener: View.OnClickListener = ACListenerS153S0100000_26_I1(this, 20)
            // The guard wrapper is applied only when ClickWrapConfig is enabled, and the tracking
            // listener always wraps whatever comes out.
            val guardedListener: View.OnClickListener =
                if (ClickWrapConfig.enabled) ClickGuardWrapper(listener) else listener
            val trackedListener = TrackedClickListener(guardedListener)
            if (AppModeHolder.INSTANCE.isOffline()) {
                ViewInjector.INSTANCE.injectViewListener(input)
            }
            // setOnClickListener replaces any earlier listener, so binding again does not stack
            // handlers.
            input.setOnClickListener(trackedListener)
        }
    }

    /**
     * commentInputView is null until bindContent has run, so InputViews can carry a null input.
     */
    override fun createInputViews(): InputViews {
        val inputBtn = getContentView().findViewById<View>(R.id.mzd)
        val commentInputView = commentInputView
        val hintView = getContentView().findViewById<TextView>(R.id.eid)
        getAid()
        getDetailBottomBarAbility()?.getEnterFrom()
        getCommentAweme()?.authorUid

        return InputViews(inputBtn, commentInputView, hintView)
    }

    override fun canShowComponent(): Boolean {
        val canHandle = canHandleEvent(getCommentParams())
        // A null aweme, or a null creation-intention flag, makes this false without asking the
        // search detail model.
        return canHandle && getCommentAweme()?.hasCreationIntention == true &&
                SearchServiceProxy.INSTANCE.getSearchDetailModel().hasCreationAweme(getCommentAweme())
    }

    override fun canHandleEvent(feedParam: FeedParam?): Boolean {
        // A null feedParam passes a null event type through to the support check.
        return SearchServiceProxy.INSTANCE.getSearchDetailModel().isEventTypeSupported(feedParam?.eventType)
    }
}
