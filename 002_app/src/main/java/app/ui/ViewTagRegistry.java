/*
 * Binds a click listener that wraps the callback to a view, then records the view's
 * ClickTargetType in a static map keyed by the view's id. Registering another view with the same
 * id replaces the earlier tag, and nothing here ever removes an entry.
 */
package app.ui;

import Y.ACListenerS152S0100000_25_I1;

import android.view.View;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewTagRegistry {
    public static final HashMap<Integer, ClickTargetType> registry =
            new HashMap<Integer, ClickTargetType>();

    public static final void register(View view, ClickTargetType tag,
                                      Function1<? super View, Unit> callback) {
        ViewUtils.bindClickListener(
                new ACListenerS152S0100000_25_I1(callback, 124),
                view
        );
        registry.put(Integer.valueOf(view.getId()), tag);
    }
}
