/*
 * A LinearLayout whose only setup is inflating one layout into itself, keeping the XML attributes
 * passed to it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import online.lihon.tiktok.R;

public final class SimpleRowView extends LinearLayout {

    public SimpleRowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LinearLayout.inflate(context, R.layout.fzk, this);
    }
}
