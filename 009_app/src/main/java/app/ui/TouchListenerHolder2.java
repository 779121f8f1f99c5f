/*
 * Holds one replaceable touch callback, volatile so that other threads see updates.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TouchListenerHolder2 {
   public volatile Function1<? super MotionEvent, Unit> touchListener;
}
