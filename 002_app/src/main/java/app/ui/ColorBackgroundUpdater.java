/*
 * Copies a colour background into a ColorBackgroundTarget as fractions: padding, radius and the
 * scale percentage are each divided by 100, so a top padding of 25 becomes 0.25 and a scale of 150
 * becomes 1.5.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.android.livesdk.model.ColorBackground;
import com.bytedance.android.livesdk.model.EdgeInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorBackgroundUpdater extends Lambda implements Function1 {
    public final ColorBackground colorBackground;
    public final float scalePercent;

    public ColorBackgroundUpdater(ColorBackground colorBackground, float f) {
        super(1);
        this.colorBackground = colorBackground;
        this.scalePercent = f;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ColorBackgroundTarget; any other type fails this cast.
        ColorBackgroundTarget colorBackgroundTarget = (ColorBackgroundTarget) obj;
        int color = 0;
        try {
            color = Color.parseColor(this.colorBackground.color);
        } catch (Exception e) {
            // an unparsable color falls back to transparent
        }
        colorBackgroundTarget.color = color;
        EdgeInsets edgeInsets = this.colorBackground.padding;
        // A missing padding gives 0 on every side, and the padding mode is not consulted here,
        // unlike the mode-based pixel resolution used when building the drawable.
        colorBackgroundTarget.paddingTop = (edgeInsets != null ? edgeInsets.top : 0.0f) / 100.0f;
        colorBackgroundTarget.paddingBottom = (edgeInsets != null ? edgeInsets.bottom : 0.0f) / 100.0f;
        colorBackgroundTarget.paddingLeft = (edgeInsets != null ? edgeInsets.left : 0.0f) / 100.0f;
        colorBackgroundTarget.paddingRight = (edgeInsets != null ? edgeInsets.right : 0.0f) / 100.0f;
        colorBackgroundTarget.radius = this.colorBackground.radius / 100.0f;
        // The scale comes from the constructor argument, not from the background model.
        colorBackgroundTarget.scale = this.scalePercent / 100.0f;
        return Unit.INSTANCE;
    }
}
