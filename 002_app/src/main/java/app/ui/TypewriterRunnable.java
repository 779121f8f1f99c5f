/*
 * Advances a streaming typewriter effect by one frame for the IncrementalTypewriterManager it
 * wraps. Each run reads the manager's view, style and animation parameters and picks how many
 * characters to reveal. It can snap that cut to a sentence or safe word break, then renders the
 * prefix and records how far the shown text grew in a static fade-in cache. When the message's
 * completion state calls for it, the run instead renders the full text and schedules a final task
 * on the manager's handler. That path then marks the message active and clears the manager's view
 * references, so later runs stop at the null checks. All state lives in the manager's mutable
 * fields (position, typedCount, pendingRunnable, running) and in static helpers, and every frame
 * path ends by calling IncrementalTypewriterManager.finish.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

/**
 * Stateless Runnable: all progress is kept on the manager, so one instance can run again and
 * again, and each run does exactly one step.
 */
public final class TypewriterRunnable implements Runnable {

    /**
     * Every field read or written by typeNextChunk lives here; running, textView, markdownStyle
     * and animParams are reset from this class when typing completes.
     */
    public final IncrementalTypewriterManager manager;

    public TypewriterRunnable(IncrementalTypewriterManager manager) {
        this.manager = manager;
    }

    /**
     * Wraps one step in a named trace section. Throwables that ExceptionFilter marks as ignorable
     * are swallowed, so that frame is simply dropped and the section is still closed. Any other
     * throwable is rethrown before endSection runs.
     */
    @Override
    public void run() {
        // The section name must match the one passed to endSection below, or the begin and end
        // calls will not pair up.
        TraceLogger.beginSection("IncrementalTypewriterManager@aeca.typeRunnableReusable$1");
        try {
            typeNextChunk();
        } catch (Throwable e) {
            // Ignored throwables leave the manager's fields as they were when the exception hit,
            // so the next run resumes from that partial state.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("IncrementalTypewriterManager@aeca.typeRunnableReusable$1");
    }

    /**
     * Performs one typing step: either the completion path (full render plus a delayed finishing
     * task and teardown) or one incremental frame (step size, optional boundary alignment, render,
     * fade-in bookkeeping).
     */
    public final void typeNextChunk() {
        // The completion path nulls these three manager fields, so any run after completion, or
        // before the manager was set up, returns here without touching anything.
        TypewriterTextView tv = this.manager.textView;
        if (tv == null) {
            return;
        }
        MarkdownStyle style = this.manager.markdownStyle;
        if (style == null) {
            return;
        }
        AnimParams params = this.manager.animParams;
        if (params == null) {
            return;
        }
        // These six values are handed unchanged both to the finishing task and to applyFrame, so
        // both render paths use the same animation setup.
        AnimationSpec2 animator = params.animator;
        AnimationSpec2 exitAnim = params.exitAnim;
        SpanRegistry spanRegistry = params.spanRegistry;
        TextMeasure textMeasure = params.textMeasure;
        ParagraphInfo paragraphInfo = params.paragraphInfo;
        ExitTransitionSpec exitTransitionSpec = params.exitTransitionSpec;
        Message message = this.manager.currentMessage;
        // A null message gives a null uuid lookup; a missing state counts as not active.
        ActiveMessageState activeState = TypewriterStateHelpers.getState(message != null ? message.uuid : null);
        boolean alreadyActive = activeState != null ? activeState.active : false;
        Message message2 = this.manager.currentMessage;
        boolean notCompleted = !TypewriterStateHelpers.isCompleted(message2 != null ? message2.uuid : null);
        // Everything is typed (or the message is no longer tracked): render the full text and wrap up
        if (this.manager.position >= this.manager.text.length() && alreadyActive || notCompleted) {
            // Builds spans for the whole text with the fourth argument true, whereas the per-frame
            // call below passes the negation of streamMarkdownEnabled.
            Spanned spanned = this.manager.buildSpans(tv, style, this.manager.text, true);
            RenderConfig config = this.manager.renderConfig;
            // Delay handed to ViewUtils.postDelayed; only the guarded path below lowers it to 0,
            // when alpha animation is disabled.
            long j = 750L;
            // With the guard on, at most one finishing task is kept queued per manager: the
            // earlier pendingRunnable is removed from the handler before the new one is posted and
            // stored.
            if (config.enableSourceReuseGuard) {
                Message currentMessage = this.manager.currentMessage;
                // The message id and start time are captured now, so the task sees their values at
                // scheduling time even if the manager's fields change before it runs.
                String currentMessageId = currentMessage != null ? currentMessage.uuid : null;
                long startTime = this.manager.startTimeMs;
                if (!config.alphaAnimationEnabled) {
                    j = 0L;
                }
                Runnable pending = this.manager.pendingRunnable;
                if (pending != null) {
                    this.manager.handler.removeCallbacks(pending);
                }
                // A FinishTypingTask cannot be passed to its own constructor, so it gets a holder
                // whose element is filled with the task right after construction.
                Ref.ObjectRef taskRef = new Ref.ObjectRef();
                FinishTypingTask task = new FinishTypingTask(
                    this.manager,
                    taskRef,
                    startTime,
                    currentMessageId,
                    spanned,
                    tv,
                    animator,
                    exitAnim,
                    spanRegistry,
                    textMeasure,
                    paragraphInfo,
                    exitTransitionSpec
                );
                taskRef.element = task;
                this.manager.pendingRunnable = task;
                ViewUtils.postDelayed(j, this.manager.handler, task);
            } else {
                // Without the guard the delay is always 750, no earlier pending runnable is
                // removed, and pendingRunnable is not updated to this task.
                ViewUtils.postDelayed(
                    750L,
                    this.manager.handler,
                    new FallbackTypeTask(
                        this.manager,
                        tv,
                        animator,
                        exitAnim,
                        spanRegistry,
                        textMeasure,
                        paragraphInfo,
                        exitTransitionSpec
                    )
                );
            }

            // Marking the message active means a later completed-state check with position at the
            // end also sees alreadyActive as true.
            Message msg = this.manager.currentMessage;
            TypewriterStateHelpers.setActive(msg != null ? msg.uuid : null, true);

            Long conversationKey = this.manager.conversationKey;
            Integer completedIndex = this.manager.completedIndex;
            // The lookup uses the completed index and conversation key; when nothing matches, no
            // cancel is done.
            ConversationParams conversationParams = ConversationRegistry2.find(completedIndex, conversationKey);
            if (conversationParams != null) {
                conversationParams.cancel();
            }

            // Teardown order matters: once these fields are null, every later run returns at the
            // null checks above, so no more frames are produced for this manager.
            this.manager.running = false;
            this.manager.textView = null;
            this.manager.markdownStyle = null;
            this.manager.animParams = null;
            return;
        }
        // If position already equals the text length but the completion branch was not taken,
        // nothing is typed and control falls to the finish call at the end.
        if (this.manager.position != this.manager.text.length()) {
            RenderConfig config = this.manager.renderConfig;
            // Number of characters to reveal this frame, before the minimum floor and boundary
            // alignment are applied.
            int step;
            if (!config.enableV2Strategy) {
                // Legacy bands read as [threshold, step while typedCount <= threshold, step
                // afterwards]. With bands [5, 20, 40], typedCount 3 gives 20 and typedCount 6
                // gives 40; a list shorter than three gives 0, which the floor below raises to 10.
                List intervalBands = TypewriterDefaults.intervalBands;
                if (intervalBands.size() >= 3) {
                    step = ((Number) (this.manager.typedCount <= ((Number) ListProtector.get(intervalBands, 0)).intValue()
                            ? ListProtector.get(intervalBands, 1) : ListProtector.get(intervalBands, 2))).intValue();
                } else {
                    step = 0;
                }
            } else {
                // Only speedModeId 1 selects PARAM_BASED; 0 and every other value select FIXED.
                int speedModeId = config.speedModeId;
                SpeedMode speedMode = speedModeId != 0
                        ? speedModeId != 1 ? SpeedMode.FIXED : SpeedMode.PARAM_BASED
                        : SpeedMode.FIXED;
                switch (speedMode) {
                    case FIXED:
                        step = this.manager.renderConfig.baseStep;
                        break;
                    case PARAM_BASED: {
                        // Same three-entry layout as the legacy bands but with a strict
                        // comparison: for threshold 5 and typedCount 5 this picks the third entry,
                        // where the legacy path picks the second.
                        List intervalBands = this.manager.renderConfig.intervalBands;
                        if (intervalBands.size() >= 3) {
                            step = ((Number) (this.manager.typedCount
                                    < ((Number) ListProtector.get(intervalBands, 0)).intValue()
                                    ? ListProtector.get(intervalBands, 1) : ListProtector.get(intervalBands, 2)))
                                    .intValue();
                            break;
                        }
                        // A band list shorter than three entries falls back to the fixed base
                        // step.
                        step = this.manager.renderConfig.baseStep;
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // Floor on the step: minCharsPerFrame under the V2 strategy, 10 otherwise. A computed
            // step of 4 with a V2 minimum of 6 becomes 6.
            RenderConfig stepConfig = this.manager.renderConfig;
            int minStep;
            if (stepConfig.enableV2Strategy) {
                minStep = stepConfig.minCharsPerFrame;
            } else {
                minStep = 10;
            }
            if (step < minStep) {
                step = minStep;
            }
            // Clamped to the text end: position 95, step 10 and text length 100 give target 100.
            int target = this.manager.position + step;
            int textLength = this.manager.text.length();
            if (target > textLength) {
                target = textLength;
            }
            RenderConfig alignConfig = this.manager.renderConfig;
            boolean v2Strategy = alignConfig.enableV2Strategy;
            // Alignment runs when the V2 flag or the legacy default allows it; it may move target
            // forward or back from the raw position plus step.
            if (v2Strategy ? alignConfig.enableTextBoundaryAlign : TypewriterDefaults.boundaryAlignDefault) {
                int start = this.manager.position;
                // span only feeds the search-radius maths and gets the same floor as the step, so
                // a cut clamped short at the text end still searches with at least the minimum
                // span.
                int span = target - start;
                int minSpan;
                if (v2Strategy) {
                    minSpan = alignConfig.minCharsPerFrame;
                } else {
                    minSpan = 10;
                }
                if (span < minSpan) {
                    span = minSpan;
                }
                WordBoundaryUtils boundaryUtils = WordBoundaryUtils.INSTANCE;
                String text = this.manager.text;
                // The legacy path always uses a zero maxOffset, which selects the span-based
                // radius below.
                boolean preferSentence;
                int maxOffset;
                if (v2Strategy) {
                    preferSentence = alignConfig.preferSentenceBoundary;
                    maxOffset = alignConfig.maxBoundaryOffset;
                } else {
                    preferSentence = TypewriterDefaults.directionalDefault;
                    maxOffset = 0;
                }
                int textEnd = text.length();
                // When target already reaches the text end, alignment is skipped and the cut stays
                // at the end.
                int aligned = textEnd;
                alignment: {
                    if (target < textEnd) {
                        int anchor = RangesKt.coerceIn(target, 0, textEnd);
                        int radius;
                        // Radius rules: a positive maxOffset is used as-is, zero gives a
                        // span-based radius, and a negative value sizes the radius from the script
                        // around the anchor.
                        if (maxOffset <= 0) {
                            if (maxOffset != 0) {
                                // Negative offset: derive the search radius from the dominant script around the anchor
                                int from = anchor - 16;
                                // The script sample is up to 16 chars on each side of the anchor,
                                // clipped to the text bounds; an empty window yields UNKNOWN.
                                if (from < 0) {
                                    from = 0;
                                }
                                int to = anchor + 16;
                                int sampleEnd = text.length();
                                if (to > sampleEnd) {
                                    to = sampleEnd;
                                }
                                ScriptType script;
                                if (from >= to) {
                                    script = ScriptType.UNKNOWN;
                                } else {
                                    // Insertion-ordered map, so when two scripts tie for the top
                                    // count the one seen first in the window wins, because the max
                                    // scan below replaces only on a strictly greater count.
                                    LinkedHashMap<ScriptType, Integer> counts = new LinkedHashMap<>();
                                    int counted = 0;
                                    for (; from < to; from++) {
                                        char c = text.charAt(from);
                                        // Whitespace and punctuation are not counted at all: ASCII
                                        // chars are checked in a lookup array and other chars in a
                                        // set. A window of only such chars ends up UNKNOWN.
                                        if (!TextChars.isWhitespace(c) && (c >= '\0' && c < '\u0080'
                                                ? !WordBoundaryUtils.PUNCTUATION_ASCII[c]
                                                : !WordBoundaryUtils.PUNCTUATION.contains(Character.valueOf(c)))) {
                                            ScriptType charScript;
                                            classified: {
                                                // Classifies each char by UTF-16 code-unit range:
                                                // the CJK ideograph, kana, Hangul, CJK symbol and
                                                // fullwidth blocks map to CJK, then Latin, Arabic
                                                // and Cyrillic blocks, and anything unmatched to
                                                // UNKNOWN.
                                                if ('\u4e00' > c || c >= '\ua000') {
                                                    notCjk: {
                                                        checkFullwidth: {
                                                            if ('\u3040' <= c) {
                                                                if (c < '\u30a0' || c < '\u3100') {
                                                                    charScript = ScriptType.CJK;
                                                                    break classified;
                                                                }
                                                                if ('\uac00' <= c) {
                                                                    if (c < '\ud7b0') {
                                                                        charScript = ScriptType.CJK;
                                                                        break classified;
                                                                    }
                                                                    break checkFullwidth;
                                                                }
                                                            }
                                                            if ('\u3000' > c) {
                                                                break notCjk;
                                                            }
                                                            if (c < '\u3040') {
                                                                charScript = ScriptType.CJK;
                                                                break classified;
                                                            }
                                                        }
                                                        if ('\uff00' <= c) {
                                                            if (c < '\ufff0') {
                                                                charScript = ScriptType.CJK;
                                                                break classified;
                                                            }
                                                            charScript = ScriptType.UNKNOWN;
                                                            break classified;
                                                        }
                                                    }
                                                    if (c >= '\0') {
                                                        if (c < '\u0080') {
                                                            charScript = ScriptType.LATIN;
                                                        } else if ('\u0080' <= c) {
                                                            if (c < '\u0100') {
                                                                charScript = ScriptType.LATIN;
                                                            } else if ('\u0100' <= c) {
                                                                if (c < '\u0180' || c < '\u0250') {
                                                                    charScript = ScriptType.LATIN;
                                                                } else {
                                                                    notArabic: {
                                                                        if ('\u1e00' <= c) {
                                                                            if (c < '\u1f00') {
                                                                                charScript = ScriptType.LATIN;
                                                                                break classified;
                                                                            }
                                                                        } else {
                                                                            if ('\u0600' > c) {
                                                                                break notArabic;
                                                                            }
                                                                            if (c < '\u0700') {
                                                                                charScript = ScriptType.ARABIC;
                                                                                break classified;
                                                                            }
                                                                            if ('\u0750' > c) {
                                                                                break notArabic;
                                                                            }
                                                                            if (c < '\u0780') {
                                                                                charScript = ScriptType.ARABIC;
                                                                                break classified;
                                                                            }
                                                                            if ('\u08a0' > c) {
                                                                                break notArabic;
                                                                            }
                                                                            if (c < '\u0900') {
                                                                                charScript = ScriptType.ARABIC;
                                                                                break classified;
                                                                            }
                                                                        }
                                                                        if ('\ufb50' <= c) {
                                                                            if (c < '\ufe00') {
                                                                                charScript = ScriptType.ARABIC;
                                                                                break classified;
                                                                            }
                                                                            if ('\ufe70' <= c) {
                                                                                if (c >= '\uff00') {
                                                                                    charScript = ScriptType.UNKNOWN;
                                                                                    break classified;
                                                                                }
                                                                                charScript = ScriptType.ARABIC;
                                                                                break classified;
                                                                            }
                                                                        }
                                                                    }
                                                                    if ('\u0400' <= c && (c < '\u0500'
                                                                            || c < '\u0530' || '\u2de0'
                                                                            <= c && (c < '\u2e00'
                                                                            || '\ua640' <= c
                                                                            && c < '\ua6a0'))) {
                                                                        charScript = ScriptType.CYRILLIC;
                                                                    } else {
                                                                        charScript = ScriptType.UNKNOWN;
                                                                    }
                                                                }
                                                            } else {
                                                                charScript = ScriptType.UNKNOWN;
                                                            }
                                                        } else {
                                                            charScript = ScriptType.UNKNOWN;
                                                        }
                                                    } else {
                                                        charScript = ScriptType.UNKNOWN;
                                                    }
                                                } else {
                                                    charScript = ScriptType.CJK;
                                                }
                                            }
                                            // Counts per script; counted is the total of
                                            // classified chars and is the denominator of the
                                            // dominance share below.
                                            Integer count = counts.get(charScript);
                                            int newCount;
                                            if (count != null) {
                                                newCount = count;
                                            } else {
                                                newCount = 0;
                                            }
                                            newCount++;
                                            counts.put(charScript, newCount);
                                            counted++;
                                        }
                                    }
                                    if (counted == 0) {
                                        script = ScriptType.UNKNOWN;
                                    } else {
                                        // Linear scan for the entry with the highest count.
                                        Iterator<Map.Entry<ScriptType, Integer>> iterator = counts.entrySet().iterator();
                                        Map.Entry<ScriptType, Integer> best;
                                        if (!iterator.hasNext()) {
                                            best = null;
                                        } else {
                                            best = iterator.next();
                                            if (iterator.hasNext()) {
                                                int bestCount = best.getValue().intValue();
                                                do {
                                                    Map.Entry<ScriptType, Integer> next = iterator.next();
                                                    int nextCount = next.getValue().intValue();
                                                    if (bestCount < nextCount) {
                                                        bestCount = nextCount;
                                                        best = next;
                                                    }
                                                } while (iterator.hasNext());
                                            }
                                        }
                                        // A script counts as dominant from a 70% share on
                                        if (best != null && (float) best.getValue().intValue() / counted >= 0.7F) {
                                            script = best.getKey();
                                            if (script == null) {
                                                script = ScriptType.UNKNOWN;
                                            }
                                        } else if (counts.size() > 1) {
                                            script = ScriptType.MIXED;
                                        } else {
                                            script = ScriptType.UNKNOWN;
                                        }
                                    }
                                }
                                // Each script gets a ratio of the span plus min and max bounds;
                                // denser scripts such as CJK get smaller bounds.
                                ScriptStepParams stepParams;
                                switch (script) {
                                    case CJK:
                                        stepParams = new ScriptStepParams(0.1F, 2, 6);
                                        break;
                                    case LATIN:
                                        stepParams = new ScriptStepParams(0.4F, 8, 32);
                                        break;
                                    case ARABIC:
                                        stepParams = new ScriptStepParams(0.3F, 6, 20);
                                        break;
                                    case CYRILLIC:
                                        stepParams = new ScriptStepParams(0.35F, 6, 24);
                                        break;
                                    case MIXED:
                                        stepParams = new ScriptStepParams(0.25F, 4, 16);
                                        break;
                                    case UNKNOWN:
                                        stepParams = new ScriptStepParams(0.2F, 3, 12);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                // The radius is the largest of 8, half the span and the clamped
                                // scaled span. Latin with span 20: scaled 8, clamped to 8,
                                // half-span 10, so radius 10. Latin with span 100: scaled 40
                                // clamped to 32, half-span 50, so radius 50.
                                float spanF = span;
                                int scaled = (int) (stepParams.ratio * spanF);
                                radius = (int) (spanF * 0.5F);
                                if (radius < 8) {
                                    radius = 8;
                                }
                                int clamped = RangesKt.coerceIn(scaled, stepParams.min, stepParams.max);
                                if (clamped >= radius) {
                                    radius = clamped;
                                }
                            } else {
                                // The zero-offset radius is max(50, 2 * span), capped at the chars
                                // left after the anchor. Span 10, anchor 90 and text length 120
                                // give min(50, 30) = 30.
                                int doubled = span * 2;
                                int searchRadius = 50;
                                if (doubled >= 50) {
                                    searchRadius = doubled;
                                }
                                radius = text.length() - anchor;
                                if (searchRadius <= radius) {
                                    radius = searchRadius;
                                }
                            }
                        } else {
                            radius = maxOffset;
                        }
                        // Search window [low, high] around the anchor, clipped to the text.
                        int low = anchor - radius;
                        if (low < 0) {
                            low = 0;
                        }
                        int high = anchor + radius;
                        if (high > textEnd) {
                            high = textEnd;
                        }
                        // Block ranges within 300 chars and inline ranges within 10 chars of the
                        // anchor are computed once and reused by every isSafeBreak and
                        // resolveBreak call in the search.
                        int blockFrom = anchor - 300;
                        int blockTo = anchor + 300;
                        List blockRanges = WordBoundaryUtils.findBlockRanges(blockFrom < 0 ? 0 : blockFrom,
                                blockTo > textEnd ? textEnd : blockTo, text);
                        int inlineFrom = anchor - 10;
                        int inlineTo = anchor + 10;
                        List inlineRanges = WordBoundaryUtils.findInlineRanges(inlineFrom < 0 ? 0 : inlineFrom,
                                inlineTo > textEnd ? textEnd : inlineTo, text);
                        // Breaking out of useAnchor keeps the anchor as the cut, and breaking out
                        // of searchSafeBreak skips the sentence search and goes straight to the
                        // safe-break search.
                        useAnchor: {
                            searchSafeBreak: {
                                // The anchor is kept when it lies at or after start, is a safe
                                // break, and sentences are not preferred or it is already a
                                // sentence boundary. If it fails any of these while sentences are
                                // preferred, the sentence search runs; otherwise the safe-break
                                // search runs.
                                if (anchor >= start
                                        && WordBoundaryUtils.isSafeBreak(text, anchor, true, true, blockRanges, inlineRanges)) {
                                    if (!preferSentence || WordBoundaryUtils.isSentenceBoundary(anchor, text)) {
                                        break useAnchor;
                                    }
                                } else if (!preferSentence) {
                                    break searchSafeBreak;
                                }
                                // Look outwards from the anchor for a sentence boundary
                                int distance = 0;
                                // Each distance first tries the position after the anchor, then
                                // the one before, and stops once both sides leave the window.
                                // After-positions are resolved with inline ranges and a last
                                // argument of 8; before-positions with no inline ranges and 12. A
                                // result must lie after start and within the text; if none is
                                // found, the safe-break search runs next.
                                while (true) {
                                    int before = anchor - distance;
                                    if (before < low && anchor + distance > high) {
                                        break;
                                    }
                                    int after = anchor + distance;
                                    if (after <= high && after > start && WordBoundaryUtils.isSentenceBoundary(after, text)) {
                                        Integer resolved = WordBoundaryUtils.resolveBreak(boundaryUtils, after, blockRanges,
                                                inlineRanges, 8);
                                        if (resolved != null && resolved.intValue() > start
                                                && resolved.intValue() <= textEnd) {
                                            aligned = resolved;
                                            break alignment;
                                        }
                                    }
                                    if (before >= low && before > start && WordBoundaryUtils.isSentenceBoundary(before, text)) {
                                        Integer resolved = WordBoundaryUtils.resolveBreak(boundaryUtils, before, blockRanges,
                                                null, 12);
                                        if (resolved != null && resolved.intValue() > start
                                                && resolved.intValue() <= textEnd) {
                                            aligned = resolved;
                                            break alignment;
                                        }
                                    }
                                    distance++;
                                }
                            }
                            // Look outwards from the anchor for any safe break
                            int distance = 0;
                            // Walks outward from the anchor, trying the position after the anchor
                            // first at each distance. Safe breaks at anchor-2 and anchor+2 resolve
                            // to anchor+2, while one at anchor-2 alone is taken when no
                            // after-position up to that distance qualifies.
                            while (true) {
                                // aligned doubles as the before-candidate here, so on a break out
                                // of alignment it already holds the accepted position.
                                aligned = anchor - distance;
                                int candidate;
                                // Once both sides are outside the window, a forward scan starts
                                // one past the larger of anchor and start, clamped to high, and
                                // takes the first safe break up to high.
                                if (aligned < low && anchor + distance > high) {
                                    if (anchor < start) {
                                        aligned = start;
                                    } else {
                                        aligned = anchor;
                                    }
                                    // Pre-increment: the anchor or start position itself is not
                                    // scanned again here.
                                    if (++aligned > high) {
                                        aligned = high;
                                    }
                                    for (; aligned <= high; aligned++) {
                                        if (WordBoundaryUtils.isSafeBreak(text, aligned, true, true, blockRanges, inlineRanges)) {
                                            break alignment;
                                        }
                                    }
                                    // Last-resort fallback starts from the larger of anchor and
                                    // start and looks at the chars around it.
                                    if (anchor < start) {
                                        candidate = start;
                                    } else {
                                        candidate = anchor;
                                    }
                                    resolved: {
                                        // Text edges need no resolution: 0 stays 0 and anything at
                                        // or past the end becomes the text length.
                                        if (candidate <= 0) {
                                            candidate = 0;
                                        } else if (candidate >= text.length()) {
                                            candidate = text.length();
                                        } else {
                                            int fullLength = text.length();
                                            int nearBlockFrom = candidate - 300;
                                            int nearBlockTo = candidate + 300;
                                            // Ranges are recomputed around this candidate, since
                                            // it can differ from the anchor the earlier ranges
                                            // were built around.
                                            List nearBlocks = WordBoundaryUtils.findBlockRanges(
                                                    nearBlockFrom < 0 ? 0 : nearBlockFrom,
                                                    nearBlockTo > fullLength ? fullLength : nearBlockTo, text);
                                            int nearInlineFrom = candidate - 10;
                                            int nearInlineTo = candidate + 10;
                                            List nearInlines = WordBoundaryUtils.findInlineRanges(
                                                    nearInlineFrom < 0 ? 0 : nearInlineFrom,
                                                    nearInlineTo > fullLength ? fullLength : nearInlineTo, text);
                                            // The candidate char is tried in order: sentence
                                            // ending (only when sentences are preferred) and then
                                            // punctuation, both breaking just after it, then a
                                            // break space, breaking at it.
                                            char c = text.charAt(candidate);
                                            Integer sentenceBreak;
                                            if (preferSentence && WordBoundaryUtils.SENTENCE_ENDINGS.contains(c)
                                                    && (sentenceBreak = WordBoundaryUtils.resolveBreak(boundaryUtils,
                                                    candidate + 1, nearBlocks, nearInlines, 8)) != null
                                                    && sentenceBreak.intValue() <= fullLength) {
                                                candidate = sentenceBreak;
                                                if (candidate > fullLength) {
                                                    candidate = fullLength;
                                                }
                                            } else {
                                                Integer punctuationBreak;
                                                if ((c >= '\0' && c < '\u0080'
                                                        ? WordBoundaryUtils.PUNCTUATION_ASCII[c]
                                                        : WordBoundaryUtils.PUNCTUATION.contains(Character.valueOf(c)))
                                                        && (punctuationBreak = WordBoundaryUtils.resolveBreak(boundaryUtils,
                                                        candidate + 1, nearBlocks, nearInlines, 8)) != null
                                                        && punctuationBreak.intValue() <= fullLength) {
                                                    candidate = punctuationBreak;
                                                    if (candidate > fullLength) {
                                                        candidate = fullLength;
                                                    }
                                                } else {
                                                    Integer spaceBreak;
                                                    if (WordBoundaryUtils.isBreakSpace(c)
                                                            && (spaceBreak = WordBoundaryUtils.resolveBreak(boundaryUtils,
                                                            candidate, nearBlocks, nearInlines, 8)) != null
                                                            && spaceBreak.intValue() <= fullLength) {
                                                        candidate = spaceBreak;
                                                    } else {
                                                        // Scan left and right within the radius for a break character
                                                        int left = candidate - 1;
                                                        int right = candidate + 1;
                                                        // Scans left and right one char at a time, up to
                                                        // radius steps. Left chars break just after them,
                                                        // first on a sentence ending, then on punctuation or
                                                        // a break space. Right chars break before
                                                        // punctuation or a break space, else just after a
                                                        // sentence ending. With candidate 50 and a space at
                                                        // 48, step 2 resolves position 49.
                                                        int scanned = 1;
                                                        while (true) {
                                                            fallback: {
                                                                // The scan ends when the radius is used up or both
                                                                // sides have left the text; control then drops to
                                                                // resolving the candidate itself, keeping it
                                                                // unchanged if resolveBreak returns null.
                                                                if (scanned <= radius) {
                                                                    if (left < 0) {
                                                                        if (right >= fullLength) {
                                                                            break fallback;
                                                                        }
                                                                    } else {
                                                                        char leftChar = text.charAt(left);
                                                                        if (preferSentence
                                                                                && WordBoundaryUtils.SENTENCE_ENDINGS.contains(leftChar)) {
                                                                            Integer found = WordBoundaryUtils.resolveBreak(boundaryUtils,
                                                                                    left + 1, nearBlocks, nearInlines, 8);
                                                                            if (found != null && found.intValue() <= fullLength) {
                                                                                candidate = found;
                                                                                if (candidate > fullLength) {
                                                                                    break;
                                                                                }
                                                                                break resolved;
                                                                            }
                                                                        }
                                                                        if ((leftChar >= '\0' && leftChar < '\u0080'
                                                                                ? WordBoundaryUtils.PUNCTUATION_ASCII[leftChar]
                                                                                : WordBoundaryUtils.PUNCTUATION.contains(Character.valueOf(leftChar)))
                                                                                || WordBoundaryUtils.isBreakSpace(leftChar)) {
                                                                            Integer found = WordBoundaryUtils.resolveBreak(boundaryUtils,
                                                                                    left + 1, nearBlocks, nearInlines, 8);
                                                                            if (found != null && found.intValue() <= fullLength) {
                                                                                candidate = found;
                                                                                if (candidate > fullLength) {
                                                                                    break;
                                                                                }
                                                                                break resolved;
                                                                            }
                                                                        }
                                                                    }
                                                                    if (right < fullLength) {
                                                                        char rightChar = text.charAt(right);
                                                                        if ((rightChar >= '\0' && rightChar < '\u0080'
                                                                                ? WordBoundaryUtils.PUNCTUATION_ASCII[rightChar]
                                                                                : WordBoundaryUtils.PUNCTUATION.contains(Character.valueOf(rightChar)))
                                                                                || WordBoundaryUtils.isBreakSpace(rightChar)) {
                                                                            Integer found = WordBoundaryUtils.resolveBreak(boundaryUtils,
                                                                                    right, nearBlocks, nearInlines, 8);
                                                                            if (found != null && found.intValue() <= fullLength) {
                                                                                candidate = found;
                                                                                break resolved;
                                                                            }
                                                                        }
                                                                        if (preferSentence
                                                                                && WordBoundaryUtils.SENTENCE_ENDINGS.contains(rightChar)) {
                                                                            Integer found = WordBoundaryUtils.resolveBreak(boundaryUtils,
                                                                                    right + 1, nearBlocks, nearInlines, 8);
                                                                            if (found != null && found.intValue() <= fullLength) {
                                                                                candidate = found;
                                                                                if (candidate > fullLength) {
                                                                                    break;
                                                                                }
                                                                                break resolved;
                                                                            }
                                                                        }
                                                                    }
                                                                    scanned++;
                                                                    left--;
                                                                    right++;
                                                                    continue;
                                                                }
                                                            }
                                                            Integer found = WordBoundaryUtils.resolveBreak(boundaryUtils,
                                                                    candidate, nearBlocks, nearInlines, 8);
                                                            if (found != null) {
                                                                candidate = found;
                                                            }
                                                            break resolved;
                                                        }
                                                        candidate = fullLength;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A fallback result not beyond start is rejected, and the cut
                                    // then drops back to the anchor.
                                    if (candidate <= start) {
                                        break;
                                    }
                                } else {
                                    // Inside the window: the after-position must be within high,
                                    // after start and a safe break; if not, the before-position
                                    // gets the same test before the distance grows.
                                    candidate = anchor + distance;
                                    if (candidate > high || candidate <= start
                                            || !WordBoundaryUtils.isSafeBreak(text, candidate, true, true, blockRanges, inlineRanges)) {
                                        if (aligned >= low && aligned > start
                                                && WordBoundaryUtils.isSafeBreak(text, aligned, true, true, blockRanges, inlineRanges)) {
                                            break alignment;
                                        }
                                        distance++;
                                        continue;
                                    }
                                }
                                // Accepted after-position or fallback result becomes the cut.
                                aligned = candidate;
                                break alignment;
                            }
                        }
                        // Reached on the useAnchor break, and also when the fallback landed at or
                        // before start.
                        aligned = anchor;
                    }
                }
                // Final clamp to the current text length before the aligned cut replaces target.
                int currentLength = this.manager.text.length();
                if (aligned > currentLength) {
                    aligned = currentLength;
                }
                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("Boundary align: ").append(target)
                        .append(" -> ").append(aligned).append(" (original: ").append(target)
                        .append(", step: ").append(step).append(')'));
                target = aligned;
            }
            // When step and alignment left the cut where it was, no frame is rendered and the step
            // just ends.
            if (target == this.manager.position) {
                IncrementalTypewriterManager.finish(this.manager);
                return;
            }
            // typedCount counts rendered frames and drives the interval-band choice on later runs.
            this.manager.setPosition(target);
            this.manager.typedCount++;
            String fullText = this.manager.text;
            // Renders the string StringTruncator.tail derives from the new position and the full
            // text; the last argument is the negation of streamMarkdownEnabled.
            Spanned buildSpans = this.manager.buildSpans(
                tv,
                style,
                StringTruncator.tail(this.manager.position, fullText),
                !this.manager.renderConfig.streamMarkdownEnabled
            );
            // Null spans skip both the frame update and the fade-in bookkeeping, but the step
            // still ends with finish.
            if (buildSpans != null) {
                IncrementalTypewriterManager.applyFrame(
                    tv,
                    buildSpans,
                    animator,
                    exitAnim,
                    spanRegistry,
                    textMeasure,
                    paragraphInfo,
                    exitTransitionSpec
                );
                Message msg = this.manager.currentMessage;
                // Fade-in bookkeeping is keyed by the message uuid plus '#', with a null message
                // or uuid treated as an empty uuid.
                if (tv.renderConfig.alphaAnimationEnabled) {
                    String uuid = "";
                    if (msg != null) {
                        uuid = msg.uuid;
                    }
                    if (uuid == null) {
                        uuid = "";
                    }
                    CharSequence shownText = tv.getText();
                    // An empty view records nothing, so the first breakpoint is only written once
                    // some text is shown.
                    if (shownText.length() > 0) {
                        String cacheKey = StringBuilderUtils.finish(
                                StringBuilderUtils.obtain().append(uuid).append('#').append(""));
                        Map<String, CachedText> cacheMap = TextAnimationCache.cache;
                        CachedText cachedText = cacheMap.get(cacheKey);
                        CharSequence previousText;
                        // The first frame for a key stores the shown text and has no previous
                        // text, so its breakpoint sits at 0.
                        if (cachedText == null) {
                            cacheMap.put(cacheKey, new CachedText(shownText));
                            cachedText = cacheMap.get(cacheKey);
                            previousText = null;
                            if (cachedText == null) {
                                IncrementalTypewriterManager.finish(this.manager);
                                return;
                            }
                        } else {
                            // The previous text is the cached text minus its stored suffix length.
                            CharSequence cached = cachedText.text;
                            previousText = cached.subSequence(0, cached.length() - cachedText.suffix.length());
                        }
                        // Record where the newly appended text starts so it can be faded in
                        if (previousText == null) {
                            // Growth from 40 shown chars to 55 stores breakpoint 40 mapped to 0; a
                            // frame that did not grow the text adds none.
                            cachedText.breakpoints.put(0, 0);
                        } else if (shownText.length() > previousText.length()) {
                            cachedText.breakpoints.put(previousText.length(), 0);
                        }
                        // The cache now holds the text as shown, so the next frame measures its
                        // growth from here.
                        cachedText.text = shownText;
                        cachedText.suffix = "";
                        if (!cachedText.breakpoints.isEmpty()) {
                            // The view is registered under the key so all views showing this
                            // message can be found together, and touch refreshes the key's entry.
                            Map<String, Set<TextView>> viewRefs = TextAnimationCache.viewRefs;
                            if (viewRefs.get(cacheKey) == null) {
                                viewRefs.put(cacheKey, new LinkedHashSet<>());
                            }
                            Set<TextView> viewRefSet = viewRefs.get(cacheKey);
                            if (viewRefSet != null) {
                                viewRefSet.add(tv);
                            }
                            TextAnimationCache.touch(cacheKey);
                            // The static started flag makes the cleanup coroutine launch at most
                            // once, however many managers or messages pass through here.
                            if (!TextAnimationCache.started) {
                                TextAnimationCache.started = true;
                                CoroutineLauncher.launch(
                                    TextAnimationCache.scope,
                                    null,
                                    null,
                                    new CacheCleanupTask(null),
                                    3
                                );
                            }
                        }
                    }
                }
            }
            // Every incremental frame, rendered or not, ends by handing control back to the
            // manager's finish.
            IncrementalTypewriterManager.finish(this.manager);
            return;
        }
        // Reached only when position equals the text length and the completion branch was not
        // taken.
        IncrementalTypewriterManager.finish(this.manager);
    }
}
