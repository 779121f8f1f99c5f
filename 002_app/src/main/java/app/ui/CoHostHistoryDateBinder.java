/*
 * Binder that inflates layout h0g into a CoHostHistoryDateViewHolder for date header rows; getName
 * returns its fixed identifying string.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class CoHostHistoryDateBinder extends BaseHistoryBinder {

    @Override
    public BaseViewHolder6 createViewHolder(LayoutInflater inflater,
                                            ViewGroup parent) {
        View v = ViewUtils.inflate(inflater, R.layout.h0g, parent, false);
        CoHostHistoryDateViewHolder holder = new CoHostHistoryDateViewHolder(v);
        return holder;
    }

    @Override
    public String getName() {
        return "CoHostHistoryDateViewBinder";
    }
}
