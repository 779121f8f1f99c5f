/*
 * Inflates a banner layout and paints its background view with a 12dp rounded drawable colored
 * from a theme attribute. setDuration writes the text.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * A LinearLayout that displays a duration text.
 * Uses the layout co1 with a rounded-rect background and a duration text.
 */
public final class DurationBannerView extends LinearLayout {
    public final View backgroundView;
    public final TuxTextView durationText;

    public DurationBannerView(Context context) {
        super(context, null, 0);

        LinearLayout.inflate(context, R.layout.co1, this);

        this.backgroundView = findViewById(R.id.kvz);
        this.durationText = (TuxTextView) findViewById(R.id.kvy);

        float radius = DpExtensionsKt.dp(12);
        Integer resolved = AttrResolver.resolve(R.attr.a0q, getContext());
        // Construction throws IllegalArgumentException if the theme lacks the color attribute, so
        // no banner is built without a background color.
        if (resolved == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        int bgColor = resolved;
        Drawable bg = new RoundedBackgroundDrawable2(radius, bgColor, 0.0f);
        this.backgroundView.setBackground(bg);
    }

    /**
     * The string is shown exactly as given; no formatting happens here.
     */
    public final void setDuration(String duration) {
        this.durationText.setText(duration);
    }
}
