/*
 * Gives an ActionButton2 a rounded background in the colour fixed at construction. A new drawable
 * is built through GradientDrawableBuilder on every invoke.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundedBackgroundSetter extends Lambda implements Function1<ActionButton2, Unit> {
    public final ActionButton2 $this_apply;
    public final int $bgColor;

    public RoundedBackgroundSetter(ActionButton2 actionButton2, int i) {
        super(1);
        this.$this_apply = actionButton2;
        this.$bgColor = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionButton2 $this$actionButton) {
        int bgColor = this.$bgColor;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        // The corner radius is 10 dp, turned into a pixel value by DpConverter.dpToPx.
        builder.cornerRadius = DpConverter.dpToPx(10);
        builder.backgroundColor = bgColor;
        // The drawable is built with the Context of the captured $this_apply button, while it is
        // set on the button passed to invoke.
        $this$actionButton.setBackground(builder.build(((View) this.$this_apply).getContext()));
        return Unit.INSTANCE;
    }
}
