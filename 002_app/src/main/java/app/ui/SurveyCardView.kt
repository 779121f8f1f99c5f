/*
 * Survey card that shows a question title and three emoji options bound from the survey view
 * model's current question. init inflates the layout and paints the card. bindSurvey then tags and
 * fills the views and calls bindEmojiOption for each slot, which styles it and attaches an
 * EmojiOptionClickListener. That listener updates selectedContainer and selectedIcon and calls
 * scheduleSubmit or scheduleSubmitWithDelay. These raise a flag and post or run one of two
 * runnables on the UI handler. onDetach turns any raised flag into a survey submit or the second
 * question, and reset clears all selection state.
 */
package app.ui

import Y.ACListenerS161S0100000_34_I1
import Y.ARunnableS130S0100000_34_I1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup

import com.bytedance.android.livesdk.livesetting.watchlive.LightSurveyDelayConfig
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class SurveyCardView(
    context: Context, attr: AttributeSet?, defStyle: Int
) : BaseSurveyCardView(context, attr, defStyle) {

    /**
     * findViewById is deferred until first access, after init has inflated the layout. The private
     * getters below unwrap these holders.
     */
    val titleTvLazy = lazy { findViewById<TuxTextView>(R.id.if5) }
    val closeIconLazy = lazy { findViewById<TuxIconView>(R.id.dh9) }
    val emoji0ContainerLazy = lazy { findViewById<ViewGroup>(R.id.g6d) }
    val emoji0IconLazy = lazy { findViewById<TuxIconView>(R.id.emn) }
    val emoji0TvLazy = lazy { findViewById<TuxTextView>(R.id.iej) }
    val emoji1ContainerLazy = lazy { findViewById<ViewGroup>(R.id.g6e) }
    val emoji1IconLazy = lazy { findViewById<TuxIconView>(R.id.emo) }
    val emoji1TvLazy = lazy { findViewById<TuxTextView>(R.id.iek) }
    val emoji2ContainerLazy = lazy { findViewById<ViewGroup>(R.id.g6f) }
    val emoji2IconLazy = lazy { findViewById<TuxIconView>(R.id.emp) }
    val emoji2TvLazy = lazy { findViewById<TuxTextView>(R.id.iel) }

    companion object {
        @JvmStatic
        fun getEmojiIconRes(emojiId: String?, selected: Boolean): Int {
            return when (emojiId) {
                "satisfy" -> if (selected) R.raw.icon_bitmap_big_moji_very_good else R.raw.icon_bitmap_big_moji_very_good_gray
                "satisfy_wink" -> if (selected) R.raw.icon_bitmap_big_moji_good else R.raw.icon_bitmap_big_moji_good_gray
                "neutral" -> if (selected) R.raw.icon_bitmap_big_moji_neutral else R.raw.icon_bitmap_big_moji_neutral_gray
                "unsatisfy" -> if (selected) R.raw.icon_bitmap_big_moji_bad else R.raw.icon_bitmap_big_moji_bad_gray
                else -> 0
            }
        }
    }

    private val titleTv: TuxTextView get() = titleTvLazy.value
    private val closeIv: TuxIconView get() = closeIconLazy.value
    private val emoji0Container: ViewGroup get() = emoji0ContainerLazy.value
    private val emoji0: TuxIconView get() = emoji0IconLazy.value
    private val emoji0Tv: TuxTextView get() = emoji0TvLazy.value
    private val emoji1Container: ViewGroup get() = emoji1ContainerLazy.value
    private val emoji1: TuxIconView get() = emoji1IconLazy.value
    private val emoji1Tv: TuxTextView get() = emoji1TvLazy.value
    private val emoji2Container: ViewGroup get() = emoji2ContainerLazy.value
    private val emoji2: TuxIconView get() = emoji2IconLazy.value
    private val emoji2Tv: TuxTextView get() = emoji2TvLazy.value

    /**
     * These hold the highlighted option's container and icon so the next click can restore them.
     * They are null before the first click and after reset.
     */
    var selectedContainer: ViewGroup? = null
    var selectedIcon: TuxIconView? = null
    /**
     * Set by scheduleSubmitWithDelay; onDetach then submits the survey.
     */
    var submitPending = false
    /**
     * Set by scheduleSubmit; onDetach then shows the second question.
     */
    var submitScheduled = false

    /**
     * Posted or run by scheduleSubmit, while unselectRunnable below is used by
     * scheduleSubmitWithDelay.
     */
    val selectRunnable = ARunnableS130S0100000_34_I1(this, 216)

    val unselectRunnable = ARunnableS130S0100000_34_I1(this, 217)

    init {
        ViewUtils.inflate(
            ViewUtils.getInflater(context),
            R.layout.djv,
            this,
            true
        )
        // The background is only set when attribute zz resolves to a colour. Otherwise the
        // inflated card keeps its default background.
        AttrResolver.resolveColor(R.attr.zz, context)?.let { bg ->
            if (ExtraCardHelper.isEnabled(ExtraCardType.LIVE_SURVEY_CARD)) {
                background = ExtraCardHelper.createBackground(
                    ExtraCardType.LIVE_SURVEY_CARD,
                    context,
                    DpConverter.dpToPx(12),
                    R.attr.zz
                )
            } else {
                background = GradientDrawable().apply {
                    // The fallback is a rounded rectangle with 12dp corners filled with the
                    // resolved colour.
                    cornerRadius = DpConverter.dpToPx(12)
                    setColor(bg)
                }
            }
        }
    }

    override fun onSurveyStateChanged(state: Int) {}

    /**
     * Content fills the parent with 12 start and end margins and an 8 bottom margin, converted by
     * ViewHider2.toPx.
     */
    override fun createContentLayoutParams(): ViewGroup.LayoutParams {
        val margin = ViewHider2.toPx(12)
        val bottom = ViewHider2.toPx(8)
        return ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            marginStart = margin
            marginEnd = margin
            this.bottomMargin = bottom
        }
    }

    /**
     * Version 5 uses the configured delay and version 4 uses 1000 ms. Any other version, or a
     * missing view model, gives 0, which makes the schedulers run their runnable immediately.
     */
    private fun getDelay(): Long {
        return when (getSurveyViewModel()?.surveyData?.surveyVersion) {
            5L -> LightSurveyDelayConfig.delay()
            4L -> 1000L
            else -> 0L
        }
    }

    /**
     * getDelay only decides whether to post. The posted delay is always
     * LightSurveyDelayConfig.delay(), even for version 4. Clearing the handler first leaves only
     * the latest runnable queued.
     */
    fun scheduleSubmit() {
        submitScheduled = true
        if (getDelay() > 0L) {
            getUiHandler().removeCallbacksAndMessages(null)
            ViewUtils.postDelayed(LightSurveyDelayConfig.delay(), getUiHandler(), selectRunnable)
        } else {
            selectRunnable.run()
        }
    }

    /**
     * This mirrors scheduleSubmit, but sets submitPending and uses unselectRunnable.
     */
    fun scheduleSubmitWithDelay() {
        submitPending = true
        if (getDelay() > 0L) {
            getUiHandler().removeCallbacksAndMessages(null)
            ViewUtils.postDelayed(LightSurveyDelayConfig.delay(), getUiHandler(), unselectRunnable)
        } else {
            unselectRunnable.run()
        }
    }

    /**
     * With no view model nothing is bound and the close button is not set up. With no current
     * question, only setupCloseButton runs.
     */
    override fun bindSurvey() {
        val vm = getSurveyViewModel() ?: return
        val question = vm.currentQuestion

        if (question != null) {
            GestureViewTags.setGestureTag(closeIv, ViewStyle2.closeTag.value as GestureTag)
            GestureViewTags.setGestureTag(emoji0Container, ViewStyle2.option0Tag.value as GestureTag)
            GestureViewTags.setGestureTag(emoji1Container, ViewStyle2.option1Tag.value as GestureTag)
            GestureViewTags.setGestureTag(emoji2Container, ViewStyle2.option2Tag.value as GestureTag)

            titleTv.setText(question.title)

            val options = question.optionList
            // Fewer than three options leaves all three slots unbound, so they keep their layout
            // defaults and get no click listeners.
            if (options.size >= 3) {
                bindEmojiOption(emoji0Container, emoji0, emoji0Tv, 0)
                bindEmojiOption(emoji1Container, emoji1, emoji1Tv, 1)
                bindEmojiOption(emoji2Container, emoji2, emoji2Tv, 2)
            }

            if (AppContextHolder6.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(this)
            }
            // The card itself gets no click action. Only the close icon and the option containers
            // respond.
            setOnClickListener(null)
            ViewUtils.bindClickListener(closeIv, ACListenerS161S0100000_34_I1(this, 187))
        }

        BaseSurveyCardView.setupCloseButton(closeIv)
    }

    /**
     * Binds option slot index (0 to 2). It returns early if the view model, question, option list
     * or entry is absent. The option gets a 1-based position and a bracketed label keyed by
     * optionId: index 1 gives position 2 and "[2]".
     */
    fun bindEmojiOption(
        container: ViewGroup,
        iconView: TuxIconView,
        textView: TuxTextView,
        index: Int
    ) {
        val vm = getSurveyViewModel() ?: return
        val question = vm.currentQuestion ?: return
        val opt = ListProtector.get(
            question.optionList ?: return,
            index
        ) ?: return

        opt.position = index + 1
        getSurveyViewModel()?.optionIndexMap?.put(
            opt.optionId,
            StringBuilderUtils.release(
                StringBuilderUtils.acquire()
                    .append('[')
                    .append(index + 1)
                    .append(']')
            )
        )

        // An empty content string hides the label instead of showing a blank one.
        if (opt.content.length > 0) {
            ViewUtils4.show(textView)
            textView.setText(opt.content)
        } else {
            ViewUtils4.hide(textView)
        }

        // Light style is when lightSurveyEmojiStyle equals 1. It uses highlight attribute a01,
        // 12dp corners and an extra outer margin on the first and last slots. Otherwise the
        // highlight is a0p with 8dp corners.
        val isLight =
            getSurveyViewModel()?.surveyData?.showMode?.lightSurveyEmojiStyle == 1L
        val bgAttr: Int
        val cornerRadius: Float

        if (isLight) {
            bgAttr = R.attr.a01
            cornerRadius = DpConverter.dpToPx(12)
            when (index) {
                0 -> {
                    val lp = container.layoutParams as ViewGroup.MarginLayoutParams
                    lp.marginStart = ViewHider2.toPx(12)
                    ViewUtils.applyLayoutParams(container, lp)
                }

                2 -> {
                    val lp = container.layoutParams as ViewGroup.MarginLayoutParams
                    lp.marginEnd = ViewHider2.toPx(12)
                    ViewUtils.applyLayoutParams(container, lp)
                }
            }
        } else {
            bgAttr = R.attr.a0p
            cornerRadius = DpConverter.dpToPx(8)
        }

        // Every slot starts with the a0q colour. The listener restores this same colour on the
        // previously chosen slot, and bgAttr is only applied when the slot is tapped.
        container.background = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            AttrResolver.resolveColor(
                R.attr.a0q,
                ThemeUtils.themedContext(context, true)
            )?.let { setColor(it) }
        }

        // Light style shows every icon in colour from the start. Otherwise icons stay gray until
        // their option is chosen.
        if (isLight) {
            iconView.setIconRes(getEmojiIconRes(opt.emojiId, true))
        } else {
            iconView.setIconRes(getEmojiIconRes(opt.emojiId, false))
        }

        // isLight is passed as the listener's selected flag. That flag tells it not to swap icon
        // colours on click.
        ViewUtils.setOnClickListener(
            container, EmojiOptionClickListener(
                this,
                opt,
                container,
                isLight,
                iconView,
                cornerRadius,
                bgAttr
            )
        )
    }

    /**
     * Raised flags become actions here. Both can fire if both were set. They are cleared before
     * super.onDetach so a later detach does not repeat them.
     */
    override fun onDetach(tag: String?) {
        if (submitPending) {
            getSurveyViewModel()?.submitSurvey()
        }
        if (submitScheduled) {
            showSecondQuestion()
        }
        submitScheduled = false
        submitPending = false
        super.onDetach(tag)
    }

    /**
     * Clearing the tracked container and icon stops the next click from restyling views from the
     * previous binding.
     */
    override fun reset() {
        super.reset()
        submitScheduled = false
        submitPending = false
        selectedContainer = null
        selectedIcon = null
    }
}
