/*
 * Provides two one-argument callbacks chosen by a type code. Type 0 appends extra-action text to a
 * passed SpannableStringBuilder and adds mention spans over labels that carry urls; when the
 * action list is empty it falls back to one stored label and url. Type 1 takes an image load
 * result and records it with the probe's page tracker. When that image is the tracked first image,
 * it registers a TtiProbe on the view, then forwards the result to a stored callback. Each
 * constructor puts different types into l2, l3 and l4, so the type code must match the
 * constructor.
 */
package kotlin.jvm.internal;

import app.StringBuilderUtils;
import app.LambdaBase;
import app.ListUtils;
import app.ui.StringUtils3;
import app.ui.FirstScreenProbe;
import app.ui.RenderTracker;
import app.ui.TtiProbe;
import app.ui.SpanTextBuilder;

import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import webcast.api.pgc_sub.ExtraAction;
import webcast.api.pgc_sub.LabelConfigSegment;

public class AwS6S2300000_15_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public Object l2;
    public String s0;
    public String s1;
    public Object l3;
    public Object l4;

    public AwS6S2300000_15_I1(FirstScreenProbe firstScreenProbe, String requestId, String source, ImageView imageView, Function1 function1, int type) {
        super(1);
        this.$t = type;
        this.l2 = firstScreenProbe;
        this.s0 = requestId;
        this.s1 = source;
        this.l3 = imageView;
        this.l4 = function1;
    }

    public AwS6S2300000_15_I1(List list, String label, String url, Integer color, Function2 function2, int type) {
        super(1);
        this.$t = type;
        this.l2 = list;
        this.s0 = label;
        this.s1 = url;
        this.l3 = color;
        this.l4 = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS6S2300000_15_I1 extraActionSpanBuilder, Object obj) {
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) obj;
        if (!((List) extraActionSpanBuilder.l2).isEmpty()) {
            List<ExtraAction> list = (List) extraActionSpanBuilder.l2;
            Integer num = (Integer) extraActionSpanBuilder.l3;
            Function2 function2 = (Function2) extraActionSpanBuilder.l4;
            int index = 0;
            for (ExtraAction extraAction : list) {
                // The index moves ahead before the body, as in an indexed loop; since it starts at
                // 0 and only increments, it can be negative only after int overflow, which
                // throwIndexOverflow reports.
                int nextIndex = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                // Actions are separated by a newline with none before the first, e.g. two actions
                // give "A\nB".
                if (index > 0) {
                    spannableStringBuilder.append("\n");
                }
                // Marks where this action's text starts, after any newline, so the fallback check
                // below can tell whether anything was added.
                int length = spannableStringBuilder.length();
                // An action with no segments appends its whole label as plain text, without spans.
                if (extraAction.labelConfig.isEmpty()) {
                    spannableStringBuilder.append(extraAction.label);
                } else {
                    for (LabelConfigSegment labelConfigSegment : extraAction.labelConfig) {
                        String label = labelConfigSegment.label;
                        // Segments whose label fails this check, or is null, add no text at all.
                        if (!(b0.LJJJJIZL(label) || label == null)) {
                            // Separate adjacent words so segments do not run together
                            if (spannableStringBuilder.length() > length && Character.isLetterOrDigit(spannableStringBuilder.charAt(spannableStringBuilder.length() - 1)) && Character.isLetterOrDigit(StringUtils3.firstChar(label))) {
                                // E.g. "Shop" followed by "now" becomes "Shop now", while "Shop"
                                // then "!" stays "Shop!"; an action's first segment never gets a
                                // space, because the length has not grown yet.
                                spannableStringBuilder.append(" ");
                            }
                            int start = spannableStringBuilder.length();
                            spannableStringBuilder.append(label);
                            int end = spannableStringBuilder.length();
                            // The span covers exactly start to end of this segment's label, and
                            // only a segment whose url passes the check gets one.
                            if (!b0.LJJJJIZL(labelConfigSegment.url)) {
                                SpanTextBuilder.applyMentionSpans(spannableStringBuilder, start, end, num, labelConfigSegment.url, function2);
                            }
                        }
                    }
                }
                // When no segment produced text, the plain action label is appended instead, so an
                // action whose segments were all skipped still shows its label.
                if (spannableStringBuilder.length() == length && !b0.LJJJJIZL(extraAction.label)) {
                    spannableStringBuilder.append(extraAction.label);
                }
                index = nextIndex;
            }
        } else {
            // Empty action list: a null label or url is replaced by an empty string before the
            // checks.
            String label = extraActionSpanBuilder.s0;
            if (label == null) {
                label = "";
            }
            String url = extraActionSpanBuilder.s1;
            if (url == null) {
                url = "";
            }
            if (!b0.LJJJJIZL(label)) {
                int start = spannableStringBuilder.length();
                spannableStringBuilder.append(label);
                int end = spannableStringBuilder.length();
                if (!b0.LJJJJIZL(url)) {
                    // The same span call as in the list path, using the stored color and callback.
                    SpanTextBuilder.applyMentionSpans(spannableStringBuilder, start, end, (Integer) extraActionSpanBuilder.l3, url, (Function2) extraActionSpanBuilder.l4);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS6S2300000_15_I1 extraActionSpanBuilder, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Elapsed realtime keeps counting through deep sleep and does not follow wall-clock
        // changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ((FirstScreenProbe) extraActionSpanBuilder.l2).pageState.onImageResult(elapsedRealtime, extraActionSpanBuilder.s0, extraActionSpanBuilder.s1, booleanValue);
        // The probe is considered only for a successful load whose view still carries this request
        // id as its tag and is attached; a view since tagged with another request id fails the
        // check.
        if (booleanValue
                && Intrinsics.areEqual(((ImageView) extraActionSpanBuilder.l3).getTag(online.lihon.tiktok.R.id.ucp_image_request_id_tag), extraActionSpanBuilder.s0)
                && ((ImageView) extraActionSpanBuilder.l3).isAttachedToWindow()) {
            RenderTracker renderTracker = ((FirstScreenProbe) extraActionSpanBuilder.l2).pageState;
            String requestId = extraActionSpanBuilder.s0;
            // Registers at most once: only while firstImageTime still holds -1 and the tracker's
            // first-image target has this request id.
            if (renderTracker.firstImageTime.get() == -1L && Intrinsics.areEqual(renderTracker.firstImageTarget.requestId, requestId)) {
                StringBuilderUtils.log(StringBuilderUtils.create().append("[Bridge] registerFirstImageProbe id=").append(StringUtils3.truncate(8, extraActionSpanBuilder.s0)));
                // The nested callback receives the probe, the request id and type code 17.
                TtiProbe.attach((ImageView) extraActionSpanBuilder.l3, new AwS111S1100000_15_I1((FirstScreenProbe) extraActionSpanBuilder.l2, extraActionSpanBuilder.s0, 17));
            }
        }
        ((Function1) extraActionSpanBuilder.l4).invoke(Boolean.valueOf(booleanValue));
        // The result has been forwarded to the stored callback whether or not a probe was
        // attached.
        return Unit.INSTANCE;
    }
}
