/*
 * Delegate for the "ai_summary_common" item type. It picks one of two layouts by the state's
 * landscape flag, wraps the inflater through LayoutInflaterHelper, and builds an AiSummaryHolder
 * from the view and the state's landscape flag, extra and room.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import online.lihon.tiktok.R;

public final class AiSummaryDelegate extends ExtendedDelegateBase {

    @Override public final int getLayoutId() {
        return getState().landscape ? R.layout.htc : R.layout.htd;
    }

    @Override public final LayoutInflater inflate(LayoutInflater inflater) {
        return LayoutInflaterHelper.wrap(inflater);
    }

    @Override public final String getTypeName() {
        return "ai_summary_common";
    }

    @Override public final PublicScreenViewHolder createHolder(View view) {
        return new AiSummaryHolder(view, getState().landscape, getState().extra, getState().room);
    }
}
