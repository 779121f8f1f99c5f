/*
 * Creates view holders for card items and passes the shared callback to each one. The compact
 * flag, fixed at construction, picks the layout for every holder this binder makes.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class PlaybookCardViewBinder extends BaseDelegate {
    public final CardActionCallback callback;
    public final boolean compact;

    public PlaybookCardViewBinder(PlaybookListCallback callback, boolean compact) {
        this.callback = callback;
        this.compact = compact;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // A compact binder inflates hi6 and a regular one inflates hid.
        int layoutId = this.compact ? R.layout.hi6 : R.layout.hid;
        View view = ViewUtils.inflate(inflater, layoutId, parent, false);
        return new PlaybookCardViewHolder(view, this.callback);
    }
}
