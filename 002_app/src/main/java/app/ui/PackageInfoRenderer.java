/*
 * Creates SubPackageViewHolder rows from layout R.layout.gjr in three ways: from a ready view, or
 * by inflating through the given inflater. Both inflating paths prefer the inflater that
 * CreativeToolHolder returns for the parent's context, and fall back to the passed one only when
 * that is null. The views are inflated without being attached to the parent.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

/**
 * Item factory creating the package anchor info view holder.
 */
public final class PackageInfoRenderer extends ItemFactory5 {

    @Override
    public final int getLayoutId() {
        return R.layout.gjr;
    }

    @Override
    public final ItemFactoryState createViewHolder(View anchorview) {
        // The view is wrapped as is, so it must already contain the ids the holder looks up.
        return new SubPackageViewHolder(anchorview);
    }

    @Override
    public final ItemFactoryState onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        LayoutInflater layoutInflater = CreativeToolHolder.getInflater(context);
        if (layoutInflater != null) {
            inflater = layoutInflater;
        }
        // attachToRoot is false, so the parent's layout params are applied but adding the view to
        // the parent is left to the list.
        View inflate = ViewUtils.inflate(inflater, this.getLayoutId(), viewGroup, false);
        return new SubPackageViewHolder(inflate);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolderWithInflater(LayoutInflater inflater, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        LayoutInflater ctxInflater = CreativeToolHolder.getInflater(context);
        if (ctxInflater != null) {
            inflater = ctxInflater;
        }
        View view = ViewUtils.inflate(inflater, this.getLayoutId(), viewGroup, false);
        return new SubPackageViewHolder(view);
    }
}
