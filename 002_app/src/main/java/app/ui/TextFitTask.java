/*
 * Deferred Function0 task that captures the arguments for QueryCorrectHelper.applyText and, when
 * invoked, applies them only if canApply allows it for the text view. Everything except colorAttr
 * comes from the constructor. The check runs at invoke time, so the view's state when the task
 * runs, not when it was created, decides whether the text is applied.
 */
package app.ui;

import android.util.Range;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.arch.v2.docker.components.querycorrect.Position;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class TextFitTask extends LambdaBase implements Function0 {

    public final TextView textView;

    // Args captured at callsite — ONLY passed to applyText
    public final String queryText;
    public final String secondaryText;
    public final int colorAttr;
    public final boolean tintEnabled;
    public final List<Position> positions;
    public final Range<Integer> range;
    public final boolean clipEnabled;
    public final int maxWidth;
    public final Function1<String, Unit> callback;

    public TextFitTask(
            final TuxTextView textView,
            final String queryText,
            final String secondaryText,
            final boolean tintEnabled,
            final List<Position> positions,
            final Range<Integer> range,
            final boolean clipEnabled,
            final int maxWidth,
            final Function1<String, Unit> callback
    ) {
        super(0);
        this.textView = textView;
        this.queryText = queryText;
        this.secondaryText = secondaryText;
        // Fixed to R.attr.bb for every instance; it is not a constructor argument.
        this.colorAttr = R.attr.bb;
        this.tintEnabled = tintEnabled;
        this.positions = positions;
        this.range = range;
        this.clipEnabled = clipEnabled;
        this.maxWidth = maxWidth;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // If the view cannot take the text, the task does nothing and the callback is not passed
        // on.
        if (QueryCorrectHelper.canApply(textView)) {
            QueryCorrectHelper.applyText(
                    textView, queryText, secondaryText, colorAttr,
                    tintEnabled, CountryList.copyOf(positions), range,
                    clipEnabled, maxWidth, callback);
        }

        // Returns Unit whether or not the text was applied, so callers cannot tell the two cases
        // apart.
        return Unit.INSTANCE;
    }
}
