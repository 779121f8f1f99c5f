/*
 * Item animator that reports an add duration of 0 and a remove duration of 50 ms, and after the
 * base animateAdd gives the item view's property animator a linear interpolator; animateAdd always
 * returns true.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearItemAnimator extends BaseItemAnimator {
    @Override
    public final long getAddDuration() {
        return 0L;
    }

    @Override
    public final long getRemoveDuration() {
        return 50L;
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        ViewPropertyAnimator animate;
        super.animateAdd(viewHolder);
        View view = viewHolder.itemView;
        if (view != null && (animate = view.animate()) != null) {
            animate.setInterpolator(new LinearInterpolator());
        }
        return true;
    }
}
