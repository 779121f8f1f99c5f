/*
 * Binds the order summary section: inflate builds its layout and resolves the rows container,
 * skeleton container, title, total container, total skeleton and total value, keeping them with
 * the root so callers can fill rows and totals or show the skeleton placeholders.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class CheckoutOrderSummaryBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout rowsContainer;
    public final LinearLayout skeletonContainer;
    public final TuxTextView titleView;
    public final LinearLayout totalContainer;
    public final LinearLayout totalSkeleton;
    public final TuxTextView totalValue;

    public CheckoutOrderSummaryBinding(
        LinearLayout linearLayout,
        LinearLayout linearLayout2,
        LinearLayout linearLayout3,
        TuxTextView tuxTextView,
        LinearLayout linearLayout4,
        LinearLayout linearLayout5,
        TuxTextView tuxTextView2
    ) {
        this.rootLayout = linearLayout;
        this.rowsContainer = linearLayout2;
        this.skeletonContainer = linearLayout3;
        this.titleView = tuxTextView;
        this.totalContainer = linearLayout4;
        this.totalSkeleton = linearLayout5;
        this.totalValue = tuxTextView2;
    }

    /**
     * Lookups run in a fixed chain: rows, skeleton, title, total container, total skeleton, total
     * value. Each found view opens the next step, and the first null drops straight to the throw.
     */
    public static CheckoutOrderSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout parameters and the caller
        // attaches the returned root.
        View view = ViewUtils.inflateView(layoutInflater, R.layout.idg, viewGroup, false);
        // id is reassigned before each lookup, so at the throw it names exactly the first missing
        // view; for example, rows and skeleton found but no title leaves id set to the title's ID,
        // and the message reads its resource name.
        int id = R.id.ucp_checkout_order_summary_rows;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.id.ucp_checkout_order_summary_rows, view);
        if (linearLayout != null) {
            id = R.id.ucp_checkout_order_summary_skeleton;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(R.id.ucp_checkout_order_summary_skeleton, view);
            if (linearLayout2 != null) {
                id = R.id.ucp_checkout_order_summary_title;
                TuxTextView tuxTextView = (TuxTextView) ViewFinder.findView(R.id.ucp_checkout_order_summary_title, view);
                if (tuxTextView != null) {
                    id = R.id.ucp_checkout_order_total_container;
                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(R.id.ucp_checkout_order_total_container, view);
                    if (linearLayout3 != null) {
                        id = R.id.ucp_checkout_order_total_skeleton;
                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(R.id.ucp_checkout_order_total_skeleton, view);
                        if (linearLayout4 != null) {
                            id = R.id.ucp_checkout_order_total_value;
                            TuxTextView tuxTextView2 = (TuxTextView) ViewFinder.findView(R.id.ucp_checkout_order_total_value, view);
                            if (tuxTextView2 != null) {
                                // Constructor order matches field order; the root must be a
                                // LinearLayout for this cast.
                                return new CheckoutOrderSummaryBinding((LinearLayout) view, linearLayout, linearLayout2, tuxTextView, linearLayout3, linearLayout4, tuxTextView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
