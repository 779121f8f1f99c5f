/*
 * Styles a button. The captured text view gets 6 dp of padding on every side. The receiver gets a
 * background built as a rounded rectangle with a 4 dp corner radius, whose color comes from a
 * theme attribute resolved against the captured context.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class TextBackgroundStyler extends LambdaBase implements Function1 {
    public final Context context;
    public final ActionButton2 textView;

    public TextBackgroundStyler(Context context, ActionButton2 actionButton2) {
        super(1);
        this.context = context;
        this.textView = actionButton2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The padding goes to the captured view and the background to the receiver, which may be
        // different objects.
        ActionButton2 receiver = (ActionButton2) obj;
        TextView view = this.textView;
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttr = R.attr.a0q;
        gradientDrawableBuilder.cornerRadius = DpConverter.dp(4);
        Integer paddingDp = 6;

        // Each side gets the same 6 dp converted value, rounded to whole pixels; for example, if
        // dp(6) gives 12.0, every side is 12 px.
        view.setPadding(
                DimenUtils.round(DpConverter.dp(paddingDp)),
                DimenUtils.round(DpConverter.dp(paddingDp)),
                DimenUtils.round(DpConverter.dp(paddingDp)),
                DimenUtils.round(DpConverter.dp(paddingDp))
        );

        // The drawable is built with the context so its color attribute resolves against that
        // context's theme.
        receiver.setBackground(gradientDrawableBuilder.build(this.context));
        return Unit.INSTANCE;
    }
}
