/*
 * Creates FooterViewHolder instances for layout R.layout.flz, either from a given view or by
 * inflating through an inflater that StringUtils13 may override for the container's context.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

/**
 * Factory for creating FooterComponent instances.
 */
public final class FooterComponentFactory extends ComponentFactory4 {

    @Override
    public final int getLayoutId() {
        return R.layout.flz;
    }

    @Override
    public final ComponentHolder3 createViewHolder(View parent) {
        return new FooterViewHolder(parent);
    }

    @Override
    public final ComponentHolder3 createViewHolderWithInflater(LayoutInflater inflater, ViewGroup container) {
        Context context = container.getContext();
        LayoutInflater ctxInflater = StringUtils13.getInflater(context);
        if (ctxInflater != null) {
            inflater = ctxInflater;
        }
        // The layout id is written here directly instead of via getLayoutId, so changing the
        // layout means editing both places.
        View view = ViewUtils.inflate(inflater, R.layout.flz, container, false);
        return new FooterViewHolder(view);
    }
}
