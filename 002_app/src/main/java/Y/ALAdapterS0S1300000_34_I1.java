/*
 * Listener that acts when an animator ends: it applies a discount tag and discount text to a price
 * binder, then sets the discount label's text alpha from the label's current visibility. The int
 * kind picks the binder type, 0 for DiscountPriceBinder and 1 for PriceBinder, and every Object
 * field is cast to match it. Other kinds do nothing beyond the empty superclass callback. Both
 * handlers follow the same steps, each on its own binder type.
 */
package Y;

import X.DiscountPriceBinder;
import X.DiscountTagHolder;
import X.PriceBinder;
import X.PriceTagData;
import X.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag;

public class ALAdapterS0S1300000_34_I1 extends AnimatorListenerAdapter {
    public final int kind;
    public Object tagData;
    public Object binder;
    public String text;
    public Object discountTag;

    public ALAdapterS0S1300000_34_I1(Object tagData, Object binder, String text, Object discountTag, int kind) {
        this.kind = kind;
        this.tagData = tagData;
        this.binder = binder;
        this.text = text;
        this.discountTag = discountTag;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                onDiscountPriceAnimationEnd(this, animator);
                return;
            case 1:
                onPriceAnimationEnd(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    /**
     * tagData may be null; the tag binding is then skipped, but the discount text is still set.
     */
    public static final void onDiscountPriceAnimationEnd(ALAdapterS0S1300000_34_I1 adapter, Animator animator) {
        DiscountTagHolder discountTagHolder = (DiscountTagHolder) adapter.tagData;
        if (discountTagHolder != null) {
            ((DiscountPriceBinder) adapter.binder).bindDiscountTag(discountTagHolder, (DiscountTag) adapter.discountTag);
        }
        ((DiscountPriceBinder) adapter.binder).setDiscountText(adapter.text, (DiscountTag) adapter.discountTag);
        View view = ((DiscountPriceBinder) adapter.binder).discountView;
        // Visibility 0 is View.VISIBLE. If the label is missing or not visible, and the binder
        // does not report the discount as hidden, text alpha becomes 1. When the label is null
        // this branch does nothing. Only a visible label reaches the final step, which sets text
        // alpha to 0.
        if (view == null || view.getVisibility() != 0) {
            if (!((DiscountPriceBinder) adapter.binder).isDiscountHidden()) {
                TuxTextView tuxTextView = ((DiscountPriceBinder) adapter.binder).discountView;
                if (tuxTextView != null) {
                    ViewUtils.setTextAlpha(tuxTextView, 1.0f);
                    return;
                }
                return;
            }
            return;
        }
        TuxTextView tuxTextView2 = ((DiscountPriceBinder) adapter.binder).discountView;
        if (tuxTextView2 != null) {
            ViewUtils.setTextAlpha(tuxTextView2, 0.0f);
        }
    }

    /**
     * Same sequence as the discount handler, but on a PriceBinder: the tag is bound only when
     * PriceTagData is non-null, and the text is set in every case.
     */
    public static final void onPriceAnimationEnd(ALAdapterS0S1300000_34_I1 adapter, Animator animator) {
        PriceTagData priceTagData = (PriceTagData) adapter.tagData;
        if (priceTagData != null) {
            ((PriceBinder) adapter.binder).bindDiscountTag(priceTagData, (DiscountTag) adapter.discountTag);
        }
        ((PriceBinder) adapter.binder).setDiscountText(adapter.text, (DiscountTag) adapter.discountTag);
        View view = ((PriceBinder) adapter.binder).discountView;
        // Same visibility check as the discount binder. A label that is not visible and not hidden
        // gets alpha 1, a visible label gets alpha 0, and a null label is left alone.
        if (view == null || view.getVisibility() != 0) {
            if (!((PriceBinder) adapter.binder).isDiscountHidden()) {
                TuxTextView tuxTextView = ((PriceBinder) adapter.binder).discountView;
                if (tuxTextView != null) {
                    ViewUtils.setTextAlpha(tuxTextView, 1.0f);
                    return;
                }
                return;
            }
            return;
        }
        TuxTextView tuxTextView2 = ((PriceBinder) adapter.binder).discountView;
        if (tuxTextView2 != null) {
            ViewUtils.setTextAlpha(tuxTextView2, 0.0f);
        }
    }
}
