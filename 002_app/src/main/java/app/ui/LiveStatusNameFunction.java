/*
 * Kotlin one-argument function that unboxes an Integer argument and returns its status name.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveStatusNameFunction extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return LiveStatusAnnotation.names.statusName((int) p1);
    }

    public LiveStatusNameFunction() {
        super(1);
    }
}
