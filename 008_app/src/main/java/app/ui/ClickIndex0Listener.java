/*
 * Click listener that ignores which view was clicked and passes the fixed index 0 to its callback,
 * once per click.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickIndex0Listener implements View.OnClickListener {
    public final Function1<Integer, Unit> callback;

    public ClickIndex0Listener(Function1<? super Integer, Unit> function1) {
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(0);
    }
}
