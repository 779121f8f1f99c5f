/*
 * Function0 whose invoke returns a new, empty CopyOnWriteArrayList on every call, so no two
 * callers share a list.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class CopyOnWriteListFactory extends LambdaBase implements Function0 {
    public CopyOnWriteListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList<>();
    }
}
