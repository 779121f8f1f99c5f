/*
 * Supplies a new, empty CopyOnWriteArraySet each time invoke runs; DefaultNetworkBridge uses it as
 * the source for its listener set.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public final class ListenerSetFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new CopyOnWriteArraySet(new LinkedHashSet());
    }

    public ListenerSetFactory() {
        super(0);
    }
}
