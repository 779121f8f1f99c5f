/*
 * Creates ProductViewHolder instances for layout R.layout.fls, either around a given view or by
 * inflating into a container without attaching it. The inflater from StringUtils13 for the
 * container's context is used when non-null; otherwise the caller's inflater is used.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

/**
 * Factory for creating product component views.
 */
public final class ProductComponentFactory extends ComponentFactory4 {

    @Override
    public final int getLayoutId() {
        return R.layout.fls;
    }

    @Override
    public final ComponentHolder3 createViewHolder(View parent) {
        return new ProductViewHolder(parent);
    }

    @Override
    public final ComponentHolder3 createViewHolderWithInflater(LayoutInflater inflater, ViewGroup container) {
        Context context = container.getContext();
        LayoutInflater overriddenInflater = StringUtils13.getInflater(context);
        if (overriddenInflater == null) {
            overriddenInflater = inflater;
        }
        int layoutId = getLayoutId();
        // Inflating through getLayoutId keeps this path tied to the same layout as the factory's
        // declared id.
        View view = ViewUtils.inflate(overriddenInflater, layoutId, container, false);
        return new ProductViewHolder(view);
    }
}
