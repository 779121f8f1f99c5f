/*
 * Base holder for one activity entry that always inflates R.layout.gxg from the parent's context;
 * subclasses render an IapListResult.ActivityDetail in bind, and WalletActivityHolder keeps such
 * views by key.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

import webcast.api.profit.IapListResult;

public abstract class WalletActivityView extends RecyclerView.ViewHolder {
    public abstract void bind(IapListResult.ActivityDetail activityDetail);

    public WalletActivityView(ViewGroup viewGroup) {
        super(ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), R.layout.gxg, viewGroup, false));
    }
}
