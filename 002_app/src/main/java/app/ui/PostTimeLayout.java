/*
 * LinearLayout that inflates layout a4a into itself on construction, using defStyleAttr 0. The
 * three findViewById lookups keep no reference, and getPostTime always returns an empty string.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import online.lihon.tiktok.R;

public final class PostTimeLayout extends LinearLayout {
    public PostTimeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LinearLayout.inflate(context, R.layout.a4a, this);
        findViewById(R.id.slo);
        findViewById(R.id.slr);
        findViewById(R.id.zr4);
    }

    private final CharSequence getPostTime() {
        return "";
    }
}
