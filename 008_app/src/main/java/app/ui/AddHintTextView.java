/*
 * Creates an AppCompatTextView in the FrameLayout's context and gives it the same layout
 * parameters AddLabelTextView uses. It then styles the view with HintTextStyler and adds it to the
 * container, so styling is finished before the view is attached.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddHintTextView extends LambdaBase implements Function1<FrameLayout, Unit> {
    @Override
    public final Unit invoke(FrameLayout frameLayout) {
        AppCompatTextView appCompatTextView = new AppCompatTextView(frameLayout.getContext(), null);
        ViewUtils.applyParams(appCompatTextView, LayoutParamsFactory.create(-2, -2, DpConverter.dp(2), 0, null, null, 17, 248));
        new HintTextStyler().invoke(appCompatTextView);
        frameLayout.addView(appCompatTextView);
        return Unit.INSTANCE;
    }

    public AddHintTextView() {
        super(1);
    }
}
