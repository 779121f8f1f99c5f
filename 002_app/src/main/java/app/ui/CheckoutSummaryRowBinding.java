/*
 * Binds one summary row: inflate builds the row layout and resolves its amount and title text
 * views, returned with the LinearLayout root.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class CheckoutSummaryRowBinding implements ViewBinding {
    public final TuxTextView amountView;
    public final LinearLayout rootLayout;
    public final TuxTextView titleView;

    public CheckoutSummaryRowBinding(LinearLayout linearLayout, TuxTextView tuxTextView, TuxTextView tuxTextView2) {
        this.rootLayout = linearLayout;
        this.amountView = tuxTextView;
        this.titleView = tuxTextView2;
    }

    public static CheckoutSummaryRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the row is not added to the parent; the caller must add it.
        View view = ViewUtils.inflateView(layoutInflater, R.layout.idh, viewGroup, false);
        // id tracks the current lookup, amount then title, so the exception names whichever was
        // missing first; with the amount present but no title, the message carries the title's
        // resource name.
        int id = R.id.ucp_checkout_summary_row_amount;
        TuxTextView tuxTextView = (TuxTextView) ViewFinder.findView(R.id.ucp_checkout_summary_row_amount, view);
        if (tuxTextView != null) {
            id = R.id.ucp_checkout_summary_row_title;
            TuxTextView tuxTextView2 = (TuxTextView) ViewFinder.findView(R.id.ucp_checkout_summary_row_title, view);
            if (tuxTextView2 != null) {
                return new CheckoutSummaryRowBinding((LinearLayout) view, tuxTextView, tuxTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
