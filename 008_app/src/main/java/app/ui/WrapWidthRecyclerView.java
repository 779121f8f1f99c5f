package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WrapWidthRecyclerView extends RecyclerView {
    public WrapWidthRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // Measure the height with a very large AT_MOST bound so all items are laid out.
    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public final void onMeasure(int i, int i2) {
        // 1073741823 is 2^30 - 1, the largest size a MeasureSpec holds, and Integer.MIN_VALUE
        // equals MeasureSpec.AT_MOST. The width spec passes through unchanged.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(1073741823, Integer.MIN_VALUE));
    }

    public WrapWidthRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.addOnAttachStateChangeListener(new AttachStateListener());
    }
}
