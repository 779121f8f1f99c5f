/*
 * Zero-argument callback holding a SimpleLiveTextView and an int. Invoking it passes both to
 * SimpleLiveTextView.applyWidth and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.design.widget.SimpleLiveTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyWidthAction extends LambdaBase implements Function0 {
    public final SimpleLiveTextView view;
    public final int value;
    public ApplyWidthAction(SimpleLiveTextView view, int value) {
        super(0);
        this.view = view;
        this.value = value;
    }
    /**
     * Each call reapplies the same captured pair, so repeated invocations repeat the width call.
     */
    @Override
    public final Object invoke() {
        SimpleLiveTextView.applyWidth(this.view, this.value);
        return Unit.INSTANCE;
    }
}
