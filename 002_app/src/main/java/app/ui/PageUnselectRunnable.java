/*
 * Zero-argument function that, when invoked, forwards a stored page info to a stored listener's
 * onPageUnSelected, so that call can be passed around and run later.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageUnselectRunnable extends LambdaBase implements Function0 {
    public final OnPageChangeListener listener;
    public final PageInfo2 pageInfo;

    @Override
    public final Object invoke() {
        this.listener.onPageUnSelected(this.pageInfo);
        return Unit.INSTANCE;
    }

    public PageUnselectRunnable(OnPageChangeListener onPageChangeListener, PageInfo2 pageInfo) {
        super(0);
        this.listener = onPageChangeListener;
        this.pageInfo = pageInfo;
    }
}
