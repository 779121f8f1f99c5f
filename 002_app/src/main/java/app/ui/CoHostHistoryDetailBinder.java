/*
 * Binder that inflates layout h0h into a CoHostHistoryDetailViewHolder, giving each holder the
 * RecycledViewPool passed to its constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class CoHostHistoryDetailBinder extends BaseHistoryBinder {

    /**
     * The same pool instance goes to every holder this binder creates.
     */
    public final RecyclerView.RecycledViewPool sharedPool;

    public CoHostHistoryDetailBinder(RecyclerView.RecycledViewPool pool) {
        this.sharedPool = pool;
    }

    @Override
    public BaseViewHolder6 createViewHolder(LayoutInflater inflater,
                                            ViewGroup parent) {
        View v = ViewUtils.inflate(inflater, R.layout.h0h, parent, false);
        return new CoHostHistoryDetailViewHolder(v, sharedPool);
    }

    @Override
    public String getName() {
        return "CoHostHistoryDetailListViewBinder";
    }
}
