/*
 * Fills a LinearLayout with six items inflated from one layout, adding each in order. It sets no
 * padding and does no further setup.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import online.lihon.tiktok.R;

public final class SixItemStripView extends LinearLayout {

    public SixItemStripView(Context context) {
        super(context, null, 0);

        int itemCount = 6;
        for (int i = 0; i < itemCount; i++) {
            LayoutInflater inflater = Holder.inflater(context);
            View itemView = Holder.inflateWithAttach(inflater, R.layout.ihl, this, false);
            addView(itemView);
        }
    }
}
