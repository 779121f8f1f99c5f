/*
 * Supplies the tracking key. It returns the wrapped source's value, or, when that value is null,
 * the view's hash code as a string.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewKeyProvider extends Lambda implements Function0 {
    public final Function0<String> $keySource;
    public final View $view;

    public ViewKeyProvider(View view, Function0 function0) {
        this.$keySource = function0;
        this.$view = view;
        super(0);
    }

    @Override
    public final Object invoke() {
        Object invoke = this.$keySource.invoke();
        return invoke == null ? String.valueOf(this.$view.hashCode()) : invoke;
    }
}
