/*
 * One-argument callback that stores the given SpannableStringBuilder in holder.text and notifies
 * the listener, but only when the holder has an update listener; with no listener the builder is
 * dropped.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpannableUpdateAction extends LambdaBase implements Function1 {
    public final SpannableMessage holder;
    public SpannableUpdateAction(SpannableMessage holder) {
        super(1);
        this.holder = holder;
    }
    @Override
    public final Object invoke(Object p1) {
        // The cast requires p1 to be a SpannableStringBuilder or null.
        SpannableStringBuilder builder = (SpannableStringBuilder)p1;
        if (this.holder.getUpdateListener() != null) {
            this.holder.text = builder;
            this.holder.getUpdateListener().onUpdated(this.holder);
        }
        return Unit.INSTANCE;
    }
}
