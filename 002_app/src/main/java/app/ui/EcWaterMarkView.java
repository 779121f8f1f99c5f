/*
 * Watermark view that inflates its layout under a themed context, finds a logo image and a text
 * view, and records whether both were found. It starts hidden and tells the visibility notifier
 * about that change. Callers set click and shown callbacks and can check inflated before using the
 * child views. Alpha also controls interaction: the view is enabled and clickable only when almost
 * fully opaque.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class EcWaterMarkView extends FrameLayout {
    public final TextView textView;
    public Function0<Unit> onWaterMarkClicked;
    public final SmartImageView logoImage;
    public Function0<Unit> onWaterMarkShown;
    /**
     * True only when inflation did not throw and both child views were found; otherwise logoImage
     * or textView may be null.
     */
    public final boolean inflated;

    public EcWaterMarkView(Context context) {
        super(context, null, 0);
        SmartImageView image = null;
        TextView text = null;
        boolean inflateSucceeded;
        try {
            // The inflater is cloned with the themed wrapper so the layout's attributes resolve
            // against that style.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.acy);
            ViewUtils.inflate(R.layout.c00, ViewUtils.getLayoutInflater(context).cloneInContext(wrapper), this);
            image = (SmartImageView) this.findViewById(R.id.gv0);
            TextView found = (TextView) this.findViewById(R.id.gv1);
            if (found != null) {
                // Shadow radius is 1.5dp with no x offset and a 1dp y offset; the colour is passed
                // as a packed ARGB int.
                found.setShadowLayer(DisplayUtils.dpToPx(1.5F, context), 0.0F, DisplayUtils.dpToPx(1.0F, context), 1711276032);
                text = found;
            }

            inflateSucceeded = image != null && text != null;
        } catch (Exception exception) {
            inflateSucceeded = false;
            ErrorLogger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("ECWatcherWaterMarkInflate failed: ").append(exception)));
        }
        this.logoImage = image;
        this.textView = text;
        this.inflated = inflateSucceeded;

        // The old visibility is read before hiding so the notifier gets the real change, such as
        // VISIBLE (0) to GONE (8).
        int oldVisibility = this.getVisibility();
        this.setVisibility(8);
        VisibilityNotifier.onVisibilityChanged(oldVisibility, 8, this);
    }

    public final Function0<Unit> getOnWaterMarkClicked() {
        return this.onWaterMarkClicked;
    }

    public final Function0<Unit> getOnWaterMarkShown() {
        return this.onWaterMarkShown;
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // With a threshold of 0.999, alpha 0.5 disables clicks and alpha 1.0 enables them, so the
        // view cannot be clicked mid-fade.
        this.setEnabled(alpha >= (float) 0.999F);
        this.setClickable(alpha >= (float) 0.999F);
    }

    public final void setOnWaterMarkClicked(Function0<Unit> onWaterMarkClicked) {
        this.onWaterMarkClicked = onWaterMarkClicked;
    }

    public final void setOnWaterMarkShown(Function0<Unit> onWaterMarkShown) {
        this.onWaterMarkShown = onWaterMarkShown;
    }
}
