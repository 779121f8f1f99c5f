/*
 * Shows an AI agent summary card for a search ad. `bind` inflates the layout, finds the text view
 * and wraps it in a `TypewriterTicker`. `onStateChanged` then reacts to `CellStateEvent` states by
 * posting view runnables, passing new summary text to the ticker and reporting exposure. The
 * `started` flag is shared by states 1 and 3, so whichever comes first posts the one-time runnable
 * 60. `summaryType` becomes 1 only if a state-1 event with non-empty text comes first. The
 * companion `ellipsize` fits a string into two lines ending in a colored suffix.
 */
package app.ui

import lambdas.ViewPostRunnable
import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.SearchSummaryModel
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

/** 搜索AI agent总结 */
class AiAgentSummaryHolder(
    model: AnoleComponentModel,
    componentData: AdComponentData,
    host: ComponentHost2,
    context: Context,
    val listener: AgentEventListener,
) : AnoleComponent2(model, componentData, host, context) {
    /**
     * Round-trips `model.data` through JSON into `SearchSummaryModel`; any exception during
     * parsing leaves this null.
     */
    val summaryModel: SearchSummaryModel? = runCatching {
        JsonParser2.fromJson(JsonParser2.toJson(model.data), SearchSummaryModel::class.java)
    }.onSuccess {
        // 日志文本只拼接，不输出
        "${model.type}: parse success"
    }.onFailure {
        "${model.type}: parse failed, reason = ${it.message}"
    }.getOrNull()
    /**
     * Created in `bind` only when the text view was found; while null, state-1 text is ignored.
     */
    var typewriterTicker: TypewriterTicker? = null
    var textView: TuxTextView? = null
    var frameLayout: FrameLayout? = null
    /**
     * Sent as `ai_agent_summary_type`; stays 2 unless the first state-1 event carries non-empty
     * text.
     */
    var summaryType: Int = 2
    var aweme: Aweme? = null
    /**
     * Set by the first state-1 or state-3 event, so the setup runnable 60 is posted once across
     * both states. State 2 does not read or set it.
     */
    var started = false

    override fun bind(root: ViewGroup, callback: ComponentCallback) {
        super.bind(root, callback)
        val source = activityDelegate.source
        aweme = if (source is Aweme) source else null
        val inflated = LayoutInflaterUtils.inflate(context, R.layout.q9, availableWidth, false)
        view = inflated
        frameLayout = inflated.findViewById(R.id.xut)
        textView = view?.findViewById(R.id.xud)
        textView?.setOnLongClickListener(ComponentLongClickListener(this, 15))
        typewriterTicker = textView?.let { tv ->
            TypewriterTicker(tv, AwS536S0100000_33_I1(this, 1110))
        }
    }

    override fun onStateChanged(event: BusinessEvent) {
        super.onStateChanged(event)
        // Other event types are handled only by the superclass.
        if (event !is CellStateEvent) {
            return
        }
        when (event.state) {
            // Posts both runnables on every state-2 event, independent of `started`.
            2 -> {
                view?.let { HandlerHook.viewPost(it, ViewPostRunnable(this, 60)) }
                textView?.let { HandlerHook.viewPost(it, ViewPostRunnable(this, 58)) }
            }
            3 -> {
                if (!started) {
                    started = true
                    view?.let { HandlerHook.viewPost(it, ViewPostRunnable(this, 60)) }
                    textView?.let { HandlerHook.viewPost(it, ViewPostRunnable(this, 59)) }
                }

                // Called on every state-3 event, not only the first, so each one sends an exposure
                // event.
                reportSummaryShown()
            }
            1 -> {
                if (!started) {
                    started = true
                    view?.let { HandlerHook.viewPost(it, ViewPostRunnable(this, 60)) }

                    if (StringUtils6.isNotEmpty(event.value)) {
                        summaryType = 1
                    }
                }

                // 把新文本交给打字器，未在运行时重新启动
                val summary = event.value
                if (summary != null) {
                    val ticker = typewriterTicker
                    // Text is handed over only while the ticker is unfinished; summaries arriving
                    // after it finishes are dropped.
                    if (ticker != null && !ticker.finished) {
                        ticker.text = summary
                        val job = ticker.job
                        // A new typewriter coroutine starts only if none exists or the last one
                        // ended. During a run, updates just replace `ticker.text`, so two jobs
                        // never type at once.
                        if (job == null || !job.isActive) {
                            ticker.job = CoroutineLauncher.launch(
                                CoroutineScopeFactory.generateScope(DispatcherHolder.dispatcher),
                                null,
                                null,
                                TypewriterBlock(ticker, null),
                                3,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, null)
    }

    /** 上报展示链路 */
    fun reportSummaryShown() {
        val event = EventBuilderFactory.create("result_ad", "othershow", activityDelegate.adData)
        event.stringParam("ai_agent_summary", "refer")
        event.param(summaryType, "ai_agent_summary_type")
        event.send()
    }

    companion object {
        @JvmStatic
        fun AiAgentSummaryHolder.ellipsize(
            mTextView: TuxTextView,
            mWaitForSummaryReason: String
        ): CharSequence {
            // Usable text width excludes horizontal padding. Before the view is measured this is 0
            // or less, and the text is returned unchanged.
            val width: Int = (mTextView.measuredWidth -
                    mTextView.paddingLeft -
                    mTextView.paddingRight)
            if (width <= 0) {
                return mWaitForSummaryReason
            }

            // 将文字限定在 2 行以内或者最后截断
            val paint: TextPaint = mTextView.paint
            val limitStr = mTextView.context.getString(R.string.mi1)
            val ellipsize = "... $limitStr"
            // Uses the view's paint and line spacing with at most 2 lines, so `lineCount` can
            // never exceed 2.
            val staticLayout =
                StaticLayout.Builder.obtain(
                    /* source = */ mWaitForSummaryReason,
                    /* start = */ 0,
                    /* end = */ mWaitForSummaryReason.length,
                    /* paint = */ paint,
                    /* width = */ width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(
                        mTextView.lineSpacingExtra,
                        mTextView.lineSpacingMultiplier
                    )
                    .setMaxLines(2)
                    .build()
            // Any text reaching a second line is cut there. For example, with width 300 and a
            // suffix measuring 60, only what fits in 240 pixels of line two is kept.
            if (staticLayout.lineCount >= 2) {
                val line0Start = staticLayout.getLineStart(1)
                // Room on the second line after reserving space for the `"... "` plus `limitStr`
                // suffix.
                val line0Usable1 = width - paint.measureText(ellipsize)
                val line0End = line0Start + paint.breakText(
                    /* text = */
                    mWaitForSummaryReason.substring(
                        line0Start,
                        staticLayout.getLineVisibleEnd(1)
                    ),
                    /* measureForwards = */
                    true,
                    /* maxWidth = */
                    line0Usable1,
                    /* measuredWidth = */
                    null
                )
                // The appended `"... "` plus `limitStr` has the same characters as `ellipsize`, so
                // the measured reservation matches the drawn text.
                val line1 = mWaitForSummaryReason.substring(0, line0End) + "... "
                return SpannableStringBuilder(line1).apply {
                    append(limitStr)
                    val color = AttrResolver.resolveColor(
                        R.attr.uy,
                        mTextView.context,
                    ) ?: 0
                    // The span covers only `limitStr`, and the color falls back to 0 when the
                    // attribute does not resolve. Any `setSpan` error is swallowed, and the string
                    // is returned uncolored.
                    runCatching {
                        setSpan(
                            /* what = */ ForegroundColorSpan(color),
                            /* start = */ length - limitStr.length,
                            /* end = */ length,
                            /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
            }
            return mWaitForSummaryReason
        }
    }
}
