/*
 * Zero-argument callback that calls invalidate on the captured SimpleLiveTextView to request a
 * redraw, and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.design.widget.SimpleLiveTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvalidateViewAction extends LambdaBase implements Function0 {
    public final SimpleLiveTextView view;
    public InvalidateViewAction(SimpleLiveTextView view) {
        super(0);
        this.view = view;
    }
    @Override
    public final Object invoke() {
        this.view.invalidate();
        return Unit.INSTANCE;
    }
}
