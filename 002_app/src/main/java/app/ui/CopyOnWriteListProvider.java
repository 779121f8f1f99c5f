/*
 * Kotlin Function0 that returns a new, empty CopyOnWriteArrayList each time invoke runs, so
 * callers never share a list instance.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class CopyOnWriteListProvider extends BaseLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }

    public CopyOnWriteListProvider() {
        super(0);
    }
}
