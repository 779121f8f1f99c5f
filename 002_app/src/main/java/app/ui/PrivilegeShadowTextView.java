/*
 * Text view that renders a privilege placeholder's font style in layered passes: one pass per
 * shadow config, one per stroke config, then a final fill in the font color. When the placeholder
 * has no font style, onDraw draws nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage;
import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class PrivilegeShadowTextView extends StyledTextView {
    public final PrivilegeDynamicEffectMessage.Placeholder placeholder;

    public PrivilegeShadowTextView(PrivilegeDynamicEffectMessage.Placeholder placeholder, Context context) {
        super(context, null);
        this.placeholder = placeholder;
    }

    @Override
    public void onDraw(Canvas canvas) {
        PrivilegeDynamicEffectMessage.FontStyle fontStyle = placeholder.fontStyle;
        if (fontStyle != null) {
            if (fontStyle.enableShadow) {
                // Each shadow layer is drawn in a separate pass with transparent text
                for (PrivilegeDynamicEffectMessage.FontStyle.ShadowConfig shadowConfig : fontStyle.shadowConfigList) {
                    // Color 0 makes the glyphs fully transparent, so this pass leaves only the
                    // shadow and the later fill pass supplies the visible text.
                    setTextColor(0);
                    // In right-to-left layouts the horizontal offset is negated, so a dx of 4
                    // becomes -4 and the shadow falls on the mirrored side.
                    super.setShadowLayer(shadowConfig.shadowRadius,
                            LayoutDirectionUtils.isRtl(getContext()) ? -1.0F * shadowConfig.shadowDx : shadowConfig.shadowDx,
                            shadowConfig.shadowDy,
                            ColorProtector.parseColor(shadowConfig.shadowColor));
                    super.onDraw(canvas);
                }
                // Clearing the shadow keeps it off the stroke and fill passes that follow.
                super.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
            }
            if (fontStyle.enableStroke) {
                for (PrivilegeDynamicEffectMessage.FontStyle.StrokeConfig strokeConfig : fontStyle.strokeConfigList) {
                    getPaint().setStyle(Paint.Style.STROKE);
                    getPaint().setStrokeWidth(strokeConfig.strokeWidth);
                    setTextColor(ColorProtector.parseColor(strokeConfig.strokeColor));
                    super.onDraw(canvas);
                }
            }
            // The style is set back to FILL here because stroke passes leave the paint in STROKE.
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(ColorProtector.parseColor(fontStyle.fontColor));
            super.onDraw(canvas);
        }
    }
}
