/*
 * Adapts a Kotlin one-argument function to a page change listener that forwards only page
 * selection.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSelectedListener extends SimplePageChangeListener {

    public final Function1<Integer, Unit> listener;

    /**
     * The cast is unchecked, but Function1 accepts a wider type in its parameter position, so
     * passing an Integer stays valid.
     */
    public PageSelectedListener(Function1<? super Integer, Unit> listener) {
        //noinspection unchecked
        this.listener = (Function1<Integer, Unit>) listener;
    }

    @Override
    public void onPageSelected(int position) {
        // A null function is tolerated, and selection events are then dropped.
        if (listener != null) listener.invoke(position);
    }
}
