package kotlin.jvm.internal

import app.anim.AnimatorEndListener
import app.anim.ViewAnimListener
import app.ui.AbilityLocator
import app.ui.AdFeatureKeys
import app.ui.AlphaAnimatorHolder
import app.ui.AnimationInterpolator
import app.ui.AutofillHolder
import app.ui.AutofillManager
import app.ui.CommentCacheStore
import app.ui.CommentShowManager
import app.ui.CommentStickerConfigProvider
import app.ui.ConstraintSetBuilder
import app.ui.CountFlagZeta
import app.ui.CountFormatter2
import app.ui.DetailMediaGridHolder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EaseInterpolator3
import app.ui.EmojiFlagChecker
import app.ui.EmojiSpan
import app.ui.EmojiSpanFactory
import app.ui.EventTracker2
import app.ui.ExposedCacheEntry
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.ImageSizeUtils
import app.ui.LambdaBase
import app.ui.ListUtils3
import app.ui.ObjectRef
import app.ui.OffsetProvider
import app.ui.ParamBuilder2
import app.ui.StringUtils4
import app.ui.UrlModelConverter
import app.ui.ViewUtils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.ability.FeedSkylightDrawerLogicAbility
import com.ss.android.ugc.aweme.base.ui.assem.FYPSkylightDrawerAssem
import com.ss.android.ugc.aweme.comment.exposedcmt.ExposedCommentAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.RefactorKeyboardPanelV2
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.im.sdk.chatdetail.ui.DetailMediaGridPageCellAssem

public class AwS402S0200000_37_I1 : LambdaBase(), Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$83`(i: AwS402S0200000_37_I1, o: Any?): Any {
            val assembler = o as Assembler
            (i.l0 as RefactorKeyboardPanelV2).attachInputAssems(assembler)
            (i.l0 as RefactorKeyboardPanelV2).attachEmojiAssems(assembler)
            val panel = i.l0 as RefactorKeyboardPanelV2
            assembler.installAssems(panel, AFwS215S0000000_37_I1.`get$arr$`(402))
            (i.l0 as RefactorKeyboardPanelV2).attachMentionAssems(assembler)
            val config = CommentStickerConfigProvider.getConfig()
            if ((config ?: CommentStickerConfigProvider.defaultConfig).enabled) {
                (i.l0 as RefactorKeyboardPanelV2).attachStickerTypingRecAssems(assembler)
            }
            assembler.installAssems(i.l0 as RefactorKeyboardPanelV2, AFwS215S0000000_37_I1.`get$arr$`(408))
            assembler.installAssems(i.l0 as RefactorKeyboardPanelV2, AFwS215S0000000_37_I1.`get$arr$`(412))
            (i.l0 as RefactorKeyboardPanelV2).attachToolbarAssems(assembler)
            (i.l0 as RefactorKeyboardPanelV2).attachSendAssems(assembler)
            (i.l0 as RefactorKeyboardPanelV2).attachPanelAssems(assembler)
            val panel1 = i.l0 as RefactorKeyboardPanelV2
            if (CountFlagZeta.enabled) {
                assembler.installAssem(panel1, AwS558S0100000_24_I1(panel1, 555))
            }
            val panel2 = i.l0 as RefactorKeyboardPanelV2
            assembler.installAssem(panel2, AwS571S0100000_37_I1(panel2, 307))
            (i.l0 as RefactorKeyboardPanelV2).attachExtraAssems(assembler)
            return Unit
        }

        @JvmStatic
        fun `invoke$84`(i: AwS402S0200000_37_I1, o: Any?): Any {
            val floatValue = (o as Number).toFloat()
            val offset = floatValue - (i.l0 as OffsetProvider).getOffset()
            val drawerAssem = i.l1 as FYPSkylightDrawerAssem
            val ability: FeedSkylightDrawerLogicAbility?
            if (drawerAssem.aid < 0) {
                ability = drawerAssem.drawerAbilityHolder.value as FeedSkylightDrawerLogicAbility?
            } else {
                var current = drawerAssem.feedSkylightLogicAbility
                if (current == null) {
                    current = AbilityLocator.locate(
                        AbilityLocator.hostOf(drawerAssem), FeedSkylightDrawerLogicAbility::class.java, null
                    )
                    drawerAssem.feedSkylightLogicAbility = current
                }
                ability = current
            }
            ability?.updateOffset(floatValue, (i.l0 as OffsetProvider).getOffset(), null)
            val drawerState = (i.l1 as FYPSkylightDrawerAssem).drawerState
            if (drawerState != null) {
                val view = drawerState.view
                if (view != null) {
                    ViewUtils.setAlpha(view, if (offset < 0f) 0f else offset)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$85`(i: AwS402S0200000_37_I1, o: Any?): Any {
            val booleanValue = o as Boolean
            val assem = i.l0 as ExposedCommentAssem
            assem.isDismissed = booleanValue
            if (!booleanValue && assem.isAnimating) {
                val aid = (i.l1 as VideoItemParams).aweme.aid
                val aweme = (i.l0 as ExposedCommentAssem).aweme
                if (aid == aweme?.aid) {
                    val commentAssem = i.l0 as ExposedCommentAssem
                    val container = commentAssem.firstDividerView
                    if (container != null && container.background == null) {
                        val drawableBuilder = GradientDrawableBuilder()
                        drawableBuilder.colorAttr = online.lihon.tiktok.R.attr.iw
                        drawableBuilder.radius = DpConverter.toPx(6)
                        container.background = drawableBuilder.build(container.context)
                    }
                    val parent = commentAssem.getContainerView().parent
                    if (parent is View) {
                        val available = parent.width - DimenUtils.toPx(DpConverter.toPx(50)) -
                            parent.paddingEnd - parent.paddingStart
                        val layoutParams = commentAssem.getContainerView().layoutParams
                        val widthAfterStart = available -
                            (if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0)
                        val layoutParams1 = commentAssem.getContainerView().layoutParams
                        val maxWidth = widthAfterStart -
                            (if (layoutParams1 is ViewGroup.MarginLayoutParams) layoutParams1.marginEnd else 0)
                        if (maxWidth > 0) {
                            val comment = commentAssem.comment
                            if (comment != null) {
                                val user = comment.user
                                if (user != null && user.avatarThumb != null) {
                                    val request = ImageLoader
                                        .load(UrlModelConverter.convert(comment.user.avatarThumb))
                                    request.resize(ImageSizeUtils.toSize(100))
                                    request.tag("ExposedCommentAssem")
                                    request.placeholder(commentAssem.placeholderRes)
                                    request.submit()
                                }
                            }
                            val comment1 = commentAssem.comment
                            if (comment1 != null) {
                                val textView = commentAssem.commentTextView
                                if (textView != null) {
                                    val builder = SpannableStringBuilder()
                                    val text = comment1.text
                                    builder.append(text)
                                    val length = if (text != null) text.length else 0
                                    if (EmojiFlagChecker.isEnabled()) {
                                        val context = commentAssem.commentTextView?.context
                                        if (context != null) {
                                            val textExtra = comment1.textExtra
                                            if (textExtra != null) {
                                                for (struct in textExtra) {
                                                    if (struct.type == 10) {
                                                        val emojiId = struct.emojiId
                                                        if (emojiId != null) {
                                                            if (EmojiSpanFactory.isSupported(emojiId) && emojiId.length != 0) {
                                                                val start = struct.start
                                                                val end = struct.end
                                                                if (start >= 0 && start < length && start + 1 <= end && end <= length) {
                                                                    val span = EmojiSpanFactory.create(context, emojiId)
                                                                    try {
                                                                        builder.setSpan(span, start, end, 33)
                                                                    } catch (e: Throwable) {
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    val pair = commentAssem.getHotCommentDisplay(comment1)
                                    val showReplyCount = pair.component1()
                                    val showDiggCount = pair.component2()
                                    val replyCommentTotal = comment1.replyCommentTotal
                                    val replyCountText = CountFormatter2.format(replyCommentTotal)
                                    val diggCountText = CountFormatter2.format(comment1.diggCount)
                                    val labelContext = commentAssem.commentTextView?.context
                                    if (labelContext != null) {
                                        when {
                                            showReplyCount -> {
                                                builder.append(" ")
                                                val label = commentAssem
                                                    .buildCountLabel(labelContext, replyCountText, replyCommentTotal)
                                                val labelStart = text!!.length
                                                val labelEnd = text.length + 1
                                                try {
                                                    builder.setSpan(label, labelStart, labelEnd, 33)
                                                } catch (e: Throwable) {
                                                }
                                            }
                                            showDiggCount -> {
                                                builder.append(" ")
                                                val label = commentAssem
                                                    .buildHeartLabel(labelContext, diggCountText)
                                                val labelStart = text!!.length
                                                val labelEnd = text.length + 1
                                                try {
                                                    builder.setSpan(label, labelStart, labelEnd, 33)
                                                } catch (e: Throwable) {
                                                }
                                            }
                                        }
                                    }
                                    val layout = DynamicLayout(
                                        builder, textView.paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true
                                    )
                                    val lineCount = layout.lineCount
                                    if (commentAssem.commentTextView?.context != null) {
                                        val constraintView = commentAssem.firstDividerView
                                        if (constraintView is ConstraintLayout) {
                                            val setBuilder = ConstraintSetBuilder()
                                            setBuilder.clone(constraintView)
                                            if (lineCount >= 1) {
                                                setBuilder.constrainHeight(online.lihon.tiktok.R.id.ek5, 0)
                                            } else {
                                                setBuilder.constrainHeight(online.lihon.tiktok.R.id.ek5, -2)
                                            }
                                            setBuilder.applyTo(constraintView)
                                        }
                                    }
                                    val pair2 = commentAssem.getHotCommentDisplay(comment1)
                                    val showReplyCount2 = pair2.component1()
                                    val showDiggCount2 = pair2.component2()
                                    // One trailing character holds the count label span, if any
                                    val labelLength = if (!showDiggCount2 && !showReplyCount2) 0 else 1
                                    if (layout.lineCount > 2) {
                                        val replyCommentTotal1 = comment1.replyCommentTotal
                                        val replyCountText1 = CountFormatter2.format(replyCommentTotal1)
                                        val diggCountText1 = CountFormatter2.format(comment1.diggCount)
                                        val labelText: String
                                        val labelExtra: Int
                                        when {
                                            showReplyCount2 -> {
                                                labelText = replyCountText1
                                                labelExtra = 0
                                            }
                                            showDiggCount2 -> {
                                                labelText = diggCountText1
                                                labelExtra = DimenUtils.toPx(DpConverter.toPx(18))
                                            }
                                            else -> {
                                                labelText = ""
                                                labelExtra = 0
                                            }
                                        }
                                        val paint = textView.paint
                                        // Width left on the second line after the ellipsis and the label
                                        var remaining = maxWidth -
                                            (paint.measureText("... ") + paint.measureText(labelText) + labelExtra)
                                        var lineStart = DynamicLayout(
                                            builder, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true
                                        ).getLineStart(1)
                                        while (lineStart < builder.length - labelLength && '\n' != builder[lineStart]) {
                                            val next = lineStart + 1
                                            remaining -= paint.measureText(builder, lineStart, next)
                                            if (remaining <= 0f) {
                                                break
                                            }
                                            lineStart = next
                                        }
                                        val labelSequence = builder.subSequence(builder.length - labelLength, builder.length)
                                        if (lineStart > 0 && lineStart < builder.length) {
                                            // Do not cut through an emoji span
                                            val spans = builder.getSpans(0, builder.length, EmojiSpan::class.java)
                                            var cut = lineStart
                                            for (span in spans) {
                                                val spanStart = builder.getSpanStart(span)
                                                val spanEnd = builder.getSpanEnd(span)
                                                if (spanStart + 1 <= lineStart && lineStart < spanEnd) {
                                                    cut = Math.min(cut, spanStart)
                                                }
                                            }
                                            lineStart = cut
                                        }
                                        val truncated = SpannableStringBuilder(builder.subSequence(0, lineStart))
                                        truncated.append("... ")
                                        truncated.append(labelSequence)
                                        if (showReplyCount2 || showDiggCount2) {
                                            val truncatedContext = commentAssem.commentTextView?.context
                                            if (truncatedContext != null) {
                                                val label = if (showReplyCount2) {
                                                    commentAssem.buildCountLabel(truncatedContext, replyCountText1, replyCommentTotal1)
                                                } else {
                                                    commentAssem.buildHeartLabel(truncatedContext, diggCountText1)
                                                }
                                                val labelStart = truncated.length - 1
                                                val labelEnd = truncated.length
                                                try {
                                                    truncated.setSpan(label, labelStart, labelEnd, 33)
                                                } catch (e: Throwable) {
                                                }
                                            }
                                        }
                                        textView.text = truncated
                                    } else {
                                        textView.text = builder
                                    }
                                    EmojiSpanFactory.applyTo(textView)
                                    DynamicLayout(
                                        textView.text, textView.paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true
                                    ).getHeight()
                                }
                            }
                            if (!commentAssem.isFirstBind) {
                                commentAssem.isVisibleFlag = true
                                val secondDivider = commentAssem.secondDividerView
                                if (secondDivider != null) {
                                    ViewUtils.setVisibility(0, secondDivider)
                                }
                                commentAssem.setViewVisibility(0)
                            } else {
                                val fadeView = commentAssem.firstDividerView
                                if (fadeView != null) {
                                    val holder: AlphaAnimatorHolder
                                    if (commentAssem.alphaHolderIndex < 0) {
                                        holder = commentAssem.alphaHolderLazy.value as AlphaAnimatorHolder
                                    } else {
                                        var currentHolder = commentAssem.alphaAnimatorHolder
                                        if (currentHolder == null) {
                                            currentHolder = AlphaAnimatorHolder()
                                            commentAssem.alphaAnimatorHolder = currentHolder
                                        }
                                        holder = currentHolder
                                    }
                                    val containerView = commentAssem.getContainerView()
                                    val runningSet = holder.animatorSet
                                    if (runningSet == null || !runningSet.isRunning) {
                                        ViewUtils.resetAlpha(fadeView, 0f)
                                        val animator = ObjectAnimator.ofFloat(fadeView, View.ALPHA, 1f)
                                        val interpolator: AnimationInterpolator?
                                        if (holder.interpolatorIndex < 0) {
                                            interpolator = holder.interpolatorLazy.value as AnimationInterpolator?
                                        } else {
                                            var currentInterpolator = holder.animationInterpolator
                                            if (currentInterpolator == null) {
                                                val created = EaseInterpolator3()
                                                currentInterpolator = created
                                                holder.animationInterpolator = created
                                            }
                                            interpolator = currentInterpolator
                                        }
                                        animator.interpolator = interpolator
                                        animator.duration = 300L
                                        animator.addListener(ViewAnimListener(containerView, 17))
                                        val set = AnimatorSet()
                                        set.playTogether(animator)
                                        set.addListener(ViewAnimListener(fadeView, 18))
                                        set.addListener(AnimatorEndListener(fadeView, null, 4))
                                        holder.animatorSet = set
                                        set.start()
                                    }
                                    commentAssem.getContainerView().requestLayout()
                                    commentAssem.isVisibleFlag = true
                                }
                                val secondDivider = commentAssem.secondDividerView
                                if (secondDivider != null) {
                                    ViewUtils.setVisibility(0, secondDivider)
                                }
                            }
                            val comment2 = commentAssem.comment
                            val awemeId = comment2?.awemeId
                            if (!CommentShowManager.isBlocked(awemeId)) {
                                val comment3 = commentAssem.comment
                                val unclickCount = CommentCacheStore.prefs()
                                    .getInt(CommentCacheStore.key("unclick_count"), 0) + 1
                                CommentCacheStore.prefs()
                                    .storeInt(CommentCacheStore.key("unclick_count"), unclickCount)
                                val currentTimeMillis = System.currentTimeMillis()
                                val timestamps = CommentCacheStore.timestamps()
                                timestamps.addLast(currentTimeMillis)
                                CommentCacheStore.prefs()
                                    .storeString(
                                        CommentCacheStore.key("past_show_time_stamps"),
                                        ListUtils3.joinToString(timestamps, ",")
                                    )
                                if (comment3 != null && StringUtils4.isValid(comment3.awemeId)) {
                                    val cacheKey = CommentShowManager.keyOf(comment3.awemeId)
                                    val cache = CommentShowManager.cache
                                    val entry = cache.get(cacheKey)
                                    val entryPair = CommentShowManager.buildEntry(comment3)
                                    val first = entryPair.first as String?
                                    val second = entryPair.second as Long?
                                    if (entry != null) {
                                        entry.visible = true
                                        entry.text = first
                                        entry.timestamp = second
                                    } else {
                                        cache.put(cacheKey, ExposedCacheEntry(visible = true, text = first, timestamp = second))
                                        CommentShowManager.scheduleRemoval(cacheKey)
                                    }
                                }
                                val comment4 = commentAssem.comment
                                if (comment4 != null) {
                                    EventTracker2.sendEvent(
                                        "fyp_view_comment", commentAssem.buildCommentEventParams(comment4).params
                                    )
                                }
                            }
                        } else {
                            commentAssem.setViewVisibility(8)
                        }
                    }
                    (i.l0 as ExposedCommentAssem).isAnimating = false
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$86`(i: AwS402S0200000_37_I1, o: Any?): Any {
            val assembler = o as Assembler
            assembler.installCellAssem(
                i.l0 as DetailMediaGridPageCellAssem, AwS571S0100000_37_I1(i.l1 as DetailMediaGridHolder, 332)
            )
            assembler.installAssems(i.l0 as DetailMediaGridPageCellAssem, AFwS187S0000000_21_I1.`get$arr$`(430))
            return Unit
        }

        @JvmStatic
        fun `invoke$87`(i: AwS402S0200000_37_I1, o: Any?): Any {
            val builder = o as ParamBuilder2
            builder.withParam(AdFeatureKeys.sourceTypeKey, "native")
            builder.withParam(AdFeatureKeys.urlKey, (i.l0 as AutofillHolder).model?.url)
            builder.withParam(AdFeatureKeys.loggedOutKey, if (AutofillManager.session() == null) 1 else 0)
            builder.withParam(AdFeatureKeys.elementIdKey, (i.l1 as ObjectRef<*>).element)
            return Unit
        }
    }
}
