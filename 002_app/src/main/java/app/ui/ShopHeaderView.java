/*
 * Custom FrameLayout for a shop header that inflates its content when constructed and exposes five
 * child views through lazily cached getters. Each getter returns its field when it is set, and
 * otherwise looks the view up by id in the inflated tree and stores the result. The matching
 * setters overwrite that cache, so a view set from outside is returned instead of the inflated
 * one.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class ShopHeaderView extends FrameLayout {
    /**
     * These fields cache the getter results and start out null.
     */
    public TuxIconView shopArrowView;
    public SmartImageView shopImage;
    public TuxTextView shopName;
    public LinearLayout simpleDetailLayout;
    public TuxTextView textSlogan;

    public ShopHeaderView(Context context, AttributeSet attributeSet) {
        // Passes a default style attribute of 0, so only the theme and the XML attributes style
        // this view.
        super(context, attributeSet, 0);
        // Inflation has to happen here, before any getter runs, because the getters find children
        // by id inside this view's own tree.
        PdpResourcePreloader.inflate2(context, R.layout.au9, this, true);
    }

    public final LinearLayout getLlSimpleDetailFromXml() {
        LinearLayout linearLayout = this.simpleDetailLayout;
        if (linearLayout != null) {
            return linearLayout;
        }
        // findViewById returns null when the id is absent. That null is stored as well, so the
        // lookup repeats on the next call.
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.o86);
        this.simpleDetailLayout = linearLayout2;
        return linearLayout2;
    }

    public final TuxIconView getShopArrowViewFromXml() {
        TuxIconView tuxIconView = this.shopArrowView;
        if (tuxIconView != null) {
            return tuxIconView;
        }
        TuxIconView tuxIconView2 = (TuxIconView) findViewById(R.id.w_6);
        this.shopArrowView = tuxIconView2;
        return tuxIconView2;
    }

    public final SmartImageView getShopImageFromXml() {
        SmartImageView smartImageView = this.shopImage;
        if (smartImageView != null) {
            return smartImageView;
        }
        SmartImageView smartImageView2 = (SmartImageView) findViewById(R.id.wa4);
        this.shopImage = smartImageView2;
        return smartImageView2;
    }

    public final TuxTextView getShopNameFromXml() {
        TuxTextView tuxTextView = this.shopName;
        if (tuxTextView != null) {
            return tuxTextView;
        }
        TuxTextView tuxTextView2 = (TuxTextView) findViewById(R.id.wad);
        this.shopName = tuxTextView2;
        return tuxTextView2;
    }

    public final TuxTextView getTextSloganFromXml() {
        TuxTextView tuxTextView = this.textSlogan;
        if (tuxTextView != null) {
            return tuxTextView;
        }
        TuxTextView tuxTextView2 = (TuxTextView) findViewById(R.id.yxr);
        this.textSlogan = tuxTextView2;
        return tuxTextView2;
    }

    public final void setLlSimpleDetailFromXml(LinearLayout linearLayout) {
        this.simpleDetailLayout = linearLayout;
    }

    public final void setShopArrowViewFromXml(TuxIconView tuxIconView) {
        this.shopArrowView = tuxIconView;
    }

    public final void setShopImageFromXml(SmartImageView smartImageView) {
        this.shopImage = smartImageView;
    }

    public final void setShopNameFromXml(TuxTextView tuxTextView) {
        this.shopName = tuxTextView;
    }

    public final void setTextSloganFromXml(TuxTextView tuxTextView) {
        this.textSlogan = tuxTextView;
    }
}
