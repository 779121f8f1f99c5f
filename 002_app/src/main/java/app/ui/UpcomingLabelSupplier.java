/*
 * One-argument function that ignores its input and always returns the constant label "upcoming".
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UpcomingLabelSupplier extends LambdaBase implements Function1 {
    public UpcomingLabelSupplier() {
        super(1);
    }

    @Override
    public final String invoke(Object obj) {
        EventReporter13.INSTANCE.getClass();
        return "upcoming";
    }
}
