/*
 * TouchHandler that holds an optional callback taking a ViewGroup and a MotionEvent. The
 * no-argument constructor leaves the callback null.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TouchEventHandler2 implements TouchHandler {
    public final Function2<ViewGroup, MotionEvent, Unit> handler;

    public TouchEventHandler2() {
        this(null);
    }

    public TouchEventHandler2(Function2<? super ViewGroup, ? super MotionEvent, Unit> function2) {
        // The unchecked cast narrows the wildcard function type so it can be stored in the field.
        this.handler = (Function2<ViewGroup, MotionEvent, Unit>) function2;
    }
}
