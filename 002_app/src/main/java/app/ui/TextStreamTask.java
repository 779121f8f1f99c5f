/*
 * Runnable that reveals streamed Markdown text on a FoldTextView one chunk at a time, driven by a
 * shared StreamState. When all the text is shown and the stream is marked finished, a run renders
 * the whole text and posts a TextStreamTaskX after the configured alphaTime delay. Otherwise it
 * picks a chunk size from the character-count strategy, advances position, builds spans for the
 * prefix, applies them through StreamState.applyChunk and calls StreamState.finish. If the view,
 * bundle or render context is null, advance does nothing.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.tako.experiment.TakoChatStreamTypeConfigExperiment;

import java.util.List;

public final class TextStreamTask implements Runnable {
    /**
     * Shared with other holders of the same StreamState; advance reads text and finished and
     * writes position, stepCount, strategy and scheduled.
     */
    public final StreamState state;

    @Override
    public final void run() {
        // Begin and end bracket one step for tracing; an ignorable throwable is swallowed so end
        // still runs, while any other is rethrown and end is skipped.
        TraceLogger.begin("MarkdownTextStreamManager@4797.typeRunnableReusable$1");
        try {
            advance();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MarkdownTextStreamManager@4797.typeRunnableReusable$1");
    }

    /**
     * Returns at once unless view, bundle and renderContext are all non-null; the render context
     * supplies the animation specs, span registry, measurer, paragraph info and exit transition
     * passed on below.
     */
    public final void advance() {
        StreamState state = this.state;
        FoldTextView foldTextView = state.view;
        if (foldTextView != null) {
            MarkdownBundle markdownBundle = state.bundle;
            if (markdownBundle != null) {
                RenderContext3 renderContext = state.renderContext;
                if (renderContext != null) {
                    AnimationSpec2 enterSpec = renderContext.enterSpec;
                    AnimationSpec2 exitSpec = renderContext.exitSpec;
                    SpanRegistry spanRegistry = renderContext.spanRegistry;
                    TextMeasure textMeasure = renderContext.textMeasure;
                    ParagraphInfo paragraphInfo = renderContext.paragraph;
                    ExitTransitionSpec exitTransitionSpec = renderContext.exitTransition;
                    StreamState stream = this.state;
                    int length = stream.text.length();
                    // Final case: position has reached the text length and finished is set.
                    if (stream.position >= stream.text.length() && stream.finished) {
                        // 全部文本已输出且流已结束：整体渲染后延迟执行收尾任务
                        stream.buildSpans(foldTextView, markdownBundle, stream.text);
                        BPEAHandler handler = stream.handler;
                        TextStreamTaskX finishTask = new TextStreamTaskX(stream, foldTextView, enterSpec, paragraphInfo, exitTransitionSpec);
                        long j = TakoChatStreamTypeConfigExperiment.getConfig().alphaTime;
                        ViewUtils.postDelayed(j, handler, finishTask);
                        // Clears scheduled; unlike the other branches, this path does not call
                        // StreamState.finish.
                        stream.scheduled = false;
                        return;
                    } else if (stream.position == stream.text.length()) {
                        StreamState.finish(stream);
                        return;
                    } else {
                        int length2 = stream.text.length();
                        ChatCharCountStrategy strategy;
                        // A negative strategyMode takes the strategy from strategyLazy; otherwise
                        // the cached field is used and, on first use, resolved from config (1
                        // gives PARAM_BASED, anything else FIXED) and stored, so later config
                        // changes do not affect this stream.
                        if (stream.strategyMode < 0) {
                            strategy = (ChatCharCountStrategy) stream.strategyLazy.getValue();
                        } else {
                            strategy = stream.strategy;
                            if (strategy == null) {
                                ChatCharCountStrategyCompanion companion = ChatCharCountStrategy.Companion;
                                int charCountStrategy = TakoChatStreamTypeConfigExperiment.getConfig().charCountStrategy;
                                companion.getClass();
                                if (charCountStrategy != 0) {
                                    if (charCountStrategy != 1) {
                                        strategy = ChatCharCountStrategy.FIXED;
                                    } else {
                                        strategy = ChatCharCountStrategy.PARAM_BASED;
                                    }
                                } else {
                                    strategy = ChatCharCountStrategy.FIXED;
                                }
                                stream.strategy = strategy;
                            }
                        }
                        int charCountPerStep;
                        switch (strategy) {
                            case FIXED:
                                charCountPerStep = TakoChatStreamTypeConfigExperiment.getConfig().charCountPerStep;
                                break;
                            case PARAM_BASED: {
                                // 参数依次为：步数阈值、阈值前每步字符数、阈值后每步字符数
                                List<Integer> charCountStrategyParams = TakoChatStreamTypeConfigExperiment.getConfig().charCountStrategyParams;
                                // With fewer than three params it falls back to the fixed
                                // charCountPerStep. Example: params [5, 20, 60] give 20 characters
                                // per step while stepCount is 5 or less, and 60 once stepCount
                                // exceeds 5.
                                if (charCountStrategyParams.size() >= 3) {
                                    int stepThreshold = ((Number) ListProtector.get(charCountStrategyParams, 0)).intValue();
                                    charCountPerStep = ((Number) ListProtector.get(charCountStrategyParams, 1)).intValue();
                                    int laterCharCount = ((Number) ListProtector.get(charCountStrategyParams, 2)).intValue();
                                    if (stream.stepCount > stepThreshold) {
                                        charCountPerStep = laterCharCount;
                                    }
                                    break;
                                }
                                charCountPerStep = TakoChatStreamTypeConfigExperiment.getConfig().charCountPerStep;
                                break;
                            }
                            default:
                                // Reached only by a strategy constant outside the two cases above.
                                throw new UnmatchedBranchException();
                        }
                        // 每步至少输出 10 个字符
                        int step = charCountPerStep < 10 ? 10 : charCountPerStep;
                        // The cut end is clamped to the text length. Example: position 40, step 30
                        // and a 55-character text give 70, clamped to 55.
                        int i = stream.position + step;
                        if (i > length2) {
                            i = length2;
                        }
                        // With enableTextBoundaryAlign on, i is set to the whole text length and
                        // the cut [0, i) is logged with the characters before and after it.
                        if (TakoChatStreamTypeConfigExperiment.getConfig().enableTextBoundaryAlign) {
                            TakoChatStreamTypeConfigExperiment.getConfig();
                            TakoChatStreamTypeConfigExperiment.getConfig();
                            i = stream.text.length();
                            String str = "";
                            try {
                                str = stream.text.substring(0, i);
                            } catch (Throwable unused) {
                            }
                            int length3 = stream.text.length();
                            int i2 = i - 1;
                            Character prevChar;
                            if (i2 >= 0 && i2 < length3) {
                                prevChar = stream.text.charAt(i2);
                            } else {
                                prevChar = null;
                            }
                            Character nextChar = null;
                            if (i >= 0 && i < stream.text.length()) {
                                nextChar = stream.text.charAt(i);
                            }
                            StringBuilderUtils.log(StringBuilderUtils.obtain().append("Cut preview: [")
                                    .append(0).append(',').append(i).append(')').append('=').append('"').append(str).append('"').append(" prev=")
                                    .append(prevChar != null ? prevChar.charValue() : (char) 8709).append(" next=")
                                    .append(nextChar != null ? nextChar.charValue() : (char) 8709));
                        }
                        // If the cut end did not move past position, nothing is rendered.
                        if (i == stream.position) {
                            StreamState.finish(stream);
                            return;
                        }
                        // Position and stepCount advance before rendering, so the PARAM_BASED
                        // threshold sees this step on the next run.
                        stream.position = i;
                        stream.stepCount++;
                        // Only the prefix up to i is rendered. If buildSpans returns null the view
                        // is left as it was, yet position has already advanced.
                        String truncate = StringUtils3.truncate(i, stream.text);
                        CachedSpans buildSpans = stream.buildSpans(foldTextView, markdownBundle, truncate);
                        if (buildSpans != null) {
                            StreamState.applyChunk(foldTextView, buildSpans, enterSpec, exitSpec, spanRegistry, textMeasure, paragraphInfo, exitTransitionSpec);
                            CharSequence text = foldTextView.getText();
                            if (text != null) {
                                text.length();
                            }
                            // The view's updateSink receives the new text only after the chunk is
                            // applied.
                            foldTextView.updateSink.render(foldTextView, foldTextView.getText());
                        }
                        StreamState.finish(stream);
                        return;
                    }
                }
            }
        }
    }

    /**
     * The state is held by reference, so tasks built on one StreamState share its position and
     * counters.
     */
    public TextStreamTask(StreamState streamState) {
        this.state = streamState;
    }
}
