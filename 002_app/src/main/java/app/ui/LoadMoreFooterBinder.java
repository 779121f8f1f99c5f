/*
 * Creates the footer view holder for the list's load-more row by inflating its layout into the
 * parent without attaching it, and passes the controller along.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class LoadMoreFooterBinder extends BaseItemBinder<TypeMarkerA, LoadMoreFooterViewHolder> {
    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, MixController controller) {
        View view = ViewUtils.inflate(inflater, R.layout.brt, parent, false);
        return new LoadMoreFooterViewHolder(view, controller);
    }
}
