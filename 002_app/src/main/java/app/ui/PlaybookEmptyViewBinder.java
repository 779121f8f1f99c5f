/*
 * Creates view holders for empty-state rows. The flag fixed at construction chooses the compact
 * layout hi5 or the regular layout hib for every holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class PlaybookEmptyViewBinder extends BaseDelegate {
    public final boolean compact;

    public PlaybookEmptyViewBinder(boolean compact) {
        this.compact = compact;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        int layoutId = this.compact ? R.layout.hi5 : R.layout.hib;
        View view = ViewUtils.inflate(inflater, layoutId, parent, false);
        return new PlaybookEmptyViewHolder(view);
    }
}
