/*
 * Places a drawable on the leading edge of a TextView, which is the right in right-to-left layouts
 * and the left otherwise, and clears the other three slots.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class WalletTextStyler {
    public static final int DEFAULT = 0;

    public static void setStartDrawable(TextView textView, Drawable drawable) {
        if (ResourceUtils.isRtl()) {
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
