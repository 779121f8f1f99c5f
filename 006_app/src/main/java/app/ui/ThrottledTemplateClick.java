/*
 * Click listener that forwards its bound item to the host's item click listener. The listener is
 * read at each click and skipped when null. The base constructor receives 1000.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrottledTemplateClick extends DebouncedClickListener2 {
    public final CardHost3 host;
    public final KeyedSource item;

    public ThrottledTemplateClick(CardHost3 host, KeyedSource item) {
        super(1000L);
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onViewClick(View view) {
        Function1<KeyedSource, Unit> listener = host.itemClickListener;
        if (listener != null) {
            listener.invoke(item);
        }
    }
}
