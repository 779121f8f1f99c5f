/*
 * Contract for shared-element transitions built from an array of views. It can start one within a
 * HostActivity, or start one across activities with separate callbacks for element mapping and
 * animation progress. It can also build a Bundle for the given elements.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public interface SharedElementTransitionHelper {

    void startTransition(HostActivity activity, View[] elements, int offset, Function3 callback);
    /**
     * animCallback has the same (Boolean, Boolean, Transition) shape that the transition listeners
     * report with.
     */
    void startActivityTransition(Activity activity, View[] elements, int offset, Function3<? super Boolean, ? super List<String>, ? super Map<String, View>, Unit> callback, Function3<? super Boolean, ? super Boolean, ? super Transition, Unit> animCallback);
    Bundle createSharedBundle(HostActivity activity, View[] elements);
}
