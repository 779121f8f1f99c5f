/*
 * Binds one live comment into a list row: the avatar, the comment text, an optional background
 * image, and a trailing suffix of animated icons that reflects the fold and count state.
 * bindActual is the entry point. It applies the suffix, loads the avatar and content, and, when
 * the pin-optimized layout is on, truncates the text to the measured width before writing it
 * through applyContentText. applyMessageSuffix picks which icon animators feed the suffix spans,
 * and in the pin layout moves the count into a separate bar. commentText is shared state:
 * bindActual sets it, and onBitmapReady later edits it in place and rewrites the displayed text.
 */
package app.ui

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorTextFontWeightSetting
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceTextFontWeightSetting
import com.bytedance.android.livesdk.livesetting.gift.LivePSMGiftIconSpaceFixSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenPinOptimizeSetting
import com.bytedance.android.livesdk.model.message.CommentsMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R

/**
 * isSubmessage turns off the pin-optimized layout and skips the background and font-weight setup
 * in init.
 */
open class CommentViewHolder(
    itemView: View,
    dataContext: CapsuleContext?,
    val isSubmessage: Boolean,
) : BaseCommentHolder(itemView, dataContext), BitmapCallback {
    val contentText: ExpandableTextView = itemView.findViewById(R.id.text)
    val avatarView: AvatarView? = itemView.findViewById(R.id.knm)
    /**
     * Refers to the same view instance as contentText; both names point at one ExpandableTextView.
     */
    val displayTextView: ExpandableTextView = contentText
    /**
     * Holds the unsuffixed message content from the last full bind and stays null until bindActual
     * reaches a message with content.
     */
    var commentText: CharSequence? = null

    /**
     * Lazy, so the fold controller and its lookup of the ra6 anchor view are created only on first
     * use, which happens only on pin-optimized paths.
     */
    val suffixHelper = lazy {
        FoldController(
            foldAnchorView = itemView.findViewById(R.id.ra6),
            contentTextView = contentText
        )
    }

    /**
     * Stores text as originText and displays it followed by the current suffix. Height is reset to
     * WRAP_CONTENT so a height left from a previously bound item does not constrain the new text.
     */
    fun applyContentText(text: CharSequence) {
        contentText.originText = text
        val layoutParams = contentText.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        ViewLayoutHelper.onLayoutParamsChanging(contentText)
        contentText.layoutParams = layoutParams
        contentText.text = SpannableStringBuilder(text).append(contentText.suffix)
        if (contentText.suffix.isNotEmpty()) {
            // The line limit is lifted whenever icons follow the text, so the suffix is not cut
            // off by maxLines.
            contentText.maxLines = Int.MAX_VALUE
        }
        contentText.refreshExpandState()
        displayTextView.requestLayout()
        itemView.requestLayout()
    }

    fun applyMessageSuffix(data: CommentItemData<MessageHolder<out BaseMessage2>>) {
        // Replaces the suffix with a single icon placeholder.
        fun updateSuffix(span: SuffixSpan) {
            // The leading space separates the icon from the text; the replacement character at
            // index 1 is the only character the span covers (range 1 to 2).
            val suffix = SpannableString(" \ufffc")
            // Any failure from setSpan is swallowed, leaving the suffix as plain characters
            // without an icon.
            try {
                suffix.setSpan(span, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            contentText.suffix = suffix
        }

        // Appends one more icon placeholder to the current suffix.
        fun appendSuffix(iconSource: SuffixAnimator) {
            // Copies the existing suffix so earlier icon spans are kept. For example, a suffix of
            // length 2 becomes length 4, with the new span on 3..4.
            val builder = SpannableStringBuilder(contentText.suffix)
            builder.append(' ')
            val start = builder.length
            builder.append('\ufffc')
            val span = SuffixSpan(iconSource.iconDrawable())
            val end = builder.length
            try {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            contentText.suffix = builder
        }

        bindItemState(data)
        expandIconAnimator().iconDrawable().resetFrame()
        // The item with index 1 has its own rules: when collapsed it shows the default icon plus a
        // count icon, and when expanded it shows the highlight icon and resets the expand
        // animator.
        if (data.index == 1) {
            if (!data.state.isExpanded) {
                data.suffixAnimated = true
                defaultIconAnimator().start()
                updateSuffix(SuffixSpan(defaultIconAnimator().iconDrawable()))

                // The count icon is added only for a positive count; a count of 0 leaves just the
                // default icon.
                if (data.state.hasCount && data.state.count() > 0L) {
                    appendSuffix(countIconAnimator())
                    countIconAnimator().start()
                }
            } else {
                updateSuffix(SuffixSpan(highlightIconAnimator().iconDrawable()))
                highlightIconAnimator().start()
                expandIconAnimator().reset()
            }
        } else {
            if (!data.state.isExpanded) {
                // suffixAnimated marks that the intro sequence already ran for this item data, so
                // a rebind of the same data takes the plain branch instead of replaying it.
                if (!data.suffixAnimated) {
                    data.suffixAnimated = true
                    if (data.state.hasCount) {
                        (countIconAnimator().iconDrawable() as FrameAnimDrawable).loopCount = 0
                        countIconAnimator().iconDrawable().frameIndex = 0
                        updateSuffix(SuffixSpan(highlightIconAnimator().iconDrawable()))
                        highlightIconAnimator().startWithEndAction(
                            SuffixLoadCallback(
                                data,
                                this
                            )
                        )
                    } else {
                        countIconAnimator().start()
                        defaultIconAnimator().start()
                        updateSuffix(SuffixSpan(defaultIconAnimator().iconDrawable()))
                    }
                } else {
                    countIconAnimator().start()
                    defaultIconAnimator().start()
                    updateSuffix(SuffixSpan(defaultIconAnimator().iconDrawable()))
                }

                if (data.state.hasCount && data.state.count() > 0L) {
                    appendSuffix(countIconAnimator())
                }
            } else {
                updateSuffix(SuffixSpan(highlightIconAnimator().iconDrawable()))
                expandIconAnimator().reset()
            }
        }
        // In the pin layout the count moves out of the inline suffix into the ra3 count bar, and
        // the text is re-truncated to fit.
        if (isPinOptimized()) {
            // Shadows the property, falling back to originText when no content has been bound yet.
            val commentText = commentText ?: contentText.originText
            // With neither text nor suffix there is nothing to lay out, so the icon suffix set
            // above is left as is.
            if (commentText.isEmpty() && contentText.suffix.isEmpty()) {
                return
            }
            if (data.state.isExpanded) {
                val countBar = itemView.findViewById<View>(R.id.ra3)
                if (countBar != null) {
                    ViewUtils.hide(countBar)
                }
            } else {
                val countBar = itemView.findViewById<View>(R.id.ra3)
                if (countBar != null) {
                    val iconView = itemView.findViewById<ImageView>(R.id.ra4)
                    val countView = itemView.findViewById<TextView>(R.id.r_k)
                    val noCountView = itemView.findViewById<View>(R.id.ra6)
                    if (iconView != null) {
                        val state = data.state
                        // The bar is shown only after the intro has run or for items at index 1 or
                        // below; otherwise it is hidden.
                        if (!state.isExpanded && (data.suffixAnimated || data.index <= 1)) {
                            ViewUtils.show(countBar)
                            PinCountViewHelper.bindIcon(itemView, iconView)
                            val highlight = state.hasCount && state.count() > 0L
                            PinCountViewHelper.bindCount(state.count(), countView, highlight)
                            // ra6 is also the fold controller's anchor; here it is shown only when
                            // the state has no count.
                            if (!state.hasCount) {
                                if (noCountView != null) {
                                    ViewUtils.show(noCountView)
                                }
                            } else if (noCountView != null) {
                                ViewUtils.hide(noCountView)
                            }
                        } else {
                            ViewUtils.hide(countBar)
                        }
                    }
                }
                // The collapsed pin layout drops the inline icons because the count bar now
                // carries them, while the expanded case keeps the suffix.
                contentText.suffix = ""
            }
            if (!data.state.isExpanded) {
                // Collapsed text is cut to what fits the view width; expanded text is kept whole.
                contentText.originText = TextMeasureUtils2.truncate(contentText, commentText)
            } else {
                contentText.originText = commentText
            }

            suffixHelper.value.suffix = contentText.suffix

            val layoutParams = contentText.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ViewLayoutHelper.onLayoutParamsChanging(contentText)
            contentText.layoutParams = layoutParams
            contentText.text =
                SpannableStringBuilder(contentText.originText).append(contentText.suffix)
            if (contentText.suffix.isNotEmpty()) {
                contentText.maxLines = Int.MAX_VALUE
            }
            // Posted so the fold controller refreshes after the layout requested by the new text
            // and params.
            HandlerHook.viewPost(itemView) {
                suffixHelper.value.refresh()
            }
        }
    }

    /**
     * Runs when a gift icon bitmap arrives for a message that registered this holder in
     * bindActual; nothing happens if either argument is null.
     */
    final override fun onBitmapReady(bitmap: Bitmap?, message: MessageHolder<out BaseMessage2>?) {
        if (bitmap != null && message != null) {
            if (LivePSMGiftIconSpaceFixSetting.enabled()) {
                if (this.commentText is Spannable) {
                    TextFormatter.insertIcon(
                        this.commentText as Spannable,
                        bitmap,
                        message,
                        true
                    )
                }
            } else {
                // Without the fix setting, the icon replaces the dot of the first " . ". For "sent
                // . x2", indexOf gives 4, so the span covers 5..6, the dot.
                val spaceDotSpaceIndex = this.commentText.toString().indexOf(" . ")
                if (spaceDotSpaceIndex != -1) {
                    if (this.commentText is Spannable) {
                        TextFormatter.setIconSpan(
                            this.commentText as Spannable,
                            bitmap,
                            spaceDotSpaceIndex + 1,
                            spaceDotSpaceIndex + 2,
                            message
                        )
                    }
                }
            }
            // Both fields are reset to commentText without the suffix; in the pin layout, a posted
            // applyContentText adds the suffix back and relayouts.
            contentText.originText = commentText ?: ""
            contentText.text = commentText
            if (isPinOptimized()) {
                commentText?.let {
                    HandlerHook.viewPost(itemView) {
                        applyContentText(it)
                    }
                }
            }
        }

    }

    /**
     * Outside the pin layout the base class handles it. Otherwise the collapse and fold buttons
     * are hidden, and the fold decision waits until the measure view reports a measurement.
     */
    final override fun onExpandChanged(expanded: Boolean) {
        if (!isPinOptimized()) {
            super.onExpandChanged(expanded)
            return
        }
        ViewHooks.setVisibility(View.GONE, collapseButton)
        suffixHelper.value.suffix = contentText.suffix
        val controller = suffixHelper.value
        ViewUtils.hide(controller.foldButton)
        controller.measureTextView.setMeasureListener {
            controller.onTextMeasured(expanded)
        }
    }

    final override fun getContentView(): View = displayTextView

    final override fun bindActual(
        item: BaseItemData,
        payloads: List<Any?>
    ) {
        // Unchecked cast; an item of any other class throws ClassCastException.
        val data = item as CommentItemData<MessageHolder<out BaseMessage2>>
        // Read before super.bindActual runs. True when the row is not visible or the message id
        // differs from defaultResult's, meaning another message now occupies this row.
        val isFoldStateChanged =
            !ViewUtils.isVisible(itemView) || defaultResult?.messageId != data.state.message?.messageId
        super.bindActual(data, payloads)
        var hasPayload = false
        // Payloads allow partial rebinds that count only when payloadEnabled is set. UpdatePayload
        // just marks the bind as handled, and SuffixPayload reapplies the suffix; with neither, a
        // full bind follows.
        payloads.forEach {
            if (it is UpdatePayload) {
                if (data.payloadEnabled) {
                    hasPayload = true
                }
            }
            if (it is SuffixPayload) {
                if (data.payloadEnabled) {
                    applyMessageSuffix(data)
                    hasPayload = true
                }
            }
        }
        if (!hasPayload) {
            applyMessageSuffix(data)
            dataChannel?.applyTextStyle(contentText)
            // A null application ends the full bind here, after the suffix and text style have
            // been applied.
            val message = application ?: return
            contentText.setTag(R.id.ttlive_tag_abs_text_msg, message)
            val avatarImage: ImageModel? = message.avatarImage()
            if (avatarImage != null) {
                AvatarImageLoader.load(avatarImage, avatarView)
            } else {
                AvatarBinder.bindUser(message.sender(), avatarView)
            }
            // A message without content returns before commentText, the background or the fold
            // state are touched.
            val originContent = message.content ?: return
            commentText = originContent
            contentText.text = originContent
            if (message is GiftCollectionBinder) {
                // Lets onBitmapReady later insert the gift icon into commentText.
                message.registerBitmapCallback(this)
            }
            if (message is BackgroundCommentMessage) {
                val background = (message.rawMessage as CommentsMessage).background
                // The background loads only when there is at least one url and the first one is
                // non-empty.
                if (background != null && !CollectionUtils2.isEmpty(background.urls) && !TextUtils.isEmpty(
                        ListProtector.get((message.rawMessage as CommentsMessage).background.urls, 0) as CharSequence?
                    )
                ) {
                    val view: View = contentText
                    val room: Room? = dataChannel?.room
                    val imageLoadListener = ImageLoadListener(this)
                    // The view is held weakly so the pending image load does not keep it alive.
                    val weakReference = WeakReference<View>(view)
                    // Display density divided by 3; for example, density 3.0 gives 1.0 and density
                    // 2.0 gives about 0.667.
                    val density = view.resources.displayMetrics.density / 3.0f
                    ServiceLocator.get(IHostFrescoHelper::class.java)
                        .loadBitmap(
                            (message.rawMessage as CommentsMessage).background,
                            FrescoImageRequestListener(
                                message,
                                weakReference,
                                density,
                                room,
                                imageLoadListener
                            )
                        )
                }
            }
            contentText.originText = commentText ?: ""
            contentText.text =
                SpannableStringBuilder(contentText.originText).append(contentText.suffix)
            // The index-1 item turns auto-expand on only when a different message or an invisible
            // row is being bound; other items auto-expand unless folded.
            if (data.index == 1) {
                if (isFoldStateChanged) {
                    contentText.setAutoExpand(true)
                }
            } else {
                contentText.setAutoExpand(!data.folded)
            }

            show()
            // Outside the pin layout the text is used untruncated and the fold state is handed
            // straight to onExpandChanged.
            if (!isPinOptimized()) {
                onExpandChanged(isFoldStateChanged)
                return
            }
            val text = commentText
            if (text != null) {
                val onTruncated: (CharSequence) -> Unit = { truncated ->
                    applyContentText(truncated)
                    onExpandChanged(isFoldStateChanged)
                }
                // Without a known width the text is measured once the view is laid out.
                if (TextMeasureUtils2.availableWidth(contentText) <= 0) {
                    val measureAndApply: () -> Unit = {
                        onTruncated(TextMeasureUtils2.truncate(contentText, text))
                    }
                    // A positive view width means layout has happened, so the work is posted.
                    // Otherwise it waits for a global layout through GlobalLayoutAction.
                    if (contentText.width > 0) {
                        HandlerHook.viewPost(contentText) {
                            measureAndApply()
                        }
                        return
                    }
                    ViewHooks.addOnGlobalLayoutListener(
                        contentText.viewTreeObserver,
                        GlobalLayoutAction(contentText, measureAndApply, 1)
                    )
                    return
                }
                // With a usable width the text is truncated and applied immediately.
                onTruncated(TextMeasureUtils2.truncate(contentText, text))
            }
        }
    }

    /**
     * The pin layout applies only to top-level comments and only while the setting is enabled.
     */
    open fun isPinOptimized(): Boolean =
        LivePublicScreenPinOptimizeSetting.isEnabled() && !isSubmessage

    init {
        ClickHelper.setOnClickListener(
            View.OnClickListener {
                toProfileRoom(dataChannel)
            },
            avatarView
        )
        avatarView?.setOnLongClickListener(
            CommentLongClickListener(
                this
            )
        )
        // One ObjectRef holds the source string shared by the link click handler and the text
        // long-click listener.
        val source = Ref.ObjectRef<String>()
        source.element = "comment"
        displayTextView.setMovementMethod(
            ClickSpanHandler().apply {
                listener = LinkClickHandler(source)
            })
        displayTextView.setStateChangedListener(beforeEdit)
        displayTextView.setOnLongClickListener(
            TextLongClickListener(
                this,
                source
            )
        )
        highlightIconAnimator().addListener(
            LoadStateListener(this)
        )
        countIconAnimator().addListener(
            SuffixLoadListener(this)
        )
        // Sub-messages get no row background and no custom font weight.
        if (!isSubmessage) {
            // setBackground
            if (isPinOptimized()) {
                val drawableRes =
                    if (!isPinOptimized()) R.drawable.e7b else R.drawable.e7d
                val drawable = itemView.context.getDrawable(drawableRes)
                // The background goes on the inner r__ view and the row's own background is
                // cleared, but only when r__ exists.
                itemView.findViewById<View>(R.id.r__)?.let {
                    it.background = drawable
                    itemView.background = null
                }
                suffixHelper.value.attach()
                itemView.findViewById<CommentGroupView>(R.id.r_p)
                    ?.setReferencedIds(
                        intArrayOf(
                            R.id.ea5,
                            R.id.ra3
                        )
                    )
            } else {
                // background
                val drawableRes =
                    if (!isPinOptimized()) R.drawable.e7b else {
                        R.drawable.e7d
                    }
                itemView.background = itemView.context.getDrawable(drawableRes)
            }
            dataChannel?.apply {
                if (useCustomFontWeight) {
                    val fontWeight =
                        if (isAnchor) LivePublicScreenUiConfigAnchorTextFontWeightSetting.getValue() else LivePublicScreenUiConfigAudienceTextFontWeightSetting.getValue()
                    // Only a positive weight is applied; zero or a negative value keeps the view's
                    // default.
                    if (fontWeight > 0) {
                        displayTextView.setFontWeight(fontWeight)
                    }
                }
            }

        }
        // Text direction follows the locale rather than the first strong character of the text.
        displayTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE)
    }

    final override val textView: ExpandableTextView
        get() = contentText
    final override val reportType: String
        get() = "report_user"

    /**
     * In the pin layout the count is written to r_k with an "s" appended, so "12" becomes "12s";
     * otherwise the base class handles it.
     */
    final override fun setCountText(count: String?) {
        if (isPinOptimized()) {
            itemView.findViewById<TextView>(R.id.r_k)
                ?.text = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(count).append('s')
                )
        } else {
            super.setCountText(count)
        }
    }
}
