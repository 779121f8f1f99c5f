/*
 * Inflates a layout holding an image into this constraint layout and hands out that image view
 * through a cached getter.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;

import online.lihon.tiktok.R;

/**
 * A ConstraintLayout that inflates a layout containing a SmartImageView.
 * The SmartImageView is looked up lazily and cached in a field.
 */
public final class SkuImageHolderView extends ConstraintLayout {

    public SmartImageView skuImageView;

    public SkuImageHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = Holder.inflater(context);
        Holder.inflateWithAttach(inflater, R.layout.aqc, this, true);
    }

    /**
     * The first call finds the view by id and stores it, and later calls return the stored view. A
     * null result is stored too, so the lookup runs again on the next call.
     */
    public final SmartImageView getOspAggregationOrderMainSkuListImageFromXml() {
        SmartImageView sim = skuImageView;
        if (sim == null) {
            sim = (SmartImageView) SkuImageHolderView.this.findViewById(R.id.qlk);
            skuImageView = sim;
        }
        return sim;
    }

    /**
     * Replaces the cached view, so the getter returns it without a lookup unless it is null.
     */
    public final void setOspAggregationOrderMainSkuListImageFromXml(SmartImageView view) {
        skuImageView = view;
    }

}
