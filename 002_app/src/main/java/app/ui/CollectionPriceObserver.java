/*
 * Keeps a collection's price labels in step with an observed map keyed by collection id. onChanged
 * looks up this.model's entry and shows the discount price if there is one, else the regular
 * price. For a discounted collection that neither purchase flag marks as bought, it also shows the
 * regular price struck through. That price goes into hintView when originalPriceView's right edge
 * would reach the panel view's left edge; otherwise originalPriceView itself is made visible.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;

import java.util.Map;

public final class CollectionPriceObserver<T> implements Observer {
    public final CollectionDetailModel model;
    public final TuxTextView priceView;
    public final boolean hasPurchased;
    public final TuxTextView originalPriceView;
    public final MultiGuestToolbarSlot panel;
    public final TuxTextView hintView;

    public CollectionPriceObserver(CollectionDetailModel model, TuxTextView view, boolean hasPurchased, TuxTextView originalPriceView, MultiGuestToolbarSlot panel, TuxTextView hintView) {
        this.model = model;
        this.priceView = view;
        this.hasPurchased = hasPurchased;
        this.originalPriceView = originalPriceView;
        this.panel = panel;
        this.hintView = hintView;
    }

    @Override
    public final void onChanged(Object t) {
        // The changed value must be a Map whose values are CollectionInfo2; a missing key leaves
        // every view untouched.
        Map map = (Map) t;
        CollectionInfo2 info = (CollectionInfo2) map.get(this.model.collectionId);
        if (info != null) {
            TextView textView = this.priceView;
            textView.setText(StringUtils4.isNotEmpty(info.discountPrice) ? info.discountPrice : info.price);
            if (!info.hideOriginalPrice) {
                if (StringUtils4.isNotEmpty(info.discountPrice) && !this.model.hasPurchasedCollection && !this.hasPurchased) {
                    this.originalPriceView.setText(info.price);
                    // strike through the original price
                    this.originalPriceView.setPaintFlags(this.originalPriceView.getPaintFlags() | 16);
                    // Without a cached panel view no overlap test is possible, so
                    // originalPriceView is shown instead.
                    View cachedState = this.panel.cachedState;
                    if (cachedState != null) {
                        int[] intArray = new int[2];
                        int[] panelIntArray = new int[2];
                        // measure(0, 0) uses unspecified specs, so the measured width fits the
                        // text just set.
                        this.originalPriceView.measure(0, 0);
                        this.originalPriceView.getLocationOnScreen(intArray);
                        cachedState.getLocationOnScreen(panelIntArray);
                        int trailingEdge = intArray[0] + this.originalPriceView.getMeasuredWidth();
                        int panelStart = panelIntArray[0];
                        // Example: a start x of 100 plus a width of 80 gives 180, and a panel
                        // starting at 170 counts as overlap, so hintView shows the price. A 0 for
                        // either edge skips the hint.
                        if (trailingEdge >= panelStart && trailingEdge != 0 && panelStart != 0) {
                            ViewUtils.setVisibility(0, this.hintView);
                            this.hintView.setText(info.price);
                            return;
                        }
                    }
                    ViewUtils.setVisibility(0, this.originalPriceView);
                    return;
                }
                return;
            }
        }
    }
}
