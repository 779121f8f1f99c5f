/*
 * Creates PriceItemViewHolder instances for layout R.layout.fm1, either around a given view or by
 * inflating the layout into a container without attaching it. Inflation prefers the inflater that
 * StringUtils13 returns for the container's context and uses the passed one only when that is
 * null.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

/**
 * Factory for creating price tab component views.
 */
public final class PriceComponentFactory extends ComponentFactory4 {

    @Override
    public final int getLayoutId() {
        return R.layout.fm1;
    }

    @Override
    public final ComponentHolder3 createViewHolder(View composedview) {
        return new PriceItemViewHolder(composedview);
    }

    @Override
    public final ComponentHolder3 createViewHolderWithInflater(LayoutInflater inflater, ViewGroup container) {
        Context context = container.getContext();
        // The context-specific inflater takes priority, so the passed inflater is only a fallback.
        LayoutInflater overriddenInflater = StringUtils13.getInflater(context);
        LayoutInflater inflater2 = overriddenInflater != null ? overriddenInflater : inflater;
        int layoutId = getLayoutId();
        View view = ViewUtils.inflate(inflater2, layoutId, container, false);
        return new PriceItemViewHolder(view);
    }
}
