/*
 * One-argument callback that takes a SpannableStringBuilder, stores it in the holder's
 * refreshedText and, if the holder has an update listener, notifies that listener with the holder.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpannableRefreshAction extends LambdaBase implements Function1 {
    public final SpannableMessage holder;
    public SpannableRefreshAction(SpannableMessage holder) {
        super(1);
        this.holder = holder;
    }
    @Override
    public final Object invoke(Object p1) {
        SpannableStringBuilder builder = (SpannableStringBuilder)p1;
        // The builder is stored even when there is no listener, unlike SpannableUpdateAction, so
        // the value is kept when nobody is notified.
        this.holder.refreshedText = builder;
        if (this.holder.getUpdateListener() != null) {
            this.holder.getUpdateListener().onUpdated(this.holder);
        }
        return Unit.INSTANCE;
    }
}
