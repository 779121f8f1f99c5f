/*
 * Holds one mutable callback slot that takes a Boolean. The slot stays null until something
 * assigns it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackHolder2 {
    public Function1<? super Boolean, Unit> listener;
}
