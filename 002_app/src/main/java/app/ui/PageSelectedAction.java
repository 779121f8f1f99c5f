/*
 * Zero-argument function that replays a page selection on a listener. It calls
 * onPageSelected(position) and then onPageSelected(position, smoothScroll) with the values fixed
 * at construction, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageSelectedAction extends LambdaBase implements Function0 {

    public final OnPageChangeListener listener;

    public final int position;
    public final boolean smoothScroll;

    @Override
    public Object invoke() {
        // Both overloads are called, so a listener that acts on either one sees the selection.
        this.listener.onPageSelected(position);
        this.listener.onPageSelected(this.position, this.smoothScroll);
        return Unit.INSTANCE;
    }

    public PageSelectedAction(OnPageChangeListener onPageChangeListener, int position, boolean smoothScroll) {
        super(0);
        this.listener = onPageChangeListener;
        this.position = position;
        this.smoothScroll = smoothScroll;
    }
}
