/*
 * A RecyclerView for spec items with item animations, nested scrolling and clipping turned off,
 * which keeps a typed reference to its SpecListAdapter.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class SpecRecyclerView extends RecyclerView {
    public static final int defaultSpacing = DimenUtils.roundToInt(DpConverter.dpToPx(8));
    public SpecListAdapter specAdapter;

    public SpecRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setItemAnimator(null);
        setNestedScrollingEnabled(false);
        setClipChildren(false);
        setClipToPadding(false);
        addOnAttachStateChangeListener(new AttachStateListener());
    }

    /**
     * Only this overload records specAdapter. Setting an adapter through a reference typed as
     * RecyclerView.Adapter resolves to the inherited method and leaves the field unchanged.
     */
    public final void setAdapter(SpecListAdapter adapter) {
        this.specAdapter = adapter;
        super.setAdapter(adapter);
    }

}
