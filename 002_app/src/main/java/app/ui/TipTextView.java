/*
 * LinearLayout that inflates its content layout into itself and keeps the text view found there.
 * It exposes setters for that view's text and color.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class TipTextView extends LinearLayout {
    public final Context context;
    public TuxTextView titleView;

    public TipTextView(Context context) {
        super(context, null, 0);
        this.context = context;
        // Inflating with attachToRoot true makes the layout's views children of this view before
        // the id lookup runs.
        this.titleView = (TuxTextView) ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.d1z, this, true).findViewById(R.id.vkl);
    }

    public final void setText(String str) {
        // Null or empty text is ignored, so the previously shown text stays visible.
        if (!TextUtils.isEmpty(str)) {
            TuxTextView tuxTextView = this.titleView;
            if (tuxTextView == null) {
                tuxTextView = null;
            }
            tuxTextView.setText(str);
        }
    }

    public final void setTextColor(int i) {
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView == null) {
            tuxTextView = null;
        }
        // The color applies to the inner text view only, and it lasts until it is set again.
        tuxTextView.setTextColor(i);
    }
}
