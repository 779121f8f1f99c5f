/*
 * Inflates a row holding a text label between an optional start divider and an optional end
 * divider. The visibility setters and setTextRes look up their child view from the inflated root
 * on every call. Each lookup is null-checked, so a missing view makes the call do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import online.lihon.tiktok.R;

/**
 * A LinearLayout that displays a divider text row with configurable start/end dividers and text resource.
 */
public final class DividerTextRowView extends LinearLayout {
    public final View rootView;
    public Integer textRes;

    public DividerTextRowView(Context context) {
        super(context, null, 0);

        LayoutInflater inflater = Holder.inflater(context);
        this.rootView = Holder.inflate(
                R.layout.fy0,
                inflater,
                this);

    }

    public final Integer getTextRes() {
        return this.textRes;
    }

    /**
     * true passes 0 (View.VISIBLE) and false passes 8 (View.GONE), so a hidden divider frees its
     * space; the start setter below works the same way.
     */
    public final void setDividerEndVisible(boolean isGuy) {
        View root = this.rootView;
        if (root != null) {
            View view = root.findViewById(R.id.yjm);
            if (view != null) {
                Holder.setVisibility(isGuy ? 0 : 8, view);
            }
        }
    }

    public final void setDividerStartVisible(boolean isGuy) {
        View root = this.rootView;
        if (root != null) {
            View view = root.findViewById(R.id.yjn);
            if (view != null) {
                Holder.setVisibility(isGuy ? 0 : 8, view);
            }
        }
    }

    /**
     * A non-null resource id is resolved with getString and shown. Null leaves the text unchanged
     * but is still stored, so getTextRes then returns null.
     */
    public final void setTextRes(Integer value) {
        if (value != null) {
            int res = value;
            View root = this.rootView;
            if (root != null) {
                TextView tv = (TextView) root.findViewById(R.id.yjo);
                if (tv != null) {
                    tv.setText(getContext().getString(res));
                }
            }
        }

        this.textRes = value;
    }
}
