/*
 * Creates view holders for the loading row from a single layout. It turns the item view's
 * animation on when the row is attached to the window and off when it is detached, so the
 * animation runs only while the row is attached.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class PlaybookLoadingViewBinder extends BaseDelegate {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = ViewUtils.inflate(inflater, R.layout.hi_, parent, false);
        return new PlaybookLoadingViewHolder(view);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        LiveUiUtils.setAnimating(holder.itemView, true);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        LiveUiUtils.setAnimating(holder.itemView, false);
    }
}
