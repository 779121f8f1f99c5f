/*
 * Binder that inflates layout h0f into a CoHostHistoryNoMoreViewHolder for the end-of-list row;
 * getName returns its fixed identifying string.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class CoHostHistoryNoMoreBinder extends BaseHistoryBinder {

    @Override
    public BaseViewHolder6 createViewHolder(LayoutInflater inflater,
                                            ViewGroup parent) {
        View v = ViewUtils.inflate(inflater, R.layout.h0f, parent, false);
        return new CoHostHistoryNoMoreViewHolder(v);
    }

    @Override
    public String getName() {
        return "CoHostHistoryNoMoreViewBinder";
    }
}
