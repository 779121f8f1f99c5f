/*
 * Deferred action that jumps the owner's linear layout manager so the given position sits offset
 * pixels from the list's start edge. For example, offset 0 puts it flush at the top of a normal
 * vertical list. It is skipped when no layout manager is set.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToOffsetAction extends LambdaBase implements Function0 {
    public final int position;
    public final AdapterOwner adapterHolder;
    public final int offset;

    public ScrollToOffsetAction(AdapterOwner holder, int position, int offset) {
        super(0);
        this.adapterHolder = holder;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        LinearLayoutManager layoutManager = this.adapterHolder.layoutManager;
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(this.position, this.offset);
        }
        return Unit.INSTANCE;
    }
}
