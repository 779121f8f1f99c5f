/*
 * Inflates a badge layout and paints its background view with a 12dp rounded drawable whose color
 * comes from a theme attribute. The duration string is written through setDuration.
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
 * Uses the layout cph with a rounded background and a duration text.
 */
public final class DurationBadgeView extends LinearLayout {
    public final View backgroundView;
    public final TuxTextView durationText;

    public DurationBadgeView(Context context) {
        super(context, null, 0);

        LinearLayout.inflate(context, R.layout.cph, this);

        this.backgroundView = findViewById(R.id.kvc);
        this.durationText = (TuxTextView) findViewById(R.id.kvb);

        float radius = DpExtensionsKt.dp(12);
        Integer resolved = AttrResolver.resolve(R.attr.a0q, getContext());
        // Construction fails with IllegalArgumentException when the current theme does not define
        // this color attribute.
        if (resolved == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        int bgColor = resolved;
        // The radius and color come from above; the last argument is always 0.0f here.
        Drawable bg = new RoundedBackgroundDrawable2(radius, bgColor, 0.0f);
        this.backgroundView.setBackground(bg);
    }

    public final void setDuration(String duration) {
        this.durationText.setText(duration);
    }
}
