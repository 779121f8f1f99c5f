/*
 * Declares what a host must supply for short touch items, from attaching and detaching models to
 * binding, animating expansion, reporting events and resolving ids.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ShortTouchViewHost {
    void attachItem(ShortTouchModel model);

    void bindView(View view, ShortTouchExpandInfo info);

    void animateItem(ShortTouchExpandInfo info, Function1<? super ExpandResult, Unit> onSuccess, Function1<? super ExpandResult, Unit> onFailure);

    void reportEvent(int code, long value, View view, String tag);

    void detachItem(ShortTouchModel model);

    int[] resolveIds(String key);
}
