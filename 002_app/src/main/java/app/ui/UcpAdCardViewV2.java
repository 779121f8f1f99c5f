/*
 * Quantity-input card view that binds child views from its layout without setting a background.
 * bindViews inflates the layout into this view, then looks up six required children in a fixed
 * order. If all are found it returns a CardViewBinding; otherwise it throws for the first missing
 * id.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class UcpAdCardViewV2 extends QuantityInputView {
    public UcpAdCardViewV2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final CardViewBinding bindViews() {
        ViewUtils.inflate(R.layout.ifk, ViewUtils.getLayoutInflater(getContext()), this);
        // i always holds the id being looked up, so a failed lookup reports exactly that id.
        int i = R.id.csl;
        TuxIconView tuxIconView = (TuxIconView) ViewFinder.findChildViewById(R.id.csl, this);
        if (tuxIconView != null) {
            i = R.id.csm;
            TuxIconView tuxIconView2 = (TuxIconView) ViewFinder.findChildViewById(R.id.csm, this);
            if (tuxIconView2 != null) {
                i = R.id.hs_;
                EditTextView editTextView = (EditTextView) ViewFinder.findChildViewById(R.id.hs_, this);
                if (editTextView != null) {
                    i = R.id.tk9;
                    View contentView = ViewFinder.findChildViewById(R.id.tk9, this);
                    if (contentView != null) {
                        i = R.id.x90;
                        View firstDivider = ViewFinder.findChildViewById(R.id.x90, this);
                        if (firstDivider != null) {
                            i = R.id.x91;
                            View secondDivider = ViewFinder.findChildViewById(R.id.x91, this);
                            if (secondDivider != null) {
                                // The constructor takes the content view, then the second divider,
                                // then the first, followed by both icons and the edit text;
                                // swapping the dividers would bind them the other way round.
                                return new CardViewBinding(contentView, secondDivider, firstDivider, tuxIconView, tuxIconView2, editTextView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the id, which makes the
        // exception message readable.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
