/*
 * Reports clicks on a product in the anchor cart, with one class serving five click targets. The
 * int passed last to the constructor becomes kind, and onDebouncedClick uses it to pick the static
 * handler that runs. Each handler casts first back to AnchorCartContext and second to
 * AnchorProductInfoModel. It then calls reportProductClick with the context's featureEnabledCache,
 * the stored position and a tag naming the area clicked. Kinds 2, 3 and 4 all send "info", and
 * kinds outside 0 to 4 go to the superclass.
 */
package app.ui.click;

import app.ui.DebouncedClickListener;
import app.ui.AnchorCartContext;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;

public class AnchorProductClickListener extends DebouncedClickListener {
    /**
     * Kind is final, so a listener instance always reports the same target.
     */
    public final int kind;
    /**
     * Held as Object but cast to AnchorCartContext by every handler, so anything else throws
     * ClassCastException on click.
     */
    public Object first;
    public int position;
    /**
     * Cast to AnchorProductInfoModel by every handler.
     */
    public Object second;

    /**
     * The argument order differs from the field order: the trailing i2 becomes kind, while i is
     * the product position, so (ctx, 3, model, 1) reports "pic" for position 3.
     */
    public AnchorProductClickListener(AnchorCartContext anchorCartContext, int i, AnchorProductInfoModel anchorProductInfoModel, int i2) {
        super();
        this.kind = i2;
        this.first = anchorCartContext;
        this.position = i;
        this.second = anchorProductInfoModel;
    }

    public static final void onOtherClick(AnchorProductClickListener listener, View view) {
        AnchorCartContext anchorCartContext = (AnchorCartContext) listener.first;
        // Kind 0 is the catch-all, tagged "other".
        anchorCartContext.reportProductClick(anchorCartContext.featureEnabledCache, listener.position, (AnchorProductInfoModel) listener.second, "other");
    }

    public static final void onPictureClick(AnchorProductClickListener listener, View view) {
        AnchorCartContext anchorCartContext2 = (AnchorCartContext) listener.first;
        anchorCartContext2.reportProductClick(anchorCartContext2.featureEnabledCache, listener.position, (AnchorProductInfoModel) listener.second, "pic");
    }

    public static final void onInfoClick(AnchorProductClickListener listener, View view) {
        AnchorCartContext anchorCartContext3 = (AnchorCartContext) listener.first;
        anchorCartContext3.reportProductClick(anchorCartContext3.featureEnabledCache, listener.position, (AnchorProductInfoModel) listener.second, "info");
    }

    public static final void onInfoAltClick(AnchorProductClickListener listener, View view) {
        AnchorCartContext anchorCartContext4 = (AnchorCartContext) listener.first;
        anchorCartContext4.reportProductClick(anchorCartContext4.featureEnabledCache, listener.position, (AnchorProductInfoModel) listener.second, "info");
    }

    public static final void onInfoExtraClick(AnchorProductClickListener listener, View view) {
        AnchorCartContext anchorCartContext5 = (AnchorCartContext) listener.first;
        anchorCartContext5.reportProductClick(anchorCartContext5.featureEnabledCache, listener.position, (AnchorProductInfoModel) listener.second, "info");
    }

    // Routes the click to the handler selected by kind
    @Override
    public final void onDebouncedClick(View view) {
        switch (this.kind) {
            case 0:
                onOtherClick(this, view);
                return;
            case 1:
                onPictureClick(this, view);
                return;
            case 2:
                onInfoClick(this, view);
                return;
            case 3:
                onInfoAltClick(this, view);
                return;
            case 4:
                onInfoExtraClick(this, view);
                return;
            // Only kinds 0 to 4 have handlers here.
            default:
                super.onDebouncedClick(view);
                return;
        }
    }
}
