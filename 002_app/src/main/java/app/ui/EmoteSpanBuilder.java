/*
 * Turns message text plus a list of positioned emotes into a SpannableStringBuilder. build first
 * checks whether every emote already has a drawable in the supplied effectEmotes map; if any does
 * not, it queues a request holding its inputs on EmoteManager. It then asks the EmoteSpanFactory
 * for one span per emote, turns each emote's index into a character offset with a BreakIterator
 * and inserts the spans there. A direction mark is prepended, an optional click span covers the
 * whole text, and the result goes through CommentTextRenderer before it is returned.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.ref.WeakReference;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmoteSpanBuilder extends EmoteTransformer<String, EmoteModel> {
    public final EmoteSpanFactory emoteBuilder;

    public EmoteSpanBuilder(EmoteSpanFactory builder) {
        this.emoteBuilder = builder;
    }

    /**
     * Build a SpannableStringBuilder with emotes injected
     */
    public final SpannableStringBuilder build(List<? extends EmoteWithIndex> emoteList, EmoteMessageType messageType, String text,
            Resources res, Function1<? super EmoteModel, Unit> callback,
            Function0<Unit> onClick, Function1<? super SpannableStringBuilder, Unit> emoteCallback,
            boolean ignorePlaceholder, LifecycleOwner lifecycleOwner,
            HashMap<String, EmoteModel> effectEmotes, boolean notifyIfAllReady) {

        String str = text;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        // A null or empty emote list skips all emote work, but the text still gets the direction
        // mark, the click span and rendering below.
        if (emoteList != null && !emoteList.isEmpty()) {
            if (emoteCallback != null) {
                // check if all emotes are cached
                boolean missing = false;
                for (EmoteWithIndex e : emoteList) {
                    String emoteId = null;
                    if (e.emoteModel != null) {
                        emoteId = e.emoteModel.emoteId;
                    }
                    // An emote counts as ready only if its id is a key in effectEmotes and the
                    // mapped model has a non-null emoteResource; a null emoteModel looks up a null
                    // key. effectEmotes must not be null on this path, or containsKey throws
                    // NullPointerException.
                    boolean cached = effectEmotes.containsKey(emoteId);
                    if (cached) {
                        EmoteModel cachedModel = effectEmotes.get(e.emoteModel != null ? e.emoteModel.emoteId : null);
                        Drawable res2 = cachedModel != null ? cachedModel.emoteResource : null;
                        if (res2 != null) {
                            continue;
                        }
                    }
                    missing = true;
                    // A single missing drawable is enough to queue the request, so the scan stops
                    // at the first one.
                    break;
                }

                if (missing) {
                    // submit to queue
                    List<? extends EmoteWithIndex> copy = emoteList;
                    // The request holds the three callbacks only through weak references, while
                    // the emote list, text, resources and lifecycle owner are held directly.
                    PendingEmoteRequest queueEntry = new PendingEmoteRequest(new WeakReference<>(emoteCallback), messageType, copy,
                            lifecycleOwner, str, res, new WeakReference<>(callback),
                            new WeakReference<>(onClick));
                    EmoteManager manager = EmoteManager.INSTANCE;
                    // ignorePlaceholder decides which of EmoteManager's two queues receives the
                    // request.
                    if (!ignorePlaceholder) {
                        EmoteManager.queue.add(queueEntry);
                    } else {
                        EmoteManager.secondaryQueue.add(queueEntry);
                    }
                }
            }

            // filter valid models
            ArrayList<EmoteWithIndex> validEmotes = new ArrayList<>();
            // Entries without a model are dropped before sorting, so they get neither a span nor
            // an offset.
            for (EmoteWithIndex e : emoteList) {
                if (e.emoteModel != null) {
                    validEmotes.add(e);
                }
            }

            // order by position in the text
            List<? extends EmoteWithIndex> ordered = ListUtils3.sortedWith(new EmoteIndexComparator<>(), validEmotes);

            // build drawables
            EmoteSpanFactory emoteBuilderRef = this.emoteBuilder;
            ArrayList<EmoteModel> models = new ArrayList<>();
            for (EmoteWithIndex e : ordered) {
                if (e.emoteModel != null) {
                    models.add(e.emoteModel);
                }
            }
            // Models are passed in text order, so span i from the factory belongs to the i-th
            // ordered emote. The insert loop below pairs them by that position alone.
            List<SpannableStringBuilder> spannables = emoteBuilderRef.buildSpans(models, messageType, callback, lifecycleOwner, null, effectEmotes);

            // compute character indices
            LinkedHashMap<EmoteWithIndex, Integer> offsets = new LinkedHashMap<>();
            // A character instance steps over user-perceived characters, so e.index is consumed as
            // a count of character boundaries rather than of chars.
            BreakIterator wordIter = BreakIterator.getCharacterInstance();
            wordIter.setText(str);
            int lastOffset = 0;
            int skipped = 0;
            int offsetDelta = 0;
            for (EmoteWithIndex e : ordered) {
                // next(n) moves n boundaries from the current one. The first emote moves index
                // steps from the start, and each later one moves the gap since the previous emote
                // minus one. For indices 2 and 5 in ASCII text, the iterator lands at 2 and then
                // at 2+(5-2-1)=4.
                int next = wordIter.next(e.index - lastOffset - skipped);
                // Moving past the end returns DONE and stops the loop, so this emote and every
                // later one get no offset and no span.
                if (next == BreakIterator.DONE) break;
                // offsetDelta adds one for each emote already placed. For indices 2 and 5, the
                // stored positions come out as 2+0=2 and 4+1=5.
                offsets.put(e, next + offsetDelta);
                lastOffset = e.index;
                skipped = 1;
                offsetDelta += 1;
            }

            // insert emote spans
            int insertIdx = 0;
            for (Map.Entry<EmoteWithIndex, Integer> entry : offsets.entrySet()) {
                int pos = entry.getValue();
                // Positions outside 0..length are skipped, and insertIdx advances only when an
                // insert happens. The LinkedHashMap returns entries in the order they were put,
                // which is text order.
                boolean validPos = (pos >= 0) && (pos <= builder.length());
                if (validPos) {
                    SpannableStringBuilder sp = ListProtector.get(spannables, insertIdx);
                    builder.insert(pos, sp);
                    insertIdx++;
                }
            }
        }

        // prefix a right-to-left or left-to-right mark
        if (builder.length() > 0) {
            SpannableStringBuilder prefix = new SpannableStringBuilder();
            boolean isRtl = EmoteManager.isRtl;
            // U+200F is the right-to-left mark and U+200E the left-to-right mark;
            // EmoteManager.isRtl picks which one leads the text. The mark shifts every inserted
            // span one character to the right.
            char mark = isRtl ? '\u200F' : '\u200E';
            prefix.append(mark);
            builder.insert(0, prefix);
        }

        // onClick span
        if (onClick != null) {
            EmoteClickSpan clickSpan = new EmoteClickSpan(onClick);
            int end = builder.length();
            try {
                // The click span covers the whole text, including the direction mark. Any
                // exception from setSpan is swallowed, and the text is then returned without the
                // span.
                builder.setSpan(clickSpan, 0, end, 33);
            } catch (Throwable ignored) {
            }
        }

        // render with CommentTextRenderer
        RichTextRenderer renderer = CommentTextRenderer.INSTANCE;
        // The renderer gets an EmoteRefreshCallback that wraps emoteCallback and this same builder
        // instance.
        CommentTextRenderer.render(builder, res, lifecycleOwner, new EmoteRefreshCallback(emoteCallback, builder));

        // When notifyIfAllReady is set, emoteCallback receives the built text at once, even if a
        // request for missing drawables was queued above.
        if (notifyIfAllReady && emoteCallback != null) {
            emoteCallback.invoke(builder);
            EmoteManager managerRef = EmoteManager.INSTANCE;
        }

        return builder;
    }
}
