/*
 * Reports a click to the adapter's dataChannel callback, passing the position fixed when this
 * listener was created.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class IndexClickListener implements View.OnClickListener {
    public final ModeAdapter adapter;
    public final int position;
    public IndexClickListener(ModeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Read on each click; when it is null the click is ignored, otherwise the position is
        // boxed to an Integer.
        Function1 itemClickListener = adapter.dataChannel;
        if (itemClickListener != null) {
            itemClickListener.invoke(position);
        }
    }
}
